package org.draretia.meteostation.exception;

/**
 * Exceptions for temperature model.
 */
public enum TemperatureModelException {
    /**
     * Exception raised when value is not set.
     */
    TEMPERATURE_NOT_SET("Temperature is not set."),

    /**
     * Exception raised when temperature is not found.
     */
    TEMPERATURE_NOT_FOUND("Temperature with given id cannot be found."),

    /**
     * Exception raised when there is some internal error.
     */
    DATABASE_ERROR("Error occured during persisting.");

    private final String message;

    /**
     * This enum is not a Throwable; each constant only carries fixed text that is read and placed
     * into an output's error field.
     */
    TemperatureModelException(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
