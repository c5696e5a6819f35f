/*
 * A single shared window resets either all settings or a chosen subset: source, makefile, text
 * editor, run configurations and monitors. Two grouped radio buttons choose the mode, and the five
 * checkboxes are enabled only while the second mode is selected. OK collects the names and current
 * values of what will be cleared into two lists, calls the matching Settings reset methods, and
 * logs a HistoryAction. It then returns the form to its default state and hides the window. Cancel
 * hides the window and also returns the form to its default state; closing the frame only hides
 * it.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.settings.MonitorsEnum;
import prilario.settings.RunConfigurationsEnum;
import prilario.settings.Settings;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * ResetSettingsWindow class represents window for resetting
 * all settings or only the chosen ones.
 *
 */
public class ResetSettingsWindow extends JFrame implements ActionListener{
	
	private static final long serialVersionUID = 1L;

	private static ResetSettingsWindow rs = null;
		
	/**
	 * okAction reads and resets values through this shared Settings object.
	 */
	private Settings settings = Settings.getInstance();
	
	private History history = History.getInstance();
	
	// radiobuttons
	private static final String RESET_ALL_STR = "Reset all settings.";
	/**
	 * These strings are also set as action commands, but actionPerformed tells the controls apart
	 * by event source, not by command.
	 */
	private static final String RESET_CHECKED_STR = "Choose settings to be resetted:";
	private JFrame frame;

	// buttons
	private JButton okButton;
	private JButton cancelButton;
	
	// radiobuttons
	private JRadioButton resetAll;
	private JRadioButton resetChecked;
	
	// checkboxes
	private JCheckBox sourceCB;
	private JCheckBox makefileCB;
	private JCheckBox textEditorCB;
	private JCheckBox runConfCB;
	private JCheckBox monitorsCB;
	
	private static final int WIDTH = 300;
	private static final int HEIGHT = 250;
	
	
	// constructor private mandatory for singleton pattern
	private ResetSettingsWindow(){
		
		createGUI();
		
	} 
	
	/**
	 * Returns instance of this class. (Part of singleton pattern.)
	 * 
	 * @return instance
	 */
	public synchronized static ResetSettingsWindow getInstance(){
		
		if(rs == null)
			rs = new ResetSettingsWindow();

		return rs;
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////              GUI INITIALIZATION                   ///////////
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Creates GUI for this window.
	 */
	private void createGUI() {

		// frame
		frame = new JFrame("Reset Settings");
		
		frame.addWindowListener(new WindowCloseManager());
		
		frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		
		frame.pack();
		
		frame.setVisible(false);
		
		// container
		Container contentPane = frame.getContentPane();
		
		// creating panels
		JPanel mainPanel = new JPanel();  // mainPanel = panel1 + panel2 + panel3
		JPanel panel1 = new JPanel(); // panel with radiobuttons and labels
		
		// creating & adding radiobuttons to panel1
		resetAll = new JRadioButton(RESET_ALL_STR);
		resetAll.setActionCommand(RESET_ALL_STR); 
		// All-settings mode is the starting state, which is why the checkboxes below start
		// disabled.
		resetAll.setSelected(true);
		
		resetChecked = new JRadioButton(RESET_CHECKED_STR);
		resetChecked.setActionCommand(RESET_CHECKED_STR);

		// The group keeps exactly one of the two radio buttons selected.
		ButtonGroup resetButtons = new ButtonGroup();
		resetButtons.add(resetAll);
		resetButtons.add(resetChecked);

		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		panel1.add(resetAll);
		panel1.add(resetChecked);
		
		// Radio clicks go through actionPerformed, which turns the checkboxes on or off.
		resetAll.addActionListener(this);
		resetChecked.addActionListener(this);
		
		// creating checkboxes panel
		JPanel panel2 = new JPanel(); 

		// creating & adding checkboxes to panel2
		sourceCB = new JCheckBox("Source");
		makefileCB = new JCheckBox("Makefile");
		textEditorCB = new JCheckBox("Default Text Editor");
		runConfCB = new JCheckBox("Run Configurations");
		monitorsCB = new JCheckBox("Monitors added");
		
		
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		
		panel2.add(sourceCB);
		panel2.add(makefileCB);
		panel2.add(textEditorCB);
		panel2.add(runConfCB);
		panel2.add(monitorsCB);
		
		sourceCB.setEnabled(false);
		makefileCB.setEnabled(false);
		textEditorCB.setEnabled(false);
		runConfCB.setEnabled(false);
		monitorsCB.setEnabled(false);
		
		// creating & adding buttons to panel3 (OK and CANCEL buttons)
		JPanel panel3 = new JPanel();
		
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.LINE_AXIS));
		panel3.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		
		panel3.add(Box.createHorizontalGlue());
		panel3.add(okButton);
        panel3.add(Box.createRigidArea(new Dimension(10,0)));
		panel3.add(cancelButton);
		
		
		// creating layout for entire panel
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		// adding panels to container
		mainPanel.add(panel1, BorderLayout.WEST);
		mainPanel.add(panel2, BorderLayout.CENTER);
		mainPanel.add(panel3, BorderLayout.PAGE_END);
		
