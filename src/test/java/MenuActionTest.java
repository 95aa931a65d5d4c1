/*
 * Works the user list, the right-click menus and the store button, and checks what each window
 * displays or each host prints. The tests cover whispering to selected users, killing a user,
 * replying, muting, a sound for one user, locking the screen, turning the bell off, printing the
 * time, and putting input aside and back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

public class MenuActionTest extends ChatWindows {
	@Test
	public void whisperReachesOnlyTheSelected() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		SwingChat carol = open("carol");
		// Selecting bob fills alice's whisperList through MyListListener and turns isWhisper on.
		edt(() -> alice.userList.setSelectedValue("bob",false));
		say(alice,"psst");
		// bob sees a notice line above the message, the sender sees her own line, and carol sees
		// neither.
		assertTrue(text(bob).matches("(?s).*the following message is whispered !\nalice : psst .*"));
		assertTrue(text(alice).contains("alice : psst"));
		assertFalse(text(carol).contains("psst") || text(carol).contains("whispered"));

		// Clearing the selection empties whisperList, so the next line goes to everyone.
		edt(() -> alice.userList.clearSelection());
		say(alice,"all");
		assertTrue(text(carol).contains("alice : all"));

		edt(() -> bob.userList.setSelectedValue("alice",false));
		// bob's kill leaves alice in carol's list, while alice's kill removes bob and announces
		// his leaving.
		say(bob,"chat->kill");
		assertTrue(carol.userInformationManager.participantList.contains("alice"));
		edt(() -> alice.userList.setSelectedValue("bob",false));
		say(alice,"chat->kill");
		assertFalse(carol.userInformationManager.participantList.contains("bob"));
		assertTrue(text(carol).contains("bob just left this session !"));
	}

	@Test
	public void reply() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		rightClickUser(alice,"bob","Reply");
		say(alice,"sure");
		assertTrue(text(alice).endsWith("alice to bob : sure"));
		assertTrue(text(bob).endsWith("alice to bob : sure"));
		// Reply addresses just one line: the next line is back in the plain form.
		say(alice,"again");
		assertTrue(text(bob).contains("alice : again"));
	}

	@Test
	public void muteAndUnmute() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		SwingChat carol = open("carol");
		// Muting is local to bob, so alice's line is missing only from bob's text and carol still
		// gets it.
		rightClickUser(bob,"alice","Mute");
		say(alice,"one");
		assertFalse(text(bob).contains("one"));
		assertTrue(text(carol).contains("alice : one"));
		rightClickUser(bob,"alice","Unmute");
		say(alice,"two");
		assertTrue(text(bob).contains("alice : two"));
	}

	@Test
	public void soundToOneUser() throws Exception {
		SwingChat alice = open("alice");
		open("bob");
		open("carol");
		// Resetting after the opens drops earlier output, so the whole-output match covers only
		// the sound.
		out.reset();
		rightClickUser(alice,"bob","laugh");
		// The pattern spans the whole output, so only bob's host plays the sound and no other
		// window does.
		assertTrue(out.toString().matches("(?s)bob: audio file:\\S*/laugh.au\n"));
	}

	@Test
	public void lockScreenHoldsMessages() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		// The same menu item locks the screen here and unlocks it below.
		rightClick(bob.getMessageTextPanel(),new Point(5,5),"Lock screen");
		String before = text(bob);
		say(alice,"one");
		say(alice,"two");
		assertEquals(before,text(bob));
		rightClick(bob.getMessageTextPanel(),new Point(5,5),"Lock screen");
		// Unlocking replays each stored line after an empty line, in arrival order.
		assertTrue(text(bob).matches("(?s).*\n\nalice : one.*\n\nalice : two.*"));
	}

	@Test
	public void bellOff() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		rightClick(bob.getMessageTextPanel(),new Point(5,5),"Bell");
		out.reset();
		say(alice,"hi");
		// The bell is bob's choice alone: alice's host still plays audio for the line while bob's
		// plays none.
		assertTrue(out.toString().contains("alice: audio"));
		assertFalse(out.toString().contains("bob: audio"));
	}

	@Test
	public void time() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		rightClick(alice.getMessageTextPanel(),new Point(5,5),"Time");
		for(SwingChat chat : new SwingChat[]{alice,bob}) {
			// Time ends the text with a clock line in both windows, in the ActionText style.
			assertTrue(text(chat).matches("(?s).*=====> Time : \\d+:\\d+:\\d+ "));
			assertEquals("ActionText",style(chat,"Time"));
		}
	}

	@Test
	public void popPush() throws Exception {
		SwingChat alice = open("alice");
		edt(() -> {
			alice.inputField.setText("for later");
			alice.storeButton.doClick(0);
		});
		// The first click puts the text aside and empties the field; the second brings it back.
		assertEquals("",alice.inputField.getText());
		edt(() -> alice.storeButton.doClick(0));
		assertEquals("for later",alice.inputField.getText());
	}
}
