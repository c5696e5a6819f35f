/*
 * The main window: a menu bar with the menus and items of MenuItems, each running the existing
 * settings, history and window code, and a tabbed pane showing the tabs that Settings has on. The
 * Debug Information tab receives standard output and error; the History tab is the area that
 * HistoryTab writes. The tabs are rebuilt whenever Settings toggles its tab or workspace notifier.
 */
package prilario.gui;

import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.gui.SourceMenuClasses.EditFile;
import prilario.gui.tabs.HistoryTab;
import prilario.gui.tabs.TabsEnum;
import prilario.gui.windows.MonitorsWindow;
import prilario.gui.windows.NodesWindow;
import prilario.gui.windows.RunConfigurationsWindow;
import prilario.gui.windows.ResetSettingsWindow;
import prilario.gui.windows.SettingsWindow;
import prilario.gui.windows.TabsWindow;
import prilario.settings.Settings;
import prilario.xml_parser.XMLParser;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class MainWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	/*
	 * Entries that only log get IDs from here up, since History redoes any entry that is not
	 * undoable and has a lower ID.
	 */
	private static final int LOG_ONLY_ID = 50;

	/**
	 * Shared Settings singleton that the menu actions read and change; its tab and workspace
	 * notifiers drive refreshTabs.
	 */
	private final Settings settings = Settings.getInstance();
	/**
	 * Kept for the window's whole life: refreshTabs wraps this same area in a new scroll pane each
	 * time, so the debug text survives tab rebuilds.
	 */
	private final JTextArea debugArea = new JTextArea();
	/**
	 * Given to HistoryTab, which writes the history into it; reused across tab rebuilds like
	 * debugArea.
	 */
	private final JTextArea historyArea = new JTextArea();
	private final JTabbedPane tabbedPane = new JTabbedPane();
	private final History history;

	public MainWindow() {
		super("Prilario");
		debugArea.setEditable(false);
		historyArea.setEditable(false);
		// Autoflush is on so each println reaches the area at once; standard output and error
		// share the one stream, and report and the make thread write through it too.
		PrintStream out = new PrintStream(TextAreaOutputStream.getInstance(debugArea), true);
		System.setOut(out);
		System.setErr(out);
		// History writes to the History tab, so the tab must exist before the history does.
		HistoryTab.createInstance(historyArea);
		settings.setHistory();
		history = History.getInstance();

		createMenus();
		add(tabbedPane);
		// The listeners fire only on later toggles, so the explicit refreshTabs call below is what
		// shows the initial tabs.
		settings.getTabsChangedNotifier().addChangeListener(e -> refreshTabs());
		settings.getWorkspaceChangedNotifier().addChangeListener(e -> refreshTabs());
		refreshTabs();

		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// pack uses this preferred size, giving an 800 by 600 window.
		setPreferredSize(new Dimension(800, 600));
		pack();
	}

	/**
	 * Menus appear on the bar in the order they are created here; each item's lambda calls one
	 * method of this class or opens a singleton window.
	 */
	private void createMenus() {
		JMenuBar bar = new JMenuBar();

		JMenu file = menu(bar, MenuItems.FILE);
		item(file, MenuItems.LOAD_SOURCE, e -> loadSource());
		item(file, MenuItems.LOAD_PROGRAM, e -> loadProgram());
		item(file, MenuItems.LOAD_CONFIG, e -> loadConfigurationFile());
		item(file, MenuItems.SAVE_CONFIG_FILE, e -> saveConfigurationFile());
		item(file, MenuItems.ADD_RM_NODES, e -> NodesWindow.getInstance().showWindow());
		item(file, MenuItems.SAVE_DEBUG_INFO, e -> saveDebugInformation());
		item(file, MenuItems.CLEAR_DEBUG_INFO, e -> clearDebugInformation());
		item(file, MenuItems.PROPRIETIES, e -> settings.showProperties());
		item(file, MenuItems.EXIT, e -> System.exit(0));

		JMenu edit = menu(bar, MenuItems.EDIT);
		item(edit, MenuItems.UNDO, e -> undo());
		item(edit, MenuItems.REDO, e -> redo());
		item(edit, MenuItems.RESET_SETTINGS, e -> ResetSettingsWindow.getInstance().showWindow());

		JMenu run = menu(bar, MenuItems.RUN);
		item(run, MenuItems.DEBUG, e -> runSimulation());
		item(run, MenuItems.RUN_CONFIG, e -> RunConfigurationsWindow.getInstance().showWindow());
		item(run, MenuItems.MONITORS, e -> MonitorsWindow.getInstance().showWindow());

		JMenu source = menu(bar, MenuItems.SOURCE);
		item(source, MenuItems.SRC_EDIT,
			e -> editFile(GUIDefaults.EDIT_SOURCE, settings.getSource()));
		item(source, MenuItems.MAKE_EDIT,
			e -> editFile(GUIDefaults.EDIT_MAKEFILE, settings.getMakefile()));
		item(source, MenuItems.BUILD, e -> make(GUIDefaults.BUILD));
		item(source, MenuItems.CLEAN, e -> make(GUIDefaults.CLEAN, "clean"));

		JMenu settingsMenu = menu(bar, MenuItems.SETTINGS);
		// All three items open the same SettingsWindow instance.
		for (String s : new String[] { MenuItems.SET_SRC, MenuItems.SET_MAKE, MenuItems.SET_EDITOR }) {
			item(settingsMenu, s, e -> SettingsWindow.getInstance().showWindow());
		}
		// Shown but disabled and given no listener, so a click never changes it.
		JCheckBoxMenuItem buildAutomatically = new JCheckBoxMenuItem(MenuItems.BUILD_AUT);
		buildAutomatically.setEnabled(false);
		settingsMenu.add(buildAutomatically);

		JMenu window = menu(bar, MenuItems.WINDOW);
		item(window, MenuItems.TABS, e -> TabsWindow.getInstance().showWindow());
		item(window, MenuItems.REFRESH_TABS, e -> refreshTabsAction());
		item(window, MenuItems.SET_WORKSPACE, e -> setWorkspace());
		for (String s : new String[] { MenuItems.OPEN_PERSPECTIVE,
				MenuItems.CUSTOMIZE_PERSPECTIVE, MenuItems.CLOSE_PERSPECTIVE,
				MenuItems.SAVE_PERSPECTIVE }) {
			// These items get no listener and are disabled; item returns the item so it can be
			// disabled here.
			item(window, s, null).setEnabled(false);
		}
		item(window, MenuItems.RESET_PERSPECTIVE, e -> settings.resetPerspective());

		// The Debug Information menu is added empty and disabled, keeping its place on the bar.
		menu(bar, MenuItems.DEBUG_INFO).setEnabled(false);

		JMenu help = menu(bar, MenuItems.HELP);
		item(help, MenuItems.ABOUT, e -> about());

		setJMenuBar(bar);
	}

	private static JMenu menu(JMenuBar bar, String name) {
		JMenu menu = new JMenu(name);
		bar.add(menu);
		return menu;
	}

	/**
	 * A null action adds no listener; returning the item lets callers change it further.
	 */
	private static JMenuItem item(JMenu menu, String name, ActionListener action) {
		JMenuItem item = new JMenuItem(name);
		if (action != null) {
			item.addActionListener(action);
		}
		menu.add(item);
		return item;
	}

	/**
	 * Shows the tabs that Settings has on, in TabsEnum order.
	 */
	void refreshTabs() {
		// Clearing first keeps tabs from piling up across calls. The two text areas go into fresh
		// scroll panes each time, so their contents persist; every other tab gets a new empty
		// panel.
		tabbedPane.removeAll();
		for (TabsEnum te : TabsEnum.values()) {
			if (!settings.isTabSet(te)) {
				continue;
			}
			if (te == TabsEnum.DEBUG_INFORMATION) {
				tabbedPane.addTab(te.getTabName(), new JScrollPane(debugArea));
			} else if (te == TabsEnum.HISTORY) {
				tabbedPane.addTab(te.getTabName(), new JScrollPane(historyArea));
			} else {
				tabbedPane.addTab(te.getTabName(), new JPanel());
			}
		}
	}

	/**
	 * Package-private accessors used by the GUI test in the same package.
	 */
	JTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	JTextArea getDebugArea() {
		return debugArea;
	}

	/**
	 * Adds an entry with the given action, new and previous values to the history.
	 */
	private void record(String action, boolean undoable, int id, ArrayList<String> attributes,
			ArrayList<String> prevAttributes) {
		// attributes hold the new values and prevAttributes the ones from before; undoable and id
		// go to History unchanged.
		HistoryAction ha = new HistoryAction(action, undoable, id);
		ha.setAttributes(attributes);
		ha.setPrevAttributes(prevAttributes);
		history.addHistoryAction(ha);
	}

	/**
	 * Records a non-undoable entry at LOG_ONLY_ID with no previous values; log(SAVE_DEBUG_INFO,
	 * "/tmp/d.txt") stores attributes ["/tmp/d.txt"] and prevAttributes [].
	 */
	private void log(String action, String... attributes) {
		record(action, false, LOG_ONLY_ID, new ArrayList<String>(Arrays.asList(attributes)),
			new ArrayList<String>());
	}

	/**
	 * Arrays.asList alone gives a fixed-size list; copying into an ArrayList lets callers such as
	 * setWorkspace and logUndone append to it.
	 */
	private static ArrayList<String> list(String value) {
		return new ArrayList<String>(Arrays.asList(value));
	}

	/**
	 * A new chooser per call; returns the chosen path, or null when the dialog is cancelled or
	 * closed, which every caller treats as doing nothing.
	 */
	private String chooseFile(int mode, boolean save) {
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(mode);
		int result = save ? fc.showSaveDialog(this) : fc.showOpenDialog(this);
		return result == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile().getPath() : null;
	}

	private void loadSource() {
		String path = chooseFile(JFileChooser.FILES_ONLY, false);
		if (path != null) {
			// Read before setSource so the entry's previous value is the one undo must restore;
			// the IDs 0, 1, 2, 4 and 9 of the undoable entries stay below LOG_ONLY_ID.
			String previous = settings.getSource();
			settings.setSource(path);
			record(GUIDefaults.LOAD_SOURCE, true, 0, list(path), list(previous));
		}
	}

	private void loadProgram() {
		String path = chooseFile(JFileChooser.FILES_ONLY, false);
		if (path != null) {
			String previous = settings.getProgram();
			settings.setProgram(path);
			record(GUIDefaults.LOAD_PROGRAM, true, 1, list(path), list(previous));
		}
	}

	private void loadConfigurationFile() {
		String path = chooseFile(JFileChooser.FILES_ONLY, false);
		if (path != null) {
			String previous = settings.getConfigurationFile();
			// The entry is recorded only after the load returns, so a failed load leaves nothing
			// to undo.
			try {
				settings.loadConfigurationFile(path);
				record(GUIDefaults.LOAD_CONFIG_FILE, true, 2, list(path), list(previous));
			} catch (Exception e) {
				report("Could not load the configuration file " + path, e);
			}
		}
	}

	private void saveConfigurationFile() {
		String path = chooseFile(JFileChooser.FILES_ONLY, true);
		if (path != null) {
			try {
				// Logged only when toFile does not throw; saving is not undoable.
				new XMLParser().toFile(path);
				log(GUIDefaults.SAVE_CONFIG_FILE, path);
			} catch (Exception e) {
				report("Could not save the configuration file " + path, e);
			}
		}
	}

	private void saveDebugInformation() {
		String path = chooseFile(JFileChooser.FILES_ONLY, true);
		if (path != null) {
			// try-with-resources closes the writer on success and failure alike; the log call runs
			// only after the write.
			try (FileWriter w = new FileWriter(path)) {
				w.write(debugArea.getText());
				log(GUIDefaults.SAVE_DEBUG_INFO, path);
			} catch (Exception e) {
				report("Could not save the debug information to " + path, e);
			}
		}
	}

	private void clearDebugInformation() {
		// The cleared text is kept nowhere, so this log entry cannot be undone.
		debugArea.setText("");
		log(GUIDefaults.CLEAR_DEBUG_INFO);
	}

	private void undo() {
		try {
			// A null result means nothing was undone and nothing is logged; exceptions are printed
			// instead of reaching the Swing thread.
			HistoryAction ha = history.undo(debugArea);
			if (ha != null) {
				logUndone(GUIDefaults.UNDO, ha);
			}
		} catch (Exception e) {
			report("Undo failed", e);
		}
	}

	private void redo() {
		try {
			HistoryAction ha = history.redo(debugArea);
			if (ha != null) {
				logUndone(GUIDefaults.REDO, ha);
			}
		} catch (Exception e) {
			report("Redo failed", e);
		}
	}

	/**
	 * Logs an undo or redo: the action's name, then its own values.
	 */
	private void logUndone(String action, HistoryAction ha) {
		// Undoing LOAD_PROGRAM with attributes ["/p/a.elf"] and prev ["/p/old.elf"] logs
		// ["LOAD_PROGRAM", "/p/a.elf"] and ["", "/p/old.elf"]; the blank first entry keeps each
		// previous value at the index of its new value.
		ArrayList<String> attributes = list(ha.getAction());
		attributes.addAll(ha.getAttributes());
		ArrayList<String> prevAttributes = list("");
		prevAttributes.addAll(ha.getPrevAttributes());
		record(action, false, LOG_ONLY_ID, attributes, prevAttributes);
	}

	private void runSimulation() {
		// The program path is logged before the simulation starts, so the entry exists even if
		// runSimulation fails.
		log(GUIDefaults.DEBUG, settings.getProgram());
		settings.runSimulation();
	}

	private void editFile(String action, String file) {
		String editor = settings.getTextEditor();
		try {
			// Logs the file, the set-flag text and the editor only when edit returns normally; an
			// unsupported platform or any other failure is printed instead.
			new EditFile(file, editor).edit();
			log(action, file, GUIDefaults.trueStr, editor);
		} catch (Exception e) {
			report("Could not edit " + file, e);
		}
	}

	/**
	 * Runs make with the given targets in the makefile's folder, its output going to the Debug
	 * Information tab.
	 */
	private void make(String action, String... targets) {
		String makefile = settings.getMakefile();
		ArrayList<String> command = new ArrayList<String>(Arrays.asList("make", "-f", makefile));
		command.addAll(Arrays.asList(targets));
		// Logged before the process starts, so the entry appears even when make cannot run.
		log(action, makefile);
		// Runs off the Swing thread so the window stays responsive while make works; its lines
		// reach the Debug Information tab through the redirected System.out.
		new Thread(() -> {
			try {
				// Working in the makefile's folder makes relative paths in it resolve there;
				// merging stderr into stdout lets the one reader drain both, and waitFor is called
				// only after the output ends.
				Process p = new ProcessBuilder(command).directory(new File(makefile).getParentFile())
					.redirectErrorStream(true).start();
				BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
				}
				System.out.println("make exited with code " + p.waitFor());
			} catch (Exception e) {
				report("Could not run make", e);
			}
		}).start();
	}

	private void refreshTabsAction() {
		// Firing the tabs notifier runs the listener registered in the constructor, which calls
		// refreshTabs; the log lists the names of the set tabs.
		settings.notifyTabsChanged();
		log(GUIDefaults.REFRESH_TABS, settings.getSetTabs().toArray(new String[0]));
	}

	private void setWorkspace() {
		String dir = chooseFile(JFileChooser.DIRECTORIES_ONLY, false);
		if (dir != null) {
			// previous holds the old workspace and, when one is set, the old configuration file;
			// current holds the new folder plus the file loaded when setWorkspace returns 1.
			// Moving from /old with /old/a.xml to /ws that loads a file gives ["/old",
			// "/old/a.xml"] and ["/ws", that file].
			ArrayList<String> previous = list(settings.getWorkspace());
			if (settings.isConfigurationFileSet()) {
				previous.add(settings.getConfigurationFile());
			}
			try {
				ArrayList<String> current = list(dir);
				if (settings.setWorkspace(dir) == 1) {
					current.add(settings.getConfigurationFile());
				}
				record(GUIDefaults.SET_WORKSPACE, true, 9, current, previous);
			} catch (Exception e) {
				report("Could not set the workspace " + dir, e);
			}
		}
	}

	private void about() {
		// Logged before the dialog, since showMessageDialog blocks until the user closes it.
		log(GUIDefaults.ABOUT);
		JOptionPane.showMessageDialog(this,
			"Prilario\nSets up and launches simulations of networks of microcontroller nodes.",
			MenuItems.ABOUT, JOptionPane.INFORMATION_MESSAGE);
	}

	private static void report(String message, Exception e) {
		// Prints the message and the exception's toString to System.out, which the constructor
		// pointed at the debug area.
		System.out.println(message + ": " + e);
	}
}
