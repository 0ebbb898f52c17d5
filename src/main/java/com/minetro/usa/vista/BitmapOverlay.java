/*
 * Map overlay that marks a region by painting the region's own image resource rather than setting
 * individual pixels; the rest of the binding comes from MarkerOverlay.
 */
package com.minetro.usa.vista;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.minetro.usa.TestUI;
import com.minetro.usa.b.ImageArea;
import com.minetro.usa.b.Region;

public final class BitmapOverlay extends MarkerOverlay {

	public BitmapOverlay(TestUI testui, int res) {
		super(testui, res);
		super.mapResId = res;
	}

	@Override
	public final void drawPixels(Region region, Bitmap bitmap, int color)
    {
		Bitmap image;
		Canvas canvas;
		Paint paint;
		// The region must be an ImageArea; its resource is decoded again on every call and drawn
		// with its top-left corner at the region's top-left point.
		image = BitmapFactory.decodeResource(ui.getResources(), ((ImageArea)region).getResId()).copy(Bitmap.Config.ARGB_8888, true);        
		canvas = new Canvas(bitmap);
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		PointF pointf = region.getTopLeft();
		canvas.drawBitmap(image, pointf.x, pointf.y, paint);
    }
}
