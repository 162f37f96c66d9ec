/*
 * Shows one talent-service posting and lets the user chat with or phone its contact. A posting
 * arrives either ready-made in the intent, or as ids that are sent to BusinessPersonnelService;
 * the server reply comes back through mHandler into callBack, which parses it. Both paths end in
 * setView, which fills the bound views and records a view operation when postType is set.
 * onViewClicked, wired by the ViewBinder, handles the chat and phone rows and records those
 * operations too. personnelDemandVO and postType are shared by all of these steps.
 */
package com.zalneno.bigdata.activity.old;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPersonnelService;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PersonnelDemandVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

/**
 * 人才服务详情
 */

public class TalentsDetailsActivity extends BaseActivity {

    TextView tvTitle;
    SimpleDraweeView ivHead;
    TextView tvName;
    TextView tvTime;
    TextView tvPrice;
    TextView tvPeopleNum;
    TextView tvDemandName;
    TextView tvStartDate;
    TextView tvTel;
    TextView tvAddress;
    LinearLayout layoutChatTel;
    SimpleDraweeView sdvTel;
    LinearLayout layoutTel;
    RelativeLayout layoutWorkTime;
    View viewWorkTime;

    /**
     * Stays null until a posting arrives from the intent or from the server, so the click handlers
     * check it before use.
     */
    private PersonnelDemandVO personnelDemandVO;

    /**
     * Starts empty, and an empty value stops setView and the phone handler from recording
     * operations.
     */
    private String postType = "";

    public static final String OPERATIONVIEW = "0";//查看

    public static final String OPERATIONCHAT = "1";//聊天

    public static final String OPERATIONTEL = "2";//拨打电话


    @Override
    public void setLayout() {

        setContentLayout(R.layout.activity_talents_details);

        setTitle("人才服务详情");
    }

    @Override
    public void initMember() {
        // The first route carries a map with the posting under "vo" and the post type under
        // "postType", so the page is drawn at once with no request.
        if (getIntent().hasExtra("PersonnelDemandVO")) {

            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("PersonnelDemandVO");

            personnelDemandVO = (PersonnelDemandVO) map.get("vo");

            postType = map.get("postType") + "";

            setView(personnelDemandVO);
        } else if (getIntent().hasExtra("map")) {

            // The second route carries only string ids, so the posting is fetched and the page is
            // drawn later, when the reply reaches mHandler.
            Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");

            postType = map.get("type");

            BusinessPersonnelService.getTalentsInfo(this, map.get("bannerId"), map.get("type"), mHandler);

        }
    }

