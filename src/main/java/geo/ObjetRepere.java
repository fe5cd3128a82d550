/*
 * Base for named objects placed in a Repere; subclasses set defini once they have a position.
 */
package geo;

public class ObjetRepere {

	String Nom;
	Repere R;
	public boolean defini;

	public ObjetRepere(String n, Repere r) {
		Nom = n;
		R = r;
	}
}
