package org.draretia.meteostation.dto.humidity;

import org.draretia.meteostation.data.Humidity;

/**
 * Output of humidity delete.
 */
public class HumidityDeleteOutput {

    /**
     * Humidity.
     */
    private Humidity humidity;

    /**
     * Error message.
     */
    private String error;

    /**
     * Constructor.
     *
     * @param humidity Humidity.
     */
    public HumidityDeleteOutput(final Humidity humidity) {
        // Success form: error stays null, so a null error marks a done delete.
        this.humidity = humidity;
    }

    /**
     * Constructor.
     *
     * @param error Error.
     */
    public HumidityDeleteOutput(final String error) {
        // Error form: humidity stays null. The setters can still fill both fields.
        this.error = error;
    }

    /**
     * Getter for humidity.
     *
     * @return Humidity.
     */
    public Humidity getHumidity() {
        return humidity;
    }

    /**
     * Setter of humidity.
     *
     * @param humidity Humidity.
     */
    public void setHumidity(final Humidity humidity) {
        this.humidity = humidity;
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
