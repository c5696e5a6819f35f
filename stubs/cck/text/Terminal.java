/*
 * Stand-in for the simulator utility library's terminal output (not available from any
 * registry): lines go to standard output; the colour switches are kept for the caller to set.
 */
package cck.text;

public class Terminal {
    public static boolean useColors;
    public static boolean htmlColors;

    public static void println(String s) {
        System.out.println(s);
    }
}
