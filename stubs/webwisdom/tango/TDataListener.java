package webwisdom.tango;

// Stand-in for the collaboration host: what takes the data sent to an agent
public interface TDataListener {
	void receive(byte[] data);
}
