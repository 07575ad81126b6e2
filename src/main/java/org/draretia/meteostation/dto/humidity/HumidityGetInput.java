package org.draretia.meteostation.dto.humidity;

import java.time.Instant;

/**
 * Input of humidity get.
 */
public class HumidityGetInput {

    /**
     * Humidity ID.
     */
    private String id;

    /**
     * Humidity time.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Humidity ID.
     */
    public String getId() {
        // Both id and time start null, and nothing here makes either one required.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Humidity ID.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Getter for time.
     *
     * @return Humidity time.
     */
    public Instant getTime() {
        // An Instant with no zone, compared on the UTC timeline.
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Humidity time.
     */
    public void setTime(final Instant time) {
        this.time = time;
    }
}
