/*
 * Generic callback for feedback items: accept, change, or show a file by URL.
 */
package cn.selletec.zhaodazhuang.commom;

import android.view.View;

public interface OnFeedBackItemViewClick<T> {
    void onFeedbackOk(View view, T Tdata);

    void onFeedbackChange(View view, T Tdata);

    void onShowFile(String url);
}
