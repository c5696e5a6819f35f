package prilario.gui.tabs;

/**
 * Placeholder for the warnings tab; not yet implemented.
 */
public class WarningsTab 
{
}
