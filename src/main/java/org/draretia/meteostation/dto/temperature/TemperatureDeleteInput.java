package org.draretia.meteostation.dto.temperature;

/**
 * Input of temperature delete.
 */
public class TemperatureDeleteInput {

    /**
     * Temperature ID.
     */
    private String id;

    /**
     * Getter for id.
     *
     * @return Temperature ID.
     */
    public String getId() {
        // The ID as given. It stays null if it was never set.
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
}
