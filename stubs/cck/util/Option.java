/*
 * Stand-in for the simulator utility library's option values (not available from any registry):
 * a named value that the command line can set and the program reads with get().
 */
package cck.util;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Option {
    public final String name;

    protected Option(String name) {
        this.name = name;
    }

    /** Sets the value from its command-line text. */
    protected abstract void set(String text);

    public static class Bool extends Option {
        private boolean value;

        public Bool(String name, boolean value) {
            super(name);
            this.value = value;
        }

        protected void set(String text) {
            value = Boolean.parseBoolean(text.trim());
        }

        public boolean get() {
            return value;
        }
    }

    public static class Str extends Option {
        private String value;

        public Str(String name, String value) {
            super(name);
            this.value = value;
        }

        protected void set(String text) {
            value = text;
        }

        public String get() {
            return value;
        }
    }

    /** A comma-separated list of names. */
    public static class List extends Option {
        private java.util.List<String> value = new ArrayList<String>();

        public List(String name, String text) {
            super(name);
            set(text);
        }

        protected void set(String text) {
            value = new ArrayList<String>();
            for (String s : Arrays.asList(text.split(","))) {
                if (!s.trim().isEmpty()) {
                    value.add(s.trim());
                }
            }
        }

        public java.util.List<String> get() {
            return value;
        }
    }
}
