/*
 * Supplies the image views and image loading for a banner widget and picks the load call by each
 * path's runtime type.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.selletec.zhaodazhuang.view.RadiusImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String) {
            String image = String.valueOf(path);
            // String paths bypass Picasso's memory and network caches, so a changed image at the
            // same address is fetched again. File, Integer resource and Uri paths use default
            // caching, and any other type leaves the view untouched.
            Picasso.get().load(image).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView);
        } else if (path instanceof File) {
            Picasso.get().load((File) path).into(imageView);
        } else if (path instanceof Integer) {
            Picasso.get().load((Integer) path).into(imageView);
        } else if (path instanceof Uri) {
            Picasso.get().load((Uri) path).into(imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // Each page is shown in a RadiusImageView constructed with the value 15.
        return new RadiusImageView(context, 15);
    }
}
