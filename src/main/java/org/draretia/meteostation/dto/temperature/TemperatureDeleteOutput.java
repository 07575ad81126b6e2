package org.draretia.meteostation.dto.temperature;

import org.draretia.meteostation.data.Temperature;

/**
 * Output of temperature delete.
 */
public class TemperatureDeleteOutput {

    /**
     * Temperature.
     */
    private Temperature temperature;

    /**
     * Error message.
     */
    private String error;

    /**
     * Constructor.
     *
     * @param temperature Temperature.
     */
    public TemperatureDeleteOutput(final Temperature temperature) {
        // Success form: error stays null, so a null error marks a done delete.
        this.temperature = temperature;
    }

    /**
     * Constructor.
     *
     * @param error Error.
     */
    public TemperatureDeleteOutput(final String error) {
        // Error form: temperature stays null. The setters can still fill both fields.
        this.error = error;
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
     * Setter of temperature.
     *
     * @param temperature Temperature.
     */
    public void setTemperature(final Temperature temperature) {
        this.temperature = temperature;
    }

    /**
     * Getter for error.
     *
     * @return Error message.
     */
    public String getError() {
        return error;
    }

    /**
     * Setter for error.
     *
     * @param error Error message.
     */
    public void setError(final String error) {
        this.error = error;
    }
}
