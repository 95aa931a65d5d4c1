/*
 * Drives users' windows end to end: a line said by one user is checked in each window's text and
 * styles and in the printed host output. The tests cover addresses and clicking them, censoring,
 * actions, the version command, pastes, history for a late joiner, raw session messages of other
 * types, and the nesting of encoded messages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class ChatLineTest extends ChatWindows {
	@Test
	public void lineWithAddressReachesEveryone() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		say(alice,"hello http://example.org/x");
		for(SwingChat chat : new SwingChat[]{alice,bob}) {
			// The time in parentheses must end the text, after the spaces addText puts before it;
			// (?s) lets .* cross earlier lines.
			assertTrue(text(chat).matches("(?s).*alice : hello http://example.org/x +\\(\\d+:\\d\\d:\\d\\d\\)"));
			assertEquals("Name",style(chat,"alice"));
			// style reads the last place "http" occurs, so this checks the separate piece
			// URLFinder made for the address.
			assertEquals("URL",style(chat,"http"));
		}
		JTextPane panel = bob.getMessageTextPanel();
		edt(() -> {
			try {
				// Offset +3 puts the click inside the address rather than at its edge, and aiming
				// at the middle of the character's box keeps the point on that line.
				Rectangle r = panel.modelToView2D(panel.getText().indexOf("http") + 3).getBounds();
				// The click goes straight to the panel's listeners, so mouseClicked finds the
				// stored URL attribute and hands it to URLAction.
				panel.dispatchEvent(new MouseEvent(panel,MouseEvent.MOUSE_CLICKED,0,0,r.x,r.y+r.height/2,1,false));
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(out.toString().contains("bob: show http://example.org/x in BrowserWindow"));
	}

	@Test
	public void censorWordIsMasked() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		// The capital D checks that masking ignores case, and the mask keeps the word's length of
		// four characters.
		say(alice,"you Darn fool");
		assertTrue(text(alice).contains("alice : you **** fool"));
		assertTrue(text(bob).contains("alice : you **** fool"));
	}

	@Test
	public void actionAndVersion() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		// A leading # turns the line into an action, shown without the " : " separator and in the
		// ActionText style.
		say(alice,"#waves");
		assertTrue(text(bob).endsWith("alice waves"));
		assertEquals("ActionText",style(bob,"alice waves"));
		say(alice,"chat->version");
		assertTrue(out.toString().contains("this version is built on Oct 12th,1999"));
	}

	@Test
	public void pasteGoesOutAsPaste() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		// The clipboard text holds <, >, & and %, all of which matter in the message format, so
		// they must survive URL encoding.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("x = <y> & 100%"),null);
		edt(() -> {
			// The key press sets isPasted through InputField's listener before the action event
			// sends the line.
			alice.inputField.dispatchEvent(new KeyEvent(alice.inputField,KeyEvent.KEY_PRESSED,0,
			    InputEvent.CTRL_DOWN_MASK,KeyEvent.VK_V,KeyEvent.CHAR_UNDEFINED));
			alice.inputField.postActionEvent();
		});
		assertEquals("PasteText",style(bob,"x = <y> & 100%"));
		// isPasted was cleared after the paste, so a typed line shows in the usual name form
		// again.
		say(alice,"typed");
		assertTrue(text(bob).contains("alice : typed"));
	}

	@Test
	public void joinerSeesHistory() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		say(alice,"one");
		say(bob,"two");
		// carol joins after both lines were said, so they must reach her window, in order, from
		// the session history.
		SwingChat carol = open("carol");
		assertTrue(text(carol).matches("(?s).*alice : one.*bob : two.*"));
		for(SwingChat chat : new SwingChat[]{alice,bob,carol})
			assertTrue(text(chat).contains("carol just joined this session!"));
	}

	@Test
	public void otherMessagesFromTheSession() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		edt(() -> {
			// Messages sent raw through alice's agent are handled by bob on arrival: a COMMAND
			// address is shown, an UPDATE line is displayed with its name styled, USER_LIST sets
			// the participants, and USER_COLOR sets name colours.
			send(alice,ChatMessageProtocol.encodeInformation("http://example.org/c","COMMAND"));
			send(alice,ChatMessageProtocol.encodeInformation("dan : old news","UPDATE"));
			// Written by hand because encodeInformation only produces a single CONTENT key, while
			// USER_LIST uses numbered CONTENTn keys.
			send(alice,"<TYPE=USER_LIST&CONTENT0=x&CONTENT1=y>");
			send(alice,ChatMessageProtocol.encodeInformation("alice=#ff0000","USER_COLOR"));
		});
		assertTrue(out.toString().contains("bob: show http://example.org/c in BrowserWindow"));
		assertTrue(text(bob).contains("dan : old news"));
		assertEquals("Name",style(bob,"dan"));
		assertEquals(Arrays.asList("x","y"),bob.userInformationManager.participantList);
		say(alice,"red");
		// at reads the last occurrence, so this checks the name on the line just said, coloured
		// from the USER_COLOR map.
		assertEquals(Color.red,StyleConstants.getForeground(at(bob,"alice")));
	}

	static void send(SwingChat from, String message) {
		from.getAgent().send(ChatTool.stringToBytes(message));
	}

	@Test
	public void protocolCarriesAnyTextThroughAnUpdate() {
		String text = "a & b = c; <d> 50% \"e\"\nf é€";
		String[] messages = {ChatMessageProtocol.encodeInformation(text,"DATA"),
		    ChatMessageProtocol.encodeInformation("x","ACTION")};
		// Each message becomes the CONTENT of an outer one, so its own <, >, & and = are encoded
		// and do not split the outer message.
		String all = "";
		for(int i=0;i<messages.length;i++)
			all += ChatMessageProtocol.encodeInformation(messages[i],"NO" + i);
		// The round trip through stringToBytes and new String(data,0) keeps only the low byte of
		// each char. URL encoding leaves only ASCII, so nothing is lost, é and € included.
		String s = new String(ChatTool.stringToBytes(
		    ChatMessageProtocol.encodeOneUpdateInformation(all,"ONE_UPDATE",1)),0);

		// An empty type matches the first message, whatever its type.
		assertEquals("ONE_UPDATE",ChatMessageProtocol.getParam(s,"TYPE",""));
		assertEquals("1",ChatMessageProtocol.getParam(s,"COUNT","ONE_UPDATE"));
		String info = ChatMessageProtocol.getParam(s,"CONTENT","ONE_UPDATE");
		// Each getParam decodes one level. info is the NO0 message followed by the NO1 message,
		// and NO1's CONTENT is the ACTION message, intact.
		assertEquals(messages[1],ChatMessageProtocol.getParam(info,"CONTENT","NO1"));
		String first = ChatMessageProtocol.getParam(info,"CONTENT","NO0");
		assertEquals(text,ChatMessageProtocol.getParam(first,"CONTENT","DATA"));
		// first holds only the DATA message, so a search for type ACTION finds nothing and returns
		// "ERROR".
		assertEquals("ERROR",ChatMessageProtocol.getParam(first,"CONTENT","ACTION"));
		// A name missing from the matched message also gives "ERROR".
		assertEquals("ERROR",ChatMessageProtocol.getParam(first,"CONTENT0",""));
	}
}
