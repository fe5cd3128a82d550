/*
 * Models a normal curve with mean m and standard deviation s, drawn and hit-tested the same way as
 * gauss. The parameterless constructor clears the defini flag that the gauss constructor sets, so
 * nothing is drawn until parametres supplies s > 0.
 */
package geo;

import java.awt.Graphics;

public class normale extends gauss {

	double unsrac2pi = 1.0 / Math.sqrt(2.0 * Math.PI);

	public double m, s; // moyenne, ecart-type

	public normale(String n, Repere r) {
		super(n, r);
		defini = false;
	}

	public normale(String n, Repere r, double m, double s) {
		super(n, r);
		this.m = m;
		this.s = s;
		defini = (s > 0);
	}

	public void parametres(double m, double s) {
		this.m = m;
		this.s = s;
		defini = (s > 0);
	}

	public boolean zone(int x, int y) {
		boolean dedans = false;
		int k;
		for (k = 0; k < R.XMAX; k++) {
			int yk = R.Iord(this.image(R.Abs(k)));
			dedans = (x >= k - 2 && x <= k + 2 && y >= yk - 2 && y <= yk + 2);
			if (dedans)
				break;
		}

		return dedans;
	}

	public void trace(Graphics g) {
		if (!defini)
			return;

		int x0 = -1, k;
		for (k = 0; k < R.XMAX; k++) {
			int yk = R.Iord(this.image(R.Abs(k)));
			g.fillRect(k, yk, 1, 1);
			if (x0 == -1 && yk > 0 && yk < R.YMAX && k > 50 && k < R.XMAX - 50) {
				x0 = k;
				if (Nom.length() != 0)
					g.drawString(Nom, k + 3, yk - 3);
			}
		}
	}

	public double image(double x) {
		if (defini) {
			double z = (x - m) / s;
			return unsrac2pi * Math.exp(-z * z / 2) / s;
		} else
			return 0;
	}

	public double integre(double x) {
		if (defini) {
			// Standardizes x, then delegates to the standard approximation. For example, m = 10, s
			// = 2 and x = 12 give z = 1 and a result of about 0.8413. The value −1.0 lies outside
			// [0, 1] and signals an undefined curve.
			return super.integre((x - m) / s);
		} else
			return -1.0; // Error !
	}
}
