/*
 * Provides a single settings dialog where the user picks a source file, a makefile and a default
 * text editor through file choosers, then commits them to the shared Settings object. showWindow
 * loads the current settings into read-only text areas and into three temporary strings, and each
 * Browse button overwrites one temporary string through SelectFile, which reports back through the
 * shared approved and path fields. OK and Apply validate the source and editor extensions for the
 * detected platform, write all three values to Settings and push a HistoryAction holding the old
 * and new values. OK and Cancel then hide the frame, which empties the temporaries, and validation
 * failures are reported in the nested AlertException error window.
 */
package prilario.gui.windows;

import prilario.gui.GUIDefaults;
import prilario.gui.GUIExceptions.IncorrectSourceExtensionException;
import prilario.gui.GUIExceptions.IncorrectTextEditorExtensionException;
import prilario.gui.GUIExceptions.MakefileNotSetException;
import prilario.gui.GUIExceptions.SourceNotSetException;
import prilario.gui.GUIExceptions.TextEditorNotSetException;
import prilario.gui.HistoryActions.History;
import prilario.gui.HistoryActions.HistoryAction;
import prilario.gui.SourceMenuClasses.Platform;
import prilario.gui.platformCheck.AcceptedSourceExtensions;
import prilario.gui.platformCheck.CheckLinExtension;
import prilario.gui.platformCheck.CheckPlatformExtension;
import prilario.gui.platformCheck.CheckWinExtension;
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
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The visible dialog is the separate frame field, not this JFrame itself; this instance acts as
 * the listener for all six buttons and as the parent component of the file chooser.
 */
