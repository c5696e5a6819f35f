/*
 * Drives the running program end to end: start launches it once through Main.main and finds the
 * shown MainWindow, and each test then clicks menu items on the Swing thread and answers the file
 * choosers, dialogs and windows they open by searching the component tree. Settings and History
 * are singletons shared by all tests, so each test clears the history first and sets the settings
 * it depends on. Results are read back from Settings, the history strings, the debug area and the
 * tab titles. Work that finishes later on other threads or processes, such as make or the editor,
 * is awaited by polling with waitFor.
 */
package prilario.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prilario.Main;
import prilario.gui.GUIExceptions.IncorrectSourceExtensionException;
import prilario.gui.GUIExceptions.IncorrectTextEditorExtensionException;
import prilario.gui.HistoryActions.History;
import prilario.gui.tabs.TabsEnum;
import prilario.gui.windows.SettingsWindow;
import prilario.settings.MonitorsEnum;
import prilario.settings.Settings;

/**
 * Starts the program as a user does and drives its menus, answering the file choosers they open.
 */
class MainWindowTest {
	/**
	 * Set once in start and shared by all tests, since the program is started only once.
	 */
	private static MainWindow window;
	/**
	 * The same singleton the window reads, so values set here are what the menu actions see.
	 */
	private final Settings settings = Settings.getInstance();

