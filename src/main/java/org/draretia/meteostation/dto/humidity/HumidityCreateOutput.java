package org.draretia.meteostation.dto.humidity;

import org.draretia.meteostation.data.Humidity;

/**
 * Output of humidity create.
 */
public class HumidityCreateOutput {

    /**
     * Constructor.
     *
     * @param error Error message.
     */
    public HumidityCreateOutput(final String error) {
        // Error form: humidity stays null, so a non-null error marks a failed create.
        this.error = error;
    }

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
    public HumidityCreateOutput(final Humidity humidity) {
        // Success form: error stays null. The setters can still fill both fields.
        this.humidity = humidity;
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
     * Setter for humidity.
     *
     * @param humidity Humidity.
     */
    public void setHumidity(final Humidity humidity) {
        this.humidity = humidity;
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
