/*
 * Holds the extension derived from a path at construction and tests it against one wanted
 * extension or a list of them, with case-sensitive matching.
 */
package prilario.gui.platformCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class is responsible for checking the file extensions in preferences window 
 * on a Linux system.
 */ 
public class CheckLinExtension implements CheckPlatformExtension
{
	String ext;
	/**
	 * The Constructor of CheckLinExtension
	 * @param name (Name of extension to be checked)
	 */
	public CheckLinExtension(String name){
		ext = getExtensionFromPath(name);
	}
	/**
	 * This method will check the input ArrayList's elements extensions
	 * @param certainExt (String extension)
	 * @return boolean value (true / false)
	 */
	public boolean checkExtension(ArrayList<String> certainExt) {
		// Returns true at the first element that matches, and false for an empty list.
		for(String s :certainExt)
		{
			if(checkExtension(s))
				return true;
		}
		return false;
	}
	/**
	 * This method will return the read extension.
	 * @return String (Extension)
	 */
	public String getExtension() {
		return ext;
	}
	
	/**
	 * This method will check the input file extension
	 * @param certainExt (String extension)
	 * @return boolean value (true / false)
	 */
	public boolean checkExtension(String certainExt) {
		// Compares with equals, so case must match exactly, unlike the Windows check.
		if(ext.equals(certainExt))
			return true;
		return false;
	}
	
	/**
	 * This method will retrieve the extension from the passed path: "exe" for an executable
	 * file, as Linux executables have none, else the text after the last '.', or the empty
	 * string when there is none.
	 * @param name (Path name)
	 * @return String (extension)
	 */
	private String getExtensionFromPath(String name)
	{
		if (new File(name).isFile() && new File(name).canExecute())
			return "exe";
		StringTokenizer st = new StringTokenizer(name, ".");
		String extension = "";
		while (st.hasMoreElements()) {
			extension = st.nextToken();
		}
		return extension;
	}

}
