/*
 * Replaces each configured word in every piece of a paragraph, in place, with as many asterisks as
 * it has characters, ignoring case and matching whole words only; nothing changes while isCensored
 * is off.
 */
import java.util.regex.Pattern;

// Masks the words we don't like with asterisks
class Censor {
	SwingChat parent;

	public Censor(SwingChat chat) {
		parent = chat;
	}

	public ParagraphSpec process(ParagraphSpec p) {
		if(!parent.isCensored) return p;
		for(int i=0;i<p.contents.length;i++) {
			for(int j=0;j<parent.censorWords.size();j++) {
				String word = (String)parent.censorWords.elementAt(j);
				p.contents[i].text = p.contents[i].text.replaceAll(
				    "(?i)\\b" + Pattern.quote(word) + "\\b","*".repeat(word.length()));
			}
		}
		return p;
	}
}
