// Stand-in for the com.mock.alipay library (not served by any registry here): a dialog at the bottom
// of the screen with password boxes and a digit keypad. When all digits are in it hands the
// password to the Callback and waits for setPasswordState to say whether it was right.
package com.mock.alipay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class PasswordKeypad extends DialogFragment {

    private int passwordCount = 6;
    private Callback callback;
    private final StringBuilder password = new StringBuilder();
    private boolean verifying;
    private TextView[] boxes = new TextView[0];
    private TextView statusView;

    public void setPasswordCount(int count) {
        passwordCount = count;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, null);
    }

    /**
     * The answer to the last password: right tells the Callback (onPasswordCorrectly); wrong shows
     * the message and empties the boxes for another try.
     */
    public void setPasswordState(boolean correct, String msg) {
        verifying = false;
        if (correct) {
            setStatus("", Color.GRAY);
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
        } else {
            password.setLength(0);
            updateBoxes();
            setStatus(msg == null ? "支付密码错误，请重新输入" : msg, Color.RED);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireActivity();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        password.setLength(0);
        verifying = false;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView close = newText(context, "×", 22, Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        titleBar.addView(close, new LinearLayout.LayoutParams((int) (32 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = newText(context, "请输入支付密码", 17, Color.BLACK);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View spacer = new View(context);
        titleBar.addView(spacer, new LinearLayout.LayoutParams((int) (32 * density), 1));
        root.addView(titleBar);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER);
        boxRow.setPadding(pad, pad, pad, 0);
        boxes = new TextView[passwordCount];
        int boxSize = (int) (44 * density);
        for (int i = 0; i < passwordCount; i++) {
            TextView box = newText(context, "", 20, Color.BLACK);
            GradientDrawable boxBg = new GradientDrawable();
            boxBg.setStroke(1, Color.LTGRAY);
            box.setBackground(boxBg);
            boxes[i] = box;
            boxRow.addView(box, new LinearLayout.LayoutParams(boxSize, boxSize));
        }
        root.addView(boxRow);

        statusView = newText(context, "", 13, Color.GRAY);
        statusView.setPadding(pad, pad / 2, pad, 0);
        root.addView(statusView);

        TextView forget = newText(context, "忘记密码？", 13, 0xFF1E88E5);
        forget.setGravity(Gravity.END);
        forget.setPadding(pad, pad / 2, pad * 2, pad);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        root.addView(forget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.setBackgroundColor(0xFFE0E0E0);
        int keyHeight = (int) (52 * density);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                TextView keyView = newText(context, key, 22, Color.BLACK);
                keyView.setBackgroundColor(key.isEmpty() ? 0xFFE0E0E0 : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, keyHeight, 1f);
                lp.setMargins(1, 1, 1, 1);
                line.addView(keyView, lp);
            }
            keypad.addView(line);
        }
        root.addView(keypad);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        updateBoxes();
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onKey(String key) {
        if (verifying) {
            return;
        }
        if ("⌫".equals(key)) {
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
            }
        } else if (password.length() < passwordCount) {
            password.append(key);
        }
        updateBoxes();
        if (password.length() == passwordCount) {
            verifying = true;
            setStatus("验证中...", Color.GRAY);
            if (callback != null) {
                callback.onInputCompleted(password.toString());
            }
        } else {
            setStatus("", Color.GRAY);
        }
    }

    private void updateBoxes() {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private void setStatus(String text, int color) {
        if (statusView != null) {
            statusView.setText(text);
            statusView.setTextColor(color);
        }
    }

    private static TextView newText(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
