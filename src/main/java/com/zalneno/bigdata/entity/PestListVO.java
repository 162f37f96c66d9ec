/*
 * Holds one disease or pest list entry: an id, a name and a type code, each stored and returned
 * unchanged by plain accessors.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

public class PestListVO implements Serializable{
    private String id;
    private String diseasePestName;//病虫害
    /**
     * Nothing restricts it to the two codes noted; any string, including null, is accepted.
     */
    private String typeCode;//A01：病；B01：虫

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiseasePestName() {
        return diseasePestName;
    }

    public void setDiseasePestName(String diseasePestName) {
        this.diseasePestName = diseasePestName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
