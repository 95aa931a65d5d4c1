import java.applet.Applet;
import java.net.URL;

// This class implements the URLAction used to handle the pasted
// URLS in you chat session

public class URLAction implements TextAction {
	private Applet parent;

	public URLAction(Applet _parent) {
		parent = _parent;
	}

	/**
	 * Opens s in the "BrowserWindow" target; a string that is not a valid URL is printed and
	 * ignored.
	 */
	public void process(String s) {
		try {
			parent.getAppletContext().showDocument (new URL(s),"BrowserWindow"); 
		}catch(Exception e) {
			System.out.println("url error : " + s);
		}
	}
}
