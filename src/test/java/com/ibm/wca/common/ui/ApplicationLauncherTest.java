package com.ibm.wca.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Test;

public class ApplicationLauncherTest {

	private ApplicationLauncher theLauncher = new ApplicationLauncher(false);

	/**
	 * The caller's view: with or without its menu, tool and status bars
	 */
	static class TestView extends AbstractView {

		private boolean theHasBars;

		TestView(boolean pHasBars) {

			theHasBars = pHasBars;
		}

		public void init() {
		}

		public JMenuBar getMenuBar() {

			return theHasBars ? new JMenuBar() : null;
		}

		public JToolBar getToolBar() {

			return theHasBars ? new JToolBar() : null;
		}

		public StatusPane getStatusBar() {

			return theHasBars ? new StatusPane() : null;
		}

		public String getCustomizedViewTitle() {

			return "Test View";
		}

		public String getHelpPath() {

			return "stubs|netscape";
		}

		public String getAboutSplash() {

			return null;
		}

		public String getAboutInformation() {

			return "Test";
		}
	}

	@After
	public void disposeFrame() {

		theLauncher.dispose();
	}

	@Test
	public void initHostsTheView() {

		TestView aView = new TestView(true);
		theLauncher.init(aView);

		BorderLayout aLayout = (BorderLayout) theLauncher.getContentPane().getLayout();
		assertSame(aView, aLayout.getLayoutComponent(BorderLayout.CENTER));
		assertTrue(aLayout.getLayoutComponent(BorderLayout.NORTH) instanceof JToolBar);
		assertTrue(aLayout.getLayoutComponent(BorderLayout.SOUTH) instanceof StatusPane);
		assertEquals("Test View", theLauncher.getTitle());
		assertNotNull(theLauncher.getIconImage());

		JMenuBar aMenuBar = theLauncher.getJMenuBar();
		JMenu aHelpMenu = aMenuBar.getMenu(aMenuBar.getMenuCount() - 1);
		assertEquals(Resource.getMessage("menu.help"), aHelpMenu.getText());
		assertEquals(3, aHelpMenu.getItemCount());
		assertEquals(Resource.getMessage("menu.help"), aHelpMenu.getItem(0).getText());
		assertEquals(Resource.getMessage("menu.mnemonic.help").charAt(0), aHelpMenu.getItem(0).getMnemonic());
		assertTrue(aHelpMenu.getMenuComponent(1) instanceof JPopupMenu.Separator);
		assertEquals(Resource.getMessage("menu.about"), aHelpMenu.getItem(2).getText());
		assertEquals(Resource.getMessage("menu.mnemonic.about").charAt(0), aHelpMenu.getItem(2).getMnemonic());
	}

	@Test
	public void viewWithoutBarsStillOpens() {

		theLauncher.init(new TestView(false));
		theLauncher.setVisible(true);

		assertTrue(theLauncher.isShowing());
		assertNull(theLauncher.getJMenuBar());
	}
}
