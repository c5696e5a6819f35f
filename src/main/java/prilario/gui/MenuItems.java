/*
 * Defines the text of each menu title and menu item as string constants, grouped by menu: File,
 * Edit, Run, Source, Settings, Window, Debug Information and Help.
 */
package prilario.gui;

/**
 * Each field is a compile-time constant, so any class that reads one gets the value copied in when
 * it is compiled; changing a string means recompiling those classes as well.
 */
public class MenuItems {
    // File menu
    static final String FILE = "File";
    /**
     * Having no access modifier, these constants can be read only by classes in the prilario.gui
     * package.
     */
    static final String LOAD_SOURCE = "Load Source";
    static final String LOAD_PROGRAM = "Load Program";
    static final String LOAD_CONFIG = "Load Configuration File";
    static final String SAVE_CONFIG_FILE = "Save Configuration File";
    static final String ADD_RM_NODES = "Add / Remove Nodes";
    static final String SAVE_DEBUG_INFO = "Save Debug Information";
    static final String CLEAR_DEBUG_INFO = "Clear Debug Information";
    static final String PROPRIETIES = "Proprieties";
    static final String EXIT = "Exit";

    // Edit menu
    static final String EDIT = "Edit";
    static final String UNDO = "Undo";
    static final String REDO = "Redo";
    static final String RESET_SETTINGS = "Reset Settings";

    // Run menu
    static final String RUN = "Run";
    /**
     * Labels the Run menu's debug entry; the Debug Information menu title is a separate constant
     * with different text.
     */
    static final String DEBUG = "Debug";
    static final String RUN_CONFIG = "Run Configurations";
    static final String MONITORS = "Add/Remove Monitors";

    // Source menu
    static final String SOURCE = "Source";
    static final String SRC_EDIT = "Edit Source";
    static final String MAKE_EDIT = "Edit Makefile";
    static final String BUILD = "Build";
    static final String CLEAN = "Clean";

    // Settings menu
    static final String SETTINGS = "Settings";
    static final String SET_SRC = "Set Source";
    static final String SET_MAKE = "Set Makefile";
    static final String SET_EDITOR = "Set Text Editor";
    static final String BUILD_AUT = "Build Automatically";

    // Window menu
    static final String WINDOW = "Window";
    static final String TABS = "Tabs";
    static final String REFRESH_TABS = "Refresh Tabs";
    static final String SET_WORKSPACE = "Set Workspace";
    static final String OPEN_PERSPECTIVE = "Open Perspective";
    static final String CUSTOMIZE_PERSPECTIVE = "Customize Perspective";
    static final String CLOSE_PERSPECTIVE = "Close Perspective";
    static final String SAVE_PERSPECTIVE = "Save Perspective";
    static final String RESET_PERSPECTIVE = "Reset Perspective";

    // Debug Information menu
    static final String DEBUG_INFO = "Debug Information";

    // Help menu
    static final String HELP = "Help";
    /**
     * The Help menu's only item.
     */
    static final String ABOUT = "About";
}
