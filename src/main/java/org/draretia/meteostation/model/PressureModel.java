/*
 * Stores, edits, looks up and analyses pressure readings through PressureDao, and reports failures
 * as messages inside the output objects rather than as thrown exceptions. Create, update and
 * delete all find or build a Pressure entity and hand it to the DAO. Update and delete first look
 * up the entity through get by id, and getTrend reads its data through list, so the lookup rules
 * and empty-result handling are the same in each path. The trend is the slope of a least-squares
 * line through the readings in a time range.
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
import org.draretia.meteostation.dao.PressureDao;
import org.draretia.meteostation.data.Pressure;
import org.draretia.meteostation.dto.pressure.PressureCreateInput;
import org.draretia.meteostation.dto.pressure.PressureCreateOutput;
import org.draretia.meteostation.dto.pressure.PressureDeleteInput;
import org.draretia.meteostation.dto.pressure.PressureDeleteOutput;
import org.draretia.meteostation.dto.pressure.PressureGetInput;
import org.draretia.meteostation.dto.pressure.PressureGetOutput;
import org.draretia.meteostation.dto.pressure.PressureListInput;
import org.draretia.meteostation.dto.pressure.PressureListOutput;
import org.draretia.meteostation.dto.pressure.PressureTrendInput;
import org.draretia.meteostation.dto.pressure.PressureUpdateInput;
import org.draretia.meteostation.dto.pressure.PressureUpdateOutput;
import org.draretia.meteostation.exception.PressureModelException;

@Component
public class PressureModel {
    private final PressureDao pressureDao;

    /**
     * Spring supplies the DAO through this constructor, and every method in the class uses it.
     */
    public PressureModel(PressureDao pressureDao) {
        this.pressureDao = pressureDao;
    }

    /**
     * A missing value stops the call before any entity is built. When the DAO insert throws, the
     * returned message is the database-error text, then ": ", a newline and the exception's
     * toString.
     */
    public PressureCreateOutput create(PressureCreateInput dtoIn) {
        if (dtoIn.getValue() == null) {
            return new PressureCreateOutput(PressureModelException.PRESSURE_NOT_SET.getMessage());
        }
        Pressure pressure = new Pressure();
        pressure.setValue(dtoIn.getValue());
        // The stored time always comes from the server clock at the moment of the call, never from
        // the input.
        pressure.setTime(Instant.now());

        try {
            pressureDao.insert(pressure);
        } catch (Exception e) {
            return new PressureCreateOutput(PressureModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }

        return new PressureCreateOutput(pressure);
    }

    /**
     * Only the fields given in the input are changed. A null value or time keeps what is already
     * stored, so a call with both null saves the entity unchanged.
     */
    public PressureUpdateOutput update(PressureUpdateInput dtoIn) {
        Pressure pressure = getPressure(dtoIn.getId());
        if (pressure == null) {
            return new PressureUpdateOutput(PressureModelException.PRESSURE_NOT_FOUND.getMessage());
        }

        if (dtoIn.getValue() != null) {
            pressure.setValue(dtoIn.getValue());
        }
        if (dtoIn.getTime() != null) {
            pressure.setTime(dtoIn.getTime());
        }

        try {
            pressureDao.save(pressure);
        } catch (Exception e) {
            return new PressureUpdateOutput(PressureModelException.DATABASE_ERROR.getMessage() + ": \n" + e);
        }

        return new PressureUpdateOutput(pressure);
    }

    /**
     * The id takes priority: a time is used only when the id is null or empty. When neither is
     * given, or nothing matches, the output carries a null pressure.
     */
    public PressureGetOutput get(PressureGetInput dtoIn) {
        Optional<Pressure> pressure = Optional.empty();

        if(!StringUtils.isEmpty(dtoIn.getId())){
            pressure = pressureDao.findById(dtoIn.getId());
        }
        else if (dtoIn.getTime() != null) {
            pressure = pressureDao.findByTime(dtoIn.getTime());
        }

        return new PressureGetOutput(pressure.orElse(null));
    }

    /**
     * A DAO result with no list becomes an empty list, so callers such as getTrend can call
     * isEmpty without a null check.
     */
    public PressureListOutput list(PressureListInput dtoIn) {
        Optional<List<Pressure>> pressureList = pressureDao.findAllInRange(dtoIn.getFrom(), dtoIn.getTo());

        return new PressureListOutput(pressureList.orElse(new ArrayList<>()));
    }

    public PressureDeleteOutput delete(PressureDeleteInput dtoIn) {
        Pressure pressure = getPressure(dtoIn.getId());
        if (pressure == null) {
            return new PressureDeleteOutput(PressureModelException.PRESSURE_NOT_FOUND.getMessage());
        }

        pressureDao.delete(pressure);

        return new PressureDeleteOutput(pressure);
    }

    /**
     * The result is in value units per second, because x is epoch seconds. For example, readings
     * of 1000 at t=0 and 1001 at t=3600 give 1/3600, about 0.000278. With one reading, or with all
     * readings at the same second, SimpleRegression has no slope and gives NaN.
     */
    public double getTrend(PressureTrendInput dtoIn) {
        List<Pressure> pressureList = getPressures(dtoIn);
        if (pressureList.isEmpty()) {
            // An empty range returns 0, which looks the same as a flat trend.
            return 0;
        }

        // Both lists come from the same list in the same order, so index i pairs each reading's
        // value with its own time.
        List<Double> pressures = pressureList.stream().map(Pressure::getValue).collect(Collectors.toList());
        List<Double> times = pressureList.stream().map(Pressure::getTime)
                                            .map(Instant::getEpochSecond)
                                            .map(Long::doubleValue)
                                            .collect(Collectors.toList());

        // slope of pressure over time (x = epoch seconds, y = value)
        SimpleRegression regression = new SimpleRegression();
        for (int i = 0; i < pressures.size(); i++) {
            regression.addData(times.get(i), pressures.get(i));
        }

        return regression.getSlope();
    }

    public Pressure getLatest() {
        // Asks for page 0 with size 1, sorted by the time property newest first, so the page holds
        // at most the latest reading.
        Page<Pressure> pressure = pressureDao.findAll(PageRequest.of(0, 1, Sort.Direction.DESC, "time"));
        return pressure.stream().findFirst().orElse(null);
    }

    /**
     * Uses list so that the trend sees the same range query and the same empty-list fallback as
     * callers of list.
     */
    private List<Pressure> getPressures(PressureTrendInput dtoIn) {
        PressureListInput listDtoIn = new PressureListInput();
        listDtoIn.setFrom(dtoIn.getFrom());
        listDtoIn.setTo(dtoIn.getTo());

        PressureListOutput listDtoOut = list(listDtoIn);

        return listDtoOut.getDataList();
    }

    /**
     * Sets only the id, so get looks up by id alone. A null or empty id returns null, which makes
     * update and delete report not-found.
     */
    private Pressure getPressure(String id) {
        PressureGetInput getDtoIn = new PressureGetInput();
        getDtoIn.setId(id);

        PressureGetOutput getDtoOut = get(getDtoIn);

        return getDtoOut.getPressure();
    }
}
