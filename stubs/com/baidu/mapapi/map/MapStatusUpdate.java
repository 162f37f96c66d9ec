// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): a change of
// the map's state, here only a new centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    private final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
