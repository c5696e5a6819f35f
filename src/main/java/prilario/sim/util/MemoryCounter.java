/*
 * Watch that keeps separate read and write tallies for the watched address, adding one before each
 * access and ignoring the address and written value.
 */
package prilario.sim.util;

import prilario.sim.Simulator;
import prilario.sim.State;

/**
 * The <code>MemoryCounter</code> class is a simple event counting watch
 * that counts how often an address is read and how often its written.
 */
public class MemoryCounter extends Simulator.Watch.Empty {

    public long rcount;
    public long wcount;

    public void fireBeforeRead(State s, int data_addr) {
        rcount++;
    }

    public void fireBeforeWrite(State s, int data_addr, byte val) {
        wcount++;
    }
}
