// Stand-in for Baidu's LocationClient (com.baidu.location): no location device here, so each fix is the stub
// position below (static fields, defaults from System properties "stub.location.*"). start() delivers one fix to
// the listeners on the main thread, then one every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static double stubLatitude = Double.parseDouble(System.getProperty("stub.location.latitude", "23.135"));
    public static double stubLongitude = Double.parseDouble(System.getProperty("stub.location.longitude", "113.327"));
    public static String stubProvince = System.getProperty("stub.location.province", "广东省");
    public static String stubCity = System.getProperty("stub.location.city", "广州市");
    public static String stubDistrict = System.getProperty("stub.location.district", "天河区");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            boolean address = option.needAddress;
            BDLocation location = new BDLocation(stubLatitude, stubLongitude,
                    address ? stubProvince : null, address ? stubCity : null, address ? stubDistrict : null);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
            else started = false;
        }
    };

    /**
     * The context is neither kept nor used here, whereas Baidu's client uses it to reach its
     * location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }
}
