package org.draretia.meteostation.dto.humidity;

import java.util.List;

import org.draretia.meteostation.data.Humidity;

/**
 * Output list of humidities.
 */
public class HumidityListOutput {

    /**
     * List of humidities.
     */
    private List<Humidity> dataList;

    /**
     * Constructor.
     *
     * @param humidityList List of humidities.
     */
    public HumidityListOutput(final List<Humidity> humidityList) {
        // Keeps the list reference it is given without copying it; HumidityModel.list passes an
        // empty list, never null, when nothing is found.
        this.dataList = humidityList;
    }

    /**
     * Getter for data list.
     *
     * @return Data list.
     */
    public List<Humidity> getDataList() {
        return dataList;
    }

    /**
     * Setter for data list.
     *
     * @param dataList Data list.
     */
    public void setDataList(final List<Humidity> dataList) {
        this.dataList = dataList;
    }
}
