/*
 * A point the mouse can grab: zone marks it grabbed when a press falls within 3 pixels of it, and
 * bouge then moves it to the mouse position in units.
 */
package geo;

public class pointlibre extends pt {

	public boolean deplace; // saisi par la souris

	public pointlibre(double x, double y, String n, Repere r) {
		super(x, y, n, r);
	}

	public boolean zone(int x, int y) {
		// Each call overwrites deplace, so a press outside the square releases the point.
		deplace = (x >= X - 3 && x <= X + 3 && y >= Y - 3 && y <= Y + 3);
		return deplace;
	}

	public void bouge(int x, int y) {
		if (deplace)
			point(R.Abs(x), R.Ord(y));
	}
}
