// What a piece of text in the message area does when it is clicked
interface TextAction {
	/**
	 * s is the text of the clicked piece, here an address.
	 */
	void process(String s);
}
