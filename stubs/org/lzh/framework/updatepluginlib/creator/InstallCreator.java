// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): makes the
// dialog that offers to install a downloaded version; its buttons answer through sendToInstall /
// sendUserCancel / sendCheckIgnore.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class InstallCreator {

    private UpdateBuilder builder;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public abstract Dialog create(Update update, String path, Activity activity);

    protected void sendToInstall(String path) {
        builder.install(path);
    }

    protected void sendUserCancel() {
        builder.userCancel();
    }

    protected void sendCheckIgnore(Update update) {
        builder.ignore(update);
    }
}
