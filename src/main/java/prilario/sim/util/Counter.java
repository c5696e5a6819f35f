/*
 * Probe that adds one to a single counter before every execution of the instruction it is attached
 * to.
 */
package prilario.sim.util;

import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>Counter</code> class is a simple event counting probe
 * that is attached to the <code>exec()</code> method of an
 * instruction and counts the number of times that an instruction
 * was executed.
 */
public class Counter extends Simulator.Probe.Empty {

    public long count;

    public void fireBefore(State s, int pc) {
        count++;
    }
}
