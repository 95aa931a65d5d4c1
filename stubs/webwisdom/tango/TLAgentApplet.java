package webwisdom.tango;

import java.applet.Applet;

// Stand-in for the collaboration host: ties an agent to its applet
public class TLAgentApplet {
	Applet applet;

	public TLAgentApplet(Applet applet) {
		this.applet = applet;
	}

	// The user is the applet's "user" parameter
	String getUserName() {
		return applet.getParameter("user");
	}
}
