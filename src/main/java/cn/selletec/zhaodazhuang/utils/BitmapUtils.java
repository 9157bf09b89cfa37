package cn.selletec.zhaodazhuang.utils;

import android.graphics.Bitmap;

/**
 * 图片缩放（分享缩略图）
 */
public class BitmapUtils {

    /**
     * Scales src to dstWidth x dstHeight; a quality above 1 smooths the result (bilinear filter).
     */
    public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight, int quality) {
        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, quality > 1);
    }
}
