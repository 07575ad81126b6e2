package org.draretia.meteostation.dto.temperature;

import java.time.Instant;

/**
 * Input of temperature get.
 */
public class TemperatureGetInput {

    /**
     * Temperature ID.
     */
    private String id;

    /**
     * Temperature time.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Temperature ID.
     */
    public String getId() {
        // Both id and time start null, and nothing here makes either one required.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Temperature ID.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Getter for time.
     *
     * @return Temperature time.
     */
    public Instant getTime() {
        // An Instant with no zone, compared on the UTC timeline.
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Temperature time.
     */
    public void setTime(final Instant time) {
        this.time = time;
    }
}
