/*
 * A Drawable that fills a rounded rectangle with the shadow color on a Paint that has a shadow
 * layer. The shape is inset from the bounds so the blur and offset fit inside. setShadow
 * configures the paint and fields, onBoundsChange rebuilds the cached path, and draw only replays
 * that path. setShadow does not rebuild the path, so it must run before bounds are set for the
 * inset to use the new radius and offsets.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 自定义的阴影背景，支持圆角，同时支持自定义偏移量
 */
public class ShadowDrawable extends Drawable {

    private int shadowColor;      //阴影颜色
    private int shadowDx;         //阴影X方向偏移量
    private int shadowDy;         //阴影Y方向偏移量
    private float shadowRadius;        //阴影半径
    /**
     * Passed to Path.addRoundRect, which expects eight values: an x and y radius for each corner.
     * The array is kept by reference.
     */
    private float[] cornerRadii;  //背景圆角

    /**
     * Reused on every bounds change. updatePath resets the path before adding the new shape.
     */
    private Path path =new Path();
    private RectF rect = new RectF();
    private Paint paint;

    public ShadowDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public void setShadow(int shadowColor,float shadowRadius, int shadowDx, int shadowDy,float[] cornerRadii) {
        this.shadowColor = shadowColor;
        this.cornerRadii=cornerRadii;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        paint.setColor(shadowColor);
        // With radius 0, setShadowLayer removes the shadow layer, leaving only the filled shape.
        paint.setShadowLayer(shadowRadius,shadowDx, shadowDy, shadowColor);
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        // Until bounds with positive size have been set, the path is empty and nothing is drawn.
        canvas.drawPath(path,paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        //把可以展示的形状缓存起来，在draw的时候，直接进行展示
        if (bounds.right-bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            updatePath(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    private void updatePath(Rect bound) {
        // onBoundsChange always passes its bounds, so this fallback only matters for other
        // callers.
        if (bound == null) {
            bound =getBounds();
        }
        //留出阴影半径和偏移量的空间，使阴影完整显示
        float hoffsetLeft = bound.left + getShadowRadius() + 1 + Math.abs(shadowDx);
        float hoffsetRight= bound.right -getShadowRadius() - 1 - Math.abs(shadowDx);
        float voffsetTop = bound.top + getShadowRadius() + 1 + Math.abs(shadowDy);
        float voffsetBottom = bound.bottom-getShadowRadius() - 1 - Math.abs(shadowDy);

        rect.set(hoffsetLeft,voffsetTop,hoffsetRight,voffsetBottom);
        //清除上一次尺寸的形状
        path.reset();
        path.addRoundRect(rect,cornerRadii, Path.Direction.CW);
    }

    /**
     * 获取阴影的padding，为阴影半径的2倍。
     */
    public float getShadowPadding() {
        // The padding counts only the radius. It leaves out the offsets and the extra 1 px that
        // updatePath also reserves.
        return (getShadowRadius() * 2);
    }


    @Override
    public int getOpacity() {
        // Reported as translucent because the blurred shadow edge is partly transparent.
        return PixelFormat.TRANSLUCENT;
    }


}
