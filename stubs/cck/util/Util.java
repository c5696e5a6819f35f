/*
 * Stand-in for the simulator utility library's error helper (not available from any registry).
 */
package cck.util;

public class Util {
    /** Reports a mistake in what the user asked for by throwing it. */
    public static void userError(String message, String param) {
        throw new IllegalArgumentException(message + ": " + param);
    }
}
