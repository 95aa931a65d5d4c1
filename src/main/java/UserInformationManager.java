import java.util.Vector;

// Who is in the session, and whom this user whispers to or mutes
class UserInformationManager {
	SwingChat parent;
	Vector participantList = new Vector(10,10);
	Vector whisperList = new Vector(10,10);
	// Users whose lines are not displayed
	Vector muteList = new Vector(10,10);

	public UserInformationManager(SwingChat chat) {
		parent = chat;
	}

	public void updateUserList() {
		String[] names = parent.getAgent().getParticipantNames();
		// Replaced, not merged: the list is exactly the agent's names, in its order.
		participantList.removeAllElements();
		for(int i=0;i<names.length;i++)
			participantList.addElement(names[i]);
		parent.userList.setListData(participantList);
	}
}
