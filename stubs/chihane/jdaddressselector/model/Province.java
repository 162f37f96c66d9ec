// Stand-in for the jdaddressselector library (not served by any registry here): a province of the address data
// (assets/address/address.json), as the pickers' callers read it.
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Province extends BaseModel {

    public String province_code;

    public String province_name;
}
