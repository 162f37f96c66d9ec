/*
 * Holds the return codes of publishVideo, the publish input and result objects, and the listener
 * that receives progress and the final result.
 */
package com.zalneno.bigdata.videoupload;

/**
 * 视频发布的参数、结果与回调.
 */
public class TXUGCPublishTypeDef {

    // publishVideo 的返回值
    public static final int PUBLISH_RESULT_OK = 0;
    /**
     * PARAM_ERROR means a null param or an empty videoPath, FILE_NOT_EXIST means the path is not a
     * regular file, and BUSY means an earlier upload has not reported its result.
     */
    public static final int PUBLISH_RESULT_PARAM_ERROR = 1012;
    public static final int PUBLISH_RESULT_FILE_NOT_EXIST = 1013;
    public static final int PUBLISH_RESULT_BUSY = 1014;

    // 发布结果的 retCode
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1001;

    /**
     * 发布参数
     */
    public static class TXPublishParam {
        // 上传签名 (from the page)
        public String signature;
        // 视频文件路径
        public String videoPath;
    }

    /**
     * 发布结果: retCode 0 = success, with the stored file's id.
     */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
    }

    /**
     * 发布回调, on the main thread.
     */
    public interface ITXVideoPublishListener {

        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
