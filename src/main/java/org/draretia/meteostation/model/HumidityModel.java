/*
 * Humidity readings are created, read, updated, deleted, listed by time range and summarised
 * through HumidityDao. Every public result except the trend and latest reading is wrapped in an
 * output object that carries either the reading or an error message from HumidityModelException.
 * update and delete find their reading by id through get, and getTrend pulls its data through
 * list, so the lookup and range rules of those two methods hold for the others too. getTrend fits
 * a straight line to value against epoch seconds, and getLatest asks the repository for only the
 * newest reading by time.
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
import org.draretia.meteostation.dao.HumidityDao;
import org.draretia.meteostation.data.Humidity;
import org.draretia.meteostation.dto.humidity.HumidityCreateInput;
import org.draretia.meteostation.dto.humidity.HumidityCreateOutput;
import org.draretia.meteostation.dto.humidity.HumidityDeleteInput;
import org.draretia.meteostation.dto.humidity.HumidityDeleteOutput;
import org.draretia.meteostation.dto.humidity.HumidityGetInput;
import org.draretia.meteostation.dto.humidity.HumidityGetOutput;
import org.draretia.meteostation.dto.humidity.HumidityListInput;
import org.draretia.meteostation.dto.humidity.HumidityListOutput;
import org.draretia.meteostation.dto.humidity.HumidityTrendInput;
import org.draretia.meteostation.dto.humidity.HumidityUpdateInput;
import org.draretia.meteostation.dto.humidity.HumidityUpdateOutput;
import org.draretia.meteostation.exception.HumidityModelException;

/**
 * Model for humidity.
 */
@Component
public class HumidityModel {

    /**
     * Dao.
     */
    private final HumidityDao humidityDao;

    /**
     * Constructor.
     *
     * @param humidityDao Humidity dao.
     */
    public HumidityModel(final HumidityDao humidityDao) {
        this.humidityDao = humidityDao;
    }

