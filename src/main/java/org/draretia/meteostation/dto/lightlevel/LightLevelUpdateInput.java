package org.draretia.meteostation.dto.lightlevel;

import java.time.Instant;

/**
 * Input of light level update.
 */
public class LightLevelUpdateInput {

    /**
     * Light level ID.
     */
    private String id;

    /**
     * Light level value.
     */
    private Double value;

    /**
     * Light level time.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Light level ID.
     */
    public String getId() {
        // The ID picks the record. Every field starts null if it was never set.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Light level ID.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Getter for value.
     *
     * @return Light level value.
     */
    public Double getValue() {
        // A boxed Double, so a missing light level reads as null, not 0.0.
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

    /**
     * Getter for time.
     *
     * @return Light level time.
     */
    public Instant getTime() {
        // An Instant with no zone, on the UTC timeline.
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Light level time.
     */
    public void setTime(final Instant time) {
        this.time = time;
    }
}
