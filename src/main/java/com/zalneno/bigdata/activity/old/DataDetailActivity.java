/*
 * Shows one data product's detail page and lets the user chat with its merchant, save the product
 * or merchant as a favourite, and add to cart or buy. initMember reads the productId extra and
 * requests product details. Every network call reports back through mHandler, which stores
 * msg.what in msgWhat and, for data-bearing success messages, calls callBack, which switches on
 * that stored code. The details response fills dataMallVO and scoreMap and then triggers the
 * evaluation, banner, favourite-state and content steps, which all read dataMallVO. The cart badge
 * is refreshed on every resume and after each successful add.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCart;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.api.BusinessDataMall;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.entity.EvaluateVO;
import com.zalneno.bigdata.entity.ScoreMap;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GlideImageLoader;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.view.BadgeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataDetailActivity extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign them; all stay null until
     * ButterKnife.bind runs in onCreate.
     */
    Banner dataDetailBanner;
    TextView dataDetailTvTitle;
    TextView dataDetailTvRMBTag;
    TextView dataDetailTvPrice;
    TextView dataDetailTvType;
    TextView dataDetailTvContent;
    TextView dataDetailTvCheckGoods;
    RelativeLayout dataDetailRlGoodsSummary;
    TextView dataDetailTvEvaluate;
    RelativeLayout dataDetailRlEvaList;
    TextView dataDetailTvGrade;
    ImageView dataDetailIvStar1;
    ImageView dataDetailIvStar2;
    ImageView dataDetailIvStar3;
    ImageView dataDetailIvStar4;
    ImageView dataDetailIvStar5;
    TextView dataDetailTvMerchant;
    SimpleDraweeView dataDetailSdvMerchantLogo;
    TextView dataDetailTvMerchantName;
    TextView dataDetailTvMerchantGrade;
    ImageView dataDetailIvLantern1;
    ImageView dataDetailIvLantern2;
    ImageView dataDetailIvLantern3;
    ImageView dataDetailIvLantern4;
    ImageView dataDetailIvLantern5;
    ImageView dataDetailIvChat;
    SimpleDraweeView itemEvaluateSdvHead;
    TextView itemEvaluateTvName;
    TextView itemEvaluateTvTime;
    ImageView itemEvaluateIvStar1;
    ImageView itemEvaluateIvStar2;
    ImageView itemEvaluateIvStar3;
    ImageView itemEvaluateIvStar4;
    ImageView itemEvaluateIvStar5;
    TextView itemEvaluateTvContent;
    LinearLayout dataDetailLlGotoMerchantHome;
    LinearLayout dataDetailLlCollectMerchants;
    ImageView detailBottomIvCollect;
    LinearLayout detailBottomLlCollect;
    LinearLayout detailBottomLlShare;
    ImageView detailBottomIvShopCart;
    LinearLayout detailBottomLlShopCart;
    TextView detailBottomTvAddCart;
    TextView detailBottomTvBuyNow;
    View viewLineEvaluate;
    RelativeLayout itemEvaluateLayout;

    /**
     * Null until the product details response is parsed. While it is null, onClick returns early
     * for every view except the cart container, and the helpers it calls dereference it without
     * further checks.
     */
    private DataMallVO dataMallVO;

    /**
     * Parsed from the same details response as dataMallVO; setContent reads it for the merchant
     * score and skips the score when it is null.
     */
    private ScoreMap scoreMap;
    /**
     * Taken from the launching intent; when the extra is absent no request is sent and the page
     * stays unfilled.
     */
    private String productId;
    /**
     * Mirrors the favourite icon, because setCollectImg sets both together; the collect tap uses
     * it to choose between cancelling and storing.
     */
    private boolean isCollected = false;
    /**
     * Set only by a store success while collectType is "9"; once true, further merchant-collect
     * taps just show a toast.
     */
    private boolean isMerchantsCollected = false;
    /**
     * Tells the shared store-success message which request it answers: collect writes "6" for the
     * product and collectMerchants writes "9" for the merchant.
     */
    private String collectType = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_data_detail);
        setTitle("数据详情");
    }

    /**
     * Holds the latest parsed evaluation list; onClick opens the full list only when it is
     * non-empty.
     */
    private List<EvaluateVO> evaluateVOList;

    @Override
    public void initMember() {
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
            // The answer arrives later on mHandler as MSG_PRODUCT_DETAILS_SUCCESS or its failure
            // code; the rest of the page waits for it.
            BusinessDataMall.productdetails(this, productId, mHandler);
        }


    }

    /**
     * Called only from the details callback, because both requests need dataMallVO's id. The list
     * and count responses come back as separate messages and fill the preview block and the rating
     * header independently.
     */
    private void getEva() {
        //查询评价列表
        BusinessEvaluate.findProductEvalutionList(this, dataMallVO.getId(), "0", "1", "1", mHandler);
        //查询评价次数
        BusinessEvaluate.findProductEvalutionTypeCount(this, dataMallVO.getId(), mHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the count each time the page returns to the foreground, for example after
        // visiting the cart screen, so the badge tracks changes made elsewhere.
        getCartNum();
    }

    /**
     * Fills the text fields first, so a product without a merchant still shows its title, price,
     * type and introduction; the merchant block is then skipped entirely.
     */
    private void setContent() {

        dataDetailTvTitle.setText(dataMallVO.getTitle());
        dataDetailTvPrice.setText(dataMallVO.getAmount_num());
        dataDetailTvType.setText(dataMallVO.getResourceType());
        dataDetailTvContent.setText(dataMallVO.getIntroduce());
        //设置商家信息
        if (dataMallVO.getMerchant() == null) return;

        // A missing portrait is passed to FrescoUtil as an empty string.
        FrescoUtil.showImageSmall(dataMallVO.getMerchant().getHeadPortrait() != null ? dataMallVO.getMerchant().getHeadPortrait() : "", dataDetailSdvMerchantLogo);
        dataDetailTvMerchantName.setText(dataMallVO.getMerchant().getMerchantName());
        // Score rules: empty or "0" shows "3.0", a value above 5 is capped at "5.0", and otherwise
        // ".0" is appended, so "4" becomes "4.0".
        if (scoreMap != null) {
            String avg = scoreMap.getAverageScore();
            if (StringUtil.isStrEmpty(avg) || StringUtil.isStrEqual(avg, "0")) {
                setMerchantScore("3.0");
            } else {
                if (Double.parseDouble(avg) > 5) {
                    setMerchantScore("5.0");
                } else {
                    setMerchantScore(avg + ".0");
                }
            }
        }
        //等级
        int credit = dataMallVO.getMerchant().getCreditLevel();
        // Credit boundaries are 400, 1600, 3600 and 6400, and each level is a half-open range. For
        // example, credit 2000 satisfies 1600 <= credit < 3600 and lights three lanterns. Anything
        // at or above 6400 lights all five, and negative credit falls into the first branch.
        if (credit < 400) {
            setMerchantLevel("1.0");
        } else if (400 <= credit && credit < 1600) {
            setMerchantLevel("2.0");
        } else if (1600 <= credit && credit < 3600) {
            setMerchantLevel("3.0");
        } else if (3600 <= credit && credit < 6400) {
            setMerchantLevel("4.0");
        } else if (6400 <= credit) {
            setMerchantLevel("5.0");
        }
    }

    /**
     * Writes the merchant score text only; no star icons are touched.
     */
    private void setMerchantScore(String score) {
        dataDetailTvMerchantGrade.setText(score);
    }

    /**
     * Builds an image URL from each product image name via Utils.imageUrl. A null image list
     * returns before the banner is configured, so the banner is never started. Titles come from
     * the title string array resource and are copied into a resizable ArrayList.
     */
    private void initBanner() {
        List<String> imagesList = new ArrayList<>();

        if (dataMallVO.getProductImageList() == null) return;
        for (int i = 0; i < dataMallVO.getProductImageList().size(); i++) {
            imagesList.add(Utils.imageUrl(dataMallVO.getProductImageList().get(i).getImageName()));
        }
        String[] titleArray = getResources().getStringArray(R.array.title);
        List<String> titleList = Arrays.asList(titleArray);
        List<String> titles = new ArrayList<>(titleList);

        dataDetailBanner.setImageLoader(new GlideImageLoader(1));
        dataDetailBanner.setImages(imagesList);
        dataDetailBanner.setBannerTitles(titles);
        dataDetailBanner.setBannerStyle(2);
        // start comes after the loader, images, titles and style are all set.
        dataDetailBanner.start();
    }

    @Override
    public void addListener() {

    }

    /**
     * Written by the handler just before it calls callBack, which receives no message code and
     * switches on this field instead, so callBack relies on being called from inside
     * handleMessage.
     */
    private int msgWhat;

    @Override
    public void setHandler() {

        // Created with the no-argument constructor, so it is tied to the looper of the thread that
        // runs setHandler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Must precede the switch, since the callBack calls inside it read msgWhat.
                msgWhat = msg.what;
                switch (msg.what) {
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_SUCCESS:
                        getCartNum();
                        break;
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_SHOPPING_CART_ITEM_COUNT_SUCCESS://购物车数量
                        // The count is read from body.itemCount as a string and parsed to an int
                        // for the badge.
                        String count = FastJsonUtil.getBean(msg.obj.toString(), "body", "itemCount", String.class);

                        setBadgeView(Integer.parseInt(count));
                        break;
                    case MSG.MSG_GET_SHOPPING_CART_ITEM_COUNT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS://评价列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_FIELD:
                        // On list failure an empty list is passed, which leaves the preview block
                        // as it was.
                        setItemEvaData(new ArrayList<>());
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_STORE_SUCCESS://收藏成功
                        // collectType decides the effect: "6" turns the product icon to collected
                        // and "9" marks the merchant as collected; any other value only shows the
                        // toast.
                        if (!StringUtil.isStrEmpty(collectType)) {
                            if (collectType.equals("6")) {
                                setCollectImg("true");
                            }
                            if (collectType.equals("9")) {
                                isMerchantsCollected = true;
                            }
                        }
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_STORE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_CANCEL_STORE_SUCCESS:
                        // Only the product favourite is ever cancelled, so the icon is reset
                        // without checking collectType.
                        setCollectImg("false");
                        //取消收藏成功
                        showToast("取消收藏");
                        break;
                    case MSG.MSG_CANCEL_STORE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_IS_STORE_SUCCESS://是否已收藏
                        // The data value is passed as-is; only the exact string "true" shows the
                        // collected icon.
                        String isCollect = FastJsonUtil.getString(msg.obj.toString(), "data");
                        setCollectImg(isCollect);
                        break;
                    case MSG.MSG_IS_STORE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_PRODUCT_DETAILS_SUCCESS://产品详情
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRODUCT_DETAILS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_EVALUATION_TYPE_COUNT_SUCCESS://评价次数
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EVALUATION_TYPE_COUNT_FIELD:
                        // An empty array makes setEvaData show zero evaluations and a zero grade.
                        setEvaData(new String[0]);
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }


    /**
     * Creates the badge on first use and reuses it afterwards; the target and margin are reapplied
     * on every call before the count is set.
     */
    private void setBadgeView(int count) {
        if (badgeView == null) {
            badgeView = new BadgeView(this);
        }
        badgeView.setTargetView(detailBottomLlShopCart);
        badgeView.setBadgeMargin(0, 0, 5, 0);
        badgeView.setBadgeCount(count);
    }

    BadgeView badgeView;


    @Override
    public void callBack(Object object) {

        // Each case matches a success code that the handler forwards here; failure codes never
        // reach this method.
        switch (msgWhat) {
            case MSG.MSG_EVALUATION_TYPE_COUNT_SUCCESS://评价次数
                String evaTypeCount = FastJsonUtil.getString(object.toString(), "productEvalateCounts");
                if (!StringUtil.isStrEmpty(evaTypeCount)) {
                    // The string is split on a literal '|', so "4.0|12" gives grade "4.0" at index
                    // 0 and count "12" at index 1. An empty string skips the update.
                    evaCountArray = evaTypeCount.split("\\|"); //0=评分 1=评价数
                    setEvaData(evaCountArray);
                }
                break;
            case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS://评价列表
                evaluateVOList = FastJsonUtil.getListBean(object.toString(), "body", "productEvaList", EvaluateVO.class);
                // A null or empty list hides both the divider and the preview block; a non-empty
                // one shows them and fills the block from the first element.
                if (evaluateVOList != null && evaluateVOList.size() > 0) {
                    viewLineEvaluate.setVisibility(View.VISIBLE);
                    itemEvaluateLayout.setVisibility(View.VISIBLE);

                    setItemEvaData(evaluateVOList);
                } else {
                    viewLineEvaluate.setVisibility(View.GONE);
                    itemEvaluateLayout.setVisibility(View.GONE);
                }

                break;
            case MSG.MSG_PRODUCT_DETAILS_SUCCESS://产品详情
                // Both beans are parsed before any follow-up call, since getEva, isCollect and
                // setContent read dataMallVO and setContent also reads scoreMap.
                scoreMap = FastJsonUtil.getBean(object.toString(), "body", "scoreMap", ScoreMap.class);
                dataMallVO = FastJsonUtil.getBean(object.toString(), "body", "commodityInfo", DataMallVO.class);
                //数据加载完毕后, 再请求评价
                getEva();
                initBanner();
                isCollect();

                //设置内容
                setContent();
                break;

        }
    }

    /**
     * Keeps the last split count result; it starts empty.
     */
    private String[] evaCountArray = {};

    //设置评价,如果传入的为空,则都设置为默认
    private void setEvaData(String[] evaCount) {
        // With "4.0|12" split, the evaluate label shows 12, the grade label shows 4.0 and four
        // stars turn solid. The empty branch passes "0" to setStar.
        if (evaCount.length <= 0) {
            dataDetailTvEvaluate.setText(String.format("评价（%s）", "0"));
            dataDetailTvGrade.setText(String.format("%s分", "0"));
            setStar("0");
        } else {
            dataDetailTvEvaluate.setText(String.format("评价（%s）", evaCount[1]));
            dataDetailTvGrade.setText(String.format("%s分", evaCount[0]));
            setStar(evaCount[0]);
        }
    }

    /**
     * Only the first evaluation is shown, and an empty list changes nothing, so earlier content
     * stays. Anonymous evaluations show a fixed placeholder name instead of the evaluating person.
     */
    private void setItemEvaData(List<EvaluateVO> evas) {
        if (evas.size() > 0) {
            if (evas.get(0).getImage() != null) {
                FrescoUtil.showImageSmall(evas.get(0).getImage(), itemEvaluateSdvHead);
            }

            if (evas.get(0).isIsAnonymity()) {
                itemEvaluateTvName.setText("匿名用户");
            } else {
                itemEvaluateTvName.setText(evas.get(0).getEvaluatePerson());
            }
            itemEvaluateTvTime.setText(evas.get(0).getEvaluateTime());
            itemEvaluateTvContent.setText(evas.get(0).getContent());
            setItemStar(evas.get(0).getScore());
        }
    }

    /**
     * Matches only the exact strings "0.0" to "5.0"; for example "3.0" fills stars 1–3 and hollows
     * 4–5. Any other string, such as "3.5" or "0", leaves the icons as they were.
     */
    private void setStar(String score) {

        switch (score) {
            case "0.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case "1.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case "2.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case "3.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case "4.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case "5.0":
                dataDetailIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                dataDetailIvStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;
        }
    }

    /**
     * Integer counterpart for the preview block, covering 1 to 5; a score of 0 or any value
     * outside that range leaves the icons unchanged.
     */
    private void setItemStar(int score) {
        switch (score) {
            case 1:
                itemEvaluateIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 2:
                itemEvaluateIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 3:
                itemEvaluateIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                itemEvaluateIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 4:
                itemEvaluateIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 5:
                itemEvaluateIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                itemEvaluateIvStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;
        }
    }

    /**
     * For level "N.0" it shows the first N lanterns and makes the rest INVISIBLE, so the hidden
     * ones keep their space and the row does not shift.
     */
    private void setMerchantLevel(String level) {
        switch (level) {
            case "1.0":
                dataDetailIvLantern1.setVisibility(View.VISIBLE);
                dataDetailIvLantern2.setVisibility(View.INVISIBLE);
                dataDetailIvLantern3.setVisibility(View.INVISIBLE);
                dataDetailIvLantern4.setVisibility(View.INVISIBLE);
                dataDetailIvLantern5.setVisibility(View.INVISIBLE);
                break;
            case "2.0":
                dataDetailIvLantern1.setVisibility(View.VISIBLE);
                dataDetailIvLantern2.setVisibility(View.VISIBLE);
                dataDetailIvLantern3.setVisibility(View.INVISIBLE);
                dataDetailIvLantern4.setVisibility(View.INVISIBLE);
                dataDetailIvLantern5.setVisibility(View.INVISIBLE);
                break;
            case "3.0":
                dataDetailIvLantern1.setVisibility(View.VISIBLE);
                dataDetailIvLantern2.setVisibility(View.VISIBLE);
                dataDetailIvLantern3.setVisibility(View.VISIBLE);
                dataDetailIvLantern4.setVisibility(View.INVISIBLE);
                dataDetailIvLantern5.setVisibility(View.INVISIBLE);
                break;
            case "4.0":
                dataDetailIvLantern1.setVisibility(View.VISIBLE);
                dataDetailIvLantern2.setVisibility(View.VISIBLE);
                dataDetailIvLantern3.setVisibility(View.VISIBLE);
                dataDetailIvLantern4.setVisibility(View.VISIBLE);
                dataDetailIvLantern5.setVisibility(View.INVISIBLE);
                break;
            case "5.0":
                dataDetailIvLantern1.setVisibility(View.VISIBLE);
                dataDetailIvLantern2.setVisibility(View.VISIBLE);
                dataDetailIvLantern3.setVisibility(View.VISIBLE);
                dataDetailIvLantern4.setVisibility(View.VISIBLE);
                dataDetailIvLantern5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Any value other than exactly "true", including the "false" sent after a cancel, resets the
     * state to not collected.
     */
    private void setCollectImg(String collect) {
        if (collect.equals("true")) {
            isCollected = true;
            detailBottomIvCollect.setImageResource(R.drawable.icon_collect_collected);
        } else {
            isCollected = false;
            detailBottomIvCollect.setImageResource(R.drawable.icon_collect_normal);
        }
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Before details arrive, only the cart container gets through, because opening the cart needs
     * no product; every other case reads dataMallVO.
     */
    public void onClick(View view) {
        if (dataMallVO == null && view.getId() != R.id.detail_bottom_ll_shop_cart) {
            return;
        }
        switch (view.getId()) {
            case R.id.data_detail_iv_chat:
                if (dataMallVO == null || dataMallVO.getMerchant() == null) {
                    return;
                }
                // Starts the conversation only when RongIM returns an instance, using the
                // merchant's account id as the target and the merchant name as the title.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, dataMallVO.getMerchant().getUserAccId(), dataMallVO.getMerchant().getMerchantName());
                }
                break;
            case R.id.data_detail_rl_goods_summary:
                //查看概要

                GotoUtil.gotoActivity(this, ProductSummaryActivity.class, "productId", dataMallVO.getId());

                break;
            case R.id.data_detail_rl_eva_list:
                // Opens the full list only after a non-empty list has been loaded.
                if (evaluateVOList != null && evaluateVOList.size() > 0) {
                    GotoUtil.gotoActivity(this, EvaluateListActivity.class, "productId", dataMallVO.getId());
                }
                break;
            case R.id.detail_bottom_ll_share:
                shareProduct();
                break;
            case R.id.detail_bottom_ll_collect:
                if (isCollected) {//已收藏的,取消收藏
                    cancelCollect();
                } else {//未收藏...
                    collect();
                }
                break;
            case R.id.detail_bottom_ll_shop_cart:
                GotoUtil.gotoActivity(this, CartActivity.class);
                break;
            case R.id.detail_bottom_tv_add_cart:
                addCart();
                break;
            case R.id.detail_bottom_tv_buy_now:
                // Passes the whole product object to the order confirmation screen under the key
                // "DataMallVO".
                GotoUtil.gotoActivity(this, ConfirmOrdersActivity.class, "DataMallVO", dataMallVO);
                break;
            case R.id.data_detail_ll_goto_merchant_home:
                if (dataMallVO.getMerchant() == null) {
                    return;
                }
                GotoUtil.gotoActivity(this, MerchantActivity.class, "merchantId", dataMallVO.getMerchant().getId());
                break;
            case R.id.data_detail_ll_collect_merchants:
                // An already-collected merchant is not sent again; this flag is set only by a
                // store success on this page.
                if (isMerchantsCollected) {
                    showToast("已收藏");
                    return;
                }
                collectMerchants();
                break;

        }
    }

    /**
     * 收藏商家
     */
    private void collectMerchants() {
        // Returns without a request when there is no merchant. collectType must be set before
        // store is called, because the success message is interpreted through it.
        if (dataMallVO.getMerchant() == null) {
            return;
        }
        collectType = "9";
        BusinessCollect.store(this,
                dataMallVO.getMerchant().getMerchantName(),
                "",
                collectType,
                dataMallVO.getMerchant().getId(),
                "",
                dataMallVO.getMerchant().getHeadPortrait(),
                "",
                StringUtil.jointString("https://mall.example/agsrv/merchantmanage/showMerchantHome?merchantId=", dataMallVO.getMerchant().getId()),
                mHandler);
    }

    /**
     * 分享功能
     */
    private void shareProduct() {

        String title = dataMallVO.getTitle(); //分享标题
        String desc = dataMallVO.getIntroduce();//分享描述
        String imgUrl = dataMallVO.getImages();//分享图片

        String shareUrl = "https://mall.example/agsrv/datamart/productdetails?commodityId=" + dataMallVO.getId() + "&renderType=pl_ercode";//分享链接
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // Cancels by product id only; merchant favourites are never cancelled from this page.
        BusinessCollect.cancelStore(this, dataMallVO.getId(), mHandler);
    }

    /**
     * 收藏
     */
    private void collect() {
        // Marks the pending store request as a product favourite, so the success handler updates
        // the product icon.
        collectType = "6";
        BusinessCollect.store(this,
                dataMallVO.getTitle(),
                dataMallVO.getImages(),
                collectType,
                dataMallVO.getId(),
                dataMallVO.getAmount_num(),
                "",
                dataMallVO.getIntroduce(),
                StringUtil.jointString("https://mall.example/agsrv/datamart/productdetails?commodityId=", dataMallVO.getId()),
                mHandler);
    }

    /**
     * 加入购物车
     */
    private void addCart() {
        // The cart request carries merchant details, so a product without a merchant is not added.
        if (dataMallVO.getMerchant() == null) {
            return;
        }
        BusinessCart.addShoppingCartItem(this,
                dataMallVO.getId(),
                "1",
                dataMallVO.getAmount_num(), //价格
                dataMallVO.getIntroduce(), //描述
                dataMallVO.getMerchant().getId(),  //企业id
                dataMallVO.getMerchant().getMerchantName(),
                dataMallVO.getMerchant().getHeadPortrait(),
                dataMallVO.getMerchant().getMobilePhone(),
                dataMallVO.getMerchant().getFullAddress(),
                mHandler);
    }

    /**
     * 查询购物车总数
     */
    public void getCartNum() {
        // The result arrives as MSG_GET_SHOPPING_CART_ITEM_COUNT_SUCCESS and updates the badge.
        BusinessCart.getShoppingCartItemCount(this, mHandler);
    }

    /**
     * 查询收藏
     */
    public void isCollect() {
        // Runs only after details arrive; the answer sets the icon and isCollected through
        // setCollectImg.
        BusinessCollect.isCollectApi(this, dataMallVO.getId(), mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder uses findRequiredView, so the content layout with all bound ids must already
        // be in place when this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
