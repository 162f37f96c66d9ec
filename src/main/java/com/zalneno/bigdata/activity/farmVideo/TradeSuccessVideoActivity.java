/*
 * Shows a success screen titled for payment and sends the user back to a video detail screen.
 * setLayout supplies the layout and title. initMember asks ActivityTaskManager to close
 * VideoDetailActivity, and the return button later opens VideoDetailActivity again and finishes
 * this screen. The two TextView fields are assigned by the generated binder in onCreate and are
 * null before that.
 */
package com.zalneno.bigdata.activity.farmVideo;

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
import com.zalneno.bigdata.toolkit.ActivityTaskManager;

public class TradeSuccessVideoActivity extends BaseActivity {
    /**
     * Size in pixels, because TextAppearanceSpan takes its size argument in px.
     */
    private static final int PRODUCT_NAME_SIZE_PX = 28;
    TextView tradeSuccessTvProductName;

    TextView tradeSuccessTvReturnMall;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_trade_video_success);
        setTitle("支付成功");
    }

    @Override
    public void initMember() {
        // Pairs with the return button, which starts VideoDetailActivity again, so the closed
        // detail screen is replaced rather than kept under this one.
        ActivityTaskManager.getInstance().closeActivity(VideoDetailActivity.class);
    }

    /**
     * Styles only indices 0 to 5 with 28px grey (0xFF555555) text and leaves the rest in the
     * TextView's default look. For "ABCDEFGH", "ABCDEF" is styled and "GH" is not. Content shorter
     * than six characters makes setSpan throw IndexOutOfBoundsException.
     */
    private void setContent(String content) {
        ColorStateList textColorPrimary = ColorStateList.valueOf(0xFF555555);
        SpannableStringBuilder builder =
                new SpannableStringBuilder(content);
        TextAppearanceSpan span2 = new TextAppearanceSpan(null, 0,
                PRODUCT_NAME_SIZE_PX, textColorPrimary, null);
        builder.setSpan(span2, 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tradeSuccessTvProductName.setText(builder);
    }

    @Override
    public void addListener() {
        tradeSuccessTvReturnMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish after go removes this screen from the back stack, so pressing back from
                // the detail screen does not return here.
                go(VideoDetailActivity.class);
                finish();
            }
        });
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns tradeSuccessTvProductName and tradeSuccessTvReturnMall through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }
}
