// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): makes the
// view of a running download and returns the callback that drives it (null for none).
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

public interface DownloadCreator {

    UpdateDownloadCB create(Update update, Activity activity);
}
