/*
 * Shows one training's title, time, address and code, and draws that code as a 512-pixel square QR
 * bitmap below them. initMember reads the TrainingVO extra and fills the text views, turning nulls
 * into empty strings. Only then does it hand the code to qrCode, whose bitmap goes into the image
 * view. A missing training or an empty code stops before any image is drawn.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 签到二维码: the sign-in QR code of a training (extra "TrainingVO"), for the trainees to scan. The
 * code holds the training code (what SignInInfoActivity signs in with, "trainingCode"), drawn here
 * with zxing; the training code is shown beneath it as well, for signing in by hand.
 */
public class TrainingQRCodeActivity extends BaseActivity {

    /**
     * Width and height, in pixels, of both the encoded matrix and the bitmap; the bitmap holds 512
     * × 512 ARGB_8888 pixels, which is 1,048,576 bytes.
     */
    private static final int QR_SIZE = 512;

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvCode;
    private ImageView ivCode;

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
        ivCode = (ImageView) findViewById(R.id.training_qr_code_iv);

        // Without this extra every view keeps its layout text and no QR code is made.
        trainingVO = (TrainingVO) getIntent().getSerializableExtra("TrainingVO");
        if (trainingVO == null) {
            showToast("培训信息有误");
            return;
        }
        tvTitle.setText(trainingVO.getTitle() != null ? trainingVO.getTitle() : "");
        // Date, a space, start time, a dash and end time go to StringUtil.jointString in that
        // order, and each null is first turned into an empty string.
        tvTime.setText(StringUtil.jointString(nonNull(trainingVO.getTraindate()), " ",
                nonNull(trainingVO.getStarttime()), "-", nonNull(trainingVO.getEndtime())));
        tvAddress.setText(nonNull(trainingVO.getTrainaddress()));
        tvCode.setText("培训编号：" + nonNull(trainingVO.getCode()));

        // With no code there is nothing to encode, so the image stays empty while the label still
        // shows its prefix.
        if (StringUtil.isStrEmpty(trainingVO.getCode())) {
            return;
        }
        try {
            ivCode.setImageBitmap(qrCode(trainingVO.getCode()));
        } catch (WriterException e) {
            showToast("二维码生成失败");
        }
    }

    /** The QR code of a text, black on white. */
    static Bitmap qrCode(String text) throws WriterException {
        // Asking for QR_SIZE on both sides makes the matrix match the pixel array below, so each
        // matrix cell maps to exactly one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // Pixels are stored row by row, so pixel (x, y) sits at y * 512 + x; for example,
                // x = 3 on row 2 is index 1027. A set cell becomes black and a clear one white.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }

    /**
     * Used for every shown field, so a null becomes empty text and the code label reads 培训编号： with
     * nothing after it rather than "null".
     */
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
}
