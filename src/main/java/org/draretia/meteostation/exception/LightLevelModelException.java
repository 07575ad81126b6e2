package org.draretia.meteostation.exception;

/**
 * Exceptions for light level model.
 */
public enum LightLevelModelException {
    /**
     * Exception raised when value is not set.
     */
    LIGHT_LEVEL_NOT_SET("Light level is not set."),

    /**
     * Exception raised when light level is not found.
     */
    LIGHT_LEVEL_NOT_FOUND("Light level with given id cannot be found."),

    /**
     * Exception raised when there is some internal error.
     */
    DATABASE_ERROR("Error occured during persisting.");

    private final String message;

    /**
     * This enum is not a Throwable; each constant only carries fixed text that LightLevelModel
     * puts into an output's error field.
     */
    LightLevelModelException(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
