/*
 * Image view that pans with one finger and zooms with two by editing its image matrix, and
 * remembers that matrix per screen rotation in shared preferences. onTouch keeps a touch mode: 0
 * idle, 3 pressed but not yet moved, 1 dragging, 2 pinching. Drag and pinch both start from
 * savedMatrix, taken at the press, so each move sets an absolute change from it. In game mode 1 a
 * press also posts a long-press overlay task, which a second finger, movement beyond 10 px,
 * release or any other action cancels.
 */
package com.minetro.usa.vista;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;
import com.minetro.usa.fabrica.QuestionFactory;

public final class ZoomableImageView extends ImageView implements View.OnTouchListener
{
    private Drawable drawable;
    private MapOverlay longPressRunnable;
    private Matrix savedMatrix;
    private float oldDistance;
    private String prefsName;
    Matrix matrix;
    private int touchMode;
    private float offsetX;
    private float offsetY;
    private final int longPressTimeout;
    private PointF startPoint;  
    private PointF midPoint;

    public ZoomableImageView(Drawable drawable, TestUI testui)
    {
        super(testui);
        offsetX = 0;
        offsetY = 0;
        matrix = new Matrix();
        savedMatrix = new Matrix();
        touchMode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        oldDistance = 1.0F;        
        setFocusable(true);
        this.drawable = drawable;
        setDrawable(drawable);
        setScaleType(ScaleType.MATRIX);
  
        
        // Rotation 0 uses "matrixH" and any other rotation "matrixV", so each keeps its own
        // matrix; prefsName must be set before loadMatrix reads it.
        if(((TestUI)getContext()).getWindowManager().getDefaultDisplay().getOrientation() == 0)
            prefsName = "matrixH";
        else
            prefsName = "matrixV";
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        loadMatrix();
        setOnTouchListener(this);
               
        // The factory may return no overlay; every later use checks for null.
        longPressRunnable = QuestionFactory.getInstance().createOverlay(testui);
        if(longPressRunnable != null)
            longPressRunnable.setView(this);
        
    }

    public ZoomableImageView(TestUI testui)
    {
        this(null, testui);
    }

