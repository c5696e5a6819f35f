/*
 * Sends bytes written to it into a Swing text area one line at a time. It buffers bytes until a
 * newline, decodes them with the default charset that PrintStream encodes with, drops carriage
 * returns and moves the caret to the end after each line. One shared instance serves all callers.
 */
package prilario.gui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;

class TextAreaOutputStream extends OutputStream {
    private static TextAreaOutputStream instance = null;
    private static JTextArea outWriter;
    private final ByteArrayOutputStream sb = new ByteArrayOutputStream();

    private TextAreaOutputStream() {}

    public static TextAreaOutputStream getInstance(JTextArea outWriter) {
        // The target is replaced on every call, so streams handed out earlier also start writing
        // to the new area.
        TextAreaOutputStream.outWriter = outWriter;
        if (instance == null) {
            instance = new TextAreaOutputStream();
        }
        return instance;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public void write(int b) throws IOException {
        if (b == '\r') {
            return;
        }
        if (b == '\n') {
            outWriter.append(sb.toString() + "\n");
            sb.reset();
            // Moving the caret to the text's end scrolls the area so the newest line shows.
            outWriter.setCaretPosition(outWriter.getText().length());
        } else {
            sb.write(b);
        }
    }
}
