/*
 * Loads each name in the parent's image list as an ImageIcon relative to the code base, reports
 * any that fail, and records how many loaded in imageNo. Painting picks one image from the
 * parent's loops counter and stretches it over the whole panel.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

// The banner: the images of chat.cfg in turn
class AniPanel extends JPanel {
	SwingChat parent;
	Vector images = new Vector(10,10);

	public AniPanel(SwingChat chat) {
		parent = chat;
		for(int i=0;i<parent.imageNames.size();i++) {
			try {
				images.addElement(new ImageIcon(new URL(parent.getCodeBase(),
				    (String)parent.imageNames.elementAt(i))));
			} catch(Exception e) {
				parent.debugMessage(parent.imageNames.elementAt(i) + " not found!");
			}
		}
		// imageNo counts only the images that loaded, so the modulo in paintComponent always stays
		// inside images.
		parent.imageNo = images.size();
		if(parent.imageNo > 0) {
			ImageIcon first = (ImageIcon)images.firstElement();
			setPreferredSize(new Dimension(first.getIconWidth(),first.getIconHeight()));
		}
	}

	// The next image after each pause of the applet's thread
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(parent.imageNo == 0) return;
		// The image changes once every ten increments of loops; with loops 25 and 2 images, 25/10
		// = 2 and 2 % 2 = 0, so the first image shows.
		parent.imageIndex = (parent.loops/10) % parent.imageNo;
		ImageIcon icon = (ImageIcon)images.elementAt(parent.imageIndex);
		g.drawImage(icon.getImage(),0,0,getWidth(),getHeight(),this);
	}
}
