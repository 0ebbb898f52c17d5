/*
 * Feeds synthetic touch events to the map's ZoomableImageView and compares its matrix with one
 * moved by the expected translation and scale. A one-finger drag adds the finger's shift; a
 * two-finger pinch scales by the ratio of the finger spacings about their starting midpoint. A
 * second activity built afterwards starts with the same image matrix.
 */
package com.minetro.usa.vista;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.minetro.usa.TestUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dragging and pinching the map; the result is kept for the next map. */
@RunWith(RobolectricTestRunner.class)
public class MapGesturesTest {

    private static ZoomableImageView map() {
        TestUI ui = Robolectric.setupActivity(TestUI.class);
        // The map is the first child of the answer view's parent.
        return (ZoomableImageView) ((ViewGroup) ui.getAnswerView().getParent()).getChildAt(0);
    }

    private static MotionEvent event(int action, float... xy) {
        // Coordinates come as x,y pairs, one per pointer, each pointer's id equal to its index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event time 0, then meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragAndPinchMoveTheMapAndAreKept() {
        ZoomableImageView map = map();
        Matrix expected = new Matrix(map.matrix);

        map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 80));
        map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 130, 80));
        // Moving from (100, 100) to (130, 80) shifts by (30, -20).
        expected.postTranslate(30, -20);
        assertEquals(expected, map.matrix);

        map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // Shifting 1 left by 8 puts pointer index 1 in the action's index bits, so the second
        // finger goes down at (200, 100).
        map.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        map.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 50, 100, 250, 100));
        map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, 100));
        // The fingers start 100 apart and end 200 apart, a factor of 2, and their midpoint stays
        // at (150, 100), so the pinch adds no translation.
        expected.postScale(2, 2, 150, 100);
        assertEquals(expected, map.matrix);
        assertEquals(expected, map.getImageMatrix());

        // A fresh activity's map shows the same matrix, so the result outlives the view it was
        // made on.
        assertEquals(expected, map().getImageMatrix());
    }
}
