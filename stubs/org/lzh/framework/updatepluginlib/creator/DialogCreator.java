// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): makes the
// dialog that offers a new version; its buttons answer through sendDownloadRequest / sendUserCancel /
// sendCheckIgnore.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class DialogCreator {

    private UpdateBuilder builder;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public abstract Dialog create(Update update, Activity activity);

    protected void sendDownloadRequest(Update update) {
        builder.download(update);
    }

    protected void sendUserCancel() {
        builder.userCancel();
    }

    protected void sendCheckIgnore(Update update) {
        builder.ignore(update);
    }
}
