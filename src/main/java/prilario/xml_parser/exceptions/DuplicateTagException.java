/*
 * Checked exception that keeps its error text in its own field as well as in the superclass
 * message.
 */
package prilario.xml_parser.exceptions;

public class DuplicateTagException extends Exception
{
    private static final long serialVersionUID = 1L;

    String error;

    /**
     * Only getError yields "unknown" here, while getMessage stays null.
     */
    public DuplicateTagException() {error = "unknown";}
    public DuplicateTagException(String _error)
    {
        super(_error);
        error = _error;
    }

    public String getError() { return error; }
}
