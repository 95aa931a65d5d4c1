/*
 * Relays state changes of a radio menu item to the SwingChat window, passing the item's action
 * command to changePersonality.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButtonMenuItem;

class _PersonalityListener implements ItemListener {
    SwingChat parent;
    JRadioButtonMenuItem menuItem;

    public _PersonalityListener(SwingChat chat, JRadioButtonMenuItem menuItem) {
        parent = chat;
        this.menuItem = menuItem;
    } // constructor

    public void itemStateChanged(ItemEvent event) {
        // The event's item must be a JRadioButtonMenuItem, or this cast throws a
        // ClassCastException.
        JRadioButtonMenuItem item = (JRadioButtonMenuItem) event.getItem();
        String command = item.getActionCommand();
        parent.changePersonality(command);
    } // method itemStateChanged
} // class _PersonalityListener
