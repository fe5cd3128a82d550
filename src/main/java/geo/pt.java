/*
 * A named point kept both in units (x, y) and in pixels (X, Y); point sets both through the
 * Repere, and trace draws a small square labelled with the name.
 */
package geo;

import java.awt.Graphics;

public class pt extends ObjetRepere {

	public double x, y;
	public int X, Y; // position en pixels

	/**
	 * Stays undefined until point is called, so trace draws nothing.
	 */
	public pt(String n, Repere r) {
		super(n, r);
	}

	public pt(double x, double y, String n, Repere r) {
		super(n, r);
		point(x, y);
	}

	public void point(double x, double y) {
		this.x = x;
		this.y = y;
		X = R.Iabs(x);
		Y = R.Iord(y);
		defini = true;
	}

	public void trace(Graphics g) {
		if (!defini)
			return;

		// A 3×3 square centred on (X, Y); an empty name draws no label.
		g.fillRect(X - 1, Y - 1, 3, 3);
		if (Nom.length() != 0)
			g.drawString(Nom, X + 3, Y - 3);
	}
}
