/*
 * Stores the current location as five separate strings (full address, province, city, district and
 * street) in the "Location" preference store through SharedPreferencesUtil. Each part has its own
 * setter and getter and nothing ties the parts together, so updating only some of them leaves the
 * rest from an earlier location; every getter defaults to an empty string.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

public class LocationXML {

    /**
     * Store name for all five keys; ExpertInfoXML also uses an "address" key, but in its own
     * store, so the two addresses do not collide.
     */
    public static final String XML_NAME_LOCATION = "Location";

    // 地址信息
    private static final String ADDRESS = "address";
    private static final String PROVINCE = "province";
    private static final String CITY = "city";
    private static final String DISTRICT = "district";
    private static final String STREET = "street";

    /**
     * Shared fallback for every getter, so an unset part reads as an empty string.
     */
    private static final String USER_DEFAULT_VALUE = "";

    /**
     * 地址信息
     *
     * address
     * province
     * city
     * district
     * street
     */
    public static void setLocationAddress(Context context, String address){
        // Full address is kept apart from its parts and is not rebuilt from them, so it changes
        // only when this setter runs.
        SharedPreferencesUtil.setValue(context, XML_NAME_LOCATION, ADDRESS, address);
    }

    public static String getLocationAddress(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_LOCATION, ADDRESS, USER_DEFAULT_VALUE);
    }

    public static void setProvince(Context context, String province){
        SharedPreferencesUtil.setValue(context, XML_NAME_LOCATION, PROVINCE, province);
    }

    public static String getProvince(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_LOCATION, PROVINCE, USER_DEFAULT_VALUE);
    }

    public static void setCity(Context context, String city){
        SharedPreferencesUtil.setValue(context, XML_NAME_LOCATION, CITY, city);
    }

    public static String getCity(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_LOCATION, CITY, USER_DEFAULT_VALUE);
    }

    public static void setDistrict(Context context, String district){
        SharedPreferencesUtil.setValue(context, XML_NAME_LOCATION, DISTRICT, district);
    }

    public static String getDistrict(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_LOCATION, DISTRICT, USER_DEFAULT_VALUE);
    }

    public static void setStreet(Context context, String street){
        SharedPreferencesUtil.setValue(context, XML_NAME_LOCATION, STREET, street);
    }

    public static String getStreet(Context context){
        return SharedPreferencesUtil.getValue(context, XML_NAME_LOCATION, STREET, USER_DEFAULT_VALUE);
    }
}
