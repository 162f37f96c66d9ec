// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here). No
// GPS, cell or network lookup: each start() delivers one fix, on the main thread, to the
// listeners registered at that moment, unless stop() comes first. The fix is built from settable
// values (setFixedLocation, for tests); by default it is a plain example: a network fix at
// 34.2235, 108.9480, 陕西省 西安市 雁塔区 长安南路.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static int sLocType;
    private static double sLatitude;
    private static double sLongitude;
    private static String sProvince;
    private static String sCity;
    private static String sDistrict;
    private static String sStreet;

    static {
        resetFixedLocation();
    }

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    /** Raised by every start and stop, so a fix posted before a stop is dropped. */
    private int generation;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? new LocationClientOption(option) : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return new LocationClientOption(option);
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /**
     * Each call delivers one fix even when the option's scan span is 1000 ms or more, whereas the
     * Baidu client then keeps locating at that interval until stop().
     */
    public void start() {
        final int startedGeneration;
        final List<BDLocationListener> targets;
        synchronized (this) {
            started = true;
            startedGeneration = ++generation;
        }
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        final BDLocation location = buildLocation(option.isNeedAddress());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (LocationClient.this) {
                    if (!started || generation != startedGeneration) {
                        return;
                    }
                }
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public synchronized void stop() {
        started = false;
        generation++;
    }

    private static synchronized BDLocation buildLocation(boolean withAddress) {
        Address address = withAddress ? new Address(sProvince, sCity, sDistrict, sStreet)
                : new Address(null, null, null, null);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return new BDLocation(sLocType, sLatitude, sLongitude, address, time);
    }

    // Test hooks of the stand-in (the real SDK has no such methods).

    /**
     * The fix that following start() calls deliver; locType is one of the BDLocation.Type...
     * codes (e.g. TypeNetWorkException to act as a failed lookup).
     */
    public static synchronized void setFixedLocation(int locType, double latitude, double longitude,
                                                     String province, String city, String district, String street) {
        sLocType = locType;
        sLatitude = latitude;
        sLongitude = longitude;
        sProvince = province;
        sCity = city;
        sDistrict = district;
        sStreet = street;
    }

    /**
     * Back to the default example fix.
     */
    public static void resetFixedLocation() {
        setFixedLocation(BDLocation.TypeNetWorkLocation, 34.2235, 108.9480, "陕西省", "西安市", "雁塔区", "长安南路");
    }
}
