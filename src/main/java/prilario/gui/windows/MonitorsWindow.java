/*
 * A single shared Swing window lets the user turn each of 27 monitors on or off, with one checkbox
 * per monitor index laid out in three columns of nine. showWindow first copies the current
 * Settings state into both the checkboxes and a snapshot list, then shows the frame. OK writes
 * every checkbox state back to Settings and records a history entry holding the newly selected and
 * the previously set monitor names. Cancel puts the checkboxes back to the snapshot and leaves
 * Settings untouched, and closing the frame only hides it.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.settings.MonitorsEnum;
import prilario.settings.Settings;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MonitorsWindow extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;

	/**
	 * The single shared instance, created on the first getInstance call.
	 */
	private static MonitorsWindow mw;

	private Settings settings;

	private History history;

	private static final int MONITOR_COUNT = 27;
	/**
	 * Exclusive upper bounds of the three columns, giving indices 0–8, 9–17 and 18–26; the last
	 * bound is MONITOR_COUNT, so every checkbox is placed in a column.
	 */
	private static final int MONITOR_COLUMN1 = 9;
	private static final int MONITOR_COLUMN2 = 18;
	private static final int MONITOR_COLUMN3 = MONITOR_COUNT;

	/**
	 * Position i in this list is monitor index i in Settings and MonitorsEnum.
	 */
	private ArrayList<JCheckBox> monitors = new ArrayList<JCheckBox>(MONITOR_COUNT);


	/**
	 * Snapshot of each checkbox state taken in showWindow, which cancelAction restores from.
	 */
	private ArrayList<Boolean> checkedMon = new ArrayList<Boolean>();

	private JFrame frame;

	private JButton okButton;
	private JButton cancelButton;

	private static final int WIDTH = 330;
	private static final int HEIGHT = 300;


	// private constructor mandatory for singleton pattern
	private MonitorsWindow(){

		settings = Settings.getInstance();
		history = History.getInstance();

		createGUI();

	}

	/**
	 * The first call runs the constructor and so builds the whole GUI; later calls return that
	 * same object.
	 */
	public static MonitorsWindow getInstance(){
		if (mw == null)
			mw = new MonitorsWindow();

		return mw;
	}

	/**
	 * Initializes GUI components.
	 */
	public void createGUI(){

		// creating frame, setting properties
		frame = new JFrame("Monitors");
		frame.addWindowListener(new WindowCloseManager());
		frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		frame.pack();
		frame.setVisible(false);

		// creating buttons: OK and CANCEL
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");

		// getting content pane
		Container contentPane = frame.getContentPane();

		// creating panels and setting layouts
		JPanel monPanel1 = new JPanel();
		JPanel monPanel2 = new JPanel();
		JPanel monPanel3 = new JPanel();

		JPanel buttonsPanel = new JPanel();

		JPanel entirePanel = new JPanel();
		entirePanel.setLayout(new BoxLayout(entirePanel, BoxLayout.X_AXIS));

		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		monPanel1.setLayout(new BoxLayout(monPanel1, BoxLayout.Y_AXIS));
		monPanel2.setLayout(new BoxLayout(monPanel2, BoxLayout.Y_AXIS));
		monPanel3.setLayout(new BoxLayout(monPanel3, BoxLayout.Y_AXIS));


		// creating checkboxes
		for(int i=0; i<MONITOR_COUNT; i++){
			// The label is the monitor name for index i, and okAction later reads this label back
			// as that monitor's new name.
			monitors.add(new JCheckBox(MonitorsEnum.getMonitorFromIndex(i)));
			// Seeds one entry per index so that showWindow can overwrite entries by position with
			// set(i, ...).
			checkedMon.add(false);
		}

		// distributing checkboxes over panels
		for(int i=0; i<MONITOR_COLUMN1; i++)
			monPanel1.add(monitors.get(i));
		for(int i=MONITOR_COLUMN1; i<MONITOR_COLUMN2; i++)
			monPanel2.add(monitors.get(i));
		for(int i=MONITOR_COLUMN2; i<MONITOR_COLUMN3; i++)
			monPanel3.add(monitors.get(i));

		// adding monitor panels to entire panel
		entirePanel.add(monPanel1);
		entirePanel.add(monPanel2);
		entirePanel.add(monPanel3);

		// adding buttons to buttons panel
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);

		// adding entire panel and buttons panel to content pane
		contentPane.add(entirePanel);
		contentPane.add(buttonsPanel);

		// adding action listeners
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if(source == okButton)
			okAction();
		else if(source == cancelButton)
			cancelAction();

	}

	private void okAction() {

		hideWindow();

		HistoryAction ha = new HistoryAction(GUIDefaults.SELECT_MONITORS, true, 5);

		ArrayList<String> newMon = new ArrayList<String>();
		ArrayList<String> prevMon = new ArrayList<String>();

		for(int i=0; i<MONITOR_COUNT; i++){

			// The old state of index i is read before setMonitor or unSetMonitor overwrites it;
			// for example, a monitor that was set but is now unchecked lands in prevMon only, and
			// is then cleared.
			if(settings.isMonitorSet(i))
				prevMon.add(MonitorsEnum.getMonitorFromIndex(i));

			if(monitors.get(i).isSelected()){
				settings.setMonitor(i);
				newMon.add(monitors.get(i).getText());
			} else {
				settings.unSetMonitor(i);
			}

		}

		// The new names come from checkbox labels and the previous names from MonitorsEnum.
		ha.setAttributes(newMon);
		ha.setPrevAttributes(prevMon);

		history.addHistoryAction(ha);


	}

	private void cancelAction() {

		hideWindow();

		for(int i=0; i<MONITOR_COUNT; i++){
			if(checkedMon.get(i))
				monitors.get(i).setSelected(true);
			else
				monitors.get(i).setSelected(false);
		}

	}


	///////////////////////////////////////////////////////////////////////////
	/////////////                  INNER CLASSES                    ///////////
	///////////////////////////////////////////////////////////////////////////


	/**
	 * WindowCloseManager Inner Class - Executes when frame is closed.
	 */
	private class WindowCloseManager extends WindowAdapter{
		/**
		 * Unlike Cancel, closing the frame does not restore the checkboxes, but the next
		 * showWindow reloads them from Settings.
		 */
		public void windowClosing(WindowEvent we){
			hideWindow();
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/////////////                UTILITY METHODS                    ///////////
	///////////////////////////////////////////////////////////////////////////


	/**
	 * Shows this window.
	 */
	public void showWindow(){

		// needs to update 'checkedMon' every time
		for(int i=0; i<MONITOR_COUNT; i++){

			// Settings drives both the visible checkbox and the snapshot, so any edits left over
			// from an earlier opening are discarded.
			if (settings.isMonitorSet(i)){
				monitors.get(i).setSelected(true);
				checkedMon.set(i, true);
			} else {
				monitors.get(i).setSelected(false);
				checkedMon.set(i, false);
			}

		}

		frame.setVisible(true);
	}

	/**
	 * Hides this window.
	 */
	private void hideWindow(){
		frame.setVisible(false);
	}

}
