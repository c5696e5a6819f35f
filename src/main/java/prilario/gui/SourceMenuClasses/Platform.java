/*
 * Lists the operating systems EditFile tells apart, with UNKNOWN for all others.
 */
package prilario.gui.SourceMenuClasses;

/**
 * This enumeration shows the possible platform using PRILARIO.
 */
public enum Platform {
	WINDOWS, LINUX, UNKNOWN;
}
