/*
 * Holds a parcel's carrier and tracking number together with tracking data in two forms: a single
 * string and a list of time-and-context steps.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息 (the tracking of a parcel).
 */
public class LogisticsVO implements Serializable {

    private String deliveryCorp;
    private String trackingNo;
    /**
     * The string form and the list are set separately; nothing here derives one from the other, so
     * they can disagree.
     */
    private String logisticsInfoString;
    private List<LogisticsInfosBean> logisticsInfos;

    public String getDeliveryCorp() {
        return deliveryCorp;
    }

    public void setDeliveryCorp(String deliveryCorp) {
        this.deliveryCorp = deliveryCorp;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getLogisticsInfoString() {
        return logisticsInfoString;
    }

    public void setLogisticsInfoString(String logisticsInfoString) {
        this.logisticsInfoString = logisticsInfoString;
    }

    public List<LogisticsInfosBean> getLogisticsInfos() {
        return logisticsInfos;
    }

    public void setLogisticsInfos(List<LogisticsInfosBean> logisticsInfos) {
        this.logisticsInfos = logisticsInfos;
    }

    /**
     * One tracking step; time and context are both text and are not parsed or sorted by this
     * class.
     */
    public static class LogisticsInfosBean implements Serializable {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
