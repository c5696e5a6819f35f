/*
 * Probe that keeps one execution counter per instruction address and bumps it before each
 * execution of that address.
 */
package prilario.sim.util;

import prilario.core.Program;
import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>ProgramProfiler</code> class is a probe that counts
 * the number of times each instruction address in the program
 * was executed.
 */
public class ProgramProfiler extends Simulator.Probe.Empty {

    public final Program program;
    public final long[] icount;

    public ProgramProfiler(Program p) {
        // One slot for each address from 0 below program_end, so probed pcs must lie in that
        // range.
        icount = new long[p.program_end];
        program = p;
    }

    public void fireBefore(State s, int pc) {
        icount[pc]++;
    }
}
