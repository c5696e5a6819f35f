/*
 * Checked exception thrown by EditFile when the operating system is neither Linux nor Windows.
 */
package prilario.gui.GUIExceptions;

public class PlatformNotSupportedException extends Exception
{
    private static final long serialVersionUID = 1L;

    public PlatformNotSupportedException() {}
}
