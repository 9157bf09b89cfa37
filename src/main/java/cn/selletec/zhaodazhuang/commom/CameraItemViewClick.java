/*
 * Callbacks for a camera item view: add an image, or show one by source.
 */
package cn.selletec.zhaodazhuang.commom;

import android.view.View;

public interface CameraItemViewClick {
    void addImage(View view);

    void showImage(View view,String src);
}
