package com.zalneno.bigdata.activity.old;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 签到二维码: the sign-in QR code of a training (extra "TrainingVO"), for the trainees to scan. The
 * code is the training's sign-in address (signForApp with its training code) drawn by the server,
 * as the app's other QR pages are ("renderType=pl_ercode"); the training code is shown beneath it
 * as well, for signing in by hand.
 */
public class TrainingQRCodeActivity extends BaseActivity {

    private static final String URL_SIGN_QR_CODE = "http://api.agriportal.example/admin/attendancemanage/signForApp";

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvCode;
    private WebView webView;

    private TrainingVO trainingVO;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_training_qr_code);
        setTitle("签到二维码");
    }

    @Override
    public void initMember() {
        tvTitle = (TextView) findViewById(R.id.training_qr_code_tv_title);
        tvTime = (TextView) findViewById(R.id.training_qr_code_tv_time);
        tvAddress = (TextView) findViewById(R.id.training_qr_code_tv_address);
        tvCode = (TextView) findViewById(R.id.training_qr_code_tv_code);
        webView = (WebView) findViewById(R.id.training_qr_code_wv);

        trainingVO = (TrainingVO) getIntent().getSerializableExtra("TrainingVO");
        if (trainingVO == null) {
            showToast("培训信息有误");
            return;
        }
        tvTitle.setText(trainingVO.getTitle() != null ? trainingVO.getTitle() : "");
        tvTime.setText(StringUtil.jointString(nonNull(trainingVO.getTraindate()), " ",
                nonNull(trainingVO.getStarttime()), "-", nonNull(trainingVO.getEndtime())));
        tvAddress.setText(nonNull(trainingVO.getTrainaddress()));
        tvCode.setText("培训编号：" + nonNull(trainingVO.getCode()));

        if (StringUtil.isStrEmpty(trainingVO.getCode())) {
            return;
        }
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL_SIGN_QR_CODE + "?traincode=" + trainingVO.getCode() + "&renderType=pl_ercode");
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
