package org.draretia.meteostation.dao;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.draretia.meteostation.data.Humidity;

/**
 * Humidity repository.
 */
public interface HumidityDao extends MongoRepository<Humidity, String> {
    /**
     * Find humidity by time property.
     *
     * @param time Humidity time
     * @return Optional of humidity.
     */
    Optional<Humidity> findByTime(Instant time);

    /**
     * Find all humidities in given time range.
     *
     * @param from From time.
     * @param to   To time.
     * @return List of found humidities.
     */
    @Query("{'time':{ $gte: ?0, $lte: ?1}}")
    Optional<List<Humidity>> findAllInRange(Instant from, Instant to);

}
