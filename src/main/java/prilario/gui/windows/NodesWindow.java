/*
 * A single shared window takes the number of nodes as text and stores it in Settings. The text
 * area is filled from Settings when the window is built. OK trims and parses the text: a
 * well-formed value of 16 or less is logged to History with the old value, written to Settings,
 * and the window hides. A malformed or too-large value shows an alert and puts back the stored
 * count. Cancel also puts back the stored count before hiding, because showWindow does not reload
 * it. The nested AlertException is a shared error window whose message is replaced on each
 * showAlert(String) call.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.settings.Settings;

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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * 
 * NodesWindow class represents window for setting the number of nodes.
 * It consists of a simple form for entering the node count.
 *
 */
public class NodesWindow extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;

	private static NodesWindow nw = null;

	private static Settings settings;
	private static History history;

	private JFrame frame;

	private JLabel nodesLabel;
	private JTextArea nodesTA;

	private JButton okButton;
	private JButton cancelButton;

	// frame for displaying alerts
	private AlertException alertException;

	private final int WIDTH = 195;
	private final int HEIGHT = 100;

	
	// private constructor mandatory for singleton pattern
	private NodesWindow(){

		// initializing members
		settings = Settings.getInstance();
		history = History.getInstance();
		
		// creating alertException for displaying alerts
		alertException = AlertException.createAlert();

		// creating GUI components
		createGUI();

	}

	/**
	 * Returns instance of this class (part of singleton pattern)
	 * 
	 * @return instance
	 */
	public static NodesWindow getInstance(){
		// The first call runs the constructor, which builds the GUI and fills the text area from
		// Settings.
		if(nw == null)
			nw = new NodesWindow();
		
		return nw;
	}

	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////              GUI INITIALIZATION                   ///////////
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Initializes GUI components.
	 */
	private void createGUI(){

		// creating frame, setting properties
		frame = new JFrame("Add / Remove Nodes");
		frame.addWindowListener(new WindowCloseManager());
		frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		frame.pack();

		// not visible at first
		frame.setVisible(false);

		// getting content pane
		Container contentPane = frame.getContentPane();

		// creating layout
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		// initalizing labels and textareas
		nodesLabel = new JLabel("Number of nodes: ");
		nodesTA = new JTextArea();

		nodesTA.setText(settings.getNodeCount());

		// creating panels
		JPanel nAndLPanel = new JPanel();
		JPanel nodesTAPanel = new JPanel();

		// creating layout
		nAndLPanel.setLayout(new BoxLayout(nAndLPanel, BoxLayout.LINE_AXIS));

		// adding node label and node textarea to panel
		nAndLPanel.add(nodesLabel);
		nodesTAPanel.add(nodesTA);
		nAndLPanel.add(nodesTAPanel);

		// The same fixed 70×30 size is set on the text area and on its wrapper panel so that the
		// line-axis BoxLayout does not stretch the field across the row.
		nodesTA.setMaximumSize(new Dimension(70,30));
		nodesTA.setPreferredSize(new Dimension(70,30));
		nodesTAPanel.setMaximumSize(new Dimension(70,30));
		nodesTAPanel.setPreferredSize(new Dimension(70,30));


		// creating panel for buttons
		JPanel buttonsPanel = new JPanel();

		// creating buttons: OK and CANCEL
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");

		// creating layout and adding components
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));
		// Empty border of 10 pixels on the left, bottom and right.
		buttonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		// The glue pushes both buttons to the right edge, and the rigid area keeps a 10-pixel gap
		// between them.
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(okButton);
		buttonsPanel.add(Box.createRigidArea(new Dimension(10,0)));
		buttonsPanel.add(cancelButton);


		// adding nodes panel and buttons panel to the content pane
		contentPane.add(nAndLPanel);
		contentPane.add(buttonsPanel);

		// adding action listeners
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

	}

	

	///////////////////////////////////////////////////////////////////////////
	/////////////                  INNER CLASSES                    ///////////
	///////////////////////////////////////////////////////////////////////////

	
	/**
	 * WindowCloseManager Inner Class - Executes when frame is closed.
	 */
	private class WindowCloseManager extends WindowAdapter{
		/**
		 * Closing the frame hides it without restoring the text, so an unsaved edit is still shown
		 * on the next showWindow.
		 */
		public void windowClosing(WindowEvent we){
			hideWindow();
		}
	}

	

	///////////////////////////////////////////////////////////////////////////
	/////////////               ACTION LISTENERS                    ///////////
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Checks if 'nodeCount' argument is parsable.
	 * 
	 * @param nodeCount
	 * @return true if parsable, otherwise shows an alert and returns false
	 */
	private boolean checkNumerical(String nodeCount){
		// Trimming first means " 7 " is accepted; empty text, decimals such as "2.5", and numbers
		// outside the int range make parseInt throw NumberFormatException.
		try{
			Integer.parseInt(nodeCount.trim());
		}catch(NumberFormatException nfe){
			alertException.showAlert("Please enter a correctly-formed number!");
			return false;
		}
		return true;
	}

	/**
	 * Executed when action has performed on OK button. 
	 * Updates nodes-count in settings and adds value to the history manager.
	 */
	private void okAction(){

		if(checkNumerical(nodesTA.getText())){

			// The text is parsed again here, after checkNumerical has accepted it. For example, "
			// 12 " becomes 12 and is accepted, while "17" fails the test below.
			int nodeCount = Integer.parseInt(nodesTA.getText().trim());
			
			// A count from 1 to MAX_NODE_COUNT is accepted.
			if(nodeCount >= 1 && nodeCount <= Settings.MAX_NODE_COUNT){
			
				HistoryAction ha = new HistoryAction(GUIDefaults.NODES_COUNT, true, 6);
				ArrayList<String> newValues = new ArrayList<String>();
				ArrayList<String> prevValues = new ArrayList<String>();
	
				// inserting data to history manager
				newValues.add(nodesTA.getText().trim());
				// The stored count is read before setNodeCount overwrites it, so the history entry
				// holds the true previous value.
				prevValues.add(settings.getNodeCount());
	
				ha.setAttributes(newValues);
				ha.setPrevAttributes(prevValues);
	
				// The trimmed text is stored, not the parsed Integer, so "012" is saved as "012".
				settings.setNodeCount(nodesTA.getText().trim());
				history.addHistoryAction(ha);
	
				// The window hides only after an accepted value; after a rejection it stays open
				// with the stored count restored.
				hideWindow();
				
			} else {
				alertException.showAlert(nodeCount < 1 ? "At least one node is needed!"
					: "Maximum node count exceeded!");
				nodesTA.setText(settings.getNodeCount());
			}

		} else {
			nodesTA.setText(settings.getNodeCount());
		}

	}

	/**
	 * Executed when action has performed on CANCEL button.
	 * Hides the window.
	 */
	private void cancelAction(){
		// The pending edit must be dropped here, because showWindow does not refresh the text from
		// Settings.
		nodesTA.setText(settings.getNodeCount());
		hideWindow();
	}

	
	/**
	 * Determines which button has clicked.
	 */
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();
		
		if(source == okButton)
			okAction();
		else if(source == cancelButton)
			cancelAction();
	}

	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////                UTILITY METHODS                    ///////////
	///////////////////////////////////////////////////////////////////////////

	
	/**
	 * Shows this window.
	 */
	public void showWindow(){
		frame.setVisible(true);
	}

	/**
	 * Hides this window.
	 */
	public void hideWindow(){
		frame.setVisible(false);
	}

	
	
	///////////////////////////////////////////////////////////////////////////
	/////////////               ALERT EXCEPTION                     ///////////
	///////////////////////////////////////////////////////////////////////////
	
	static class AlertException extends JFrame implements ActionListener{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Single instance shared by every createAlert caller.
		 */
		private static AlertException ae;
		
		/**
		 * Message shown by the next showAlert call.
		 */
		private String error;
		
		private JFrame frame;
		
		private JLabel errLabel;
		
		private JButton okButton;
		
		private static final int WIDTH = 230;
		private static final int HEIGHT = 85;
		
		
		private AlertException(){

			// Default text used until showAlert(String) replaces it.
			error = "Unknown error has occured!";
			
			init();
		}
		
		private AlertException(String error){

			this.error = error;
			
			init();
		}
		
		
		private void init(){

			// creating frame, setting properties
			frame = new JFrame("Error");
			frame.addWindowListener(new WindowCloseManager());
			frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
			frame.pack();
			frame.setVisible(false);

			// getting content pane
			Container contentPane = frame.getContentPane();
			
			// creating layout
			contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

			// The label starts with the current message, and showAlert updates it each time the
			// window is shown.
			errLabel = new JLabel(error);
			okButton = new JButton("OK");

			// adding components
			contentPane.add(errLabel);
			contentPane.add(okButton);
			
			okButton.addActionListener(this);
		}
		
		
		public static AlertException createAlert(){
			
			if(ae == null)
				ae = new AlertException();
			
			return ae;
			
		}
		
		
		public void actionPerformed(ActionEvent event) {

			if(event.getSource() == okButton)
				hideAlert();
		}
		
		
		
		///////////////////////////////////////////////////////////////////////////
		/////////////                  INNER CLASSES                    ///////////
		///////////////////////////////////////////////////////////////////////////

		
		/**
		 * WindowCloseManager Inner Class - Executes when frame is closed.
		 */
		private class WindowCloseManager extends WindowAdapter{
			public void windowClosing(WindowEvent we){
				hideAlert();	
			}
		}

		
		
		///////////////////////////////////////////////////////////////////////////
		/////////////                UTILITY METHODS                    ///////////
		///////////////////////////////////////////////////////////////////////////

		
		/**
		 * Shows window with alert message.
		 */
		public void showAlert(){
			// The label is set from error on every showing, so the latest message given to
			// showAlert(String) is displayed.
			frame.setVisible(true);
			errLabel.setText(error);
		}

		/**
		 * Changes current alert message and shows window with this message.
		 * 
		 * @param error new alert message
		 */
		public void showAlert(String error){
			// The stored message is replaced, so a later showAlert() with no argument repeats this
			// one.
			this.error = error;
			showAlert();
		}

		/**
		 * Hides window.
		 */
		public void hideAlert(){
			frame.setVisible(false);
		}

	}
	
	
	
	
}
