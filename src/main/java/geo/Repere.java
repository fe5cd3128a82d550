package geo;

import java.awt.Graphics;

public class Repere {

	public int X0, Y0, XMAX, YMAX; // origine et taille de la fenetre en pixels
	public double unitex, unitey; // pixels pour une unite

	public Repere(int x0, int y0, int xmax, int ymax, double ux, double uy) {
		Repere(x0, y0, xmax, ymax, ux, uy);
	}

	public void Repere(int x0, int y0, int xmax, int ymax, double ux, double uy) {
		X0 = x0;
		Y0 = y0;
		XMAX = xmax;
		YMAX = ymax;
		unitex = ux;
		unitey = uy;
	}

	public int Iabs(double x) {
		return X0 + (int) Math.round(x * unitex);
	}

	// Les y croissent vers le haut, les lignes de pixels vers le bas.
	public int Iord(double y) {
		return Y0 - (int) Math.round(y * unitey);
	}

	public double Abs(int i) {
		return (i - X0) / unitex;
	}

	public double Ord(int j) {
		return (Y0 - j) / unitey;
	}

	public void trace(Graphics g) {
		g.drawLine(0, Y0, XMAX, Y0);
		g.drawLine(X0, 0, X0, YMAX);
	}

	public void cadre(Graphics g) {
		g.drawRect(0, 0, XMAX - 1, YMAX - 1);
	}
}
