import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

// Reads the settings, personalities and sounds of chat.cfg
class ConfigFileManager implements ActionListener {
	SwingChat parent;
	Properties config = new Properties();

	public ConfigFileManager(SwingChat chat) {
		parent = chat;
	}

	public void read() {
		// Missing or unreadable chat.cfg leaves every key at its default: everything shown, a 1000
		// interval, help.html.
		if(parent.fileExist("chat.cfg")) {
			try {
				InputStream s = new URL(parent.getCodeBase(),"chat.cfg").openStream();
				config.load(s);
				s.close();
			} catch(Exception e) {
				parent.debugMessage("chat.cfg read error!");
			}
		}
		parent.showBanner = isSet("showBanner");
		parent.showUserList = isSet("showUserList");
		parent.showMenuBar = isSet("showMenuBar");
		// A non-numeric timeInterval throws NumberFormatException out of read().
		parent.timeInterval = Integer.parseInt(config.getProperty("timeInterval","1000"));
		// list appends and never clears the vector first.
		list("images",parent.imageNames);
		list("censorWords",parent.censorWords);
		parent.helpFileName = config.getProperty("helpFile","help.html");
	}

	// One radio item for each personality; the first is the current one
	public void loadPersonality() {
		list("personalities",parent.personalityList);
		ButtonGroup group = new ButtonGroup();
		for(int i=0;i<parent.personalityList.size();i++) {
			String name = (String)parent.personalityList.elementAt(i);
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(name,i == 0);
			item.setActionCommand(name);
			item.addItemListener(new _PersonalityListener(parent,item));
			group.add(item);
			parent.getControlPanel().personalityMenu.add(item);
			// Only the first item is applied now; the others take effect through their listener.
			if(i == 0) parent.changePersonality(name);
		}
	}

	// One item for each sound; their .au files are in the folder dir of the code base
	public void loadSound(String dir) {
		Vector sounds = new Vector(10,10);
		list("sounds",sounds);
		// A new table on each call, holding only this call's sounds.
		parent.sound_hashtable = new Hashtable();
		for(int i=0;i<sounds.size();i++) {
			String name = (String)sounds.elementAt(i);
			// dir "s/" and name "laugh" give "s/laugh.au".
			parent.sound_hashtable.put(name,new MusicInfo(dir + name + ".au"));
			parent.soundMenu.add(name).addActionListener(this);
		}
	}

	// A sound picked in the Sounds menu is sent
	public void actionPerformed(ActionEvent e) {
		parent.sendSound(e.getActionCommand());
	}

	boolean isSet(String key) {
		// An absent key reads as true; any value other than "true", in any case, reads as false.
		return Boolean.valueOf(config.getProperty(key,"true")).booleanValue();
	}

	// The comma separated values of key
	void list(String key, Vector v) {
		// StringTokenizer skips empty tokens, so "a,,b" gives two names; spaces around each are
		// trimmed.
		StringTokenizer st = new StringTokenizer(config.getProperty(key,""),",");
		while(st.hasMoreTokens()) v.addElement(st.nextToken().trim());
	}
}
