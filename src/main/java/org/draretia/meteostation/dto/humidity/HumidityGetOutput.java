package org.draretia.meteostation.dto.humidity;

import org.draretia.meteostation.data.Humidity;

/**
 * Output of humidity get.
 */
public class HumidityGetOutput {

    /**
     * Humidity.
     */
    private Humidity humidity;

    /**
     * Constructor.
     *
     * @param humidity Humidity.
     */
    public HumidityGetOutput(final Humidity humidity) {
        // This output has no error field, so it carries only the humidity back.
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
}
