/*
 * Shows an order-evaluation screen built from the MyOrderListVO passed in the intent: one inflated
 * row per order item, two shop-level rating bars for description match and service, and an
 * anonymity checkbox. The rating listeners write into accordStore, serviceScore and
 * ratingCountArray, and the comment boxes are kept in edtEvaList in item order. The publish button
 * checks all of that state, builds one GoodsEvaluateVO per item, serialises the list to JSON and
 * submits it through BusinessFarmSystem together with mHandler. The handler reports the outcome
 * and, on success, closes the screen.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.GoodsEvaluateVO;
import com.zalneno.bigdata.entity.MyOrderListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 订单评价页面
 */
public class EvaluateOrderActivity extends BaseActivity {

    RatingBar ratingBarDescribe;
    RatingBar ratingBarService;
    LinearLayout evaluationProductItemLayout;
    CheckBox evaluateCkAnonymous;
    /**
     * Holds each item's comment box at the same index as its item in getOrderItems(). The publish
     * loop relies on this when it reads edtEvaList.get(i).
     */
    private List<EditText> edtEvaList = new ArrayList<>();
    TextView evaluateBtnPublish;
    RelativeLayout layout;

    private MyOrderListVO myOrderListVO;

    /**
     * Per-item star ratings, indexed like the order items. A value of 0 means the item is unrated
     * and blocks publishing. The array stays null when no order arrives in the intent.
     */
    private int[] ratingCountArray;
    private int accordStore = 0;            //描述符合度
    private int serviceScore = 0;           //服务态度
    /**
     * Sent as a string flag: "1" for anonymous and "0" otherwise. The checkbox listener switches
     * it.
     */
    private String isAnonymity = "1";       //是否匿名

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_evaluate_order);
        setTitle("订单评价");
    }

    @Override
    public void initMember() {
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);

        // Without the extra, no item rows are added and the array stays null. Publish then returns
        // on its own null check before reading any item.
        myOrderListVO = (MyOrderListVO) getIntent().getSerializableExtra("myOrderListVO");
        if (myOrderListVO == null) {
            return;
        }

        ratingCountArray = new int[myOrderListVO.getOrderItems().size()];

        for (int i = 0; i < myOrderListVO.getOrderItems().size(); i++) {
            ratingCountArray[i] = 0;
            View view = LayoutInflater.from(this).inflate(R.layout.item_evaluate_goods, null);
            SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.item_evaluation_goods_image);//图片
            TextView tvName = (TextView) view.findViewById(R.id.item_evaluation_goods_name);//名字
            TextView tvType = (TextView) view.findViewById(R.id.item_evaluation_goods_type);//类型
            EditText edtEva = (EditText) view.findViewById(R.id.item_evaluation_content);//编辑
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.item_evaluation_rating_bar);//ratingBar

            //赋值
            FrescoUtil.showImageSmall(myOrderListVO.getOrderItems().get(i).getProductImg(), sdv);
            tvName.setText(myOrderListVO.getOrderItems().get(i).getProductName());
            tvType.setText(myOrderListVO.getOrderItems().get(i).getCommodityType());

            //监听
            final int finalI = i;
            // The listener captures finalI, so each row's stars update only its own slot. The
            // float is truncated: 3.5 stars stores 3, and anything below 1 stores 0, which counts
            // as unrated.
            ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    ratingCountArray[finalI] = (int) RatingCount;
                }
            });

            edtEvaList.add(edtEva);

            evaluationProductItemLayout.addView(view);
        }
    }

    @Override
    public void addListener() {
        //描述相符评分监听
        ratingBarDescribe.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                accordStore = (int) RatingCount;
            }
        });

        //服务态度评分监听
        ratingBarService.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                serviceScore = (int) RatingCount;
            }
        });

        //CheckBox
        evaluateCkAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中 匿名
                    isAnonymity = "1";
                } else {
                    isAnonymity = "0";
                }
                LogUtils.e(isAnonymity);
            }
        });

        //发表
        evaluateBtnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop-level scores are checked before any item. A zero means that bar was
                // never set, or was set below one star before truncation.
                if (accordStore == 0) {
                    showToast("请对商品描述符合度打分");
                    return;
                }
                if (serviceScore == 0) {
                    showToast("请对商户的服务态度打分");
                    return;
                }
                final List<GoodsEvaluateVO> evaluateList = new ArrayList<>();//评价集合
                if (myOrderListVO == null) return;

                for (int i = 0; i < myOrderListVO.getOrderItems().size(); i++) {
                    // Stops at the first item with an empty comment or a zero rating, so nothing
                    // is sent until every item is complete. For example, with two items rated 4
                    // and 0, the second one triggers the toast.
                    if (StringUtil.isEditEmpty(edtEvaList.get(i)) || ratingCountArray[i] == 0) {
                        showToast("请给商品做出评价或评分");
                        return;
                    }
                    GoodsEvaluateVO goodsEvaluateVO = new GoodsEvaluateVO();
                    goodsEvaluateVO.setProductId(myOrderListVO.getOrderItems().get(i).getProductId());
                    goodsEvaluateVO.setContent(edtEvaList.get(i).getText().toString());
                    goodsEvaluateVO.setScore(String.valueOf(ratingCountArray[i]));
                    goodsEvaluateVO.setAtrrName(myOrderListVO.getOrderItems().get(i).getAttrName());//型号
                    evaluateList.add(goodsEvaluateVO);
                }

                // The true argument makes fastjson pretty-print the list that is sent as the
                // product evaluation string.
                String evaluateProductStr = JSON.toJSONString(evaluateList, true);
                // Scores travel as strings, so an accordStore of 5 becomes "5". The result comes
                // back as a message to mHandler.
                BusinessFarmSystem.mobileEvaluateOrder(EvaluateOrderActivity.this,
                        myOrderListVO.getOrderNo(),
                        String.valueOf(accordStore),
                        String.valueOf(serviceScore),
                        isAnonymity,
                        evaluateProductStr,
                        mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the two evaluate-order codes are handled. Any other what value is ignored.
                switch (msg.what) {
                    case MSG.MSG_MOBILE_EVALUATE_ORDER_SUCCESS:
                        showToast("评价成功");
                        // Setting RESULT_OK before finish lets an activity that started this one
                        // for a result learn that the evaluation was accepted.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_MOBILE_EVALUATE_ORDER_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields after super.onCreate returns. initMember and addListener
        // dereference these fields, so the binding must be in place before they run.
        ButterKnife.bind(this);
    }
}
