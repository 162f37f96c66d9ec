// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): the map
// model behind a TextureMapView. No tiles are loaded; it keeps the overlays added, the centre
// set and the zoom limits, which the view and tests can read.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private final Runnable onChange;
    private LatLng center;
    private float maxZoomLevel = 21f;
    private float minZoomLevel = 4f;

    BaiduMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoomLevel = max;
        minZoomLevel = min;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        onChange.run();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.getTarget() != null) {
            center = update.getTarget();
            onChange.run();
        }
    }

    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public LatLng getCenter() {
        return center;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }
}
