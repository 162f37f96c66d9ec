// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): a marker
// image, kept as the drawable resource id it came from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Frees the image; the stand-in only marks it.
     */
    public void recycle() {
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
