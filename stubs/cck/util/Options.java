/*
 * Stand-in for the simulator utility library's command-line options (not available from any
 * registry). parseCommandLine reads "-name=value" (or a bare "-name", meaning true) into this set's
 * options and keeps every other argument in order; process copies the values of another set's
 * latest parseCommandLine into the options of this one.
 */
package cck.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
    private final Map<String, Option> options = new LinkedHashMap<String, Option>();
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private String[] arguments = new String[0];

    public Option.Bool newOption(String name, boolean value) {
        return add(new Option.Bool(name, value));
    }

    public Option.Str newOption(String name, String value) {
        return add(new Option.Str(name, value));
    }

    public Option.List newOptionList(String name, String value) {
        return add(new Option.List(name, value));
    }

    private <T extends Option> T add(T option) {
        options.put(option.name, option);
        return option;
    }

    public void parseCommandLine(String[] args) {
        ArrayList<String> rest = new ArrayList<String>();
        values.clear();
        for (String arg : args) {
            if (arg.startsWith("-")) {
                String name = arg.replaceFirst("^-+", "");
                int eq = name.indexOf('=');
                if (eq < 0) {
                    setValue(name, "true");
                } else {
                    setValue(name.substring(0, eq), name.substring(eq + 1));
                }
            } else {
                rest.add(arg);
            }
        }
        arguments = rest.toArray(new String[0]);
    }

    private void setValue(String name, String text) {
        values.put(name, text);
        Option option = options.get(name);
        if (option != null) {
            option.set(text);
        }
    }

    public String[] getArguments() {
        return arguments;
    }

    public void process(Options other) {
        for (Map.Entry<String, String> e : other.values.entrySet()) {
            setValue(e.getKey(), e.getValue());
        }
    }
}
