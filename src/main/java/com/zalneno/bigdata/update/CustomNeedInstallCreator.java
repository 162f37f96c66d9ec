/*
 * Builds the dialog offered once the package has been downloaded, showing the version name and
 * update notes and letting the user start installation. Which buttons appear depends on the
 * update: forced updates get only the install button, while optional ones also get cancel and,
 * when ignoring is allowed, an ignore button. Each button calls back into InstallCreator methods
 * to install, record the ignore, or report the cancel. The dialog is built but not shown here.
 */
package com.zalneno.bigdata.update;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;

import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

/**
 * 自定义安装Dialog
 */
public class CustomNeedInstallCreator extends InstallCreator {

    @Override
    public Dialog create(final Update update, final String path, final Activity activity) {
        // Returns null instead of building on a finished or missing activity.
        if (activity == null || activity.isFinishing()) {
            Log.e("DownDialogCreator--->", "show install dialog failed:activity was recycled or finished");
            return null;
        }
        // Two blank lines separate the version line from the update notes.
        String content = activity.getText(R.string.update_version_name) + ": " + update.getVersionName() + "\n" + "\n" + "\n" + update.getUpdateContent();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(R.string.update_install_title)
                .content(content)
                .positiveText(R.string.update_install_immediate)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A forced update keeps the dialog up after install is pressed, so the
                        // user cannot get past it.
                        if (!update.isForced()) {
                            SafeDialogOper.safeDismissDialog(dialog);
                        }
                        sendToInstall(path);
                    }
                });

        // Ignore is offered only for an optional update that permits it.
        if(!update.isForced() && update.isIgnore()) {
            builder.neutralText(R.string.update_ignore)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            sendCheckIgnore(update);
                            SafeDialogOper.safeDismissDialog(dialog);
                        }
                    });
        }

        if(!update.isForced()) {
            builder.negativeText(R.string.update_cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            sendUserCancel();
                            SafeDialogOper.safeDismissDialog(dialog);
                        }
                    });
        }
        return builder.build();
    }
}
