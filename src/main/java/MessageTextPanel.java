/*
 * Defines the named styles once, then appends each ParagraphSpec as one line. Each piece uses its
 * style as resolve parent, and a piece's own colour overrides the foreground. The time follows in
 * the Time style, and the paragraph style covers the whole line. URL pieces carry their text as a
 * "URL" attribute, which mouseClicked reads back at the click point and passes to URLAction.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

// The message area: one line for each paragraph, each piece in its style
class MessageTextPanel extends JTextPane implements MouseListener {
	SwingChat parent;
	TextAction urlAction;

	public MessageTextPanel(SwingChat chat) {
		parent = chat;
		urlAction = new URLAction(chat);
		setEditable(false);
		addStyle("Basic",null);
		StyleConstants.setItalic(addStyle("ActionText",null),true);
		StyleConstants.setForeground(getStyle("ActionText"),Color.blue.darker());
		StyleConstants.setFontFamily(addStyle("PasteText",null),"Monospaced");
		StyleConstants.setBold(addStyle("Name",null),true);
		StyleConstants.setForeground(addStyle("Time",null),Color.gray);
		StyleConstants.setUnderline(addStyle("URL",null),true);
		StyleConstants.setForeground(getStyle("URL"),Color.blue);
	}

	public void addText(ParagraphSpec p) {
		StyledDocument doc = getStyledDocument();
		try {
			// The newline goes in only when the document already holds text, so the first
			// paragraph does not start with a blank line.
			if(doc.getLength() > 0) doc.insertString(doc.getLength(),"\n",null);
			// start is taken after the newline, so the paragraph style covers only this
			// paragraph's text.
			int start = doc.getLength();
			for(int i=0;i<p.contents.length;i++) {
				ContentSpec c = p.contents[i];
				SimpleAttributeSet a = new SimpleAttributeSet();
				// Because the named style is the resolve parent, its name can be read back from
				// the text, as ChatWindows.style does.
				a.setResolveParent(getStyle(c.style));
				if(c.color != null) StyleConstants.setForeground(a,c.color);
				// A click on an address opens it
				if("URL".equals(c.style)) a.addAttribute("URL",c.text);
				doc.insertString(doc.getLength(),c.text,a);
			}
			if(p.time != null) doc.insertString(doc.getLength(),"  (" + p.time + ")",getStyle("Time"));
			if(p.style != null)
				doc.setParagraphAttributes(start,doc.getLength()-start,getStyle(p.style),false);
		} catch(BadLocationException e) {
			parent.debugMessage("text error!");
		}
		// Moving the caret to the end scrolls the pane to the newest line.
		setCaretPosition(doc.getLength());
	}

	// Leaves an empty line first
	public void addTextPlusEnter(ParagraphSpec p) {
		try {
			// Together with the newline addText adds, this leaves an empty line, which shows as
			// "\n\n" in lockScreenHoldsMessages.
			getStyledDocument().insertString(getStyledDocument().getLength(),"\n",null);
		} catch(BadLocationException e) {
			parent.debugMessage("text error!");
		}
		addText(p);
	}

	public void mouseClicked(MouseEvent e) {
		Object url = getStyledDocument().getCharacterElement(viewToModel2D(e.getPoint()))
		    .getAttributes().getAttribute("URL");
		if(url != null) urlAction.process((String)url);
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
}
