// Stand-in for the jdaddressselector library (not served by any registry here): a county / district of the
// address data (assets/address/address.json).
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class County extends BaseModel {

    public String county_code;

    public String county_name;

    public String city_code;
}
