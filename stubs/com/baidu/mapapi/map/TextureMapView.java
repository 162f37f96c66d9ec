// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry here): a plain
// View holding a BaiduMap. With no map tiles it draws nothing; its content description names the
// centre and the marker count so the state is readable.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap(new Runnable() {
        @Override
        public void run() {
            describe();
        }
    });
    private boolean zoomControlsShown = true;
    private boolean resumed;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only stored: no zoom buttons are drawn, unlike the SDK's view, where false hides its zoom
     * buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    private void describe() {
        setContentDescription("map centre " + map.getCenter() + ", " + map.getOverlays().size() + " overlay(s)");
    }
}
