/*
 * Checked exception thrown by SettingsWindow.getTextEditor when no text editor is set.
 */
package prilario.gui.GUIExceptions;

public class TextEditorNotSetException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TextEditorNotSetException(String _error) { super(_error); }
}
