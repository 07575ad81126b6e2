package org.draretia.meteostation.dto.lightlevel;

import java.time.Instant;

/**
 * Input of light level get.
 */
public class LightLevelGetInput {

    /**
     * Light level ID.
     */
    private String id;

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
        // Both id and time start null, and nothing here makes either one required.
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
     * Getter for time.
     *
     * @return Light level time.
     */
    public Instant getTime() {
        // An Instant with no zone, compared on the UTC timeline.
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
