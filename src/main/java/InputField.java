/*
 * Enter hands the field's text to the parent's dealOneLine. A Ctrl+V press beforehand sets
 * isPasted, so that line is handled as a paste. The flag is cleared after each line, so later
 * typed lines are not.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

// The input line: Enter sends it
class InputField extends JTextField implements ActionListener {
	SwingChat parent;

	public InputField(SwingChat chat) {
		parent = chat;
		addActionListener(this);
		// Ctrl+V makes the line a paste
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V) parent.isPasted = true;
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		parent.dealOneLine(parent.getInputText());
		parent.isPasted = false;
	}
}
