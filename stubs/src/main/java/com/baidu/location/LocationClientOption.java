// Stand-in for Baidu's LocationClientOption (com.baidu.location): how often to locate and whether the address
// is wanted. GPS, coordinate type, POI list and description change nothing in the stand-in (it has no device).
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }
}
