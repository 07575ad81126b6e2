package org.draretia.meteostation;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * This is the application class
 */
@SpringBootApplication
public class MeteoStationApplication {

    /**
     * Starts the application
     */
    public static void main(String[] args) {
        // Component scanning starts from this package, which picks up the controllers below it.
        SpringApplication.run(MeteoStationApplication.class, args);
    }
}
