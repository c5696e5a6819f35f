/*
 * Stand-in for the node simulator's table of actions (the simulator is a host program that is not
 * part of this project): it knows only the "simulate" action.
 */
package prilario;

import prilario.actions.Action;
import prilario.actions.SimulateAction;

public class Defaults {
    public static Action getAction(String name) {
        if ("simulate".equals(name)) {
            return new SimulateAction();
        }
        return null;
    }
}
