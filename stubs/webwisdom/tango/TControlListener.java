package webwisdom.tango;

// Stand-in for the collaboration host: what hears of the session's changes
public interface TControlListener {
	void participantJoined(String participantName);
	void participantLeft(String participantName);
	void masterChanged(boolean isMaster, String masterName);
}