	/**
	 * JUnit fills this with a temporary directory and deletes it afterwards; file writes test
	 * files into it.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Main.main only queues the window on the Swing thread, so the test polls until a
		// MainWindow is showing.
		Main.main(new String[0]);
		waitFor(() -> find(MainWindow.class) != null);
		window = find(MainWindow.class);
	}

	@BeforeEach
	void clearHistory() {
		// History is shared by all tests, so it is cleared before each one; Settings is not, which
		// is why some tests call resetAllFields first.
		History.getInstance().clearHistory();
	}

	@Test
	void startShowsMenusAndDebugTab() {
		assertTrue(window.isShowing());
		List<String> menus = new ArrayList<String>();
		for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++) {
			menus.add(window.getJMenuBar().getMenu(i).getText());
		}
		assertEquals(Arrays.asList("File", "Edit", "Run", "Source", "Settings", "Window",
			"Debug Information", "Help"), menus);
		// Assumes only the Debug Information tab is set at this point.
		assertEquals("[Debug Information]", tabs());
	}

	@Test
	void loadSourceThenUndoAndRedo() throws Exception {
		File source = file("main.c", "int main;");
		// Starts from an empty source so undo has a known previous value to restore.
		settings.setSource("");
		click(MenuItems.LOAD_SOURCE, source);
		assertEquals(source.getPath(), settings.getSource());
		click(MenuItems.UNDO, null);
		assertEquals("", settings.getSource());
		click(MenuItems.REDO, null);
		assertEquals(source.getPath(), settings.getSource());
	}

	@Test
	void loadProgramAndDebugRunsTheSimulation() throws Exception {
		File program = file("app.elf", "12345");
		click(MenuItems.LOAD_PROGRAM, program);
		// Sets the node count directly, then expects the simulation output to name it and the
		// program's size of 5 bytes from the text "12345".
		settings.setNodeCount("3");
		click(MenuItems.DEBUG, null);
		waitFor(() -> debugText().contains("Simulation finished succesfully."));
		assertTrue(debugText().contains("Nodes: 3"));
		assertTrue(debugText().contains("Program: " + program + " (5 bytes)"));
	}

	@Test
	void undoAndRedoShowTheUndoneActionsValuesInTheHistory() throws Exception {
		File program = file("sense.elf", "1");
		click(MenuItems.LOAD_PROGRAM, program);
		// Lets the clock move, so the first and last history entries get different timestamps; the
		// assertion below compares the part of each timed line before " - ".
		Thread.sleep(20);
		click(MenuItems.UNDO, null);
		click(MenuItems.REDO, null);
		String history = History.getInstance().getHistoryString();
		assertTrue(history.contains("Undo: Load program: " + program + "\n")
			&& history.contains("Redo: Load program: " + program + "\n"), history);
		String[] timed = History.getInstance().getHistoryStringWithTimestamps().split("\n");
		assertNotEquals(timed[0].split(" - ")[0], timed[timed.length - 1].split(" - ")[0]);
	}

	@Test
	void savedConfigurationLoadsAndUndoRestoresThePrevious() throws Exception {
		// Neither file exists yet; the save chooser creates them.
		File first = dir.resolve("first.xml").toFile();
		File second = dir.resolve("second.xml").toFile();
		// Random start with bounds 1 and 5 must appear as -random-start=[1,5] once the first file
		// is loaded back.
		settings.setRandomStart(true);
		settings.setRSBI("1");
		settings.setRSEI("5");
		settings.setSeconds("10");
		click(MenuItems.SAVE_CONFIG_FILE, first);
		// Seconds differ between the two files, so each load can be told apart; undoing the second
		// load must bring back 10 from the first.
		settings.setSeconds("20");
		click(MenuItems.SAVE_CONFIG_FILE, second);
		click(MenuItems.LOAD_CONFIG, first);
		assertEquals("10", settings.getSeconds());
		assertTrue(arguments().contains("-random-start=[1,5]"), arguments());
		click(MenuItems.LOAD_CONFIG, second);
		assertEquals("20", settings.getSeconds());
		click(MenuItems.UNDO, null);
		assertEquals("10", settings.getSeconds());
	}

	@Test
	void saveAndClearDebugInformation() throws Exception {
		File saved = dir.resolve("debug.txt").toFile();
		// System.out goes to the debug area, so this line is part of what gets saved.
		System.out.println("marker line");
		click(MenuItems.SAVE_DEBUG_INFO, saved);
		assertTrue(Files.readString(saved.toPath()).contains("marker line"));
		click(MenuItems.CLEAR_DEBUG_INFO, null);
		assertEquals("", debugText());
	}

	@Test
	void buildAndCleanRunMakeInTheMakefileFolder() throws Exception {
		// Needs make on the path. The default target prints the name of the folder it runs in,
		// showing that make works in the makefile's folder, here the temporary directory.
		File makefile = file("Makefile", "all:\n\t@echo built in $(notdir $(CURDIR))\n"
			+ "clean:\n\t@echo cleaned\n");
		settings.setMakefile(makefile.getPath());
		click(MenuItems.BUILD, null);
		// make runs on its own thread, so its output is awaited rather than read at once.
		waitFor(() -> debugText().contains("built in " + dir.getFileName()));
		click(MenuItems.CLEAN, null);
		waitFor(() -> debugText().contains("cleaned"));
		assertTrue(debugText().contains("make exited with code 0"));
	}

	@Test
	void editSourceOpensItInTheTextEditor() throws Exception {
		File opened = dir.resolve("opened").toFile();
		// The editor is a shell script that writes its first argument to opened; the space in the
		// source name checks that the path reaches it as one argument.
		File editor = file("editor", "#!/bin/sh\necho \"$1\" > " + opened + "\n");
		editor.setExecutable(true);
		File source = file("my main.c", "int main;");
		settings.setSource(source.getPath());
		settings.setTextEditor(editor.getPath());
		click(MenuItems.SRC_EDIT, null);
		// The editor runs as its own process, so the test waits for its output file.
		waitFor(() -> opened.exists() && opened.length() > 0);
		assertEquals(source.getPath(), Files.readString(opened.toPath()).trim());
	}

	@Test
	void refreshTabsShowsTheSetTabsAndResetPerspectiveRemovesThem() throws Exception {
		// Refresh Tabs fires the tabs notifier, so the History tab appears; Reset Perspective then
		// leaves only Debug Information.
		settings.setTab(TabsEnum.HISTORY);
		click(MenuItems.REFRESH_TABS, null);
		assertEquals("[Debug Information, History]", tabs());
		click(MenuItems.RESET_PERSPECTIVE, null);
		assertEquals("[Debug Information]", tabs());
	}

	@Test
	void setWorkspaceLoadsItsConfXmlAndUndoReturns() throws Exception {
		// first.xml sets seconds to 5 and the workspace's conf.xml sets 30, so the seconds value
		// shows which file is in force.
		File first = file("first.xml", "<config>\n<seconds>\n5\n</seconds>\n</config>\n");
		Path ws = Files.createDirectory(dir.resolve("ws"));
		File conf = Files.writeString(ws.resolve("conf.xml"),
			"<config>\n<seconds>\n30\n</seconds>\n</config>\n").toFile();
		click(MenuItems.LOAD_CONFIG, first);
		String previous = settings.getWorkspace();
		// Choosing the folder must load its conf.xml, list it as the only configuration file and
		// record the load in the history.
		click(MenuItems.SET_WORKSPACE, ws.toFile());
		assertEquals(ws.toString(), settings.getWorkspace());
		assertTrue(settings.isWorkspaceSet());
		assertEquals("30", settings.getSeconds());
		assertEquals("[conf.xml]", settings.getConfigurationFiles().stream()
			.map(File::getName).toList().toString());
		assertTrue(History.getInstance().getHistoryString()
			.contains("Loaded configuration file: " + conf), History.getInstance().getHistoryString());
		// Undo returns to the previous workspace and to first.xml's seconds.
		click(MenuItems.UNDO, null);
		assertEquals(previous, settings.getWorkspace());
		assertEquals("5", settings.getSeconds());
		// The temporary directory has no conf.xml at its top level, so the history must end with
		// the no-file message.
		click(MenuItems.SET_WORKSPACE, dir.toFile());
		assertTrue(History.getInstance().getHistoryString().endsWith("No configuration file loaded.\n"));
	}

	@Test
	void resetChosenSettingsThenUndoAndRedo() throws Exception {
		// Starts from defaults, then sets one value in each group that the Reset Settings window
		// is told to reset.
		settings.resetAllFields();
		settings.setSource("/a/main.c");
		settings.setPlatform("mica2");
		settings.setMonitor(MonitorsEnum.getIndexFromMonitor("leds"));
		click(MenuItems.RESET_SETTINGS, null);
		// Each text is found as a button in the frame and clicked in order, ending with OK.
		press(shownFrame("Reset Settings"), "Choose settings to be resetted:", "Source",
			"Run Configurations", "Monitors added", "OK");
		// After the reset neither the platform nor any monitor appears, so the argument list
		// starts with -update-node-id.
		assertTrue(arguments().startsWith("-update-node-id"));
		assertEquals("", settings.getSetMonitors());
		click(MenuItems.UNDO, null);
		assertEquals("/a/main.c", settings.getSource());
		// Undo brings back the source, the platform and the leds monitor; redo resets them again.
		assertTrue(arguments().startsWith("-platform=mica2 -monitors=leds -update-node-id"), arguments());
		click(MenuItems.REDO, null);
		assertEquals("", settings.getSource());
		assertTrue(arguments().startsWith("-update-node-id"));
	}

	@Test
	void runConfigurationsAreAppliedRecordedAndUndone() throws Exception {
		settings.resetAllFields();
		click(MenuItems.RUN_CONFIG, null);
		Frame frame = shownFrame("Run Configurations");
		SwingUtilities.invokeAndWait(() -> {
			// Fields are edited on the Swing thread; field finds each by the label before it.
			field(frame, "Platform").setText("mica2");
			field(frame, "Seconds").setText("5");
			// Report Seconds is a yes/no setting typed as true, and it shows up as -report-seconds
			// with no value.
			field(frame, "Report Seconds").setText("true");
		});
		press(frame, "OK");
		assertTrue(arguments().startsWith("-platform=mica2 -seconds=5 -report-seconds "), arguments());
		// The history line for Seconds shows the empty value from before OK.
		assertTrue(History.getInstance().getHistoryString()
			.contains("Seconds changed from \"\" to \"5\""), History.getInstance().getHistoryString());
		click(MenuItems.UNDO, null);
		assertTrue(arguments().startsWith("-update-node-id"), arguments());
		click(MenuItems.REDO, null);
		// Reopening refills the fields from the current values, so the redone Seconds reads 5 in
		// the same frame, which the singleton keeps.
		click(MenuItems.RUN_CONFIG, null);
		assertEquals("5", field(frame, "Seconds").getText());
		press(frame, "Cancel");
	}

	@Test
	void menuItemsOpenTheirWindows() throws Exception {
		// Pairs of menu item text and the title of the frame it must show.
		String[][] items = { { MenuItems.ADD_RM_NODES, "Add / Remove Nodes" },
			{ MenuItems.PROPRIETIES, "Proprieties" }, { MenuItems.RESET_SETTINGS, "Reset Settings" },
			{ MenuItems.RUN_CONFIG, "Run Configurations" }, { MenuItems.SET_EDITOR, "Settings" },
			{ MenuItems.MONITORS, "Monitors" }, { MenuItems.TABS, "Tabs" } };
		for (String[] item : items) {
			click(item[0], null);
			waitFor(() -> shownFrame(item[1]) != null);
			// Each frame is hidden again so later lookups and tests find no stray windows.
			SwingUtilities.invokeAndWait(() -> shownFrame(item[1]).setVisible(false));
		}
	}

	@Test
	void settingsWindowChecksExtensions() throws Exception {
		SettingsWindow settingsWindow = SettingsWindow.getInstance();
		// Accepts a .c source and a .exe editor, and rejects a .txt source and an editor named vi
		// with no extension, yet accepts an executable file at a full path.
		assertTrue(settingsWindow.checkSource("/a/b.c"));
		assertThrows(IncorrectSourceExtensionException.class, () -> settingsWindow.checkSource("/a/b.txt"));
		assertTrue(settingsWindow.checkTextEditor("x.exe"));
		assertThrows(IncorrectTextEditorExtensionException.class, () -> settingsWindow.checkTextEditor("vi"));
		File editor = file("vi", "#!/bin/sh\n");
		editor.setExecutable(true);
		assertTrue(settingsWindow.checkTextEditor(editor.getPath()));
	}

	@Test
	void aboutShowsAMessage() throws Exception {
		// invokeLater, because the modal dialog would block invokeAndWait until it closes; the
		// test polls for it and then disposes it.
		SwingUtilities.invokeLater(() -> item(MenuItems.ABOUT).doClick());
		waitFor(() -> dialogWith(JOptionPane.class) != null);
		JDialog about = dialogWith(JOptionPane.class);
		assertEquals(MenuItems.ABOUT, about.getTitle());
		SwingUtilities.invokeAndWait(about::dispose);
	}

	private File file(String name, String text) throws Exception {
		// Writes text to name in the temporary directory and returns the file.
		return Files.writeString(dir.resolve(name), text).toFile();
	}

	private String arguments() {
		// Joins the argument list with spaces so tests can match prefixes and parts.
		return String.join(" ", settings.getArgumentList());
	}

	private static String debugText() {
		return window.getDebugArea().getText();
	}

	private static String tabs() {
		// Titles in tab order, printed as a list such as [Debug Information, History].
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < window.getTabbedPane().getTabCount(); i++) {
			titles.add(window.getTabbedPane().getTitleAt(i));
		}
		return titles.toString();
	}

	/**
	 * Clicks the menu item as a user would; a file chooser that it opens is answered with choice.
	 */
	private static void click(String name, File choice) throws Exception {
		JMenuItem item = item(name);
		// Without a choice the click runs on the Swing thread and has finished when invokeAndWait
		// returns.
		if (choice == null) {
			SwingUtilities.invokeAndWait(item::doClick);
			return;
		}
		// With a choice the click is only queued, because the modal chooser would block; the test
		// waits for the chooser, then selects and approves the file on the Swing thread.
		SwingUtilities.invokeLater(item::doClick);
		waitFor(() -> dialogWith(JFileChooser.class) != null);
		JFileChooser chooser = find(dialogWith(JFileChooser.class), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(choice);
			chooser.approveSelection();
		});
		waitFor(() -> dialogWith(JFileChooser.class) == null);
		// An empty task queued after the click lets the rest of its action, run once the chooser
		// closes, finish before the test goes on.
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static JMenuItem item(String name) {
		for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++) {
			JMenu menu = window.getJMenuBar().getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				// getItem gives null for entries that are not menu items, so those are skipped;
				// the first item with the text wins, and a missing one fails the test.
				if (menu.getItem(j) != null && menu.getItem(j).getText().equals(name)) {
					return menu.getItem(j);
				}
			}
		}
		throw new AssertionError("No menu item " + name);
	}

	private static Frame shownFrame(String title) {
		for (Frame f : Frame.getFrames()) {
			// Only showing frames count, so hidden singleton windows are ignored; null when none
			// matches.
			if (f.isShowing() && f.getTitle().equals(title)) {
				return f;
			}
		}
		return null;
	}

	private static void press(Container c, String... buttons) throws Exception {
		for (String text : buttons) {
			// Each button is clicked on the Swing thread and finished before the next; a missing
			// text leaves button null and fails the test.
			AbstractButton button = findButton(c, text);
			SwingUtilities.invokeAndWait(button::doClick);
		}
	}

	private static AbstractButton findButton(Container c, String text) {
		// Depth-first search returning the first button with that text.
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container && findButton((Container) child, text) != null) {
				return findButton((Container) child, text);
			}
		}
		return null;
	}

	private static JTextField field(Container c, String label) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component child = c.getComponent(i);
			// Relies on the field being the next component after its label in the same container,
			// as the Run Configurations grid lays them out.
			if (child instanceof JLabel && label.equals(((JLabel) child).getText())) {
				return (JTextField) c.getComponent(i + 1);
			}
			if (child instanceof Container && field((Container) child, label) != null) {
				return field((Container) child, label);
			}
		}
		return null;
	}

	private static JDialog dialogWith(Class<?> type) {
		for (Window w : Window.getWindows()) {
			// A showing dialog that contains a component of the given type, such as a file chooser
			// or option pane.
			if (w instanceof JDialog && w.isShowing() && find((Container) w, type) != null) {
				return (JDialog) w;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T find(Container c, Class<T> type) {
		// Depth-first search of the component tree for the first instance of type.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return (T) child;
			}
			if (child instanceof Container && find((Container) child, type) != null) {
				return find((Container) child, type);
			}
		}
		return null;
	}

	private static <T> T find(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			// First showing frame of the given class.
			if (type.isInstance(f) && f.isShowing()) {
				return type.cast(f);
			}
		}
		return null;
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls every 50 ms up to 200 times, about 10 seconds, then checks once more and fails
		// with timed out.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean(), "timed out");
	}
}
