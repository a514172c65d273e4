package com.ibm.wca.common.ui;

import java.util.ResourceBundle;

//
// ****************************************************************************
//
// ImageResource Class
//
// ****************************************************************************
//
    /**
     * The classpath names of the images, read from the Images bundle.
     */
    public class ImageResource {

	private static final String BUNDLE_NAME = "com.ibm.wca.common.ui.Images";

	/**
	 * Get Name
	 *
	 * @param pKey String
	 * @return String the image's classpath name, starting with '/'
	 */
	public static String getName(String pKey) {

		return ResourceBundle.getBundle(BUNDLE_NAME).getString(pKey);
	}
}
