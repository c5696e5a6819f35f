/*
 * Checked exception thrown by SettingsWindow.getMakefile when no makefile is set.
 */
package prilario.gui.GUIExceptions;

public class MakefileNotSetException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MakefileNotSetException(String _error) { super(_error); }
}
