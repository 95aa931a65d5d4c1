/*
 * Base for the UI tests. open starts a user's window through AppletHost and sends System.out into
 * out, so assertions can read what the hosts print. After each test every window is closed and the
 * real stdout is restored. The helpers do their work on the Swing event thread with invokeAndWait,
 * so each returns only after the event is handled; they also read back the message text and the
 * style at given text.
 */
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.Style;

import org.junit.After;

// Opens users' windows through AppletHost, works them as a user does,
// and reads what they show and what the host prints
public abstract class ChatWindows {
	Vector hosts = new Vector();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real stream is captured at construction, before any open replaces System.out.
	 */
	PrintStream stdout = System.out;

	SwingChat open(String user) throws Exception {
		System.setOut(new PrintStream(out,true));
		AppletHost host = AppletHost.open(user);
		hosts.addElement(host);
		return host.chat;
	}

	void close(SwingChat chat) throws Exception {
		AppletHost host = (AppletHost)chat.getAppletContext();
		// Closing goes through a WINDOW_CLOSING event, the same path a user takes; the host is
		// reached as the applet's context.
		edt(() -> host.dispatchEvent(new WindowEvent(host,WindowEvent.WINDOW_CLOSING)));
	}

	@After
	public void closeAll() throws Exception {
		for(int i=0;i<hosts.size();i++) close(((AppletHost)hosts.elementAt(i)).chat);
		System.setOut(stdout);
	}

	static void edt(Runnable r) throws Exception {
		// invokeAndWait blocks until r has run, and it must not be called from the event thread
		// itself.
		SwingUtilities.invokeAndWait(r);
	}

	static void say(SwingChat chat, String line) throws Exception {
		edt(() -> {
			chat.inputField.setText(line);
			chat.inputField.postActionEvent();
		});
	}

	// Right-clicks at p and picks item in the menu that shows
	static void rightClick(Component c, Point p, String item) throws Exception {
		edt(() -> {
			// A press with popupTrigger true is enough for the listeners' showMenu to open their
			// menu; the menu is then found among the component's mouse listeners.
			c.dispatchEvent(new MouseEvent(c,MouseEvent.MOUSE_PRESSED,0,InputEvent.BUTTON3_DOWN_MASK,
			    p.x,p.y,1,true,MouseEvent.BUTTON3));
			JPopupMenu menu = null;
			for(MouseListener l : c.getMouseListeners()) {
				if(l instanceof MainJPopupMenu) menu = ((MainJPopupMenu)l).menu;
				if(l instanceof UserPopupMenu) menu = ((UserPopupMenu)l).menu;
			}
			JMenuItem picked = null;
			for(Component i : menu.getComponents())
				if(i instanceof JMenuItem && ((JMenuItem)i).getText().equals(item)) picked = (JMenuItem)i;
			// Fails with the item's text when no item in the menu has that text.
			assertNotNull(item,picked);
			// doClick(0) fires the item's action at once, and the menu is hidden afterwards so it
			// does not stay open.
			picked.doClick(0);
			menu.setVisible(false);
		});
	}

	static void rightClickUser(SwingChat chat, String name, String item) throws Exception {
		// indexToLocation gives a point in that name's row, which UserPopupMenu's locationToIndex
		// maps back to the same row.
		rightClick(chat.userList,chat.userList.indexToLocation(
		    chat.userInformationManager.participantList.indexOf(name)),item);
	}

	static String text(SwingChat chat) throws Exception {
		String[] text = new String[1];
		// A one-element array lets the lambda hand its result back out of the event thread.
		edt(() -> text[0] = chat.getMessageTextPanel().getText());
		return text[0];
	}

	// The attributes of the last place that shows text
	static AttributeSet at(SwingChat chat, String text) throws Exception {
		JTextPane p = chat.getMessageTextPanel();
		return p.getStyledDocument().getCharacterElement(text(chat).lastIndexOf(text)).getAttributes();
	}

	static String style(SwingChat chat, String text) throws Exception {
		// The resolve parent is the named style addText set, so its name is the piece's style.
		return ((Style)at(chat,text).getResolveParent()).getName();
	}
}
