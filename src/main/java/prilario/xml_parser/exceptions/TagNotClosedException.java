/*
 * Checked exception whose constructor copies the given text into both the superclass message and
 * the error field.
 */
package prilario.xml_parser.exceptions;

public class TagNotClosedException extends Exception
{
    private static final long serialVersionUID = 1L;
    
    String error;

    /**
     * getError reports "unknown" after this constructor, yet getMessage gives null.
     */
    public TagNotClosedException() {error = "unknown";}
    public TagNotClosedException(String _error)
    {
        super(_error);
        error = _error;
    }

    public String getError() { return error; }
}
