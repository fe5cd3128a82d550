/*
 * Models a log-normal curve where m and s are the mean and standard deviation of ln(x), and the
 * curve is defined only when s > 0. image gives the density, and integre gives the cumulative
 * distribution. trace and zone sample image once per pixel column to draw the curve or hit-test a
 * point.
 */
package geo;

import java.awt.Graphics;

public class lognormale extends ObjetRepere {

	double unsrac2pi = 1.0 / Math.sqrt(2.0 * Math.PI);

	double m, s; // moyenne, ecart-type

	public lognormale(String n, Repere r, double m, double s) {
		super(n, r);
		parametres(m, s);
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

		int k, xRef = -1, yRef = 1000;

		for (k = 0; k < R.XMAX; k++) {
			int yk = R.Iord(this.image(R.Abs(k)));
			g.fillRect(k, yk, 1, 1);
			if (yk < yRef) {
				xRef = k;
				yRef = yk;
			}
		}

		// The loop leaves yRef at the smallest screen y, which is the peak. The label goes 10
		// pixels above it but never above y = 50, so a peak at y = 30 gives a label at 50.
		yRef = Math.max(50, yRef - 10); // en haut

		if (Nom.length() != 0)
			g.drawString(Nom, xRef, yRef);
	}

	public double image(double x) {
		if (x <= 0)
			return 0;
		else {
			double z = (Math.log(x) - m) / s;
			return unsrac2pi * Math.exp(-z * z / 2) / (s * x);
		}
	}

	// Approximation polynomiale de la fonction de repartition normale, appliquee a ln(x)

	public double integre(double x) {
		if (defini == false || x <= 0 || s <= 0)
			return 0;

		// With m = 0 and s = 1, x = e gives z = 1 and a result of about 0.8413, and x = 1 gives
		// exactly 0.5.
		double z = (Math.log(x) - m) / s;

		if (Math.abs(z) < 1E-7)
			return 0.5;

		double a[] = { .319382, -.356564, 1.781478, -1.821256, 1.330274 };
		double p = .2316419;

		double b = Math.exp(-z * z / 2) * unsrac2pi;
		double t = 1 / (1 + p * Math.abs(z));
		double somme = 0;
		for (int i = 0; i < 5; i++) {
			double tp = t;
			for (int j = 0; j < i; j++)
				tp *= t;
			somme += a[i] * tp;

		}

		if (z >= 0)
			return 1 - b * somme;
		else
			return b * somme;

	}
}
