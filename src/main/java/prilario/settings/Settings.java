/*
 * Holds, as one process-wide instance, every value needed to build and launch a simulation: paths,
 * run options, monitor choices, tab visibility and the workspace with its configuration files.
 * Most setters both store their value here and hand it to RunConfigurationsEnum; source, makefile,
 * text editor and program are stored in double quotes, and getSource and getMakefile strip them
 * again. getArgumentList turns the stored values into a command-line array, parseOptions feeds
 * that array to the shared Options object, and runSimulation starts the simulate action on a new
 * thread that records how the run ended. Two JSliders act as change flags: toggling their value
 * tells listening GUI parts that the workspace or the tab set changed. getInstance must run before
 * the static parseOptions, since the constructor creates mainOptions.
 */
package prilario.settings;

import prilario.Defaults;
import prilario.Main;
import prilario.actions.Action;
import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.gui.tabs.TabsEnum;
import prilario.xml_parser.XMLParser;
import prilario.xml_parser.exceptions.DuplicateTagException;
import prilario.xml_parser.exceptions.InvalidConfigFileException;
import prilario.xml_parser.exceptions.TagNotClosedException;

import cck.text.Status;
import cck.text.StringUtil;
import cck.text.Terminal;
import cck.text.Verbose;
import cck.util.Options;
import cck.util.Util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * This class contains all the necessary fields for running
 * a simulation.
 *
 */
public class Settings {

	/*
	 * A static variable that keeps reference to all
	 * fields.
	 */
	private static Settings settings;
	
	/*
	 * A static variable that keeps the history instance.
	 */
	private static History history;

	/*
	 * The options entered from command line.
	 */
	private static Options mainOptions;

	/*
	 * It keeps track of how the running simulation
	 * ended.
	 */
	private RunState runState;

	/*
	 * The maximum number of arguments.
	 */
	private static final int MAX_ARGS = 20;

	/*
	 * Prilario directory containing the source code to simulate.
	 */
	private String source;

	/*
	 * The path to the makefile.
	 */
	private String makefile;

	/*
	 * The name of the text editor.
	 */
	private String textEditor;

	/*
	 * The name of the program.
	 */
	private String program;

	/*
	 * The number of nodes that take part in the simulation.
	 */
	private String nodeCount;

	/*
	 * The simulation platform.
	 */
	private String platform;

	/*
	 * The simulation type.
	 */
	private String simulation;

	/*
	 * The beginning of the random start interval.
	 */
	private String randomStartBeginInterval;

	/*
	 * The end of the random start interval.
	 */
	private String randomStartEndInterval;

	/*
	 * The terminal used for simualtion.
	 */
	private String terminal;

	/*
	 * The number of seconds for which the simulation
	 * will be run.
	 */
	private String seconds;

	/*
	 * The flag used for reporting the seconds.
	 */
	private Boolean reportSeconds;

	/*
	 * Update data memory with current nodeID.
	 */
	private Boolean updateNodeID;

	/*
	 * The comma seperated list of ioregisters.
	 */
	private String ioregs;

	/*
	 * The way in which nodes are organised.
	 */
	private String topology;

	/*
	 * The file that contains data about topology and radio.
	 */
	private String topologyFile;

	/*
	 * The range of the radio, in metres, which makes 
	 * it possible for nodes to communicate.
	 */
	private String radioRange;

	/*
	 * The nodes to start simulation simulataneously or one at a
	 * time
	 */
	private String staggerStart;

	/*
	 * Whether to use colors when printing to terminal.
	 */
	private Boolean colors;

	/*
	 * The port used for serial communication.
	 */
	private String port;

	/*
	 * The unknown argument entered by the user.
	 * Its validity will be checked at runtime.
	 */
	private String unknownArg;

	/*
	 * Whether to randomly start the nodes when simulating or not.
	 */
	private Boolean randomStart;

	/*
	 * The configuration file that has been loaded.
	 */
	private String configurationFile;

	/*
	 * The workspace location.
	 */
	private String workspace;

	/*
	 * A flag designed to hold the state of the workspace.
	 * Whether it has changed, or not. To be used by the
	 * Workspace tab to update itself.
	 */
	private JSlider workspaceChangedNotifier;

	/*
	 * A flag designed to hold the state of the tabs.
	 * Whether they have changed, or not. To be used by the
	 * GUI to update itself.
	 */
	private JSlider tabsChangedNotifier;

	/*
	 * The set of ALL configuration files from
	 * the workspace directory.
	 */
	private ArrayList<File> configurationFiles;

	/*
	 * The tabs to be shown in the GUI.
	 */
	private Map<TabsEnum, Boolean> tabs;

	/*
	 * The proprieties window of the GUI.
	 */
	private ProprietiesWindow proprietiesWindow;

	/*
	 * The total number of monitors used by Prilario.
	 */
	private static final int MONITOR_COUNT = 27;

	/*
	 * The monitors.
	 * 0 - unSet array.
	 * 1 - set array.
	 */
	private ArrayList<Integer> monitors;

	/**
	 * The maximum number of nodes.
	 */
	public static final int MAX_NODE_COUNT = 16;

