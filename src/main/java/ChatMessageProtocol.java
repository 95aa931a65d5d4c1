import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

// A message is "<TYPE=...&CONTENT=...>" with each value URL-encoded, so that
// any text, whole messages too, travels in plain characters inside another.
class ChatMessageProtocol {
	public static String encodeInformation(String content, String type) {
		return "<TYPE=" + encode(type) + "&CONTENT=" + encode(content) + ">";
	}

	public static String encodeOneUpdateInformation(String content, String type, int count) {
		// COUNT is a plain integer and needs no encoding.
		return "<TYPE=" + encode(type) + "&COUNT=" + count + "&CONTENT=" + encode(content) + ">";
	}

	// The value of name in the first message of the given type (of any type
	// where it is empty), or "ERROR" where there is none
	public static String getParam(String s, String name, String type) {
		// Splitting on '>' works because encoded values never hold '<', '>', '&' or '='; those are
		// only ever delimiters.
		String[] messages = s.split(">");
		for(int i=0;i<messages.length;i++) {
			Hashtable params = new Hashtable();
			String[] pairs = messages[i].substring(messages[i].indexOf('<')+1).split("&");
			for(int j=0;j<pairs.length;j++) {
				int e = pairs[j].indexOf('=');
				// A pair with no '=' or with an empty name is skipped.
				if(e > 0) params.put(pairs[j].substring(0,e),
				    URLDecoder.decode(pairs[j].substring(e+1),StandardCharsets.UTF_8));
			}
			// The first message of the type decides: if it lacks name, the answer is "ERROR"
			// without looking further.
			if(type.length() == 0 || type.equals(params.get("TYPE")))
				return params.containsKey(name) ? (String)params.get(name) : "ERROR";
		}
		return "ERROR";
	}

	static String encode(String s) {
		return URLEncoder.encode(s,StandardCharsets.UTF_8);
	}
}
