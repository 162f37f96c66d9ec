// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here): told
// each location fix (and hot-spot messages, which the stand-in never sends).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String hotSpotMessage, int hotSpotState);
}