		// adding mainPanel to container
		contentPane.add(mainPanel);
		
		// adding action listeners
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////               ACTION LISTENERS                    ///////////
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Determines which button has clicked.
	 */
	public void actionPerformed(ActionEvent ae) {

		Object source = ae.getSource();
		
		if(source == okButton)
			okAction();
		else if(source == cancelButton)
			cancelAction();
		else if(source == resetAll){
			// Disabling keeps any ticks already made; okAction simply never reads the checkboxes
			// in all-settings mode.
			sourceCB.setEnabled(false);
			makefileCB.setEnabled(false);
			textEditorCB.setEnabled(false);
			runConfCB.setEnabled(false);
			monitorsCB.setEnabled(false);
		} else if(source == resetChecked){
			sourceCB.setEnabled(true);
			makefileCB.setEnabled(true);
			textEditorCB.setEnabled(true);
			runConfCB.setEnabled(true);
			monitorsCB.setEnabled(true);
		}
		
	}

	
	/**
	 * Restores the starting state: all-settings mode, every checkbox cleared and disabled. Used
	 * after OK and Cancel so that the next opening starts fresh.
	 */
	private void resetFields(){
		
		resetAll.setSelected(true);
		
		sourceCB.setSelected(false);
		makefileCB.setSelected(false);
		textEditorCB.setSelected(false);
		runConfCB.setSelected(false);
		monitorsCB.setSelected(false);
		
		sourceCB.setEnabled(false);
		makefileCB.setEnabled(false);
		textEditorCB.setEnabled(false);
		runConfCB.setEnabled(false);
		monitorsCB.setEnabled(false);
		
	}
	
