package org.draretia.meteostation.dto.humidity;

/**
 * Input of humidity delete.
 */
public class HumidityDeleteInput {

    /**
     * Humidity ID.
     */
    private String id;

    /**
     * Getter for id.
     *
     * @return Humidity ID.
     */
    public String getId() {
        // The ID as given. It stays null if it was never set.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Humidity ID.
     */
    public void setId(final String id) {
        this.id = id;
    }
}
