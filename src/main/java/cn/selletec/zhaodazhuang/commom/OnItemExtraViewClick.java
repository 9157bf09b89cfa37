/*
 * Callback for a view click that passes an item and an extra value.
 */
package cn.selletec.zhaodazhuang.commom;

import android.view.View;

public interface OnItemExtraViewClick<T,E> {
    void onViewClick(View view, T Tdata,E extra);
}
