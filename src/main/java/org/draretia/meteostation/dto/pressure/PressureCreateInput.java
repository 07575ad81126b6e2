package org.draretia.meteostation.dto.pressure;

/**
 * Input of pressure create.
 */
public class PressureCreateInput {

    /**
     * Pressure value.
     */
    private Double value;

    /**
     * Getter for value.
     *
     * @return Pressure value.
     */
    public Double getValue() {
        // Null when no value was given; no range or presence check is made here.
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
}
