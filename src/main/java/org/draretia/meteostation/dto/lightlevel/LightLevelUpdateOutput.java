package org.draretia.meteostation.dto.lightlevel;

import org.draretia.meteostation.data.LightLevel;

/**
 * Output of light level update.
 */
public class LightLevelUpdateOutput {

    /**
     * Constructor.
     *
     * @param lightLevel Lightlevel.
     */
    public LightLevelUpdateOutput(final LightLevel lightLevel) {
        // Success form: error stays null and the saved light level is returned.
        this.lightLevel = lightLevel;
    }

    /**
     * Lightlevel.
     */
    private LightLevel lightLevel;

    /**
     * Constructor.
     *
     * @param error Error message.
     */
    public LightLevelUpdateOutput(final String error) {
        // Failure form for not-found or save errors; lightLevel stays null, so a non-null error
        // marks the failure.
        this.error = error;
    }

    /**
     * Getter for lightlevel.
     *
     * @return Lightlevel.
     */
    public LightLevel getLightLevel() {
        return lightLevel;
    }

    /**
     * Setter for lightlevel.
     *
     * @param lightLevel Lightlevel.
     */
    public void setLightLevel(final LightLevel lightLevel) {
        this.lightLevel = lightLevel;
    }

    /**
     * Getter for error message.
     *
     * @return Error message.
     */
    public String getError() {
        return error;
    }

    /**
     * Setter for error message.
     *
     * @param error Error message.
     */
    public void setError(final String error) {
        this.error = error;
    }

    /**
     * Error message.
     */
    private String error;

}
