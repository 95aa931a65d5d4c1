/*
 * Watches mouse presses and releases on the message panel and shows the menu on whichever event is
 * the popup trigger. The two check boxes write their state to the parent's lockScreen and
 * isBellOn, and the Bell item starts from isBellOn. Time asks the parent to print a line.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

// The message area's right-click menu
class MainJPopupMenu extends MouseAdapter implements ActionListener {
	SwingChat parent;
	MessageTextPanel panel;
	JPopupMenu menu = new JPopupMenu();
	JCheckBoxMenuItem lockItem = new JCheckBoxMenuItem("Lock screen");
	JCheckBoxMenuItem bellItem = new JCheckBoxMenuItem("Bell");

	public MainJPopupMenu(SwingChat chat, MessageTextPanel panel) {
		parent = chat;
		this.panel = panel;
		bellItem.setSelected(parent.isBellOn);
		menu.add(lockItem).addActionListener(this);
		menu.add(bellItem).addActionListener(this);
		menu.add("Time").addActionListener(this);
	}

	/**
	 * Both events are checked because platforms differ on which one is the popup trigger.
	 */
	public void mousePressed(MouseEvent e) { showMenu(e); }
	public void mouseReleased(MouseEvent e) { showMenu(e); }

	void showMenu(MouseEvent e) {
		if(e.isPopupTrigger()) menu.show(panel,e.getX(),e.getY());
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == lockItem) {
			parent.lockScreen = lockItem.isSelected();
			// Show what came while the screen was locked
			if(!parent.lockScreen) parent.displayStoredMessages();
		} else if(e.getSource() == bellItem) {
			parent.isBellOn = bellItem.isSelected();
		} else {
			// Any other source, which here can only be Time, falls through to printHLine.
			parent.printHLine();
		}
	}
}
