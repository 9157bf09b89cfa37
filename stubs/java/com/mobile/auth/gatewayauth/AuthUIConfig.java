// Stand-in for the Aliyun number-auth AuthUIConfig (not served): there is no auth page to style.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public static class Builder {
        /**
         * These setters store nothing and create() returns an empty config, unlike the Aliyun SDK,
         * where they style the login page.
         */
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
