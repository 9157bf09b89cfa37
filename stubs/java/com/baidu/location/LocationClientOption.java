// Stand-in for the Baidu location SDK's LocationClientOption (not served): options are taken and have no effect on the one-fix stand-in.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) { }
    public void setCoorType(String coorType) { }
    public void setScanSpan(int scanSpan) { }
    public void setLocationMode(LocationMode mode) { }
    public void setIsNeedLocationPoiList(boolean need) { }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
