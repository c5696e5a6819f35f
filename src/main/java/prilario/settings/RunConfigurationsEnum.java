/*
 * Represents each run-configuration setting as a constant carrying a key string and a text value,
 * plus a per-constant applyConfig that copies the value into the Settings object fetched once when
 * the class initialises. A caller resolves a key to its constant with getEnumFromStr, stores text
 * with setValue, and later calls applyConfig to push it into Settings; until setValue is called
 * the value is an empty string. Most settings are forwarded as strings, while four yes/no settings
 * become booleans by comparing the trimmed text with GUIDefaults.trueStr, ignoring case.
 */
package prilario.settings;

import prilario.gui.GUIDefaults;

public enum RunConfigurationsEnum {
    SOURCE(GUIDefaults.SOURCE){
        public void applyConfig(){
            settings.setSource(SOURCE.getValue());
        }
    },
    MAKEFILE(GUIDefaults.MAKEFILE){
        public void applyConfig(){
            settings.setMakefile(MAKEFILE.getValue());
        }
    },
    TEXT_EDITOR(GUIDefaults.TEXT_EDITOR){
        public void applyConfig(){
            settings.setTextEditor(TEXT_EDITOR.getValue());
        }
    },
    PLATFORM(GUIDefaults.PLATFORM){
        public void applyConfig(){
            settings.setPlatform(PLATFORM.getValue());
        }
    },
    SIMULATION(GUIDefaults.SIMULATION) {
        public void applyConfig() {
            settings.setSimulation(SIMULATION.getValue());
        }
    },
    REPORT_SECONDS(GUIDefaults.REPORT_SECONDS) {
        public void applyConfig() {
            // Any text that does not match trueStr after trimming yields false rather than an
            // error; UPDATE_NODE_ID, COLORS and RANDOM_START follow the same rule.
            if(REPORT_SECONDS.getValue().trim().equalsIgnoreCase(GUIDefaults.trueStr))
                settings.setReportSeconds(true);
            else
                settings.setReportSeconds(false);
        }
    },
    UPDATE_NODE_ID(GUIDefaults.UPDATE_NODE_ID) {
        public void applyConfig() {
            if(UPDATE_NODE_ID.getValue().trim().equalsIgnoreCase(GUIDefaults.trueStr))
                settings.setUpdateNodeID(true);
            else
                settings.setUpdateNodeID(false);
        }
    },
    TOPOLOGY(GUIDefaults.TOPOLOGY) {
        public void applyConfig() {
            settings.setTopology(TOPOLOGY.getValue());
        }
    },
    TOPOLOGY_FILE(GUIDefaults.TOPOLOGY_FILE) {
        public void applyConfig() {
            settings.setTopologyFile(TOPOLOGY_FILE.getValue());
        }
    },
    COLORS(GUIDefaults.COLORS) {
        public void applyConfig() {
            if(COLORS.getValue().trim().equalsIgnoreCase(GUIDefaults.trueStr))
                settings.setColors(true);
            else
                settings.setColors(false);
        }
    },
    RANDOM_START(GUIDefaults.RANDOM_START) {
        public void applyConfig() {
            if(RANDOM_START.getValue().trim().equalsIgnoreCase(GUIDefaults.trueStr))
                settings.setRandomStart(true);
            else
                settings.setRandomStart(false);
        }
    },
    RANDOM_START_BEGIN_INTERVAL(GUIDefaults.RSBI) {
        public void applyConfig() {
            settings.setRSBI(RANDOM_START_BEGIN_INTERVAL.getValue());
        }
    },
    RANDOM_START_END_INTERVAL(GUIDefaults.RSEI) {
        public void applyConfig() {
            settings.setRSEI(RANDOM_START_END_INTERVAL.getValue());
        }
    },
    TERMINAL(GUIDefaults.TERMINAL) {
        public void applyConfig() {
            settings.setTerminal(TERMINAL.getValue());
        }
    },
    SECONDS(GUIDefaults.SECONDS) {
        public void applyConfig() {
            settings.setSeconds(SECONDS.getValue());
        }
    },
    IOREGS(GUIDefaults.IOREGS) {
        public void applyConfig() {
            settings.setIORegs(IOREGS.getValue());
        }
    },
    RADIO_RANGE(GUIDefaults.RADIO_RANGE) {
        public void applyConfig() {
            settings.setRadioRange(RADIO_RANGE.getValue());
        }
    },
    STAGGER_START(GUIDefaults.STAGGER_START) {
        public void applyConfig() {
            settings.setStaggerStart(STAGGER_START.getValue());
        }
    },
    PORT(GUIDefaults.PORT) {
        public void applyConfig() {
            settings.setPort(PORT.getValue());
        }
    };
    /**
     * Key string from GUIDefaults that names this setting and is returned by toString.
     */
    private String config;
    /**
     * Raw text of the setting, empty until setValue is called; it is held on the constant itself,
     * so it is shared by every user of the enum.
     */
    private String value;
    private static Settings settings;
    /**
     * Each constant overrides this to hand its own stored text to the matching Settings setter; no
     * validation happens here, so whatever text is stored at call time is forwarded.
     */
    public abstract void applyConfig();

