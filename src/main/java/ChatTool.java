// Helpers shared by the chat classes
class ChatTool {
	// The bytes that receive() turns back with new String(data,0)
	public static byte[] stringToBytes(String s) {
		byte[] data = new byte[s.length()];
		// Keeps only each char's low byte, so chars above 255 don't survive.
		s.getBytes(0, s.length(), data, 0);
		return data;
	}
}
