package org.draretia.meteostation.exception;

/**
 * Exceptions for humidity model.
 */
public enum HumidityModelException {
    /**
     * Exception raised when value is not set.
     */
    HUMIDITY_NOT_SET("Humidity is not set."),

    /**
     * Exception raised when humidity is not found.
     */
    HUMIDITY_NOT_FOUND("Humidity with given id cannot be found."),

    /**
     * Exception raised when there is some internal error.
     */
    DATABASE_ERROR("Error occured during persisting.");

    private final String message;

    /**
     * This enum is not a Throwable; each constant only carries fixed text that models put into an
     * output's error field.
     */
    HumidityModelException(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
