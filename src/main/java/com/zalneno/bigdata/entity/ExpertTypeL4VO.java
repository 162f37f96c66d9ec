/*
 * Models a consultation class tree four levels deep for pickers: top class, second stages, third
 * stages and research directions, each level nested inside the one above. Every level implements
 * IPickerViewData with its name as the shown text, so each list can go straight into a picker
 * wheel. Unlike ExpertClassificationVO, where directions sit beside third stages, here directions
 * belong to a third stage, so the selected third stage decides which directions exist. All levels
 * are Serializable, so the whole tree serializes with the top object.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询分类 (a consultation class in four levels).
 */
public class ExpertTypeL4VO implements Serializable, IPickerViewData {

    private String code;
    private String name;
    /**
     * The getter returns this same list reference; it is null when no second stages were set.
     */
    private List<ResearchFieldTwoStagesBean> researchFieldTwoStages;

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

    public List<ResearchFieldTwoStagesBean> getResearchFieldTwoStages() {
        return researchFieldTwoStages;
    }

    public void setResearchFieldTwoStages(List<ResearchFieldTwoStagesBean> researchFieldTwoStages) {
        this.researchFieldTwoStages = researchFieldTwoStages;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The second level. It has no unitName, unlike ExpertClassificationVO's second stage, and
     * holds only third stages below it.
     */
    public static class ResearchFieldTwoStagesBean implements Serializable, IPickerViewData {

        private String code;
        private String name;
        private List<ResearchFieldThreeStageVosBean> researchFieldThreeStageVos;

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

        public List<ResearchFieldThreeStageVosBean> getResearchFieldThreeStageVos() {
            return researchFieldThreeStageVos;
        }

        public void setResearchFieldThreeStageVos(List<ResearchFieldThreeStageVosBean> researchFieldThreeStageVos) {
            this.researchFieldThreeStageVos = researchFieldThreeStageVos;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * The third level, which owns the research directions for that stage.
         */
        public static class ResearchFieldThreeStageVosBean implements Serializable, IPickerViewData {

            private String code;
            private String name;
            /**
             * Directions hang here rather than on the second stage. With two second stages of two
             * third stages each, there are four separate direction lists.
             */
            private List<ResearchDirectionVosBean> researchDirectionVos;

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

            public List<ResearchDirectionVosBean> getResearchDirectionVos() {
                return researchDirectionVos;
            }

            public void setResearchDirectionVos(List<ResearchDirectionVosBean> researchDirectionVos) {
                this.researchDirectionVos = researchDirectionVos;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * The fourth and last level: code and name, with no children.
             */
            public static class ResearchDirectionVosBean implements Serializable, IPickerViewData {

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

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
