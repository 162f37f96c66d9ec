/*
 * Row actions keyed by position; the implementer looks up the row itself.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 活动/共享农场行回调: manage, edit and cancel of the row at a position.
 */
public interface ICallBackActivity {

    void manage(int pos);

    void edit(int pos);

    void cancel(int pos);
}
