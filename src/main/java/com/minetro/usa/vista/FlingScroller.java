/*
 * Time-based scroller that reports a single moving value, either a linear scroll over a fixed time
 * or a fling whose duration depends on the start velocity. Callers start it with startScroll or
 * fling, then poll computeOffset each frame and read getCurrent while it returns true. Time comes
 * from the animation clock, so every position is measured from startTime.
 */
package com.minetro.usa.vista;

import android.view.animation.AnimationUtils;

public final class FlingScroller
{
    private float current;
    private final float deceleration;
    private float distance;
    private long duration;
    private boolean finished;
    private float friction;
    private int mode;
    private float offset;
    private long startTime;
    private float velocity;

    public FlingScroller()
    {
        friction = 0.05F;
        deceleration = 240F;
        finished = true;
    }

    /**
     * Duration grows with the square root of speed. For example, a velocity of 2400 gives
     * sqrt(2*0.05*2400/240) = 1, so 1000 ms.
     */
    public final void fling(float velocity)
    {
        mode = 1;
        finished = false;
        this.velocity = velocity;
        duration = (int)(1000D * Math.sqrt(2F * friction * Math.abs(velocity) / deceleration));
        startTime = AnimationUtils.currentAnimationTimeMillis();
    }

    /**
     * Moves by delta linearly over time milliseconds; for delta 100 and time 200, at 50 ms current
     * is 25.
     */
    public final void startScroll(float delta, int time)
    {
        mode = 0;
        finished = false;
        duration = time;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        offset = 0.0F;
        distance = delta;
    }

    public final boolean isFinished()
    {
        return finished;
    }

    public final void finish()
    {
        finished = true;
    }

    public final float getCurrent()
    {
        return current;
    }

    public final boolean computeOffset()
    {
        long elapsed;
        if(finished)
        {
            return false;
        }
        elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        // Once the duration has passed the scroller stops, and current keeps the last value
        // computed before the deadline.
        if(elapsed >= duration)
        {
            finished = true;
            return false;
        }
        switch(mode)
        {
        case 0:
        {
            float fraction = (float)elapsed / duration;
            current = offset + Math.round(distance * fraction);
            break;
        }
        case 1:
        {
            float t = elapsed / 1000F;
            float travelled;
            if(velocity < 0.0F)
            {
                // Both branches give a negative travelled value of size friction·|velocity|·t plus
                // deceleration·t²/2; for velocity 2400 at t = 0.5 that is 60 + 30 = 90.
                travelled = (friction * velocity) * t - deceleration * t * t / 2.0F;
            } else
            {
                travelled = (-friction * velocity) * t - deceleration * t * t / 2.0F;
            }
            // Multiplying by minus the sign of velocity turns the value around, so velocity 2400
            // gives +90 and -2400 gives -90.
            current = offset - Math.signum(velocity) * Math.round(travelled);
            break;
        }
        default:
            break;
        }
        return true;
    }
}