	/**
	 * Executes when OK button is pressed. 
	 * Resets checked fields and/or all field, depending on configuration.
	 */
	private void okAction() {
		
		HistoryAction ha = new HistoryAction(GUIDefaults.RESET_SETTINGS, true, 3);

		// newValuesStr holds, per group, a marker, a count, then names; oldValuesStr holds only
		// the values. Example: two run configurations with values and one selected monitor give
		// [RUN_CONFIGURATIONS, "2", rc1, rc2, MONITORS, "1", m1] and [v1, v2, "true"].
		ArrayList<String> newValuesStr = new ArrayList<String>();
		ArrayList<String> oldValuesStr = new ArrayList<String>();
		
		if( resetAll.isSelected() ){
			
			int size = 0;
			
			newValuesStr.add(GUIDefaults.RUN_CONFIGURATIONS);
			// The total enum size is a placeholder; positionInList remembers its slot so that the
			// real count of recorded entries can overwrite it after the loop.
			newValuesStr.add(RunConfigurationsEnum.values().length+"");
			int positionInList = newValuesStr.size()-1;
			
			for(RunConfigurationsEnum rc : RunConfigurationsEnum.values()){
				// Entries whose trimmed value is empty or "false" count as unset and are not
				// recorded. SOURCE, MAKEFILE and TEXT_EDITOR are RunConfigurationsEnum constants,
				// so this loop visits them too.
				if ( ! (rc.getValue().trim().equals("")) && ! (rc.getValue().trim().equals("false"))){
					newValuesStr.add(rc.toString());
					oldValuesStr.add(rc.getValue());
					size++;
				}	
			}
			newValuesStr.set( positionInList, size+"");
			
			size = 0;
			newValuesStr.add(GUIDefaults.MONITORS);
			newValuesStr.add( MonitorsEnum.values().length+"");
			positionInList = newValuesStr.size()-1;
			
			for(MonitorsEnum me : MonitorsEnum.values()){
				// Only selected monitors are recorded, so each old value added here is "true".
				if ( me.isSelected()){
					newValuesStr.add(me.toString());
					oldValuesStr.add(me.isSelected()+"");
					size++;
				}	
			}
			newValuesStr.set( positionInList, size+"");
			
			// The reset comes after both loops, so the lists hold values read before it.
			settings.resetAllFields();
			
		} else {
			
			// Each chosen field is logged and reset only if its trimmed value is non-empty; an
			// empty source is neither logged nor reset. In this mode the fields are logged as bare
			// name and value pairs, with no marker or count.
			if ( sourceCB.isSelected() && (!settings.getSource().trim().equals("")) ){
				newValuesStr.add(RunConfigurationsEnum.SOURCE.toString());
				oldValuesStr.add(settings.getSource());
				settings.resetSource();
			}

			if ( makefileCB.isSelected() && (!settings.getMakefile().trim().equals("")) ){
				newValuesStr.add(RunConfigurationsEnum.MAKEFILE.toString());
				oldValuesStr.add(settings.getMakefile());
				settings.resetMakefile();
			}

			if ( textEditorCB.isSelected() && (!settings.getTextEditor().trim().equals("")) ){
				newValuesStr.add(RunConfigurationsEnum.TEXT_EDITOR.toString());
				oldValuesStr.add(settings.getTextEditor());
				settings.resetTextEditor();
			}

			// Same marker, count and names layout as in all-settings mode, read before
			// resetRunConfigurations is called.
			if (runConfCB.isSelected()){

				int size = 0;

				newValuesStr.add(GUIDefaults.RUN_CONFIGURATIONS);
				newValuesStr.add( RunConfigurationsEnum.values().length+"");
				int positionInList = newValuesStr.size()-1;

				for(RunConfigurationsEnum rc : RunConfigurationsEnum.values()){
					if ( ! (rc.getValue().trim().equals("")) && ! (rc.getValue().trim().equals("false"))){
						newValuesStr.add(rc.toString());
						oldValuesStr.add(rc.getValue());
						size++;
					}	
				}
				newValuesStr.set( positionInList, size+"");

				settings.resetRunConfigurations();
			}

			// Same layout for monitors, read before resetMonitors is called.
			if (monitorsCB.isSelected()){
				int size = 0;
				
				newValuesStr.add(GUIDefaults.MONITORS);
				newValuesStr.add( MonitorsEnum.values().length+"");
				int positionInList = newValuesStr.size()-1;
				
				for(MonitorsEnum me : MonitorsEnum.values()){
					if ( me.isSelected() ){
						newValuesStr.add(me.toString());
						oldValuesStr.add(me.isSelected()+"");
						size++;
					}	
				}
				newValuesStr.set( positionInList, size+"");
				
				settings.resetMonitors();
				
			}
		}
			
		// The form is reset and a history entry is added even when nothing was chosen; for
		// example, custom mode with no boxes ticked logs two empty lists.
		resetFields();
			
		ha.setAttributes(newValuesStr);
		ha.setPrevAttributes(oldValuesStr);
		history.addHistoryAction(ha);
			
		hideWindow();
	}

	/**
	 * Executes when CANCEL button is pressed. Hides this window.
	 */
	private void cancelAction() {
		
		// Settings are not touched; only the form goes back to its starting state.
		hideWindow();
		resetFields();
		
	}

	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////                  INNER CLASSES                    ///////////
	///////////////////////////////////////////////////////////////////////////

	/**
	 * WindowCloseManager Inner Class - Executes when frame is closed.
	 */
	private class WindowCloseManager extends WindowAdapter{
		/**
		 * Unlike Cancel, closing the frame does not call resetFields, so the mode and ticks are
		 * still there on the next showWindow.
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
		
		// The form is not reset here; resetFields in OK and Cancel handles that.
		frame.setVisible(true);
	}

	/**
	 * Hides this window.
	 */
	private void hideWindow(){
		frame.setVisible(false);
	}
	
}
