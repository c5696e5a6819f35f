package prilario.gui.tabs;

/**
 * Placeholder for the Makefile editing tab; not yet implemented.
 */
public class EditMakefileTab 
{
}
