/*
 * Describes one training video or live session. It holds an id, name, cover image, teacher name
 * and summary, view count, and video fields. It also holds a live address, date and start time, a
 * live state, the time until start, and a nested CodeNameBean for the video type. Fields for
 * recorded playback and for live broadcast sit side by side, and nothing here chooses between
 * them. Each accessor only reads or writes its field.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 培训视频
 */
public class TrainingListVO implements Serializable {

    private String id;
    private String name;
    private String img;
    private String teacherName;
    /**
     * The field and its accessors are spelled tearcherSummary, so callers and any name-based
     * mapping must use that exact spelling.
     */
    private String tearcherSummary;
    /**
     * The view count is text, so parse it before any arithmetic.
     */
    private String viewCount;
    private String video;
    private String videoSign;
    private String playUrl;
    private String liveAddress;
    private String liveDate;
    private String startTime;
    /**
     * A primitive int, so an instance whose state was never set reads 0 rather than null, which is
     * the same value the note on this field marks.
     */
    private int liveState;  // 0 未开播
    /**
     * Kept as text alongside liveDate and startTime, and nothing here recomputes it when those
     * change.
     */
    private String distanceStartTime;
    private CodeNameBean videoType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTearcherSummary() {
        return tearcherSummary;
    }

    public void setTearcherSummary(String tearcherSummary) {
        this.tearcherSummary = tearcherSummary;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoSign() {
        return videoSign;
    }

    public void setVideoSign(String videoSign) {
        this.videoSign = videoSign;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getDistanceStartTime() {
        return distanceStartTime;
    }

    public void setDistanceStartTime(String distanceStartTime) {
        this.distanceStartTime = distanceStartTime;
    }

    public CodeNameBean getVideoType() {
        return videoType;
    }

    public void setVideoType(CodeNameBean videoType) {
        this.videoType = videoType;
    }

    /**
     * The code and name pair for the video type. It is separate from the same-shaped nested types
     * in other VOs.
     */
    public static class CodeNameBean implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
