import java.awt.Color;

// A piece of a paragraph: its text, its style and a colour of its own, if any
class ContentSpec {
	/**
	 * null means the colour of the style.
	 */
	Color color;
	String style;
	String text;

	public ContentSpec(Color color, String style, String text) {
		this.color = color;
		this.style = style;
		this.text = text;
	}
}
