/*
 * Stand-in for the simulator utility library's verbose-output switches (not available from any
 * registry): the set of ids whose verbose output is on.
 */
package cck.text;

import java.util.HashSet;
import java.util.Set;

public class Verbose {
    private static final Set<String> enabled = new HashSet<String>();

    public static void setVerbose(String id, boolean on) {
        if (on) {
            enabled.add(id);
        } else {
            enabled.remove(id);
        }
    }
}
