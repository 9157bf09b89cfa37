// Stand-in for the Aliyun number-auth AuthUIControlClickListener (not served).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObj);
}
