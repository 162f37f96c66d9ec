// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): the outcome
// of an update check; onCheckStart is called on the thread that starts the check, the rest on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateCheckCB {

    void onCheckStart();

    void hasUpdate(Update update);

    void noUpdate();

    void onCheckError(Throwable t);

    void onUserCancel();

    void onCheckIgnore(Update update);
}
