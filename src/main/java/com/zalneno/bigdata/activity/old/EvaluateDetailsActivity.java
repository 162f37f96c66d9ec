/*
 * Shows an evaluation already submitted for one order: the seller's merchant and service star
 * ratings, plus one row per evaluated product with its stars, its text, any additional evaluation
 * and a button to add one. initMember reads the order from the intent and starts two requests that
 * reply through mHandler. The handler records msg.what in msgWhat before calling callBack, which
 * parses the JSON reply and either builds the product rows or sets the seller stars. The two
 * replies are handled independently, so either may arrive first. Product rows read the order's
 * items by the same index as the parsed evaluations.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EvaluateProductVO;
import com.zalneno.bigdata.entity.EvaluateSellerVO;
import com.zalneno.bigdata.entity.OrderListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateDetailsActivity extends BaseActivity {
    /**
     * Assigned by the generated ViewBinder, which writes these fields directly and casts to these
     * types, so they must stay non-private and keep types that match the layout.
     */
    TextView evaluateTvMerchantsName;
    ImageView merchantIvStar1;
    ImageView merchantIvStar2;
    ImageView merchantIvStar3;
    ImageView merchantIvStar4;
    ImageView merchantIvStar5;
    ImageView serviceIvStar1;
    ImageView serviceIvStar2;
    ImageView serviceIvStar3;
    ImageView serviceIvStar4;
    ImageView serviceIvStar5;
    LinearLayout evaluationProductItemLayout;

    private int goodsListSize;
    /**
     * Holds the what of the message being dispatched; callBack branches on it instead of a
     * parameter, so its value is meaningful only while the handler is running.
     */
    private int msgWhat;
    private OrderListVO orderListVO;
    /**
     * Star defaults. score is also the value each new product row records in scoreList.
     * accordStore and serviceScore are overwritten when the seller reply arrives.
     */
    private int score = 1, accordStore = 1, serviceScore = 1;
    private String isAnonymity = "1";
    /**
     * Per-row scores, index-aligned with the rows added to evaluationProductItemLayout.
     */
    private List<Integer> scoreList = new ArrayList<>();
    /**
     * Add-evaluation buttons of all rows, kept in row order.
     */
    private List<TextView> tvTextsList = new ArrayList<>();
    private List<EvaluateProductVO> evaluateProductVO = new ArrayList<>();
    /**
     * Replaced by a fresh map for each product row, so after the loop it refers to the last row's
     * map.
     */
    Map<String, Object> dataMap = new HashMap<>();
    /**
     * Point at the stars of the most recently inflated row; setProductStar draws on these, so it
     * affects only that row.
     */
    private ImageView ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;
    private TextView tvBtnAddEvaluate;
    private TextView tvEvaluateContent;
    private TextView tvAddEvaluateContent;

    @Override
    public void setLayout() {
        setTitle("评价详情");
        setContentLayout(R.layout.activity_evaluate_details);
    }

    /**
     * Without the OrderListVO extra no request is made and the screen stays empty.
     */
    @Override
    public void initMember() {
        if (getIntent().hasExtra("OrderListVO")) {
            orderListVO = (OrderListVO) getIntent().getSerializableExtra("OrderListVO");
            // Both requests key on the order number, and the seller request also passes the seller
            // id; their replies come back through mHandler, which setHandler must already have
            // created.
            BusinessEvaluate.getProductEvaluateByOrderNo(EvaluateDetailsActivity.this, orderListVO.getOrderNo(), mHandler);
            BusinessEvaluate.getSellerScoreByOrderNo(EvaluateDetailsActivity.this, orderListVO.getOrderNo(), orderListVO.getSellerId(), mHandler);
        }
    }

    private void intContent() {
    }

    /**
     * Inflates one row per evaluation, with i being the number of parsed evaluations. For index j
     * it reads evaluation j and order item j, so the order needs at least i items or get(j) fails.
     * Example: two evaluations and two order items give two rows, row 0 filled from evaluation 0
     * and item 0, row 1 from evaluation 1 and item 1.
     */
    private void initProductEvaluateView(int i) {
        for (int j = 0; j < i; j++) {
            // On a first call the list starts empty, so add(j, …) appends; the stored value is the
            // current score field, which is 1 unless setStar changed it.
            scoreList.add(j, score);
            // each product item keeps its own data for the additional-evaluation screen
            dataMap = new HashMap<>();
            // The click listener needs an effectively final reference. Capturing this local rather
            // than the field keeps each button bound to its own row's map, because dataMap is
            // reassigned on the next pass.
            final Map<String, Object> itemDataMap = dataMap;
            // Inflating without a parent drops the item root's layout attributes; addView later
            // gives the row the container's default layout params.
            View mview = LayoutInflater.from(this).inflate(R.layout.item_evaluate_product_details, null);
            TextView tv_title = (TextView) mview.findViewById(R.id.item_evaluate_details_tv_product_title);
            TextView tvIntroduce = (TextView) mview.findViewById(R.id.item_evaluate_details_tv_product_introduce);
            SimpleDraweeView ivPicture = (SimpleDraweeView) mview.findViewById(R.id.item_evaluate_product_iv_images);
            // The shared star fields must be re-pointed at this row's views before setProductStar
            // is called for it.
            ivStar1 = (ImageView) mview.findViewById(R.id.product_iv_star1);
            ivStar2 = (ImageView) mview.findViewById(R.id.product_iv_star2);
            ivStar3 = (ImageView) mview.findViewById(R.id.product_iv_star3);
            ivStar4 = (ImageView) mview.findViewById(R.id.product_iv_star4);
            ivStar5 = (ImageView) mview.findViewById(R.id.product_iv_star5);
            tvBtnAddEvaluate = (TextView) mview.findViewById(R.id.item_evaluate_tv_additional_evaluation);
            tvEvaluateContent=(TextView)mview.findViewById(R.id.item_evaluate_product_content);
            tvAddEvaluateContent=(TextView)mview.findViewById(R.id.item_evaluate_product_add_evaluate);
            tvTextsList.add(tvBtnAddEvaluate);
            FrescoUtil.showImageSmall(orderListVO.getOrderItems().get(j).getProductImg(), ivPicture);
            // A null name or description falls back to an empty string.
            tv_title.setText(orderListVO.getOrderItems().get(j).getProductName()!=null==true?orderListVO.getOrderItems().get(j).getProductName():"");
            tvIntroduce.setText(orderListVO.getOrderItems().get(j).getProductDesc()!=null==true?orderListVO.getOrderItems().get(j).getProductDesc():"");
            // A score outside 1–5 matches no case in setProductStar, leaving the stars as the item
            // layout defines them.
            setProductStar(evaluateProductVO.get(j).getScore());
            tvEvaluateContent.setText(evaluateProductVO.get(j).getContent());
            // These entries reach AdditionalEvaluationActivity under the key data when this row's
            // button is tapped.
            dataMap.put("evaluateProductId", evaluateProductVO.get(j).getId());
            dataMap.put("productImg", orderListVO.getOrderItems().get(j).getProductImg() != null == true ? orderListVO.getOrderItems().get(j).getProductImg() : "");
            dataMap.put("evaluateContent",  orderListVO.getOrderItems().get(j).getProductName()!= null == true ? orderListVO.getOrderItems().get(j).getProductName():"");
            dataMap.put("evaluateScore", evaluateProductVO.get(j).getScore());
            // A row that already has an additional evaluation shows that text and hides the
            // button. INVISIBLE still reserves the button's space, so the row keeps the same
            // layout either way.
            if (!StringUtil.isStrEmpty(evaluateProductVO.get(j).getAdditionContent())) {
                tvAddEvaluateContent.setVisibility(View.VISIBLE);
                tvBtnAddEvaluate.setVisibility(View.INVISIBLE);
                tvAddEvaluateContent.setText("追加评价: "+evaluateProductVO.get(j).getAdditionContent());
            }else{
                tvBtnAddEvaluate.setVisibility(View.VISIBLE);
            }
            // Each button opens AdditionalEvaluationActivity with the map captured for its own
            // row, not with the field's current value.
            tvBtnAddEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GotoUtil.gotoActivity(EvaluateDetailsActivity.this, AdditionalEvaluationActivity.class, "data", itemDataMap);

                }
            });
            // Rows are appended, so a second successful reply would add rows after the existing
            // ones.
            evaluationProductItemLayout.addView(mview);
        }
    }

    /**
     * Stores star both as the current score and as scoreList's entry at position. It then redraws
     * through setProductStar, which acts on the star views last assigned in
     * initProductEvaluateView.
     */
    private void setStar(int position, int star) {
        score = star;
        scoreList.set(position, score);
        setProductStar(score);
    }

    /**
     * Fills the first score stars solid and the rest hollow; for example, 3 gives solid, solid,
     * solid, hollow, hollow. Values outside 1–5 change nothing.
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
    }

    @Override
    public void setHandler() {
        // BusinessEvaluate replies arrive here. msgWhat must be set before callBack, because
        // callBack chooses its branch from it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                msgWhat = msg.what;
                switch (msg.what) {
                    case MSG.MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // Failure replies only show msg.obj as a toast, and nothing is drawn for that
                    // request.
                    case MSG.MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_SELLER_SCORE_BY_ORDER_NO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_SELLER_SCORE_BY_ORDER_NO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Only the two success codes are handled here; any other msgWhat does nothing.
        switch (msgWhat) {
            case MSG.MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_SUCCESS:
                // FastJsonUtil parses the list using the keys body and
                // getProductEvaluateByOrderNo, and the list's size sets how many rows are built.
                evaluateProductVO = FastJsonUtil.getListBean(object.toString(), "body", "getProductEvaluateByOrderNo", EvaluateProductVO.class);
                // 获取商品评价的数量传入下面方法
                initProductEvaluateView(evaluateProductVO.size());
                break;
            case MSG.MSG_GET_SELLER_SCORE_BY_ORDER_NO_SUCCESS:
                // When parsing yields null, both seller star rows keep their layout defaults.
                EvaluateSellerVO evaluateSellerVO = FastJsonUtil.getBean(object.toString(), "body", "evaluateSeller", EvaluateSellerVO.class);
                if (evaluateSellerVO != null) {
                    setMerchantStar(evaluateSellerVO.getAccordStore());
                    setServiceStar(evaluateSellerVO.getServiceScore());
                }
                break;
        }

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Stores the rating in accordStore and draws it on the merchant stars with the same fill rule
     * as setProductStar; a value outside 1–5 is still stored but leaves the icons unchanged.
     */
    private void setMerchantStar(int merchantStar) {
        accordStore = merchantStar;
        switch (merchantStar) {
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
     * Same as setMerchantStar, but for serviceScore and the service stars: the first serviceStar
     * icons are solid and the rest hollow, so 2 gives solid, solid, hollow, hollow, hollow.
     */
    private void setServiceStar(int serviceStar) {
        serviceScore = serviceStar;
        switch (serviceStar) {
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
