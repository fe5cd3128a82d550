// Stand-in for the applet viewer, which Java 17 no longer ships: it reads a page's <applet> tag
// and its <param> tags, hands the values to the applet through an AppletStub, and shows the applet
// in a Frame of the page's size. Start: java -cp target/classes stubs/appletviewer.java roclogn.html

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class appletviewer implements AppletStub {

	Map<String, String> parms = new HashMap<>();
	URL page;

	// Valeur d'un attribut name=value ou name="value" d'une balise
	static String attribut(String balise, String nom) {
		Matcher m = Pattern.compile("\\b" + nom + "\\s*=\\s*(?:\"([^\"]*)\"|([^\\s>]*))", Pattern.CASE_INSENSITIVE).matcher(balise);
		if (!m.find())
			return null;
		return m.group(1) != null ? m.group(1) : m.group(2);
	}

	public static void main(String[] arg) throws Exception {
		Path fichier = Path.of(arg[0]);
		appletviewer v = new appletviewer();
		v.page = fichier.toUri().toURL();
		String html = Files.readString(fichier);
		Matcher m = Pattern.compile("<(applet|param)\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
		String applet = null;
		while (m.find()) {
			if (m.group(1).equalsIgnoreCase("applet"))
				applet = m.group();
			else
				v.parms.put(attribut(m.group(), "name").toLowerCase(), attribut(m.group(), "value"));
		}

		String code = attribut(applet, "code").replaceFirst("\\.class$", "");
		Applet ap = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		ap.setStub(v);
		ap.init();
		ap.start();
		Frame fen = new Frame(code);
		fen.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		fen.add(ap);
		fen.setSize(Integer.parseInt(attribut(applet, "width")), Integer.parseInt(attribut(applet, "height")));
		fen.setVisible(true);
	}

	public String getParameter(String nom) {
		return parms.get(nom.toLowerCase());
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		return page;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int largeur, int hauteur) {
	}
}
