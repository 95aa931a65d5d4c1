import java.awt.Color;
import java.util.Hashtable;
import java.util.StringTokenizer;

// Sets the speaker's name at the head of a line apart, in the user's colour
class NameFinder {
	SwingChat parent;
	Hashtable userColors = new Hashtable();

	public NameFinder(SwingChat chat) {
		parent = chat;
	}

	// Where check is set, a muted speaker sets isMutedUser
	public ParagraphSpec process(ParagraphSpec p, boolean check) {
		// contents must hold at least one piece.
		ContentSpec first = p.contents[0];
		int end = first.text.indexOf(" : ");
		// No " : ", or one at the very start: the paragraph stays as it is.
		if(end <= 0) return p;
		String name = first.text.substring(0,end);
		if(check && parent.userInformationManager.muteList.contains(name))
			parent.isMutedUser = true;

		ContentSpec[] contents = new ContentSpec[p.contents.length+1];
		// A user without a colour gets null, so the Name style's colour shows.
		contents[0] = new ContentSpec((Color)userColors.get(name),"Name",name);
		System.arraycopy(p.contents,0,contents,1,p.contents.length);
		// The first piece keeps " : " onward: "alice : hi" becomes "alice" and " : hi".
		first.text = first.text.substring(end);
		p.contents = contents;
		return p;
	}

	// Takes "alice=#ff0000,bob=#0000ff"
	public void setUserColorList(String s) {
		StringTokenizer st = new StringTokenizer(s,",=");
		// An odd count of tokens throws NoSuchElementException; a bad colour throws
		// NumberFormatException.
		while(st.hasMoreTokens())
			userColors.put(st.nextToken().trim(),Color.decode(st.nextToken().trim()));
	}
}
