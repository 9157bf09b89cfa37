// Stand-in for the Baidu map SDK's BitmapDescriptor (not served).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