    private void setView(PersonnelDemandVO personnelDemandVO) {

        // A user's own posting has its chat and phone bar hidden, since contacting yourself makes
        // no sense.
        if (personnelDemandVO != null && personnelDemandVO.isMyTalents()) {//自己不能和自己聊天，隐藏掉
            layoutChatTel.setVisibility(View.GONE);
        }

        FrescoUtil.showImageSmall(personnelDemandVO.getImg(), ivHead);

        tvTitle.setText("" + personnelDemandVO.getContent());

        tvName.setText("" + personnelDemandVO.getContactPeople());

        tvDemandName.setText(personnelDemandVO.getDemand() != null ? personnelDemandVO.getDemand().getName() : "");
        tvTime.setText("" + personnelDemandVO.getUpdateTime());
        // The work-time row and its divider appear only when both start and end are non-empty. The
        // range is then shown as the first ten characters of each value, joined by "至".
        if (StringUtil.isStrEmpty(personnelDemandVO.getStartTime())
                || StringUtil.isStrEmpty(personnelDemandVO.getEndTime())) {
            layoutWorkTime.setVisibility(View.GONE);
            viewWorkTime.setVisibility(View.GONE);
        } else if (personnelDemandVO.getStartTime() != null && personnelDemandVO.getEndTime() != null) {
            layoutWorkTime.setVisibility(View.VISIBLE);
            viewWorkTime.setVisibility(View.VISIBLE);
            tvStartDate.setText(personnelDemandVO.getStartTime().substring(0, 10) + "至" + personnelDemandVO.getEndTime().substring(0, 10));
        } else {
            layoutWorkTime.setVisibility(View.GONE);
            viewWorkTime.setVisibility(View.GONE);
        }

        // Postings with dataType "1" show the price and head count as ready-made strings, and show
        // the phone number as an image loaded from telImgPath. The tappable phone row is hidden
        // for them.
        if (personnelDemandVO.getDataType() != null && personnelDemandVO.getDataType().equals("1")) {
            tvPrice.setText(personnelDemandVO.getPriceStr() + "");
            tvPeopleNum.setText(personnelDemandVO.getPeopleNumStr());
            sdvTel.setVisibility(View.VISIBLE);
            layoutTel.setVisibility(View.GONE);

            Uri url = Uri.parse(personnelDemandVO.getTelImgPath());

            sdvTel.setImageURI(url);
        } else {
            // Otherwise the count gets a "人" suffix. A missing price or "0" shows "面议", and any
            // other price is suffixed, so "200" becomes "200元/人天".
            tvPeopleNum.setText(personnelDemandVO.getPeopleNum() + "人");
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(personnelDemandVO.getTel() + "");

            if (personnelDemandVO.getPrice() == null || personnelDemandVO.getPrice().equals("0")) {
                tvPrice.setText("面议");
            } else {
                tvPrice.setText(personnelDemandVO.getPrice() + "元/人天");
            }
        }
        tvAddress.setText(personnelDemandVO.getFullAddress() + "");
        // setView also runs when server data arrives, so each load counts as one view.
        if (!StringUtil.isStrEmpty(postType)) {
            //浏览
            BusinessPersonnelService.saveFarmGangOperation(this, personnelDemandVO.getId(), postType, OPERATIONVIEW, mHandler);
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Only the talents-info success message is acted on. All other messages reaching this
        // handler, including replies to the operation-recording calls, are ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_TALENTS_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

        // The posting is read from the reply's "talentDemand" key. A reply that does not parse
        // leaves the field null and the page unchanged.
        PersonnelDemandVO bean = FastJsonUtil.getBean(object.toString(), "talentDemand", PersonnelDemandVO.class);

        personnelDemandVO = bean;

        if (personnelDemandVO != null) {

            setView(personnelDemandVO);

        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks views up in the activity, so it needs the content layout to be in place
        // first.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_chat:

                // Chatting needs a logged-in user. Without one, the user is sent to the login flow
                // and nothing else happens.
                if (!Utils.isLogin(TalentsDetailsActivity.this)) {
                    Utils.notLoginGoto(TalentsDetailsActivity.this);
                    return;
                }

                if (personnelDemandVO == null) {
                    return;
                }
                String userId = UserXML.getUserId(this);
                // The same own-posting check as in setView, in case the chat row is still
                // reachable.
                if (userId.equals(personnelDemandVO.getUserAccId())) {
                    ToastUtil.showToast(this, "不能和自己聊天");
                    return;
                }

                // When RongIM asks for the contact's id, this provider returns the contact's id,
                // name and avatar. The true flag lets RongIM cache the result.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                    @Override
                    public UserInfo getUserInfo(String userId) {

                        // The provider answers only for this posting's contact. For any other id
                        // it returns null, so RongIM falls back to its own lookup.
                        if (userId == null || !userId.equals(personnelDemandVO.getUserAccId())) {
                            return null;
                        }

                        return new UserInfo(personnelDemandVO.getUserAccId(), personnelDemandVO.getContactPeople(),

                                Uri.parse("https://service.example/FileService/show/" + personnelDemandVO.getImg() + "_m"));

                    }
                }, true);

                //操作
                BusinessPersonnelService.saveFarmGangOperation(this, personnelDemandVO.getId(), postType, OPERATIONCHAT, mHandler);

                // The opening message joins the contact name, a fixed marker and a greeting that
                // quotes the posting's content.
                IM.startConversation(this, personnelDemandVO.getUserAccId(),
                        personnelDemandVO.getContactPeople() + "nhb&您好，我对“" + personnelDemandVO.getContent() + "”感兴趣");
                break;
            case R.id.layout_tel:
                // Nothing happens when there is no posting or no number. The call itself does not
                // depend on postType, but recording it does.
                if (personnelDemandVO == null || StringUtil.isStrEmpty(personnelDemandVO.getTel())) {
                    return;
                }

                Utils.callPhone(TalentsDetailsActivity.this, personnelDemandVO.getTel());

                //操作
                if (!StringUtil.isStrEmpty(postType)) {
                    BusinessPersonnelService.saveFarmGangOperation(this, personnelDemandVO.getId(), postType, OPERATIONTEL, mHandler);
                }

                break;
        }
    }
}
