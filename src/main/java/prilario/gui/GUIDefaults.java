/*
 * Holds the strings shared by the GUI parts: the action names that HistoryAction matches (each
 * equal to its HistoryActionEnum constant's name, the form that UNDO and REDO entries store), the
 * tab names that TabsEnum maps, the run-configuration keys that RunConfigurationsEnum carries and
 * the text that its yes/no settings compare with.
 */
package prilario.gui;

public class GUIDefaults {
	// History actions
	public static final String LOAD_SOURCE = "LOAD_SOURCE";
	public static final String LOAD_PROGRAM = "LOAD_PROGRAM";
	public static final String LOAD_CONFIG_FILE = "LOAD_CONFIG_FILE";
	public static final String RESET_SETTINGS = "RESET_SETTINGS";
	public static final String RUN_CONFIGURATIONS = "RUN_CONFIGURATIONS";
	public static final String SELECT_MONITORS = "SELECT_MONITORS";
	public static final String NODES_COUNT = "NODES_COUNT";
	public static final String SETTINGS = "SETTINGS";
	public static final String TABS = "TABS";
	public static final String SET_WORKSPACE = "SET_WORKSPACE";
	public static final String CONFIG_FILE_WORKSPACE = "CONFIG_FILE_WORKSPACE";
	public static final String SAVE_CONFIG_FILE = "SAVE_CONFIG_FILE";
	public static final String SAVE_DEBUG_INFO = "SAVE_DEBUG_INFO";
	public static final String CLEAR_DEBUG_INFO = "CLEAR_DEBUG_INFO";
	public static final String UNDO = "UNDO";
	public static final String REDO = "REDO";
	public static final String RUN = "RUN";
	public static final String DEBUG = "DEBUG";
	public static final String BUILD = "BUILD";
	public static final String CLEAN = "CLEAN";
	public static final String EDIT_SOURCE = "EDIT_SOURCE";
	public static final String EDIT_MAKEFILE = "EDIT_MAKEFILE";
	public static final String SAVE_SOURCE = "SAVE_SOURCE";
	public static final String SAVE_MAKEFILE = "SAVE_MAKEFILE";
	public static final String REFRESH_TABS = "REFRESH_TABS";
	public static final String ABOUT = "ABOUT";
	// The monitors key of a Reset Settings entry
	public static final String MONITORS = "MONITORS";

	// Tabs
	public static final String DEBUG_INFORMATION_TAB = "Debug Information";
	public static final String VISUAL_INTERFACE_TAB = "Visual Interface";
	public static final String EDIT_SOURCE_TAB = "Edit Source";
	public static final String EDIT_MAKEFILE_TAB = "Edit Makefile";
	public static final String WARNINGS_TAB = "Warnings";
	public static final String HISTORY_TAB = "History";
	public static final String PROPRIETIES_TAB = "Proprieties";

	// Run configurations
	public static final String SOURCE = "Source";
	public static final String MAKEFILE = "Makefile";
	public static final String TEXT_EDITOR = "Text Editor";
	public static final String PLATFORM = "Platform";
	public static final String SIMULATION = "Simulation";
	public static final String REPORT_SECONDS = "Report Seconds";
	public static final String UPDATE_NODE_ID = "Update Node ID";
	public static final String TOPOLOGY = "Topology";
	public static final String TOPOLOGY_FILE = "Topology File";
	public static final String COLORS = "Colors";
	public static final String RANDOM_START = "Random Start";
	public static final String RSBI = "Random Start Begin Interval";
	public static final String RSEI = "Random Start End Interval";
	public static final String TERMINAL = "Terminal";
	public static final String SECONDS = "Seconds";
	public static final String IOREGS = "IO Registers";
	public static final String RADIO_RANGE = "Radio Range";
	public static final String STAGGER_START = "Stagger Start";
	public static final String PORT = "Port";

	// The text of a set yes/no setting
	public static final String trueStr = "true";
}
