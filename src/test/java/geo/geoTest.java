/*
 * Unit tests for the geometry classes: values of the gauss, normale and lognormale curves and
 * their integrals, pixel/unit conversions of a Repere, and mouse dragging of a free point and of a
 * point held on a line.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class geoTest {

	/**
	 * Origin at pixel (20, 150), 100 pixels per x unit and 50 per y unit; JUnit builds a fresh
	 * instance per test, so the reset in repere does not reach other tests.
	 */
	Repere R = new Repere(20, 150, 600, 400, 100, 50);

	@Test
	public void courbes() {
		gauss g = new gauss("", R);
		assertEquals(0.398942, g.image(0), 1e-6);
		// Zero tolerance: integre(0) must give exactly 0.5.
		assertEquals(0.5, g.integre(0), 0);
		assertEquals(0.975, g.integre(1.96), 1e-4);
		assertEquals(0.025, g.integre(-1.96), 1e-4);

		normale n = new normale("", R);
		// Before parametres is called, image is expected to give 0 and integre −1.
		assertEquals(0, n.image(1), 0);
		assertEquals(-1, n.integre(1), 0);
		n.parametres(1, 2);
		assertEquals(0.398942 / 2, n.image(1), 1e-6);
		assertEquals(0.5, n.integre(1), 0);
		assertEquals(0.025, n.integre(1 - 2 * 1.96), 1e-4);

		lognormale l = new lognormale("", R, 0, 1);
		assertEquals(0.398942, l.image(1), 1e-6);
		assertEquals(0.241971 / Math.E, l.image(Math.E), 1e-6);
		assertEquals(0, l.image(-1), 0);
		l.parametres(0, 0.5);
		assertEquals(0.398942 * 2, l.image(1), 1e-6);
		assertEquals(0.5, l.integre(1), 0);
		assertEquals(0.975, l.integre(Math.exp(0.5 * 1.96)), 1e-4);
		assertEquals(0, l.integre(0), 0);
		l.parametres(0, 0);
		assertEquals(0, l.integre(2), 0);
	}

	@Test
	public void repere() {
		// 20 + 1.5 × 100 = 170 and 150 − 2 × 50 = 50.
		assertEquals(170, R.Iabs(1.5));
		assertEquals(50, R.Iord(2));
		assertEquals(1.5, R.Abs(170), 1e-12);
		assertEquals(2, R.Ord(50), 1e-12);
		// Calls the method named Repere to reset this instance: 100 + 1 × 10 = 110, 200 − 1 × 20 =
		// 180, (90 − 100) / 10 = −1.
		R.Repere(100, 200, 600, 400, 10, 20);
		assertEquals(110, R.Iabs(1));
		assertEquals(180, R.Iord(1));
		assertEquals(-1, R.Abs(90), 1e-12);
	}

	@Test
	public void pointsSaisisParLaSouris() {
		pointlibre P = new pointlibre(1, 1, "P", R);
		// P is not grabbed yet, so bouge leaves it at x = 1.
		P.bouge(220, 150);
		assertEquals(1, P.x, 0);
		// P sits at pixel (120, 100); (130, 100) is 10 pixels away, (122, 98) is inside the ±3
		// square.
		assertFalse(P.zone(130, 100));
		assertTrue(P.zone(122, 98));
		// Pixel (220, 150) maps to ((220 − 20) / 100, (150 − 150) / 50) = (2, 0).
		P.bouge(220, 150);
		assertEquals(2, P.x, 1e-12);
		assertEquals(0, P.y, 1e-12);
		assertEquals(220, P.X);

		// sur la droite y = x, la souris en (2, 0) se projette en (1, 1)
		PointSurDroite Q = new PointSurDroite(0.5, 0.5, new Droite(1, -1, 0, "", R), "Q", R);
		// A press on its own pixel position always grabs the point.
		assertTrue(Q.zone(Q.X, Q.Y));
		Q.bouge(220, 150);
		assertEquals(1, Q.x, 1e-12);
		assertEquals(1, Q.y, 1e-12);
	}
}
