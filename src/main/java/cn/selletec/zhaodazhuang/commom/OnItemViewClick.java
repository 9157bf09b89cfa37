/*
 * Callback for a click on a view, with its typed item.
 */
package cn.selletec.zhaodazhuang.commom;

import android.view.View;

public interface OnItemViewClick<T> {
    void onItem(View view, T Tdata);
}
