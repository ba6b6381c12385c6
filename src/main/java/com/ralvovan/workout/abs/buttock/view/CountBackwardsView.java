/*
 * A ring-and-number countdown driven by one Runnable on the main-thread Handler: startBackwards
 * resets sec to maxValue and posts tick, and each tick takes off a second, redraws and reposts
 * itself until sec reaches 0. pause and destroy remove the queued tick, and the paused and
 * mDestroy flags make any run that still happens return early; resume reposts it only after a
 * pause. add30Sec extends the current count and stretches maxValue with it. onDraw shows sec both
 * as the green arc and as the centred number.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rest countdown: counts whole seconds down from its max value, drawing the seconds left in a ring,
 * and tells its listener when it reaches 0, unless it was destroyed or paused.
 */
public final class CountBackwardsView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private CountBackwardsListener listener;
    private int maxValue;
    private int sec;
    private boolean mDestroy;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // setmDestroy only sets the flag and leaves tick queued, so this check is what ends
            // the chain in that case.
            if (mDestroy || paused) {
                return;
            }
            sec--;
            invalidate();
            // Not reposting at 0 ends the chain, so onFinished fires once per run: maxValue 3
            // ticks at 1 s (2 left), 2 s (1 left) and 3 s (0, report).
            if (sec <= 0) {
                if (listener != null) {
                    listener.onFinished();
                }
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public CountBackwardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12f * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48f * getResources().getDisplayMetrics().density);
    }

    public final void setMaxValue(int seconds) {
        this.maxValue = seconds;
        this.sec = seconds;
        invalidate();
    }

    public final void setmDestroy(boolean destroy) {
        this.mDestroy = destroy;
    }

    public final void setListener(CountBackwardsListener listener) {
        this.listener = listener;
    }

    public final void startBackwards() {
        // Removing first keeps a second tick chain from running beside the first when
        // startBackwards is called again mid-count.
        handler.removeCallbacks(tick);
        this.sec = this.maxValue;
        this.paused = false;
        invalidate();
        handler.postDelayed(tick, 1000L);
    }

    public final void pause() {
        this.paused = true;
        handler.removeCallbacks(tick);
    }

    public final void resume() {
        // Resuming a view that is not paused would post a second tick beside the one already
        // queued, and the count would drop two seconds at a time.
        if (!this.paused || this.mDestroy) {
            return;
        }
        this.paused = false;
        handler.postDelayed(tick, 1000L);
    }

    public final void destroy() {
        this.mDestroy = true;
        handler.removeCallbacks(tick);
    }

    public final void add30Sec() {
        this.sec += 30;
        // Raising maxValue keeps sec/maxValue at most 1: 20 of 30 seconds left plus 30 gives 50 of
        // 50, a full ring.
        this.maxValue = Math.max(this.maxValue, this.sec);
        invalidate();
    }

    public final int getSec() {
        return this.sec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting the stroke width keeps the thick stroke, which is centred on the oval's
        // edge, inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        ring.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawOval(ring, ringPaint);
        ringPaint.setColor(0xFF4CAF50);
        // The sweep starts at 12 o'clock (-90°) and spans 360·sec/maxValue, e.g. 15 of 60 seconds
        // draws 90°; maxValue 0 draws no arc instead of dividing by zero.
        canvas.drawArc(ring, -90f, this.maxValue > 0 ? 360f * this.sec / this.maxValue : 0f, false, ringPaint);
        // ascent is negative, so shifting the baseline by half of ascent plus descent centres the
        // digits vertically.
        canvas.drawText(String.valueOf(this.sec), getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }

    public interface CountBackwardsListener {
        void onFinished();
    }
}
