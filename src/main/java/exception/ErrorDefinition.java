package exception;

/**
 * Models error definition
 *
 */
public interface ErrorDefinition {

    /**
     * Returns error message
     *
     * @return the error message
     */
    String getMessage();

}
