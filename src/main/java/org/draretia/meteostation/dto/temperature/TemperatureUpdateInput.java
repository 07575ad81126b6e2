package org.draretia.meteostation.dto.temperature;

import java.time.Instant;

/**
 * Input of temperature update.
 */
public class TemperatureUpdateInput {

    /**
     * Temperature ID.
     */
    private String id;

    /**
     * Temperature value.
     */
    private Double value;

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
     * Getter for value.
     *
     * @return Temperature value.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Setter for value.
     *
     * @param value Temperature value.
     */
    public void setValue(final Double value) {
        // Null when a request omits "value"; ReadingJobsTest expects an update without it to keep
        // the stored value.
        this.value = value;
    }

    /**
     * Getter for time.
     *
     * @return Temperature time.
     */
    public Instant getTime() {
        return time;
    }

    /**
     * Setter for time.
     *
     * @param time Temperature time.
     */
    public void setTime(final Instant time) {
        // Null when a request omits "time"; ReadingJobsTest moves readings by sending updates with
        // only id and time.
        this.time = time;
    }
}
