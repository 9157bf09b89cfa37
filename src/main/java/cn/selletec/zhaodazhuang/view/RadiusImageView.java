/*
 * Draws an image view clipped to a rounded rectangle. The constructors convert the radius from dp
 * to pixels once. onDraw rebuilds the clip path from the current width and height on every draw,
 * so size changes need no extra handling.
 */
package cn.selletec.zhaodazhuang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，radius 以 dp 计（布局中默认 8dp）
 */
public class RadiusImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RadiusImageView(Context context, int radius) {
        super(context);
        // For example, radius 8 on a 3.0-density screen gives 24 px corners.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
        // Only the constructor used from code forces CENTER_CROP; the XML constructor keeps the
        // scale type set in the layout.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips the picture to a rounded rectangle of the view's size.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's drawing, so it does not carry over to
        // later drawing on the shared canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
