package org.draretia.meteostation.dao;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.draretia.meteostation.data.LightLevel;

/**
 * Light level repository.
 */
public interface LightLevelDao extends MongoRepository<LightLevel, String> {
    /**
     * Find light level by time property.
     *
     * @param time Light level time
     * @return Optional of light level.
     */
    Optional<LightLevel> findByTime(Instant time);

    /**
     * Find all light levels in given time range.
     *
     * @param from From time.
     * @param to   To time.
     * @return List of found light levels.
     */
    @Query("{'time':{ $gte: ?0, $lte: ?1}}")
    Optional<List<LightLevel>> findAllInRange(Instant from, Instant to);

}
