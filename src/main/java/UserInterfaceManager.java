/*
 * Lays out the chat applet's content pane with nested GridBagLayouts: an optional top panel
 * holding the banner and the control panel, a middle panel with the message pane and the optional
 * user list, and an input row with the text field and the store button. arrange reads the
 * components and the showBanner, showMenuBar and showUserList flags from the SwingChat it was
 * given, so those must be set before it is called.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

class UserInterfaceManager {
	SwingChat parent;

	public UserInterfaceManager(SwingChat chat) {
		parent= chat ;
   }

    /**
     * Builds each inner panel and then stacks them vertically in the content pane. Constraints are
     * set on every component even when its flag keeps it from being added.
     */
    public void arrange() {
		GridBagConstraints c=new GridBagConstraints() ;

		GridBagLayout gridbag = new GridBagLayout();
		parent.getContentPane().setLayout(gridbag);

		// Create the top pane
		GridBagLayout topGridbag=new GridBagLayout();
  		JPanel topPanel=new JPanel(topGridbag);
		GridBagConstraints topC=new GridBagConstraints();

		if(parent.showBanner)
			topC.fill=GridBagConstraints.BOTH;
		else topC.fill=GridBagConstraints.NONE;
		
		topC.gridx=1;
		topC.gridy=1;
		topC.gridwidth=1;
		topC.gridheight=3;
		topC.weightx=1;
		topC.weighty=3;
		topGridbag.setConstraints(parent.aniPanel,topC);
		if(parent.showBanner)topPanel.add(parent.aniPanel);

		if(parent.showMenuBar)topC.fill=GridBagConstraints.BOTH;
		else topC.fill=GridBagConstraints.NONE;
		
		topC.gridx=1;
		// RELATIVE puts the control panel in the row after the banner, whether or not the banner
		// was added.
		topC.gridy = GridBagConstraints.RELATIVE;
		topC.gridwidth=1;
		topC.gridheight=1;
		topC.weightx=1;
		topC.weighty=1;
		topGridbag.setConstraints(parent.controlPanel,topC);
		if(parent.showMenuBar)topPanel.add(parent.controlPanel);

		
    	// Create the middle pane
		GridBagLayout middleGridbag=new GridBagLayout();
		JPanel middlePanel=new JPanel(middleGridbag);
		GridBagConstraints middleC=new GridBagConstraints();
		//layout the textscrollpane in middle
		middleC.fill = GridBagConstraints.BOTH;
		middleC.gridx=1;
		middleC.gridy=1;
		// The message pane has horizontal weight 6 against the user list's 1, so extra width is
		// split 6:1.
		middleC.gridwidth=6;
		middleC.gridheight=16;
		middleC.weightx=6;
		middleC.weighty=16;
		middleGridbag.setConstraints(parent.textScrollPane ,middleC);
		middlePanel.add(parent.textScrollPane);

		//layout the userpane in middle
		middleC.fill=GridBagConstraints.BOTH;
		middleC.gridx=GridBagConstraints.RELATIVE;
		middleC.gridy=1;
		middleC.gridwidth=1;
		middleC.gridheight=16;
		middleC.weightx=1;
		middleC.weighty=16;
		// These overwrite the width 1, height 16 and weighty 16 set just above. The user list ends
		// the row and spans 12 rows instead of 16.
		middleC.gridwidth=GridBagConstraints.REMAINDER;
		middleC.gridheight=12;
		middleC.weighty=12;
		middleGridbag.setConstraints(parent.userPane,middleC);
		if(parent.showUserList)middlePanel.add(parent.userPane);

		// Create the input pane
		GridBagLayout bottomGridbag = new GridBagLayout();
		JPanel inputPanel = new JPanel(bottomGridbag);
		GridBagConstraints bottomC = new GridBagConstraints();

		bottomC.fill=GridBagConstraints.BOTH;
		bottomC.fill=GridBagConstraints.BOTH;
		bottomC.gridx=1;
		bottomC.gridy=1;
		// Weight 28 against the button's 1 gives the text field nearly all extra width. weighty 0
		// keeps the row from growing vertically.
		bottomC.gridwidth=28;
		bottomC.gridheight=1;
		bottomC.weightx=28;
		bottomC.weighty=0;
		bottomGridbag.setConstraints(parent.inputField ,bottomC);

		inputPanel.add(parent.inputField);

		bottomC.gridx=GridBagConstraints.RELATIVE;
		bottomC.gridy=1;
		bottomC.gridwidth=1;
		bottomC.gridheight=1;
		bottomC.weightx=1;
		bottomC.weighty=0;
		bottomGridbag.setConstraints(parent.storeButton,bottomC);
		inputPanel.add(parent.storeButton);


		//layout topPanel
		if((parent.showBanner) || (parent.showMenuBar)) {
			c.fill=GridBagConstraints.BOTH;
			c.gridx=1;
			c.gridy=1;
			c.gridwidth=1;
			c.gridheight=2;
			c.weightx=1;
			c.weighty=2;
			gridbag.setConstraints(topPanel,c);
			parent.getContentPane().add(topPanel);
		}
		//layout middlePanel in main panel
		c.fill=GridBagConstraints.BOTH;
		c.gridx=1;
		c.gridy=GridBagConstraints.RELATIVE;
		c.gridwidth=1;
		c.gridheight=16;
		// Without the banner, the middle panel spans 20 rows instead of 16.
		if(parent.showBanner == false) c.gridheight=20;
		c.weightx=1;
		// With vertical weights of 2 for the top panel, 10 for the middle and 0 for the input row,
		// extra height is split 2:10 between the top and middle panels.
		c.weighty=10;
		gridbag.setConstraints(middlePanel,c);
		parent.getContentPane().add(middlePanel);
		
		//layout bottomPanel in main panel
		c.fill=GridBagConstraints.BOTH;
		c.gridx=1;
		c.gridy=GridBagConstraints.RELATIVE;
		c.gridwidth=1;
		c.gridheight=1;
		c.weightx=1;
		c.weighty=0;
		gridbag.setConstraints(inputPanel,c);
		parent.getContentPane().add(inputPanel);

	}

}
