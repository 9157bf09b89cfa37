// Stand-in for the Aliyun number-auth CustomInterface (not served).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
