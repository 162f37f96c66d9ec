/*
 * Shows one coin-exchange item passed in through the intent and lets a logged-in user move on to
 * the submit screen. initMember fills the bound views from the CoinPresentVO extra, choosing
 * between plain and discounted price display and showing the sold count and purchase limit.
 * addListener wires the exchange button only when the user is logged in and the item arrived. The
 * item reaches the submit screen through the same intent key it was read from here.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.CoinPresentVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CoinPresentDetailActivity extends BaseActivity {
    TextView coinTvTitle;
    TextView coinTvNum;
    TextView coinTvContent;
    TextView coinTvPriceBottom;
    TextView coinTvExchange;
    SimpleDraweeView coinSdv;
    TextView tvOriginalPrice;
    TextView tvSoldNum;
    TextView tvLimitation;
    /**
     * Stays null when the intent carries no item; initMember then leaves every view untouched and
     * addListener installs no click handler.
     */
    private CoinPresentVO coinPresentVO;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_coin_present_detail);
        setTitle("商品详情");
    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        coinPresentVO = (CoinPresentVO) intent.getSerializableExtra("coinPresentVO");
        if (coinPresentVO == null)
            return;
        // A null image falls back to an empty string before it is handed to FrescoUtil.
        String img = "";
        if (coinPresentVO.getImage() != null)
            img = coinPresentVO.getImage();
        FrescoUtil.showImageMid(img, coinSdv);
        coinTvTitle.setText("" + coinPresentVO.getName());
        coinTvNum.setText("库存：" + coinPresentVO.getSurplusAmount());
        coinTvContent.setText("" + coinPresentVO.getIntroduce());


        // An empty activity price means no discount, so the struck-through original price is
        // hidden and the regular price is shown. Otherwise, for price 100 and activity price 80,
        // the bottom shows 80 and the struck-through line reads 100 followed by the coin-unit
        // label.
        if (StringUtil.isStrEmpty(coinPresentVO.getActivityPrice())) {
            tvOriginalPrice.setVisibility(View.GONE);
            coinTvPriceBottom.setText("" + coinPresentVO.getPrice());
        } else {
            tvOriginalPrice.setText(coinPresentVO.getPrice() + "农币");
            coinTvPriceBottom.setText("" + coinPresentVO.getActivityPrice());
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.getPaint().setAntiAlias(true);
        }
        String soldNum = coinPresentVO.getExchangeUserNum();
        // A missing exchange count is shown as 0 instead of an empty value.
        if (StringUtil.isStrEmpty(soldNum)) soldNum = "0";
        tvSoldNum.setText("已兑换：" + soldNum);

        // Both an empty flag and the value "0" mean unlimited; any other flag shows the per-person
        // limit.
        if (StringUtil.isStrEmpty(coinPresentVO.getBuyLimitSign()) || coinPresentVO.getBuyLimitSign().equals("0")) {
            tvLimitation.setText("无限制兑换");
        } else {
            tvLimitation.setText("每人限制兑换" + coinPresentVO.getPerBuyLimitNum() + "个");
        }

    }

    @Override
    public void addListener() {
        // A user who is not logged in is sent on by Utils.notLoginGoto, and the exchange button
        // gets no listener at all.
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        if (coinPresentVO != null) {
            coinTvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotoUtil.gotoActivity(CoinPresentDetailActivity.this, CoinPresentSubmitActivity.class, "coinPresentVO", coinPresentVO);
                }
            });
        }

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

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
