/*
 * Stand-in for the node simulator's action type (the simulator is a host program that is not part
 * of this project): an action has its own options and runs on the remaining arguments.
 */
package prilario.actions;

import cck.util.Options;

public abstract class Action {
    public final Options options = new Options();

    public abstract void run(String[] args) throws Exception;
}
