// Stand-in for the jdaddressselector library (not served by any registry here): a city of the address data
// (assets/address/address.json), with the pinyin of its name that the city list sorts and searches by.
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class City extends BaseModel {

    public String city_code;

    public String city_name;

    public String city_name_pinyin;

    public String province_code;

    public String getPinyin() {
        return city_name_pinyin;
    }
}
