/*
 * Stand-in for the simulator utility library's string helpers (not available from any registry).
 */
package cck.text;

public class StringUtil {
    public static String quote(Object o) {
        return "\"" + o + "\"";
    }
}
