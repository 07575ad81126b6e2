package org.draretia.meteostation.dto.humidity;

/**
 * Input of humidity create.
 */
public class HumidityCreateInput {

    /**
     * Humidity value.
     */
    private Double value;

    /**
     * Getter for value.
     *
     * @return Humidity value.
     */
    public Double getValue() {
        // Null when no value was given; no range or presence check is made here.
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
}
