package org.draretia.meteostation.exception;

/**
 * Exceptions for pressure model.
 */
public enum PressureModelException {
    /**
     * Exception raised when value is not set.
     */
    PRESSURE_NOT_SET("Pressure is not set."),

    /**
     * Exception raised when pressure is not found.
     */
    PRESSURE_NOT_FOUND("Pressure with given id cannot be found."),

    /**
     * Exception raised when there is some internal error.
     */
    DATABASE_ERROR("Error occured during persisting.");

    private final String message;

    /**
     * This enum is not a Throwable; each constant only carries fixed text that is read and placed
     * into an output's error field.
     */
    PressureModelException(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
