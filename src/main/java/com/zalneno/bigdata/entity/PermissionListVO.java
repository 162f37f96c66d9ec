/*
 * Models one node of a permission tree, holding id, name, resNo, a check status and child nodes of
 * the same type. Because children nest without limit, any walk over the tree has to recurse or use
 * a stack.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 权限（资源）列表
 */
public class PermissionListVO implements Serializable {

    private String id;
    private String name;
    private String resNo;
    /**
     * A primitive int, so a node that is never set reads 0.
     */
    private int checkStatus;  // 1 已选
    /**
     * Null for a node until it is set; code walking the tree must handle null as well as an empty
     * list.
     */
    private List<PermissionListVO> children;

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

    public String getResNo() {
        return resNo;
    }

    public void setResNo(String resNo) {
        this.resNo = resNo;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public List<PermissionListVO> getChildren() {
        return children;
    }

    public void setChildren(List<PermissionListVO> children) {
        this.children = children;
    }
}
