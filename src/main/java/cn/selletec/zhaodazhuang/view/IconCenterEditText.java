/*
 * An EditText that draws its left drawable and hint centered while it is empty and unfocused, and
 * draws them normally at the left once it gains focus. onFocusChange sets isLeft from the focus
 * only while the text is empty and Enter was not the last key, onDraw shifts the canvas when
 * isLeft is false, and onKey records Enter presses and hides the soft keyboard on them.
 */
package cn.selletec.zhaodazhuang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 居中HintText
 */
public class IconCenterEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener {
    private static final String TAG = IconCenterEditText.class.getSimpleName();
    private boolean isLeft = false;
    private boolean pressSearch = false;


    public IconCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IconCenterEditText(Context context) {
        this(context, null);
        init();
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    private void init() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // isLeft true means normal drawing; false shifts the whole content right by half the spare
        // width.
        if (isLeft) {
            super.onDraw(canvas);
        } else {
            Drawable drawableLeft;
            Drawable[] drawables = this.getCompoundDrawables();
            if (drawables != null) {
                drawableLeft = drawables[0];
            } else {
                drawableLeft = null;
            }
            float textWidth = getHint() == null ? 0F : this.getPaint().measureText(getHint().toString()); //获取文字长度，单位 px
            // With no left drawable nothing is shifted, so the hint stays at its usual place.
            if (drawableLeft != null) {
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: width 600, paddings 20 and 20, hint 100 px, drawable 40 and drawable
                // padding 10 give a body of 150 and a shift of (600 - 150 - 20 - 20) / 2 = 205 px.
                canvas.translate((this.getWidth() - bodyWidth - this.getPaddingLeft() - this.getPaddingRight()) / 2, 0);
            }
            super.onDraw(canvas);
        }
    }

    /**
     * 监听输入框状态
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange execute");
        // After Enter, focus changes leave isLeft as it was; with text present they also leave it,
        // so a filled field keeps its current alignment.
        if (!pressSearch) {
            if (TextUtils.isEmpty(getText().toString())) {
                isLeft = hasFocus;
            }
        }
    }


    /**
     * 监听键盘状态
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key event rewrites pressSearch, so any key other than Enter clears it again; both
        // the down and the up event of Enter set it.
        pressSearch = keyCode == KeyEvent.KEYCODE_ENTER;
        if (pressSearch) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
        // Returning false leaves the key to the normal EditText handling.
        return false;
    }
}
