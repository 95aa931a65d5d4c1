/*
 * On a popup trigger over a row, stores that row's name in the parent's nowItem and rebuilds the
 * menu: Reply, Mute or Unmute depending on the mute list, then one item for each sound.
 * actionPerformed then acts on nowItem according to the item's text.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPopupMenu;

// The user list's right-click menu, for the name under the mouse
class UserPopupMenu extends MouseAdapter implements ActionListener {
	SwingChat parent;
	JList list;
	JPopupMenu menu = new JPopupMenu();

	public UserPopupMenu(SwingChat chat, JList list) {
		parent = chat;
		this.list = list;
	}

	public void mousePressed(MouseEvent e) { showMenu(e); }
	public void mouseReleased(MouseEvent e) { showMenu(e); }

	void showMenu(MouseEvent e) {
		int index = list.locationToIndex(e.getPoint());
		// locationToIndex gives -1 only when the list is empty, and a non-trigger event must not
		// open the menu.
		if(!e.isPopupTrigger() || index < 0) return;
		parent.nowItem = (String)list.getModel().getElementAt(index);

		// The menu is rebuilt on each showing, so the Mute/Unmute label and the sound items match
		// the current mute list and sound table.
		menu.removeAll();
		menu.add("Reply").addActionListener(this);
		boolean muted = parent.userInformationManager.muteList.contains(parent.nowItem);
		menu.add(muted ? "Unmute" : "Mute").addActionListener(this);
		menu.addSeparator();
		// One item for each sound, sent to this user alone
		for(Enumeration s = parent.sound_hashtable.keys();s.hasMoreElements();)
			menu.add((String)s.nextElement()).addActionListener(this);
		menu.show(list,e.getX(),e.getY());
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		Vector muteList = parent.userInformationManager.muteList;
		if(command.equals("Reply")) {
			parent.isReply = true;
			// isReply and replyName make the parent address the next line to this user.
			parent.replyName = parent.nowItem;
		} else if(command.equals("Mute")) {
			muteList.addElement(parent.nowItem);
		} else if(command.equals("Unmute")) {
			muteList.removeElement(parent.nowItem);
		} else {
			parent.sendSoundToOneUser(command,parent.nowItem);
		}
	}
}
