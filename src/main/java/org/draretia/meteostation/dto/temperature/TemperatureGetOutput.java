package org.draretia.meteostation.dto.temperature;

import org.draretia.meteostation.data.Temperature;

/**
 * Output of temperature get.
 */
public class TemperatureGetOutput {

    /**
     * Temperature.
     */
    private Temperature temperature;

    /**
     * Constructor.
     *
     * @param temperature Temperature.
     */
    public TemperatureGetOutput(final Temperature temperature) {
        // This output has no error field, so it carries only the temperature back.
        this.temperature = temperature;
    }

    /**
     * Getter for temperature.
     *
     * @return Temperature.
     */
    public Temperature getTemperature() {
        return temperature;
    }

    /**
     * Setter for temperature.
     *
     * @param temperature Temperature.
     */
    public void setTemperature(final Temperature temperature) {
        this.temperature = temperature;
    }
}
