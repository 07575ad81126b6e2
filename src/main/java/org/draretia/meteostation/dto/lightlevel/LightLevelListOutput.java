package org.draretia.meteostation.dto.lightlevel;

import java.util.List;

import org.draretia.meteostation.data.LightLevel;

/**
 * Output list of lightlevels.
 */
public class LightLevelListOutput {

    /**
     * List of lightlevels.
     */
    private List<LightLevel> dataList;

    /**
     * Constructor.
     *
     * @param lightLevelList List of lightlevels.
     */
    public LightLevelListOutput(final List<LightLevel> lightLevelList) {
        // Stores the given list as is; LightLevelModel.list passes an empty list rather than null
        // when no light level is in range.
        this.dataList = lightLevelList;
    }

    /**
     * Getter for data list.
     *
     * @return Data list.
     */
    public List<LightLevel> getDataList() {
        return dataList;
    }

    /**
     * Setter for data list.
     *
     * @param dataList Data list.
     */
    public void setDataList(final List<LightLevel> dataList) {
        this.dataList = dataList;
    }
}
