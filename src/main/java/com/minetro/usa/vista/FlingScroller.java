package com.minetro.usa.vista;

import android.view.animation.AnimationUtils;

/**
 * Produces a position over time, either as a linear scroll (mode 0) or as a fling (mode 1).
 */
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
     * Duration grows with the square root of speed. For example, f = 2400 gives
     * sqrt(2*0.05*2400/240) = 1, so 1000 ms.
     */
    public final void fling(float f)
    {
        mode = 1;
        finished = false;
        velocity = f;
        // The result is truncated to whole milliseconds; a velocity of 0 gives a duration of 0,
        // which finishes on the first computeOffset.
        duration = (int)(1000D * Math.sqrt(2F * friction * Math.abs(f) / deceleration));
        startTime = AnimationUtils.currentAnimationTimeMillis();
    }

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

    /**
     * Returns false once finished. On that last step current is not updated, so it keeps the
     * previous step's value.
     */
    public final boolean computeOffset()
    {
        long l;
        if(finished)
        {
            return false;
        }
        l = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if(l >= duration)
        {
            finished = true;
            return false;
        }
        switch(mode)
        {
        case 0:
        {
            // Linear scroll example: distance 100 over 200 ms; at 50 ms, current = offset + 25.
            float f4 = (float)l / (float)duration;
            current = offset + (float)Math.round(distance * f4);
            break;
        }
        case 1:
        {
            float f = (float)l / 1000F;
            float f2;
            if(velocity < 0.0F)
            {
                // Both branches reduce to offset + sign(v)*(friction*|v|*t + deceleration*t*t/2).
                // For example, v = 2400 at t = 0.5 s gives offset + 90.
                f2 = (friction * velocity) * f - deceleration * f * f / 2.0F;
            } else
            {
                f2 = (-friction * velocity) * f - deceleration * f * f / 2.0F;
            }
            current = offset - Math.signum(velocity) * (float)Math.round(f2);
            break;
        }
        default:
            break;
        }
        return true;
    }
}
