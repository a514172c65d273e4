package com.ibm.wca.common.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

//
// ****************************************************************************
//
// StatusPane Class
//
// ****************************************************************************
//
    /**
     * The status bar that a view fills and hands to the ApplicationLauncher.
     */
    public class StatusPane extends JPanel {

	/**
	 * Constructor - Default
	 *
	 */
	public StatusPane() {

		super(new FlowLayout(FlowLayout.LEFT));
	}
}