	/**
	 * A constructor, which sets all variables to their defaults.
	 */
	private Settings() {
		// Every string field starts as the empty string, which the is...Set checks read as unset;
		// nodeCount alone starts at "1", the same value resetNodeCount restores.
		source = "";
		makefile = "";
		textEditor = "";
		program = "";
		nodeCount = "1";
		platform = "";
		simulation = "";
		randomStartBeginInterval = "";
		randomStartEndInterval = "";
		terminal = "";
		seconds = "";
		reportSeconds = false;
		updateNodeID = false;
		ioregs = "";
		topology = "";
		topologyFile = "";
		radioRange = "";
		staggerStart = "";

		// The field and the global Terminal flag are set together here just as setColors keeps
		// them in step, so colour output starts off.
		colors = false;
		Terminal.useColors = false;

		port = "";
		unknownArg = "";
		configurationFile = "";
		workspace = "";
		randomStart = false;
		// Fresh sliders start with the Swing default value 50, so the first toggle in setWorkspace
		// or notifyTabsChanged moves it to 0, the next to 1, and so on; each move fires the
		// slider's change listeners.
		workspaceChangedNotifier = new JSlider();
		tabsChangedNotifier = new JSlider();
		configurationFiles = new ArrayList<File>();

		// The map is wrapped as synchronized and gets an entry for every TabsEnum value, so
		// isTabSet can unbox tabs.get without meeting a null; only the tab named by
		// GUIDefaults.DEBUG_INFORMATION_TAB starts enabled.
		tabs = Collections.synchronizedMap(new HashMap<TabsEnum, Boolean>());
		for (TabsEnum te :TabsEnum.values()) {
			if (te.getTabName().equals(GUIDefaults.DEBUG_INFORMATION_TAB)) {
				tabs.put(te, true);
			} else {
				tabs.put(te, false);
			}
		}

		// One slot per monitor index 0 to 26, each 0 for unset; setMonitor and unSetMonitor write
		// 1 or 0 by index, and getArgumentList reads them back in index order.
		monitors = new ArrayList<Integer>(MONITOR_COUNT);
		for (int i = 0; i < MONITOR_COUNT; i++) {
			monitors.add(0);
		}

		// The window reads the fields assigned above while it builds its labels, so it is created
		// after all of them are set.
		proprietiesWindow = new ProprietiesWindow();

		// mainOptions is static but assigned on construction to the set that holds Main's options,
		// so parsing fills Main.COLORS and the rest; the static parseOptions relies on getInstance
		// having been called first.
		mainOptions = Main.mainOptions;
	}

	/**
	 * Returns the Settings object.
	 *
	 * @return the instance.
	 */
	public static synchronized Settings getInstance() {
		// Lazy singleton; the method is synchronized so two threads calling at once cannot build
		// two instances.
		if (settings == null) {
			settings = new Settings();			
		}
		return settings;
	}

	/**
	 * Set the history to be the already created one.
	 */
	public void setHistory() {
		// History is a static shared with setWorkspace, which adds to it after loading a conf.xml,
		// so this must be called before such a load; later calls keep the first instance.
		if (Settings.history == null) {
			Settings.history = History.getInstance();
		}
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		// source is stored quoted by setSource, so the getter returns the bare path, e.g.
		// "\"/work/app\"" comes back as /work/app.
		return stripQuotes(source);
	}
	
	/**
	 * Returns the Source directory of the
	 * simulated program.
	 * 
	 * @return the source directory
	 */
	public String getSourceDir() {
		// Example: a stored "\"/work/app/main.c\"" is unquoted, File.getParent gives /work/app,
		// and that is quoted again as "\"/work/app\"" for use in a command line. An unset source
		// or a bare file name has no parent and gives "".
		String s = new File(stripQuotes(source)).getParent();
		return s == null ? "" : addQuotes(s);
	}

	/**
	 * @return the makefile
	 */
	public String getMakefile() {
		return stripQuotes(makefile);
	}
	
	/**
	 * Returns the make file directory of the
	 * simulated program.
	 * 
	 * @return the make file directory
	 */
	public String getMakefileDir() {
		// Same steps as getSourceDir: unquote, take the parent directory, quote it again.
		String s = new File(stripQuotes(makefile)).getParent();
		return s == null ? "" : addQuotes(s);
	}

	/**
	 * @return the textEditor
	 */
	public String getTextEditor() {
		// Returned as stored, so it carries the quotes added by setTextEditor.
		return textEditor;
	}

	/**
	 * @return the program
	 */
	public String getProgram() {
		// Returned with the quotes added by setProgram; getArgumentList strips them itself.
		return program;
	}

	/**
	 * @return the nodeCount
	 */
	public String getNodeCount() {
		return nodeCount;
	}

	/**
	 * @return the platform
	 */
	public String getPlatform() {
		return platform;
	}

	/**
	 * @return the simulation
	 */
	public String getSimulation() {
		return simulation;
	}

	/**
	 * @return the randomStartBeginInterval
	 */
	public String getRSBI() {
		return randomStartBeginInterval;
	}

	/**
	 * @return the randomStartEndInterval
	 */
	public String getRSEI() {
		return randomStartEndInterval;
	}

	/**
	 * @return the terminal
	 */
	public String getTerminal() {
		return terminal;
	}

	/**
	 * @return the seconds
	 */
	public String getSeconds() {
		return seconds;
	}

	/**
	 * @return the reportSeconds
	 */
	public Boolean getReportSeconds() {
		return reportSeconds;
	}

	/**
	 * @return the updateNodeID flag.
	 */
	public Boolean getUpdateNodeID() {
		return updateNodeID;
	}

	/**
	 * @return the ioregs
	 */
	public String getIORegs() {
		return ioregs;
	}

	/**
	 * @return the topology
	 */
	public String getTopology() {
		return topology;
	}

	/**
	 * @return the topologyFile
	 */
	public String getTopologyFile() {
		return topologyFile;
	}

	/**
	 * @return the radioRange
	 */
	public String getRadioRange() {
		return radioRange;
	}

	/**
	 * @return the way in which nodes start the simulation
	 */
	public String getStaggerStart() {
		return staggerStart;
	}

	/**
	 * @return the colors
	 */
	public Boolean getColors() {
		return colors;
	}

	/**
	 * @return the port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @return the unknown argument
	 */
	public String getUnknownArg() {
		return unknownArg;
	}

	/**
	 * @return true if the nodes are started in random order,
	 * false otherwise.
	 */
	public Boolean getRandomStart() {
		return randomStart;
	}

	/**
	 * @return the monitors
	 */
	public String getSetMonitors() {
		// Reads the selection flags kept in MonitorsEnum rather than the monitors list; for two
		// selected monitors A and B the result is "A,B", and with none selected it is the empty
		// string.
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (MonitorsEnum me :MonitorsEnum.values()) {
			if (me.isSelected()) {
				// The first flag suppresses the leading comma, so a separator is written only
				// before the second and later names.
				if (first) {
					first = false;
				} else {
					builder.append(",");
				}
				builder.append(me.toString());
			}
		}
		return builder.toString();
	}

	/**
	 * @return the configurationFile
	 */
	public String getConfigurationFile() {
		return configurationFile;
	}

