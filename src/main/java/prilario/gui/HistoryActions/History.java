/*
 * Keeps one lazily created list of HistoryAction objects as the command history and writes every
 * addition, undo and redo into the HistoryTab texts. An action is undoable while its flag is set;
 * once that flag is cleared, it is redoable if its ID is below MAX_HISTORY_ACTIONS. undo takes the
 * newest undoable action, clears its flag and calls its undo; redo takes the oldest redoable one,
 * sets its flag, appends it again and calls its redo. HistoryTab.createInstance must run before
 * the first getInstance here.
 */
package prilario.gui.HistoryActions;

import prilario.gui.tabs.HistoryTab;
import prilario.xml_parser.exceptions.DuplicateTagException;
import prilario.xml_parser.exceptions.InvalidConfigFileException;
import prilario.xml_parser.exceptions.TagNotClosedException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import javax.swing.JTextArea;

/*
 * View and manipulate Prilario's command history.
 */
public class History {

	// Upper bound on the history size and on the IDs of redo-able actions.
	private final int MAX_HISTORY_ACTIONS = 50;
	
	// Each history action has an ID and is undo-able or not.
	// An action that is not undo-able and has an ID < MAX_HISTORY_ACTIONS can be redone.
	private LinkedList<HistoryAction> history = null;

	// Allow only one instance of History.
	private static History hist;
	
	// The HistoryTab that mirrors this history.
	private HistoryTab ht;

	/**
	 * HistoryTab.getInstance throws NullPointerException if the tab was never created, so
	 * construction fails in that case.
	 */
	private History() {
		history = new LinkedList<HistoryAction>();
		ht = HistoryTab.getInstance();
	}

	public static History getInstance() {

		if (hist == null) {
			hist = new History();
		}

		return hist;
	}

	/**
	 * Returns the live list, not a copy; changes made through it skip the tab updates, and after
	 * clearHistory it is no longer the current history.
	 */
	public LinkedList<HistoryAction> getHistory() {
		return history;
	}

	// Get a string representing this history. It is ready to output.
	public String getHistoryString() {

		StringBuilder b = new StringBuilder();
		
		// Concatenate all the actions in history, in order.
		for (int i = 0; i < history.size(); i++) {
			b.append(history.get(i).getActionString());
		}

		return b.toString();
	}
	
	public String getHistoryStringWithTimestamps() {

		StringBuilder b = new StringBuilder();
				
		// Concatenate all the actions in history, in order.
		for (int i = 0; i < history.size(); i++) {
			b.append(history.get(i).getActionTimestampedString());
		}

		return b.toString();
	}

	// Get the HistoryAction on top of the history stack.
	public HistoryAction getLastHistoryAction() {
		// Returns null when the history is empty.
		return history.peekLast();
	}

	
	// Get the HistoryAction on top of the undo-able actions stack.
	public HistoryAction getLastUndoableAction() {
		
		// Iterate backward (from last element) to get the last element that is undo-able.
		ListIterator<HistoryAction> li = history.listIterator(history.size());
		while (li.hasPrevious()) {
			HistoryAction ha = li.previous();
			if (ha.isUndoable() == true)
				return ha;	
		}
		
		return null;
	}
	
	// Get the HistoryAction on top of the redo-able actions stack.
	public HistoryAction getLastRedoableAction() {
		
		// Iterate forward (from first element) to get the first redo-able element, the one redo
		// picks.
		ListIterator<HistoryAction> li = history.listIterator();
		while (li.hasNext()) {
			HistoryAction ha = li.next();
			// Actions with ID 50 or more are never redoable.
			if (ha.isUndoable() == false &&
					ha.getID() < MAX_HISTORY_ACTIONS)
				return ha;	
		}
		
		return null;
	}
	
