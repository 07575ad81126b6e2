package org.draretia.meteostation.dto.pressure;

/**
 * Input of pressure delete.
 */
public class PressureDeleteInput {

    /**
     * Pressure ID.
     */
    private String id;

    /**
     * Getter for id.
     *
     * @return Pressure ID.
     */
    public String getId() {
        // The ID as given. It stays null if it was never set.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Pressure ID.
     */
    public void setId(final String id) {
        this.id = id;
    }
}
