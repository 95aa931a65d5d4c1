/*
 * Checks the effects of the chat.cfg settings: the Sounds menu plays for the others, a personality
 * switches the sound files, Help shows the help page, and the banner shows the images in turn.
 * pick clicks a menu's item by its text on the event thread and does nothing when no item matches.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import javax.swing.JMenu;

import org.junit.Test;

public class SettingsTest extends ChatWindows {
	static void pick(JMenu menu, String item) throws Exception {
		edt(() -> {
			for(int i=0;i<menu.getItemCount();i++)
				if(menu.getItem(i).getText().equals(item)) menu.getItem(i).doClick(0);
		});
	}

	@Test
	public void soundsMenuPlaysForTheOthers() throws Exception {
		SwingChat alice = open("alice");
		open("bob");
		out.reset();
		pick(alice.soundMenu,"laugh");
		// The sender's host prints nothing, and only bob's host plays the sound.
		assertTrue(out.toString().matches("(?s)bob: audio file:\\S*/laugh.au\n"));
	}

	@Test
	public void personalityChangesTheSounds() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		// Picking "Robot" sets the personality "robot". alice's sent sound and alice's own bell
		// then use the _robot files, while bob's bell keeps the plain file.
		pick(alice.getControlPanel().personalityMenu,"Robot");
		assertEquals("robot",alice.currentPersonality);
		out.reset();
		pick(alice.soundMenu,"laugh");
		say(bob,"hi");
		assertTrue(out.toString(),out.toString().matches("(?s)bob: audio file:\\S*/laugh_robot.au\n"
		    + "alice: audio file:\\S*/bell_robot.au\nbob: audio file:\\S*/bell.au\n"));
	}

	@Test
	public void help() throws Exception {
		SwingChat alice = open("alice");
		JMenu help = (JMenu)alice.getControlPanel().getMenu(2);
		pick(help,"Help");
		assertTrue(out.toString().matches("(?s).*alice: show file:\\S*/help.html in Browserwindow\n"));
	}

	@Test
	public void bannerShowsTheImagesInTurn() throws Exception {
		SwingChat alice = open("alice");
		// Two images must have loaded for both indexes to show up.
		assertEquals(2,alice.imageNo);
		HashSet shown = new HashSet();
		// Polls up to 30 times, 100 ms apart, and stops as soon as both indexes have been seen.
		// imageIndex changes only when the banner repaints.
		for(int i=0;i<30 && shown.size() < 2;i++) {
			Thread.sleep(100);
			// The index is read on the event thread, where paintComponent writes it.
			edt(() -> shown.add(alice.imageIndex));
		}
		assertEquals(2,shown.size());
	}
}