	/**
	 * Returns the name of the configuration file,
	 * located at the end of the configuration file path.
	 * eg. /home/user/.Prilario/example.xml -> example.xml
	 * 
	 * @return the configuration file's name.
	 */
	public String getConfigurationFileName() {
		// configurationFile is kept without quotes, so the plain File name is taken; an empty path
		// yields an empty name.
		return new File(configurationFile).getName();
	}

	/**
	 * @return the workspace
	 */
	public String getWorkspace() {
		return workspace;
	}

	/**
	 * @return the workspaceChangedNotifier
	 */
	public JSlider getWorkspaceChangedNotifier() {
		return workspaceChangedNotifier;
	}

	/**
	 * @return the tabsChangedNotifier
	 */
	public JSlider getTabsChangedNotifier() {
		return tabsChangedNotifier;
	}

	/**
	 * @return the configurationFiles
	 */
	public ArrayList<File> getConfigurationFiles() {
		// The live list is returned, so callers see it change when setConfigurationFiles clears
		// and refills it.
		return configurationFiles;
	}

	/**
	 * @return the tabs
	 */
	public Map<TabsEnum, Boolean> getTabs() {
		// The live synchronized map is returned; callers that change it directly send no tab
		// notification.
		return tabs;
	}

	/**
	 * Returns the tabs as a list of Strings.
	 * 
	 * @return the tabs.
	 */
	public ArrayList<String> getSetTabs() {
		ArrayList<String> tabsList = new ArrayList<String>();
		// Order follows the HashMap's iteration order, not the declaration order of TabsEnum; each
		// tab mapped to true contributes its tab name.
		for (TabsEnum key :tabs.keySet()) {
			if (tabs.get(key)) {
				tabsList.add(key.getTabName());
			}
		}
		return tabsList;
	}

	/**
	 * Set the source directory of a
	 * simulation.
	 *
	 * @param source the source directory to set.
	 */
	public void setSource(String source) {
		// The quoted form is kept here while RunConfigurationsEnum receives the value exactly as
		// passed in.
		this.source = addQuotes(source);
		RunConfigurationsEnum.SOURCE.setValue(source);
	}

	/**
	 * Set the makefile of a simulation.
	 *
	 * @param makefile the makefile to set.
	 */
	public void setMakefile(String makefile) {
		// Same split as setSource: quoted locally, raw value forwarded.
		this.makefile = addQuotes(makefile);
		RunConfigurationsEnum.MAKEFILE.setValue(makefile);
	}

	/**
	 * Set the name of the text editor used to
	 * open source files.
	 *
	 * @param textEditor the name of the text editor.
	 */
	public void setTextEditor(String textEditor) {
		// Quoted locally and forwarded raw, like the source and makefile; getTextEditor does not
		// strip these quotes.
		this.textEditor = addQuotes(textEditor);
		RunConfigurationsEnum.TEXT_EDITOR.setValue(textEditor);
	}

	/**
	 * Set the name of the program to be
	 * simulated.
	 *
	 * @param program the name of the program.
	 */
	public void setProgram(String program) {
		// Unlike the other quoted setters the program is not forwarded to RunConfigurationsEnum;
		// it only reaches a run through getArgumentList.
		this.program = addQuotes(program);
	}

	/**
	 * Set the number of nodes that will take
	 * part in the simulation.
	 *
	 * @param nodeCount the number of nodes.
	 */
	public void setNodeCount(String nodeCount) {
		// Stored as given, with no forwarding and no check against MAX_NODE_COUNT.
		this.nodeCount = nodeCount;
	}

	/**
	 * Set the platform of the simulation.
	 *
	 * @param platform the platform of the simulation.
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
		RunConfigurationsEnum.PLATFORM.setValue(platform);
	}

	/**
	 * Set the simulation type to be used.
	 *
	 * @param simulation the simulation type.
	 */
	public void setSimulation(String simulation) {
		this.simulation = simulation;
		RunConfigurationsEnum.SIMULATION.setValue(simulation);
	}

	/**
	 * Set the value of the beginning of the random
	 * start interval.
	 *
	 * @param randomStartBeginInterval the value to be set.
	 */
	public void setRSBI(String randomStartBeginInterval) {
		this.randomStartBeginInterval = randomStartBeginInterval;
		RunConfigurationsEnum.RANDOM_START_BEGIN_INTERVAL.setValue(randomStartBeginInterval);
	}

	/**
	 * Set the value of the end of the random
	 * start interval.
	 *
	 * @param randomStartEndInterval the value to be set.
	 */
	public void setRSEI(String randomStartEndInterval) {
		this.randomStartEndInterval = randomStartEndInterval;
		RunConfigurationsEnum.RANDOM_START_END_INTERVAL.setValue(randomStartEndInterval);
	}

	/**
	 * Set the terminal for the simulation.
	 *
	 * @param terminal the terminal
	 */
	public void setTerminal(String terminal) {
		this.terminal = terminal;
		RunConfigurationsEnum.TERMINAL.setValue(terminal);
	}

	/**
	 * Set the number of seconds the simulation
	 * will run before terminating.
	 *
	 * @param seconds the maximum run time.
	 */
	public void setSeconds(String seconds) {
		this.seconds = seconds;
		RunConfigurationsEnum.SECONDS.setValue(seconds);
	}

	/**
	 * Set the seconds flag. Either true or false.
	 *
	 * @param reportSeconds the report seconds flag.
	 */
	public void setReportSeconds(Boolean reportSeconds) {
		this.reportSeconds = reportSeconds;
		// The Boolean is turned into "true" or "false" for RunConfigurationsEnum, so the argument
		// must not be null.
		RunConfigurationsEnum.REPORT_SECONDS.setValue(reportSeconds.toString());
	}

	/**
	 * Set the updateNodeID flag. 
	 * 
	 * @param updateNodeID the  updateNodeID flag
	 */
	public void setUpdateNodeID(Boolean updateNodeID) {
		this.updateNodeID = updateNodeID;
		RunConfigurationsEnum.UPDATE_NODE_ID.setValue(updateNodeID.toString());
	}

	/**
	 * Set the registers used during the
	 * simulation.
	 *
	 * @param ioregs the registers to be set.
	 */
	public void setIORegs(String ioregs) {
		this.ioregs = ioregs;
		RunConfigurationsEnum.IOREGS.setValue(ioregs);
	}

