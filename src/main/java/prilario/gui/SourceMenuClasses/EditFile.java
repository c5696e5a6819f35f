/*
 * Opens a file in an external text editor process, choosing how to launch it from the operating
 * system name read once at construction. edit starts the editor and returns at once, and
 * editAndWait blocks until the editor exits. Both throw PlatformNotSupportedException on a system
 * that is neither Linux nor Windows. Launch failures are printed and swallowed, so callers get no
 * signal.
 */
package prilario.gui.SourceMenuClasses;

import prilario.gui.GUIExceptions.PlatformNotSupportedException;

import java.io.IOException;

public class EditFile {

	private String file;
	private String textEditor;
	private Platform platform;

	public EditFile(String file, String textEditor) {
		this.file = file;
		this.textEditor = textEditor;

		// Matching is by prefix of os.name; a name starting with neither word yields UNKNOWN.
		if ((System.getProperty("os.name")).startsWith("Linux")) {
			platform = Platform.LINUX;
		} else if ((System.getProperty("os.name")).startsWith("Windows")) {
			platform = Platform.WINDOWS;
		} else {
			platform = Platform.UNKNOWN;
		}
	}

	/**
	 * edit will use the platform detected from the system's properties
	 * and call that platform's edit() method
	 */
	public void edit() throws PlatformNotSupportedException {
		switch (platform) {
		case WINDOWS:
			windowsEdit();
			break;
		case LINUX:
			linuxEdit();
			break;
		case UNKNOWN:
			throw new PlatformNotSupportedException();
		}

	}

	/**
	 * editAndWait will use the platform detected from the system's properties
	 * and call that platform's editAndWait() method
	 */
	public void editAndWait() throws PlatformNotSupportedException {
		switch (platform) {
		case WINDOWS:
			windowsEditAndWait();
			break;
		case LINUX:
			linuxEditAndWait();
			break;
		case UNKNOWN:
			throw new PlatformNotSupportedException();
		}

	}

	/**
	 * windowsEdit() will open the file to be edited in a separate textEditor
	 * for a Windows platform
	 */
	public void windowsEdit() {
		// The editor and file go to exec as separate arguments with no shell, so spaces in the
		// file path are not split.
		String[] command = { textEditor, file };
		try {
			Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * linuxEdit() will open the file to be edited in a separate textEditor
	 * for a Linux platform
	 */
	public void linuxEdit() {
		// The editor string is run as a shell command by sh -c, so it may carry its own options;
		// the file, the next element of the argument array, reaches that command as "$0".
		String[] command = { "/bin/sh", "-c", textEditor + " \"$0\"", file };
		try {
			Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * windowsEditAndWait() will open the file to be edited in a separate
	 * textEditor for a Windows platform and wait for the editor to exit
	 */
	public void windowsEditAndWait() {
		Process process = null;
		String[] command = { textEditor, file };
		try {
			process = Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// exec failed and the error was already printed, so there is nothing to wait for.
		if (process == null)
			return;
		try {
			// Blocks the calling thread until the editor exits; an interruption ends the wait
			// early with a printed stack trace.
			process.waitFor();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * linuxEditAndWait() will open the file to be edited in a separate
	 * textEditor for a Linux platform and wait for the editor to exit
	 */
	public void linuxEditAndWait() {
		Process process = null;
		String[] command = { "/bin/sh", "-c", textEditor + " \"$0\"", file };
		try {
			process = Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (process == null)
			return;
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
