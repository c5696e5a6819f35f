/*
 * Records GUI actions as history entries that can be undone, redone and shown as text. A
 * HistoryAction finds one constant of the nested HistoryActionEnum by matching its action string.
 * It keeps two string lists of its own: the values after the action and the values before it. It
 * forwards undo, redo and every formatting call to that constant along with both lists. Each
 * constant decides how to read the lists, applies changes through the Settings singleton and
 * writes text into a JTextArea. The constants are shared by all entries of the same kind, so their
 * debug flag is shared too; each entry hands the constant its own timestamp before formatting.
 */
package prilario.gui.HistoryActions;

import prilario.gui.GUIDefaults;
import prilario.gui.tabs.TabsEnum;
import prilario.settings.MonitorsEnum;
import prilario.settings.RunConfigurationsEnum;
import prilario.settings.Settings;
import prilario.xml_parser.exceptions.DuplicateTagException;
import prilario.xml_parser.exceptions.InvalidConfigFileException;
import prilario.xml_parser.exceptions.TagNotClosedException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTextArea;

/**
 * Set the two attribute lists before calling undo, redo or any formatter. Many constants read
 * fixed positions such as attributes.get(0), so empty lists make those calls throw
 * IndexOutOfBoundsException.
 */
public class HistoryAction
{
	// fields (fixed for each action)
	private HistoryActionEnum hae;				// corresponding history action enum
	/**
	 * Kept exactly as passed. Because the lookup matched it with equals, it is equal to
	 * hae.getAction() whenever construction succeeded.
	 */
	private String action;					// action string

	// fields (dynamic for each action)
	private int id;							// ID of the history action
	private Timestamp timestamp;			// when the action was recorded
	/**
	 * A boxed Boolean, so isUndoable throws NullPointerException when unboxing if null was passed
	 * in. undo and redo below never read it; callers decide whether to call them.
	 */
	private Boolean undoable;				// true if it can be undone
	/**
	 * Its layout depends on the constant: a single path, label/value pairs, or keys followed by
	 * counts. Each constant's comment describes its own layout.
	 */
	private ArrayList<String> attributes;		// attributes of the action
	/**
	 * Undo paths read this list to restore the earlier state. Several formatters compare it
	 * against attributes to report only what changed.
	 */
	private ArrayList<String> prevAttributes;	// previous attributes of the action

	/**
	 * Constructor of the HistoryAction class.
	 * 
	 * @param action the action of the history action
	 * @param undoable true if it can be undone
	 * @param id the ID of the history action
	 */
	public HistoryAction(String action, Boolean undoable, int id)
	{
		// The lookup returns null when no constant's action string equals the argument. In that
		// case the next line throws NullPointerException, so an unknown action can't produce an
		// entry.
		this.hae = getHistoryActionEnum(action);
		// This writes the flag on the shared constant. Creating any entry therefore turns debug
		// output off for every existing entry of the same kind.
		hae.setShowDebugInfo(false);
		// Both lists are created once and never replaced. The setters clear and refill them in
		// place, so references returned by the getters stay live for the entry's whole life.
		attributes = new ArrayList<String>();
		prevAttributes = new ArrayList<String>();
		this.undoable = undoable;
		this.id = id;
		this.action = action;
		timestamp = new Timestamp(new Date().getTime());
	}
	
	public HistoryAction(String action, Boolean undoable, int id,
		Boolean showDebugInfo)
	{
		// The chained constructor forces the shared debug flag to false first. That is why the
		// requested value has to be written afterwards on the next line.
		this(action, undoable, id);
		hae.setShowDebugInfo(showDebugInfo);
	}
	
	public int getID()
	{
		return id;
	}
	
	public String getAction()
	{
		return action;
	}
	
	public Timestamp getTimestamp()
	{
		// The moment this entry was built.
		return timestamp;
	}
	
	public ArrayList<String> getAttributes()
	{
		// Returns the internal list itself, not a copy. Changes made through it alter what later
		// undo, redo and formatting calls see.
		return attributes;
	}
	
	public ArrayList<String> getPrevAttributes()
	{
		// Also the live internal list; the same caution as getAttributes applies.
		return prevAttributes;
	}
	
	public String getActionString()
	{
		// Pure delegation. How the string is built, and which list positions it reads, is decided
		// by the constant's getActionString.
		return hae.getActionString(attributes, prevAttributes);
	}
	
	public String getActionTimestampedString()
	{
		// Same as getActionString, with this entry's timestamp and " - " placed in front.
		hae.timestamp = timestamp;
		return hae.getActionTimestampedString(attributes, prevAttributes);
	}
	
	public void printActionString(JTextArea historyTextArea)
	{
		// Appends to the given area instead of returning a string. The text matches
		// getActionString for most constants.
		hae.printActionString(historyTextArea, attributes, prevAttributes);
	}
	
	public void printActionTimestampedString(JTextArea historyTextArea)
	{
		// Timestamped counterpart of printActionString, appending to the area in the same way.
		hae.timestamp = timestamp;
		hae.printActionTimestampedString(historyTextArea, attributes,
			prevAttributes);
	}
	
	/**
	 * Sets the attributes of the history action.
	 * 
	 * @param attributes the attributes of the action
	 */
	public void setAttributes(ArrayList<String> attributes)
	{
		// The list is cleared before copying. Passing this entry's own list (from getAttributes)
		// leaves it empty, because it is already emptied when the loop reads it. A null argument
		// throws NullPointerException only after the old contents are gone.
		this.attributes.clear();
		for (String attribute : attributes)
			this.attributes.add(attribute);
	}
	
	/**
	 * Sets the previous attributes of the history action.
	 * 
	 * @param prevAttributes the previous attributes of the action
	 */
	public void setPrevAttributes(ArrayList<String> prevAttributes)
	{
		// Same clear-then-copy as setAttributes, with the same result for a null argument or for
		// this entry's own list.
		this.prevAttributes.clear();
		for (String prevAttribute : prevAttributes)
			this.prevAttributes.add(prevAttribute);
	}
	
	public void setShowDebugInfo(Boolean showDebugInfo)
	{
		// Writes the flag on the shared constant, so it changes debug output for every entry of
		// this action kind.
		this.hae.setShowDebugInfo(showDebugInfo);
	}
	
	/**
	 * Method for altering the <code> undoable </code> field.
	 * 
	 * @param undoable - the statement to set the value of the undoable field
	 * 		true/false
	 */
	public void setUndoable(Boolean undoable)
	{
		this.undoable = undoable;
	}
	
	/**
	 * Method for getting the <code> undoable </code> field.
	 * 
	 * @return true if the action is undo-able or false otherwise
	 */
	public boolean isUndoable()
	{
		// Auto-unboxing of the Boolean field happens here; a null field throws
		// NullPointerException.
		return undoable;
	}
	
	/**
	 * Method for executing the undo functionality of the history action.
	 * 
	 * @param historyTextArea - a textArea to record what happens in case of
	 * 	a debug scenario
	 * @throws InvalidConfigFileException 
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 * @throws TagNotClosedException 
	 * @throws DuplicateTagException 
	 */
	public void undo(JTextArea historyTextArea)
		throws FileNotFoundException, InvalidConfigFileException,
		DuplicateTagException, TagNotClosedException, IOException
	{
		// Runs even when isUndoable is false. Constants with empty undo bodies do nothing. The
		// checked exceptions can only come from the constants that load configuration files.
		hae.undo(historyTextArea, attributes, prevAttributes);
	}
	
	/**
	 * Method for executing the redo functionality of the history action.
	 * 
	 * @param historyTextArea - a textArea to record what happens in case of
	 * 	a debug scenario
	 * @throws InvalidConfigFileException 
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 * @throws TagNotClosedException 
	 * @throws DuplicateTagException 
	 */
	public void redo(JTextArea historyTextArea)
		throws FileNotFoundException, InvalidConfigFileException,
		DuplicateTagException, TagNotClosedException, IOException
	{
		// Re-applies the values in attributes. Like undo, it doesn't consult the undoable flag.
		hae.redo(historyTextArea, attributes, prevAttributes);
	}
	
