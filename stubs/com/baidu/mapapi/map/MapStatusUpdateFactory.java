// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): makes the
// state change that moves the map's centre to a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng);
    }
}
