/*
 * Maps each tab to its display name from GUIDefaults and back. tabNameToEnum compares the given
 * name with each constant in declaration order and returns the first match, or null when none
 * matches.
 */
package prilario.gui.tabs;

import prilario.gui.GUIDefaults;

/**
 *	This enumeration class shows the possible Tab names that any frame
 *	could have. The addition of new Tabs should be updated here. 
 */
public enum TabsEnum {
	
	DEBUG_INFORMATION(GUIDefaults.DEBUG_INFORMATION_TAB),
	VISUAL_INTERFACE(GUIDefaults.VISUAL_INTERFACE_TAB),
	EDIT_SOURCE(GUIDefaults.EDIT_SOURCE_TAB), 
	EDIT_MAKEFILE(GUIDefaults.EDIT_MAKEFILE_TAB),
	WARNINGS(GUIDefaults.WARNINGS_TAB),
	HISTORY(GUIDefaults.HISTORY_TAB),
	PROPRIETIES(GUIDefaults.PROPRIETIES_TAB);
	
	private String tabName;
	TabsEnum(String tabName) { this.tabName = tabName; }
	public String getTabName(){ return tabName; }
	
	public static TabsEnum tabNameToEnum(String name)
	{
		// A null name throws NullPointerException from equals.
		if(name.equals(GUIDefaults.DEBUG_INFORMATION_TAB))
			return TabsEnum.DEBUG_INFORMATION;
		else if(name.equals(GUIDefaults.VISUAL_INTERFACE_TAB))
			return TabsEnum.VISUAL_INTERFACE;	
		else if(name.equals(GUIDefaults.EDIT_SOURCE_TAB))
			return TabsEnum.EDIT_SOURCE;
		else if(name.equals(GUIDefaults.EDIT_MAKEFILE_TAB))
			return TabsEnum.EDIT_MAKEFILE;	
		else if(name.equals(GUIDefaults.WARNINGS_TAB))
			return TabsEnum.WARNINGS;
		else if(name.equals(GUIDefaults.HISTORY_TAB))
			return TabsEnum.HISTORY;	
		else if(name.equals(GUIDefaults.PROPRIETIES_TAB))
			return TabsEnum.PROPRIETIES;	
		
		// Reached for any name that equals no tab name, so callers must handle null.
		return null;
	}
};
