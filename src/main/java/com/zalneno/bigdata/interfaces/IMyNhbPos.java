/*
 * Two row actions, delete and edit, each given the row's position.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 行编辑/删除回调.
 */
public interface IMyNhbPos {

    void del(int pos);

    void edit(int pos);
}
