/*
 * Splits a path on '.' at construction, keeps the last piece as the extension, and tests it
 * case-insensitively against one wanted extension or a list of them.
 */
package prilario.gui.platformCheck;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class is responsible for checking the file extensions in preferences
 * window on a Windows system.
 */
public class CheckWinExtension implements CheckPlatformExtension {
	String ext;

	/**
	 * The Constructor of CheckWinExtension
	 * 
	 * @param name
	 *            (Name of extension to be checked)
	 */
	public CheckWinExtension(String name) {
		ext = getExtensionFromPath(name);
	}

	/**
	 * This method will check the input ArrayList's elements extensions
	 * 
	 * @param certainExt
	 *            (String extension)
	 * @return boolean value (true / false)
	 */
	public boolean checkExtension(ArrayList<String> certainExt) {
		// Returns true at the first element that matches, and false for an empty list.
		for (String s : certainExt)
			if (checkExtension(s))
				return true;
		return false;

	}

	/**
	 * This method will return the read extension.
	 * 
	 * @return String (Extension)
	 */
	public String getExtension() {
		return ext;
	}

	/**
	 * This method will check the input file extension
	 * 
	 * @param certainExt
	 *            (String extension)
	 * @return boolean value (true / false)
	 */
	public boolean checkExtension(String certainExt) {
		// A path that yields no extension matches every wanted extension.
		if (ext == null)
			return true;
		if (ext.equalsIgnoreCase(certainExt))
			return true;
		return false;
	}

	/**
	 * This method will retrieve the extension (text after the last '.') from
	 * the passed path.
	 * 
	 * @param name
	 *            (Path name)
	 * @return String (extension)
	 */
	private String getExtensionFromPath(String name) {
		// Every '.' acts as a separator and empty pieces are skipped, so "dir/prog.elf" gives
		// "elf", a name with no dot such as "prog" gives "prog" itself, and an empty string or
		// "..." gives null.
		StringTokenizer st = new StringTokenizer(name, ".");
		String extension = null;
		while (st.hasMoreElements()) {
			extension = st.nextToken();
		}
		return extension;
	}
}
