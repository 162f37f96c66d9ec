// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here): a
// location listener that only has to handle fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);

    @Override
    public void onConnectHotSpotMessage(String hotSpotMessage, int hotSpotState) {
    }
}
