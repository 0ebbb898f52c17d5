/*
 * Wraps a MotionEvent behind one interface for single- and multi-touch platforms. wrap returns the
 * multi-touch subclass where the platform can load it, and this base class otherwise, which
 * reports one pointer and rejects any pointer index above 0. The static action constants match
 * MotionEvent's pointer action codes so callers can decode getAction.
 */
package com.minetro.usa.vista;

import android.view.MotionEvent;

public class MotionEventWrapper
{

    static int ACTION_MASK = 255;
    static int ACTION_POINTER_DOWN = 5;
    static int ACTION_POINTER_UP = 6;
    static int ACTION_POINTER_INDEX_SHIFT = 8;
    MotionEvent event;

    protected MotionEventWrapper(MotionEvent motionevent)
    {
        event = motionevent;
    }

    // Falls back to the single-touch wrapper where multi-touch methods are unavailable
    public static MotionEventWrapper wrap(MotionEvent motionevent)
    {
        MotionEventWrapper motioneventwrapper;
        try
        {
            motioneventwrapper = new MultiTouchEvent(motionevent);
        }
        catch(VerifyError verifyerror)
        {
            motioneventwrapper = new MotionEventWrapper(motionevent);
        }
        return motioneventwrapper;
    }

    private static void checkPointerIndex(int i)
    {
        if(i > 0)
        {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        } else
        {
            return;
        }
    }

    public float getXByIndex(int i)
    {
        checkPointerIndex(i);
        return event.getX();
    }

    public final int getAction()
    {
        return event.getAction();
    }

    public final float getX()
    {
        return event.getX();
    }

    public float getYByIndex(int i)
    {
        checkPointerIndex(i);
        return event.getY();
    }

    public final float getY()
    {
        return event.getY();
    }

    /**
     * Only index 0 passes the check, and its id is always 0.
     */
    public int getPointerId(int i)
    {
        checkPointerIndex(i);
        return 0;
    }

    public int getPointerCount()
    {
        return 1;
    }

}
