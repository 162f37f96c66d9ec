// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): which
// dialogs are shown and whether the download is installed at once.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {

    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
