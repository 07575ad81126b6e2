package org.draretia.meteostation.dto.pressure;

import java.time.Instant;

/**
 * Input of pressure get.
 */
public class PressureGetInput {

    /**
     * Pressure ID.
     */
    private String id;

    /**
     * Pressure time.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Pressure ID.
     */
    public String getId() {
        // Both id and time start null, and nothing here makes either one required.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Pressure ID.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Getter for time.
     *
     * @return Pressure time.
     */
    public Instant getTime() {
        // An Instant with no zone, compared on the UTC timeline.
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Pressure time.
     */
    public void setTime(final Instant time) {
        this.time = time;
    }
}
