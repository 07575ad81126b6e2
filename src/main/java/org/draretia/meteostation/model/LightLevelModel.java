/*
 * Light level readings go through the same create, get, update, delete, range-list, trend and
 * latest operations as the other sensor models. Each operation talks to LightLevelDao and reports
 * failures as LightLevelModelException messages inside output objects rather than as thrown
 * exceptions, except for delete. update and delete locate their reading with getLightLevel, which
 * calls get, while getTrend gathers its data with getLightLevels, which calls list. As a result,
 * any change to how get or list pick records also changes update, delete and the trend. The trend
 * is the least-squares slope of value over epoch seconds.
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
import org.draretia.meteostation.dao.LightLevelDao;
import org.draretia.meteostation.data.LightLevel;
import org.draretia.meteostation.dto.lightlevel.LightLevelCreateInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelCreateOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelDeleteInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelDeleteOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelGetInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelGetOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelListInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelListOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelTrendInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelUpdateInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelUpdateOutput;
import org.draretia.meteostation.exception.LightLevelModelException;

/**
 * Model for light level.
 */
@Component
public class LightLevelModel {

    /**
     * Dao.
     */
    private final LightLevelDao lightLevelDao;

    /**
     * Constructor.
     *
     * @param lightLevelDao Light level dao.
     */
    public LightLevelModel(final LightLevelDao lightLevelDao) {
        this.lightLevelDao = lightLevelDao;
    }

