// Stand-in for the NetEase NIM UIKit class MsgThumbImageView (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MsgThumbImageView extends ImageView {
    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shows the drawable; the mask (a rounded frame) is not drawn here.
    public void loadAsResource(int resId, int maskId) {
        setImageResource(resId);
    }
}
