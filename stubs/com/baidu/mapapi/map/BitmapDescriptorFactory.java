// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): makes a
// marker image from a drawable resource id (nothing is decoded until something draws it).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
