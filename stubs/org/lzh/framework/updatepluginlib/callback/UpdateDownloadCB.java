// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): progress of
// the download of a new version, called on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public interface UpdateDownloadCB {

    void onUpdateStart();

    void onUpdateComplete(File file);

    void onUpdateProgress(long current, long total);

    void onUpdateError(Throwable t);
}
