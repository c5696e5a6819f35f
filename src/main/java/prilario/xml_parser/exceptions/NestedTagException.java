/*
 * Checked exception holding a description string that getError returns, mirroring the standard
 * message.
 */
package prilario.xml_parser.exceptions;

public class NestedTagException extends Exception
{
    private static final long serialVersionUID = 1L;

    String error;

    /**
     * The field defaults to "unknown" here, whereas getMessage returns null.
     */
    public NestedTagException() {error = "unknown";}
    public NestedTagException(String _error)
    {
        super(_error);
        error = _error;
    }

    public String getError() { return error; }
}
