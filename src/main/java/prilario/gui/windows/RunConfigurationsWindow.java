/*
 * A single shared Swing window shows one label and text field per run configuration, from PLATFORM
 * to PORT in RunConfigurationsEnum order. showWindow fills the fields from the current values each
 * time. OK applies every field to Settings and records a history entry holding the labels with
 * their new values and, apart, the values from before OK; yes/no settings are typed as true or
 * false. Cancel drops the edits, and closing the frame only hides it.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.settings.RunConfigurationsEnum;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RunConfigurationsWindow implements ActionListener{

	/**
	 * The single shared instance, created on the first getInstance call.
	 */
	private static RunConfigurationsWindow rcw;

	private History history;

	/**
	 * The run configurations shown: source, makefile and text editor stay with the Settings
	 * window.
	 */
	private static final List<RunConfigurationsEnum> RUN_CONFIGS = Arrays.asList(
		RunConfigurationsEnum.values()).subList(RunConfigurationsEnum.PLATFORM.ordinal(),
		RunConfigurationsEnum.PORT.ordinal() + 1);

	/**
	 * Position i in this list is the field of RUN_CONFIGS.get(i).
	 */
	private ArrayList<JTextField> fields = new ArrayList<JTextField>();

	private JFrame frame;

	private JButton okButton;
	private JButton cancelButton;

	// private constructor mandatory for singleton pattern
	private RunConfigurationsWindow(){

		history = History.getInstance();

		createGUI();

	}

	public static RunConfigurationsWindow getInstance(){
		if (rcw == null)
			rcw = new RunConfigurationsWindow();

		return rcw;
	}

	/**
	 * Initializes GUI components.
	 */
	private void createGUI(){

		frame = new JFrame("Run Configurations");
		frame.addWindowListener(new WindowCloseManager());

		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");

		Container contentPane = frame.getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		// one row per run configuration: its label, then its field
		JPanel fieldsPanel = new JPanel(new GridLayout(0, 2, 5, 2));
		for(RunConfigurationsEnum rc : RUN_CONFIGS){
			JTextField field = new JTextField(15);
			fieldsPanel.add(new JLabel(rc.toString()));
			fieldsPanel.add(field);
			fields.add(field);
		}

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);

		contentPane.add(fieldsPanel);
		contentPane.add(buttonsPanel);
		frame.pack();

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if(source == okButton)
			okAction();
		else if(source == cancelButton)
			hideWindow();

	}

	/**
	 * Applies every field and records [label0, value0, label1, value1, ...] with the values from
	 * before OK as [old0, old1, ...].
	 */
	private void okAction() {

		hideWindow();

		HistoryAction ha = new HistoryAction(GUIDefaults.RUN_CONFIGURATIONS, true, 4);

		ArrayList<String> newValues = new ArrayList<String>();
		ArrayList<String> prevValues = new ArrayList<String>();

		for(int i=0; i<RUN_CONFIGS.size(); i++){
			RunConfigurationsEnum rc = RUN_CONFIGS.get(i);

			prevValues.add(rc.getValue());
			newValues.add(rc.toString());
			newValues.add(fields.get(i).getText());

			rc.setValue(fields.get(i).getText());
			rc.applyConfig();
		}

		ha.setAttributes(newValues);
		ha.setPrevAttributes(prevValues);

		history.addHistoryAction(ha);

	}


	///////////////////////////////////////////////////////////////////////////
	/////////////                  INNER CLASSES                    ///////////
	///////////////////////////////////////////////////////////////////////////


	/**
	 * WindowCloseManager Inner Class - Executes when frame is closed.
	 */
	private class WindowCloseManager extends WindowAdapter{
		public void windowClosing(WindowEvent we){
			hideWindow();
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/////////////                UTILITY METHODS                    ///////////
	///////////////////////////////////////////////////////////////////////////


	/**
	 * Shows this window, with the current values in its fields.
	 */
	public void showWindow(){

		for(int i=0; i<RUN_CONFIGS.size(); i++)
			fields.get(i).setText(RUN_CONFIGS.get(i).getValue());

		frame.setVisible(true);
	}

	/**
	 * Hides this window.
	 */
	private void hideWindow(){
		frame.setVisible(false);
	}

}
