package exception;

/**
 * Model {@link RuntimeException} for General persistence
 * related exception. Contains type of occurred error.
 *
 */
public class PersistenceException extends RuntimeException {
    /**
     * The message always comes from an Error constant, so callers can only raise predefined texts
     * and never free text.
     */
    public PersistenceException(Error error) {
        super(error.getMessage());
    }

    public PersistenceException(Error error, Throwable cause) {
        super(error.getMessage(), cause);
    }

    /**
     * Bundled predefined <code>PersistenceException</code> errors
     */
    public enum Error implements ErrorDefinition {
        /**
         * Each constant fixes the text passed to RuntimeException; a new failure case needs only a
         * new constant.
         */
        MISSING_PAYLOAD("Payload from subscriber is missing."),
        DOCUMENT_NOT_CREATED("Cannot create mongodb document.");

        private final String message;

        Error(String message) {
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
