/*
 * Serializable data holder for one production standard: a link string, validity and fee flags, a
 * checked flag, a list of growth phases that each carry their own farm operations, and a list of
 * titled links. Phases and operations both implement the picker library's IPickerViewData, so
 * either list can be handed straight to a picker, which labels phases by phaseName and operations
 * by farmName. Every field is plain and unchecked. Getters return the stored reference, and each
 * list stays null until its setter runs.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 生产标准（种植方案）
 */
public class ProductStandardVO implements Serializable {

    private String id;
    private String name;
    private String standardSynopsisUrl;
    /**
     * This is an int, so an instance whose setter never ran already holds 0, the expired value.
     */
    private int validityStatus;  // 0 已失效
    /**
     * This also defaults to 0, the free value, when it is never set.
     */
    private int feeType;  // 0 免费，1 收费
    /**
     * Kept as text rather than a number, so any arithmetic on it must parse it first.
     */
    private String fee;
    /**
     * Selection state lives on the object itself, so toggling it on a shared instance changes what
     * every holder of that reference sees.
     */
    private boolean checked;
    /**
     * This is null until setPhaseMsgInfos runs. The getter hands back this same list, so edits
     * made through it change this object.
     */
    private List<PhaseMsgInfosBean> phaseMsgInfos;
    private List<StandardMsgListBean> standardMsgList;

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

    public String getStandardSynopsisUrl() {
        return standardSynopsisUrl;
    }

    public void setStandardSynopsisUrl(String standardSynopsisUrl) {
        this.standardSynopsisUrl = standardSynopsisUrl;
    }

    public int getValidityStatus() {
        return validityStatus;
    }

    public void setValidityStatus(int validityStatus) {
        this.validityStatus = validityStatus;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<PhaseMsgInfosBean> getPhaseMsgInfos() {
        return phaseMsgInfos;
    }

    public void setPhaseMsgInfos(List<PhaseMsgInfosBean> phaseMsgInfos) {
        this.phaseMsgInfos = phaseMsgInfos;
    }

    public List<StandardMsgListBean> getStandardMsgList() {
        return standardMsgList;
    }

    public void setStandardMsgList(List<StandardMsgListBean> standardMsgList) {
        this.standardMsgList = standardMsgList;
    }

    /**
     * One growth phase together with its own list of operations. It is serializable so that it
     * travels with the parent standard.
     */
    public static class PhaseMsgInfosBean implements Serializable, IPickerViewData {

        private String id;
        private String phaseName;
        private List<FarmOperationBean> farmOperation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhaseName() {
            return phaseName;
        }

        public void setPhaseName(String phaseName) {
            this.phaseName = phaseName;
        }

        public List<FarmOperationBean> getFarmOperation() {
            return farmOperation;
        }

        public void setFarmOperation(List<FarmOperationBean> farmOperation) {
            this.farmOperation = farmOperation;
        }

        @Override
        public String getPickerViewText() {
            // The picker text is phaseName returned as is, so a phase without a name gives null.
            return phaseName;
        }

        /**
         * A single farm operation inside a phase, nested two levels deep, so its full name
         * includes both outer classes.
         */
        public static class FarmOperationBean implements Serializable, IPickerViewData {

            private String id;
            private String farmName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFarmName() {
                return farmName;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            @Override
            public String getPickerViewText() {
                // The picker label for an operation is its farmName, unchanged.
                return farmName;
            }
        }
    }

    /**
     * A title paired with a url string. Neither value is validated.
     */
    public static class StandardMsgListBean implements Serializable {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
