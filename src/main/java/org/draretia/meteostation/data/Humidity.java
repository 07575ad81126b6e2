package org.draretia.meteostation.data;

import java.time.Instant;

import org.springframework.data.annotation.Id;

/**
 * Humidity reading, stored in the collection of the same name.
 */
public class Humidity {

    /**
     * Humidity ID.
     */
    @Id
    private String id;

    /**
     * Humidity value.
     */
    private Double value;

    /**
     * Time of the reading.
     */
    private Instant time;

    /**
     * Getter for id.
     *
     * @return Humidity ID.
     */
    public String getId() {
        // Null until an ID is set; @Id makes this field the key of the stored record.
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
        // A boxed Double, so an unset value reads as null, not 0.0.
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
