package org.draretia.meteostation.dto.temperature;

import java.util.List;

import org.draretia.meteostation.data.Temperature;

/**
 * Output list of temperatures.
 */
public class TemperatureListOutput {

    /**
     * List of temperatures.
     */
    private List<Temperature> dataList;

    /**
     * Constructor.
     *
     * @param temperatureList List of temperatures.
     */
    public TemperatureListOutput(final List<Temperature> temperatureList) {
        // Stores the given list reference without copying it; an empty result is expected as an
        // empty list.
        this.dataList = temperatureList;
    }

    /**
     * Getter for data list.
     *
     * @return Data list.
     */
    public List<Temperature> getDataList() {
        return dataList;
    }

    /**
     * Setter for data list.
     *
     * @param dataList Data list.
     */
    public void setDataList(final List<Temperature> dataList) {
        this.dataList = dataList;
    }
}
