/*
 * Stand-in for the node simulator's loaded program (the simulator is a host program that is not
 * part of this project): only the end address of its code.
 */
package prilario.core;

public class Program {
    public final int program_end;

    public Program(int program_end) {
        this.program_end = program_end;
    }
}
