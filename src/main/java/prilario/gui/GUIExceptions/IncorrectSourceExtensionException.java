/*
 * Checked exception thrown by SettingsWindow.checkSource when the source has no accepted extension.
 */
package prilario.gui.GUIExceptions;

public class IncorrectSourceExtensionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public IncorrectSourceExtensionException() {}
}