    /**
     * Method for creating new Humidity.
     *
     * @param dtoIn Humidity create input.
     * @return Humidity create output.
     */
    public HumidityCreateOutput create(final HumidityCreateInput dtoIn) {
        // A missing value stops the create before anything reaches the database; only the value is
        // read from the input.
        if (dtoIn.getValue() == null) {
            return new HumidityCreateOutput(HumidityModelException.HUMIDITY_NOT_SET.getMessage());
        }
        Humidity humidity = new Humidity();
        humidity.setValue(dtoIn.getValue());
        // The stored time is always the server clock at creation, so a reading's time can only be
        // changed afterwards through update.
        humidity.setTime(Instant.now());
        try {
            humidityDao.insert(humidity);
        } catch (Exception e) {
            // The caught exception's string form is added after a colon and a line break, so the
            // error text carries the underlying cause.
            return new HumidityCreateOutput(HumidityModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }
        return new HumidityCreateOutput(humidity);
    }

    /**
     * Method for updating existing Humidity.
     *
     * @param dtoIn Humidity update input.
     * @return Humidity update output.
     */
    public HumidityUpdateOutput update(final HumidityUpdateInput dtoIn) {
        // The lookup goes through get with only the id set, so a null or empty id finds nothing
        // and ends in HUMIDITY_NOT_FOUND.
        Humidity humidity = getHumidity(dtoIn.getId());
        if (humidity == null) {
            return new HumidityUpdateOutput(HumidityModelException.HUMIDITY_NOT_FOUND.getMessage());
        }
        // Null fields leave the stored values unchanged, which gives a partial update; save then
        // writes the whole document back under the same id.
        if (dtoIn.getValue() != null) {
            humidity.setValue(dtoIn.getValue());
        }
        if (dtoIn.getTime() != null) {
            humidity.setTime(dtoIn.getTime());
        }
        try {
            humidityDao.save(humidity);
        } catch (Exception e) {
            return new HumidityUpdateOutput(HumidityModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }
        return new HumidityUpdateOutput(humidity);
    }

    /**
     * Method for getting Humidity.
     *
     * @param dtoIn Humidity get input.
     * @return Humidity get output.
     */
    public HumidityGetOutput get(final HumidityGetInput dtoIn) {
        Optional<Humidity> humidity = Optional.empty();
        // The id takes precedence over the time: the time is used only when the id is null or
        // empty, and with neither set the output holds null.
        if (!StringUtils.isEmpty(dtoIn.getId())) {
            humidity = humidityDao.findById(dtoIn.getId());
        } else if (dtoIn.getTime() != null) {
            humidity = humidityDao.findByTime(dtoIn.getTime());
        }
        return new HumidityGetOutput(humidity.orElse(null));
    }

    /**
     * Method for getting list of Humidity.
     *
     * @param dtoIn Humidity list input.
     * @return Humidity list output.
     */
    public HumidityListOutput list(final HumidityListInput dtoIn) {
        // The range is inclusive at both ends, so from 10:00 to 11:00 includes readings stamped
        // exactly 10:00 and 11:00. An absent result becomes an empty list, so callers never get a
        // null list.
        Optional<List<Humidity>> humidityList =
            humidityDao.findAllInRange(dtoIn.getFrom(), dtoIn.getTo());
        return new HumidityListOutput(humidityList.orElse(new ArrayList<>()));
    }

    /**
     * Method for deleting Humidity.
     *
     * @param dtoIn Humidity delete input.
     * @return Humidity delete output.
     */
    public HumidityDeleteOutput delete(final HumidityDeleteInput dtoIn) {
        Humidity humidity = getHumidity(dtoIn.getId());
        if (humidity == null) {
            return new HumidityDeleteOutput(HumidityModelException.HUMIDITY_NOT_FOUND.getMessage());
        }
        // There is no try block here, so a failure in the repository delete reaches the caller
        // instead of becoming DATABASE_ERROR.
        humidityDao.delete(humidity);
        return new HumidityDeleteOutput(humidity);
    }

    /**
     * Returns humidity trend.
     *
     * @param dtoIn Humidity trend input.
     * @return Humidity trend.
     */
    public double getTrend(final HumidityTrendInput dtoIn) {
        List<Humidity> humidityList = getHumidities(dtoIn);
        // With no readings in range the trend is reported as 0 and no regression is built.
        if (humidityList.isEmpty()) {
            return 0;
        }
        final List<Double> humidities =
            humidityList.stream().map(Humidity::getValue).collect(Collectors.toList());
        final List<Double> times = humidityList.stream()
            .map(Humidity::getTime)
            .map(Instant::getEpochSecond)
            .map(Long::doubleValue)
            .collect(Collectors.toList());
        final SimpleRegression regression = new SimpleRegression();
        // Both lists are mapped from the same list in the same order, so index i pairs one
        // reading's time with its own value.
        for (int i = 0; i < humidities.size(); i++) {
            regression.addData(times.get(i), humidities.get(i));
        }
        // The slope is in humidity units per second. For example, 40 at epoch second 0 and 46 at
        // second 3600 give 6 / 3600, about 0.00167. A single reading, or readings that all share
        // one time, leave the slope undefined, and it comes back as NaN.
        return regression.getSlope();

    }

    /**
     * Returns the latest humidity.
     *
     * @return The latest humidity.
     */
    public Humidity getLatest() {
        // Page 0 of size 1, sorted by time descending, holds just the newest reading; an empty
        // collection gives null.
        Page<Humidity> humidity = humidityDao
            .findAll(PageRequest.of(0, 1, Sort.Direction.DESC, "time"));
        return humidity.stream().findFirst().orElse(null);
    }

    /**
     * Gets list of humidities from given time range.
     *
     * @param dtoIn Humidity trend input.
     * @return List of Humidity.
     */
    private List<Humidity> getHumidities(final HumidityTrendInput dtoIn) {
        // Going through list keeps the trend on the same inclusive range and empty-list fallback
        // that listing uses.
        HumidityListInput listDtoIn = new HumidityListInput();
        listDtoIn.setFrom(dtoIn.getFrom());
        listDtoIn.setTo(dtoIn.getTo());
        HumidityListOutput listDtoOut = list(listDtoIn);
        return listDtoOut.getDataList();
    }

    /**
     * Finds Humidity.
     *
     * @param id Humidity ID.
     * @return Humidity.
     */
    private Humidity getHumidity(final String id) {
        HumidityGetInput getDtoIn = new HumidityGetInput();
        getDtoIn.setId(id);
        HumidityGetOutput getDtoOut = get(getDtoIn);
        return getDtoOut.getHumidity();
    }

}
