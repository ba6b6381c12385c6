/*
 * The position is kept as initPosition, the index at rest, plus totalScrollY, the pixels scrolled
 * since then; getCurrentItem and onDraw both derive the middle item from these through itemHeight.
 * A drag changes totalScrollY directly, while scrollBy (fling) and smoothScroll (snap) run as one
 * Runnable at a time, held in scrollTask and reposted every FRAME_MS. A new touch, fling, snap or
 * setCurrentItem cancels the running task first, so two animations never move the wheel together.
 * A slowed fling sends WHAT_SMOOTH_SCROLL to the handler, and a finished snap sends
 * WHAT_ITEM_SELECTED SELECTED_DELAY_MS later.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical picker wheel. The item in the middle row is the selected one; dragging scrolls the items, a fling
 * keeps them turning for a while, and on release the wheel snaps to the nearest item and reports it through
 * OnItemSelectedListener. A cyclic wheel wraps around; a non-cyclic one stops at its first and last items.
 * setCurrentItem moves the wheel without reporting.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * The measured height makes room for this many rows; onDraw draws one extra row above and
     * below so rows sliding in at the edges are never blank.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * itemHeight is the text size times this: size 20 at density 2 gives 40 px text and 80 px
     * rows.
     */
    private static final float LINE_SPACING = 2.0f;
    /**
     * The frame period of the fling and snap tasks, and also the time step the fling multiplies
     * its velocity by.
     */
    private static final long FRAME_MS = 10L;
    private static final long SELECTED_DELAY_MS = 200L;

    private final MessageHandler handler = new MessageHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int textXOffset;
    private float itemHeight;
    /**
     * Positive values move toward higher indices; 0 puts the item at initPosition in the middle
     * row.
     */
    private float totalScrollY;
    /**
     * -1 means nothing chosen yet, so setAdapter picks the default; setCurrentItem stores the
     * chosen index here.
     */
    private int initPosition = -1;
    private float previousY;
    private Runnable scrollTask;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        this.gestureDetector.setIsLongpressEnabled(false);
        this.paintOuter.setColor(0xFFAFAFAF);
        this.paintCenter.setColor(0xFF2A2A2A);
        this.paintDivider.setColor(0xFFD5D5D5);
        setTextSize(20.0f);
    }

    public final void setTextSize(float size) {
        float px = getResources().getDisplayMetrics().density * size;
        this.paintOuter.setTextSize(px);
        this.paintCenter.setTextSize(px);
        this.itemHeight = px * LINE_SPACING;
        // onMeasure derives the height from itemHeight, so a new text size needs a new layout.
        requestLayout();
        invalidate();
    }

    public final void setTextXOffset(int offset) {
        this.textXOffset = offset;
        invalidate();
    }

    public final void setTextColorCenter(int color) {
        this.paintCenter.setColor(color);
        invalidate();
    }

    public final void setTextColorOut(int color) {
        this.paintOuter.setColor(color);
        invalidate();
    }

    public final void setDividerColor(int color) {
        this.paintDivider.setColor(color);
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Sets the items; unless setCurrentItem chose one, a cyclic wheel starts in their middle, another at the first. */
    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (this.initPosition < 0) {
            // For example, 7 items start a cyclic wheel at (7+1)/2 = 4, and 6 items at 3.
            this.initPosition = this.cyclic ? (adapter.getItemsCount() + 1) / 2 : 0;
        }
        this.totalScrollY = 0f;
        requestLayout();
        invalidate();
    }

    /** Moves the wheel to the item without reporting it. */
    public final void setCurrentItem(int index) {
        // Stopping a running fling or snap first keeps it from carrying the wheel off the new
        // item.
        cancelScroll();
        this.initPosition = index;
        this.totalScrollY = 0f;
        invalidate();
    }

    /** The index of the item in the middle row. */
    public final int getCurrentItem() {
        int count = itemCount();
        // Guards the modulo below against zero items.
        if (count == 0) {
            return 0;
        }
        // Rounding picks the nearest item: with 80 px rows, initPosition 2 and totalScrollY 130,
        // 130/80 = 1.625 rounds to 2, giving index 4.
        int index = this.initPosition + Math.round(this.totalScrollY / this.itemHeight);
        if (this.cyclic) {
            // The double modulo keeps negative indices in range: -1 with 5 items gives ((-1 % 5) +
            // 5) % 5 = 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Keeps turning after a fling of velocityY px/s (positive: the finger moved down), slowing down, then snaps. */
    public final void scrollBy(float velocityY) {
        cancelScroll();
        // A one-element array, so the Runnable can change the velocity it captured.
        final float[] velocity = {velocityY};
        this.scrollTask = new Runnable() {
            @Override
            public void run() {
                // Under 20 px/s the fling stops reposting itself; scrollTask is cleared first so
                // cancelScroll finds nothing stale to remove.
                if (Math.abs(velocity[0]) < 20f) {
                    WheelView.this.scrollTask = null;
                    WheelView.this.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
                    return;
                }
                // Each 10 ms frame moves velocity/100 px against the finger's direction: 3000 px/s
                // downward moves 30 px toward lower indices.
                WheelView.this.totalScrollY -= velocity[0] * FRAME_MS / 1000f;
                if (clampToEnds()) {
                    // Hitting an end sets the speed to 0, so the next frame ends the fling right
                    // at the boundary.
                    velocity[0] = 0f;
                } else {
                    // A 10% loss per frame: 3000 px/s drops under 20 after 48 frames, about half a
                    // second.
                    velocity[0] *= 0.9f;
                }
                WheelView.this.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
                WheelView.this.handler.postDelayed(this, FRAME_MS);
            }
        };
        this.handler.post(this.scrollTask);
    }

    /** Snaps to the nearest item, then reports it. */
    public final void smoothScroll(ACTION action) {
        cancelScroll();
        // How far the wheel sits past the last row boundary, kept in [0, itemHeight) even when
        // totalScrollY is negative.
        float offset = ((this.totalScrollY % this.itemHeight) + this.itemHeight) % this.itemHeight;
        // More than half a row past moves on to the next item, otherwise back: with 80 px rows, 50
        // px past moves +30 and 30 px past moves -30.
        final float[] remaining = {offset > this.itemHeight / 2f ? this.itemHeight - offset : -offset};
        this.scrollTask = new Runnable() {
            @Override
            public void run() {
                // Each frame covers a fifth of what is left, at least 1 px, and takes the final
                // pixel or less exactly, so remaining reaches exactly 0 and the loop ends.
                float step = remaining[0] * 0.2f;
                if (Math.abs(remaining[0]) <= 1f) {
                    step = remaining[0];
                } else if (Math.abs(step) < 1f) {
                    step = Math.signum(remaining[0]);
                }
                WheelView.this.totalScrollY += step;
                remaining[0] -= step;
                WheelView.this.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
                if (remaining[0] == 0f) {
                    // Rounding to a whole multiple of itemHeight removes float drift, so
                    // getCurrentItem and onDraw see an exact item position.
                    WheelView.this.totalScrollY = Math.round(WheelView.this.totalScrollY / WheelView.this.itemHeight) * WheelView.this.itemHeight;
                    WheelView.this.scrollTask = null;
                    // ACTION_DOWN removes this pending message, so a wheel that is touched again
                    // within the delay reports nothing yet.
                    WheelView.this.handler.sendEmptyMessageDelayed(MessageHandler.WHAT_ITEM_SELECTED, SELECTED_DELAY_MS);
                } else {
                    WheelView.this.handler.postDelayed(this, FRAME_MS);
                }
            }
        };
        this.handler.post(this.scrollTask);
    }

    public final void onItemSelected() {
        if (this.onItemSelectedListener != null) {
            this.onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; on the up event its result is true when the gesture
        // listener took the event, and then no snap starts below.
        boolean flung = this.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                this.handler.removeMessages(MessageHandler.WHAT_ITEM_SELECTED);
                // Raw screen coordinates, so the distance stays right even if the view itself
                // moves during the drag.
                this.previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta and scrolls toward higher indices,
                // pixel for pixel.
                this.totalScrollY += this.previousY - event.getRawY();
                this.previousY = event.getRawY();
                clampToEnds();
                invalidate();
                break;
            // ACTION_UP, ACTION_CANCEL and every other action land here, and unless the detector
            // took the gesture the wheel snaps to the nearest item.
            default:
                if (!flung) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for VISIBLE_ITEMS rows, e.g. 400 px for 80 px rows, unless the parent fixes the
        // height.
        int height = (int) Math.ceil(this.itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - this.itemHeight / 2f;
        float bottom = centerY + this.itemHeight / 2f;
        canvas.drawLine(0f, top, getWidth(), top, this.paintDivider);
        canvas.drawLine(0f, bottom, getWidth(), bottom, this.paintDivider);
        // floor rather than round keeps offset in [0, itemHeight) even for negative totalScrollY,
        // so rows slide without jumping.
        int steps = (int) Math.floor(this.totalScrollY / this.itemHeight);
        float offset = this.totalScrollY - steps * this.itemHeight;
        int count = itemCount();
        Rect bounds = new Rect();
        // With VISIBLE_ITEMS 5 this runs rows -3 to 3.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = this.initPosition + steps + row;
            // Indices are left unwrapped for a non-cyclic wheel, so near its ends getItem receives
            // negative or too-large indices; getContentText turns a null item into empty text.
            if (this.cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            String text = getContentText(this.adapter.getItem(index));
            float rowCenter = centerY + row * this.itemHeight - offset;
            // Only a row whose centre lies within half a row of the middle gets the centre paint,
            // so at most one row does.
            Paint paint = Math.abs(rowCenter - centerY) < this.itemHeight / 2f ? this.paintCenter : this.paintOuter;
            paint.getTextBounds(text, 0, text.length(), bounds);
            float x = (getWidth() - paint.measureText(text)) / 2f + this.textXOffset;
            // Adding half the text bounds' height to the row centre places the glyphs about
            // centred on it.
            canvas.drawText(text, x, rowCenter + bounds.height() / 2f, paint);
        }
    }

    /** The text of an item: IPickerViewData gives its own, anything else its string form. */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    private int itemCount() {
        return this.adapter == null ? 0 : this.adapter.getItemsCount();
    }

    /** A non-cyclic wheel stops at its first and last items; true if it had to stop. */
    private boolean clampToEnds() {
        if (this.cyclic) {
            return false;
        }
        // The scroll that puts index 0 in the middle row, e.g. -160 for initPosition 2 and 80 px
        // rows; max does the same for the last item.
        float min = -this.initPosition * this.itemHeight;
        float max = (itemCount() - 1 - this.initPosition) * this.itemHeight;
        if (this.totalScrollY < min) {
            this.totalScrollY = min;
            return true;
        }
        if (this.totalScrollY > max) {
            this.totalScrollY = max;
            return true;
        }
        return false;
    }

    private void cancelScroll() {
        if (this.scrollTask != null) {
            this.handler.removeCallbacks(this.scrollTask);
            this.scrollTask = null;
        }
    }
}
