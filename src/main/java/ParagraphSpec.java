// A paragraph of the message area: its style, its pieces and its time of day
class ParagraphSpec {
	String style;
	ContentSpec[] contents;
	/**
	 * null leaves the time off; TimeFinder sets it.
	 */
	String time;

	public ParagraphSpec(String style, ContentSpec[] contents, String time) {
		this.style = style;
		this.contents = contents;
		this.time = time;
	}
}
