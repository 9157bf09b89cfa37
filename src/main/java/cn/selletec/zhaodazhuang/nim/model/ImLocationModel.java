/*
 * Value holder for a point picked on the map. Latitude, longitude and address text are set once in
 * the constructor and only read after that.
 */
package cn.selletec.zhaodazhuang.nim.model;

/**
 * 地图选点的位置信息
 */
public class ImLocationModel {
    private double lat;
    private double lng;
    private String address;

    /**
     * Arguments go lat first, then lng; NimDemoLocationProvider reverses them when it reports the
     * point.
     */
    public ImLocationModel(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
