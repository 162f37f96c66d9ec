// Stand-in for the jdaddressselector library (not served by any registry here): a street / town of the address
// data (assets/address/address.json).
package chihane.jdaddressselector.model;

public class Street {

    public String street_code;

    public String street_name;

    public String county_code;
}