	/**
	 * Method for translating the action String into a HistoryActionEnum
	 * type.
	 * 
	 * @param action the string of the action
	 * @return the HistoryActionEnum corresponding to that string;
	 * 		null if no such type was found
	 */
	private HistoryActionEnum getHistoryActionEnum(String action)
	{
		// A linear scan over the constants comparing each one's GUIDefaults action string, not the
		// constant's name. If two constants ever shared a string, the one declared first would
		// always win.
		for (HistoryActionEnum h : HistoryActionEnum.values())
		{
			// A null argument never equals a constant's string here, so it ends in the null return
			// rather than an exception from this loop.
			if (h.getAction().equals(action))
				return h;
		}
		
		return null;
	}
	
	/**
	 * Each constant carries its own body that implements undo, redo and the four formatters.
	 * Settings changes go through the shared settings field. Text goes into the JTextArea handed
	 * in.
	 */
	private enum HistoryActionEnum
	{
		/**
		 * attributes.get(0) holds the new source and prevAttributes.get(0) the source before the
		 * change. Both lists must have at least one element.
		 */
		LOAD_SOURCE(GUIDefaults.LOAD_SOURCE)
		{
			public void undo(JTextArea historyTextArea,
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// The message reads settings.getSource() before setSource runs, so it shows the
				// value being replaced. Swapping the two steps would print the new value twice.
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nUndo: source set from \"" + settings.getSource()
						+ "\" to \"" + prevAttributes.get(0) + "\"\n");
				
				settings.setSource(prevAttributes.get(0));
			}

			public void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Builds the same message form as undo, this time naming the value from
				// attributes.get(0).
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nUndo: source set from \"" + settings.getSource()
						+ "\" to \"" + attributes.get(0) + "\"\n");
				
