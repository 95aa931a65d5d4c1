import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Stand-in for the applet host (the browser page of the real setting):
// "AppletHost alice bob" opens one window per user, each running SwingChat.
// The browser's part is played by printing what it is asked to show or play.
public class AppletHost extends JFrame implements AppletStub, AppletContext {
	static int windows;
	SwingChat chat = new SwingChat();
	String user;

	public static void main(String[] args) throws Exception {
		for(int i=0;i<args.length;i++) open(args[i]);
	}

	static AppletHost open(String user) throws Exception {
		AppletHost[] host = new AppletHost[1];
		SwingUtilities.invokeAndWait(() -> host[0] = new AppletHost(user));
		return host[0];
	}

	AppletHost(String user) {
		super("SwingChat - " + user);
		this.user = user;
		chat.setStub(this);
		getContentPane().add(chat);
		chat.init();
		chat.start();
		setSize(600, 450);
		// Side by side, three to a row
		setLocation(windows % 3 * 610, windows / 3 % 2 * 480);
		windows++;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				chat.stop();
				chat.destroy();
				dispose();
			}
		});
		setVisible(true);
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	// The folder of the applet's classes and resources
	public URL getCodeBase() {
		return SwingChat.class.getProtectionDomain().getCodeSource().getLocation();
	}
	public String getParameter(String name) { return "user".equals(name) ? user : null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		System.out.println(user + ": audio " + url);
		return Applet.newAudioClip(url);
	}
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Gives null for every name, whereas a browser returns the applet of that name on the page.
	 */
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(chat)); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String target) {
		System.out.println(user + ": show " + url + " in " + target);
	}
	public void showStatus(String status) { System.out.println(user + ": status " + status); }
	/**
	 * Streams are dropped here and getStream always gives null, while a browser's context keeps
	 * them by key.
	 */
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
