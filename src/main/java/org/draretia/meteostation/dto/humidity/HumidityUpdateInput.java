package org.draretia.meteostation.dto.humidity;

import java.time.Instant;

/**
 * Input of humidity update.
 */
public class HumidityUpdateInput {

    /**
     * Humidity ID.
     */
    private String id;

    /**
     * Humidity value.
     */
    private Double value;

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
        // The ID picks the record. Every field starts null if it was never set.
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
     * Getter for value.
     *
     * @return Humidity value.
     */
    public Double getValue() {
        // A boxed Double, so a missing value reads as null, not 0.0.
        return value;
    }

    /**
     * Setter for value.
     *
     * @param value Humidity value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }

    /**
     * Getter for time.
     *
     * @return Humidity time.
     */
    public Instant getTime() {
        // An Instant with no zone, on the UTC timeline.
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