	/* Undo the most recent undo-able action and record it in the history tab.
	 * Returns the undone action, or null if there is none.
	 */
	public HistoryAction undo(JTextArea output) throws NoSuchElementException, FileNotFoundException, InvalidConfigFileException, DuplicateTagException, TagNotClosedException, IOException
	{		
		// Stays null when no action is undoable, so nothing changes and null is returned.
		HistoryAction retval = null;
		
		// Iterate backward (from last element) to get the last undo-able action.
		// If none then we have already undone every undo-able action.
		ListIterator<HistoryAction> li = history.listIterator(history.size());
		while (li.hasPrevious()) {
			
			// Check if undo-able.
			HistoryAction ha = li.previous();
	
			if (ha.isUndoable() == true) {
				// undo() the action
				retval = ha;
				// The flag is cleared only after undo returns, so if undo throws, the action
				// stays undoable and no tab entry is written.
				ha.undo(output);
				
				// mark this action as not undo-able
				ha.setUndoable(false);
				
				//update history tab
				ht.addToHistory("\tThe Action: " + ha.getActionString());
				ht.addToHistoryTimestamped("\tThe Action: " + ha.getActionTimestampedString());
				break;
			}
		}
		

		//return the element we 'undo()'
		return retval;
	}

	public HistoryAction redo(JTextArea output) 
	throws NoSuchElementException, FileNotFoundException, InvalidConfigFileException, DuplicateTagException, TagNotClosedException, IOException
	{		
		// After the loop this holds the last action examined even when none matched, which is why
		// nothingToRedo decides the outcome.
		HistoryAction redoT = null;
		
		// Iterate forward (from first element) to get the first redo-able element.
		boolean nothingToRedo = true;
		// The chosen action is later appended without being removed from its current position, so
		// it then appears twice. At MAX_HISTORY_ACTIONS entries the oldest is dropped first.
		ListIterator<HistoryAction> li = history.listIterator();
		while (li.hasNext()) {
			redoT = li.next();
			
			// Stop at the first redo-able action.
			if (redoT.isUndoable() == false &&
					redoT.getID() < MAX_HISTORY_ACTIONS) {
				nothingToRedo = false; // Since it is redoable.
				break;
			}
		}
		
		if (nothingToRedo == true) {//nothing to redo
			output.setText("\nRedo: No more redoable actions.\n");
			return null;
		}
		
		// redo it first, so if redo throws, the action stays redoable and the history unchanged
		redoT.redo(output);
		
		// Set this HistoryAction to undo-able so that it can be undone again.
		redoT.setUndoable(true);
		
		
		// The redone action becomes the last action of the history.
		// Check if MAX_HISTORY_ACTIONS is reached before adding it.
		if (history.size() >= MAX_HISTORY_ACTIONS) {
			//remove the 1st element in the history.
			history.removeFirst();			
			//add to Last.
			history.addLast(redoT);
		}
		else {
			//add to Last.
			history.addLast(redoT);
		}
		
		//update history tab
		ht.addToHistory("\t" + redoT.getActionString());
		ht.addToHistoryTimestamped("\t" + redoT.getActionTimestampedString());
		
		//return the element we 'redo()'
		return redoT;
	}

	// Print the entire non-timestamped history to output.
	public void printHistoryString(JTextArea output) {
		
		// Print all the actions in history, in order.
		for (int i = 0; i < history.size(); i++) {
			history.get(i).printActionString(output);
		}
	}
	
	// Print the entire timestamped history to output.
	public void printHistoryStringWithTimestamps(JTextArea output) {

		// Print all the actions in history, in order.
		for (int i = 0; i < history.size(); i++) {
			history.get(i).printActionTimestampedString(output);
		}
	}

	// Add an action to the current history.
	public void addHistoryAction(HistoryAction ha) {
		
		// A null action is ignored, leaving both the list and the tab unchanged.
		if (ha == null)
			return;
		
		// Check if max history size reached and remove first if so.
		if (history.size() >= MAX_HISTORY_ACTIONS) {
			//remove the 1st element in the history.
			history.removeFirst();			
			//add to Last.
			history.addLast(ha);
			// A full list loses its oldest action first, so the size stays at MAX_HISTORY_ACTIONS;
			// both branches then append and log alike.
			ht.addToHistory(ha.getActionString());
			ht.addToHistoryTimestamped(ha.getActionTimestampedString());
		}
		else {
			//add to Last.
			history.addLast(ha);
			ht.addToHistory(ha.getActionString());
			ht.addToHistoryTimestamped(ha.getActionTimestampedString());
		}	
	}
	
	//clears the history
	public void clearHistory() {
		// A new list replaces the old one, so lists handed out earlier by getHistory keep their
		// actions; the tab goes back to its header text.
		history = new LinkedList<HistoryAction>();
		ht.clearHistory();
	}
}// end class
