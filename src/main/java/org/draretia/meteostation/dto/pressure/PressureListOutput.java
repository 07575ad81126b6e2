package org.draretia.meteostation.dto.pressure;

import java.util.List;

import org.draretia.meteostation.data.Pressure;

/**
 * Output list of pressures.
 */
public class PressureListOutput {

    /**
     * List of pressures.
     */
    private List<Pressure> dataList;

    /**
     * Constructor.
     *
     * @param pressureList List of pressures.
     */
    public PressureListOutput(final List<Pressure> pressureList) {
        // Stores the given list reference without copying it; an empty result is expected as an
        // empty list.
        this.dataList = pressureList;
    }

    /**
     * Getter for data list.
     *
     * @return Data list.
     */
    public List<Pressure> getDataList() {
        return dataList;
    }

    /**
     * Setter for data list.
     *
     * @param dataList Data list.
     */
    public void setDataList(final List<Pressure> dataList) {
        this.dataList = dataList;
    }
}
