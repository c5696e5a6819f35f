/*
 * Checked exception thrown by SettingsWindow.getSource when no source is set.
 */
package prilario.gui.GUIExceptions;

public class SourceNotSetException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SourceNotSetException(String _error) { super(_error); }
}