    /**
     * Needs two pointers, since the single-touch wrapper throws for index 1; it is reached only
     * from pointer-down and pinch handling.
     */
    private static float spacing(MotionEventWrapper motioneventwrapper)
    {
        float dx = motioneventwrapper.getXByIndex(0) - motioneventwrapper.getXByIndex(1);
        float dy = motioneventwrapper.getYByIndex(0) - motioneventwrapper.getYByIndex(1);
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    private void loadMatrix()
    {
        // Default matrix is scale 0.5 on both axes with translation (60, 5); saved values replace
        // all nine entries when present.
        float[] values = {
            0.5F, 0.0F, 60F, 0.0F, 0.5F, 5F, 0.0F, 0.0F, 1.0F
        };
        float mapScale = Prefs.getMapScale(getContext());
        SharedPreferences sharedpreferences = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if(sharedpreferences.contains("posicion0"))
        {
            for(int i = 0; i < values.length; i++)
                values[i] = sharedpreferences.getFloat("posicion" + i, 0.0F);

        }
        // A positive map-scale preference overrides both scale entries, even saved ones; 1.2 gives
        // values[0] = values[4] = 1.2 while the saved translation stays.
        if(mapScale > 0)
        {
            values[0] = mapScale;
            values[4] = mapScale;
        }
        matrix.setValues(values);
        setImageMatrix(matrix);
    }

    /**
     * Writes each entry under "posicion0" to "posicion8" for a nine-value matrix, then commits
     * synchronously.
     */
    private void saveMatrix(float[] values)
    {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
   
        int i = 0;
        do
        {
            if(i >= values.length)
            {
                editor.commit();
                return;
            }
            editor.putFloat("posicion" + i, values[i]);
            i++;
        } while(true);
    }

    public final void setDrawable(Drawable drawable1)
    {
        super.setImageDrawable(drawable1);
        drawable = drawable1;
        invalidate();
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable parcelable)
    {
        // Expects a Bundle with a nine-float array under "matrix"; any other Parcelable throws
        // ClassCastException.
        Bundle bundle = (Bundle)parcelable;
        matrix.setValues(bundle.getFloatArray("matrix"));
        setImageMatrix(matrix);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        MotionEventWrapper motioneventwrapper = MotionEventWrapper.wrap(motionevent);
        ImageView imageview = (ImageView)view;
        // Builds a description such as "event ACTION_MOVE[#0(pid 0)=120,45]": the masked action's
        // name, the pointer index for pointer down or up, then each pointer's id and coordinates.
        String s1 = (new StringBuilder()).append("event ACTION_").append(new String[] {
            "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
        }[motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK]).toString();
        
    	StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(s1);
        if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEventWrapper.ACTION_POINTER_DOWN || (motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEventWrapper.ACTION_POINTER_UP)
        {
            stringbuilder.append((new StringBuilder()).append("(pid ").append(motioneventwrapper.getAction() >> MotionEventWrapper.ACTION_POINTER_INDEX_SHIFT).toString());
            stringbuilder.append(")");
        }
        stringbuilder.append("[");
        for(int i = 0; i < motioneventwrapper.getPointerCount(); i++)
        {
            stringbuilder.append((new StringBuilder()).append("#").append(i).toString());
            stringbuilder.append((new StringBuilder()).append("(pid ").append(motioneventwrapper.getPointerId(i)).toString());
            stringbuilder.append((new StringBuilder()).append(")=").append((int)motioneventwrapper.getXByIndex(i)).toString());
            stringbuilder.append((new StringBuilder()).append(",").append((int)motioneventwrapper.getYByIndex(i)).toString());
            if(i + 1 < motioneventwrapper.getPointerCount())
                stringbuilder.append(";");
        }

        stringbuilder.append("]");
        
        
        // The first finger touching.
        if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEvent.ACTION_DOWN)
        {
            // The long-press task receives this event and runs after the system long-press timeout
            // unless a later event removes it.
            if(Prefs.getGameMode((TestUI)getContext()) == 1 && longPressRunnable != null)
            {
                longPressRunnable.setTouchEvent(motioneventwrapper);
                view.postDelayed(longPressRunnable, longPressTimeout);
            }
            // Saving the matrix and the press point lets each move rebuild the matrix from this
            // state.
            savedMatrix.set(matrix);
            startPoint.set(motioneventwrapper.getX(), motioneventwrapper.getY());
            touchMode = 3;
        } else if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEventWrapper.ACTION_POINTER_DOWN)
        {
            if(longPressRunnable != null)
                view.removeCallbacks(longPressRunnable);
            // Fingers 10 px apart or closer do not start a pinch, which also keeps the later scale
            // division away from a near-zero distance.
            oldDistance = spacing(motioneventwrapper);
            if(oldDistance > 10F)
            {
                savedMatrix.set(matrix);
                midPoint.set((motioneventwrapper.getXByIndex(0) + motioneventwrapper.getXByIndex(1)) / 2.0F,
                        (motioneventwrapper.getYByIndex(0) + motioneventwrapper.getYByIndex(1)) / 2.0F);
                touchMode = 2;
            }
        } else
        if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            // The final matrix is stored so the view reopens at the
            // same pan and zoom.
            if(longPressRunnable != null)
                view.removeCallbacks(longPressRunnable);
            float[] values = new float[9];
            matrix.getValues(values);
            saveMatrix(values);
            touchMode = 0;
        } else
        if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEventWrapper.ACTION_POINTER_UP)
        {
            // Lifting one of two fingers ends the gesture without saving; moving the remaining
            // finger then does nothing until a new press.
            if(longPressRunnable != null)
                view.removeCallbacks(longPressRunnable);
            touchMode = 0;
        } else
        if((motioneventwrapper.getAction() & MotionEventWrapper.ACTION_MASK) == MotionEvent.ACTION_MOVE)
        {
            // The first move turns a press into a drag, but translation applies only after the
            // finger leaves a 10 px box around the press point.
            if(touchMode == 3)
                touchMode = 1;
            if(touchMode == 1 && (Math.abs(motioneventwrapper.getX() - startPoint.x) > 10F || Math.abs(motioneventwrapper.getY() - startPoint.y) > 10F))
            {
                if(longPressRunnable != null)
                    view.removeCallbacks(longPressRunnable);
                matrix.set(savedMatrix);
                matrix.postTranslate(motioneventwrapper.getX() - startPoint.x, motioneventwrapper.getY() - startPoint.y);
            } else
            if(touchMode == 2)
            {
                float distance = spacing(motioneventwrapper);
                
                // Pinching applies only while the fingers are over 20 px apart; the scale is
                // relative to the start, so 100 px growing to 150 px gives 1.5 about the midpoint.
                if(distance > 20F)
                {
                    matrix.set(savedMatrix);
                    float scale = distance / oldDistance;
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            }
        } else
        if(longPressRunnable != null)
            view.removeCallbacks(longPressRunnable);
        // Every event, including cancel, reapplies the matrix; returning true consumes it so the
        // view keeps receiving the gesture.
        imageview.setImageMatrix(matrix);
        return true;
    }
}
