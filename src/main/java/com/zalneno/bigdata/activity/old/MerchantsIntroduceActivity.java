/*
 * Shows one merchant's profile. On start it asks the server for the merchant named by the intent's
 * merchantId extra, and the reply comes back through mHandler. callBack parses the reply and
 * setContent fills the bound views. The views are assigned by the generated binder when onCreate
 * calls ButterKnife.bind, so they must be bound before a reply is handled. Without the extra
 * nothing is requested, and the views keep their layout defaults.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessMerchant;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MerchantInfoVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class MerchantsIntroduceActivity extends BaseActivity {

    SimpleDraweeView merchantInfoIvAvatar;
    TextView merchantInfoTvMerchantName;
    RatingBar merchantInfoRatingGradeLevel;
    TextView merchantInfoTvEvaluate;
    TextView merchantInfoTvAddress;
    TextView merchantInfoTvRegisterDate;
    TextView merchantInfoTvContacts;
    TextView merchantInfoTvMobileNumber;
    TextView merchantInfoTvPublishData;
    TextView merchantInfoTvOrders;

    private MerchantInfoVO merchantInfoVO;
    private String orderCount;
    private String commodityCount;

    @Override
    public void setLayout() {
        setTitle("商户简介");
        setContentLayout(R.layout.activity_merchants_introduce);
    }


    @Override
    public void initMember() {
        // The extra must hold a String, because getSerializableExtra's result is cast directly.
        // mHandler is passed along so the reply reaches the handler built in setHandler.
        if (getIntent().hasExtra("merchantId")){
            String mid = (String) getIntent().getSerializableExtra("merchantId");
            BusinessMerchant.showMerchantHome(this, mid, mHandler);
        }
    }


    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the success message is handled. Any other what value, including failures,
                // is ignored and the screen stays unfilled.
                if (msg.what == MSG.MSG_SHOW_MERCHANT_HOME_SUCCESS){
                    callBack(msg.obj);
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The same reply text is parsed three times: the merchant record from body.merchantInfo,
        // then the commodity and order counts by key. The counts are kept as strings so they can
        // be shown as they are.
        merchantInfoVO = FastJsonUtil.getBean(object.toString(), "body",  "merchantInfo", MerchantInfoVO.class);
        commodityCount = FastJsonUtil.getString(object.toString(),  "commodityCount");
        orderCount = FastJsonUtil.getString(object.toString(),  "orderCount");
        setContent();
    }

    private void setContent(){
        FrescoUtil.showImageSmall(merchantInfoVO.getHeadPortrait(), merchantInfoIvAvatar);

        merchantInfoTvMerchantName.setText(merchantInfoVO.getMerchantName());

        // The star count follows creditLevel, but only when merchantGrade is non-empty; otherwise
        // zero stars are shown. The bands are half-open: level 2000 falls in [1600, 3600) and gets
        // 3 stars, 400 gets 2, and any negative level gets 1.
        if (merchantInfoVO != null && !StringUtil.isStrEmpty(merchantInfoVO.getMerchantGrade())) {
            int level = merchantInfoVO.getCreditLevel();
            if (level < 400) {
                merchantInfoRatingGradeLevel.setNumStars(1);
            } else if (400 <= level && level < 1600) {
                merchantInfoRatingGradeLevel.setNumStars(2);
            } else if (1600 <= level && level < 3600) {
                merchantInfoRatingGradeLevel.setNumStars(3);
            } else if (3600 <= level && level < 6400) {
                merchantInfoRatingGradeLevel.setNumStars(4);
            } else if (6400 <= level) {
                merchantInfoRatingGradeLevel.setNumStars(5);
            }
        } else {
            merchantInfoRatingGradeLevel.setNumStars(0);
        }

        // An empty grade still prints the unit suffix on its own rather than leaving the field
        // blank.
        merchantInfoTvEvaluate.setText(String.format("%s分", StringUtil.isStrEmpty(merchantInfoVO.getMerchantGrade()) ? "" : merchantInfoVO.getMerchantGrade()));

        merchantInfoTvAddress.setText(merchantInfoVO.getFullAddress());

        merchantInfoTvRegisterDate.setText(DateUtil.StringToString(merchantInfoVO.getCreateTime(), DateStyle.YYYY_MM_DD_EN));

        merchantInfoTvContacts.setText(merchantInfoVO.getTrueName());

        merchantInfoTvMobileNumber.setText(merchantInfoVO.getMobilePhone());

        // Missing counts are shown as empty text.
        merchantInfoTvPublishData.setText(commodityCount == null ? "" : commodityCount);

        merchantInfoTvOrders.setText(orderCount == null ? "" : orderCount);

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
