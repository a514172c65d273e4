package com.ibm.wca.common.ui;

import java.text.MessageFormat;
import java.util.ResourceBundle;

//
// ****************************************************************************
//
// Resource Class
//
// ****************************************************************************
//
    /**
     * The messages of the user interface, read from the Messages bundle.
     */
    public class Resource {

	private static final String BUNDLE_NAME = "com.ibm.wca.common.ui.Messages";

	/**
	 * Get Message
	 *
	 * @param pKey String
	 * @return String
	 */
	public static String getMessage(String pKey) {

		return ResourceBundle.getBundle(BUNDLE_NAME).getString(pKey);
	}

	/**
	 * Get Message
	 *
	 * @param pKey String
	 * @param pArgs String[] fills {0}, {1}...
	 * @return String
	 */
	public static String getMessage(String pKey, String[] pArgs) {

		return MessageFormat.format(getMessage(pKey), (Object[]) pArgs);
	}
}
