// Stand-in for the NetEase NIM UIKit class ImageUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.media;

import android.graphics.BitmapFactory;

import com.netease.nim.uikit.api.NimUIKit;

public class ImageUtil {
    // Size of a drawable id or image path scaled so its longer side is maxLength (only shrunk unless resizeToDefault).
    public static int[] getBoundWithLength(int maxLength, Object imageObject, boolean resizeToDefault) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (imageObject instanceof Integer) {
            BitmapFactory.decodeResource(NimUIKit.getContext().getResources(), (Integer) imageObject, o);
        } else if (imageObject instanceof String) {
            BitmapFactory.decodeFile((String) imageObject, o);
        }
        int w = o.outWidth;
        int h = o.outHeight;
        if (w <= 0 || h <= 0) {
            return new int[]{maxLength, maxLength};
        }
        int longer = Math.max(w, h);
        if (resizeToDefault || longer > maxLength) {
            w = w * maxLength / longer;
            h = h * maxLength / longer;
        }
        return new int[]{w, h};
    }
}
