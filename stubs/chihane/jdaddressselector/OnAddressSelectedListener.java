// Stand-in for the jdaddressselector library (not served by any registry here): the answer of the address picker.
// Levels below the last one the user could pick (no data under it) are null.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);
}
