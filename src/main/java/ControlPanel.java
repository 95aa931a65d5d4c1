/*
 * Builds the menu bar from the parent's Sounds menu, its own Personality menu, which
 * ConfigFileManager fills, and a Help menu whose only item opens the configured help file relative
 * to the code base.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

// The menu bar: Sounds, Personality and Help
class ControlPanel extends JMenuBar implements ActionListener {
	SwingChat parent;
	JMenu personalityMenu = new JMenu("Personality");

	public ControlPanel(SwingChat chat) {
		parent = chat;
		// The order of the adds sets the menu indices, and SettingsTest reads Help as menu 2.
		add(parent.soundMenu);
		add(personalityMenu);
		JMenu helpMenu = new JMenu("Help");
		helpMenu.add("Help").addActionListener(this);
		add(helpMenu);
	}

	// Opens the help page
	public void actionPerformed(ActionEvent e) {
		try {
			parent.showURL(new URL(parent.getCodeBase(),parent.helpFileName));
		} catch(Exception ex) {
			parent.debugMessage("help file error!");
		}
	}
}
