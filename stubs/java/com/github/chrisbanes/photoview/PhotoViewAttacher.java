// Stand-in for PhotoView's PhotoViewAttacher (not served): with no zoom matrix there is nothing to recompute.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    public PhotoViewAttacher(ImageView imageView) { }
    public void update() { }
}
