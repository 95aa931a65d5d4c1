package webwisdom.tango;

import java.util.Vector;

// Stand-in for the collaboration host's agent: one session inside one JVM.
// Each message goes at once to the listeners of the agents it is sent to.
public class TAgent {
	// The agents in the session, the one present longest first
	static Vector session = new Vector(10,10);

	String name;
	Vector dataListeners = new Vector(10,10);
	Vector controlListeners = new Vector(10,10);
	// Data that came before a data listener did
	Vector held = new Vector(10,10);

	public TAgent(TLAgentApplet applet) {
		name = applet.getUserName();
		session.addElement(this);
		Object[] others = session.toArray();
		for(int i=0;i<others.length-1;i++)
			((TAgent)others[i]).tell(true,name);
	}

	public String getUserName() { return name; }

	public boolean isMaster() {
		return !session.isEmpty() && session.firstElement() == this;
	}

	public boolean isAudioAvailable() { return true; }

	public String[] getParticipantNames() {
		Object[] agents = session.toArray();
		String[] names = new String[agents.length];
		for(int i=0;i<agents.length;i++)
			names[i] = ((TAgent)agents[i]).name;
		return names;
	}

	// Sends to every other participant
	public void send(byte[] data) {
		Object[] agents = session.toArray();
		for(int i=0;i<agents.length;i++)
			if(agents[i] != this) ((TAgent)agents[i]).deliver(data);
	}

	// Sends to the participants named, this one too when named
	public void selectiveSend(String[] names, byte[] data) {
		Object[] agents = session.toArray();
		for(int i=0;i<agents.length;i++)
			for(int j=0;j<names.length;j++)
				if(((TAgent)agents[i]).name.equals(names[j])) ((TAgent)agents[i]).deliver(data);
	}

	public void addTDataListener(TDataListener l) {
		dataListeners.addElement(l);
		for(int i=0;i<held.size();i++)
			l.receive((byte[])held.elementAt(i));
		held.removeAllElements();
	}

	public void addTControlListener(TControlListener l) {
		controlListeners.addElement(l);
	}

	// Leaves the session; the others hear of it, and of a new master
	public void exit() {
		boolean wasMaster = isMaster();
		if(!session.removeElement(this)) return;
		Object[] others = session.toArray();
		for(int i=0;i<others.length;i++) {
			TAgent a = (TAgent)others[i];
			a.tell(false,name);
			if(wasMaster) {
				for(int j=0;j<a.controlListeners.size();j++)
					((TControlListener)a.controlListeners.elementAt(j))
					    .masterChanged(a.isMaster(),((TAgent)others[0]).name);
			}
		}
	}

	void deliver(byte[] data) {
		if(dataListeners.isEmpty()) held.addElement(data);
		for(int i=0;i<dataListeners.size();i++)
			((TDataListener)dataListeners.elementAt(i)).receive(data);
	}

	void tell(boolean joined, String who) {
		for(int i=0;i<controlListeners.size();i++) {
			TControlListener l = (TControlListener)controlListeners.elementAt(i);
			if(joined) l.participantJoined(who);
			else l.participantLeft(who);
		}
	}
}
