/*
 * Checked exception thrown by SettingsWindow.checkTextEditor when the text editor has no accepted extension.
 */
package prilario.gui.GUIExceptions;

public class IncorrectTextEditorExtensionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public IncorrectTextEditorExtensionException() {}
}
