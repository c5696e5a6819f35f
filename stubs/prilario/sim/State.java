/*
 * Stand-in for the node simulator's view of a node's state (the simulator is a host program that is
 * not part of this project): the program counter, the cycle count and the instruction at an
 * address.
 */
package prilario.sim;

public interface State {
    int getPC();

    long getCycles();

    Instr getInstr(int pc);

    interface Instr {
        int getSize();
    }
}
