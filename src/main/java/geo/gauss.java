/*
 * Models the standard normal curve. image gives the density, and integre approximates the
 * cumulative distribution. trace and zone both sample image once per pixel column through R.Abs
 * and R.Iord, to draw the curve or to hit-test a point against it.
 */
package geo;

import java.awt.Graphics;

public class gauss extends ObjetRepere {

	double unsrac2pi = 1.0 / Math.sqrt(2.0 * Math.PI);

	public gauss(String n, Repere r) {
		super(n, r);
		defini = true;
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
		return unsrac2pi * Math.exp(-x * x / 2);

	}

	// Approximation polynomiale de la fonction de repartition normale

	public double integre(double x) {
		if (Math.abs(x) < 1E-7)
			return 0.5;

		double a[] = { .319382, -.356564, 1.781478, -1.821256, 1.330274 };
		double p = .2316419;

		double b = Math.exp(-x * x / 2) * unsrac2pi;
		double t = 1 / (1 + p * Math.abs(x));
		double somme = 0;
		for (int i = 0; i < 5; i++) {
			double tp = t;
			for (int j = 0; j < i; j++)
				tp *= t;
			somme += a[i] * tp;

		}

		// Uses symmetry: b·somme estimates the upper tail for |x|. For example, x = 1 gives t ≈
		// 0.8119, somme ≈ 0.6557 and b ≈ 0.2420, so the result is 1 − 0.1587 ≈ 0.8413, while x =
		// −1 returns 0.1587.
		if (x >= 0)
			return 1 - b * somme;
		else
			return b * somme;

	}
}
