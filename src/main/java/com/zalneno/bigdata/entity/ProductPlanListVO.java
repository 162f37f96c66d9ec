/*
 * Holds one production plan as listed: sowing date, tree age, size and address, coded attributes
 * for plan, crop, plant and kind type, and the region as province, city and county. It also links
 * the suitable organisation, the land parcel and the production standard, whose phases each carry
 * their farm operations. The nested phase and operation beans implement IPickerViewData, so a
 * phase list and a phase's operation list can each feed a picker, labelled by phaseName and
 * farmName. The top-level phaseMsgInfo and farmOperation are set apart from the standard's lists,
 * so keeping them in step is up to the caller.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 生产计划
 */
public class ProductPlanListVO implements Serializable {

    private String id;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String seedDate;
    private String treeAge;
    /**
     * A String, so any size arithmetic must parse it first.
     */
    private String plantSize;
    private String fullAddress;
    /**
     * The type and region fields all use this file's CodeNameBean, a code plus a display name.
     */
    private CodeNameBean planType;
    private CodeNameBean cropType;
    private CodeNameBean plantType;
    private CodeNameBean kindType;
    /**
     * The plan's own region; ProductStandardBean keeps its own province, city and county apart
     * from these.
     */
    private CodeNameBean province;
    private CodeNameBean city;
    private CodeNameBean county;
    /**
     * Only id and name, like PlanOptsOrgVO, but a separate type without a picker label.
     */
    private SuitOrgBean suitOrg;
    /**
     * Links the plan to one land parcel by id, with its name for display.
     */
    private LandParcelInfoBean landParcelInfo;
    /**
     * Root of the phase and operation lists; phaseMsgInfo and farmOperation below are not derived
     * from it here.
     */
    private ProductStandardBean productStandard;
    /**
     * Typed as this file's nested PhaseMsgInfosBean, not the one in PlanProductVO.
     */
    private ProductStandardBean.PhaseMsgInfosBean phaseMsgInfo;
    /**
     * Typed as this file's lean FarmOperationBean, which holds only id and farmName.
     */
    private FarmOperationBean farmOperation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(String seedDate) {
        this.seedDate = seedDate;
    }

    public String getTreeAge() {
        return treeAge;
    }

    public void setTreeAge(String treeAge) {
        this.treeAge = treeAge;
    }

    public String getPlantSize() {
        return plantSize;
    }

    public void setPlantSize(String plantSize) {
        this.plantSize = plantSize;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public CodeNameBean getPlanType() {
        return planType;
    }

    public void setPlanType(CodeNameBean planType) {
        this.planType = planType;
    }

    public CodeNameBean getCropType() {
        return cropType;
    }

    public void setCropType(CodeNameBean cropType) {
        this.cropType = cropType;
    }

    public CodeNameBean getPlantType() {
        return plantType;
    }

    public void setPlantType(CodeNameBean plantType) {
        this.plantType = plantType;
    }

    public CodeNameBean getKindType() {
        return kindType;
    }

    public void setKindType(CodeNameBean kindType) {
        this.kindType = kindType;
    }

    public CodeNameBean getProvince() {
        return province;
    }

    public void setProvince(CodeNameBean province) {
        this.province = province;
    }

    public CodeNameBean getCity() {
        return city;
    }

    public void setCity(CodeNameBean city) {
        this.city = city;
    }

    public CodeNameBean getCounty() {
        return county;
    }

    public void setCounty(CodeNameBean county) {
        this.county = county;
    }

    public SuitOrgBean getSuitOrg() {
        return suitOrg;
    }

    public void setSuitOrg(SuitOrgBean suitOrg) {
        this.suitOrg = suitOrg;
    }

    public LandParcelInfoBean getLandParcelInfo() {
        return landParcelInfo;
    }

    public void setLandParcelInfo(LandParcelInfoBean landParcelInfo) {
        this.landParcelInfo = landParcelInfo;
    }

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
     * Separate from ProductInfoVO.CodeNameBean although the fields match, so values cannot be
     * passed from one to the other.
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

    /**
     * The organisation the plan applies to, as an id and a display name.
     */
    public static class SuitOrgBean implements Serializable {

        private String id;
        private String name;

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
    }

    public static class LandParcelInfoBean implements Serializable {

        private String id;
        private String landParcelName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLandParcelName() {
            return landParcelName;
        }

        public void setLandParcelName(String landParcelName) {
            this.landParcelName = landParcelName;
        }
    }

    /**
     * Adds a region to the phase list, unlike PlanProductVO's standard bean, which has only id and
     * phases.
     */
    public static class ProductStandardBean implements Serializable {

        private String id;
        /**
         * The standard's own region, kept apart from the plan's province, city and county fields.
         */
        private CodeNameBean province;
        private CodeNameBean city;
        private CodeNameBean county;
        /**
         * Phases in the order set; each one's operation list can be the next picker column.
         */
        private List<PhaseMsgInfosBean> phaseMsgInfos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CodeNameBean getProvince() {
            return province;
        }

        public void setProvince(CodeNameBean province) {
            this.province = province;
        }

        public CodeNameBean getCity() {
            return city;
        }

        public void setCity(CodeNameBean city) {
            this.city = city;
        }

        public CodeNameBean getCounty() {
            return county;
        }

        public void setCounty(CodeNameBean county) {
            this.county = county;
        }

        public List<PhaseMsgInfosBean> getPhaseMsgInfos() {
            return phaseMsgInfos;
        }

        public void setPhaseMsgInfos(List<PhaseMsgInfosBean> phaseMsgInfos) {
            this.phaseMsgInfos = phaseMsgInfos;
        }

        /**
         * One phase holding only id, name and its operations; it has none of PlanProductVO's
         * picture, start time or selection fields.
         */
        public static class PhaseMsgInfosBean implements Serializable, IPickerViewData {

            private String id;
            private String phaseName;
            /**
             * Elements are this file's FarmOperationBean, so each can serve as a picker item.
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

            public List<FarmOperationBean> getFarmOperation() {
                return farmOperation;
            }

            public void setFarmOperation(List<FarmOperationBean> farmOperation) {
                this.farmOperation = farmOperation;
            }

            /**
             * Shows phaseName unchecked, so a phase without a name gives a null label.
             */
            @Override
            public String getPickerViewText() {
                return phaseName;
            }
        }
    }

    /**
     * An operation reduced to id and farmName, enough to pick one and send back its id.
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

        /**
         * Label is farmName as it stands; a null name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return farmName;
        }
    }
}
