package org.draretia.meteostation.dto.lightlevel;

/**
 * Input of light level delete.
 */
public class LightLevelDeleteInput {

    /**
     * Light level ID.
     */
    private String id;

    /**
     * Getter for id.
     *
     * @return Light level ID.
     */
    public String getId() {
        // The ID as given. It stays null if it was never set.
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id Light level ID.
     */
    public void setId(final String id) {
        this.id = id;
    }
}