    static{
        // Runs only after all constants have been constructed, so settings is still null during
        // construction and applyConfig must not be reached from a constant's constructor.
        settings = Settings.getInstance();
    }

    RunConfigurationsEnum(String config){
        this.config = config;
        value = "";
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString(){
        return config;
    }

    /**
     * Trims the key, then compares it case-sensitively with each GUIDefaults key in declaration
     * order and returns the first matching constant; a null argument throws NullPointerException
     * at trim. Because toString returns that same key, getEnumFromStr(COLORS.toString()) returns
     * COLORS, provided the key has no surrounding spaces and no earlier constant shares it.
     */
    public static RunConfigurationsEnum getEnumFromStr(String s){
        s = s.trim();
        if(s.equals(GUIDefaults.SOURCE))
            return SOURCE;
        if(s.equals(GUIDefaults.MAKEFILE))
            return MAKEFILE;
        if(s.equals(GUIDefaults.TEXT_EDITOR))
            return TEXT_EDITOR;
        if(s.equals(GUIDefaults.PLATFORM))
            return PLATFORM;
        if(s.equals(GUIDefaults.SIMULATION))
            return SIMULATION;
        if(s.equals(GUIDefaults.REPORT_SECONDS))
            return REPORT_SECONDS;
        if(s.equals(GUIDefaults.UPDATE_NODE_ID))
            return UPDATE_NODE_ID;
        if(s.equals(GUIDefaults.TOPOLOGY))
            return TOPOLOGY;
        if(s.equals(GUIDefaults.TOPOLOGY_FILE))
            return TOPOLOGY_FILE;
        if(s.equals(GUIDefaults.COLORS))
            return COLORS;
        if(s.equals(GUIDefaults.RANDOM_START))
            return RANDOM_START;
        if(s.equals(GUIDefaults.RSBI))
            return RANDOM_START_BEGIN_INTERVAL;
        if(s.equals(GUIDefaults.RSEI))
            return RANDOM_START_END_INTERVAL;
        if(s.equals(GUIDefaults.TERMINAL))
            return TERMINAL;
        if(s.equals(GUIDefaults.SECONDS))
            return SECONDS;
        if(s.equals(GUIDefaults.IOREGS))
            return IOREGS;
        if(s.equals(GUIDefaults.RADIO_RANGE))
            return RADIO_RANGE;
        if(s.equals(GUIDefaults.STAGGER_START))
            return STAGGER_START;
        if(s.equals(GUIDefaults.PORT))
            return PORT;
        // Unrecognised keys, including ones that differ only in letter case, end here, so callers
        // must handle a null result.
        return null;
    }
}
