/*
 * Checked exception whose error text is stored twice: as the exception message and in a field read
 * by getError.
 */
package prilario.xml_parser.exceptions;

public class InvalidConfigFileException extends Exception
{
    private static final long serialVersionUID = 1L;

    String error;

    /**
     * Without an argument, getError returns "unknown" but the inherited message is null.
     */
    public InvalidConfigFileException() {error = "unknown";}
    public InvalidConfigFileException(String _error)
    {
        super(_error);
        error = _error;
    }

    public String getError() { return error; }
}
