import java.text.SimpleDateFormat;
import java.util.Date;

// Adds the time of day to a paragraph
class TimeFinder {
	// The time given, or now where it is empty
	public static ParagraphSpec process(ParagraphSpec p, String time) {
		// H has no leading zero: 9:05:07, not 09:05:07.
		if(time.length() == 0) time = new SimpleDateFormat("H:mm:ss").format(new Date());
		p.time = time;
		return p;
	}
}
