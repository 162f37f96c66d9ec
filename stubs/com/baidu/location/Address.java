// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here): the
// street address of a fix.
package com.baidu.location;

public class Address {

    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String address;

    Address(String province, String city, String district, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        StringBuilder full = new StringBuilder();
        for (String part : new String[]{province, city, district, street}) {
            if (part != null) {
                full.append(part);
            }
        }
        this.address = full.length() > 0 ? full.toString() : null;
    }
}
