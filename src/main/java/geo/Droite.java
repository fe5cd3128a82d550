/*
 * Holds a straight line as the coefficients of a·x + b·y + c = 0, defined from construction.
 */
package geo;

public class Droite extends ObjetRepere {

	double a, b, c; // a.x + b.y + c = 0

	public Droite(double a, double b, double c, String n, Repere r) {
		super(n, r);
		this.a = a;
		this.b = b;
		this.c = c;
		defini = true;
	}
}
