/*
 * GUI tests that run the roclogn applet in a real Frame and drive it with a java.awt.Robot: they
 * drag points and reference marks, type into its text fields and press its ok button, then check
 * its fields and the status values. Each window test calls demarre first, and ferme disposes the
 * window after every test. The page-parameter test opens no window and feeds init through a proxy
 * AppletStub. These tests need a display the Robot can drive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class roclognTest {

	/**
	 * A new applet for each test, since JUnit creates a fresh test instance per method.
	 */
	roclogn ap = new roclogn();
	Frame fen;
	Robot robot;

	// roclogn dans une fenetre, comme le fait son main
	void demarre() throws Exception {
		ap.init();
		ap.start();
		fen = new Frame("roclogn");
		fen.add(ap);
		fen.setSize(600, 400);
		fen.setVisible(true);
		robot = new Robot();
		robot.setAutoDelay(20);
		// Waits up to 500 × 10 ms for A1 to be set, then for the event queue to drain, before any
		// assertion reads the applet's state.
		for (int k = 0; k < 500 && ap.A1 == null; k++)
			Thread.sleep(10);
		robot.waitForIdle();
	}

	@After
	public void ferme() {
		// fen stays null when demarre never ran, as in parametresDeLaPage.
		if (fen != null)
			fen.dispose();
	}

	void glisse(int x0, int y0, int x1, int y1) {
		// Offsets are relative to the applet's top-left corner on screen.
		Point p = ap.getLocationOnScreen();
		robot.mouseMove(p.x + x0, p.y + y0);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseMove(p.x + x1, p.y + y1);
		// Lets the drag events be handled before the button is released.
		robot.waitForIdle();
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	void ok() {
		Point p = ap.ok.getLocationOnScreen();
		robot.mouseMove(p.x + 5, p.y + 5);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	String arrondi(double val) throws Exception {
		// sarrondi is private, so it is reached through reflection.
		Method m = roclogn.class.getDeclaredMethod("sarrondi", double.class);
		m.setAccessible(true);
		return (String) m.invoke(ap, val);
	}

	// x, f(x), Proba, g(x), Proba : les valeurs de la ligne d'etat
	String etat() throws Exception {
		return arrondi(ap.A.x) + " " + arrondi(ap.cf.image(ap.A.x)) + " " + arrondi(1 - ap.cf.integre(ap.A.x)) + " "
				+ arrondi(ap.cf1.image(ap.A1.x)) + " " + arrondi(1 - ap.cf1.integre(ap.A1.x));
	}

	@Test
	public void glisserLePointX() throws Exception {
		demarre();
		assertEquals("0.5 0.6104 0.9171 0.0283 0.9974", etat());
		// The mouse ends 20 pixels higher, yet A is expected at (1, 0).
		glisse(70, 150, 120, 130);
		assertEquals(1, ap.A.x, 1e-12);
		assertEquals(0, ap.A.y, 1e-12);
		assertEquals("1.0 0.7978 0.5 0.2197 0.9388", etat());
		// S2Y reste le segment unite vertical du repere de la courbe ROC
		BufferedImage img = (BufferedImage) ap.img;
		// Reads the pixel at the ROC frame's x origin on the row of y = 0.5, which must be red.
		assertEquals(Color.red.getRGB(), img.getRGB(ap.R2.X0, ap.R2.Iord(0.5)));
	}

	@Test
	public void glisserLesPointsDeReference() throws Exception {
		demarre();
		glisse(120, 50, 220, 100); // I : unites 200 en x, 50 en y, pour les deux premiers reperes
		assertEquals(200, ap.R1.unitex, 0);
		assertEquals(50, ap.R1.unitey, 0);
		assertEquals(120, ap.A.X);
		glisse(20, 150, 40, 170); // O
		assertEquals(40, ap.R.X0);
		assertEquals(170, ap.R.Y0);
		glisse(20, 350, 30, 340); // O1
		assertEquals(340, ap.R1.Y0);
		assertEquals(170, ap.R.Y0);
		glisse(400, 300, 300, 250); // O2
		assertEquals(250, ap.R2.Y0);
		glisse(400, 250, 350, 260); // I du repere ROC : unite 50
		assertEquals(50, ap.R2.unitex, 0);
		glisse(350, 250, 305, 250); // pas plus de 10 pixels : l'unite reste
		assertEquals(50, ap.R2.unitex, 0);
	}

	@Test
	public void champsEtBoutonOk() throws Exception {
		demarre();
		assertTrue(ap.ts.isShowing());
		// ok must read the field and update s and the status values.
		ap.ts.setText("0.3");
		ok();
		assertEquals(0.3, ap.s, 0);
		assertEquals("0.5 0.1843 0.9895 0.0283 0.9974", etat());

		// A negative s and a non-numeric m: s is expected to keep 0.3 and both fields to be
		// rewritten with the values in use.
		ap.ts.setText("-1");
		ap.tm.setText("abc");
		ok();
		assertEquals(0.3, ap.s, 0);
		assertEquals("0.3", ap.ts.getText());
		assertEquals("0.0", ap.tm.getText());
	}

	@Test
	public void parametresDeLaPage() throws Exception {
		// s and dec hold invalid values; the assertions expect s to fall back to 0.5 and sarrondi
		// to return 0.123456 unchanged.
		Map<String, String> page = Map.of("m", "1.5", "s", "abc", "dec", "-1");
		// The proxy answers each call by looking up its first argument in page, which is how
		// getParameter calls are served.
		ap.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { AppletStub.class },
				(o, m, a) -> page.get(a[0])));
		// init runs without start or a window, so only the values it reads are checked.
		ap.init();
		assertEquals(1.5, ap.m, 0);
		assertEquals("1.5", ap.tm.getText());
		assertEquals(0.5, ap.s, 0);
		assertEquals(0.85, ap.m1, 0);
		assertEquals("0.123456", arrondi(0.123456));
	}
}
