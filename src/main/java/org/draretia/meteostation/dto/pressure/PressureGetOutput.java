package org.draretia.meteostation.dto.pressure;

import org.draretia.meteostation.data.Pressure;

/**
 * Output of pressure get.
 */
public class PressureGetOutput {

    /**
     * Pressure.
     */
    private Pressure pressure;

    /**
     * Constructor.
     *
     * @param pressure Pressure.
     */
    public PressureGetOutput(final Pressure pressure) {
        // May hold null when no pressure matches the lookup.
        this.pressure = pressure;
    }

    /**
     * Getter for pressure.
     *
     * @return Pressure.
     */
    public Pressure getPressure() {
        return pressure;
    }

    /**
     * Setter for pressure.
     *
     * @param pressure Pressure.
     */
    public void setPressure(final Pressure pressure) {
        this.pressure = pressure;
    }
}
