package com.ibm.wca.common.util;

import java.net.URL;

import javax.swing.ImageIcon;

//
// ****************************************************************************
//
// ImageLoader Class
//
// ****************************************************************************
//
    public class ImageLoader {

	/**
	 * Load Icon
	 *
	 * @param pImageName String a classpath name
	 * @return ImageIcon the image, or null when there is none
	 */
	public static ImageIcon loadIcon(String pImageName) {

		if(pImageName == null) {

			return null;
		}

		URL aImageURL = ImageLoader.class.getResource(pImageName);

		return (aImageURL == null) ? null : new ImageIcon(aImageURL);
	}
}
