/*
 * Hosts an AbstractView in a Swing main window and supplies the shared Help and About behaviour
 * around it. init sizes the frame to 7/8 of the screen and centres it, places the view in the
 * centre with its tool bar to the north and status pane to the south, appends the Help menu to the
 * view's menu bar, and routes window closing to shutdown. The Help and About items come back
 * through actionPerformed, which matches the action command against the localized menu labels.
 * Help either shows a modal notice or starts an external program on a resolved help file, and
 * About shows a modal dialog with a splash image or a text fallback. init must run before any menu
 * action, because both handlers read theView.
 */
package com.ibm.wca.common.ui;

import com.ibm.wca.common.util.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

//
// ****************************************************************************
//
// ApplicationLauncher Class
//
// ****************************************************************************
//
    public class ApplicationLauncher extends JFrame implements ActionListener {

//
// *****************************************************************************
//
// Data Members
//
// *****************************************************************************
//

	private boolean theIsStandAlone = false;

	/**
	 * Set by setView, which init calls first; launchHelp and launchAbout dereference it, so it
	 * must be set before they run.
	 */
	private AbstractView theView = null;

	/**
	 * Built by setupHelpMenu, which init calls before setMenuBar appends this menu to the view's
	 * menu bar.
	 */
	private JMenu theHelpMenu = null;

	/**
	 * Resource key passed to ImageResource.getName in init, so setFrameLogo only takes effect if
	 * it is called before init.
	 */
	private String theFrameLogoName = "frame.logo";

	/**
	 * Static and overwritten by every constructor, so it holds the last launcher created; the
	 * static dialog helpers use it as their parent.
	 */
	private static ApplicationLauncher theFrame = null;
	
//
// ***************************************************************************
//
// Const Data Members
//
// ***************************************************************************
//
	
	private final String HELP_MENU      = Resource.getMessage("menu.help");
	/**
	 * The label strings double as action commands: actionPerformed compares incoming commands
	 * against HELP_MENU and HELP_ABOUT_MENU.
	 */
	private final String HELP_MENU_MNEMONIC      = Resource.getMessage("menu.mnemonic.help");
	private final String HELP_ABOUT_MENU  = Resource.getMessage("menu.about");
	private final String HELP_ABOUT_MENU_MNEMONIC  = Resource.getMessage("menu.mnemonic.about"); 
	
	/**
	 * Each row pairs a label with its mnemonic for UIFactory.createJMenu; the middle row has an
	 * empty label and mnemonic.
	 */
	private final String[][] theHelpMenuItems =
	{
		{HELP_MENU, HELP_MENU_MNEMONIC },
		{"", ""},
		{HELP_ABOUT_MENU, HELP_ABOUT_MENU_MNEMONIC},
	};

//
// *****************************************************************************
// Constructors
// *****************************************************************************
//
	
	/**
	 * Constructor - Default
	 *
	 */
	public ApplicationLauncher() {
		// theIsStandAlone stays false here, so shutdown disposes the window instead of exiting the
		// JVM.
		theFrame = this;
	}

	/**
	 * Constructor
	 *
	 * @param pIsStandAlone boolean
	 */
	public ApplicationLauncher(boolean pIsStandAlone) {

		theFrame		= this;
		theIsStandAlone = pIsStandAlone;
	}

//
// *****************************************************************************
//	
// Methods
//
// *****************************************************************************
//

	/**
	 * Initialization
	 *
	 * @param pView AbstractView
	 */
	public void init(AbstractView pView) {

		// 1. Setup Content View
		//
		setView(pView);

		// 2. Other setup		
		//
		Dimension aScreenSize =
			Toolkit.getDefaultToolkit().getScreenSize();

		// Integer arithmetic multiplies before dividing; a 1920x1080 screen gives 1680x945, and
		// the location below becomes (960-840, 540-472) = (120, 68).
		Dimension aFrameSize = new Dimension(
					aScreenSize.width  * 7/8,
					aScreenSize.height * 7/8);

		getRootPane().setPreferredSize(aFrameSize);
		setSize(aFrameSize);
		setLocation(aScreenSize.width/2  - aFrameSize.width/2,
					aScreenSize.height/2 - aFrameSize.height/2);

		// 3. Setup help and about dialog
		//
		setupHelpMenu();

		// 4. Setup Content view details
		//
		getContentPane().setLayout(new BorderLayout());
		
		// The view initializes itself before its menu, tool and status bars are read in step 6.
		pView.init();

		// 5. add content to content pane
		//
		getContentPane().add(theView, BorderLayout.CENTER);

		// 6. Setup the overall menu/tool/status
		//
		setMenuBar(theView.getMenuBar());
		// The tool bar and status pane share the content pane's BorderLayout from step 4, with the
		// view already in CENTER.
		setToolBar(theView.getToolBar());
		setStatusBar(theView.getStatusBar());

		// 7. Title
		//
		setTitle(pView.getCustomizedViewTitle());

		// 8. Setup Frame logo
		//
		URL aImageURL =
			this.getClass().getResource(ImageResource.getName(theFrameLogoName));

		// Toolkit.getImage returns at once and loads the image lazily.
		Image aImage =
			Toolkit.getDefaultToolkit().getImage(aImageURL);

		setIconImage(aImage);

		// 9. add window listener
		//
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {

					// Closing the window goes through the same path as an explicit shutdown call.
					shutdown();
				}
			}
		);
	}

	/**
	 * Shutdown
	 *
	 */
	public void shutdown() {

		// A stand-alone launcher ends the whole JVM with status 0; otherwise only this frame is
		// hidden and released.
		if(theIsStandAlone) {

			System.exit(0);
		}
		else {
			
			setVisible(false);
			dispose();
		}
	}

	/**
	 * Is Application Stand Alone?
	 *
	 * @return boolean
	 */
	public boolean isStandAlone() {

		return theIsStandAlone;
	}

	/**
	 * Set View
	 *
	 * @param pView AbstractView
	 */
	public void setView(AbstractView pView) {

		theView = pView;
	}

	/**
	 * Set Frame Logo
	 *
	 * @param pFrameLogoName String
	 */
	public void setFrameLogo(String pFrameLogoName) {

		theFrameLogoName = pFrameLogoName;
	}
	
	/**
	 * Setup Help Menu
	 * 
	 */
	private void setupHelpMenu() {
		
		// The current field (null on the first call) is handed to the factory, and the returned
		// menu replaces it.
		theHelpMenu =
			UIFactory.createJMenu(
				theHelpMenu,
				HELP_MENU,
				HELP_MENU_MNEMONIC,
				theHelpMenuItems,
				this);
	}
	
	/**
	 * Set Menu Bar
	 *
	 * @param pMenuBar JMenuBar
	 */
	public void setMenuBar(JMenuBar pMenuBar) {

		// With a null menu bar the frame gets no menu bar, so the Help menu is not shown at all.
		if(pMenuBar != null) {
			
			pMenuBar.add(theHelpMenu);
			setJMenuBar(pMenuBar);
		}		
	}

	/**
	 * Set Tool Bar
	 *
	 * @param pToolBar JToolBar
	 */
	public void setToolBar(JToolBar pToolBar) {

		if(pToolBar != null) {

			getContentPane().add(pToolBar, BorderLayout.NORTH);
		}		
	}

	/**
	 * Set Status Bar
	 *
	 * @param pStatusPane StatusPane
	 */
	public void setStatusBar(StatusPane pStatusPane) {

		if(pStatusPane != null) {

			getContentPane().add(pStatusPane, BorderLayout.SOUTH);
		}
	}

	/**
	 * Setup Look And Feel
	 *
	 */
	public static void setupLookAndFeel() {
        // Static so it can run before any frame is built; on failure the trace is printed and the
        // current look and feel is kept.
        try
		{
            String className = UIManager.getSystemLookAndFeelClassName();
			UIManager.setLookAndFeel( className );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Action Performed
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();

		// compareTo == 0 means the strings are equal; commands other than the two labels are
		// ignored.
		if( command.compareTo(HELP_MENU) == 0 ) {
			
			launchHelp();
		}
		else if(command.compareTo(HELP_ABOUT_MENU) == 0) {

			launchAbout();
		}
	}

	/**
	 * Launch Help
	 * 
	 */
	public void launchHelp() {
		
		// When the "standalone" message is "true", a modal notice is shown instead of opening a
		// help file.
		if("true".equals(Resource.getMessage("standalone"))) {
			
	        String aTitle = Resource.getMessage("standalone.helptitle");

	        // An invisible frame owns the modal dialog and is disposed once setVisible(true)
	        // returns after the dialog closes.
	        JFrame aFrame = new JFrame();

	        JDialog aDialog =
	            new JDialog(aFrame, aTitle, true);
	        
	        JPanel aPanel = new JPanel();
	        
	        String aStr1 = Resource.getMessage("standalone.helpmessage1");

	        JLabel aLabel1 =
	            new JLabel(aStr1);
	        aLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	        
	        String aStr2 = Resource.getMessage("standalone.helpmessage2");

	        JLabel aLabel2 =
	            new JLabel(aStr2);
	        aLabel2.setHorizontalAlignment(SwingConstants.CENTER);

	        BaseMenuBar aBaseMenuBar =
	            new BaseMenuBar();
	        aBaseMenuBar.add(new JMenu(" "));
	        aBaseMenuBar.setShowSigatureOnly(true);
	        
	        // Zero rows with one column stacks every added component in its own row.
	        aPanel.setLayout(new GridLayout(0,1));

	        aPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	        aPanel.setAlignmentY(Component.TOP_ALIGNMENT);

	        aPanel.add(aBaseMenuBar);
	        aPanel.add(aLabel1);
	        aPanel.add(aLabel2);

	        aDialog.setResizable(false);
	        aDialog.getContentPane().setLayout(new BorderLayout(10,10));
	        aDialog.getContentPane().add(aPanel, BorderLayout.CENTER);

	        // aDialog.pack is an alternative to setSize
	        aDialog.pack();
	        
	        aDialog.setLocationRelativeTo(theFrame);

	        aDialog.setVisible(true);
	        aFrame.dispose();
			return;
		}

		// The help path is resolved against the working directory with a trailing bin, then a
		// trailing wcmadmin, stripped in that order; for example /opt/wcmadmin/bin becomes /opt,
		// and a help path doc|index.html becomes /opt/doc/index.html.
		String helpFileName = theView.getHelpPath();
	    String dir = System.getProperty("user.dir");
	    String separator = System.getProperty("file.separator");

	    if (dir.endsWith(separator + "bin")) {
	        dir = dir.substring(0, dir.lastIndexOf(separator + "bin"));
	    }
	    if (dir.endsWith(separator + "wcmadmin")) {
	        dir = dir.substring(0, dir.lastIndexOf(separator + "wcmadmin"));
	    }
		helpFileName = dir + separator + helpFileName;
		
		// Every '|' in the joined path, including any in the directory, becomes the platform
		// separator.
		helpFileName = helpFileName.replace('|', separator.charAt(0));
		
		launchHelp(helpFileName);
		
		return;
	}

	/**
	 * Launch Help
	 * @param pHelpPath String
	 */
	public static void launchHelp(String pHelpPath)
	{
		int index = 0;
		
		String aExecCmd = null;
		// Windows systems get cmd.exe /C, which runs the path as a command; any other name, or a
		// missing os.name, gets netscape.
		String aOSName = System.getProperty("os.name");
		
		if(aOSName == null) {
			
		    aExecCmd = "netscape";
		}
		else if(aOSName.toUpperCase().startsWith("WINDOWS")) {
			
		    aExecCmd = "cmd.exe /C";
		}
		else {
	
		    aExecCmd = "netscape";
		}
	
		// The command is split on whitespace; the help path follows it whole as the last argument,
		// so a help path containing spaces reaches exec as one argument.
		StringTokenizer aTokenLine =
			new StringTokenizer(aExecCmd);

		// The array is sized from countTokens on the same tokenizer, plus one for the help path.
		String[] aTokens = new String[aTokenLine.countTokens() + 1];

		try {

			while(aTokenLine.hasMoreTokens()) {

				aTokens[index] = aTokenLine.nextToken();

				++index;
			}
		}
		catch(NoSuchElementException e) {

			e.printStackTrace();
		}

		// After the loop index equals the token count, so the help path fills the slot reserved
		// for it; on Windows the array is cmd.exe, /C, path.
		aTokens[index] = pHelpPath;

		try {

		    Runtime.getRuntime().exec(aTokens);
		}
		catch(IOException e) {

		    // An IOException from exec shows an error dialog with the path filled into the
		    // message; any other exception is only printed.
		    String aErrorTitle   = Resource.getMessage("text.error");
		    String aErrorMessage =
				Resource.getMessage("text.errorLoadHelp", new String[] { pHelpPath });

		    JOptionPane.showMessageDialog(
		    	theFrame,
		    	aErrorMessage,
		    	aErrorTitle,
		    	JOptionPane.ERROR_MESSAGE);
		    
		    System.out.println("LaunchHelp IOException: " + e.getMessage());
		}
		catch(Exception e) {

			System.out.println("LaunchHelp Exception: " + e.getMessage());
		}
	}

	/**
	 * Launch About
	 * 
	 */
	public void launchAbout() {

		// Both values come from theView, so this instance method requires setView or init to have
		// run.
		String aAboutSplashImage = theView.getAboutSplash();
		String aBuildVersion = theView.getAboutInformation();
		
		launchAbout(
			Resource.getMessage("text.aboutTitle"),
			aAboutSplashImage,
			aBuildVersion);
		
		return;
	}

	/**
	 * Launch About
     * @param pTitle String
     * @param pImageName String
     * @param pMsg String
     */
    public static void launchAbout(String pTitle, String pImageName, String pMsg) {
    
	    ImageIcon aIcon =
	        ImageLoader.loadIcon(pImageName);
        
	    JFrame aFrame = new JFrame();
        JDialog aDialog =
            new JDialog(aFrame, pTitle, true);

        JPanel aPanel = new JPanel();

        JLabel aMsgLabel =
            new JLabel(pMsg);
        aMsgLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // With an icon the panel holds only the image; without one it stacks a blank menu bar and
        // four resource strings.
        if(aIcon != null) {
            
	        JLabel aLabel =
	            new JLabel(aIcon);
	        
	        aPanel.setLayout(new BorderLayout());
	        aPanel.add(aLabel);
        }
        else {

	        String aStr1 = Resource.getMessage("COMPANY");
    	    String aStr2 = Resource.getMessage("PRODUCT");
    	    String aStr3 = Resource.getMessage("LICENSE");
    	    String aStr4 = Resource.getMessage("COPYRIGHT");
        	
	        JLabel aLabel1 =
	            new JLabel(aStr1);
	        aLabel1.setHorizontalAlignment(SwingConstants.CENTER);

	        JLabel aLabel2 =
	            new JLabel(aStr2);
	        aLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	        
	        JLabel aLabel3 =
	            new JLabel(aStr3);
	        aLabel3.setHorizontalAlignment(SwingConstants.CENTER);

	        JLabel aLabel4 =
	            new JLabel(aStr4);
	        aLabel4.setHorizontalAlignment(SwingConstants.CENTER);

	        BaseMenuBar aBaseMenuBar =
	            new BaseMenuBar();
	        aBaseMenuBar.add(new JMenu(" "));
	        aBaseMenuBar.setShowSigatureOnly(true);
	        
	        aPanel.setLayout(new GridLayout(0,1));

	        aPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	        aPanel.setAlignmentY(Component.TOP_ALIGNMENT);

	        aPanel.add(aBaseMenuBar);
	        aPanel.add(aLabel1);
    	    aPanel.add(aLabel2);
    	    aPanel.add(aLabel3);        	
    	    aPanel.add(aLabel4);
        }

        aDialog.setResizable(false);
        aDialog.getContentPane().setLayout(new BorderLayout(10,10));
        aDialog.getContentPane().add(aPanel, BorderLayout.CENTER);
        // The message label sits below the panel in both layouts.
        aDialog.getContentPane().add(aMsgLabel, BorderLayout.SOUTH);

        // aDialog.pack is an alternative to setSize
        aDialog.pack();
        
        // If no launcher was ever constructed theFrame is null, and Swing then centres the dialog
        // on the screen.
        aDialog.setLocationRelativeTo(theFrame);

        aDialog.setVisible(true);
        // Runs only after the modal dialog is closed, releasing its invisible owner frame.
        aFrame.dispose();
		return;
    }		
}
