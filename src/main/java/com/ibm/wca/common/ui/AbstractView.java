package com.ibm.wca.common.ui;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

//
// ****************************************************************************
//
// AbstractView Class
//
// ****************************************************************************
//
    /**
     * The view that an ApplicationLauncher hosts. The caller hands in the concrete view.
     */
    public abstract class AbstractView extends JPanel {

	/**
	 * Initialization, called by ApplicationLauncher.init before the bars are read
	 */
	public abstract void init();

	public abstract JMenuBar getMenuBar();

	public abstract JToolBar getToolBar();

	public abstract StatusPane getStatusBar();

	public abstract String getCustomizedViewTitle();

	/**
	 * @return String the help page path, with '|' for the file separator
	 */
	public abstract String getHelpPath();

	/**
	 * @return String the classpath name of the about splash image, or null
	 */
	public abstract String getAboutSplash();

	public abstract String getAboutInformation();
}
