package org.draretia.meteostation.dto.temperature;

import org.draretia.meteostation.data.Temperature;

/**
 * Output of temperature update.
 */
public class TemperatureUpdateOutput {

    /**
     * Constructor.
     *
     * @param temperature Temperature.
     */
    public TemperatureUpdateOutput(final Temperature temperature) {
        // Success: only the temperature is set, so error serializes as null.
        this.temperature = temperature;
    }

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
     * @param error Error message
     */
    public TemperatureUpdateOutput(final String error) {
        // Failure: only the error is set and temperature stays null; the REST tests match this
        // text exactly, such as "Temperature with given id cannot be found."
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
     * Setter for temperature.
     *
     * @param temperature Temperature.
     */
    public void setTemperature(final Temperature temperature) {
        this.temperature = temperature;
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

}
