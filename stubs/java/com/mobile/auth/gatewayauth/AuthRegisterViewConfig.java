// Stand-in for the Aliyun number-auth AuthRegisterViewConfig (not served): there is no auth page to add views to.
package com.mobile.auth.gatewayauth;

public class AuthRegisterViewConfig {
    public static class Builder {
        public Builder setRootViewId(int rootViewId) { return this; }
        public Builder setCustomInterface(CustomInterface customInterface) { return this; }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
