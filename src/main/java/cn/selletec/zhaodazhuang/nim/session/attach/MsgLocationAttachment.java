/*
 * Carries a location message under type code 2 as an address plus latitude and longitude.
 * parseData reads the three values and packData writes them back under the same three keys, so a
 * packed attachment can be parsed into an equal one.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class MsgLocationAttachment extends ZdzAttachment implements Serializable {

	private static final long serialVersionUID = -1112249110201252393L;

	/**
	 * Both parseData and packData use these key strings, so renaming one means earlier messages no
	 * longer parse.
	 */
	static final String key_data_address = "key_data_address";
	static final String key_data_lat = "key_data_lat";
	static final String key_data_lng = "key_data_lng";
	
	private String address;
	private double lat;
	private double lng;

	public MsgLocationAttachment(String address, double lat, double lng) {
		super(2);
		this.address = address;
		this.lat = lat;
		this.lng = lng;
	}

	/**
	 * Fields keep their defaults (null address, 0.0 coordinates) until parseData or the setters
	 * fill them.
	 */
	public MsgLocationAttachment() {
		super(2);
	}
	
	@Override
	protected void parseData(JSONObject data) {
		// getDoubleValue gives 0 for a missing key; if an exception is thrown partway, the fields
		// read after that point keep their old values.
		try {
			address = data.getString(key_data_address);
	        lat = data.getDoubleValue(key_data_lat);
	        lng = data.getDoubleValue(key_data_lng);
		} catch (Exception e) {
		}
	}

	@Override
	protected JSONObject packData() {
		JSONObject data = new JSONObject();
		data.put(key_data_address, address);
		data.put(key_data_lat, lat);
		data.put(key_data_lng, lng);
		return data;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
