package prilario.gui.tabs;

/**
 * Placeholder for the source editing tab; not yet implemented.
 */
public class EditSourceTab 
{
}
