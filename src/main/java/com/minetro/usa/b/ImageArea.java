package com.minetro.usa.b;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.minetro.usa.TestUI;

/**
 * An area on the screen associated with an image. The image takes the position indicated in the area.
 */
public final class ImageArea extends RectArea {
	private int resId;

	private String name;

	/**
	 * Format: two names, top-left x,y, center x,y, then a drawable resource name. reverse swaps
	 * which of the first two names becomes the text.
	 */
	public ImageArea(TestUI activity, String name, boolean reverse) {
		this.ui = activity;

		int comma1 = name.indexOf(",");
		int comma2 = name.indexOf(",", comma1 + 1);

		if (!reverse) {
			this.text = name.substring(0, comma1);
			this.name = name.substring(comma1 + 1, comma2);
		} else {
			this.name = name.substring(0, comma1);
			this.text = name.substring(comma1 + 1, comma2);
		}
		Log.d("TEST", "AreaMapa3 nombre=" + this.text);

		// Each parser returns the index just past its second comma, so they must run in this
		// order.
		int x = parseTopLeft(comma2 + 1, name);

		// The data has the identifier of a resource.
		x = parseCenter(x, name);
		String dato = name.substring(x, name.length());

		// Find the resource identifier.
		this.resId = activity.getResources().getIdentifier(dato, null,
				activity.getPackageName());
		// And the length and width of the image.
		Drawable dr = activity.getResources().getDrawable(this.resId);

		// The bounds span the drawable's intrinsic size from the parsed top-left. getCenter
		// returns the parsed center, not the midpoint of these bounds.
		this.bounds = new RectF(this.topLeft.x, this.topLeft.y, this.topLeft.x
				+ dr.getIntrinsicWidth(), this.topLeft.y
				+ dr.getIntrinsicHeight());
	}

	/**
	 * Get the center of the image.
	 */
	@Override
	public final PointF getCenter() {
		return this.center;
	}

	/**
	 * @return the resId
	 */
	public final int getResId() {
		return this.resId;
	}

}
