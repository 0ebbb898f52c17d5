/*
 * Scrolls a horizontal row of images by drag, by fling and by a one-image step. It takes touch
 * events from the images only once a drag passes the touch slop. Moves scroll the row and track a
 * velocity, and release hands that velocity to the FlingScroller. On each frame, computeScroll
 * adds the scroller's offset to startScroll and clamps the result to the row's ends.
 */
package com.minetro.usa.vista.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.minetro.usa.vista.FlingScroller;

/**
 * A horizontal row of images. A swipe flings it, and advance moves it one image on.
 */
public final class Carousel extends LinearLayout {
    private final FlingScroller scroller = new FlingScroller();
    private final int touchSlop;
    /**
     * The scroll position when a fling or a step starts; the scroller's current value is an offset
     * from it.
     */
    private int startScroll;
    private float downX;
    private float lastX;
    private long lastTime;
    private float velocity;

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the row on by the width of the given image. */
    final void advance(View image) {
        startScroll = getScrollX();
        scroller.startScroll(image.getWidth(), 300);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.finish();
            downX = lastX = event.getX();
            lastTime = event.getEventTime();
            return false;
        }
        // A swipe belongs to the carousel; a tap stays with the image.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The time is kept at least one millisecond after the last event, so the division
                // never divides by zero; 30 px in 10 ms gives 3000 px/s.
                long time = Math.max(event.getEventTime(), lastTime + 1);
                velocity = (event.getX() - lastX) * 1000F / (time - lastTime);
                // A finger moving left by 20 px raises the scroll position by 20, showing more of
                // the row to the right.
                scrollTo(bounded(getScrollX() + (int) (lastX - event.getX())), 0);
                lastX = event.getX();
                lastTime = time;
                break;
            case MotionEvent.ACTION_UP:
                startScroll = getScrollX();
                // Negated because dragging right lowers the scroll position.
                scroller.fling(-velocity);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeOffset()) {
            scrollTo(bounded(startScroll + (int) scroller.getCurrent()), 0);
            postInvalidate();
        }
    }

    /**
     * With three children 1080 px wide in a 1080 px row, the end is 2160. With no children, or
     * children narrower than the row, the result is 0.
     */
    private int bounded(int scrollX) {
        int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() - getWidth();
        return Math.max(0, Math.min(scrollX, end));
    }
}
