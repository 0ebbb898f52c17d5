/*
 * Map overlay that marks a region by filling its bounding rectangle with a translucent fixed color
 * rather than setting individual pixels.
 */
package com.minetro.usa.vista;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.RectArea;
import com.minetro.usa.b.Region;

public final class HighlightOverlay extends MarkerOverlay {

	public HighlightOverlay(TestUI testui, int res) {
		super(testui, res);
	    super.mapResId = res;
	}
	
	@Override
	public final void drawPixels(Region region, Bitmap bitmap, int color)
    {
		Canvas canvas = new Canvas(bitmap);
	    Paint paint = new Paint();
	    // Alpha 120 of 255 keeps the map visible under the fill; the region must be a RectArea.
	    paint.setARGB(120, 150, 100, 0);
	    RectArea area = (RectArea)region;
	    canvas.drawRect(area.getBounds(), paint);
    }	
}
