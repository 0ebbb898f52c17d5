package com.minetro.usa.b;

import android.graphics.PointF;

import com.minetro.usa.TestUI;

import java.util.StringTokenizer;

/**
 * Region whose points are read as integer offsets from the previous point.
 */
public final class IntPointArea extends Region {

	/**
	 * Constructs an area given a description of the place of screen.
	 * 
	 * @param activity
	 *            the activity that contains the image on the screen
	 * @param desc
	 *            string with a description of the area
	 */
	public IntPointArea(TestUI activity, String desc) {
		super(activity, desc);
	}

	/**
	 * Extracts the tokens of the next point, which are relative to the previous point.
	 * 
	 * @param st
	 *            the tokens with the coordinates of an area in the screen (map)
	 * @param origen
	 *            the previous point
	 */
	@Override
	public final PointF parsePoint(StringTokenizer st, PointF origen) {
		// Each point is an offset from the previous one. From 100,50, the tokens 5,-3 give 105,47.
		// In getPoints the first origin is the top-left corner.
		int x = Integer.parseInt(st.nextToken());
		int y = Integer.parseInt(st.nextToken());
		return new PointF(x + origen.x, y + origen.y);
	}
}
