/*
 * Stores a segment as pixel endpoints, set from two points, from unit coordinates through the
 * Repere, or directly in pixels; every path ends in the int method, which marks it defined.
 * Drawing uses only the stored pixels, so they stay as they were if the Repere changes later.
 */
package geo;

import java.awt.Graphics;

public class Segment extends ObjetRepere {

	int X1, Y1, X2, Y2; // extremites en pixels

	/**
	 * Leaves defini false, so trace draws nothing until a Segment method is called.
	 */
	public Segment(String n, Repere r) {
		super(n, r);
	}

	public Segment(pt p1, pt p2, String n, Repere r) {
		super(n, r);
		Segment(p1, p2);
	}

	public Segment(double x1, double y1, double x2, double y2, String n, Repere r) {
		super(n, r);
		Segment(x1, y1, x2, y2);
	}

	public void Segment(pt p1, pt p2) {
		// X and Y are ints, so this resolves to the pixel overload, not the unit one.
		Segment(p1.X, p1.Y, p2.X, p2.Y);
	}

	// en unites du repere
	public void Segment(double x1, double y1, double x2, double y2) {
		Segment(R.Iabs(x1), R.Iord(y1), R.Iabs(x2), R.Iord(y2));
	}

	// en pixels
	public void Segment(int x1, int y1, int x2, int y2) {
		X1 = x1;
		Y1 = y1;
		X2 = x2;
		Y2 = y2;
		defini = true;
	}

	public void trace(Graphics g) {
		if (defini)
			g.drawLine(X1, Y1, X2, Y2);
	}
}
