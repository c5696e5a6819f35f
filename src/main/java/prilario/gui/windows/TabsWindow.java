/*
 * Provides a single dialog of check boxes, one per TabsEnum value, for choosing which tabs are
 * enabled in the shared Settings. showWindow first syncs each box with settings.isTabSet, so the
 * initial tick on DEBUG_INFORMATION is overwritten whenever the dialog is shown. OK writes every
 * box back with setTab or unSetTab, records the previously set tabs and the newly checked tab
 * names in a HistoryAction and calls notifyTabsChanged once; Cancel and the close box only hide
 * the frame. Boxes are matched to tabs through their label text via TabsEnum.tabNameToEnum.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.gui.tabs.TabsEnum;
import prilario.settings.Settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

public class TabsWindow extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	private static TabsWindow tw = null;

	private Settings settings;
	private History history;

	private JFrame frame;
	private JButton okButton;
	private JButton cancelButton;
	private ArrayList<JCheckBox> tabs;

	private static final int WIDTH = 200;
	private static final int HEIGHT = 250;

	private TabsWindow() {
		settings = Settings.getInstance();
		history = History.getInstance();

		createGUI();
	}

	public static TabsWindow getInstance() {
		if (tw == null) {
			tw = new TabsWindow();
		}

		return tw;
	}

	public void createGUI() {
		frame = new JFrame("Tabs");
		frame.addWindowListener(new WindowCloseManager());
		frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		frame.pack();
		frame.setVisible(false);

		tabs = new ArrayList<JCheckBox>();

		// Boxes follow TabsEnum declaration order and carry getTabName as their label; okAction
		// and showWindow map the label back with tabNameToEnum, so each tab name has to lead back
		// to its own constant.
		for (int i = 0; i < TabsEnum.values().length; i++) {
			tabs.add(new JCheckBox(TabsEnum.values()[i].getTabName()));
			if (TabsEnum.values()[i] == TabsEnum.DEBUG_INFORMATION) {
				tabs.get(tabs.size() - 1).setSelected(true);
			}
		}

		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");

		/* LAYOUT ADAPTATION */
		Container contentPane = frame.getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));
		contentPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

		JPanel checkBoxesPanel = new JPanel();
		JPanel okCancelPanel = new JPanel();

		checkBoxesPanel.setLayout(new BoxLayout(checkBoxesPanel, BoxLayout.PAGE_AXIS));
		checkBoxesPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		okCancelPanel.setLayout(new FlowLayout());
		// With right-to-left flow the first component added sits rightmost, so Cancel ends up on
		// the right and OK to its left.
		okCancelPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		for (JCheckBox s : tabs) {
			s.setAlignmentX(Component.LEFT_ALIGNMENT);
			checkBoxesPanel.add(s);
		}

		okCancelPanel.add(cancelButton);
		okCancelPanel.add(okButton);

		contentPane.add(checkBoxesPanel, BorderLayout.WEST);
		contentPane.add(okCancelPanel, BorderLayout.PAGE_END);

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == okButton) {
			okAction();
		} else if (source == cancelButton) {
			cancelAction();
		}
	}

	private void okAction() {
		// The dialog is hidden first, then every box is applied to Settings, whether its state
		// changed or not.
		hideWindow();

		// set the attributes of the history action
		HistoryAction ha = new HistoryAction(GUIDefaults.TABS, true, 8);
		ArrayList<String> attributes = new ArrayList<String>();
		// The previous tabs are read from getSetTabs before any setTab or unSetTab call below.
		ArrayList<String> previousAttributes = settings.getSetTabs();

		for (JCheckBox t : tabs) {
			// if this tab is checked, then set it in the settings
			if (t.isSelected()) {
				settings.setTab(TabsEnum.tabNameToEnum(t.getText()));
				// Only checked tabs are named in the new attributes, so an empty list means every
				// tab was turned off.
				attributes.add(t.getText());
			} else {
				settings.unSetTab(TabsEnum.tabNameToEnum(t.getText()));
			}
		}

		ha.setAttributes(attributes);
		ha.setPrevAttributes(previousAttributes);
		// A single notification follows once all boxes have been applied, rather than one per tab.
		settings.notifyTabsChanged();
		history.addHistoryAction(ha);
	}

	private void cancelAction() {
		hideWindow();
	}

	private class WindowCloseManager extends WindowAdapter {
		/**
		 * Closing by the title bar counts as Cancel; any unsaved box states are overwritten by
		 * showWindow the next time the dialog opens.
		 */
		public void windowClosing(WindowEvent event) {
			cancelAction();
		}
	}

	public void showWindow() {
		for (JCheckBox s : tabs) {
			if (settings.isTabSet(TabsEnum.tabNameToEnum(s.getText()))) {
				s.setSelected(true);
			} else {
				s.setSelected(false);
			}
		}

		frame.setVisible(true);
	}

	private void hideWindow() {
		frame.setVisible(false);
	}
}
