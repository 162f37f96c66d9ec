// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): showing and
// dismissing dialogs only while their activity is alive.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class SafeDialogOper {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog)) {
            dialog.show();
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog)) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
