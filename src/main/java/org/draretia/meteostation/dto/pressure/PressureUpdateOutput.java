package org.draretia.meteostation.dto.pressure;

import org.draretia.meteostation.data.Pressure;

/**
 * Output of pressure update.
 */
public class PressureUpdateOutput {

    /**
     * Constructor.
     *
     * @param pressure Pressure.
     */
    public PressureUpdateOutput(final Pressure pressure) {
        // Success form: error stays null and the saved pressure is returned.
        this.pressure = pressure;
    }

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
     * @param error Error message
     */
    public PressureUpdateOutput(final String error) {
        // Failure form: pressure stays null, so a non-null error marks a failed update.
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
     * Setter for pressure.
     *
     * @param pressure Pressure.
     */
    public void setPressure(final Pressure pressure) {
        this.pressure = pressure;
    }

    /**
     * Getter for error message.
     *
     * @return Error message.
     */
    public String getError() {
        return error;
    }

    /**
     * Setter for error message.
     *
     * @param error Error message.
     */
    public void setError(final String error) {
        this.error = error;
    }

}
