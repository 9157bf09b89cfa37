/*
 * Gives the picture selector a local file path for an image URL by delegating to ImageCacheUtils,
 * through one lazily created instance.
 */
package cn.selletec.zhaodazhuang.pictureSelector;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;
    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        // A failed download yields null, which becomes an empty string rather than a null path.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }

    private static final int GLIDE_VERSION = 4;

    private GlideCacheEngine() {

    }


    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }

        }
        return instance;
    }
}
