/*
 * Shows the payment-success screen. It reads a "map" extra holding a type code and a product name,
 * writes a tinted "已经成功购买 <name>" line, and routes the return link according to the type.
 * initMember fills tips and type, setContent styles tips, and the click listener reads type later,
 * so type is the state shared between setup and the click. ButterKnife.bind fills the view fields
 * in onCreate through TradeSuccessActivity$$ViewBinder.
 */
package com.zalneno.bigdata.activity.old;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.Map;

/**
 * <类详细描述> 支付成功 返回对应的列表页面
 */

public class TradeSuccessActivity extends BaseActivity {
    /**
     * Package-private rather than private, so the binder in the same package can assign it.
     */
    TextView tvSuccessTips;
    TextView tradeSuccessTvProductName;
    TextView tradeSuccessTvReturnMall;
    /**
     * Both fields stay empty when no "map" extra arrives, so the return link falls through to
     * finish().
     */
    private String tips = "";
    private String type = "";


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_trade_success);
        setTitle("支付成功");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        if (getIntent().hasExtra("map")) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
            // String.valueOf turns a missing "type" into the text "null", which matches no case in
            // the listener and so ends in finish().
            type = String.valueOf(map.get("type"));
            tips = StringUtil.jointString("已经成功购买 ", map.get("productName").toString());
            // Only types 3 and 4 relabel the link; types 1 and 2 keep the text from the layout.
            if (type.equals("3")) {
                tradeSuccessTvReturnMall.setText("返回生产标准列表");
            } else if (type.equals("4")) {
                tradeSuccessTvReturnMall.setText("返回标准化生产列表");
            }
        }
        setContent(tips);
    }

    private void setContent(String tips) {
        ColorStateList colorStateList = ColorStateList.valueOf(0xFF555555);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        // 前缀文字单独设置颜色，长度不超过内容本身
        spannableStringBuilder.setSpan(new TextAppearanceSpan(null, 0, 28, colorStateList, null),0,Math.min(6, spannableStringBuilder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tradeSuccessTvProductName.setText(spannableStringBuilder);
    }

    @Override
    public void addListener() {

        tradeSuccessTvReturnMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 1 to 4 each open their list screen; any other code, including the empty
                // default, just closes this screen.
                switch (type) {
                    case "1":
                        //返回我的订单列表
                        GotoUtil.gotoActivity(TradeSuccessActivity.this, MyOrderListActivity.class, true);
                        break;
                    case "2":
                        //返回我的共享购买订单列表
                        GotoUtil.gotoActivity(TradeSuccessActivity.this, MyShareBuyOrderListActivity.class, true);
                        break;
                    case "3":
                        //返回生产标准预选列表
                        GotoUtil.gotoActivity(TradeSuccessActivity.this, SelectProductionActivityV2.class, true);
                        break;
                    case "4":
                        //返回生产标准列表
                        GotoUtil.gotoActivity(TradeSuccessActivity.this,StandardProductionActivity.class,true);
                        break;
                    default:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, through TradeSuccessActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
