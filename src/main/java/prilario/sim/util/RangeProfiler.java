/*
 * Probe that counts executions only for addresses in the half-open range from low_addr to
 * high_addr, storing each count at its offset from low_addr.
 */
package prilario.sim.util;

import prilario.core.Program;
import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>RangeProfiler</code> class is a probe that counts the
 * number of times each instruction within the address range
 * [low_addr, high_addr) was executed, indexed relative to low_addr.
 */
public class RangeProfiler extends Simulator.Probe.Empty {

    public final Program program;
    public final int low_addr;
    public final int high_addr;

    public final long[] icount;

    public RangeProfiler(Program p, int low, int high) {
        icount = new long[p.program_end];
        program = p;
        low_addr = low;
        high_addr = high;
    }

    public void fireBefore(State s, int pc) {
        // Addresses outside the range are ignored; e.g. with range [16, 32), pc 20 lands in slot 4
        // and pc 32 is skipped.
        if (pc < low_addr) return;
        if (pc >= high_addr) return;
        icount[pc - low_addr]++;
    }
}
