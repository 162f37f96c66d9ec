// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): the app-wide
// settings: where to check, how to parse the reply, and the callbacks that hear about checks and downloads.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.util.Utils;

public class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();

    private CheckEntity checkEntity;
    private UpdateParser jsonParser;
    private UpdateCheckCB checkCB;
    private UpdateDownloadCB downloadCB;

    public static UpdateConfig getConfig() {
        // Starts following the app's activities now, so a dialog has an activity when a check answers.
        Utils.getApplication();
        return CONFIG;
    }

    public UpdateConfig checkEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig checkCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    public UpdateConfig downloadCB(UpdateDownloadCB downloadCB) {
        this.downloadCB = downloadCB;
        return this;
    }

    public CheckEntity getCheckEntity() {
        return checkEntity;
    }

    public UpdateParser getJsonParser() {
        return jsonParser;
    }

    public UpdateCheckCB getCheckCB() {
        return checkCB;
    }

    public UpdateDownloadCB getDownloadCB() {
        return downloadCB;
    }
}
