/*
 * On every selection change, replaces the parent's whisperList with the values now selected,
 * rather than adding to it. Whispering stays on exactly while at least one name is selected.
 */
import java.util.Vector;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// The names selected in the user list are whispered to
class MyListListener implements ListSelectionListener {
	SwingChat parent;
	JList list;

	public MyListListener(SwingChat chat, JList list) {
		parent = chat;
		this.list = list;
	}

	public void valueChanged(ListSelectionEvent e) {
		Vector whisperList = parent.userInformationManager.whisperList;
		whisperList.removeAllElements();
		whisperList.addAll(list.getSelectedValuesList());
		parent.isWhisper = !whisperList.isEmpty();
	}
}
