/*
 * A Swing applet chat client that sends typed lines to the other participants through a
 * collaboration agent and shows incoming messages according to their TYPE tag. init builds the
 * panels, has UserInterfaceManager lay them out, then creates the agent and registers this object
 * as its data and control listener. Outgoing text goes through dealOneLine, which encodes it as
 * PASTE, DATA or ACTION and sends it either to everyone or only to the whisper list, then to the
 * sender itself with sendToSelf. Incoming payloads enter at receive. On the master, every payload
 * is also kept in msgBuffer, which participantJoined bundles into one ONE_UPDATE message for each
 * newcomer. A background thread started in start repaints the banner panel until stop clears the
 * thread field.
 */
import java.applet.AudioClip;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import webwisdom.tango.TAgent;
import webwisdom.tango.TControlListener;
import webwisdom.tango.TDataListener;
import webwisdom.tango.TLAgentApplet;

public class SwingChat extends JApplet 
   implements Runnable,TDataListener,TControlListener {
    boolean isDebug = true; //if true , write debug message to cmd console
    boolean isFirstLine = true; //if true , don't display " time : ..."
    /**
     * Consumed once by newAddText. When true, the next displayed paragraph gets an extra line
     * break and the flag is reset. displayStoredMessages sets it before each replayed string.
     */
    boolean addEnter = false; //add an enter to the front of the str

    // Dealing with the music branches
    boolean isSendState;

    // Loop delay times
    int timeInterval;

    // Dealing with the music section
    int longTime;

    boolean censorAlwaysOn = true;

    // The location of the content images
    Vector imageNames = new Vector(10,10);

    // A list of words we don't like
    Vector censorWords = new Vector(10,10);

    // The list of personality
    Vector personalityList = new Vector(10,10);
    String currentPersonality;

    // Current thread
    Thread thread;

    // Current location of the content text and images
    int loops;
    int imageNo;
    int imageIndex;

    // The initial values of the classes
    ConfigFileManager configFileManager;
    UserInterfaceManager userInterfaceManager;
    UserInformationManager userInformationManager;

    // The text field class
    JTextField inputField;
    JComboBox inputBox;

    // panel to display the strings
    AniPanel aniPanel;

    // panel to display the message
    JScrollPane textScrollPane;

    // Store button;
    JButton storeButton;

    // JMenu for creating Menu
	JMenu soundMenu = new JMenu("Sounds");

    // the class of the Middle part
    MessageTextPanel messageTextPanel;
    ControlPanel controlPanel;
    TAgent agent;

    String myname = "" ;          //user's own name

    // The reference points to the top of the paragraph you're viewing
    int currentPos;

    // The last paragraphs that were displayed
    Vector paras = new Vector(10,10);

    /**
     * Only filled on the master, by receive, with every raw payload it gets. participantJoined
     * replays the whole buffer to each newcomer.
     */
    Vector msgBuffer = new Vector(10,10);


	//Vector for store messages
    Vector storedMessageList = new Vector(10,10);

    // List of people in the current session
    JScrollPane userPane;
    JList userList;
    boolean _bool = false;

    // Indicates that something was pasted
    boolean isPasted = false;

    // Flags to determine whether this user is in whisper mode
    int whisperCount;
    boolean isWhisper;

    boolean isSoundOn = false;
    boolean isBellOn = true;
    AudioClip _sound;

    // Used to toggle a user's DATA messages on and off
    boolean isMuted;
    /**
     * onReceive clears this before namefinder.process runs on a DATA message and drops the message
     * if it is set afterwards.
     */
    boolean isMutedUser;

    // Used to allow user been locked on screen
    boolean lockScreen = false;

    // Used to toggle codes appearance
    boolean isCensored = true;

    // Used to indicate user is replying to replyName
    boolean isReply = false;
    /**
     * Read by dealOneLine only while isReply is true. That branch clears isReply after one
     * message, so each reply needs the flag set again.
     */
    String  replyName = "";

    // Placeholder for the selected item in the user list.
    String nowItem = " nothing";

    /**
     * Holds the line parked by bufferMessage while the field shows another one.
     */
    String InternalString = "" ;

    // Other classes included here
    NameFinder namefinder = new NameFinder(this);
    Censor censor = new Censor(this);

    Hashtable sound_hashtable;
    MusicFinder musicfinder;

    // Help file name
    String helpFileName;

	//Command from configfile
	boolean showBanner;
	boolean showUserList;
	boolean showMenuBar;




	public SwingChat()  {
	}


	/**
	 * Shows each stored ParagraphSpec directly, with no censoring or name processing, then empties
	 * the list.
	 */
	public void _displayStoredMessages() {
		for(int i=0;i<storedMessageList.size();i++) {
			ParagraphSpec p = (ParagraphSpec)storedMessageList.elementAt(i);
			getMessageTextPanel().addText(p);
		}
		// Clears the stored messages
		storedMessageList.removeAllElements();
	}


	public void _storeThisMessage(ParagraphSpec p) {
		storedMessageList.addElement(p);
	}

	public void audioRequested(boolean isRequested) {}

	/**
	 * Swaps the field text with the parked line. For example, with the field showing "abc" and
	 * nothing parked, the field is cleared and "abc" is parked. A later call with the field
	 * showing "xy" parks "xy" and puts "abc" back.
	 */
	public void bufferMessage() {
		// Save the state of the current input string
		String temp = InternalString;
		InternalString = inputField.getText();

		// Clear the field
		inputField.setText("");

		// Load in the previous saved input string
		if(temp.length() > 0) {
			inputField.setText(temp);
		}
	}

	public void changePersonality(String f) {
		currentPersonality = f.toLowerCase();
	}

	/**
	 * Builds one outgoing message from a typed line. Lines not starting with '#' and not a reply
	 * become DATA, '#' lines and replies become ACTION, and pasted text becomes PASTE. Each
	 * message goes either to the whisper list, preceded by a whispered ACTION notice, or to
	 * everyone. It is then also sent to this user.
	 */
	public void dealOneLine(String inputString) {
		if (inputString.indexOf("chat->version")!=-1){
		    System.out.println("this version is built on Oct 12th,1999");
		    System.out.println("showBanner ,showUserList and showMenuBar are supported");
		}

		// Only the master may close others' chats
		if (inputString.indexOf("chat->kill")!=-1 && isWhisper && agent.isMaster()){
		    String temp[] = new String[userInformationManager.whisperList.size()];
		    for (int i=0;i < userInformationManager.whisperList.size();i++)
		       temp[i] = (String)userInformationManager.whisperList.elementAt(i);
		    getAgent().selectiveSend (temp,  ChatTool.stringToBytes("kill"));
		    }
		String whisperTitle = ChatMessageProtocol.encodeInformation(
		   "the following message is whispered !","ACTION");
		String s = getAgent().getUserName() ;

		// Pasted text is sent as typed, with no user name added, and the method returns before the
		// '#' and reply handling.
		if(isPasted) {
			String sForOther = ChatMessageProtocol.encodeInformation(
				inputString,"PASTE");
			if(isWhisper) {
				String temp[] = new String[userInformationManager.whisperList.size()];
				for(int i=0;i<userInformationManager.whisperList.size();i++)
					temp[i] = (String)userInformationManager.whisperList.elementAt(i);
				getAgent().selectiveSend(temp,ChatTool.stringToBytes(whisperTitle));
				getAgent().selectiveSend(temp,ChatTool.stringToBytes(sForOther));
			} else {
				getAgent().send(ChatTool.stringToBytes(sForOther));
			}
			sendToSelf(sForOther);
			return;
		}

		// For example, user "ann" typing "hi" sends DATA content "ann : hi".
		if(inputString.indexOf("#") != 0 && !isReply) {
			s = s + " : ";
			s = s + inputString;
			String sForOther =
			   ChatMessageProtocol.encodeInformation(s,"DATA");
			if(isWhisper) {
				String temp[] = new String[userInformationManager.whisperList.size()];
				for(int i=0;i<userInformationManager.whisperList.size();i++)
					temp[i] = (String)userInformationManager.whisperList.elementAt(i);
				getAgent().selectiveSend(temp,ChatTool.stringToBytes(whisperTitle));
				getAgent().selectiveSend(temp,ChatTool.stringToBytes(sForOther));
			} else {
				getAgent().send(ChatTool.stringToBytes(sForOther));
			}
			sendToSelf(sForOther);
			return;
		}

		String sForOther;
		// For example, "ann" replying to "bob" with "ok" sends ACTION content "ann to bob : ok".
		if(isReply) {
			s = s + " to " + replyName + " : " + inputString;
			sForOther = ChatMessageProtocol.encodeInformation(s,"ACTION");
			isReply = false;
		} else {
			// If we have a message of => Time: etc the dont add name
			if(inputString.indexOf("=====>") != -1) {
				s = inputString.substring(1,inputString.length());
			} else {
				s = s + " " + inputString.substring(1,inputString.length());
			}

			sForOther = ChatMessageProtocol.encodeInformation(s,"ACTION");
		}

		if(isWhisper) {
			String temp[] = new String[userInformationManager.whisperList.size()];
			for(int i=0;i<userInformationManager.whisperList.size();i++)
				temp[i] = (String)userInformationManager.whisperList.elementAt(i);
			getAgent().selectiveSend(temp,ChatTool.stringToBytes(whisperTitle));
			getAgent().selectiveSend(temp,ChatTool.stringToBytes(sForOther));
		} else {
			getAgent().send(ChatTool.stringToBytes(sForOther));
		}
		sendToSelf(sForOther);
    }

    public void debugMessage(String msg) {
		if (isDebug)  System.out.println(msg);
	}

	public void destroy() {
		if(agent != null) agent.exit();
		super.destroy();
	}

	/**
	 * Call only after lockScreen is cleared. Otherwise onReceive appends each string back onto the
	 * list being walked. If a string is not displayed, for example a SOUND message, the addEnter
	 * set for it carries over to the next paragraph that is shown.
	 */
	public void displayStoredMessages() {
		for(int i=0;i<storedMessageList.size();i++) {
			String s = (String)storedMessageList.elementAt(i);
			addEnter = true;
			onReceive(s);
		}
		// Clears the stored messages
		storedMessageList.removeAllElements();
	}

	/**
	 * Returns true only if the file, resolved against the applet code base, both opens and parses
	 * as a properties file. Any exception gives false.
	 */
	public boolean fileExist(String name) {
		URL url = null;
		Properties p = new Properties();
		try {
			url = new URL(this.getCodeBase(),name);
			InputStream s = url.openStream();

			p.load(s);
			s.close();

		} catch(Exception e) {
			debugMessage(name + " not found!");
			return false;
		}

		return true;
	}

	public TAgent getAgent() { return agent; }

	public ControlPanel getControlPanel() { return controlPanel ; }

	/**
	 * Returns the text and clears the field in one step.
	 */
	public String getInputText() {
		String s = inputField.getText();
		inputField.setText("");
		return s;
	}

	public MessageTextPanel getMessageTextPanel() { return messageTextPanel ; }

	/**
	 * The components built here are all placed by arrange, so arrange must run after they exist.
	 * The agent is created last, and its user name then seeds the participant list.
	 */
	public void init() {
		controlPanel = new ControlPanel(this);
		configFileManager = new ConfigFileManager(this);
		configFileManager.read();
		configFileManager.loadPersonality();
		configFileManager.loadSound("");
		userInformationManager = new UserInformationManager(this);
		messageTextPanel = new MessageTextPanel(this);
		messageTextPanel.addMouseListener(
		   new MainJPopupMenu(this,messageTextPanel));
		messageTextPanel.addMouseListener(messageTextPanel);
		aniPanel=new AniPanel(this);
		textScrollPane= new JScrollPane(messageTextPanel);

        userList = new JList(userInformationManager.participantList);
        userList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        userList.addListSelectionListener(new MyListListener(this,userList));
        userList.addMouseListener(new UserPopupMenu(this,userList));
        userList.clearSelection();
        userPane=new JScrollPane(userList);


		inputField = new InputField(this);

		try {
			// Uses the image button when the icon URL can be built. If building it throws, a text
			// button is used instead.
			ImageIcon imageIcon = new ImageIcon(new URL(this.getCodeBase(),"button.gif"));
			storeButton=new JButton(imageIcon);
		}catch (Exception e) {
			storeButton=new JButton("Pop/Push");
		}


        userInterfaceManager = new UserInterfaceManager(this);
        userInterfaceManager.arrange();

		storeButton.addActionListener(new StoreButtonListener(this));

		try {
			agent = new TAgent(new TLAgentApplet(this));
		} catch(Exception e) {
			debugMessage("TAgent create error!");
		}
		agent.addTDataListener(this);
		agent.addTControlListener(this);

		// Starts the participant list with only this user until updateUserList or a USER_LIST
		// message refreshes it.
		myname = agent.getUserName();
		userInformationManager.participantList.removeAllElements();
		userInformationManager.participantList.addElement(myname);
		userList.setListData(userInformationManager.participantList);
		userInformationManager.updateUserList();
		// Sound is enabled only here, so playSound and playReceivedSound stay silent while init
		// runs.
		isSoundOn = true;
	}


	public void masterChanged(boolean isMaster,String masterName) {}


   public void newAddText(ParagraphSpec p){
   	if (addEnter){
		getMessageTextPanel().addTextPlusEnter(p);
		addEnter = false;
	}
	else
		getMessageTextPanel().addText(p);
   }

	/**
	 * Dispatches one encoded message by its TYPE parameter. While lockScreen is set, the raw
	 * string is stored for displayStoredMessages instead of being shown. SOUND messages only play
	 * a clip. Every other message first rings the bell, if isBellOn, and then goes through the
	 * branch for its type. An unknown type shows nothing.
	 */
	public void onReceive(String s) {
		if(lockScreen) {
			// Store the message in the array if we are lockScreen
			storeThisString(s);
			return;
		}

		String _type = ChatMessageProtocol.getParam(s,"TYPE","");

		if(_type.compareTo("SOUND") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","SOUND");
			playReceivedSound(s);
			return;
		}

		// If not SOUND play bell 
		if(isBellOn) playReceivedSound("bell;"+currentPersonality);

		// Reads CONTENT0, CONTENT1 and so on until getParam returns "ERROR". For example, two
		// names are read from CONTENT0 and CONTENT1, and the lookup of CONTENT2 ends the loop with
		// a list of two.
		if(_type.compareTo("USER_LIST") == 0) {
			userInformationManager.participantList.removeAllElements();

			boolean stop = false;
			int i=0;
			while(!stop) {
				String name = ChatMessageProtocol.getParam(s,
				    "CONTENT"+i,"USER_LIST");
				if (!"ERROR".equals(name)){
					userInformationManager.participantList.addElement(name);i++;
				}else
				stop=true;
				
			}
			userList.setListData(userInformationManager.participantList);
		}

		// Treats the content as a URL and opens it in the "BrowserWindow" target. A malformed URL
		// is only logged.
		if(_type.compareTo("COMMAND") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","COMMAND");
			URL url=null;
			try {
				url = new URL(s);
				getAppletContext().showDocument(url,"BrowserWindow");
			} catch(Exception e) {
				debugMessage("url error!");
			}
		}

		if(_type.compareTo("ACTION") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","ACTION");
			ParagraphSpec ps = new ParagraphSpec("Basic",
			   new ContentSpec[]{
			   new ContentSpec(null,"ActionText",s)},null);

			newAddText(ps);
		}

		if(_type.compareTo("PASTE") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","PASTE");
			ParagraphSpec ps = new ParagraphSpec("Basic",
			   new ContentSpec[]{
			   new ContentSpec(null,"PasteText",s)},null);

			// Pasted text is censored and time-stamped but skips name and URL processing.
			ps = censor.process(ps);

			ps =TimeFinder.process(ps,"");
			paras.addElement(ps);

			newAddText(ps);
		}

		// DATA goes through the full pipeline: censor, name handling with mute check, time stamp,
		// and URL detection. The paragraph is recorded in paras before URLFinder runs.
		if(_type.compareTo("DATA") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","DATA");

			ParagraphSpec ps = new ParagraphSpec(null,
			   new ContentSpec[]{new ContentSpec(null,"Basic",s)},null);

			ps = censor.process(ps);

			// Determine if message ticker is supposed to go
			isMutedUser = false;
			ps = namefinder.process(ps,true);

			// Messages from muted users are not displayed
			if(isMutedUser) return;

			ps = TimeFinder.process(ps, "");

			paras.addElement(ps);

			ps = URLFinder.process(ps);

			newAddText(ps);
		}

		// Unlike DATA, UPDATE calls namefinder with false, has no mute check and no time stamp.
		if(_type.compareTo("UPDATE") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","UPDATE");
			ParagraphSpec ps = new ParagraphSpec("Basic",
			   new ContentSpec[]{new ContentSpec(null,"Basic",s)},null);

			ps = censor.process(ps);

			ps = namefinder.process(ps,false);
			paras.addElement(ps);
			ps = URLFinder.process(ps);
			newAddText(ps);
		}

		if(_type.compareTo("USER_COLOR") == 0) {
			s = ChatMessageProtocol.getParam(s,"CONTENT","USER_COLOR");
			namefinder.setUserColorList(s);
		}
	}


	/**
	 * Every client refreshes its user list, but only the master announces the newcomer and sends
	 * it the history. Each buffered message is wrapped under tag "NO"+i, and count is the last
	 * index. With three buffered messages, NO0 to NO2 are sent with count 2, and receive loops i =
	 * 0 to 2 inclusive. An empty buffer gives count -1, and the receiver shows nothing.
	 */
	public void participantJoined(String participantName) {
		userInformationManager.updateUserList();
		int msgCount = 0 ;
		String TotalMsg = "";
		int i ;
		if(!agent.isMaster())return;
		    String temps = participantName + " just joined this session!";

		agent.send(ChatTool.stringToBytes(
		    ChatMessageProtocol.encodeInformation(temps,"ACTION")));
		sendToSelf(ChatMessageProtocol.encodeInformation(temps,"ACTION"));
		String list[]  = new String[1];
		list[0] = participantName;

		TotalMsg = "";
		for (i = 0;  i < msgBuffer.size(); i++){
			String info =(String) msgBuffer.elementAt(i) ;
			String thisMsg = ChatMessageProtocol.encodeInformation(info,"NO" + i);
			TotalMsg = TotalMsg + thisMsg ;
		}
		msgCount = msgBuffer.size() - 1 ;
		TotalMsg = ChatMessageProtocol.encodeOneUpdateInformation(TotalMsg,"ONE_UPDATE",msgCount) ;
		agent.selectiveSend(list,ChatTool.stringToBytes(TotalMsg) );
	}


	/**
	 * The user list is refreshed everywhere. Only the master broadcasts the leave notice.
	 */
	public void participantLeft(String participantName) {
		userInformationManager.updateUserList();

		if(!agent.isMaster())return;
		String temps = participantName + " just left this session !";
		agent.send(ChatTool.stringToBytes(
		   ChatMessageProtocol.encodeInformation(temps,"ACTION")));
  		sendToSelf(ChatMessageProtocol.encodeInformation(temps,"ACTION"));
	}

	/**
	 * Expects "name;personality" and splits it at the first ';'. For example, "bell;happy" gives
	 * "bell" and "happy". Without a ';', indexOf returns -1 and substring throws. A name missing
	 * from sound_hashtable is only logged.
	 */
	public void playReceivedSound(String s){
	 	if (!isSoundOn) return;

		int separator = s.indexOf(";");
		String soundName = s.substring(0,separator);
		String personality = s.substring(separator+1,s.length());

		MusicInfo tempInfo = (MusicInfo)sound_hashtable.get(soundName);
		if(tempInfo != null) {
			playSound(tempInfo.fileName,personality);
		} else {
		   debugMessage("the MusicInfo is null");
		}
	}

	/**
	 * Builds a per-personality file name by cutting the last three characters and appending "_" +
	 * personality + ".au". For example, "bell.au" with "Happy" becomes "bell_happy.au". The
	 * personality "superhuman", in any case, keeps the base file name. The clip plays only if the
	 * agent reports audio available.
	 */
	public synchronized void playSound(String fileName, String person) {
		if(!isSoundOn) return;

		String temp = person.toLowerCase();

		if(!temp.equals("superhuman")) {
			fileName = fileName.substring(0,fileName.length()-3)+"_"+temp+".au";
		}

		AudioClip ac = null;
		ac = getAudioClip(getCodeBase(),fileName);
		if(ac != null) {
			if (agent.isAudioAvailable()){
				_sound=ac;
				_sound.play();
			}
		}
	}

	/**
	 * Hour, minute and second are not zero-padded, so 9:05:07 appears as "9:5:7". The "# =====>"
	 * prefix makes dealOneLine send this as an ACTION without the user name.
	 */
	public void printHLine() {
		Date date = new Date();
		String timeString = "Time : ";

		timeString += date.getHours()+":";
		timeString += date.getMinutes()+":";
		timeString += date.getSeconds();
		timeString +=" ";
		dealOneLine("# =====> "+timeString);
	}

	/**
	 * Handles one raw payload from the agent. A payload equal to "kill" destroys the applet, and
	 * processing still continues below. On the master, every payload, including ONE_UPDATE
	 * bundles, is appended to msgBuffer. A ONE_UPDATE bundle is unpacked, and each entry NO0
	 * through NO<count> goes to onReceive. A non-numeric COUNT makes parseInt throw.
	 */
	public void receive(byte[] data) {
		String s = new String(data,0);
		if (s.equals("kill")){
		    System.out.println("hide it");
		    destroy();
		}

		int i ;
		if(agent.isMaster()) { // push the message in one masterBuffer
			msgBuffer.addElement(s);
			for(i = 0 ;i < msgBuffer.size() ;i++ ) {
			}

		}
		String _type = ChatMessageProtocol.getParam(s,"TYPE","");
		if (_type.compareTo("ONE_UPDATE") == 0) {
			String countString= ChatMessageProtocol.getParam(s,"COUNT","ONE_UPDATE");
			int count = Integer.parseInt(countString);
			String info = ChatMessageProtocol.getParam(s,"CONTENT","ONE_UPDATE");
			for(i = 0;i <= count;i++) {
				String msg = ChatMessageProtocol.getParam(info,"CONTENT",
				    "NO" + i);
				onReceive(msg);
			}
			return ;
		}

		onReceive(s);
	}

	/**
	 * Runs at minimum priority and repaints the banner on every pass. It sleeps timeInterval
	 * milliseconds only on every tenth pass. It exits once stop or another start replaces the
	 * thread field.
	 */
	public void run() {
		Thread me = Thread.currentThread();
		me.setPriority(Thread.MIN_PRIORITY);

		while(thread == me)
		{
			aniPanel.repaint();

			loops++;

			if(loops%10 == 0) {
				try {
					Thread.sleep(timeInterval);
	    		} catch(InterruptedException e) { }
			}
		}
	}

	/**
	 * Sends the sound name with this user's current personality. In whisper mode it goes only to
	 * the whisper list, with no whisper notice. The sender does not get it.
	 */
	public void sendSound(String sound) {
		String sForOther =
		    ChatMessageProtocol.encodeInformation(sound+";"+currentPersonality,"SOUND");

		if(isWhisper) {
			String temp[] = new String[userInformationManager.whisperList.size()];
			for(int i=0;i<userInformationManager.whisperList.size();i++)
				temp[i] = (String)userInformationManager.whisperList.elementAt(i);
			getAgent().selectiveSend(temp,ChatTool.stringToBytes(sForOther));
		} else {
			getAgent().send(ChatTool.stringToBytes(sForOther));
		}
	}

	public void sendSoundToOneUser(String sound, String name) {
		String sForOther =
		    ChatMessageProtocol.encodeInformation(sound+";"+currentPersonality,"SOUND");
		String temp[] = new String[1];
		temp[0] = name;
		getAgent().selectiveSend(temp,ChatTool.stringToBytes(sForOther));
	}

	/**
	 * Uses myname captured in init, so it relies on init having set up the agent.
	 */
	public void sendToSelf(String info) {
		String[] list = new String[1];
		list[0] = myname;
		agent.selectiveSend(list,ChatTool.stringToBytes(info));
	}


	public void showURL(URL _url) {
		try {
			getAppletContext().showDocument(_url, "Browserwindow");
		}catch (Exception e) {
			debugMessage("URL :: "+ _url +"  error !");
		}
	}

	public void showURLString(String _url) {
		try {
			URL url = new URL(_url);
			getAppletContext().showDocument(url, "Browserwindow");
		}catch (Exception e) {
			debugMessage("URL :: "+ _url +"  error !");
		}
	}

	// Start this applet
	public void start() {
		// Only one animation thread runs at a time. A second start while one is running does
		// nothing.
		if(thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}

	// Stop this applet
	public void stop() {
		if(thread != null)
		{
			thread.stop();
			thread = null;
		}
	}

	public void storeThisString(String s) {
		storedMessageList.addElement(s);
	}

}
