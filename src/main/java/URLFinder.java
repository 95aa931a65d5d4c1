import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Sets each web address in a paragraph apart, in the URL style
class URLFinder {
	static Pattern address = Pattern.compile("https?://\\S+");

	public static ParagraphSpec process(ParagraphSpec p) {
		Vector contents = new Vector(10,10);
		for(int i=0;i<p.contents.length;i++) {
			ContentSpec c = p.contents[i];
			Matcher m = address.matcher(c.text);
			int last = 0;
			while(m.find()) {
				contents.addElement(new ContentSpec(c.color,c.style,c.text.substring(last,m.start())));
				contents.addElement(new ContentSpec(null,"URL",m.group()));
				last = m.end();
			}
			// The remainder after the last match is always added, even when it is empty.
			contents.addElement(new ContentSpec(c.color,c.style,c.text.substring(last)));
		}
		p.contents = new ContentSpec[contents.size()];
		contents.copyInto(p.contents);
		return p;
	}
}
