// Stand-in for the NetEase NIM UIKit class ImageUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.media;

import android.graphics.BitmapFactory;

import com.netease.nim.uikit.api.NimUIKit;

public class ImageUtil {
    // Size of a drawable id scaled so its longer side is maxLength, as this app's one caller asks (resizeToDefault);
    // a square of maxLength when the drawable has no bitmap size.
    public static int[] getBoundWithLength(int maxLength, Object imageObject, boolean resizeToDefault) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(NimUIKit.getContext().getResources(), (Integer) imageObject, o);
        int w = o.outWidth;
        int h = o.outHeight;
        if (w <= 0 || h <= 0) {
            return new int[]{maxLength, maxLength};
        }
        int longer = Math.max(w, h);
        return new int[]{w * maxLength / longer, h * maxLength / longer};
    }
}
