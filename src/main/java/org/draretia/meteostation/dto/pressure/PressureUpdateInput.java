package org.draretia.meteostation.dto.pressure;

import java.time.Instant;

/**
 * Input of pressure update.
 */
public class PressureUpdateInput {

    /**
     * Pressure ID.
     */
    private String id;

    /**
     * Pressure value.
     */
    private Double value;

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
        // The ID picks the record. Every field starts null if it was never set.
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
     * Getter for value.
     *
     * @return Pressure value.
     */
    public Double getValue() {
        // A boxed Double, so a missing value reads as null, not 0.0.
        return value;
    }

    /**
     * Setter for value.
     *
     * @param value Pressure value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }

    /**
     * Getter for time.
     *
     * @return Pressure time.
     */
    public Instant getTime() {
        // An Instant with no zone, on the UTC timeline.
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
