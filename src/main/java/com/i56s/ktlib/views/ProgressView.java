/*
 * Keeps an int progress clamped to 0 through maxProgress and draws it as a track plus a fill whose
 * length follows progress over maxProgress. Every change, whether from setProgress, a lower
 * maximum or a touch, goes through updateProgress. That method clamps the value, skips no-ops,
 * redraws and then tells the change listener. Orientation is read from the current size on each
 * draw and touch, so a resized view can switch direction.
 */
package com.i56s.ktlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Progress bar from 0 to maxProgress (100 by default). It runs along its longer side: left to right
 * when wider than high, bottom to top otherwise. The track and the fill are round-ended bars,
 * centred across the view and at most 8 dp thick. When draggable, touching sets the progress and reports the slide's start and
 * stop; the change listener hears every change of progress.
 */
public class ProgressView extends View {

    public interface OnProgressChangeListener {
        void onProgressChange(int progress, boolean fromUser);
    }

    private int maxProgress = 100;
    private int progress = 0;
    private boolean draggable = false;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    @Nullable
    private Runnable slideStartListener;
    @Nullable
    private Runnable slideStopListener;
    @Nullable
    private OnProgressChangeListener changeListener;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        fillPaint.setColor(array.getColor(0, 0xFF3F51B5));
        array.recycle();
        trackPaint.setColor(0xFFE0E0E0);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Kept at least 1 so the fraction in onDraw never divides by zero; setting 0 stores 1.
        this.maxProgress = Math.max(1, maxProgress);
        // Going through setProgress lets the listener hear the clamp, with fromUser false:
        // lowering the max to 40 at progress 50 reports 40.
        if (progress > this.maxProgress) {
            setProgress(this.maxProgress);
        } else {
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setOnProgressSlideListener(@Nullable Runnable start, @Nullable Runnable stop) {
        slideStartListener = start;
        slideStopListener = stop;
    }

    public void setOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        changeListener = listener;
    }

    private boolean isVertical() {
        // A square view counts as horizontal.
        return getHeight() > getWidth();
    }

    private void updateProgress(int value, boolean fromUser) {
        int p = Math.max(0, Math.min(maxProgress, value));
        // Unchanged values stop here, so the listener fires only on a real change: at max 100, 130
        // becomes 100 and is ignored if progress is already 100.
        if (p == progress) return;
        progress = p;
        invalidate();
        if (changeListener != null) changeListener.onProgressChange(p, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) return;
        // Half the smaller of the padded thickness and 8 dp: at density 2 in a 300 by 40 view, the
        // smallest of 300, 40 and 16 is 16, so the radius is 8.
        float radius = Math.min(Math.min(right - left, bottom - top), 8 * getResources().getDisplayMetrics().density) / 2f;
        if (isVertical()) {
            float centre = (left + right) / 2f;
            left = centre - radius;
            right = centre + radius;
        } else {
            float centre = (top + bottom) / 2f;
            top = centre - radius;
            bottom = centre + radius;
        }
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At zero only the track is drawn, since otherwise the fill's minimum length would show.
        if (progress <= 0) return;
        float fraction = progress / (float) maxProgress;
        if (isVertical()) {
            // The fill grows upward from the bottom and is never shorter than one full cap of
            // twice the radius.
            rect.top = bottom - (bottom - top - 2 * radius) * fraction - 2 * radius;
        } else {
            // From 0 to 300 with radius 8, half progress ends the fill at 284 times 0.5 plus 16,
            // which is 158; full progress reaches 300.
            rect.right = left + (right - left - 2 * radius) * fraction + 2 * radius;
        }
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is not draggable or is disabled, touches get View's default handling.
        if (!draggable || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture until it ends.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (slideStartListener != null) slideStartListener.run();
                updateProgress(progressAt(event), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event), true);
                return true;
            // The lift sets the final value and then falls through to the release it shares with
            // cancel, which leaves the progress as it was.
            case MotionEvent.ACTION_UP:
                updateProgress(progressAt(event), true);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (slideStopListener != null) slideStopListener.run();
                return true;
            default:
                return true;
        }
    }

    /**
     * The progress at the touch point, measured from the start of the bar.
     */
    private int progressAt(MotionEvent event) {
        float fraction;
        if (isVertical()) {
            float length = getHeight() - getPaddingTop() - getPaddingBottom();
            // Measured up from the bottom padding edge: in a view 200 high without padding, y 50
            // gives 0.75, so 75 at max 100.
            fraction = (getHeight() - getPaddingBottom() - event.getY()) / length;
        } else {
            float length = getWidth() - getPaddingLeft() - getPaddingRight();
            fraction = (event.getX() - getPaddingLeft()) / length;
        }
        // Touches beyond the bar give fractions outside 0 to 1, which updateProgress clamps; a
        // zero length gives NaN or an infinity, which Math.round maps to 0 or an int limit.
        return Math.round(fraction * maxProgress);
    }
}
