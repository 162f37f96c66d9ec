/*
 * Builds the custom no-background dialog that announces an available update from the
 * dialog_custom_update layout, filling in a title and the version name plus update notes. The
 * update button requests the download; the close icon records the current time as the cancel time
 * through UpdateCancelXML, reports the cancel and dismisses. A forced update hides the close icon
 * and keeps the dialog open after the update button is pressed, and the dialog can never be closed
 * with the back button.
 */
package com.zalneno.bigdata.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.xml.UpdateCancelXML;

import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

/**
 * 自定义 UpdateDialog
 */
public class CustomNeedUpdateCreator extends DialogCreator {

    @Override
    public Dialog create(final Update update, final Activity activity) {
        final Dialog dialog = new Dialog(activity,R.style.NoBackGroundDialog);
        String content = activity.getText(R.string.update_version_name) + ": " + update.getVersionName() + "\n" + "\n" + "\n" + update.getUpdateContent();
        View dialogView= LayoutInflater.from(activity).inflate(R.layout.dialog_custom_update,null);
        TextView textViewTitle=(TextView)dialogView.findViewById(R.id.view_update_tv_title);
        TextView textViewContent=(TextView)dialogView.findViewById(R.id.view_update_tv_content);
        Button button=(Button)dialogView.findViewById(R.id.view_update_btn_update);
        ImageView imageViewCancel=(ImageView)dialogView.findViewById(R.id.view_update_iv_cancel);
        textViewTitle.setText(R.string.update_title);
        textViewContent.setText(content);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed only for optional updates, so a forced update keeps the user on this
                // dialog while downloading starts.
                if (!update.isForced()) {
                    SafeDialogOper.safeDismissDialog(dialog);
                }
                sendDownloadRequest(update);
            }
        });
        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as a millisecond timestamp string before the cancel is reported.
                UpdateCancelXML.setCancelTime(activity,String.valueOf(System.currentTimeMillis()));
                sendUserCancel();
                SafeDialogOper.safeDismissDialog(dialog);
            }
        });
        // Back-press cannot close it; only the close icon or the update button can.
        dialog.setCancelable(false);
        if(update.isForced()){
            imageViewCancel.setVisibility(View.GONE);
        }else {
            imageViewCancel.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(dialogView);
        return dialog;
    }
}