	/**
	 * Set the way in which nodes communicate
	 * during the simulation.
	 *
	 * @param topology  the type of topology to be used.
	 */
	public void setTopology(String topology) {
		this.topology = topology;
		RunConfigurationsEnum.TOPOLOGY.setValue(topology);
	}

	/**
	 * Set the topology file to use during the simulation.
	 *
	 * @param topologyFile the topology file to use.
	 */
	public void setTopologyFile(String topologyFile) {
		this.topologyFile = topologyFile;
		RunConfigurationsEnum.TOPOLOGY_FILE.setValue(topologyFile);
	}

	/**
	 * The radio range in which nodes can detect each other.
	 *
	 * @param radioRange the radioRange.
	 */
	public void setRadioRange(String radioRange) {
		this.radioRange = radioRange;
		RunConfigurationsEnum.RADIO_RANGE.setValue(radioRange);
	}

	/**
	 * Set the way the nodes will start the simulation
	 *
	 * @param staggerStart the start.
	 */
	public void setStaggerStart(String staggerStart) {
		this.staggerStart = staggerStart;
		RunConfigurationsEnum.STAGGER_START.setValue(staggerStart);
	}

	/**
	 * Set the use of colors flag during simulation.
	 *
	 * @param colors the colors flag.
	 */
	public void setColors(Boolean colors) {
		this.colors = colors;
		// Keeps the global Terminal colour flag in step with the stored value, so output colours
		// change at once, not only at the next run.
		Terminal.useColors = colors;
		RunConfigurationsEnum.COLORS.setValue(colors.toString());
	}

	/**
	 * Set the random-start flag for the simulation.
	 *
	 * @param randomStart the random-start flag.
	 */
	public void setRandomStart(Boolean randomStart) {
		this.randomStart = randomStart;
		RunConfigurationsEnum.RANDOM_START.setValue(randomStart.toString());
	}

	/**
	 * Set the port to be used in order to
	 * communicate over the serial cable.
	 *
	 * @param port the port to be used for communication
	 */
	public void setPort(String port) {
		this.port = port;
		RunConfigurationsEnum.PORT.setValue(port);

	}

	/**
	 * Set the unknown argument.
	 *
	 * @param unknownArg the unknown argument to set.
	 */
	public void setUnknownArg(String unknownArg) {
		this.unknownArg = unknownArg;
	}

	/**
	 * Set a monitor.
	 *
	 * @param me the monitor to set.
	 */
	public void setMonitor(MonitorsEnum me) {
		// The list and the enum's selection flag are written together so getArgumentList, which
		// reads the list, and getSetMonitors, which reads the flags, agree.
		monitors.set(me.getIndex(), 1);
		me.setSelected(true);
	}

	/**
	 * Unsets a monitor.
	 *
	 * @param me the monitor to unset.
	 */
	public void unSetMonitor(MonitorsEnum me) {
		monitors.set(me.getIndex(), 0);
		me.setSelected(false);
	}

	/**
	 * Set a monitor.
	 *
	 * @param i the index of the monitor to set.
	 */
	public void setMonitor(int i) {
		monitors.set(i, 1);
		// The int form goes through MonitorsEnum's static lookup by index to keep the same two
		// records in step; an index outside 0 to 26 makes ArrayList.set throw.
		MonitorsEnum.setSelected(i, true);
	}

	/**
	 * Unsets a monitor.
	 *
	 * @param i the index of the monitor to unset.
	 */
	public void unSetMonitor(int i) {
		monitors.set(i, 0);
		MonitorsEnum.setSelected(i, false);
	}

	/**
	 * Set the configuration file to load.
	 *
	 * @param configurationFile the configuration file to set.
	 */
	public void setConfigurationFile(String configurationFile) {
		this.configurationFile = configurationFile;
	}

	/**
	 * Enables a tab.
	 * 
	 * @param te the tab to add.
	 */
	public void setTab(TabsEnum te) {
		// The entry is present afterwards, keeping the rule that every tab has a key; no change
		// notification is sent, so callers use notifyTabsChanged when the GUI must react.
		tabs.remove(te);
		tabs.put(te, true);
	}

	/**
	 * Disables a tab.
	 * 
	 * @param te the tab to remove.
	 */
	public void unSetTab(TabsEnum te) {
		tabs.remove(te);
		tabs.put(te, false);
	}

	/**
	 * Change the workspace.
	 *
	 * @param dir the directory to load the configurations from.
	 */
	public int setWorkspace(String dir) throws FileNotFoundException, InvalidConfigFileException, 
	DuplicateTagException, TagNotClosedException, IOException {
		// Result codes: 0 when the workspace has no conf.xml, 1 when it was found and loaded, 2
		// when loadConfigurationFile reports it did not load.
		int loadResult = 0;

		// The path is stored before any check, so a path that is not a directory is still kept and
		// the file list then keeps its previous contents.
		workspace = dir;

		String os = System.getProperty("os.name");
		String confFile;
		// The separator is picked from the os.name system property: "/" on Linux, "\" on
		// Windows and the system's own elsewhere.
		if (os.startsWith("Linux")) {
			confFile = workspace + "/" + "conf.xml";
		} else if (os.startsWith("Windows")) {
			confFile = workspace + "\\" + "conf.xml";
		} else {
			confFile = workspace + File.separator + "conf.xml";
		}

		// Example: workspace /work/ws on Linux gives /work/ws/conf.xml; if that file exists it
		// becomes the current configuration and is loaded.
		if (new File(confFile).exists()) {
			HistoryAction ha = new HistoryAction(GUIDefaults.CONFIG_FILE_WORKSPACE, true, 10);
			ArrayList<String> curConfFile = new ArrayList<String>();
			ArrayList<String> prevConfFile = new ArrayList<String>();

			curConfFile.add(confFile);
			// The previous path is saved before configurationFile is overwritten so the history
			// entry can hold both the new and the old file.
			prevConfFile.add(configurationFile);

			configurationFile = confFile;

			// loadConfigurationFile resets all fields and parses the file; its exceptions pass
			// straight out of setWorkspace, after configurationFile has changed but before the
			// file list and notifier are updated.
			if (loadConfigurationFile(configurationFile)) {
				ha.setAttributes(curConfFile);
				ha.setPrevAttributes(prevConfFile);
				// history is the static filled by setHistory; it must be set before a conf.xml is
				// loaded here.
				history.addHistoryAction(ha);
				loadResult = 1;
			} else {
				loadResult = 2;
			}
		} else {
			// With no conf.xml the current configuration path is cleared, but the run fields
			// loaded earlier are kept.
			configurationFile = "";
		}

		// The file list is refreshed before the notifier fires, so listeners read the new list.
		setConfigurationFiles();

		// Notify the tab
		if (workspaceChangedNotifier.getValue() == 0) {
			// Any value other than 0, including the initial 50, becomes 0, and 0 becomes 1; the
			// value means nothing by itself, only the change event it fires.
			workspaceChangedNotifier.setValue(1);
		} else {
			workspaceChangedNotifier.setValue(0);
		}

		return loadResult;
	}

