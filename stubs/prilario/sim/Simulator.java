/*
 * Stand-in for the node simulator's instrumentation points (the simulator is a host program that is
 * not part of this project): probes called around each instruction and watches called around each
 * memory access, each with an Empty base that does nothing.
 */
package prilario.sim;

public class Simulator {
    public interface Probe {
        void fireBefore(State s, int pc);

        void fireAfter(State s, int pc);

        class Empty implements Probe {
            public void fireBefore(State s, int pc) {
            }

            public void fireAfter(State s, int pc) {
            }
        }
    }

    public interface Watch {
        void fireBeforeRead(State s, int data_addr);

        void fireBeforeWrite(State s, int data_addr, byte val);

        class Empty implements Watch {
            public void fireBeforeRead(State s, int data_addr) {
            }

            public void fireBeforeWrite(State s, int data_addr, byte val) {
            }
        }
    }
}
