package org.draretia.meteostation.data;

import java.time.Instant;

import org.springframework.data.annotation.Id;

/**
 * Pressure reading, stored in the collection of the same name.
 */
public class Pressure {

    /**
     * Pressure ID.
     */
    @Id
    private String id;

    /**
     * Pressure value.
     */
    private Double value;

    /**
     * Time of the reading.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Pressure ID.
     */
    public String getId() {
        // Null until an ID is set; @Id makes this field the key of the stored record.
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
        // A boxed Double, so an unset pressure reads as null, not 0.0.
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
     * @return Time of the reading.
     */
    public Instant getTime() {
        // An Instant has no time zone; it is a point on the UTC timeline.
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Time of the reading.
     */
    public void setTime(final Instant time) {
        this.time = time;
    }
}
