package org.draretia.meteostation.dto.pressure;

import org.draretia.meteostation.data.Pressure;

/**
 * Output of pressure delete.
 */
public class PressureDeleteOutput {

    /**
     * Pressure.
     */
    private Pressure pressure;

    /**
     * Error message.
     */
    private String error;

    /**
     * Constructor.
     *
     * @param pressure Pressure.
     */
    public PressureDeleteOutput(final Pressure pressure) {
        // Success form: error stays null and the removed pressure is echoed back.
        this.pressure = pressure;
    }

    /**
     * Constructor.
     *
     * @param error Error.
     */
    public PressureDeleteOutput(final String error) {
        // Failure form: pressure stays null, so callers check error before reading pressure.
        this.error = error;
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
     * Setter of pressure.
     *
     * @param pressure Pressure.
     */
    public void setPressure(final Pressure pressure) {
        this.pressure = pressure;
    }

    /**
     * Getter for error.
     *
     * @return Error message.
     */
    public String getError() {
        return error;
    }

    /**
     * Setter for error.
     *
     * @param error Error message.
     */
    public void setError(final String error) {
        this.error = error;
    }
}
