package org.draretia.meteostation.dto.pressure;

import java.time.Instant;

/**
 * Input of pressure list.
 */
public class PressureListInput {

    /**
     * From time.
     */
    private Instant from;

    /**
     * To time.
     */
    private Instant to;

    /**
     * Getter for from.
     *
     * @return From time.
     */
    public Instant getFrom() {
        // Either bound may be null; nothing here checks that from precedes to.
        return from;
    }

    /**
     * Setter for from.
     *
     * @param from From time.
     */
    public void setFrom(final Instant from) {
        this.from = from;
    }

    /**
     * Getter for to.
     *
     * @return To time.
     */
    public Instant getTo() {
        // An Instant with no zone, like from.
        return to;
    }

    /**
     * Setter for to.
     *
     * @param to To time.
     */
    public void setTo(final Instant to) {
        this.to = to;
    }
}