    /**
     * Method for creating new LightLevel.
     *
     * @param dtoIn LightLevel create input.
     * @return LightLevel create output.
     */
    public LightLevelCreateOutput create(final LightLevelCreateInput dtoIn) {
        // Only the value is taken from the input; without it the create is refused with
        // LIGHT_LEVEL_NOT_SET and nothing is inserted.
        if (dtoIn.getValue() == null) {
            return new LightLevelCreateOutput(LightLevelModelException.LIGHT_LEVEL_NOT_SET.getMessage());
        }
        LightLevel lightLevel = new LightLevel();
        lightLevel.setValue(dtoIn.getValue());
        // The time comes from the server clock, not from the request; a different time can only be
        // set later with update.
        lightLevel.setTime(Instant.now());
        try {
            lightLevelDao.insert(lightLevel);
        } catch (Exception e) {
            // The error message ends with the caught exception's string form, after a colon and a
            // newline.
            return new LightLevelCreateOutput(LightLevelModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }
        return new LightLevelCreateOutput(lightLevel);
    }

    /**
     * Method for updating existing LightLevel.
     *
     * @param dtoIn LightLevel update input.
     * @return LightLevel update output.
     */
    public LightLevelUpdateOutput update(final LightLevelUpdateInput dtoIn) {
        // Only the id is passed on to get, so a null or empty id means no match and the caller
        // gets LIGHT_LEVEL_NOT_FOUND.
        LightLevel lightLevel = getLightLevel(dtoIn.getId());
        if (lightLevel == null) {
            return new LightLevelUpdateOutput(LightLevelModelException.LIGHT_LEVEL_NOT_FOUND.getMessage());
        }
        // Each field is changed only when it is present in the input, so sending just a time keeps
        // the old value.
        if (dtoIn.getValue() != null) {
            lightLevel.setValue(dtoIn.getValue());
        }
        if (dtoIn.getTime() != null) {
            lightLevel.setTime(dtoIn.getTime());
        }
        try {
            // save writes the full document back under its existing id, including any fields left
            // unchanged.
            lightLevelDao.save(lightLevel);
        } catch (Exception e) {
            return new LightLevelUpdateOutput(LightLevelModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }
        return new LightLevelUpdateOutput(lightLevel);
    }

    /**
     * Method for getting LightLevel.
     *
     * @param dtoIn LightLevel get input.
     * @return LightLevel get output.
     */
    public LightLevelGetOutput get(final LightLevelGetInput dtoIn) {
        Optional<LightLevel> lightLevel = Optional.empty();
        // A non-empty id wins over the time. The time lookup runs only when no id is given, and an
        // input with neither produces an output holding null.
        if (!StringUtils.isEmpty(dtoIn.getId())) {
            lightLevel = lightLevelDao.findById(dtoIn.getId());
        } else if (dtoIn.getTime() != null) {
            lightLevel = lightLevelDao.findByTime(dtoIn.getTime());
        }
        return new LightLevelGetOutput(lightLevel.orElse(null));
    }

    /**
     * Method for getting list of LightLevel.
     *
     * @param dtoIn LightLevel list input.
     * @return LightLevel list output.
     */
    public LightLevelListOutput list(final LightLevelListInput dtoIn) {
        // Both ends of the range are inclusive. A missing result is replaced by an empty list, so
        // getTrend and other callers can always call isEmpty safely.
        Optional<List<LightLevel>> lightLevelList =
            lightLevelDao.findAllInRange(dtoIn.getFrom(), dtoIn.getTo());
        return new LightLevelListOutput(lightLevelList.orElse(new ArrayList<>()));
    }

    /**
     * Method for deleting LightLevel.
     *
     * @param dtoIn LightLevel delete input.
     * @return LightLevel delete output.
     */
    public LightLevelDeleteOutput delete(final LightLevelDeleteInput dtoIn) {
        LightLevel lightLevel = getLightLevel(dtoIn.getId());
        if (lightLevel == null) {
            return new LightLevelDeleteOutput(LightLevelModelException.LIGHT_LEVEL_NOT_FOUND.getMessage());
        }
        // Repository errors here are not caught, so they propagate instead of turning into
        // DATABASE_ERROR.
        lightLevelDao.delete(lightLevel);
        return new LightLevelDeleteOutput(lightLevel);
    }

    /**
     * Returns light level trend.
     *
     * @param dtoIn LightLevel trend input.
     * @return LightLevel trend.
     */
    public double getTrend(final LightLevelTrendInput dtoIn) {
        List<LightLevel> lightLevelList = getLightLevels(dtoIn);
        // An empty range returns a trend of 0 instead of running the regression.
        if (lightLevelList.isEmpty()) {
            return 0;
        }
        final List<Double> lightLevels =
            lightLevelList.stream().map(LightLevel::getValue).collect(Collectors.toList());
        final List<Double> times = lightLevelList.stream()
            .map(LightLevel::getTime)
            .map(Instant::getEpochSecond)
            .map(Long::doubleValue)
            .collect(Collectors.toList());
        final SimpleRegression regression = new SimpleRegression();
        // The two lists are mapped from the same source list in the same order, so position i
        // holds the time and value of the same reading.
        for (int i = 0; i < lightLevels.size(); i++) {
            regression.addData(times.get(i), lightLevels.get(i));
        }
        // The result is change in light level per second. For example, 200 at second 0 and 500 at
        // second 600 give 300 / 600 = 0.5. With fewer than two readings, or all readings at one
        // time, the slope is NaN.
        return regression.getSlope();

    }

    /**
     * Returns the latest light level.
     *
     * @return The latest light level.
     */
    public LightLevel getLatest() {
        // A single-element page sorted by time descending returns only the most recent reading,
        // and null when there are none.
        Page<LightLevel> lightLevel = lightLevelDao
            .findAll(PageRequest.of(0, 1, Sort.Direction.DESC, "time"));
        return lightLevel.stream().findFirst().orElse(null);
    }

    /**
     * Gets list of light level from given time range.
     *
     * @param dtoIn LightLevel trend input.
     * @return List of LightLevel.
     */
    private List<LightLevel> getLightLevels(final LightLevelTrendInput dtoIn) {
        // Only the range bounds are copied from the trend input, so the trend sees exactly what
        // list would return for that range.
        LightLevelListInput listDtoIn = new LightLevelListInput();
        listDtoIn.setFrom(dtoIn.getFrom());
        listDtoIn.setTo(dtoIn.getTo());
        LightLevelListOutput listDtoOut = list(listDtoIn);
        return listDtoOut.getDataList();
    }

    /**
     * Finds LightLevel.
     *
     * @param id LightLevel ID.
     * @return LightLevel.
     */
    private LightLevel getLightLevel(final String id) {
        LightLevelGetInput getDtoIn = new LightLevelGetInput();
        getDtoIn.setId(id);
        LightLevelGetOutput getDtoOut = get(getDtoIn);
        return getDtoOut.getLightLevel();
    }

}
