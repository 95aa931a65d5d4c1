// A sound of chat.cfg
class MusicInfo {
	// Its .au file
	String fileName;

	/**
	 * The name with its folder, as ConfigFileManager builds it.
	 */
	public MusicInfo(String fileName) {
		this.fileName = fileName;
	}
}
