package org.draretia.meteostation.dto.temperature;

/**
 * Input of temperature create.
 */
public class TemperatureCreateInput {

    /**
     * Temperature value.
     */
    private Double value;

    /**
     * Getter for value.
     *
     * @return Temperature value.
     */
    public Double getValue() {
        // Null when no temperature was given; no range or presence check is made here.
        return value;
    }

    /**
     * Setter for value.
     *
     * @param value Temperature value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }
}
