/*
 * Multi-touch version of the event wrapper that forwards pointer-indexed queries straight to
 * MotionEvent, so any index below getPointerCount is accepted. Its static block assigns the shared
 * action constants when the class loads.
 */
package com.minetro.usa.vista;

import android.view.MotionEvent;

public final class MultiTouchEvent extends MotionEventWrapper
{

    static 
    {
        ACTION_MASK = 255;
        ACTION_POINTER_DOWN = 5;
        ACTION_POINTER_UP = 6;
        ACTION_POINTER_INDEX_SHIFT = 8;
    }

    protected MultiTouchEvent(MotionEvent motionevent)
    {
        super(motionevent);
    }

    @Override
    public final float getXByIndex(int i)
    {
        return event.getX(i);
    }

    @Override
    public final float getYByIndex(int i)
    {
        return event.getY(i);
    }

    @Override
    public final int getPointerId(int i)
    {
        return event.getPointerId(i);
    }

    @Override
    public final int getPointerCount()
    {
        return event.getPointerCount();
    }
}
