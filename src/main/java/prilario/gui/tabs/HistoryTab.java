/*
 * Keeps two growing history texts, plain and timestamped, and copies whichever is selected into
 * the output text area after each change. createInstance must be called before getInstance, which
 * otherwise throws NullPointerException.
 */
package prilario.gui.tabs;

import javax.swing.JTextArea;

/**
 *	This Tab displays the current input history in chronological order.
 */
public class HistoryTab 
{
	private static HistoryTab ht = null;
	
	//reference to the output tab
	JTextArea output;
	
	//plain and timestamped history texts
	JTextArea history;
	JTextArea historyTimestamped;
	Boolean timestamped;
	
	private HistoryTab(JTextArea output)
	{
		history =  new JTextArea();
		history.setText("Recent History:\n\n");
		historyTimestamped =  new JTextArea();
		historyTimestamped.setText("Recent History:\n\n");
		timestamped = false;
		this.output = output;
	}
	
	public static void createInstance(JTextArea output)
	{
		// Later calls are ignored, so the output area given first stays in use.
		if (ht != null)
			return;
		
		ht = new HistoryTab(output);
	}
	
	public static HistoryTab getInstance()
	{
		if (ht == null)
			throw new NullPointerException();
			
		return ht;
	}
	
	public void addToHistory(String input)
	{
		// Each entry is preceded by a newline; refreshHistory then shows whichever form is
		// selected, so adding to the hidden form still rewrites output.
		history.setText(history.getText() + "\n" + input);
		refreshHistory();
	}
	
	public void addToHistoryTimestamped(String input)
	{
		historyTimestamped.setText(historyTimestamped.getText() + "\n" + input);
		refreshHistory();
	}
	
	public void refreshHistory()
	{
		if(timestamped == true)
			output.setText(historyTimestamped.getText());
		else
			output.setText(history.getText());
	}
	
	public void setTimestamped(Boolean val)
	{
		timestamped = val;
		if(timestamped == true)
			output.setText(historyTimestamped.getText());
		else
			output.setText(history.getText());
	}
	
	public void clearHistory()
	{
		output.setText("Recent History:\n\n");
		history.setText("Recent History:\n\n");
		// All three areas go back to the same header text the constructor sets, whichever form is
		// selected.
		historyTimestamped.setText("Recent History:\n\n");
	}
}
