package org.draretia.meteostation.dto.lightlevel;

import org.draretia.meteostation.data.LightLevel;

/**
 * Output of light level get.
 */
public class LightLevelGetOutput {

    /**
     * Lightlevel.
     */
    private LightLevel lightLevel;

    /**
     * Constructor.
     *
     * @param lightLevel Lightlevel.
     */
    public LightLevelGetOutput(final LightLevel lightLevel) {
        // May hold null; LightLevelModel.get passes null when neither id nor time matches a stored
        // light level.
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
}
