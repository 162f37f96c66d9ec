/*
 * Pairs a user-facing label with its address and hands the label to pickerview as the item text.
 */
package com.zalneno.bigdata.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

public class URLVO implements IPickerViewData {
    String  urlName ; //显示给用户的名字
    String urladdress; //实际地址
    public String getUrlName() {
        return urlName;
    }
    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
    public String getUrladdress() {
        return urladdress;
    }
    public void setUrladdress(String urladdress) {
        this.urladdress = urladdress;
    }
    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance is built
     * with both values supplied.
     */
    public URLVO(String urlName, String urladdress) {
        this.urlName = urlName;
        this.urladdress = urladdress;
    }

    @Override
    public String getPickerViewText() {
        return urlName;
    }
}
