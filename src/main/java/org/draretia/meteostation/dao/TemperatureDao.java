package org.draretia.meteostation.dao;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.draretia.meteostation.data.Temperature;

/**
 * Temperature repository.
 */
public interface TemperatureDao extends MongoRepository<Temperature, String> {
    /**
     * Find temperature by time property.
     *
     * @param time Temperature time
     * @return Optional of temperature.
     */
    Optional<Temperature> findByTime(Instant time);

    /**
     * Find all temperatures in given time range.
     *
     * @param from From time.
     * @param to   To time.
     * @return List of found temperatures.
     */
    @Query("{'time':{ $gte: ?0, $lte: ?1}}")
    Optional<List<Temperature>> findAllInRange(Instant from, Instant to);

}
