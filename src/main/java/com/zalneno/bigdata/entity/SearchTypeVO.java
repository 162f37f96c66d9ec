/*
 * Root of a filter tree for research fields. It holds only a list of second-level fields, each
 * second-level field holds a list of third-level fields, and each third-level field holds a list
 * of research directions. Every level below the root is a code/name pair plus its child list, so a
 * selection is resolved by walking down one level at a time, and the deepest level has no
 * children. All types are serializable. The lists stay null until set, so code that walks the tree
 * has to check each level before iterating.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 研究领域（筛选，一级）
 */
public class SearchTypeVO implements Serializable {

    /**
     * The root has no code or name of its own, only this list.
     */
    private List<ResearchFieldTwoStagesBean> researchFieldTwoStages;

    public List<ResearchFieldTwoStagesBean> getResearchFieldTwoStages() {
        return researchFieldTwoStages;
    }

    public void setResearchFieldTwoStages(List<ResearchFieldTwoStagesBean> researchFieldTwoStages) {
        this.researchFieldTwoStages = researchFieldTwoStages;
    }

    public static class ResearchFieldTwoStagesBean implements Serializable {

        private String code;
        private String name;
        /**
         * The children are declared inside this class, so a reference to their type is qualified
         * by it.
         */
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

        /**
         * Third level: a code and name plus the list of directions beneath it.
         */
        public static class ResearchFieldThreeStageVosBean implements Serializable {

            private String code;
            private String name;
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

            /**
             * Leaf level, holding only a code and a name with no further list.
             */
            public static class ResearchDirectionVosBean implements Serializable {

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
    }
}
