/*
 * Maps each config-file tag name to one field of the Settings object. Every constant carries its
 * tag text and three operations: set turns text from a file into the setting, getValue renders the
 * current setting back as text, and isSet decides whether the setting is exported at all.
 * XMLParser looks constants up by tag with getEnumFromTag, calls set when applying a parsed file,
 * and calls isSet and getValue when writing one out. Several constants normalise letter case
 * before storing, and the boolean tags treat only the word true, in any case, as true (random_start
 * also takes the interval pair it writes).
 */
package prilario.xml_parser;

import prilario.settings.MonitorsEnum;
import prilario.settings.Settings;

import java.util.StringTokenizer;

/**
 * TagsEnum represents the valid tags in a config XML file.
 *
 */
public enum TagsEnum {

    SRC("source") {
        public void set(String newVal) {
            settings.setSource(newVal);
        }

        public String getValue() {
            return settings.getSource();
        }

        public Boolean isSet() {
            return settings.isSourceSet();
        }
    },
    MAKEFILE("makefile") {
        public void set(String newVal) {
            settings.setMakefile(newVal);
        }

        public String getValue() {
            return settings.getMakefile();
        }

        public Boolean isSet() {
            return settings.isMakefileSet();
        }
    },
    TEXT_EDITOR("text_editor") {
        public void set(String newVal) {
            settings.setTextEditor(newVal);
        }

        public String getValue() {
            return settings.getTextEditor();
        }

        public Boolean isSet() {
            return settings.isTextEditorSet();
        }
    },
    PROGRAM("program") {
        public void set(String newVal) {
            settings.setProgram(newVal);
        }

        public String getValue() {
            return settings.getProgram();
        }

        public Boolean isSet() {
            return settings.isProgramSet();
        }
    },
    MONITORS("monitors") {
        public void set(String newVal) {
            // Splits on commas and trims each name, so "a, b" makes two setMonitor calls, each
            // with the index MonitorsEnum finds for that name; an empty string makes no call.
            StringTokenizer st = new StringTokenizer(newVal, ",");

            while (st.hasMoreTokens()) {
                settings.setMonitor(MonitorsEnum.getIndexFromMonitor(st.nextToken().trim()));
            }
        }

        public String getValue() {
            return settings.getSetMonitors();
        }

        public Boolean isSet() {
            return settings.areMonitorsSet();
        }
    },
    NODE_COUNT("node_count") {
        public void set(String newVal) {
            settings.setNodeCount(newVal);
        }

        public String getValue() {
            return settings.getNodeCount();
        }

        public Boolean isSet() {
            // Always reported as set, so a written config file always contains node_count.
            return true;
        }
    },
    SIMULATION("simulation") {
        public void set(String newVal) {
            // Lowercased before storing, so Simulation and SIMULATION store the same text.
            settings.setSimulation(newVal.toLowerCase());
        }

        public String getValue() {
            return settings.getSimulation();
        }

        public Boolean isSet() {
            return settings.isSimulationSet();
        }
    },
    PLATFORM("platform") {
        public void set(String newVal) {
            // Lowercased like simulation.
            settings.setPlatform(newVal.toLowerCase());
        }

        public String getValue() {
            return settings.getPlatform();
        }

        public Boolean isSet() {
            return settings.isPlatformSet();
        }
    },
    SECONDS("seconds") {
        public void set(String newVal) {
            settings.setSeconds(newVal);
        }

        public String getValue() {
            return settings.getSeconds();
        }

        public Boolean isSet() {
            return settings.areSecondsSet();
        }
    },
    REPORT_SECONDS("report_seconds") {
        public void set(String newVal) {
            // Only the word true in any case enables the flag; any other text, such as yes or 1,
            // disables it.
            settings.setReportSeconds(newVal.toLowerCase().equals("true"));
        }

        public String getValue() {
            return settings.getReportSeconds() + "";
        }

        public Boolean isSet() {
            // The flag itself serves as isSet, so this tag is exported only while it is enabled.
            return settings.getReportSeconds();
        }
    },
    UPDATE_NODE_ID("update_node_id") {
        public void set(String newVal) {
            settings.setUpdateNodeID(newVal.toLowerCase().equals("true"));
        }

        public String getValue() {
            return settings.getUpdateNodeID() + "";
        }

        public Boolean isSet() {
            return settings.getUpdateNodeID();
        }
    },
    IOREGS("ioregs") {
        public void set(String newVal) {
            // Uppercased, unlike the lowercased tags.
            settings.setIORegs(newVal.toUpperCase());
        }

        public String getValue() {
            return settings.getIORegs();
        }

        public Boolean isSet() {
            return settings.areIORegsSet();
        }
    },
    TOPOLOGY("topology") {
        public void set(String newVal) {
            // Lowercased like simulation and platform.
            settings.setTopology(newVal.toLowerCase());
        }

        public String getValue() {
            return settings.getTopology();
        }

        public Boolean isSet() {
            return settings.isTopologySet();
        }
    },
    RANDOM_START("random_start") {
        public void set(String newVal) {
            // The pair that getValue writes, e.g. [1,5], sets both interval ends and enables the
            // flag; any other text follows the true-only rule of report_seconds.
            if (newVal.startsWith("[") && newVal.endsWith("]")) {
                String[] pair = newVal.substring(1, newVal.length() - 1).split(",", -1);
                settings.setRSBI(pair[0].trim());
                settings.setRSEI(pair.length > 1 ? pair[1].trim() : "");
                settings.setRandomStart(true);
            } else
                settings.setRandomStart(newVal.toLowerCase().equals("true"));
        }

        public String getValue() {
            // Unlike the other boolean tags, the text is the pair of values from getRSBI and
            // getRSEI, e.g. [1,5], which set reads back.
            return "[" + settings.getRSBI() + "," + settings.getRSEI() + "]";
        }

        public Boolean isSet() {
            // Exported only while the flag is enabled.
            return settings.getRandomStart();
        }
    },
    TERMINAL("terminal") {
        public void set(String newVal) {
            settings.setTerminal(newVal);
        }

        public String getValue() {
            return settings.getTerminal();
        }

        public Boolean isSet() {
            return settings.isTerminalSet();
        }
    },
    TOPOLOGY_FILE("topology_file") {
        public void set(String newVal) {
            settings.setTopologyFile(newVal);
        }

        public String getValue() {
            return settings.getTopologyFile();
        }

        public Boolean isSet() {
            return settings.isTopologyFileSet();
        }
    },
    RADIO_RANGE("radio_range") {
        public void set(String newVal) {
            settings.setRadioRange(newVal);
        }

        public String getValue() {
            return settings.getRadioRange();
        }

        public Boolean isSet() {
            return settings.isRadioRangeSet();
        }
    },
    STAGGER_START("stagger_start") {
        public void set(String newVal) {
            settings.setStaggerStart(newVal);
        }

        public String getValue() {
            return settings.getStaggerStart();
        }

        public Boolean isSet() {
            return settings.isStaggerStartSet();
        }
    },
    COLOR("color") {
        public void set(String newVal) {
            // Same true-only rule as report_seconds.
            settings.setColors(newVal.toLowerCase().equals("true"));
        }

        public String getValue() {
            return settings.getColors() + "";
        }

        public Boolean isSet() {
            // Exported only while colors are enabled.
            return settings.getColors();
        }
    },
    PORT("port") {
        public String getValue() {
            return settings.getPort();
        }

        public Boolean isSet() {
            return settings.isPortSet();
        }

        public void set(String newVal) {
            settings.setPort(newVal);
        }
    },
    /**
     * Tag misc, stored and read through the unknown-argument accessors of Settings.
     */
    UNKNOWN_ARG("misc") {
        public String getValue() {
            return settings.getUnknownArg();
        }

        @Override
        public Boolean isSet() {
            return settings.isUnknownArgumentSet();
        }

        public void set(String newVal) {
            settings.setUnknownArg(newVal);
        }
    };

