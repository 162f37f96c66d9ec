/*
 * Holds one farm list entry: string identifiers and timestamps, a group of values typed as Object,
 * an estate number, a type name, an owning user account id, a persistence flag and an entity id.
 * All accessors store and return values unchanged. Several fields are typed as Object, so this
 * class fixes nothing about their runtime type. Whatever the producer placed there comes back out,
 * and callers must check the type before casting.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing fields alters the computed one and breaks reading
 * of earlier serialized data.
 */
public class MyFarmListVO implements Serializable {
    private String id;
    private String createAt;
    /**
     * Typed as Object, so a cast to the wrong type throws ClassCastException; use instanceof or
     * treat it as possibly null. For Java serialization, whatever object sits here must itself be
     * Serializable or writeObject fails.
     */
    private Object createTime;
    private String updateAt;
    private Object  updateTime;
    private Object status;
    private Object sort;
    private Object version;
    private Object oneStageCode;
    private Object twoStageCode;
    private Object threeStageCode;
    private String estateNumber;
    private String typeName;
    private String useraccId;
    /**
     * A primitive boolean that defaults to false. Its getter is isPersistent, which bean
     * introspection maps to the property persistent.
     */
    private boolean persistent;
    private String entityId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public Object getOneStageCode() {
        return oneStageCode;
    }

    public void setOneStageCode(Object oneStageCode) {
        this.oneStageCode = oneStageCode;
    }

    public Object getTwoStageCode() {
        return twoStageCode;
    }

    public void setTwoStageCode(Object twoStageCode) {
        this.twoStageCode = twoStageCode;
    }

    public Object getThreeStageCode() {
        return threeStageCode;
    }

    public void setThreeStageCode(Object threeStageCode) {
        this.threeStageCode = threeStageCode;
    }

    public String getEstateNumber() {
        return estateNumber;
    }

    public void setEstateNumber(String estateNumber) {
        this.estateNumber = estateNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUseraccId() {
        return useraccId;
    }

    public void setUseraccId(String useraccId) {
        this.useraccId = useraccId;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
