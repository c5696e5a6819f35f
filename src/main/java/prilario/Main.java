/*
 * Starts the program: holds the main command-line options that Settings reads after each parse,
 * creates the settings and opens the main window on the Swing thread.
 */
package prilario;

import prilario.gui.MainWindow;
import prilario.settings.Settings;

import cck.util.Option;
import cck.util.Options;

import javax.swing.SwingUtilities;

public class Main {
	public static final Options mainOptions = new Options();

	public static final Option.Str ACTION = mainOptions.newOption("action", "simulate");
	public static final Option.Bool COLORS = mainOptions.newOption("colors", false);
	public static final Option.Bool HTML = mainOptions.newOption("html", false);
	public static final Option.Bool STATUS = mainOptions.newOption("status", false);
	public static final Option.Bool STATUS_TIMING = mainOptions.newOption("status-timing", false);
	public static final Option.List VERBOSE = mainOptions.newOptionList("verbose", "");

	public static void main(String[] args) {
		Settings.getInstance();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MainWindow().setVisible(true);
			}
		});
	}
}