public class SettingsWindow extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Created lazily by getInstance; settings and history are static but only assigned in the
	 * constructor, so they are usable only after the first getInstance call.
	 */
	private static SettingsWindow sw; // singleton
	private static Settings settings;
	private static History history;

	private JFrame frame;
	private JButton okButton;
	private JButton cancelButton;
	private JButton applyButton;

	private JLabel sourceLabel;
	private JLabel makefileLabel;
	private JLabel defaultTextEditorLabel;

	private JTextArea sourceInput;
	private JTextArea makefileInput;
	private JTextArea defaultTextEditorInput;

	private JButton browseSource;
	private JButton browseMakefile;
	private JButton browseTextEditor;

	/**
	 * Pending values since the last showWindow: initTemp fills them from Settings, the Browse
	 * actions replace them and hideWindow empties them, so OK or Apply commits the loaded values
	 * plus any new selections.
	 */
	private String sourceTemp;
	private String makefileTemp;
	private String textEditorTemp;

	/**
	 * Results of SelectFile.select: approved becomes true when the user confirms a file, and path
	 * then holds that file's full path; each browse method resets approved after reading it.
	 */
	private boolean approved = false;

	private String path;

	private static int WIDTH = 550;
	private static int HEIGHT = 250;

	private AlertException alertException;
	private Platform platform;

	private SettingsWindow() {
		settings = Settings.getInstance();
		history = History.getInstance();
		// The os.name prefix picks the platform that checkSource and checkTextEditor rely on; any
		// other system, for example one reporting "Mac OS X", becomes UNKNOWN and both checks then
		// accept every value.
		if (System.getProperty("os.name").startsWith("Linux"))
			platform = Platform.LINUX;
		else if (System.getProperty("os.name").startsWith("Windows"))
			platform = Platform.WINDOWS;
		else
			platform = Platform.UNKNOWN;
		
		createGUI();
	}

	public static synchronized SettingsWindow getInstance() {
		if (sw == null) {
			sw = new SettingsWindow();
		}
		return sw;
	}

	private void createGUI() {
		/*
		 * Resources that must be set: area and label components for source,
		 * makefile and text editor.
		 */

		frame = new JFrame("Settings");
		// Closing by the title bar goes through hideWindow, so it discards the temporary values as
		// Cancel does, but it does not reset the text areas; showWindow refills them on the next
		// opening.
		frame.addWindowListener(new WindowCloseManager());
		frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		frame.pack();
		frame.setVisible(false);

		/*
		 * Initializing the alertException.
		 */
		alertException = AlertException.getInstance();

		Container contentPane = frame.getContentPane();

		/*
		 * Frame Layout
		 */

		/*
		 * One panel for each file.
		 */
		JPanel buttonHolderPanel1 = new JPanel();
		JPanel buttonHolderPanel2 = new JPanel();
		JPanel buttonHolderPanel3 = new JPanel();

		/*
		 * mainPanel stacks the three file panels vertically, with the
		 * okcancelapply panel at the bottom.
		 */
		JPanel mainPanel = new JPanel();
		
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));

		/*
		 * Labels
		 */
		sourceLabel = new JLabel("Source:                    ");
		makefileLabel = new JLabel("Makefile:                  ");
		defaultTextEditorLabel = new JLabel("Default Text Editor: ");

		/*
		 * Field inputs
		 */
		sourceInput = new JTextArea(1, 40);
		makefileInput = new JTextArea(1, 40);
		defaultTextEditorInput = new JTextArea(1, 40);

		JScrollPane sourceInputSP = new JScrollPane(sourceInput);
		JScrollPane makefileInputSP = new JScrollPane(makefileInput);
		JScrollPane defaultTextEditorInputSP = new JScrollPane(
				defaultTextEditorInput);

		sourceInputSP
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		sourceInputSP
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		makefileInputSP
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		makefileInputSP
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		defaultTextEditorInputSP
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		defaultTextEditorInputSP
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		/*
		 * Make the horizontal scrollbar invisible. The browse buttons are
		 * still accessible.
		 */
		sourceInputSP.getHorizontalScrollBar().setVisible(false);
		makefileInputSP.getHorizontalScrollBar().setVisible(false);
		defaultTextEditorInputSP.getHorizontalScrollBar().setVisible(false);

		// Typing is disabled, so the text areas only change through Browse, showWindow,
		// cancelAction and the reset methods.
		sourceInput.setEditable(false);
		makefileInput.setEditable(false);
		defaultTextEditorInput.setEditable(false);

		/*
		 * Set the button and the position of the buttons
		 */
		browseSource = new JButton("Browse");
		browseMakefile = new JButton("Browse");
		browseTextEditor = new JButton("Browse");

		buttonHolderPanel1.add(sourceLabel);
		buttonHolderPanel1.add(sourceInputSP);
		buttonHolderPanel1.add(browseSource);
		mainPanel.add(buttonHolderPanel1, BorderLayout.NORTH);

		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));

		buttonHolderPanel2.add(makefileLabel);
		buttonHolderPanel2.add(makefileInputSP);
		buttonHolderPanel2.add(browseMakefile);
		mainPanel.add(buttonHolderPanel2, BorderLayout.CENTER);

		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));

		buttonHolderPanel3.add(defaultTextEditorLabel);
		buttonHolderPanel3.add(defaultTextEditorInputSP);
		buttonHolderPanel3.add(browseTextEditor);
		mainPanel.add(buttonHolderPanel3, BorderLayout.SOUTH);

		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));

		/*
		 * okcancelapply is the layout for the buttons ok,cancel,apply
		 */
		JPanel okcancelapply = new JPanel();
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		applyButton = new JButton("Apply");

		okcancelapply.setLayout(new BoxLayout(okcancelapply,
				BoxLayout.LINE_AXIS));
		okcancelapply.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		// The glue absorbs the spare width and pushes the three buttons to the right edge.
		okcancelapply.add(Box.createHorizontalGlue());
		okcancelapply.add(okButton);
		okcancelapply.add(Box.createRigidArea(new Dimension(10, 0)));
		okcancelapply.add(cancelButton);
		okcancelapply.add(Box.createRigidArea(new Dimension(10, 0)));
		okcancelapply.add(applyButton);

		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		mainPanel.add(okcancelapply, BorderLayout.PAGE_END);

		contentPane.add(mainPanel);

		// Every button reports to this one listener, which tells them apart in actionPerformed.
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		applyButton.addActionListener(this);
		browseSource.addActionListener(this);
		browseMakefile.addActionListener(this);
		browseTextEditor.addActionListener(this);
	}

	private class WindowCloseManager extends WindowAdapter {

		public void windowClosing(WindowEvent e) {
			hideWindow();
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Sources are compared by reference against the button fields; an event from any other
		// source is ignored.
		if (source == okButton)
			okAction();
		else if (source == cancelButton)
			cancelAction();
		else if (source == applyButton)
			applyAction();
		else if (source == browseSource)
			browseSource();
		else if (source == browseMakefile)
			browseMakefile();
		else if (source == browseTextEditor)
			browseTextEditor();
	}

	/*
	 * Function to browse the source.
	 */
	private void browseSource() {
		// The chooser dialog is modal, so select returns only after the user closes it, and
		// approved and path are final when read below.
		new SelectFile().select();
		if (approved) {
			sourceTemp = path;
			sourceInput.setText(sourceTemp);

			/*
			 * Reset the approved to false for the next occurence of a file
			 * browse for source.
			 */
			approved = false;
		}
	}

	/*
	 * Function to browse the makefile.
	 */
	private void browseMakefile() {
		new SelectFile().select();

		if (approved) {
			makefileTemp = path;
			makefileInput.setText(makefileTemp);

			/*
			 * Reset the approved to false for the next occurence of a file
			 * browse for the makefile.
			 */
			approved = false;
		}
	}

	/*
	 * Function to browse the text editor.
	 */
	private void browseTextEditor() {
		new SelectFile().select();
		if (approved) {
			textEditorTemp = path;
			defaultTextEditorInput.setText(textEditorTemp);

			/*
			 * Reset the approved to false for the next occurence of a file
			 * browse for the text editor.
			 */
			approved = false;
		}
	}

	class SelectFile {
		public void select() {
			JFileChooser fc = new JFileChooser();
			// Any result other than approve or cancel, such as a dialog error, leaves approved
			// unchanged, which is false here because it starts false and each browse method resets
			// it after use.
			int result = fc.showOpenDialog(SettingsWindow.this);

			if (result == JFileChooser.APPROVE_OPTION) {
				approved = true;
				path = fc.getSelectedFile().getPath();
			} else if (result == JFileChooser.CANCEL_OPTION) {
				approved = false;
			}
		}

	}

	/*
	 * Function to set all temporary settings to the empty string.
	 */
	private void cleanTemp() {
		// Runs on every hide, so a path picked but not committed is dropped; showWindow reloads
		// the temporaries from Settings before they can be committed again.
		sourceTemp = "";
		makefileTemp = "";
		textEditorTemp = "";
	}

	/*
	 * Function to initialize the temporary variables.
	 */
	private void initTemp() {
		// OK and Apply commit these fields as they are, so this must run before the user can press
		// either button.
		sourceTemp = settings.getSource();
		makefileTemp = settings.getMakefile();
		textEditorTemp = settings.getTextEditor();
	}

	/*
	 * To strip away the quotes from the input;
	 */
	private String stripQuotes(String str) {
		// Only a pair of quotes at both ends is removed: a value such as "main.c" in double quotes
		// becomes main.c, while a value quoted on one side only comes back unchanged.
		if (str.startsWith("\"") && str.endsWith("\""))
			return str.substring(1, str.length() - 1);
		else
			return str;
	}

	/* 
	 * Check the extension of the inserted source against the accepted source
	 * extensions.
	 */
	public boolean checkSource(String str) throws IncorrectSourceExtensionException {
		/*
		 * Creating the CheckPlatformExtension object depends on the platform
		 * information, which is set in the constructor. We switch on the
		 * platform to use the correct instance, CheckWinExtension or
		 * CheckLinExtension.
		 */
		
		CheckPlatformExtension check = null;
		
		
		// Holds the toString of every AcceptedSourceExtensions constant; the platform checker's
		// verdict on this list decides whether the source passes.
		ArrayList<String> acceptedExtensions = new ArrayList<String>();
		
		for (AcceptedSourceExtensions e: AcceptedSourceExtensions.values())
			acceptedExtensions.add(e.toString());
		
		// WINDOWS and LINUX choose the matching checker for the path; UNKNOWN returns before any
		// check is made.
		switch (platform) {
			case WINDOWS:
				check = new CheckWinExtension(str);
				break;
				
			case LINUX:
				check = new CheckLinExtension(str);
				break;
				
			case UNKNOWN:
				/*
				 * The source is accepted without a check on an unknown platform.
				 */
				return true;
			
			default:
				break;
		}

		// A passing check returns true and a failing one throws, so callers never receive false.
		if (check.checkExtension(acceptedExtensions))
			return true;
		else
			throw new IncorrectSourceExtensionException();
	}

	/*
	 * Check the extension of the inserted text editor against "exe".
	 */
	public boolean checkTextEditor(String str) throws IncorrectTextEditorExtensionException{
		CheckPlatformExtension check = null;

		switch (platform) {
			case WINDOWS:
				check = new CheckWinExtension(str); 
				break;
				
			case LINUX:
				check = new CheckLinExtension(str);
				break;
				
			case UNKNOWN:
				/* The text editor is accepted without a check on an unknown platform. */
				return true;
				
			default:
				break;
		}

		// The editor passes only when the platform checker accepts it against "exe"; otherwise the
		// exception is thrown instead of returning false.
		if (check.checkExtension("exe"))
			return true;
		else
			throw new IncorrectTextEditorExtensionException();
		
	}

	/*
	 * The described functionality for actionPerformed when OK is triggered.
	 */
	private void okAction() {
		try {

			/*
			 * Create a history action for the SETTINGS mode, add to the history
			 * manager the new HistoryAction
			 */
			HistoryAction ha = new HistoryAction(GUIDefaults.SETTINGS, true, 7);
			// Both lists hold source, makefile and editor in that order: prevAttributes for the
			// values being replaced and attributes for the new ones.
			ArrayList<String> attributes = new ArrayList<String>();
			ArrayList<String> prevAttributes = new ArrayList<String>();

			// The old values are captured before the setters below run, so the history entry
			// records what this change replaced.
			prevAttributes.add(settings.getSource());
			prevAttributes.add(settings.getMakefile());
			prevAttributes.add(settings.getTextEditor());

			/*
			 * Before setting the temporary values to the instance values, we
			 * should check if the new inserted fields have extensions which are
			 * unacceptable.
			 */
			checkSource(stripQuotes(sourceTemp));
			checkTextEditor(stripQuotes(textEditorTemp));

			settings.setSource(sourceTemp);
			settings.setMakefile(makefileTemp);
			settings.setTextEditor(textEditorTemp);

			attributes.add(sourceTemp);
			attributes.add(makefileTemp);
			attributes.add(textEditorTemp);

			ha.setAttributes(attributes);
			ha.setPrevAttributes(prevAttributes);

			history.addHistoryAction(ha);

			// Reached only when both checks passed; hiding also empties the temporaries.
			hideWindow();
			
		} catch (IncorrectSourceExtensionException e) {
				alertException.showAlert("Incorrect source extension!");
		} catch (IncorrectTextEditorExtensionException e) {
				alertException.showAlert("Incorrect Text Editor Extension!");
		}
	}

	/*
	 * The described functionality for actionPerformed when Cancel is triggered.
	 */
	private void cancelAction() {
		// restore the inputs to the existing settings
		sourceInput.setText(settings.getSource());
		makefileInput.setText(settings.getMakefile());
		defaultTextEditorInput.setText(settings.getTextEditor());

		// hideWindow empties the temporaries, so nothing chosen since showWindow reaches Settings.
		hideWindow();
	}

	/*
	 * The described functionality for actionPerformed when Apply is triggered.
	 */
	private void applyAction() {
		// Same steps as okAction except that the window stays open and the temporaries keep their
		// values; pressing OK after an Apply with no new browsing records a second history entry
		// whose old and new values are identical.
		try {
		
			// create a history action for the SETTINGS mode
			HistoryAction ha = new HistoryAction(GUIDefaults.SETTINGS, true, 7);
			ArrayList<String> attributes = new ArrayList<String>();
			ArrayList<String> prevAttributes = new ArrayList<String>();
			
			prevAttributes.add(settings.getSource());
			prevAttributes.add(settings.getMakefile());
			prevAttributes.add(settings.getTextEditor());
	
			/*
			 * Before setting the temporary values to the instance values, we
			 * should check if the new inserted fields have extensions which are
			 * unacceptable.
			 */
			checkSource(stripQuotes(sourceTemp));
			checkTextEditor(stripQuotes(textEditorTemp));
	
			// set these settings
			settings.setSource(sourceTemp);
			settings.setMakefile(makefileTemp);
			settings.setTextEditor(textEditorTemp);
			
			attributes.add(sourceTemp);
			attributes.add(makefileTemp);
			attributes.add(textEditorTemp);
			
			ha.setAttributes(attributes);
			ha.setPrevAttributes(prevAttributes);
	
			history.addHistoryAction(ha);
		} catch (IncorrectSourceExtensionException e) {
				alertException.showAlert("Incorrect source extension!");
		} catch (IncorrectTextEditorExtensionException e) {
				alertException.showAlert("Incorrect Text Editor Extension!");
		}
		
		
	}

	/*
	 * Shows the window filled with the current settings.
	 */
	public void showWindow() {
		// initialize the settings on the panel
		// to the current settings

		sourceInput.setText(settings.getSource());
		makefileInput.setText(settings.getMakefile());
		defaultTextEditorInput.setText(settings.getTextEditor());
		// Without this, OK or Apply with no browsing would commit the empty strings left by the
		// previous hideWindow instead of the current values.
		initTemp();

		frame.setVisible(true);
	}

	/*
	 * Clears the temporary settings and hides the window.
	 */
	private void hideWindow() {
		cleanTemp();
		
		frame.setVisible(false);
	}

	public String getSource() throws SourceNotSetException {
		// Only null counts as not set; an empty string is returned as it is.
		if (settings.getSource() == null) {
			throw new SourceNotSetException("The source is not set!");
		} else {
			return settings.getSource();
		}
	}

	public String getMakefile() throws MakefileNotSetException {
		if (settings.getMakefile() == null) {
			throw new MakefileNotSetException("The makefile is not set!");
		} else {
			return settings.getMakefile();
		}
	}

	public String getTextEditor() throws TextEditorNotSetException {
		if (settings.getTextEditor() == null) {
			throw new TextEditorNotSetException(
					"The default text editor has not been set yet.");
		} else {
			return settings.getTextEditor();
		}
	}

	public void resetSource() {
		// The empty string is stored rather than null, and the text area is refreshed from
		// Settings; the temporary value is not touched.
		settings.setSource("");
		sourceInput.setText(settings.getSource());
	}

	public void resetMakefile() {
		settings.setMakefile("");
		makefileInput.setText(settings.getMakefile());
	}

	public void resetTextEditor() {
		settings.setTextEditor("");
		defaultTextEditorInput.setText(settings.getTextEditor());
	}

	/*
	 * Window that shows an error message to the user.
	 */
	static class AlertException extends JFrame implements ActionListener {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Shared instance handed out by getInstance and createAlert; as in the outer class, the
		 * visible window is the frame field, while this object listens to the OK button.
		 */
		private static AlertException ae;
		private String error;
		private JFrame frame;
		private JLabel errLabel;
		private JButton okButton;

		private static final int WIDTH = 300;
		private static final int HEIGHT = 100;

		/*
		 * Singleton class!
		 */
		private AlertException() {
			// Default message, shown if showAlert() is called before any message has been passed
			// in.
			error = "Unknown error has occured!";
			init();
		}

		private AlertException(String error) {
			this.error = error;
			init();
		}
		
		public static AlertException getInstance() {
			if (ae == null)
				ae = new AlertException();
			
			return ae;
		}

		/**
		 * Builds a hidden frame with the message label above the OK button; OK and the close box
		 * only hide it, so the same window is reused for every alert.
		 */
		private void init() {
			frame = new JFrame("Error");
			frame.addWindowListener(new WindowCloseManager());
			frame.setPreferredSize(new Dimension(WIDTH, HEIGHT));
			frame.pack();
			frame.setVisible(false);

			Container contentPane = frame.getContentPane();
			contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

			errLabel = new JLabel(error);
			okButton = new JButton("OK");

			contentPane.add(errLabel);
			contentPane.add(okButton);

			okButton.addActionListener(this);
		}

		public AlertException createAlert() {
			if (ae == null) {
				ae = new AlertException();
			}
			return ae;
		}

		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == okButton)
				hideAlert();
		}

		private class WindowCloseManager extends WindowAdapter {
			public void windowClosing(WindowEvent event) {
				hideAlert();
			}
		}

		public void showAlert() {
			// The label is refreshed on every call, so the last message given to showAlert(String)
			// is the one displayed.
			frame.setVisible(true);
			errLabel.setText(error);
		}

		public void showAlert(String errorParam) {
			error = errorParam;
			showAlert();
		}

		public void hideAlert() {
			frame.setVisible(false);
		}
	}

}
