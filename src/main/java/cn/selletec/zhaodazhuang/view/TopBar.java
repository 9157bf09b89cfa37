/*
 * Builds a title bar entirely in code: three TextViews added to a RelativeLayout at left, center
 * and right, each as tall as the bar's 48dp minimum height. The two side views start hidden. Each
 * becomes visible once a button setter gives it an icon or text and a click listener. Color
 * setters apply either to the whole background or to all three texts at once.
 */
package cn.selletec.zhaodazhuang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用标题栏：左右按钮（图标或文字）和居中标题
 */
public class TopBar extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp converted to pixels, for example 144 px on a 3.0-density screen. It sets both the
        // bar's minimum height and each child's height, and a quarter of it (36 px there) becomes
        // the side padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);
        // The add order fixes the child indexes: left 0, title 1, right 2. Code that reads the
        // title by index depends on this order.
        tvLeft = addText(ALIGN_PARENT_LEFT, height);
        tvTitle = addText(CENTER_IN_PARENT, height);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvRight = addText(ALIGN_PARENT_RIGHT, height);
        // GONE rather than INVISIBLE, so hidden buttons take no space.
        tvLeft.setVisibility(GONE);
        tvRight.setVisibility(GONE);
    }

    private TextView addText(int rule, int height) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(height / 4, 0, height / 4, 0);
        // WRAP_CONTENT width lets a side button grow with its text.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftButtonListener(int iconRes, View.OnClickListener listener) {
        setButton(tvLeft, iconRes, null, listener);
    }

    public void setLeftButtonListener(String text, View.OnClickListener listener) {
        setButton(tvLeft, 0, text, listener);
    }

    public void setRightButtonListener(int iconRes, View.OnClickListener listener) {
        setButton(tvRight, iconRes, null, listener);
    }

    public void setRightButtonListener(String text, View.OnClickListener listener) {
        setButton(tvRight, 0, text, listener);
    }

    private void setButton(TextView button, int iconRes, String text, View.OnClickListener listener) {
        // The icon is placed left of the text. Passing iconRes 0 removes any earlier icon, and
        // null text clears earlier text, so switching a button between icon form and text form
        // leaves nothing behind.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setText(text);
        button.setOnClickListener(listener);
        // Every setter call shows the button, and no method in this class hides it again.
        button.setVisibility(VISIBLE);
    }

    /**
     * 标题栏背景色
     */
    public void setMainColor(int color) {
        setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        tvLeft.setTextColor(color);
        tvTitle.setTextColor(color);
        tvRight.setTextColor(color);
    }

    /**
     * Returns the right TextView itself, so callers can change it beyond what the setters offer.
     */
    public View getRightView() {
        return tvRight;
    }
}
