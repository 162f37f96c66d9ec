/*
 * Holds the latest published version: a numeric code, a display name, a download URL, release
 * notes and a forced-update marker.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 版本更新 (latest app version); isForcedUpdate is "是" when the update is forced.
 */
public class ApkUpdateVO implements Serializable {

    /**
     * An int, so it can be compared numerically with the installed version code. It is 0 until
     * set.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String content;
    /**
     * A string, not a boolean. Calling equals on the constant with this value as the argument
     * avoids a NullPointerException when it is unset.
     */
    private String isForcedUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public void setIsForcedUpdate(String isForcedUpdate) {
        this.isForcedUpdate = isForcedUpdate;
    }
}
