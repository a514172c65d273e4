package com.ibm.wca.common.ui;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

//
// ****************************************************************************
//
// UIFactory Class
//
// ****************************************************************************
//
    public class UIFactory {

	/**
	 * Create JMenu
	 *
	 * @param pMenu JMenu the menu to fill, or null for a new one
	 * @param pTitle String
	 * @param pMnemonic String its first character is the mnemonic
	 * @param pItems String[][] rows of {label, mnemonic}; an empty label is a separator
	 * @param pListener ActionListener gets each item's label as its command
	 * @return JMenu
	 */
	public static JMenu createJMenu(JMenu pMenu, String pTitle, String pMnemonic,
									String[][] pItems, ActionListener pListener) {

		JMenu aMenu = (pMenu == null) ? new JMenu() : pMenu;

		aMenu.setText(pTitle);
		aMenu.setMnemonic(pMnemonic.charAt(0));

		for(int i = 0; i < pItems.length; i++) {

			if(pItems[i][0].length() == 0) {

				aMenu.addSeparator();
				continue;
			}

			JMenuItem aItem = new JMenuItem(pItems[i][0]);
			aItem.setActionCommand(pItems[i][0]);
			aItem.setMnemonic(pItems[i][1].charAt(0));
			aItem.addActionListener(pListener);
			aMenu.add(aItem);
		}

		return aMenu;
	}
}
