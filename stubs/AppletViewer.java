// Stand-in for the browser that hosts the applet: no browser with a Java plug-in runs here.
// It gives BugRally its stub and context, sizes it 400 by 300 in a Frame and calls init, start,
// stop and destroy in a browser's order. showDocument prints the target and URL instead of
// opening a browser window.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext {

Frame frame;
Applet applet;
URL codeBase;

public static void main(String[] args) {
	AppletViewer viewer = new AppletViewer(new BugRally());
	viewer.frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			viewer.close();
			System.exit(0);
		}
	});
}

public AppletViewer(Applet applet) {
	this.applet = applet;
	try {
		// The art and sounds lie in the folder that BugRally.class was loaded from.
		codeBase = new URL(BugRally.class.getResource("BugRally.class"), ".");
	} catch (MalformedURLException e) {
		throw new IllegalStateException(e);
	}
	frame = new Frame("BugRally");
	applet.setPreferredSize(new Dimension(400, 300));
	frame.add(applet);
	frame.pack();
	// A paint before init meets a null MediaTracker, so the applet shows only once it is started.
	applet.setVisible(false);
	frame.setVisible(true);
	applet.setStub(this);
	applet.init();
	applet.start();
	applet.setVisible(true);
	frame.validate();
}

public void close() {
	applet.stop();
	applet.destroy();
	frame.dispose();
}

public boolean isActive() { return true; }
public URL getDocumentBase() { return codeBase; }
public URL getCodeBase() { return codeBase; }
public String getParameter(String name) { return null; }
public AppletContext getAppletContext() { return this; }
public void appletResize(int width, int height) {}

public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
public Applet getApplet(String name) { return null; }
public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
public void showDocument(URL url) { showDocument(url, "_self"); }
public void showDocument(URL url, String target) { System.out.println("showDocument " + target + " " + url); }
public void showStatus(String status) { System.out.println(status); }
public void setStream(String key, InputStream stream) {}
public InputStream getStream(String key) { return null; }
public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
