package org.draretia.meteostation.dao;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.draretia.meteostation.data.Pressure;

/**
 * Pressure repository.
 */
public interface PressureDao extends MongoRepository<Pressure, String> {
    /**
     * Find pressure by time property.
     *
     * @param time Pressure time
     * @return Optional of pressure.
     */
    Optional<Pressure> findByTime(Instant time);

    /**
     * Find all pressures in given time range.
     *
     * @param from From time.
     * @param to   To time.
     * @return List of found pressures.
     */
    @Query("{'time':{ $gte: ?0, $lte: ?1}}")
    Optional<List<Pressure>> findAllInRange(Instant from, Instant to);

}
