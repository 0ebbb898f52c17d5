package com.minetro.usa.b;

import android.graphics.PointF;

import com.minetro.usa.TestUI;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * An area on the screen, described by a name, an identifier, a top-left corner, a center and the data of its points.
 */
public class Region implements Labeled {
	TestUI ui;

	protected String text;

	protected String data;

	protected PointF center;

	protected PointF topLeft;

	private int id;

	/**
	 * Constructor by default to ensure that children classes can define other constructors.
	 */
	public Region() {
	}

	/**
	 * Create an area from its description.
	 * 
	 * @param activity
	 *            the activity that contains the image on the screen
	 * @param desc
	 *            string with a description of the area with the data indicated below. Data:
	 *            <ol>
	 *            <li>Area name</li> <li>Identifier</li> <li>X and Y coordinates of the top-left corner</li> <li>X and Y coordinates of the center</li> <li>Remaining data of the area</li> </ol>
	 */
	public Region(TestUI activity, String desc) {
		// Example: "Lake,3,10,20,55,40,1,2,3,4" gives text "Lake", id 3, top-left 10,20, center
		// 55,40 and data "1,2,3,4".
		this.ui = activity;

		// Get the name and the identifier of the area.
		int comma1 = desc.indexOf(",");
		int comma2 = desc.indexOf(",", comma1 + 1);
		this.text = desc.substring(0, comma1);
		// The identifier must be an integer, or parseInt throws NumberFormatException.
		this.id = Integer.parseInt(desc.substring(comma1 + 1, comma2));

		// Get absolute coordinates of the upper left corner of the image.
		int x = parseTopLeft(comma2 + 1, desc);

		// Get the center, then keep the remaining data of the area.
		x = parseCenter(x, desc);
		this.data = desc.substring(x, desc.length());
	}

	/**
	 * Take the absolute coordinates of the upper left corner of the image.
	 * 
	 * @param x
	 *            the start of the description of the upper left corner in the whole string
	 * @param desc
	 *            string with a description of the area
	 * @return the position where the description of the corner ends in the whole string
	 */
	protected final int parseTopLeft(int x, String desc) {
		// Two commas must follow x, so a further field always has to come after the corner. Values
		// may be decimal since they are read as floats.
		int comma3 = desc.indexOf(",", x);
		int comma4 = desc.indexOf(",", comma3 + 1);
		float dato1 = Float.parseFloat(desc.substring(x, comma3));
		float dato2 = Float.parseFloat(desc.substring(comma3 + 1, comma4));
		this.topLeft = new PointF(dato1, dato2);
		// The returned index is where the center field starts.
		return comma4 + 1;
	}

	/**
	 * Extracts the tokens that indicate the coordinates of the screen in absolute coordinates.
	 * 
	 * @param st
	 *            the tokens with the coordinates of an area in the screen picture (map)
	 * @param topLeft
	 *            the previous point
	 */
	public PointF parsePoint(StringTokenizer st, PointF topLeft) {
		// Points are absolute here and the previous point is ignored. IntPointArea overrides this
		// to read offsets instead.
		int x = Integer.parseInt(st.nextToken());
		int y = Integer.parseInt(st.nextToken());
		return new PointF(x, y);
	}

	/**
	 * Take the coordinates of the center.
	 * 
	 * @param x
	 *            the start of the description of the center in the whole string
	 * @param desc
	 *            string with a description of the area
	 * @return the position where it ends the description of the center in the whole string
	 */
	protected final int parseCenter(int x, String desc) {
		int coma3 = desc.indexOf(",", x);
		int coma4 = desc.indexOf(",", coma3 + 1);
		float dato1 = Float.parseFloat(desc.substring(x, coma3));
		float dato2 = Float.parseFloat(desc.substring(coma3 + 1, coma4));
		this.center = new PointF(dato1, dato2);
		// The returned index is where the remaining data starts.
		return coma4 + 1;
	}

	@Override
	public final void setCorrect(Boolean valid) {
		// Nothing to do: an area is neither a correct nor an incorrect answer.
	}

	@Override
	public final String getText() {
		return this.text;
	}

	/**
	 * @return the center
	 */
	public PointF getCenter() {
		return this.center;
	}

	@Override
	public final String getLabel() {
		return null;
	}

	/**
	 * The specified object is equal to this one if they have <i>equal</i> texts.
	 * 
	 * @param obj
	 *            the object to test for equality with this one
	 * @return <code>true</code> if the specified object is equal to this one
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass keeps a RectArea from equalling a plain Region with the same text.
		if (this.getClass() != obj.getClass())
			return false;
		final Region other = (Region) obj;
		if (this.text == null) {
			if (other.text != null) {
				return false;
			}
		} else if (!this.text.equals(other.text)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the top-left corner
	 */
	public final PointF getTopLeft() {
		return this.topLeft;
	}

	/**
	 * @return the id
	 */
	public final int getId() {
		return this.id;
	}

	/**
	 * Returns the remaining data of the area.
	 * 
	 * @return the data of the area
	 */
	public final String getData() {
		return this.data;
	}

	/**
	 * Get the name of the area.
	 * 
	 * @return the name
	 */
	public final String getName() {
		return this.text;
	}

	/**
	 * Get the points that make up the perimeter of the area.
	 * 
	 * @return coordinates points perimeter of area
	 */
	public final List getPoints() {
		// The first pass adds the top-left corner without reading any tokens, and each later pass
		// reads two. So "1,2,3,4" yields the top-left corner, then 1,2 and 3,4. Empty data yields
		// no points at all, and the data must hold an even number of values.
		List areaPoint = new ArrayList();
		// Takes from one end coordinates of the points of the area.
		StringTokenizer st = new StringTokenizer(this.data, ",");
		PointF p = null;

		// Perimeter obtaining points.
		boolean primero = true;
		while (st.hasMoreTokens()) {
			if (primero) {
				// Take the upper left corner of the image.
				p = this.topLeft;
				primero = false;
			} else {
				// Get the next point from the tokens.
				p = parsePoint(st, p);
			}
			// Store the obtained point.
			areaPoint.add(p);
		}
		return areaPoint;
	}

}
