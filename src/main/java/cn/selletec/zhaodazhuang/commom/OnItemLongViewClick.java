/*
 * Callback for a long click on a view, with its typed item.
 */
package cn.selletec.zhaodazhuang.commom;

import android.view.View;

public interface OnItemLongViewClick<T> {
    void onLongViewClick(View view, T Tdata);
}
