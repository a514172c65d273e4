/*
 * Drives ApplicationLauncher with a test view whose bars can be turned off. It checks the frame
 * and help menu that init builds, the about dialog with and without a splash image, shutdown and
 * window closing, and help sent to a stub browser process or shown as the error and standalone
 * dialogs. Calls that open a modal dialog go through invokeLater, and the test thread finds the
 * dialog by polling the open windows. Tests that change system properties or the default locale
 * restore them in finally blocks, and each test disposes the launcher afterwards.
 */
package com.ibm.wca.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ApplicationLauncherTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own launcher,
	 * released by disposeFrame.
	 */
	private ApplicationLauncher theLauncher = new ApplicationLauncher(false);

	/**
	 * The caller's view: with or without its menu, tool and status bars
	 */
	static class TestView extends AbstractView {

		/**
		 * When false, each bar getter returns null, which viewWithoutBarsStillOpens relies on.
		 */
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

			// The '|' marks stand for the file separator; the help test expects this path, joined
			// under the working directory, in the browser log.
			return "stubs|netscape";
		}

		public String getAboutSplash() {

			return null;
		}

		public String getAboutInformation() {

			return "Test";
		}
	}

	/**
	 * Waits for the showing dialog with this title; a modal dialog blocks the event thread
	 */
	static JDialog waitForDialog(String pTitle) throws InterruptedException {

		// Polls 100 times at 100 ms, about ten seconds, before failing; the dialog is opened on
		// the event thread, so this thread can only wait for it.
		for(int i = 0; i < 100; i++) {

			for(Window aWindow : Window.getWindows()) {

				// Window.getWindows can still list disposed windows, so only a showing dialog with
				// exactly this title counts.
				if(aWindow.isShowing() && aWindow instanceof JDialog
					&& pTitle.equals(((JDialog) aWindow).getTitle())) {

					return (JDialog) aWindow;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + pTitle);
	}

	/**
	 * The components of this type in the container, at any depth
	 */
	static <T> List<T> find(Container pContainer, Class<T> pType) {

		List<T> aFound = new ArrayList<T>();

		for(Component aComponent : pContainer.getComponents()) {

			if(pType.isInstance(aComponent)) {

				aFound.add(pType.cast(aComponent));
			}
			// Runs for matches too, so a matching container is still searched; Swing components
			// are all Containers, so labels inside panels are reached.
			if(aComponent instanceof Container) {

				aFound.addAll(find((Container) aComponent, pType));
			}
		}
		return aFound;
	}

	/**
	 * Texts come in depth-first order, so the tests check them with contains rather than by
	 * position.
	 */
	static List<String> labelTexts(JDialog pDialog) {

		List<String> aTexts = new ArrayList<String>();

		for(JLabel aLabel : find(pDialog, JLabel.class)) {

			aTexts.add(aLabel.getText());
		}
		return aTexts;
	}

	@After
	public void disposeFrame() {

		// Runs after every test, failed ones included, so no frame stays open for the next.
		theLauncher.dispose();
	}

	@Test
	public void initHostsTheView() {

		TestView aView = new TestView(true);
		theLauncher.init(aView);

		// The content pane is expected to be a BorderLayout with the view in the center, the tool
		// bar north and the status pane south.
		BorderLayout aLayout = (BorderLayout) theLauncher.getContentPane().getLayout();
		assertSame(aView, aLayout.getLayoutComponent(BorderLayout.CENTER));
		assertTrue(aLayout.getLayoutComponent(BorderLayout.NORTH) instanceof JToolBar);
		assertTrue(aLayout.getLayoutComponent(BorderLayout.SOUTH) instanceof StatusPane);
		assertEquals("Test View", theLauncher.getTitle());
		assertNotNull(theLauncher.getIconImage());

		JMenuBar aMenuBar = theLauncher.getJMenuBar();
		// The help menu is expected last, after the view's own menus: help, a separator and about,
		// each using the first character of its mnemonic message.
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
		// With no bars the frame still shows, and the test expects no menu bar at all, not one
		// holding only the help menu.
		assertNull(theLauncher.getJMenuBar());
	}

	@Test
	public void aboutShowsTheSplashOrTheTextLines() throws Exception {

		String aImageName = ImageResource.getName("frame.logo");
		// launchAbout shows a modal dialog, so it runs on the event thread through invokeLater;
		// called here directly, it would block the test thread.
		SwingUtilities.invokeLater(() -> ApplicationLauncher.launchAbout("Splash", aImageName, "1.0"));
		JDialog aDialog = waitForDialog("Splash");
		assertTrue(aDialog.isModal());
		// With a splash image the first label carries the icon and no BaseMenuBar appears; the
		// version text shows in both cases.
		assertNotNull(find(aDialog, JLabel.class).get(0).getIcon());
		assertTrue(find(aDialog, BaseMenuBar.class).isEmpty());
		assertTrue(labelTexts(aDialog).contains("1.0"));
		aDialog.dispose();

		SwingUtilities.invokeLater(() -> ApplicationLauncher.launchAbout("Text", "/missing.png", "1.0"));
		aDialog = waitForDialog("Text");
		// With an image name that is not found, the dialog instead holds one BaseMenuBar and the
		// four text messages.
		assertEquals(1, find(aDialog, BaseMenuBar.class).size());
		List<String> aTexts = labelTexts(aDialog);
		for(String aKey : new String[] { "COMPANY", "PRODUCT", "LICENSE", "COPYRIGHT" }) {

			assertTrue(aTexts.contains(Resource.getMessage(aKey)));
		}
		assertTrue(aTexts.contains("1.0"));
		aDialog.dispose();
	}

	@Test
	public void shutdownAndClosingReleaseOnlyTheFrame() {

		theLauncher.init(new TestView(true));
		theLauncher.setVisible(true);
		// The test goes on after shutdown, so shutdown must hide and dispose the frame without
		// ending the run.
		theLauncher.shutdown();
		assertFalse(theLauncher.isVisible());
		assertFalse(theLauncher.isDisplayable());

		theLauncher.setVisible(true);
		// A window-closing event, as from the frame's close button, must have the same effect once
		// the frame is shown again.
		theLauncher.dispatchEvent(new WindowEvent(theLauncher, WindowEvent.WINDOW_CLOSING));
		assertFalse(theLauncher.isVisible());
		assertFalse(theLauncher.isDisplayable());
	}

	@Test
	public void helpOpensTheJoinedPageInTheBrowser() throws Exception {

		String aBaseDir = System.getProperty("user.dir");
		File aLog = new File(aBaseDir, "netscape.log");
		// Removes the log of an earlier run so only this test's entries count.
		aLog.delete();
		theLauncher.init(new TestView(true));
		JMenuBar aMenuBar = theLauncher.getJMenuBar();

		// launchHelp drops a trailing bin from the working directory
		System.setProperty("user.dir", aBaseDir + File.separator + "bin");
		try {
			// Clicks the first item of the last menu, the help item, while the working directory
			// ends in bin.
			aMenuBar.getMenu(aMenuBar.getMenuCount() - 1).getItem(0).doClick();
		}
		finally {
			System.setProperty("user.dir", aBaseDir);
		}

		// A page whose path holds a space reaches the browser as one argument
		File aSpacedPage = new File(Files.createTempDirectory("help dir").toFile(), "index.html");
		aSpacedPage.createNewFile();
		// Called directly with a full path, which the log should hold unchanged.
		ApplicationLauncher.launchHelp(aSpacedPage.getPath());

		List<String> aPages = List.of(String.join(File.separator, aBaseDir, "stubs", "netscape"), aSpacedPage.getPath());
		// The browser stub runs as a separate process, so this waits up to about ten seconds for
		// both pages to be logged.
		for(int i = 0; i < 100 && !(aLog.exists() && Files.readAllLines(aLog.toPath()).containsAll(aPages)); i++) {

			Thread.sleep(100);
		}
		List<String> aLogged = Files.readAllLines(aLog.toPath());
		// Exactly two lines, one per launch, so the spaced path was not split into extra
		// arguments.
		assertEquals(2, aLogged.size());
		assertTrue(aLogged.containsAll(aPages));
	}

	@Test
	public void helpWithoutBrowserShowsTheErrorDialog() throws Exception {

		String aOSName = System.getProperty("os.name");
		// The process class reads os.name once, when it is loaded; load it before os.name changes
		Class.forName("java.lang.ProcessImpl");
		// The test expects that under this os.name no browser opens the page, so the error dialog
		// appears naming it.
		System.setProperty("os.name", "Windows 10");
		try {
			SwingUtilities.invokeLater(() -> ApplicationLauncher.launchHelp("doc/missing.html"));
			JDialog aDialog = waitForDialog(Resource.getMessage("text.error"));
			// Labels are joined so the check holds however the message is split across them.
			assertTrue(String.join(" ", labelTexts(aDialog)).contains("doc/missing.html"));
			aDialog.dispose();
		}
		finally {
			System.setProperty("os.name", aOSName);
		}
	}

	@Test
	public void standaloneHelpShowsTheFixedDialog() throws Exception {

		Locale aLocale = Locale.getDefault();
		// The test-only bundle of locale xx sets standalone to true
		Locale.setDefault(new Locale("xx"));
		try {
			// The no-argument instance launchHelp; under the xx bundle the test expects a modal
			// dialog with the two standalone messages and one BaseMenuBar.
			SwingUtilities.invokeLater(theLauncher::launchHelp);
			JDialog aDialog = waitForDialog(Resource.getMessage("standalone.helptitle"));
			assertTrue(aDialog.isModal());
			assertTrue(labelTexts(aDialog).containsAll(List.of(
				Resource.getMessage("standalone.helpmessage1"),
				Resource.getMessage("standalone.helpmessage2"))));
			assertEquals(1, find(aDialog, BaseMenuBar.class).size());
			aDialog.dispose();
		}
		finally {
			// Restored even on failure, since every later test shares the default locale.
			Locale.setDefault(aLocale);
		}
	}
}
