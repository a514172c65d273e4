package com.ibm.wca.common.ui;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

import com.ibm.wca.common.util.ImageLoader;

//
// ****************************************************************************
//
// BaseMenuBar Class
//
// ****************************************************************************
//
    /**
     * A menu bar that draws the signature image at its right end.
     */
    public class BaseMenuBar extends JMenuBar {

	private ImageIcon theSignature =
		ImageLoader.loadIcon(ImageResource.getName("signature"));

	private boolean theShowSignatureOnly = false;

	/**
	 * Set Show Signature Only: the menus are not drawn, only the signature
	 *
	 * @param pShowSignatureOnly boolean
	 */
	public void setShowSigatureOnly(boolean pShowSignatureOnly) {

		theShowSignatureOnly = pShowSignatureOnly;
		repaint();
	}

	/**
	 * Paint Component
	 *
	 * @param pGraphics Graphics
	 */
	protected void paintComponent(Graphics pGraphics) {

		super.paintComponent(pGraphics);

		if(theSignature != null) {

			theSignature.paintIcon(
				this,
				pGraphics,
				getWidth() - theSignature.getIconWidth(),
				(getHeight() - theSignature.getIconHeight()) / 2);
		}
	}

	/**
	 * Paint Children
	 *
	 * @param pGraphics Graphics
	 */
	protected void paintChildren(Graphics pGraphics) {

		if(!theShowSignatureOnly) {

			super.paintChildren(pGraphics);
		}
	}
}
