/*
 * Wraps one Baidu LocationClient. The constructor creates the client with the default option.
 * Callers register a BDLocationListener, can replace the option, and then call start() and stop().
 * The option set last is kept in DIYoption, and the lazily built default stays in mOption. start()
 * and stop() share objLock with the constructor, so they do not interleave with one another.
 */
package com.zalneno.bigdata.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: one LocationClient shared by the app (BaseApplication.locationService); screens add
 * their listener, choose an option, then start and stop it.
 */
public class LocationService {

    /**
     * Guards the client's creation and its start/stop transitions; the listener and option methods
     * do not take it.
     */
    private final Object objLock = new Object();
    private LocationClient client;
    private LocationClientOption mOption;
    private LocationClientOption DIYoption;

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /**
     * Returns false for a null listener and registers nothing; otherwise the listener gets every
     * fix of this shared client.
     */
    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * A running client is stopped before the new option is applied and is not restarted here, so
     * the caller must call start() again. A null option is rejected with false.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        DIYoption = option;
        client.setLocOption(option);
        return true;
    }

    /**
     * 自定义的定位参数 (set by setLocationOption), else the default one.
     */
    public LocationClientOption getOption() {
        if (DIYoption == null) {
            // Builds a copy of the default, so changing the returned option leaves mOption
            // unchanged. To take effect, it must still be passed to setLocationOption.
            DIYoption = new LocationClientOption(getDefaultLocationClientOption());
        }
        return DIYoption;
    }

    /**
     * 默认定位参数: high accuracy, bd09ll, one fix, with address.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built only on the first call; later calls return the same instance, which the
        // constructor has already handed to the client.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            // A span of 0 asks for a single fix per start() instead of periodic updates.
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setOpenGps(true);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(false);
        }
        return mOption;
    }

    // 开始定位; a client that is already running is restarted so that this request gets a fix
    public void start() {
        synchronized (objLock) {
            if (client != null) {
                if (client.isStarted()) {
                    client.stop();
                }
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            // Does nothing when the client is not running.
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
