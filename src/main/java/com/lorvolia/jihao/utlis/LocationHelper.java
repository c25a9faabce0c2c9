/*
 * Wraps one Baidu LocationClient in a process-wide singleton that forwards each location fix to
 * whichever receiver was passed last. init must run once before getInstance returns anything but
 * null. getLocation sets the receiver and starts the client, which keeps delivering fixes every
 * 3000 ms until stopLocation is called. refreshLocation stops the client again after the first
 * fix.
 */
package com.lorvolia.jihao.utlis;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.ALog;

/**
 * Des: 定位抽离到此
 */

public class LocationHelper {
    /**
     * Null until init runs; later init calls keep the first instance and its context.
     */
    private static LocationHelper instance;
    private MyLocationListener myLocationListener;
    private LocationClient mLocationClient = null;
    private Context appContext;


    private LocationHelper(Context appContext) {
        this.appContext = appContext;
        mLocationClient = new LocationClient(appContext);
        myLocationListener = new MyLocationListener();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come back in Baidu's bd09ll latitude/longitude system.
        option.setCoorType("bd09ll");
        // A nonzero span asks for repeated fixes rather than a single one.
        option.setScanSpan(3000);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
    }

    public static void init(Context appContext) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(appContext);
                }
            }
        }
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    public void getLocation(LocationReceive locationReceive) {
        // Replaces any earlier receiver, so only the newest caller receives fixes.
        myLocationListener.setLocationReceive(locationReceive);
        mLocationClient.start();
    }

    public void stopLocation() {
        mLocationClient.stop();
    }


    public static class MyLocationListener extends BDAbstractLocationListener {
        LocationReceive locationReceive;

        public void setLocationReceive(LocationReceive locationReceive) {
            this.locationReceive = locationReceive;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix is logged, even when no receiver is set.
            ALog.e(location.getLatitude() + " " + location.getLongitude());
            if (locationReceive != null) {
                locationReceive.onReceiveLocation(location);
            }
        }
    }

    /**
     * Throws NullPointerException if init has not run.
     */
    public static void refreshLocation() {
        LocationHelper.getInstance().getLocation(new LocationReceive() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // This receiver only stops the client; the listener's log line is the only use of
                // the fix.
                LocationHelper.getInstance().stopLocation();
            }
        });
    }



    public interface LocationReceive {
        void onReceiveLocation(BDLocation bdLocation);
    }

}
