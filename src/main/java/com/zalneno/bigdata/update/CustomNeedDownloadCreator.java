/*
 * Builds and shows a non-cancelable determinate progress dialog when a download begins, then
 * returns a callback that moves its bar with each progress report and dismisses it when the
 * download completes or fails. Returning null when the activity is gone leaves the download
 * without a dialog callback.
 */
package com.zalneno.bigdata.update;

import android.app.Activity;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

/**
 * 自定义 下载进度展示Dialog
 */
public class CustomNeedDownloadCreator implements DownloadCreator {

    @Override
    public UpdateDownloadCB create(Update update, final Activity activity) {
        // A null or finishing activity cannot host a dialog, so no callback is produced.
        if (activity == null || activity.isFinishing()) {
            Log.e("DownDialogCreator--->", "show download dialog failed:activity was recycled or finished");
            return null;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .progress(false, 100, true)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        SafeDialogOper.safeShowDialog(dialog);
        return new UpdateDownloadCB() {

            @Override
            public void onUpdateStart() {

            }

            @Override
            public void onUpdateComplete(File file) {
                SafeDialogOper.safeDismissDialog(dialog);
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                // Scales to 0–100 in float arithmetic rather than integer division; 512 of 2048
                // bytes gives 0.25 × 100 = 25.
                int progress = (int) (1.0f * current / total * 100);
                dialog.setProgress(progress);
            }

            @Override
            public void onUpdateError(Throwable t) {
                SafeDialogOper.safeDismissDialog(dialog);
            }
        };
    }
}
