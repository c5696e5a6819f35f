package prilario.gui.platformCheck;

import java.util.ArrayList;

/**
 * This interface presents the methods that any platform or extension will
 * implement.
 */
public interface CheckPlatformExtension {
	/**
	 * implement a method that will check the input file extension
	 */
	public abstract boolean checkExtension(String certainExt);

	/**
	 * implement a method that will check the input ArrayList's elements file
	 * extension
	 */
	public abstract boolean checkExtension(ArrayList<String> certainExt);

	/**
	 * implement a method that will return the read extension.
	 */
	public abstract String getExtension();

}
