/*
 * A draggable point held on a Droite: while grabbed, each mouse pixel is converted to units and
 * replaced by its orthogonal projection onto the line.
 */
package geo;

public class PointSurDroite extends pointlibre {

	Droite D;

	public PointSurDroite(double x, double y, Droite d, String n, Repere r) {
		super(x, y, n, r);
		D = d;
	}

	// Projection orthogonale de la souris sur la droite
	public void bouge(int x, int y) {
		if (!deplace)
			return;

		double xs = R.Abs(x), ys = R.Ord(y);
		// For x − y = 0 and the mouse at (2, 0): k = 2 / 2 = 1, giving (2 − 1, 0 + 1) = (1, 1).
		double k = (D.a * xs + D.b * ys + D.c) / (D.a * D.a + D.b * D.b);
		point(xs - k * D.a, ys - k * D.b);
	}

	public void point() {
		point(x, y);
	}
}
