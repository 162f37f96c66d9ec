/*
 * Shows a farm-service article in a WebView, choosing what to load from whichever intent extra it
 * was started with. With a full service object it also fills a header (title, author, date, praise
 * and view counts), records a browse, and enables sharing. With a push URL or banner id it loads
 * only the share page and hides the header. Praise and browse requests go through BusinessAccount
 * with mHandler, whose success message reaches callBack. callBack and onViewClicked share the
 * isPraise flag.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;

/**
 * 农事服务详情
 */
public class AgriculturalServiceDetailActivity extends BaseActivity {
    WebView webView;
    TextView itemAgriculturalServiceTvTitle;
    TextView itemAgriculturalServiceTvName;
    TextView itemAgriculturalServiceTvDate;
    TextView itemAgriculturalServiceTvPraise;
    ImageView itemAgriculturalServiceIvPraise;
    TextView itemAgriculturalServiceTvPageView;
    RelativeLayout agriculturalServiceHead;

    private String content;
    private String title;
    /**
     * Starts empty so that sharing gets a defined value; it is only replaced in the service-object
     * branch.
     */
    private String imgUrl = "";

    private String summaryUrl;
    private String shareUrl;

    /**
     * Set only by callBack after a successful praise, so repeat taps are blocked just for this
     * activity instance.
     */
    private boolean isPraise = false;

    /**
     * Stays null in the push and banner branches, which disables sharing and praising there.
     */
    private ServiceInfoVO serviceInfoVO;


    @Override
    public void setLayout() {
        setTitle("农事服务详情");
        setContentLayout(R.layout.activity_agricultural_service_detail);
        setRightImage(R.drawable.ic_service_share);
    }

    @Override
    public void initMember() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The extras are checked in this order, so the service object wins if several are present;
        // with none of them, nothing loads.
        if (getIntent().hasExtra("toServiceDetails")) {
            mIvRight.setVisibility(View.VISIBLE);
            serviceInfoVO = (ServiceInfoVO) getIntent().getSerializableExtra("toServiceDetails");
            // Drops the first character of the H5 path before appending it to the base address.
            summaryUrl = "https://portal.example/" + serviceInfoVO.getH5Url().substring(1);
            shareUrl = "https://portal.example/" + "admin/agrisermgr/infoH5ShareContent?" + "id=" + serviceInfoVO.getId();
            title = serviceInfoVO.getTitle();
            imgUrl = "https://portal.example/" + "FileService/show/" + serviceInfoVO.getImg() + "_s";

            itemAgriculturalServiceTvTitle.setText(title);
            itemAgriculturalServiceTvName.setText(serviceInfoVO.getAuthor());
            itemAgriculturalServiceTvDate.setText(serviceInfoVO.getPublishDate());
            itemAgriculturalServiceTvPraise.setText(serviceInfoVO.getPraiseNum() + "赞同");
            itemAgriculturalServiceTvPageView.setText(serviceInfoVO.getPageView() + "浏览");
            content = "";
            if (!StringUtil.isStrEmpty(serviceInfoVO.getContent())) {
                content = StringUtil.stripHtml(serviceInfoVO.getContent());
                // The share summary is at most 30 characters of tag-stripped text, for example 45
                // characters of text keeps only the first 30.
                if (content.length() > 30) {
                    content = StringUtil.stripHtml(serviceInfoVO.getContent()).substring(0, 30);
                }
            } else {
                content = "点击查看详情";
            }
            if (summaryUrl != null) {
                webView.loadUrl(summaryUrl);
            }
            BusinessAccount.appBrowse(this, serviceInfoVO.getId(), "4", title, summaryUrl, mHandler);
        } else if (getIntent().hasExtra("JPush_service")) {
            mIvRight.setVisibility(View.INVISIBLE);
            summaryUrl = (String) getIntent().getSerializableExtra("JPush_service");
            // Push URLs point at the content page; swapping in the share-content path loads the
            // same item through the share endpoint.
            summaryUrl = "https://portal.example/" + summaryUrl.substring(1).replace("infoH5Content", "infoH5ShareContent");
            agriculturalServiceHead.setVisibility(View.GONE);
            webView.loadUrl(summaryUrl);
        } else if (getIntent().hasExtra("bannerId")) {
            mIvRight.setVisibility(View.INVISIBLE);
            String bannerId = (String) getIntent().getSerializableExtra("bannerId");
            summaryUrl = "https://portal.example/" + "admin/agrisermgr/" + "infoH5ShareContent?" + "id=" + bannerId;
            agriculturalServiceHead.setVisibility(View.GONE);
            webView.loadUrl(summaryUrl);
        }
    }

    @Override
    public void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public void setHandler() {
        // Praise success passes the server response on to callBack, and praise failure shows the
        // message object as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_PRAISE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRAISE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object response) {
        // Reads the new total from the response's totalNum field, so the count shown comes from
        // the server rather than being computed locally.
        String totalNum = FastJsonUtil.getString(response.toString(), "totalNum");
        itemAgriculturalServiceTvPraise.setText(totalNum + "赞同");
        itemAgriculturalServiceIvPraise.setImageResource(R.drawable.icon_praise);
        isPraise = true;
    }

    @Override
    public void rightOnClick() {
        // Share is only possible when a service object was received; otherwise shareUrl and
        // content are unset.
        if (serviceInfoVO != null) {
            ShareUtil.showShare(this, title, content, shareUrl, imgUrl,
                    serviceInfoVO.getId(), "4", serviceInfoVO.getTitle());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so leaving always goes through back() and Utils.finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        Utils.finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_agricultural_service_layout_praise:
                if (serviceInfoVO != null) {
                    // Until a success arrives, isPraise stays false, so taps made while a request
                    // is pending each send another praise request.
                    if (isPraise) {
                        showToast("您已经赞过啦！");
                    } else {
                        BusinessAccount.appPraise(this, serviceInfoVO.getId(), "4", title, summaryUrl, mHandler);
                    }
                }
                break;
        }
    }
}
