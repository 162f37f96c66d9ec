// Stand-in for the jdaddressselector library's package (not served by any registry here): the model of a recently
// picked city, as the generated LatelyCity_Table in the tree and base.CitySelectManager use it.
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class LatelyCity extends BaseModel {

    public long id;

    public String city_code;

    public String city_name;

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }
}
