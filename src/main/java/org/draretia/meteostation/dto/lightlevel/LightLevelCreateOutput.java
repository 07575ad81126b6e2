package org.draretia.meteostation.dto.lightlevel;

import org.draretia.meteostation.data.LightLevel;

/**
 * Output of light level create.
 */
public class LightLevelCreateOutput {

    /**
     * Lightlevel.
     */
    private LightLevel lightLevel;

    /**
     * Constructor.
     *
     * @param error Error message.
     */
    public LightLevelCreateOutput(final String error) {
        // Error form: lightLevel stays null, so a non-null error is what marks a failed create.
        this.error = error;
    }

    /**
     * Constructor.
     *
     * @param lightLevel Lightlevel.
     */
    public LightLevelCreateOutput(final LightLevel lightLevel) {
        // Success form: error stays null and the created light level is returned with its
        // generated values.
        this.lightLevel = lightLevel;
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
     * Getter for error.
     *
     * @return Error.
     */
    public String getError() {
        return error;
    }

    /**
     * Setter for error.
     *
     * @param error Error.
     */
    public void setError(final String error) {
        this.error = error;
    }

    /**
     * Error message.
     */
    private String error;

}
