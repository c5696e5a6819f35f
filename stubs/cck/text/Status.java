/*
 * Stand-in for the simulator utility library's status-report switches (not available from any
 * registry).
 */
package cck.text;

public class Status {
    public static boolean ENABLED;
    public static boolean TIMING;
}
