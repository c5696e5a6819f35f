/*
 * Stand-in for the node simulator's "simulate" action (the simulator is a host program that is not
 * part of this project). It simulates nothing: it reads the program file it is given and reports,
 * through Terminal, the run settings it received and the program's size.
 */
package prilario.actions;

import cck.text.Terminal;
import cck.util.Option;
import cck.util.Util;

import java.io.File;
import java.nio.file.Files;

public class SimulateAction extends Action {
    private final Option.Str nodecount = options.newOption("nodecount", "1");
    private final Option.Str seconds = options.newOption("seconds", "");
    private final Option.Str platform = options.newOption("platform", "");
    private final Option.List monitors = options.newOptionList("monitors", "");

    public void run(String[] args) throws Exception {
        if (args.length == 0 || args[0].isEmpty()) {
            Util.userError("Simulate action", "no program file given");
        }
        byte[] program = Files.readAllBytes(new File(args[0]).toPath());
        Terminal.println("Nodes: " + nodecount.get());
        Terminal.println("Seconds: " + seconds.get());
        Terminal.println("Platform: " + platform.get());
        Terminal.println("Monitors: " + String.join(",", monitors.get()));
        Terminal.println("Program: " + args[0] + " (" + program.length + " bytes)");
    }
}
