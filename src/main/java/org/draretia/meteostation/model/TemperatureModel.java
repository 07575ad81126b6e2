/*
 * Stores, edits, looks up and analyses temperature readings through TemperatureDao, and returns
 * errors as messages inside output objects instead of throwing them. Create inserts a new entity
 * stamped with the server time. Update and delete first load the entity through get by id, then
 * save or remove it. getTrend collects readings through list and fits a least-squares line of
 * value against epoch seconds. Because of this, the lookup and empty-result rules are shared
 * across every operation.
 */
package org.draretia.meteostation.model;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;
import org.draretia.meteostation.dao.TemperatureDao;
import org.draretia.meteostation.data.Temperature;
import org.draretia.meteostation.dto.temperature.TemperatureCreateInput;
import org.draretia.meteostation.dto.temperature.TemperatureCreateOutput;
import org.draretia.meteostation.dto.temperature.TemperatureDeleteInput;
import org.draretia.meteostation.dto.temperature.TemperatureDeleteOutput;
import org.draretia.meteostation.dto.temperature.TemperatureGetInput;
import org.draretia.meteostation.dto.temperature.TemperatureGetOutput;
import org.draretia.meteostation.dto.temperature.TemperatureListInput;
import org.draretia.meteostation.dto.temperature.TemperatureListOutput;
import org.draretia.meteostation.dto.temperature.TemperatureTrendInput;
import org.draretia.meteostation.dto.temperature.TemperatureUpdateInput;
import org.draretia.meteostation.dto.temperature.TemperatureUpdateOutput;
import org.draretia.meteostation.exception.TemperatureModelException;

@Component
public class TemperatureModel {
    private final TemperatureDao temperatureDao;

    /**
     * Spring injects the DAO through this constructor, and all methods in the class depend on it.
     */
    public TemperatureModel(TemperatureDao temperatureDao) {
        this.temperatureDao = temperatureDao;
    }

    /**
     * A null value is rejected before anything is built. A failing insert is reported as the
     * database-error text followed by ": ", a newline and the exception's toString.
     */
    public TemperatureCreateOutput create(TemperatureCreateInput dtoIn) {
        if (dtoIn.getValue() == null) {
            return new TemperatureCreateOutput(TemperatureModelException.TEMPERATURE_NOT_SET.getMessage());
        }

        Temperature temperature = new Temperature();
        temperature.setValue(dtoIn.getValue());
        // The timestamp is always the server's current instant, not anything taken from the input.
        temperature.setTime(Instant.now());

        try {
            temperatureDao.insert(temperature);
        } catch (Exception e) {
            return new TemperatureCreateOutput(TemperatureModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }

        return new TemperatureCreateOutput(temperature);
    }

    /**
     * Performs a partial update: a null value or null time in the input keeps the stored field.
     * Save errors come back as a message in the output, in the same format as create.
     */
    public TemperatureUpdateOutput update(TemperatureUpdateInput dtoIn) {
        Temperature temperature = getTemperature(dtoIn.getId());
        if (temperature == null) {
            return new TemperatureUpdateOutput(TemperatureModelException.TEMPERATURE_NOT_FOUND.getMessage());
        }

        if (dtoIn.getValue() != null) {
            temperature.setValue(dtoIn.getValue());
        }
        if (dtoIn.getTime() != null) {
            temperature.setTime(dtoIn.getTime());
        }

        try {
            temperatureDao.save(temperature);
        } catch (Exception e) {
            return new TemperatureUpdateOutput(TemperatureModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }

        return new TemperatureUpdateOutput(temperature);
    }

    /**
     * A non-empty id wins over a time. The time lookup runs only when the id is null or "". If
     * neither is given, or no row is found, the output holds null.
     */
    public TemperatureGetOutput get(TemperatureGetInput dtoIn) {
        Optional<Temperature> temperature = Optional.empty();

        if(!StringUtils.isEmpty(dtoIn.getId())){
            temperature = temperatureDao.findById(dtoIn.getId());
        }
        else if (dtoIn.getTime() != null) {
            temperature = temperatureDao.findByTime(dtoIn.getTime());
        }

        return new TemperatureGetOutput(temperature.orElse(null));
    }

    /**
     * Replaces an absent DAO result with a new empty list, so the output list is never null.
     */
    public TemperatureListOutput list(TemperatureListInput dtoIn) {
        Optional<List<Temperature>> temperatureList = temperatureDao.findAllInRange(dtoIn.getFrom(), dtoIn.getTo());

        return new TemperatureListOutput(temperatureList.orElse(new ArrayList<>()));
    }

    /**
     * A missing entity is reported as not-found. Otherwise the entity is removed and returned in
     * the output, so the caller can see what was deleted.
     */
    public TemperatureDeleteOutput delete(TemperatureDeleteInput dtoIn) {
        Temperature temperature = getTemperature(dtoIn.getId());
        if (temperature == null) {
            return new TemperatureDeleteOutput(TemperatureModelException.TEMPERATURE_NOT_FOUND.getMessage());
        }

        temperatureDao.delete(temperature);

        return new TemperatureDeleteOutput(temperature);
    }

    /**
     * The slope is in degrees of the stored unit per second. For example, 20.0 at t=0 and 21.8 at
     * t=3600 give 1.8/3600 = 0.0005. A single reading, or readings that share one timestamp, leave
     * SimpleRegression without a slope, and it returns NaN.
     */
    public double getTrend(TemperatureTrendInput dtoIn) {
        List<Temperature> temperatureList = getTemperatures(dtoIn);
        if (temperatureList.isEmpty()) {
            // No readings in the range gives 0, which looks the same as a steady temperature.
            return 0;
        }

        // Both lists are mapped from the same source list in order, so times.get(i) is the time of
        // temperatures.get(i).
        List<Double> temperatures = temperatureList.stream().map(Temperature::getValue).collect(Collectors.toList());
        List<Double> times = temperatureList.stream().map(Temperature::getTime)
                .map(Instant::getEpochSecond)
                .map(Long::doubleValue)
                .collect(Collectors.toList());

        // slope of temperature over time (x = epoch seconds, y = value)
        SimpleRegression regression = new SimpleRegression();
        for (int i = 0; i < temperatures.size(); i++) {
            regression.addData(times.get(i), temperatures.get(i));
        }

        return regression.getSlope();
    }

    public Temperature getLatest() {
        // Requests one result from the first page, sorted by time in descending order, which
        // yields the newest reading or null when the table is empty.
        Page<Temperature> temperature = temperatureDao.findAll(PageRequest.of(0, 1, Sort.Direction.DESC, "time"));
        return temperature.stream().findFirst().orElse(null);
    }

    /**
     * Goes through list so that the trend query and its empty-list handling match the public list
     * call.
     */
    private List<Temperature> getTemperatures(TemperatureTrendInput dtoIn) {
        TemperatureListInput listDtoIn = new TemperatureListInput();
        listDtoIn.setFrom(dtoIn.getFrom());
        listDtoIn.setTo(dtoIn.getTo());

        TemperatureListOutput listDtoOut = list(listDtoIn);

        return listDtoOut.getDataList();
    }

    /**
     * Builds a get request with only the id set, so the time path is never taken. A blank id
     * yields null and makes update or delete report not-found.
     */
    private Temperature getTemperature(String id) {
        TemperatureGetInput getDtoIn = new TemperatureGetInput();
        getDtoIn.setId(id);

        TemperatureGetOutput getDtoOut = get(getDtoIn);

        return getDtoOut.getTemperature();
    }
}
