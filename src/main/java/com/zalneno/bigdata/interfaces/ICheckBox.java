/*
 * Reports one checkbox change: its new state, a type and an index.
 */
package com.zalneno.bigdata.interfaces;

/**
 * 城市选择勾选回调 (ShareCity1Adapter -> ShareSelectCityActivity).
 */
public interface ICheckBox {

    void checked(boolean isChecked, int type, int index);
}
