package com.minetro.usa.b;

import android.graphics.PointF;
import android.graphics.RectF;

import com.minetro.usa.TestUI;

import java.util.StringTokenizer;

/**
 * A rectangular area on the screen, delimited by two opposite corners.
 */
public class RectArea extends Region {
	RectF bounds;

	/**
	 * Lets ImageArea fill the fields itself instead of going through Region's parser.
	 */
	public RectArea() {
	}

	public RectArea(TestUI activity, String name) {
		this.ui = activity;

		// Remember the name of the area.
		int comma1 = name.indexOf(",");
		this.text = name.substring(0, comma1);

		// The data have the coordinates of the area.
		this.data = name.substring(comma1 + 1);

		// Build the rectangle from the coordinates in the data.
		StringTokenizer st = new StringTokenizer(getData(), ",");

		// The four values are left, top, right and bottom in that order, so "A,10,20,110,60" gives
		// a rectangle from 10,20 to 110,60.
		this.bounds = new RectF(
				Float.parseFloat(st.nextToken()),
				Float.parseFloat(st.nextToken()),
				Float.parseFloat(st.nextToken()),
				Float.parseFloat(st.nextToken()));
	}

	/**
	 * @return the bounds
	 */
	public final RectF getBounds() {
		return this.bounds;
	}

	@Override
	public PointF getCenter() {
		return new PointF(
				((this.bounds.right - this.bounds.left) / 2) + this.bounds.left,
				((this.bounds.bottom - this.bounds.top) / 2) + this.bounds.top);
	}

}