				settings.setSource(attributes.get(0));
			}
			
			// Only the new source appears. prevAttributes is not read when formatting.
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Load Source: " + attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// timestamp is the one HistoryAction set for the entry being formatted.
				return timestamp + " - Load Source: " + attributes.get(0)
					+ "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				// Appends rather than replacing, so earlier history text in the area is kept.
				historyTextArea.append("Load Source: " + attributes.get(0)
						+ "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Load Source: "
					+ attributes.get(0) + "\n");
			}
		},
		/**
		 * Same list layout as LOAD_SOURCE, applied to the program setting. Its debug messages are
		 * added after the text already in the area.
		 */
		LOAD_PROGRAM(GUIDefaults.LOAD_PROGRAM)
		{
			public void undo(JTextArea historyTextArea,
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// settings.getProgram() is read before setProgram below, so the message names the
				// value being replaced.
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nUndo: program set from \""
						+ settings.getProgram() + "\" to \""
						+ prevAttributes.get(0) + "\"\n");
				
				// Restores the program from the first element of prevAttributes.
				settings.setProgram(prevAttributes.get(0));
			}

			public void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nUndo: program set from \""
						+ settings.getProgram() + "\" to \""
						+ attributes.get(0) + "\"\n");
				
				// Applies the program stored in the first element of attributes.
				settings.setProgram(attributes.get(0));
			}
			
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Only the new program path is shown.
				return "Load program: " + attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Load program: "
					+ attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Load program: " + attributes.get(0)
						+ "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Load program: "
					+ attributes.get(0) + "\n");
			}
		},
		/**
		 * attributes.get(0) is the file path that was loaded and prevAttributes.get(0) the file in
		 * use before it. Loading errors from Settings propagate to the caller as checked
		 * exceptions.
		 */
		LOAD_CONFIG_FILE(GUIDefaults.LOAD_CONFIG_FILE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
				throws FileNotFoundException, InvalidConfigFileException,
				DuplicateTagException, TagNotClosedException, IOException
			{
				// A previous path that is empty or only whitespace leads to resetting all fields
				// instead of loading. For example, a previous value of "  " trims to "" and calls
				// resetAllFields.
				if (prevAttributes.get(0).trim().equals(""))
					settings.resetAllFields();
				else
					settings.loadConfigurationFile(prevAttributes.get(0));
				// The message comes after loading. If loadConfigurationFile throws, nothing is
				// written to the area.
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nLoad configuration file: " + prevAttributes.get(0) + "\n");
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
				throws FileNotFoundException, InvalidConfigFileException,
				DuplicateTagException, TagNotClosedException, IOException
			{
				// Unlike undo, redo has no blank-path check and always passes the path to
				// loadConfigurationFile.
				settings.loadConfigurationFile(attributes.get(0));
				if (showDebugInfo)
					historyTextArea.setText(historyTextArea.getText()
						+ "\nLoad configuration file: " + attributes.get(0) + "\n");
			}
			
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Only the loaded path appears; the previous file is not shown.
				return "Load configuration file: " + attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Load configuration file: "
					+ attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Load configuration file: "
					+ attributes.get(0) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Load configuration file: " + attributes.get(0) + "\n");
			}
		},
		/**
		 * attributes is a flat list of keys. The run-configurations and monitors keys are each
		 * followed by a count N and then N names. Example: [runConfKey, "2", nameA, nameB,
		 * monitorsKey, "1", monX].
		 */
		RESET_SETTINGS(GUIDefaults.RESET_SETTINGS)
		{
			// Walks the same flat layout as the formatters. It moves i forward past each count and
			// its names so they are never read as keys.
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				String str;
				int count;
				// prevAttributes holds the old values alone, in the order of the names, so j
				// moves to the next old value each time a name is read.
				int j = 0;
				
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE.toString()))
						settings.setSource(prevAttributes.get(j++));
					else if (str.equals(RunConfigurationsEnum.MAKEFILE.toString()))
						settings.setMakefile(prevAttributes.get(j++));
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR.toString()))
						settings.setTextEditor(prevAttributes.get(j++));
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
					{
						// Moves to the count that follows the key. Integer.parseInt throws
						// NumberFormatException when it is not a decimal integer.
						i++;
						count = Integer.parseInt(attributes.get(i));

						// count-- > 0 runs the body exactly count times. A count of 0 or a
						// negative count reads no names.
						while (count-- > 0)
						{
							i++;
							str = attributes.get(i);
							String old = prevAttributes.get(j++);
							
							// Each name is matched against the toString of every
							// RunConfigurationsEnum constant. A name that matches none is skipped
							// without error, and break stops after the first match.
							for (RunConfigurationsEnum r :
								RunConfigurationsEnum.values())
							{
								if (str.equals(r.toString()))
								{
									r.setValue(old);
									r.applyConfig();
									break;
								}
							}
						}
					}
					else if (str.equals(GUIDefaults.MONITORS))
					{
						// Same count-then-names layout as the run-configurations branch above.
						i++;

						count = Integer.parseInt(attributes.get(i));

						// Monitors are reset before the listed ones are selected, so afterwards
						// only those named in the list remain selected.
						settings.resetMonitors();
						while (count-- > 0)
						{
							i++;
							j++;
							// Each monitor name is turned into an index with getIndexFromMonitor
							// and set in Settings, as SELECT_MONITORS does.
							settings.setMonitor(
								MonitorsEnum.getIndexFromMonitor(
									attributes.get(i)));
						}
					}
				}
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				String str;
				
				// Every element is compared against the keys, including counts and names that
				// follow the run-configurations and monitors keys. Elements that match no key are
				// ignored.
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE.toString()))
						settings.resetSource();
					else if (str.equals(RunConfigurationsEnum.MAKEFILE.toString()))
						settings.resetMakefile();
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR.toString()))
						settings.resetTextEditor();
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
						settings.resetRunConfigurations();
					else if (str.equals(GUIDefaults.MONITORS))
						settings.resetMonitors();
				}
			}
			
			// Parses the same flat layout as redo. Worked example: [runConfKey, "0"] sets no flag
			// and prints no line, so the result is "Reset Settings: \n\tNo settings to be
			// reset.\n". An empty list gives the same text.
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr =
					new StringBuilder("Reset Settings: \n");
				
				String str;
				int count;
				
				String nextLinePrefix = "\t- ";
				
				// These flags record which of the three single keys appeared earlier in the list.
				Boolean resetSrc = false;		// whether to reset source
				Boolean resetMkf = false;		// whether to reset makefile
				Boolean resetTxt = false;		// whether to reset text editor
				// This flag becomes true as soon as anything is listed. It decides whether the "No
				// settings to be reset." line is added at the end.
				Boolean resetChanges = false;	// whether edits were reset
				
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE))
					{
						resetSrc = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.MAKEFILE))
					{
						resetMkf = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR))
					{
						resetTxt = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
					{
						// Steps over the count. The loop below then consumes exactly count names,
						// so the outer loop resumes at the next key.
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String rcNextLinePrefix = "\t- Run Configuration: ";
						
						// A count of zero adds no lines and leaves resetChanges as it was.
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							str = attributes.get(i);

							if (str.equals(RunConfigurationsEnum.SOURCE)
								&& !resetSrc)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum.MAKEFILE)
								&& !resetMkf)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum
								.TEXT_EDITOR) && !resetTxt)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else
								actionStr.append(rcNextLinePrefix + str + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else if (str.equals(GUIDefaults.MONITORS))
					{
						i++;
						
						// A count that is not a number throws NumberFormatException here, as in
						// redo.
						count = Integer.parseInt(attributes.get(i));
						String monitorNextLinePrefix = "\t- Monitor: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							// Each monitor name gets its own line with the monitor prefix. For
							// example, count 2 followed by "a" and "b" gives two lines.
							actionStr.append(monitorNextLinePrefix +
								attributes.get(i) + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else
					{
						// Any element that is not a known key is still listed with the plain
						// prefix and counts as a change.
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
				}
				
				// This line has no newline of its own; the final append supplies the only one.
				if (!resetChanges)
					actionStr.append("\tNo settings to be reset.");
				
				actionStr.append("\n");
				
				return actionStr.toString();
			}
			
			// Repeats the parse of getActionString. The only difference is that the timestamp is
			// placed before the heading, so both must change together.
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Reset Settings: \n");
				
				String str;
				int count;
				
				String nextLinePrefix = "\t- ";
				
				Boolean resetSrc = false;		// whether to reset source
				Boolean resetMkf = false;		// whether to reset makefile
				Boolean resetTxt = false;		// whether to reset text editor
				Boolean resetChanges = false;	// whether any changes were
												// made
				
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE))
					{
						resetSrc = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.MAKEFILE))
					{
						resetMkf = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR))
					{
						resetTxt = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String rcNextLinePrefix = "\t- Run Configuration: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							str = attributes.get(i);

							if (str.equals(RunConfigurationsEnum.SOURCE)
								&& !resetSrc)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum.MAKEFILE)
								&& !resetMkf)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum
								.TEXT_EDITOR) && !resetTxt)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else
								actionStr.append(rcNextLinePrefix + str + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else if (str.equals(GUIDefaults.MONITORS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String monitorNextLinePrefix = "\t- Monitor: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							actionStr.append(monitorNextLinePrefix +
								attributes.get(i) + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else
					{
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
				}
				
				if (!resetChanges)
					actionStr.append("\tNo settings to be reset.");
				
				actionStr.append("\n");
				
				return actionStr.toString();
			}

			// Builds the same text as getActionString and appends it to the area instead of
			// returning it.
			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr =
					new StringBuilder("Reset Settings: \n");
				
				String str;
				int count;
				
				String nextLinePrefix = "\t- ";
				
				Boolean resetSrc = false;		// whether to reset source
				Boolean resetMkf = false;		// whether to reset makefile
				Boolean resetTxt = false;		// whether to reset text editor
				Boolean resetChanges = false;	// whether edits were reset
				
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE))
					{
						resetSrc = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.MAKEFILE))
					{
						resetMkf = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR))
					{
						resetTxt = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String rcNextLinePrefix = "\t- Run Configuration: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							str = attributes.get(i);

							if (str.equals(RunConfigurationsEnum.SOURCE)
								&& !resetSrc)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum.MAKEFILE)
								&& !resetMkf)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum
								.TEXT_EDITOR) && !resetTxt)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else
								actionStr.append(rcNextLinePrefix + str + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else if (str.equals(GUIDefaults.MONITORS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String monitorNextLinePrefix = "\t- Monitor: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							actionStr.append(monitorNextLinePrefix +
								attributes.get(i) + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else
					{
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
				}
				
				if (!resetChanges)
					actionStr.append("\tNo settings to be reset.");
				
				actionStr.append("\n");
				
				historyTextArea.append(actionStr.toString());
			}

			// Builds the timestamped text the same way and appends it to the area.
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Reset Settings: \n");
				
				String str;
				int count;
				
				String nextLinePrefix = "\t- ";
				
				Boolean resetSrc = false;		// whether to reset source
				Boolean resetMkf = false;		// whether to reset makefile
				Boolean resetTxt = false;		// whether to reset text editor
				Boolean resetChanges = false;	// whether edits were reset
				
				for (int i = 0; i < attributes.size(); i++)
				{
					str = attributes.get(i);
					
					if (str.equals(RunConfigurationsEnum.SOURCE))
					{
						resetSrc = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.MAKEFILE))
					{
						resetMkf = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(RunConfigurationsEnum.TEXT_EDITOR))
					{
						resetTxt = true;
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
					else if (str.equals(GUIDefaults.RUN_CONFIGURATIONS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String rcNextLinePrefix = "\t- Run Configuration: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							str = attributes.get(i);

							if (str.equals(RunConfigurationsEnum.SOURCE)
								&& !resetSrc)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum.MAKEFILE)
								&& !resetMkf)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else if (str.equals(RunConfigurationsEnum
								.TEXT_EDITOR) && !resetTxt)
								actionStr.append(rcNextLinePrefix + str + "\n");
							else
								actionStr.append(rcNextLinePrefix + str + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else if (str.equals(GUIDefaults.MONITORS))
					{
						i++;
						
						count = Integer.parseInt(attributes.get(i));
						String monitorNextLinePrefix = "\t- Monitor: ";
						
						if (count > 0)
							resetChanges = true;
						
						while (count-- > 0)
						{
							i++;
							actionStr.append(monitorNextLinePrefix +
								attributes.get(i) + "\n");
						}
						
						nextLinePrefix = "\t- ";
					}
					else
					{
						actionStr.append(nextLinePrefix + str + "\n");
						resetChanges = true;
					}
				}
				
				if (!resetChanges)
					actionStr.append("\tNo settings to be reset.");
				
				actionStr.append("\n");
				
				historyTextArea.append(actionStr.toString());
			}
		},
		/**
		 * attributes holds label/value pairs [label0, value0, label1, value1, ...], while
		 * prevAttributes holds only the old values [old0, old1, ...]. So the old value for the
		 * pair starting at index i is at i/2.
		 */
		RUN_CONFIGURATIONS(GUIDefaults.RUN_CONFIGURATIONS)
		{
			protected void undo(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				RunConfigurationsEnum tempRunConf;
				
				// the odd numbered elements are the labels of the following
				// argument to be used when applying the previous run
				// configurations
				for (int i = 0; i < attributes.size(); i = i + 2)
				{
					// Each label is converted back into a RunConfigurationsEnum constant before
					// its value is set and applied.
					tempRunConf = RunConfigurationsEnum.getEnumFromStr(
						attributes.get(i));
					// Worked example: for i = 2 (the second pair), i/2 = 1 picks old1. Integer
					// division keeps the pairs and the old values aligned.
					tempRunConf.setValue(prevAttributes.get(i/2));
					tempRunConf.applyConfig();
				}
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				RunConfigurationsEnum tempRunConf;
				// the odd numbered elements are the labels of the following
				// argument to be used when applying the run configurations
				for (int i = 0; i < attributes.size(); i = i + 2)
				{
					tempRunConf = RunConfigurationsEnum.getEnumFromStr(
						attributes.get(i));
					// attributes must have an even length. A trailing label with no value makes
					// get(i + 1) throw IndexOutOfBoundsException.
					tempRunConf.setValue(attributes.get(i+1));
					tempRunConf.applyConfig();
				}
			}
			
			// Starts at i = 1, so each step reads a value, with its label at i - 1 and its old
			// value at i/2. Example: attributes ["a","4","b","10"] and prevAttributes ["4","5"]
			// give one line for "b" changing from "5" to "10".
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr =
					new StringBuilder("Run Configurations: \n");
				
				// odd-numbered elements are labels of the data that follow
				Boolean modified = false;
				
				for (int i = 1; i < attributes.size(); i = i + 2)
				{
					// The comparison is exact with no trimming, so values that differ only in
					// whitespace are reported as changed.
					if (!attributes.get(i).equals(prevAttributes.get(i/2)))
					{
						actionStr.append("\t- " + attributes.get(i - 1) +
							" changed from \"" + prevAttributes.get(i/2) +
							"\" to \"" + attributes.get(i) + "\"\n");
						modified = true;
					}
				}
				
				// if no run configuration attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tnothing changed.");
				
				// The newline is added after "nothing changed.", so the result always ends in a
				// newline.
				return actionStr.toString() + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Same pair walk as getActionString, with the timestamp placed before the heading.
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Run Configurations: \n");
				
				// odd-numbered elements are labels of the data that follow
				Boolean modified = false;
				
				for (int i = 1; i < attributes.size(); i = i + 2)
				{
					if (!attributes.get(i).equals(prevAttributes.get(i/2)))
					{
						actionStr.append("\t- " + attributes.get(i - 1) +
							" changed from \"" + prevAttributes.get(i/2) +
							"\" to \"" + attributes.get(i) + "\"\n");
						modified = true;
					}
				}
				
				// if no run configuration attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tnothing changed.");
				
				return actionStr.toString() + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				// Same pair walk as getActionString; the result goes to the area instead of being
				// returned.
				StringBuilder actionStr =
					new StringBuilder("Run Configurations: \n");
				
				// odd-numbered elements are labels of the data that follow
				Boolean modified = false;
				
				for (int i = 1; i < attributes.size(); i = i + 2)
				{
					if (!attributes.get(i).equals(prevAttributes.get(i/2)))
					{
						actionStr.append("\t- " + attributes.get(i - 1) +
							" changed from \"" + prevAttributes.get(i/2) +
							"\" to \"" + attributes.get(i) + "\"\n");
						modified = true;
					}
				}
				
				// if no run configuration attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tnothing changed.");
				
				historyTextArea.append(actionStr.toString() + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Same pair walk as getActionTimestampedString, appended to the area.
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Run Configurations: \n");
				
				// odd-numbered elements are labels of the data that follow
				Boolean modified = false;
				
				for (int i = 1; i < attributes.size(); i = i + 2)
				{
					if (!attributes.get(i).equals(prevAttributes.get(i/2)))
					{
						actionStr.append("\t- " + attributes.get(i - 1) +
							" changed from \"" + prevAttributes.get(i/2) +
							"\" to \"" + attributes.get(i) + "\"\n");
						modified = true;
					}
				}
				
				// if no run configuration attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tnothing changed.");
				
				historyTextArea.append(actionStr.toString() + "\n");
			}
		},
		/**
		 * Both lists hold complete monitor selections by name: prevAttributes before the change
		 * and attributes after it. They don't hold differences.
		 */
		SELECT_MONITORS(GUIDefaults.SELECT_MONITORS)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Resetting first means the previous selection is rebuilt from nothing. Monitors
				// chosen after the change don't survive the undo.
				settings.resetMonitors();
				
				for (int i = 0; i < prevAttributes.size(); i++)
					settings.setMonitor(
							MonitorsEnum.getIndexFromMonitor(
								prevAttributes.get(i)));
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Mirrors undo, rebuilding the selection from attributes.
				settings.resetMonitors();
				
				for (int i = 0; i < attributes.size(); i++)
					settings.setMonitor(
							MonitorsEnum.getIndexFromMonitor(
								attributes.get(i)));
			}
			
			// "added" lists the whole new selection, while "removed" lists old names missing from
			// it. Example: prev [A, B] and new [B, C] give "added: B, C" and "removed: A".
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr = new StringBuilder
					("Selected Monitors: \n");
				
				// Tracks whether a separator is needed, so the removed list gets ", " only between
				// names.
				Boolean firstMonitor = true;

				actionStr.append("\t - added: ");
				for (int i = 0; i < attributes.size(); i++)
				{
					actionStr.append(attributes.get(i));
					
					// A comma follows every name except the last. An empty selection leaves
					// "added: " with nothing after it.
					if (i != attributes.size() - 1)
						actionStr.append(", ");
				}

				actionStr.append("\n\t - removed: ");
				// contains uses equals on each name, so a renamed monitor is reported as removed.
				for (int i = 0; i < prevAttributes.size(); i++)
					if (!attributes.contains(prevAttributes.get(i)))
					{
						if (!firstMonitor)
							actionStr.append(", ");
						else
							firstMonitor = false;
						actionStr.append(prevAttributes.get(i));
					}
				
				actionStr.append("\n");
				
				return actionStr.toString();
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Same added/removed logic as getActionString, with the timestamp placed before
				// the heading.
				StringBuilder actionStr = new StringBuilder
					(timestamp + " - Selected Monitors: \n");
				
				Boolean firstMonitor = true;

				actionStr.append("\t - added: ");
				for (int i = 0; i < attributes.size(); i++)
				{
					actionStr.append(attributes.get(i));
					
					if (i != attributes.size() - 1)
						actionStr.append(", ");
				}

				actionStr.append("\n\t - removed: ");
				for (int i = 0; i < prevAttributes.size(); i++)
					if (!attributes.contains(prevAttributes.get(i)))
					{
						if (!firstMonitor)
							actionStr.append(", ");
						else
							firstMonitor = false;
						actionStr.append(prevAttributes.get(i));
					}
				
				actionStr.append("\n");
				
				return actionStr.toString();
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				// Same added/removed logic as getActionString, appended to the area.
				StringBuilder actionStr = new StringBuilder
					("Selected Monitors: \n");
				
				Boolean firstMonitor = true;

				actionStr.append("\t - added: ");
				for (int i = 0; i < attributes.size(); i++)
				{
					actionStr.append(attributes.get(i));
					
					if (i != attributes.size() - 1)
						actionStr.append(", ");
				}

				actionStr.append("\n\t - removed: ");
				for (int i = 0; i < prevAttributes.size(); i++)
					if (!attributes.contains(prevAttributes.get(i)))
					{
						if (!firstMonitor)
							actionStr.append(", ");
						else
							firstMonitor = false;
						actionStr.append(prevAttributes.get(i));
					}
				
				actionStr.append("\n");
				
				historyTextArea.append(actionStr.toString());
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Same added/removed logic, timestamped and appended to the area.
				StringBuilder actionStr = new StringBuilder
					(timestamp + " - Selected Monitors: \n");
				
				Boolean firstMonitor = true;

				actionStr.append("\t - added: ");
				for (int i = 0; i < attributes.size(); i++)
				{
					actionStr.append(attributes.get(i));
					
					if (i != attributes.size() - 1)
						actionStr.append(", ");
				}

				actionStr.append("\n\t - removed: ");
				for (int i = 0; i < prevAttributes.size(); i++)
					if (!attributes.contains(prevAttributes.get(i)))
					{
						if (!firstMonitor)
							actionStr.append(", ");
						else
							firstMonitor = false;
						actionStr.append(prevAttributes.get(i));
					}
				
				actionStr.append("\n");
				
				historyTextArea.append(actionStr.toString());
			}
		},
		/**
		 * The first element of each list holds the node count as a string. It is passed to
		 * Settings unchanged, with no numeric parsing here.
		 */
		NODES_COUNT(GUIDefaults.NODES_COUNT)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				settings.setNodeCount(prevAttributes.get(0));
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				settings.setNodeCount(attributes.get(0));
			}
			
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Prints the old count first, then the new count. Both lists need at least one
				// element.
				return "Nodes Count changed from " + prevAttributes.get(0)
					+ " to " + attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Nodes Count changed from "
					+ prevAttributes.get(0) + " to " + attributes.get(0)
					+ "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Nodes Count changed from "
					+ prevAttributes.get(0) + " to " + attributes.get(0)
					+ "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Nodes Count changed from " + prevAttributes.get(0)
					+ " to " + attributes.get(0) + "\n");
			}
		},
		/**
		 * Position 0 holds the source, 1 the makefile and 2 the text editor, in both lists. Each
		 * list must have at least three elements.
		 */
		SETTINGS(GUIDefaults.SETTINGS)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// All three values are restored even if only one changed, so the call order
				// matters only if Settings links them.
				settings.setSource(prevAttributes.get(0));
				settings.setMakefile(prevAttributes.get(1));
				settings.setTextEditor(prevAttributes.get(2));
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Applies all three new values in the same order as undo.
				settings.setSource(attributes.get(0));
				settings.setMakefile(attributes.get(1));
				settings.setTextEditor(attributes.get(2));
			}
			
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				Boolean modified = false;
				
				StringBuilder actionStr =
					new StringBuilder("Settings: \n");
				
				// source
				if (!attributes.get(0).trim().equals(
					prevAttributes.get(0).trim()))
				{
					actionStr.append("\t- Source changed from \""
						+ prevAttributes.get(0) + "\" to \""
						+ attributes.get(0) + "\"\n");
					modified = true;
				}
				
				// makefile
				if (!attributes.get(1).trim().equals(
					prevAttributes.get(1).trim()))
				{
					actionStr.append("\t- Makefile changed from \""
						+ prevAttributes.get(1) + "\" to \""
						+ attributes.get(1) + "\"\n");
					modified = true;
				}
				
				// text editor
				if (!prevAttributes.get(2).trim().equals(
					"\"" + attributes.get(2).trim() + "\"")
					&& !prevAttributes.get(2).trim().equals(
					attributes.get(2).trim()))
				{
					// An empty old value is shown as "" to keep the line readable. Otherwise both
					// values are printed as stored, without adding quotes.
					if (prevAttributes.get(2).isEmpty())
						actionStr.append("\t- Text Editor changed from \"\" "
							+ "to \"" + attributes.get(2) + "\"\n");
					else
						actionStr.append("\t- Text Editor changed from "
							+ prevAttributes.get(2) + " to "
							+ attributes.get(2) + "\n");
					
					modified = true;
				}
				
				// if no settings attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tNo changes were made to the " +
						"previous settings.\n");
				
				return actionStr.toString();
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				Boolean modified = false;
				
				// Same three comparisons as getActionString, with the timestamp placed before the
				// heading.
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Settings: \n");
				
				// source
				if (!attributes.get(0).trim().equals(
					prevAttributes.get(0).trim()))
				{
					actionStr.append("\t- Source changed from \""
						+ prevAttributes.get(0) + "\" to \""
						+ attributes.get(0) + "\"\n");
					modified = true;
				}
				
				// makefile
				if (!attributes.get(1).trim().equals(
					prevAttributes.get(1).trim()))
				{
					actionStr.append("\t- Makefile changed from \""
						+ prevAttributes.get(1) + "\" to \""
						+ attributes.get(1) + "\"\n");
					modified = true;
				}
				
				// text editor
				if (!prevAttributes.get(2).trim().equals(
					"\"" + attributes.get(2).trim() + "\"")
					&& !prevAttributes.get(2).trim().equals(
					attributes.get(2).trim()))
				{
					if (prevAttributes.get(2).isEmpty())
						actionStr.append("\t- Text Editor changed from \"\" "
							+ "to \"" + attributes.get(2) + "\"\n");
					else
						actionStr.append("\t- Text Editor changed from "
							+ prevAttributes.get(2) + " to "
							+ attributes.get(2) + "\n");
					
					modified = true;
				}
				
				// if no settings attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tNo changes were made to the " +
						"previous settings.\n");
				
				return actionStr.toString();
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				Boolean modified = false;
				
				// Same three comparisons as getActionString, appended to the area.
				StringBuilder actionStr =
					new StringBuilder("Settings: \n");
				
				// source
				if (!attributes.get(0).trim().equals(
					prevAttributes.get(0).trim()))
				{
					actionStr.append("\t- Source changed from \""
						+ prevAttributes.get(0) + "\" to \""
						+ attributes.get(0) + "\"\n");
					modified = true;
				}
				
				// makefile
				if (!attributes.get(1).trim().equals(
					prevAttributes.get(1).trim()))
				{
					actionStr.append("\t- Makefile changed from \""
						+ prevAttributes.get(1) + "\" to \""
						+ attributes.get(1) + "\"\n");
					modified = true;
				}
				
				// text editor
				if (!prevAttributes.get(2).trim().equals(
					"\"" + attributes.get(2).trim() + "\"")
					&& !prevAttributes.get(2).trim().equals(
					attributes.get(2).trim()))
				{
					if (prevAttributes.get(2).isEmpty())
						actionStr.append("\t- Text Editor changed from \"\" "
							+ "to \"" + attributes.get(2) + "\"\n");
					else
						actionStr.append("\t- Text Editor changed from "
							+ prevAttributes.get(2) + " to "
							+ attributes.get(2) + "\n");
					
					modified = true;
				}
				
				// if no settings attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tNo changes were made to the " +
						"previous settings.\n");
				
				historyTextArea.append(actionStr.toString());
			}

			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				Boolean modified = false;
				
				// Same three comparisons, timestamped and appended to the area.
				StringBuilder actionStr =
					new StringBuilder(timestamp + " - Settings: \n");
				
				// source
				if (!attributes.get(0).trim().equals(
					prevAttributes.get(0).trim()))
				{
					actionStr.append("\t- Source changed from \""
						+ prevAttributes.get(0) + "\" to \""
						+ attributes.get(0) + "\"\n");
					modified = true;
				}
				
				// makefile
				if (!attributes.get(1).trim().equals(
					prevAttributes.get(1).trim()))
				{
					actionStr.append("\t- Makefile changed from \""
						+ prevAttributes.get(1) + "\" to \""
						+ attributes.get(1) + "\"\n");
					modified = true;
				}
				
				// text editor
				if (!prevAttributes.get(2).trim().equals(
					"\"" + attributes.get(2).trim() + "\"")
					&& !prevAttributes.get(2).trim().equals(
					attributes.get(2).trim()))
				{
					if (prevAttributes.get(2).isEmpty())
						actionStr.append("\t- Text Editor changed from \"\" "
							+ "to \"" + attributes.get(2) + "\"\n");
					else
						actionStr.append("\t- Text Editor changed from "
							+ prevAttributes.get(2) + " to "
							+ attributes.get(2) + "\n");
					
					modified = true;
				}
				
				// if no settings attribute was changed, mark this
				// information in the action's string
				if (!modified)
					actionStr.append("\tNo changes were made to the " +
						"previous settings.\n");
				
				historyTextArea.append(actionStr.toString());
			}
		},
		/**
		 * Both lists hold tab names: prevAttributes the tabs shown before and attributes the tabs
		 * shown after. Undo and redo write their messages whether or not the debug flag is set.
		 */
		TABS(GUIDefaults.TABS)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Matching tabs are gathered into arr first. setTab then runs only after iteration
				// over getTabs().keySet() is finished.
				ArrayList<TabsEnum> arr = new ArrayList<TabsEnum>();
				settings.resetAllTabs();
				
				// Only tabs present as keys in settings.getTabs() can be restored. Names that
				// match no key are ignored.
				for (TabsEnum t :
					settings.getTabs().keySet())
					if (prevAttributes.contains(t.getTabName()))
						arr.add(t);
				
				for (TabsEnum t :
					arr)
					settings.setTab(t);
				
				// Listeners are notified once, after all tabs are set, rather than once per tab.
				settings.notifyTabsChanged();
				historyTextArea.append("\nUndo: Tabs changed from "
					+ attributes + " to previous configuration: "
					+ prevAttributes + "\n");
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				ArrayList<TabsEnum> arr = new ArrayList<TabsEnum>();
				// Mirrors undo, rebuilding the tab set from attributes.
				settings.resetAllTabs();
				
				for (TabsEnum t :
					settings.getTabs().keySet())
					if (attributes.contains(t.getTabName()))
						arr.add(t);
				
				for (TabsEnum t :
					arr)
					settings.setTab(t);
				
				settings.notifyTabsChanged();
				historyTextArea.append("\nRedo: Tabs changed back from "
					+ prevAttributes + " to configuration: " + attributes
					+ "\n");
			}
			
			protected String getActionString(ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// The list is rendered with ArrayList.toString, for example "Tabs: [a, b]".
				return "Tabs: " + attributes + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Tabs: " + attributes + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Tabs: " + attributes + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Tabs: " + attributes
					+ "\n");
			}
		},
		/**
		 * Each list holds [workspace] or [workspace, configFile]. A second element means a
		 * configuration file was loaded with the workspace. Messages are written whether or not
		 * debug is on.
		 */
		SET_WORKSPACE(GUIDefaults.SET_WORKSPACE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
				throws FileNotFoundException, InvalidConfigFileException,
				DuplicateTagException, TagNotClosedException, IOException
			{
				// The workspace is set before the file is loaded. If loading throws, the workspace
				// has already changed and neither success message is written.
				settings.setWorkspace(prevAttributes.get(0));
				// Any size other than 1 is treated as having a configuration file at index 1.
				if (prevAttributes.size() != 1)
				{
					// The file is recorded in Settings before it is loaded.
					settings.setConfigurationFile(prevAttributes.get(1));
					settings.loadConfigurationFile(prevAttributes.get(1));
					historyTextArea.setText(historyTextArea.getText()
						+ "\nConfiguration file \"" + prevAttributes.get(1)
						+ "\" loaded successfully.\n");
				}
				// Appending through setText(getText() + ...) keeps the earlier text in the area.
				historyTextArea.setText(historyTextArea.getText()
					+ "\nThe new workspace \"" + prevAttributes.get(0)
					+ "\" has been setup successfully.\n");
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes) throws FileNotFoundException,
				InvalidConfigFileException, DuplicateTagException,
				TagNotClosedException, IOException
			{
				// Same order as undo: set the workspace, then record and load the file if one is
				// listed.
				settings.setWorkspace(attributes.get(0));
				if (attributes.size() != 1)
				{
					settings.setConfigurationFile(attributes.get(1));
					settings.loadConfigurationFile(attributes.get(1));
					historyTextArea.setText(historyTextArea.getText()
						+ "\nConfiguration file \"" + attributes.get(1)
						+ "\" loaded successfully.\n");
				}
				historyTextArea.setText(historyTextArea.getText()
					+ "\nThe new workspace \"" + attributes.get(0)
					+ "\" has been setup successfully.\n");
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// A one-element list reports that no configuration file was loaded. Any longer
				// list shows index 1.
				StringBuilder actionStr = new StringBuilder
					("Set Workspace to " + attributes.get(0) + "\n");
				
				if (attributes.size() == 1) // if no configuration file
					actionStr.append("\tNo configuration file loaded.\n");
				else
					actionStr.append("\tLoaded configuration file: "
						+ attributes.get(1) + "\n");
							
				return actionStr.toString();
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder actionStr = new StringBuilder
					(timestamp + " - Set Workspace to "
					+ attributes.get(0) + "\n");
				
				if (attributes.size() == 1) // if no configuration file
					actionStr.append("\tNo configuration file loaded.\n");
				else
					actionStr.append("\tLoaded configuration file: "
						+ attributes.get(1) + "\n");
							
				return actionStr.toString();
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				// Appends the heading and the configuration line in two separate calls.
				historyTextArea.append("Set Workspace to "
					+ attributes.get(0) + "\n");
				
				if (attributes.size() == 1) // if no configuration file
					historyTextArea.append("\tNo configuration file "
						+ "loaded.\n");
				else
					historyTextArea.append("\tLoaded configuration file: "
						+ attributes.get(1) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Set Workspace to "
					+ attributes.get(0) + "\n");
				
				if (attributes.size() == 1) // if no configuration file
					historyTextArea.append("\tNo configuration file "
						+ "loaded.\n");
				else
					historyTextArea.append("\tLoaded configuration file: "
						+ attributes.get(1) + "\n");
			}
		},
		/**
		 * The first element of each list holds a configuration file path inside the workspace.
		 * Undo and redo record it, load it and then refresh the workspace file list.
		 */
		CONFIG_FILE_WORKSPACE(GUIDefaults
			.CONFIG_FILE_WORKSPACE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes) throws FileNotFoundException,
				InvalidConfigFileException, DuplicateTagException,
				TagNotClosedException, IOException
			{
				// The file is recorded first, then loaded. The workspace refresh comes last, so it
				// sees the loaded file.
				settings.setConfigurationFile(prevAttributes.get(0));
				settings.loadConfigurationFile(prevAttributes.get(0));
				// If loading throws, this refresh and the success message are skipped.
				settings.refreshWorkspaceFiles();
				historyTextArea.setText(historyTextArea.getText()
					+ "\nConfiguration file \"" + prevAttributes.get(0)
					+ "\" loaded successfully.\n");
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
				throws FileNotFoundException, InvalidConfigFileException,
				DuplicateTagException, TagNotClosedException, IOException
			{
				// Mirrors undo using attributes.get(0).
				settings.setConfigurationFile(attributes.get(0));
				settings.loadConfigurationFile(attributes.get(0));
				settings.refreshWorkspaceFiles();
				historyTextArea.setText(historyTextArea.getText()
					+ "\nConfiguration file \"" + attributes.get(0)
					+ "\" loaded successfully.\n");
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Shows both the previous path and the new path.
				return "Configuration file in the workspace changed from \""
					+ prevAttributes.get(0) + "\" to \"" + attributes.get(0)
					+ "\"\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Configuration file in the workspace "
					+ "changed from \"" + prevAttributes.get(0) + "\" to \""
					+ attributes.get(0) + "\"\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Configuration file in the workspace "
					+ "changed from \"" + prevAttributes.get(0) + "\" to \""
					+ attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Configuration file in "
					+ "the workspace changed from"
					+ "\"" + prevAttributes.get(0) + "\" to \""
					+ attributes.get(0) + "\"\n");
			}
		},
		/**
		 * Only logged. undo and redo do nothing, since saving a file is not reversed here.
		 * attributes.get(0) holds the file path.
		 */
		SAVE_CONFIG_FILE(GUIDefaults.SAVE_CONFIG_FILE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// The saved file path is read from the first element.
				return "Saved Configurations to File: " + attributes.get(0)
						+ "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Saved Configurations to File: "
					+ attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Saved Configurations to File: "
					+ attributes.get(0) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Saved Configurations to File: " + attributes.get(0)
					+ "\n");
			}
		},
		/**
		 * Logging only, like SAVE_CONFIG_FILE. The first element holds the output file path.
		 */
		SAVE_DEBUG_INFO(GUIDefaults.SAVE_DEBUG_INFO)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Saved Debug Information to File: "
						+ attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Saved Debug Information to File: "
					+ attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Saved Debug Information to File: "
					+ attributes.get(0) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Saved Debug Information to File: " + attributes.get(0)
					+ "\n");
			}
		},
		/**
		 * Reads neither list, so empty lists are acceptable here.
		 */
		CLEAR_DEBUG_INFO(GUIDefaults.CLEAR_DEBUG_INFO)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Cleared Debug Information\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Cleared Debug Information\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Cleared Debug Information\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Cleared Debug Information\n");
			}
		},
		/**
		 * attributes.get(0) names the undone action's constant. Both lists are then passed from
		 * element 1 on to that constant's formatter.
		 */
		UNDO(GUIDefaults.UNDO)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder("Undo: ");
				
				// getEnumFromString compares against constant names such as "LOAD_SOURCE", not the
				// GUIDefaults strings that HistoryAction uses to look up its constant.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				// When the name matches no constant, the result is just "Undo: " with no trailing
				// newline.
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				return returnStr.toString();
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder
					(timestamp + " - Undo: ");
				
				// The nested constant's untimestamped string is used, so the output carries a
				// single timestamp at the front.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				return returnStr.toString();
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder("Undo: ");
				
				// Same lookup as getActionString, with the text appended to the area instead.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				historyTextArea.append(returnStr.toString());
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder
					(timestamp + " - Undo: ");
				
				// Timestamped prefix plus the untimestamped nested text, appended to the area.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				historyTextArea.append(returnStr.toString());
			}
		},
		/**
		 * Same layout as UNDO: element 0 is a constant name, and formatting is delegated with both
		 * lists from element 1 on.
		 */
		REDO(GUIDefaults.REDO)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder("Redo: ");
				
				// An unmatched name leaves just "Redo: " with no newline.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				return returnStr.toString();
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder
					(timestamp + " - Redo: ");
				
				// The nested untimestamped string keeps the output to a single timestamp.
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				return returnStr.toString();
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder("Redo: ");
				
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				historyTextArea.append(returnStr.toString());
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				StringBuilder returnStr = new StringBuilder
					(timestamp + " - Redo: ");
				
				HistoryActionEnum h =
					HistoryActionEnum.getEnumFromString(attributes.get(0));
				
				if (h != null)
					returnStr.append(h.getActionString(
						fromSecond(attributes), fromSecond(prevAttributes)));
				
				historyTextArea.append(returnStr.toString());
			}
		},
		/**
		 * Logging only. The first element holds whatever was run, printed as given.
		 */
		RUN(GUIDefaults.RUN)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Run: "
					+ attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Run: " + attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Run: " + attributes.get(0) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Run: "
					+ attributes.get(0) + "\n");
			}
		},
		/**
		 * Logging only. The first element holds the debug target, printed as given.
		 */
		DEBUG(GUIDefaults.DEBUG)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Debug: " + attributes.get(0) + "\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Debug: " + attributes.get(0) + "\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Debug: " + attributes.get(0) + "\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Debug: "
					+ attributes.get(0) + "\n");
			}
		},
		/**
		 * Logging only. The first element holds the makefile used for the build.
		 */
		BUILD(GUIDefaults.BUILD)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Build: used Makefile \""
					+ attributes.get(0) + "\"\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Build: used Makefile \""
						+ attributes.get(0) + "\"\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Build: used "
					+ "Makefile \"" + attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Build: used Makefile \""
						+ attributes.get(0) + "\"\n");
			}
		},
		/**
		 * Logging only. The first element holds the makefile used for cleaning.
		 */
		CLEAN(GUIDefaults.CLEAN)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Clean: used Makefile \""
					+ attributes.get(0) + "\"\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Clean: used Makefile \""
						+ attributes.get(0) + "\"\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Clean: used "
					+ "Makefile \"" + attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Clean: used Makefile \""
						+ attributes.get(0) + "\"\n");
			}
		},
		/**
		 * attributes holds [file, flag, editor]. When the flag equals GUIDefaults.trueStr, the
		 * line names the editor at index 2; otherwise index 2 is never read.
		 */
		EDIT_SOURCE(GUIDefaults.EDIT_SOURCE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// Index 1 is read in every case, so the list needs at least two elements even when
				// no external editor is used.
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					return "Edit Source: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n";
				else
					return "Edit Source: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					return timestamp + " - Edit Source: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n";
				else
					return timestamp + " - Edit Source: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					historyTextArea.append("Edit Source: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n");
				else
					historyTextArea.append("Edit Source: \""
						+ attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					historyTextArea.append(timestamp + " - Edit Source: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n");
				else
					historyTextArea.append(timestamp + " - Edit Source: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n");
			}
		},
		/**
		 * Same [file, flag, editor] layout and same branching as EDIT_SOURCE, applied to the
		 * makefile.
		 */
		EDIT_MAKEFILE(GUIDefaults.EDIT_MAKEFILE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// The comparison is exact, so a flag spelled differently from GUIDefaults.trueStr
				// takes the built-in editor branch.
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					return "Edit Makefile: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n";
				else
					return "Edit Makefile: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					return timestamp + " - Edit Makefile: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n";
				else
					return timestamp + " - Edit Makefile: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					historyTextArea.append("Edit Makefile: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n");
				else
					historyTextArea.append("Edit Makefile: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				if (attributes.get(1).equals(GUIDefaults.trueStr))
					historyTextArea.append(timestamp + " - Edit Makefile: \""
						+ attributes.get(0) + "\" with default "
						+ "text editor: " + attributes.get(2) + "\n");
				else
					historyTextArea.append(timestamp + " - Edit Makefile: \""
						+ attributes.get(0) + "\" with Prilario GUI "
						+ "Text Editor\n");
			}
		},
		/**
		 * Logging only. The first element holds the saved source path.
		 */
		SAVE_SOURCE(GUIDefaults.SAVE_SOURCE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Saved Source: \""
					+ attributes.get(0) + "\"\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Saved Source: \""
						+ attributes.get(0) + "\"\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Saved Source: \""
						+ attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Saved Source: \""
						+ attributes.get(0) + "\"\n");
			}
		},
		/**
		 * Logging only. The first element holds the saved makefile path.
		 */
		SAVE_MAKEFILE(GUIDefaults.SAVE_MAKEFILE)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Saved Makefile: \""
					+ attributes.get(0) + "\"\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Saved Makefile: \""
						+ attributes.get(0) + "\"\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Saved Makefile: \""
						+ attributes.get(0) + "\"\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Saved Makefile: \""
						+ attributes.get(0) + "\"\n");
			}
		},
		/**
		 * Logging only. The list is rendered with ArrayList.toString, and unlike most constants no
		 * newline is added, so the next entry continues on the same line.
		 */
		REFRESH_TABS(GUIDefaults.REFRESH_TABS)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Refresh Tabs: " + attributes;
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Refresh Tabs: " + attributes;
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Refresh Tabs: " + attributes);
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp + " - Refresh Tabs: "
					+ attributes);
			}
		},
		/**
		 * Reads neither list, so an entry with empty lists is fine.
		 */
		ABOUT(GUIDefaults.ABOUT)
		{
			protected void undo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to undo
			}

			protected void redo(JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				// nothing to redo
			}
			
			protected String getActionString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return "Opened the \"About\" section\n";
			}
			
			protected String getActionTimestampedString(
				ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				return timestamp + " - Opened the \"About\" section\n";
			}

			@Override
			protected void printActionString(JTextArea historyTextArea,
				ArrayList<String> attributes, ArrayList<String> prevAttributes)
			{
				historyTextArea.append("Opened the \"About\" section\n");
			}
			
			@Override
			protected void printActionTimestampedString(
				JTextArea historyTextArea, ArrayList<String> attributes,
				ArrayList<String> prevAttributes)
			{
				historyTextArea.append(timestamp
					+ " - Opened the \"About\" section\n");
			}
		};
		
		
		/**
		 * A reference to the singleton instance of the settings object.
		 */
		protected Settings settings;

		/**
		 * The GUIDefaults string given to this constant. HistoryAction looks constants up by
		 * comparing against it.
		 */
		protected String action;
		/**
		 * The time of the entry being formatted; HistoryAction sets it before each timestamped
		 * call.
		 */
		protected Timestamp timestamp;
		/**
		 * Shared by all entries of this kind. HistoryAction's constructors and setShowDebugInfo
		 * write it; most undo/redo bodies read it.
		 */
		protected Boolean showDebugInfo;
		
		/**
		 * Runs once per constant when the enum class is first initialised. Settings.getInstance
		 * must therefore work at that moment, and every constant keeps the instance it got then.
		 */
		HistoryActionEnum(String action)
		{
			settings = Settings.getInstance();
			this.action = action;
			showDebugInfo = false;
			
			// Captures the current time at enum initialisation; each entry replaces it with its own
			// before formatting.
			timestamp = new Timestamp(new Date().getTime());
		}
		
		public String getAction()
		{
			// The value HistoryAction's lookup compares against, distinct from name() and
			// toString().
			return action;
		}
		
		public Timestamp getTimestamp()
		{
			return timestamp;
		}

		/**
		 * Method to set whether debug information should be printed or not.
		 * 
		 * @param showDebugInfo
		 */
		public void setShowDebugInfo(Boolean showDebugInfo)
		{
			// A plain assignment on the shared constant. It applies to every entry of this kind
			// until the next write.
			this.showDebugInfo = showDebugInfo;
		}
		
		/**
		 * Method for executing the undo functionality of the history action.
		 * 
		 * @param historyTextArea - a textArea to record what happens in case
		 * 	of a debug scenario
		 * @throws InvalidConfigFileException 
		 * @throws FileNotFoundException 
		 * @throws IOException 
		 * @throws TagNotClosedException 
		 * @throws DuplicateTagException 
		 */
		protected abstract void undo(JTextArea historyTextArea,
			ArrayList<String> attributes, ArrayList<String> prevAttributes)
			throws FileNotFoundException, InvalidConfigFileException,
			DuplicateTagException, TagNotClosedException, IOException;
		
		/**
		 * Method for executing the redo functionality of the history action.
		 * 
		 * @param historyTextArea - a textArea to record what happens in case
		 * 	of a debug scenario
		 * @throws InvalidConfigFileException 
		 * @throws FileNotFoundException 
		 * @throws IOException 
		 * @throws TagNotClosedException 
		 * @throws DuplicateTagException 
		 */
		protected abstract void redo(JTextArea historyTextArea,
			ArrayList<String> attributes, ArrayList<String> prevAttributes)
			throws FileNotFoundException, InvalidConfigFileException,
			DuplicateTagException, TagNotClosedException, IOException;
		
		/**
		 * Method for getting the Action String.
		 * 
		 * @return actionStr - the string corresponding to the action
		 */
		protected abstract String getActionString(
			ArrayList<String> attributes, ArrayList<String> prevAttributes);
		
		/**
		 * Method for getting the Action Timestamped String.
		 * 
		 * @return timestampStr - the timestamp string corresponding to the
		 * 		action
		 */
		protected abstract String getActionTimestampedString(
				ArrayList<String> attributes, ArrayList<String> prevAttributes);
		

		/**
		 * Method for printing the action string into a text area.
		 * 
		 * @param historyTextArea - the text area the action is printed to
		 * @param attributes - the attributes of the action
		 * @param prevAttributes - the previous attributes of the action
		 */
		protected abstract void printActionString(JTextArea historyTextArea,
			ArrayList<String> attributes, ArrayList<String> prevAttributes);
		
		/**
		 * Method for printing the action timestamped string into a text
		 * area.
		 * 
		 * @param historyTextArea - the text area the action is printed to
		 * @param attributes - the attributes of the action
		 * @param prevAttributes - the previous attributes of the action
		 */
		protected abstract void printActionTimestampedString(
			JTextArea historyTextArea, ArrayList<String> attributes,
			ArrayList<String> prevAttributes);
		
		/**
		 * The list without its element 0, as UNDO and REDO hand it to the undone action.
		 */
		private static ArrayList<String> fromSecond(ArrayList<String> list)
		{
			return new ArrayList<String>(list.subList(1, list.size()));
		}

		/**
		 * Method for translating the action string into a
		 * HistoryActionEnum type.
		 * 
		 * @param action the string of the action
		 * @return the HistoryActionEnum corresponding to that string;
		 * 		null if no such type was found
		 */
		public static HistoryActionEnum getEnumFromString(String action)
		{
			// Every constant is matched against its toString, which here is its name, not its
			// GUIDefaults string. A null argument throws NullPointerException at the first equals.
			// A constant added to the enum must also be added to this chain, or lookups for it
			// return null.
			if (action.equals(LOAD_SOURCE.toString()))
				return LOAD_SOURCE;
			else if (action.equals(LOAD_PROGRAM.toString()))
				return LOAD_PROGRAM;
			else if (action.equals(LOAD_CONFIG_FILE.toString()))
				return LOAD_CONFIG_FILE;
			else if (action.equals(RESET_SETTINGS.toString()))
				return RESET_SETTINGS;
			else if (action.equals(RUN_CONFIGURATIONS.toString()))
				return RUN_CONFIGURATIONS;
			else if (action.equals(SELECT_MONITORS.toString()))
				return SELECT_MONITORS;
			else if (action.equals(NODES_COUNT.toString()))
				return NODES_COUNT;
			else if (action.equals(SETTINGS.toString()))
				return SETTINGS;
			else if (action.equals(TABS.toString()))
				return TABS;
			else if (action.equals(SET_WORKSPACE.toString()))
				return SET_WORKSPACE;
			else if (action.equals(CONFIG_FILE_WORKSPACE.toString()))
				return CONFIG_FILE_WORKSPACE;
			else if (action.equals(SAVE_CONFIG_FILE.toString()))
				return SAVE_CONFIG_FILE;
			else if (action.equals(SAVE_DEBUG_INFO.toString()))
				return SAVE_DEBUG_INFO;
			else if (action.equals(CLEAR_DEBUG_INFO.toString()))
				return CLEAR_DEBUG_INFO;
			else if (action.equals(UNDO.toString()))
				return UNDO;
			else if (action.equals(REDO.toString()))
				return REDO;
			else if (action.equals(RUN.toString()))
				return RUN;
			else if (action.equals(DEBUG.toString()))
				return DEBUG;
			else if (action.equals(BUILD.toString()))
				return BUILD;
			else if (action.equals(CLEAN.toString()))
				return CLEAN;
			else if (action.equals(EDIT_SOURCE.toString()))
				return EDIT_SOURCE;
			else if (action.equals(EDIT_MAKEFILE.toString()))
				return EDIT_MAKEFILE;
			else if (action.equals(SAVE_SOURCE.toString()))
				return SAVE_SOURCE;
			else if (action.equals(SAVE_MAKEFILE.toString()))
				return SAVE_MAKEFILE;
			else if (action.equals(REFRESH_TABS.toString()))
				return REFRESH_TABS;
			else if (action.equals(ABOUT.toString()))
				return ABOUT;
			
			// No constant name matched. UNDO and REDO then show only their prefix.
			return null;
		}
	}
}
