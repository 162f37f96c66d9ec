/*
 * Starts an update check wired to the custom strategy and to the custom update, install and
 * download dialogs.
 */
package com.zalneno.bigdata.update;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * 升级版本
 */
public class UpdateApk {
    /**
     * 升级操作
     */
    public static void update() {
        UpdateBuilder builder = UpdateBuilder.create();
        builder.strategy(new AllDialogShowStrategy());
        builder.updateDialogCreator(new CustomNeedUpdateCreator());
        builder.installDialogCreator(new CustomNeedInstallCreator());
        builder.downloadDialogCreator(new CustomNeedDownloadCreator());
        // All creators must be set before check() runs.
        builder.check();
    }

}
