/*
 * Subclass of the AppCompat toolbar that adds no behaviour; its three constructors pass straight
 * through, so it can be created in code or inflated from layout XML.
 */
package cn.selletec.zhaodazhuang.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 标题栏（FileReadActivity 作为 ActionBar 使用）
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
