/*
 * Shows a product evaluation passed in the intent, with its image, star score and text, and lets
 * the user submit extra text for it. initMember unpacks the "data" map into fields and fills the
 * views, and addListener wires the submit button. setHandler creates mHandler, which receives the
 * result messages for the request made through BusinessEvaluate.addAdditionEvaContent. A success
 * message leads to callBack, which confirms with a toast and moves to OrderListActivity, while a
 * failure message shows its own text.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class AdditionalEvaluationActivity extends BaseActivity {

    @Bind(R.id.add_evaluation_iv_images)
    SimpleDraweeView addEvaluationIvImages;
    @Bind(R.id.product_iv_star1)
    ImageView productIvStar1;
    @Bind(R.id.product_iv_star2)
    ImageView productIvStar2;
    @Bind(R.id.product_iv_star3)
    ImageView productIvStar3;
    @Bind(R.id.product_iv_star4)
    ImageView productIvStar4;
    @Bind(R.id.product_iv_star5)
    ImageView productIvStar5;
    @Bind(R.id.item_evaluate_product_content)
    TextView itemEvaluateProductContent;
    @Bind(R.id.add_evaluation_product_content)
    EditText addEvaluationProductContent;
    @Bind(R.id.additional_evaluation_button)
    TextView additionalEvaluationButton;

    /**
     * Starts empty and is replaced only when the intent carries a "data" extra; without it, the
     * id, image, content and score fields keep their defaults of null and 0.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private String evaluateProductId,productImg,evaluateContent;
    private int evaluateScore;

    @Override
    public void setLayout() {
        setTitle("追加评价");
        setContentLayout(R.layout.activity_additional_evaluation);
    }

    @Override
    public void initMember() {
        // Without the extra, initContent is skipped and the views keep their layout defaults,
        // while the button still submits with a null evaluateProductId.
        if (getIntent().hasExtra("data")){
            // The extra must be a Serializable Map such as a HashMap. The cast is unchecked, so
            // wrong value types show up only at the casts below.
            dataMap = (Map<String, Object>) getIntent().getSerializableExtra("data");
            LogUtils.e(dataMap);
            evaluateProductId = (String) dataMap.get("evaluateProductId");
            productImg =(String) dataMap.get("productImg");
            evaluateContent = (String) dataMap.get("evaluateContent");
            // Unboxing an Object to int requires an Integer: a missing key throws
            // NullPointerException, and a Long or String value throws ClassCastException.
            evaluateScore = (int) dataMap.get("evaluateScore");
            initContent();
        }
    }

    private void initContent() {
        FrescoUtil.showImageSmall(productImg,addEvaluationIvImages);
        setProductStar(evaluateScore);
        itemEvaluateProductContent.setText(evaluateContent);
    }

    /**
     * A score n shows n solid stars followed by hollow ones; for example, 3 fills stars one to
     * three and leaves four and five hollow. Any score outside 1 to 5, including the default 0,
     * matches no case and leaves the icons unchanged.
     */
    private void setProductStar(int evaluateScore) {
        switch (evaluateScore) {
            case 1:
                productIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar2.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 2:
                productIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar3.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 3:
                productIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar4.setImageResource(R.drawable.icon_average_star_hollow);
                productIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 4:
                productIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar5.setImageResource(R.drawable.icon_average_star_hollow);
                break;
            case 5:
                productIvStar1.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar2.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar3.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar4.setImageResource(R.drawable.icon_average_star_solid);
                productIvStar5.setImageResource(R.drawable.icon_average_star_solid);
                break;
        }
    }

    @Override
    public void addListener() {
        additionalEvaluationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the request when the entered text is empty, so the server call is made
                // only with some content.
                if (StringUtil.isStrEmpty(StringUtil.getEditText(addEvaluationProductContent))){
                    showToast("请填写追加内容");
                    return;
                }
                // mHandler is read at click time, so setHandler must have run before the button is
                // pressed; the result arrives later as a message on that handler.
                BusinessEvaluate.addAdditionEvaContent(AdditionalEvaluationActivity.this,evaluateProductId,StringUtil.getEditText(addEvaluationProductContent),mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        // The no-argument Handler constructor attaches to the looper of the thread running
        // setHandler, so result messages are handled on that thread.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 10075: addition submitted, 10076: submission failed with a message
                switch (msg.what){
                    case MSG.MSG_ADD_ADDITION_EVA_CONTENT_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_ADD_ADDITION_EVA_CONTENT_FIELD:
                        // The failure message is expected to carry its text in obj; a null obj
                        // would throw here.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        showToast("评价成功");
        GotoUtil.gotoActivity(this,OrderListActivity.class,true);
    }

    @Override
    public void rightOnClick() {

    }
}
