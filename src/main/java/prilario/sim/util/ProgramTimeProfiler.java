/*
 * Probe that charges each instruction address with the cycles its execution took: fireBefore
 * records the cycle count and the matching fireAfter adds the difference to that address's slot.
 */
package prilario.sim.util;

import prilario.core.Program;
import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>ProgramTimeProfiler</code> class is a probe that accumulates
 * the number of cycles spent executing each instruction address
 * in the program.
 */
public class ProgramTimeProfiler implements Simulator.Probe {

    public final Program program;
    public final long[] itime;
    /**
     * Shared between the two calls, so each fireBefore must be followed by its own fireAfter; e.g.
     * cycles 40 then 43 add 3.
     */
    protected long timeBegan;

    public ProgramTimeProfiler(Program p) {
        itime = new long[p.program_end];
        program = p;
    }

    public void fireBefore(State s, int pc) {
        timeBegan = s.getCycles();
    }

    public void fireAfter(State s, int pc) {
        long now = s.getCycles();
        itime[pc] += now - timeBegan;
    }
}
