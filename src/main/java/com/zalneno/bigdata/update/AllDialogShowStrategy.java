/*
 * Answers every update-strategy question with true, so the update prompt and download progress are
 * always shown and the downloaded package installs automatically.
 */
package com.zalneno.bigdata.update;

import com.apkfuns.logutils.LogUtils;

import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

//总是显示升级提示、下载进度，并自动安装
public class AllDialogShowStrategy implements UpdateStrategy {
    @Override
    public boolean isShowUpdateDialog(Update update) {
        // Logs the update at error level before answering.
        LogUtils.e(update);
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        return true;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }
}
