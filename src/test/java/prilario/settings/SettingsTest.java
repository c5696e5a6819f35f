/*
 * Checks the settings singleton: the argument list it builds for the simulator, the quoted source
 * directory, and runSimulation, whose printed report is captured and read back. Every test shares
 * one instance, so each starts from resetAllFields. The run state can still read RUNNING after
 * runSimulation returns, so the run helper polls it before collecting output.
 */
package prilario.settings;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cck.text.Terminal;
import prilario.Main;

class SettingsTest {
	private final Settings settings = Settings.getInstance();

	@TempDir
	Path dir;

	/**
	 * Without this, values set by one test would leak into the next test's argument list.
	 */
	@BeforeEach
	void reset() {
		settings.resetAllFields();
	}

	@Test
	void argumentListFollowsItsOrder() {
		settings.setSeconds("10");
		settings.setProgram("app.elf");
		assertArrayEquals(new String[] {"-seconds=10", "-update-node-id=false", "-colors=false",
				"-nodecount=1", "app.elf"}, settings.getArgumentList());

		// The optional settings are expected in a fixed place before -seconds, not in the order
		// they are set. The two monitor calls give two entries, -random-start joins its bounds as
		// [0,5], and the unknown argument comes after the program.
		settings.setPlatform("mica2");
		settings.setRandomStart(true);
		settings.setRSBI("0");
		settings.setRSEI("5");
		settings.setMonitor(5);
		settings.setMonitor(2);
		settings.setReportSeconds(true);
		settings.setUnknownArg("-extra");
		assertArrayEquals(new String[] {"-platform=mica2", "-random-start=[0,5]", "-seconds=10",
				"-monitors=c-print,memory", "-report-seconds", "-update-node-id=false", "-colors=false",
				"-nodecount=1", "app.elf", "-extra"}, settings.getArgumentList());
	}

	@Test
	void sourceDirectoryIsEmptyUntilTheSourceHasOne() {
		assertEquals("", settings.getSourceDir());
		settings.setSource("/a/main.c");
		// The directory part of /a/main.c, which is /a, comes back wrapped in double quotes.
		assertEquals("\"/a\"", settings.getSourceDir());
	}

	@Test
	void runSimulationReportsWhatTheSimulatorReceived() throws Exception {
		// Seven bytes, so the report can be checked for "(7 bytes)".
		Path program = Files.write(dir.resolve("app.elf"), new byte[] {1, 2, 3, 4, 5, 6, 7});
		settings.setProgram(program.toString());
		settings.setNodeCount("4");
		settings.setSeconds("2");
		settings.setColors(true);
		String out = run();
		assertEquals("FINISHED", String.valueOf(settings.getRunState()));
		assertTrue(out.contains("Nodes: 4"), out);
		assertTrue(out.contains("Seconds: 2"), out);
		assertTrue(out.contains("Program: " + program + " (7 bytes)"), out);
		assertTrue(Main.COLORS.get());
		assertTrue(Terminal.useColors);

		// After this reset the seconds value reaches the simulator empty, so its line ends right
		// after the label.
		settings.resetRunConfigurations();
		out = run();
		assertTrue(out.contains("Seconds: " + System.lineSeparator()), out);
	}

	@Test
	void runSimulationOfAMissingProgramEndsInError() throws Exception {
		// The file is never created, so reading it fails and the run should end in ERROR.
		settings.setProgram(dir.resolve("missing.elf").toString());
		String out = run();
		assertEquals("ERROR", String.valueOf(settings.getRunState()));
		assertTrue(out.contains("Errors have occured during the simulation."), out);
	}

	private String run() throws InterruptedException {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The simulator prints through Terminal to System.out, so swapping the stream captures the
		// report.
		System.setOut(new PrintStream(bytes, true));
		try {
			settings.runSimulation();
			// Polls at most 500 times, 10 ms apart (about 5 seconds), while the state is RUNNING.
			// The extra 100 ms gives late lines time to arrive before the stream is restored.
			for (int i = 0; i < 500 && "RUNNING".equals(String.valueOf(settings.getRunState())); i++) {
				Thread.sleep(10);
			}
			Thread.sleep(100);
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}
}
