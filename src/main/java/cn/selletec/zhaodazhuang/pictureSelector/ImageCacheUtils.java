/*
 * Fetches an image URL through Glide's download-only path and returns the cached file, in one call
 * style for the Glide 4 API and one for Glide 3.
 */
package cn.selletec.zhaodazhuang.pictureSelector;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // get() blocks the calling thread until the download ends; any exception is printed
            // and null is returned.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getCacheFileTo3x(Context context, String url) {
        try {
            return Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
