/*
 * Carries one production plan for the farm record page: its production standard, the current
 * phenological phase and the current farm operation. The standard holds an ordered list of phases,
 * each phase holds its own list of operations, and each operation may hold a list of images. The
 * top-level phaseMsgInfo and farmOperation are separate references beside that tree, so keeping
 * them in step with an entry of the lists is up to the caller. Every level is Serializable, so the
 * whole graph can be serialised together.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 生产计划（农事记录页面用）
 */
public class PlanProductVO implements Serializable {

    /**
     * Root of the phase and operation tree; phaseMsgInfo and farmOperation below are set on their
     * own and are not derived from it here.
     */
    private ProductStandardBean productStandard;
    private ProductStandardBean.PhaseMsgInfosBean phaseMsgInfo;  // 当前物候期
    private FarmOperationBean farmOperation;  // 当前农事操作

    public ProductStandardBean getProductStandard() {
        return productStandard;
    }

    public void setProductStandard(ProductStandardBean productStandard) {
        this.productStandard = productStandard;
    }

    public ProductStandardBean.PhaseMsgInfosBean getPhaseMsgInfo() {
        return phaseMsgInfo;
    }

    public void setPhaseMsgInfo(ProductStandardBean.PhaseMsgInfosBean phaseMsgInfo) {
        this.phaseMsgInfo = phaseMsgInfo;
    }

    public FarmOperationBean getFarmOperation() {
        return farmOperation;
    }

    public void setFarmOperation(FarmOperationBean farmOperation) {
        this.farmOperation = farmOperation;
    }

    /**
     * Only an id and the phase list are kept; this is a separate class from
     * ProductPlanListVO.ProductStandardBean, which also carries the province, city and county.
     */
    public static class ProductStandardBean implements Serializable {

        private String id;
        /**
         * Kept in the order it was set; nothing here sorts it or checks for null or empty.
         */
        private List<PhaseMsgInfosBean> phaseMsgInfos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<PhaseMsgInfosBean> getPhaseMsgInfos() {
            return phaseMsgInfos;
        }

        public void setPhaseMsgInfos(List<PhaseMsgInfosBean> phaseMsgInfos) {
            this.phaseMsgInfos = phaseMsgInfos;
        }

        /**
         * One phase of the standard, with its name, picture, start time, a selection flag and the
         * operations that belong to it.
         */
        public static class PhaseMsgInfosBean implements Serializable {

            private String id;
            private String phaseName;
            private String phasePic;
            /**
             * Kept as raw text; nothing in this class parses it or checks its format.
             */
            private String startTime;
            /**
             * Defaults to false, so a phase counts as unselected until setChecked(true) is called.
             */
            private boolean checked;
            /**
             * Elements are this file's FarmOperationBean, the same type held by the top-level
             * farmOperation field.
             */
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

            public String getPhasePic() {
                return phasePic;
            }

            public void setPhasePic(String phasePic) {
                this.phasePic = phasePic;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<FarmOperationBean> getFarmOperation() {
                return farmOperation;
            }

            public void setFarmOperation(List<FarmOperationBean> farmOperation) {
                this.farmOperation = farmOperation;
            }
        }
    }

    /**
     * One farm operation with its date, instructions, video, owning plan, standard and phase ids,
     * display flags and images; it differs from ProductPlanListVO.FarmOperationBean, which has
     * only id and farmName.
     */
    public static class FarmOperationBean implements Serializable {

        private String id;
        private String farmName;
        private String farmDate;
        private String operInstr;  // 操作说明
        private String vidAddress;  // 视频地址
        private String planId;
        private String productStandardId;
        /**
         * Like phaseName below, this is stored on the operation itself and is not looked up from
         * the enclosing phase.
         */
        private String phId;
        private String phaseName;
        /**
         * The getter is isIsOperation and the setter is setOperation, so callers must use these
         * exact names, which do not form a matching pair.
         */
        private boolean isOperation;
        /**
         * Primitive boolean, so it reads false until setCurOper(true) is called.
         */
        private boolean curOper;  // 当前农事
        /**
         * A boolean despite its name; it defaults to false.
         */
        private boolean dotColor;
        /**
         * Primitive int, so an operation whose value was never set reads 0.
         */
        private int line;
        /**
         * May be null or empty when the operation has no pictures; each element carries only one
         * image string.
         */
        private List<FarmOperationPicImageListBean> farmOperationPicImageList;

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

        public String getFarmDate() {
            return farmDate;
        }

        public void setFarmDate(String farmDate) {
            this.farmDate = farmDate;
        }

        public String getOperInstr() {
            return operInstr;
        }

        public void setOperInstr(String operInstr) {
            this.operInstr = operInstr;
        }

        public String getVidAddress() {
            return vidAddress;
        }

        public void setVidAddress(String vidAddress) {
            this.vidAddress = vidAddress;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getProductStandardId() {
            return productStandardId;
        }

        public void setProductStandardId(String productStandardId) {
            this.productStandardId = productStandardId;
        }

        public String getPhId() {
            return phId;
        }

        public void setPhId(String phId) {
            this.phId = phId;
        }

        public String getPhaseName() {
            return phaseName;
        }

        public void setPhaseName(String phaseName) {
            this.phaseName = phaseName;
        }

        public boolean isIsOperation() {
            return isOperation;
        }

        public void setOperation(boolean isOperation) {
            this.isOperation = isOperation;
        }

        public boolean isCurOper() {
            return curOper;
        }

        public void setCurOper(boolean curOper) {
            this.curOper = curOper;
        }

        public boolean isDotColor() {
            return dotColor;
        }

        public void setDotColor(boolean dotColor) {
            this.dotColor = dotColor;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public List<FarmOperationPicImageListBean> getFarmOperationPicImageList() {
            return farmOperationPicImageList;
        }

        public void setFarmOperationPicImageList(List<FarmOperationPicImageListBean> farmOperationPicImageList) {
            this.farmOperationPicImageList = farmOperationPicImageList;
        }

        /**
         * Wraps a single image value; it is kept as text and never parsed here.
         */
        public static class FarmOperationPicImageListBean implements Serializable {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
