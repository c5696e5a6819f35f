package prilario.gui.tabs;

/**
 * Placeholder for the properties tab; not yet implemented.
 */
public class ProprietiesTab 
{
}
