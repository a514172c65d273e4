/*
 * Opens a standalone launcher frame around a small view: main sets the look and feel, builds the
 * launcher, hands it the view through init and then shows it. The view supplies its menu, tool and
 * status bars when asked. The tool bar's button and the status bar share one label, so pressing
 * the button rewrites the status text.
 */
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import com.ibm.wca.common.ui.AbstractView;
import com.ibm.wca.common.ui.ApplicationLauncher;
import com.ibm.wca.common.ui.BaseMenuBar;
import com.ibm.wca.common.ui.StatusPane;

//
// ****************************************************************************
//
// LauncherExample Class: the caller's part, a small view in a standalone frame
//
// ****************************************************************************
//
    public class LauncherExample {

	public static void main(String[] pArgs) {

		ApplicationLauncher.setupLookAndFeel();

		ApplicationLauncher aLauncher = new ApplicationLauncher(true);
		// The view goes in through init before setVisible, so the frame shows with the view and
		// its bars already in place.
		aLauncher.init(new ExampleView());
		aLauncher.setVisible(true);
	}

	/**
	 * The view that the caller hands to the launcher
	 */
	static class ExampleView extends AbstractView {

		/**
		 * A field rather than a local, so the listener made in getToolBar and the pane filled in
		 * getStatusBar act on the same label.
		 */
		private JLabel theStatusLabel = new JLabel("Ready");

		public void init() {

			add(new JLabel("Example view"));
		}

		public JMenuBar getMenuBar() {

			BaseMenuBar aMenuBar = new BaseMenuBar();
			aMenuBar.add(new JMenu("File"));
			return aMenuBar;
		}

		public JToolBar getToolBar() {

			JToolBar aToolBar = new JToolBar();
			JButton aButton = new JButton("Hello");
			aButton.addActionListener(e -> theStatusLabel.setText("Hello pressed"));
			aToolBar.add(aButton);
			return aToolBar;
		}

		public StatusPane getStatusBar() {

			StatusPane aStatusPane = new StatusPane();
			aStatusPane.add(theStatusLabel);
			return aStatusPane;
		}

		public String getCustomizedViewTitle() {

			return "Launcher Example";
		}

		public String getHelpPath() {

			return "README.md";
		}

		public String getAboutSplash() {

			// ImageLoader.loadIcon returns null for a null name, so this view gives the about box
			// no splash image.
			return null;
		}

		public String getAboutInformation() {

			return "Launcher Example 1.0";
		}
	}
}
