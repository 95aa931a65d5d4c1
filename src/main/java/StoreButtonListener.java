import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The Pop/Push button puts the typed text aside, or brings it back
class StoreButtonListener implements ActionListener {
	SwingChat parent;

	public StoreButtonListener(SwingChat chat) {
		parent = chat;
	}

	public void actionPerformed(ActionEvent e) {
		// Each click alternates between putting the text aside and bringing it back.
		parent.bufferMessage();
	}
}
