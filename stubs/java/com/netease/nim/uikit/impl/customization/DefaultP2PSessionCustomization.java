// Stand-in for the NetEase NIM UIKit class DefaultP2PSessionCustomization (not served): written from this app's callers.
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class DefaultP2PSessionCustomization extends SessionCustomization {
}
