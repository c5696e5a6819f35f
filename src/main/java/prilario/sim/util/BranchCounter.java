/*
 * Probe that, after each attached instruction runs, compares the new program counter with the
 * fall-through address and tallies taken versus not-taken outcomes.
 */
package prilario.sim.util;

import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>BranchCounter</code> is a simple branch counting probe.
 * After an instruction executes, it counts whether the branch was
 * taken or fell through to the next instruction.
 */
public class BranchCounter extends Simulator.Probe.Empty {

    public int takenCount;
    public int nottakenCount;

    public void fireAfter(State s, int pc) {
        // Fall-through address, e.g. pc 100 with an instruction of size 2 gives 102.
        int next = pc + s.getInstr(pc).getSize();

        if (s.getPC() == next) {
            nottakenCount++;
        } else {
            takenCount++;
        }
    }
}