	/**
	 * Set the workspace changed notifier.
	 * 
	 * @param workspaceChangedNotifier the notifier.
	 */
	public void setWorkspaceChangedNotifier(JSlider workspaceChangedNotifier) {
		// Later toggles act on this new slider, so only listeners registered on it are told of
		// workspace changes.
		this.workspaceChangedNotifier = workspaceChangedNotifier;		
	}

	/**
	 * Set the tabs changed notifier.
	 * 
	 * @param tabsChangedNotifier the notifier.
	 */
	public void setTabsChangedNotifier(JSlider tabsChangedNotifier) {
		this.tabsChangedNotifier = tabsChangedNotifier;		
	}

	/**
	 * Sets the configuration files objects
	 * using the current workspace directory.
	 */
	private void setConfigurationFiles() {
		// Only the top level of the workspace is scanned; subdirectories are not entered.
		File folder = new File(workspace);

		// If the workspace is not a directory, the list is left as it was rather than cleared.
		if (folder.isDirectory()) {
			configurationFiles.clear();
			for (File file :folder.listFiles()) {
				// Keeps regular files whose name ends in ".xml" with a case-sensitive match, so
				// conf.xml and run1.xml are kept but notes.XML is not.
				if (!".".equals(file.getName())
						&& !"..".equals(file.getName())
						&& (file.isFile() && file.getName().endsWith(".xml"))) {
					configurationFiles.add(file);					
				}
			}
		}		
	}

	/**
	 * Reset all fields.
	 */
	public void resetAllFields() {
		// Clears the simulation fields and the monitor list; the configuration file path,
		// workspace, tabs, history and run state are left alone.
		resetSource();
		resetMakefile();
		resetTextEditor();
		resetProgram();
		// resetRunConfigurations already calls setColors(false); resetColor runs after it and
		// leaves COLORS in RunConfigurationsEnum as "".
		resetRunConfigurations();
		resetMonitors();
		resetNodeCount();
		resetColor();
		resetUnknownArgument();
	}

	/**
	 * Reset the source.
	 */
	public void resetSource() {
		// addQuotes returns "" for empty input, so the stored source becomes "" and isSourceSet
		// reports false.
		setSource("");
		RunConfigurationsEnum.SOURCE.setValue("");
	}

	/**
	 * Reset the makefile.
	 */
	public void resetMakefile() {
		setMakefile("");
		RunConfigurationsEnum.MAKEFILE.setValue("");
	}

	/**
	 * Reset the text editor.
	 */
	public void resetTextEditor() {
		setTextEditor("");
		RunConfigurationsEnum.TEXT_EDITOR.setValue("");
	}

	/**
	 * Reset the program.
	 */
	public void resetProgram() {
		setProgram("");
	}

	/**
	 * Reset the node count.
	 */
	public void resetNodeCount() {
		// Assigned directly, matching the constructor's default of one node, with nothing
		// forwarded.
		nodeCount = "1";
	}

	/**
	 * Resets the color flag.
	 */
	public void resetColor() {
		// setColors writes "false" into RunConfigurationsEnum.COLORS; the next line overwrites it
		// with "", so the order of these two steps decides the final value.
		setColors(false);
		RunConfigurationsEnum.COLORS.setValue("");
	}

	/**
	 * Reset all the run configurations.
	 */
	public void resetRunConfigurations() {
		// The forwarding setters are called rather than assigning fields, so RunConfigurationsEnum
		// is cleared too; booleans go to false and strings to "".
		setPlatform("");
		setSimulation("");
		setReportSeconds(false);
		setUpdateNodeID(false);
		setTopology("");
		setTopologyFile("");
		setColors(false);
		setRandomStart(false);
		setRSBI("");
		setRSEI("");
		setTerminal("");
		setSeconds("");
		setIORegs("");
		setRadioRange("");
		setStaggerStart("");
		setPort("");
	}

	/**
	 * Resets all the monitors.
	 */
	public void resetMonitors() {
		// unSetMonitor clears the list entry and the MonitorsEnum selection flag read by
		// getSetMonitors together.
		for (int i = 0; i < MONITOR_COUNT; i++) {
			unSetMonitor(i);
		}
	}

	/**
	 * Reset the unknown argument.
	 */
	public void resetUnknownArgument() {
		setUnknownArg("");
	}

	/**
	 * Reset the perspective.
	 */
	public void resetPerspective() {
		// The workspace path is cleared but its file list and current configuration file are kept;
		// resetTabs then sends a tabs notification.
		resetWorkspace();
		resetTabs();
	}

	/**
	 * Reset the configuration file.
	 */
	public void resetConfigurationFile() {
		configurationFile = "";
	}

	/**
	 * Reset the workspace.
	 */
	public void resetWorkspace() {
		// No workspace notification is sent and the configuration file list is not cleared.
		workspace = "";
	}

	/**
	 * Resets the tabs as seen in GUIDefaults.
	 */
	public void resetTabs() {
		// Restores the constructor's layout, debug information tab on and every other tab off,
		// then sends one notification for the whole batch.
		for (TabsEnum te :TabsEnum.values()) {
			tabs.remove(te);
			if (te.getTabName().equals(GUIDefaults.DEBUG_INFORMATION_TAB)) {
				tabs.put(te, true);
			} else {
				tabs.put(te, false);
			}
		}

		// Notify the tab
		notifyTabsChanged();
	}

