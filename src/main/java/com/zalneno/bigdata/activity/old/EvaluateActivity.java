/*
 * Shows an order-rating screen with a store-match score and a service score for the whole order,
 * plus one inflated row per order item holding its own five stars and comment box. initMember
 * reads the order from the intent and builds the rows, filling three lists whose index i matches
 * order item i. Star clicks update the stored scores and repaint the clicked row or group.
 * Publishing turns the rows into a JSON list and sends it with the two order scores and the
 * anonymity flag through BusinessEvaluate. The handler then closes the screen on the success
 * message or shows the failure text.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.GoodsEvaluateVO;
import com.zalneno.bigdata.entity.OrderListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

public class EvaluateActivity extends BaseActivity {
    @Bind(R.id.evaluate_tv_merchants_name)
    TextView evaluateTvMerchantsName;     //店铺名
    @Bind(R.id.merchant_iv_star1)
    ImageView merchantIvStar1;           //第一颗星
    @Bind(R.id.merchant_iv_star2)
    ImageView merchantIvStar2;           //第二颗星
    @Bind(R.id.merchant_iv_star3)
    ImageView merchantIvStar3;           //第三颗星
    @Bind(R.id.merchant_iv_star4)
    ImageView merchantIvStar4;           //第四颗星
    @Bind(R.id.merchant_iv_star5)
    ImageView merchantIvStar5;           //第五颗星
    @Bind(R.id.service_iv_star1)
    ImageView serviceIvStar1;           //第一颗星
    @Bind(R.id.service_iv_star2)
    ImageView serviceIvStar2;           //第二颗星
    @Bind(R.id.service_iv_star3)
    ImageView serviceIvStar3;           //第三颗星
    @Bind(R.id.service_iv_star4)
    ImageView serviceIvStar4;           //第四颗星
    @Bind(R.id.service_iv_star5)
    ImageView serviceIvStar5;           //第五颗星
    @Bind(R.id.evaluation_product_item_layout)
    LinearLayout evaluationProductItemLayout;
    @Bind(R.id.evaluate_ck_anonymous)
    CheckBox evaluateCkAnonymous;
    @Bind(R.id.evaluate_btn_publish)
    TextView evaluateBtnPublish;
    @Bind(R.id.evaluate_bottom_layout)
    LinearLayout evaluateBottomLayout;

    /**
     * Shared cursor over one row's five stars: the build loop leaves it on the last row, and
     * setStar re-points it at the clicked row before setProductStar repaints through it.
     */
    private ImageView ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;
    /**
     * Last score picked on any item row; each new row's scoreList entry is seeded from it during
     * setup, before any row exists to be tapped, so every row starts at 1.
     */
    private int score = 1;
    /**
     * Sent as accordStore, from 1 to 5; only setMerchantStar changes it.
     */
    private int accordStore = 1;        //与店铺相符
    /**
     * Sent as serviceScore; only setServiceStar changes it.
     */
    private int serviceScore = 1;       //服务分数
    /**
     * Captured once in initMember and reused by publish as the loop bound over the three lists and
     * the order items.
     */
    private int goodsListSize;          //商品数量
    /**
     * Sent as is; the checkbox listener writes "1" when checked and "0" when unchecked, and it
     * stays "1" until the box is first toggled.
     */
    private String isAnonymity = "1";
    private OrderListVO orderListVO;    //订单数据

    /**
     * Index i in scoreList, editTextsList and starViewsList all belong to order item i, because
     * the row loop appends to each list exactly once per item, in order.
     */
    private List<Integer> scoreList = new ArrayList<>();    //用于存储多个item的评分
    private List<EditText> editTextsList = new ArrayList<>();
    private List<ImageView[]> starViewsList = new ArrayList<>();    //每个item的五颗星

    private int msgWhat;

    @Override
    public void setLayout() {
        setTitle("评价");
        setContentLayout(R.layout.activity_evaluate);
    }

    @Override
    public void initMember() {
        if (getIntent().hasExtra("OrderListVO"))
            orderListVO = (OrderListVO) getIntent().getSerializableExtra("OrderListVO");

        goodsListSize = orderListVO.getOrderItems().size();
        initProudctEvaluateView(goodsListSize);
    }

    /**
     * For each order item, inflates an item_evaluate_product row, loads the product image, records
     * the row's stars and comment box, and gives each star a listener that passes the row index
     * and its star number to setStar.
     */
    private void initProudctEvaluateView(int proudctNum) {
        for (int i = 0; i < proudctNum; i++) {
            // The list size equals i at this point, so add(i, ...) appends rather than shifting
            // entries.
            scoreList.add(i, score);
            // Inflated with no parent, so the row root's layout_ attributes are not applied;
            // addView at the end gives it the LinearLayout's default layout parameters instead.
            View view = LayoutInflater.from(this).inflate(R.layout.item_evaluate_product, null);
            SimpleDraweeView ivPicture = (SimpleDraweeView) view.findViewById(R.id.item_evaluate_product_iv_images);    //商品图片
            ivStar1 = (ImageView) view.findViewById(R.id.product_iv_star1);    //第一颗星
            ivStar2 = (ImageView) view.findViewById(R.id.product_iv_star2);    //第二颗星
            ivStar3 = (ImageView) view.findViewById(R.id.product_iv_star3);    //第三颗星
            ivStar4 = (ImageView) view.findViewById(R.id.product_iv_star4);    //第四颗星
            ivStar5 = (ImageView) view.findViewById(R.id.product_iv_star5);    //第五颗星
            // A fresh array captures this row's stars, since the ivStar fields are overwritten on
            // the next pass.
            starViewsList.add(new ImageView[]{ivStar1, ivStar2, ivStar3, ivStar4, ivStar5});
            EditText editText = (EditText) view.findViewById(R.id.item_evaluate_product_content);    //评论内容
            editTextsList.add(editText);

            FrescoUtil.showImageSmall(orderListVO.getOrderItems().get(i).getProductImg(),ivPicture);

            // Copied into a final local so each listener keeps its own row index; the loop
            // variable i cannot be captured by the anonymous classes.
            final int position = i;
            ivStar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(position, 1);
                }
            });
            ivStar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(position, 2);
                }
            });
            ivStar3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(position, 3);
                }
            });
            ivStar4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(position, 4);
                }
            });
            ivStar5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(position, 5);
                }
            });

            evaluationProductItemLayout.addView(view);
        }
    }

    /**
     * Example: tapping the third star of row 2 stores 3 at scoreList[2], points the ivStar fields
     * at row 2's stars and paints stars 1 to 3 solid and 4 to 5 hollow.
     */
    private void setStar(int position, int score) {
        this.score = score;
        scoreList.set(position, score);
        // 切换到被点击item的星星再刷新
        ImageView[] stars = starViewsList.get(position);
        // Without this re-pointing the repaint would land on whatever row the fields last held,
        // which right after setup is the last row built.
        ivStar1 = stars[0];
        ivStar2 = stars[1];
        ivStar3 = stars[2];
        ivStar4 = stars[3];
        ivStar5 = stars[4];
        setProductStar(this.score);
    }

    /**
     * Paints the first score stars solid and the rest hollow on the row the ivStar fields point
     * to; a score outside 1 to 5 matches no case and leaves the images as they were.
     */
    private void setProductStar(int score) {
        switch (score) {
            case 1:
                ivStar1.setImageResource(R.drawable.icon_average_star_solid);
                ivStar2.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar3.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar4.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 2:
                ivStar1.setImageResource(R.drawable.icon_average_star_solid);
                ivStar2.setImageResource(R.drawable.icon_average_star_solid);
                ivStar3.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar4.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 3:
                ivStar1.setImageResource(R.drawable.icon_average_star_solid);
                ivStar2.setImageResource(R.drawable.icon_average_star_solid);
                ivStar3.setImageResource(R.drawable.icon_average_star_solid);
                ivStar4.setImageResource(R.drawable.icon_average_star_hollow);
                ivStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 4:
                ivStar1.setImageResource(R.drawable.icon_average_star_solid);
                ivStar2.setImageResource(R.drawable.icon_average_star_solid);
                ivStar3.setImageResource(R.drawable.icon_average_star_solid);
                ivStar4.setImageResource(R.drawable.icon_average_star_solid);
                ivStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 5:
                ivStar1.setImageResource(R.drawable.icon_average_star_solid);
                ivStar2.setImageResource(R.drawable.icon_average_star_solid);
                ivStar3.setImageResource(R.drawable.icon_average_star_solid);
                ivStar4.setImageResource(R.drawable.icon_average_star_solid);
                ivStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;
        }
    }

    @Override
    public void addListener() {
        // Keeps isAnonymity in step with the checkbox, so publish sends the box's state at the
        // moment of the click.
        evaluateCkAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAnonymity = "1";
                } else {
                    isAnonymity = "0";
                }
            }
        });

        // 发布评价
        evaluateBtnPublish.setOnClickListener(new View.OnClickListener() {
            // Builds one GoodsEvaluateVO per order item, in order-item order, from the product id
            // and attribute name on the order plus the row's current comment text and score.
            @Override
            public void onClick(View view) {
                List<GoodsEvaluateVO> evaluateList = new ArrayList<>();

                for (int i = 0; i < goodsListSize; i++) {

                    GoodsEvaluateVO goodsEvaluateVO = new GoodsEvaluateVO();
                    goodsEvaluateVO.setProductId(orderListVO.getOrderItems().get(i).getProductId());

                    goodsEvaluateVO.setContent(editTextsList.get(i).getText().toString());

                    // Scores travel as strings, so a stored 4 is sent as "4".
                    goodsEvaluateVO.setScore(String.valueOf(scoreList.get(i)));

                    goodsEvaluateVO.setAtrrName(orderListVO.getOrderItems().get(i).getAttrName());

                    evaluateList.add(goodsEvaluateVO);
                }

                // The true flag makes fastjson pretty-print the list; the whole string is passed
                // as the product evaluation argument.
                String evaluateProductStr = JSON.toJSONString(evaluateList, true);   //商品评价内容
                // Logs each value at error level before the request goes out.
                LogUtils.e(accordStore);
                LogUtils.e(serviceScore);
                LogUtils.e(isAnonymity);
                LogUtils.e(evaluateProductStr);
                /**
                 * 订单评价
                 orderNo:String:订单编号   accordStore:String:与店铺相符,1~5
                 serviceScore:String:服务分数,1~5  isAnonymity:String:是否匿名 0否 1是
                 商品评价内容:JSON
                 */
                BusinessEvaluate.mobileEvaluateOrder(EvaluateActivity.this, orderListVO.getOrderNo(), String.valueOf(accordStore),
                        String.valueOf(serviceScore), isAnonymity, evaluateProductStr, mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        // Results of mobileEvaluateOrder arrive here as messages: success closes the screen
        // through callBack, failure shows msg.obj as a toast, and any other what value is ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_EVALUATE_ORDER_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EVALUATE_ORDER_FIELD:
                        // Relies on msg.obj being non-null, since toString is called on it
                        // directly.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * The success payload is not read; finishing the activity is the whole response.
     */
    @Override
    public void callBack(Object object) {
        finish();
    }

    @Override
    public void rightOnClick() {

    }

    @OnClick({R.id.merchant_iv_star1, R.id.merchant_iv_star2, R.id.merchant_iv_star3, R.id.merchant_iv_star4, R.id.merchant_iv_star5,
            R.id.service_iv_star1, R.id.service_iv_star2, R.id.service_iv_star3, R.id.service_iv_star4, R.id.service_iv_star5,
            R.id.evaluate_btn_publish})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.merchant_iv_star1:
                setMerchantStar(1);
                break;
            case R.id.merchant_iv_star2:
                setMerchantStar(2);
                break;
            case R.id.merchant_iv_star3:
                setMerchantStar(3);
                break;
            case R.id.merchant_iv_star4:
                setMerchantStar(4);
                break;
            case R.id.merchant_iv_star5:
                setMerchantStar(5);
                break;
            case R.id.service_iv_star1:
                setServiceStar(1);
                break;
            case R.id.service_iv_star2:
                setServiceStar(2);
                break;
            case R.id.service_iv_star3:
                setServiceStar(3);
                break;
            case R.id.service_iv_star4:
                setServiceStar(4);
                break;
            case R.id.service_iv_star5:
                setServiceStar(5);
                break;
        }
    }

    /**
     * Stores the store-match score, then paints that many merchant stars solid; for example 2
     * gives stars 1 and 2 solid and 3 to 5 hollow, while an out-of-range value is stored but
     * repaints nothing.
     */
    private void setMerchantStar(int score) {
        accordStore = score;
        switch (score) {
            case 1:
                merchantIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 2:
                merchantIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 3:
                merchantIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                merchantIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 4:
                merchantIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 5:
                merchantIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                merchantIvStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;

        }
    }

    /**
     * Same scheme for the service group: serviceScore takes the value and the first score service
     * stars turn solid, so 5 fills all five.
     */
    private void setServiceStar(int score) {
        serviceScore = score;
        switch (score) {
            case 1:
                serviceIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 2:
                serviceIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 3:
                serviceIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                serviceIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 4:
                serviceIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 5:
                serviceIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                serviceIvStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;

        }
    }

}
