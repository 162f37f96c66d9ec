// Stand-in for the com.mock.alipay library (not served by any registry here): what the
// PasswordKeypad tells its user.
package com.mock.alipay;

public interface Callback {

    void onForgetPassword();

    void onInputCompleted(CharSequence password);

    void onPasswordCorrectly();

    void onCancel();
}
