package org.draretia.meteostation.dto.lightlevel;

/**
 * Input of light level create.
 */
public class LightLevelCreateInput {

    /**
     * Light level value.
     */
    private Double value;

    /**
     * Getter for value.
     *
     * @return Light level value.
     */
    public Double getValue() {
        // Null when no light level was given; no range or presence check is made here.
        return value;
    }

    /**
     * Setter for value.
     *
     * @param value Light level value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }
}
