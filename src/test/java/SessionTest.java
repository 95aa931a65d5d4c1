/*
 * Checks that two opened windows list both users in join order. After one closes, the other's
 * participant list and list model shrink to the remaining user, and its message area announces the
 * departure.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SessionTest extends ChatWindows {
	@Test
	public void usersListEachOtherAndSeeOneLeave() throws Exception {
		SwingChat alice = open("alice");
		SwingChat bob = open("bob");
		assertEquals(Arrays.asList("alice","bob"),alice.userInformationManager.participantList);
		assertEquals(Arrays.asList("alice","bob"),bob.userInformationManager.participantList);

		close(bob);
		assertEquals(Arrays.asList("alice"),alice.userInformationManager.participantList);
		assertEquals("alice",alice.userList.getModel().getElementAt(0));
		assertEquals(1,alice.userList.getModel().getSize());
		assertTrue(text(alice).contains("bob just left this session !"));
	}
}