	/**
	 * Enables no tabs.
	 */
	public void resetAllTabs() {
		// All tabs off, the debug information tab included, followed by a single notification.
		for (TabsEnum te :TabsEnum.values()) {
			tabs.remove(te);
			tabs.put(te, false);
		}

		// Notify the tab
		notifyTabsChanged();
	}

	/**
	 * Check whether a monitor is set.
	 *
	 * @param monitor the index of the monitor to check.
	 */
	public Boolean isMonitorSet(int monitor) {
		// Throws IndexOutOfBoundsException for an index outside 0 to 26.
		return monitors.get(monitor) == 1;
	}

	/**
	 * Checks whether the source Dir is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isSourceSet() {
		// A value of only spaces counts as unset; quoted fields count as set once they hold any
		// text, since addQuotes keeps empty input empty.
		return !source.trim().isEmpty();
	}

	/**
	 * Checks whether the Makefile is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isMakefileSet() {
		return !makefile.trim().isEmpty();
	}

	/**
	 * Checks whether the Text Editor is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isTextEditorSet() {
		return !textEditor.trim().isEmpty();
	}

	/**
	 * Checks whether the Program is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isProgramSet() {
		return !program.trim().isEmpty();
	}

	/**
	 * Checks whether any monitor is set.
	 *
	 * @return the value of the request.
	 */
	public boolean areMonitorsSet() {
		// Scans the list, not the enum flags, and stops at the first 1.
		for (Integer monitor : monitors) {
			if (monitor == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether the simulation type is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isSimulationSet() {
		return !simulation.trim().isEmpty();
	}

	/**
	 * Checks whether the platform is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isPlatformSet() {
		return !platform.trim().isEmpty();
	}

	/**
	 * Checks whether the seconds is set.
	 *
	 * @return the value of the request.
	 */
	public boolean areSecondsSet() {
		return !seconds.trim().isEmpty();
	}

	/**
	 * Checks whether the ioregs is set.
	 *
	 * @return the value of the request.
	 */
	public boolean areIORegsSet() {
		return !ioregs.trim().isEmpty();
	}

	/**
	 * Checks whether the topology is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isTopologySet() {
		return !topology.trim().isEmpty();
	}

	/**
	 * Checks whether the topology file is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isTopologyFileSet() {
		return !topologyFile.trim().isEmpty();
	}

	/**
	 * Checks whether the terminal is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isTerminalSet() {
		return !terminal.trim().isEmpty();
	}

	/**
	 * Checks whether the radio range is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isRadioRangeSet() {
		return !radioRange.trim().isEmpty();
	}

	/**
	 * Checks whether the stagger start is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isStaggerStartSet() {
		return !staggerStart.trim().isEmpty();
	}

	/**
	 * Checks whether the port is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isPortSet() {
		return !port.trim().isEmpty();
	}

	/**
	 * Checks whether the unknown argument is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isUnknownArgumentSet() {
		return !unknownArg.trim().isEmpty();
	}

	/**
	 * Checks whether the configuration file is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isConfigurationFileSet() {
		return !configurationFile.trim().equals("");
	}

	/**
	 * Checks whether the workspace is set.
	 *
	 * @return the value of the request.
	 */
	public boolean isWorkspaceSet() {
		return !workspace.trim().equals("");
	}

	/**
	 * Checks whether a specific Tab is set.
	 * 
	 * @param te the Tab to check.
	 * @return the value of the request.
	 */
	public boolean isTabSet(TabsEnum te) {
		// Every TabsEnum key has an entry, so the unboxing does not meet a null.
		return tabs.get(te);
	}

	/**
	 * Display the User Proprieties Window. This window
	 * will help the user see all the fields set.
	 */
	public void showProperties() {
		// The window rebuilds its labels from the current fields each time it is shown.
		proprietiesWindow.showProperties();
	}

	/**
	 * Notify the Tabs that the information in
	 * the current tabs has changed.
	 */
	public void notifyTabsChanged() {
		// Same toggle as the workspace notifier: the first call moves the default 50 to 0, later
		// calls alternate 1 and 0, and each change fires the slider's listeners.
		if (tabsChangedNotifier.getValue() == 0) {
			tabsChangedNotifier.setValue(1);
		} else {
			tabsChangedNotifier.setValue(0);
		}
	}

	/**
	 * This method parses the fields set by the user
	 * and creates an array of its arguments. This array
	 * of arguments is the one passed to the command line.
	 *
	 * @return the arguments from settings.
	 */
	public String[] getArgumentList() {
		// At most 18 entries are produced, 13 optional options, 4 always-present entries and the
		// unknown argument, so 20 slots are enough; the array is trimmed at the end.
		String[] args = new String[MAX_ARGS];

		// i counts the filled slots and ends as the length of the returned array.
		int i = 0;

		if (isPlatformSet()) {
			args[i++] = "-platform=" + platform;
		}
		if (isSimulationSet()) {
			args[i++] = "-simulation=" + simulation;
		}
		if (isTopologySet()) {
			args[i++] = "-topology=" + topology;
		}
		if (isTopologyFileSet()) {
			args[i++] = "-topology-file=" + topologyFile;
		}
		// The interval bounds are written as stored, e.g. "0" and "5" give -random-start=[0,5];
		// empty bounds give -random-start=[,].
		if (randomStart) {
			args[i++] = "-random-start=[" + 
			randomStartBeginInterval + "," + 
			randomStartEndInterval + "]";
		}
		if (isTerminalSet()) {
			args[i++] = "-terminal=" + terminal;
		}
		if (areSecondsSet()) {
			args[i++] = "-seconds=" + seconds;
		}
		if (areIORegsSet()) {
			args[i++] = "-ioregs=" + ioregs;
		}
		if (isRadioRangeSet()) {
			args[i++] = "-radio-range=" + radioRange;
		}
		if (isStaggerStartSet()) {
			args[i++] = "-stagger-start=" + staggerStart;
		}
		if (isPortSet()) {
			args[i++] = "-port=" + port;
		}
		if (areMonitorsSet()) {
			StringBuilder builder = 
				new StringBuilder("-monitors=");
			boolean first = true;
			// Monitors are listed in index order, each name taken from
			// MonitorsEnum.getMonitorFromIndex; with indexes 2 and 5 set the entry is "-monitors="
			// followed by those two names joined by a comma.
			for (int j = 0; j < monitors.size(); j++) {
				if (monitors.get(j) == 1) {
					if (first) {
						first = false;
					} else {
						builder.append(",");
					}

					builder.append(MonitorsEnum.getMonitorFromIndex(j));
				}
			}
			args[i++] = builder.toString();
		}
		// Report-seconds is a bare switch written only when true, while the three options below
		// are written on every call with their value.
		if (reportSeconds) {
			args[i++] = "-report-seconds";
		}

		// Example: with only seconds "10" and program "\"app.elf\"" set, the result is
		// -seconds=10, -update-node-id=false, -colors=false, -nodecount=1, app.elf.
		args[i++] = "-update-node-id=" + updateNodeID;
		args[i++] = "-colors=" + colors;
		args[i++] = "-nodecount=" + nodeCount;
		// The program follows every option, unquoted, and an unknown argument, if set, comes last.
		args[i++] = stripQuotes(program);

		if (isUnknownArgumentSet()) {
			args[i++] = unknownArg;
		}


		// Copies only the i filled slots so no null entries reach the options parser.
		String arr[] = new String[i];
		for (int j = 0; j < i; j++) {
			arr[j] = args[j];
		}

		return arr;
	}

	/**
	 * Loads the configuration file.
	 *
	 * @return whether the file existed or not.
	 */
	public boolean loadConfigurationFile(String configurationFile) throws FileNotFoundException, 
	InvalidConfigFileException, DuplicateTagException, TagNotClosedException, IOException {
		// An empty path loads nothing and changes no field; any other path first resets every
		// simulation field so values absent from the file return to their defaults.
		if (!configurationFile.equals("")) {
			resetAllFields();
			// The path is recorded before parsing, so it stays set even if the parser throws.
			settings.setConfigurationFile(configurationFile);
			// The parser applies the file's values through changeSettings; its parse and IO
			// exceptions pass to the caller.
			new XMLParser(configurationFile).changeSettings();
			return true;
		}

		return false;
	}

	/**
	 * This method is responsible for extracting and 
	 * setting up some necessary options that control the 
	 * behaviour of the simulator.
	 *
	 * @param args The user-defined arguments.
	 */
	public static void parseOptions(String[] args) {
		// parse the command line arguments
		mainOptions.parseCommandLine(args);

		// After parsing, the Main option values are copied into the global Terminal and Status
		// flags, and each verbose id in Main.VERBOSE is switched on; ids switched on by earlier
		// calls are not switched off.
		Terminal.useColors = Main.COLORS.get();
		Terminal.htmlColors = Main.HTML.get();
		Status.ENABLED = Main.STATUS.get();
		Status.TIMING = Main.STATUS_TIMING.get();
		for (String id : Main.VERBOSE.get()) {
			Verbose.setVerbose(id, true);
		}
	}

	/**
	 * Run the actual action to be performed.
	 * 
	 * @throws Exception
	 */
	private static void runAction() throws Exception {
		// The action is looked up by the fixed name "simulate", whatever Main.ACTION holds;
		// Main.ACTION appears only in the error text.
		Action action = Defaults.getAction("simulate");

		if (action == null) {
			Util.userError("Unknown Action", StringUtil.quote(Main.ACTION.get()));
		}
		// The action processes the same shared mainOptions that parseOptions filled, then runs on
		// the leftover arguments, which include the program path.
		action.options.process(mainOptions);
		action.run(mainOptions.getArguments());
	}

	/**
	 * This enumeration is used to hold the value of the state the program
	 * is in.
	 */
	private enum RunState {
		/**
		 * RUNNING is set by runSimulation before the worker starts; the worker later moves it to
		 * FINISHED or ERROR.
		 */
		RUNNING,    // The program is running.
		FINISHED,   // The program has finished.
		ERROR       // The programed stopped due to errors.
	}

	/**
	 * Run the simulation. To be used only in the GUI.
	 */
	public void runSimulation() {
		Terminal.println("\n");

		// The state becomes RUNNING on the calling thread before the arguments are built and
		// parsed.
		setRunState(RunState.RUNNING);

		// Options are parsed on the calling thread, so Terminal and Status flags are set before
		// the simulation thread starts.
		parseOptions(getArgumentList());

		Runnable run = new Runnable() {

			@Override
			public void run() {
				try {
					// Any exception from the action is caught, recorded as ERROR and reported only
					// as a generic message; a normal return records FINISHED.
					runAction();
					setRunState(RunState.FINISHED);
					Terminal.println("\n\nSimulation finished succesfully.\n\n");
				} catch (Exception e) {
					setRunState(RunState.ERROR);
					Terminal.println("\n\nErrors have occured during the simulation.\n\n");
				}			
			}

		};

		// The simulation runs on its own thread so the caller is not blocked; runSimulation
		// returns right after starting it.
		new Thread(run).start();
	}

	/**
	 * Sets the run state of the program.
	 *
	 * @param runState
	 */
	public void setRunState(RunState runState) {
		this.runState = runState;
	}

	/**
	 * Returns the run state flag.
	 *
	 * @return the runState.
	 */
	public RunState getRunState() {
		return runState;
	}

	/**
	 * This method adds quotes to the given
	 * path, if proper quotes are missing.
	 * 
	 * @param path the path to the directory.
	 * @return the new path with quotes.
	 */
	private String addQuotes(String path) {
		// If empty string, just return that.
		if (path.isEmpty()) {
			// Empty input stays empty so the is...Set checks keep treating it as unset.
			return "";
		}

		// If the path is already quoted, keep it as it is
		if (path.startsWith("\"")) {
			// Only the first character is checked; a value that starts with a quote is returned
			// unchanged, while e.g. /work/app becomes "\"/work/app\"".
			return path;
		}

		// Build the new quoted path and return it
		return "\"" + path + "\"";
	}

	/**
	 * This method strips a path of its quotes, if
	 * present.
	 * 
	 * @param path the path to the directory
	 * @return the path without the quotes.
	 */
	private String stripQuotes(String path) {
		// Removes one quote from each end only when both are present, e.g. "\"/work/app\"" becomes
		// /work/app, while an unquoted path passes through unchanged.
		if (path.startsWith("\"") && path.endsWith("\"")) {
			return path.substring(1, path.length() - 1);
		}
		return path;
	}

	/**
	 * Reloads the configuration files of the workspace
	 * and notifies the workspace tab.
	 */
	public void refreshWorkspaceFiles() {
		// Rescans the workspace without reloading conf.xml, then toggles the notifier in the same
		// way setWorkspace does.
		setConfigurationFiles();

		// Notify the tab
		if (workspaceChangedNotifier.getValue() == 0) {
			workspaceChangedNotifier.setValue(1);
		} else {
			workspaceChangedNotifier.setValue(0);
		}
	}

	/**
	 * The Properties Window
	 */
	private class ProprietiesWindow extends JFrame implements ActionListener {

		/**
		 * The version ID of the property.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * The window frame.
		 */
		private JFrame frame;

		/**
		 * Source label.
		 */
		private JLabel src;

		/**
		 * Makefile label.
		 */
		private JLabel mkf;

		/**
		 * Text Editor Label.
		 */
		private JLabel te;

		/**
		 * Node count label.
		 */
		private JLabel nc;

		/**
		 * The OK JButton.
		 */
		private JButton okButton;

		/**
		 * The height of the window.
		 */
		private static final int HEIGHT = 160;

		/**
		 * Default Constructor.
		 */
		public ProprietiesWindow(){
			// Builds the frame and labels from the outer Settings fields as they are at
			// construction time.
			updateProperties();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Only the OK button is registered with this listener; it hides the frame rather than
			// disposing of it.
			if (e.getSource() == okButton) {
				hideProperties();
			}
		}

		/**
		 * Closing the window by pressing X button.
		 */
		private class WindowCloseManager extends WindowAdapter {
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing through the window's close button also only hides the frame.
				hideProperties();
			}
		}

		/**
		 * Initializes the properties window.
		 */
		private void updateProperties() {
			// Starting width in characters; the length of the longest value label is added to it.
			int width = 15;
			// Each call creates a new frame, so the window shown reflects the fields at the moment
			// it is built; the previous frame is disposed.
			if (frame != null) {
				frame.dispose();
			}
			frame = new JFrame("Proprieties");
			frame.addWindowListener(new WindowCloseManager());

			// The stored source path is shown with its quotes; an empty value means unset.
			if (source.equals("")) {
				src = new JLabel("Unknown");
			} else {
				src = new JLabel(source);
			}

			if (makefile.equals("")) {
				mkf = new JLabel("Not set.");
			} else {
				mkf = new JLabel(makefile);
			}

			if (textEditor.equals("")) {
				te = new JLabel("Not set.");
			} else {
				te = new JLabel(textEditor);
			}

			nc = new JLabel(nodeCount);

			// Adds the length of the longest of the source, makefile and text editor labels; on a
			// tie the later label wins, e.g. "Not set." (8) against "Not set." (8) uses the text
			// editor length.
			if (src.getText().length() > mkf.getText().length()) {
				if (src.getText().length() > te.getText().length()) {
					width += src.getText().length();
				} else {
					width += te.getText().length();
				}
			} else if (mkf.getText().length() > te.getText().length()) {
				width += mkf.getText().length();
			} else {
				width += te.getText().length();
			}

			// Converts characters to pixels at 8 per character with a 220 pixel minimum; labels
			// "Unknown", "Not set.", "Not set." give 15 + 8 = 23, which is 184 pixels, raised to
			// 220.
			frame.setPreferredSize(new Dimension(width * 8 < 220 ? 220 : width * 8, HEIGHT));
			frame.pack();
			frame.setVisible(false);

			// Get the content pane
			Container contentPane = frame.getContentPane();
			// Vertical layout: the label grid sits above the OK button.
			contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

			// Button elements
			okButton = new JButton("OK");

			// Set the font
			Font verdana = new Font("Verdana", Font.PLAIN, 14);
			src.setFont(verdana);
			mkf.setFont(verdana);
			te.setFont(verdana);
			nc.setFont(verdana);

			// Create subpanels
			JPanel subPanel1 = new JPanel();
			// subPanel1 holds the bold titles, subPanel2 the values, and subPanel3 puts them side
			// by side so each title lines up with its value by row order.
			subPanel1.setLayout(new BoxLayout(subPanel1, BoxLayout.Y_AXIS));
			JPanel subPanel2 = new JPanel();
			subPanel2.setLayout(new BoxLayout(subPanel2, BoxLayout.Y_AXIS));
			JPanel subPanel3 = new JPanel();
			subPanel3.setLayout(new BoxLayout(subPanel3, BoxLayout.X_AXIS));

			// Set the bold font
			Font verdanab = new Font("Verdana", Font.BOLD, 14);
			JLabel title1 = new JLabel("Source: ");
			JLabel title2 = new JLabel("Makefile: ");
			JLabel title3 = new JLabel("Text Editor: ");
			JLabel title4 = new JLabel("Node Count: ");
			title1.setFont(verdanab);
			title2.setFont(verdanab);
			title3.setFont(verdanab);
			title4.setFont(verdanab);

			// Add elements to the panels
			subPanel1.add(title1);
			subPanel1.add(title2);
			subPanel1.add(title3);
			subPanel1.add(title4);

			subPanel2.add(src);
			subPanel2.add(mkf);
			subPanel2.add(te);
			subPanel2.add(nc);

			subPanel3.add(subPanel1);
			subPanel3.add(subPanel2);

			// Add elements to the panel
			contentPane.add(subPanel3);
			contentPane.add(okButton);

			// Add action listener
			okButton.addActionListener(this);
		}

		/**
		 * Updates the properties window and shows it.
		 */
		public void showProperties() {
			// Rebuilds first so the labels show current values, then shows the new frame.
			updateProperties();
			frame.setVisible(true);
		}

		/**
		 * Hides the properties window.
		 */
		private void hideProperties() {
			frame.setVisible(false);
		}
	}
}