    /**
     * Tag text this constant is read and written as; getEnumFromTag repeats these strings, so
     * renaming a tag here means renaming it there too.
     */
    private String setting;
    /**
     * Filled from Settings.getInstance() when the enum is initialised; every later set, getValue
     * and isSet call goes to that object.
     */
    protected Settings settings;

    /**
     * The enum constructor with a String argument. An example of what the passed string
     * is:
     * <p/>
     * SRC("source")
     */
    TagsEnum(String newSetting) {
        setting = newSetting;
        settings = Settings.getInstance();
    }

    /**
     * Receives text from XMLParser, already trimmed, or true for a self-closing tag.
     */
    public abstract void set(String newValue);

    /**
     * Text placed between the tags when the setting is written to a file.
     */
    public abstract String getValue();

    /**
     * Decides whether toFile writes this tag at all.
     */
    public abstract Boolean isSet();

    public String getSetting() {
        return setting;
    }

    public static TagsEnum getEnumFromTag(String tag) {
        // Exact, case-sensitive comparison, so Source or a name with surrounding spaces matches
        // nothing and falls through to null.
        if (tag.equals("source")) {
            return SRC;
        } else if (tag.equals("makefile")) {
            return MAKEFILE;
        } else if (tag.equals("text_editor")) {
            return TEXT_EDITOR;
        } else if (tag.equals("program")) {
            return PROGRAM;
        } else if (tag.equals("monitors")) {
            return MONITORS;
        } else if (tag.equals("node_count")) {
            return NODE_COUNT;
        } else if (tag.equals("simulation")) {
            return SIMULATION;
        } else if (tag.equals("platform")) {
            return PLATFORM;
        } else if (tag.equals("seconds")) {
            return SECONDS;
        } else if (tag.equals("report_seconds")) {
            return REPORT_SECONDS;
        } else if (tag.equals("update_node_id")) {
            return UPDATE_NODE_ID;
        } else if (tag.equals("ioregs")) {
            return IOREGS;
        } else if (tag.equals("topology")) {
            return TOPOLOGY;
        } else if (tag.equals("topology_file")) {
            return TOPOLOGY_FILE;
        } else if (tag.equals("random_start")) {
            return RANDOM_START;
        } else if (tag.equals("terminal")) {
            return TERMINAL;
        } else if (tag.equals("radio_range")) {
            return RADIO_RANGE;
        } else if (tag.equals("stagger_start")) {
            return STAGGER_START;
        } else if (tag.equals("color")) {
            return COLOR;
        } else if (tag.equals("port")) {
            return PORT;
        } else if (tag.equals("misc")) {
            return UNKNOWN_ARG;
        }

        return null;

    }
}
