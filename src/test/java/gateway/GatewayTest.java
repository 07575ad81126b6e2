/*
 * Checks that MQTT messages published on meteoStation topics end up as readings the REST service's
 * daos can read, and that a message without a payload is refused before anything is written. Both
 * tests share the Spring context's daos and the in-memory MongoDB that MongoStandIn.start brings
 * up at most once per JVM, so readings left by other tests may already be stored.
 */
package gateway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.mongodb.MongoCredential;
import exception.PersistenceException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;
import mongostandin.MongoStandIn;
import org.draretia.meteostation.MeteoStationApplication;
import org.draretia.meteostation.dao.HumidityDao;
import org.draretia.meteostation.dao.LightLevelDao;
import org.draretia.meteostation.dao.TemperatureDao;
import org.draretia.meteostation.data.LightLevel;
import org.draretia.meteostation.data.Temperature;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The gateway against mosquitto on localhost:1883 and the MongoDB stand-in, read back by the REST service's daos.
 */
@SpringBootTest(classes = MeteoStationApplication.class)
class GatewayTest {

    @Autowired
    private TemperatureDao temperatureDao;

    @Autowired
    private LightLevelDao lightLevelDao;

    @Autowired
    private HumidityDao humidityDao;

    @BeforeAll
    static void startDatabase() throws Exception {
        MongoStandIn.start();
    }

    @Test
    void storesWhatSensorsPublishInCollectionOfTopic() throws Exception {
        // Taken before the gateway starts, so the range queries below count only readings stored
        // during this test and skip any left by other tests in the same JVM.
        Instant start = Instant.now();
        // Run.main is called before the sensor connects, because MQTT does not deliver
        // non-retained messages to a subscriber that joins after they are sent.
        Run.main(new String[0]);

        Mqtt3BlockingClient sensor = MqttClient.builder().useMqttVersion3().serverHost("localhost").buildBlocking();
        sensor.connect();
        // Sent with no payload; the assertion at 223 expects exactly one temperature, so this
        // publish must not store a reading.
        sensor.publishWith().topic("meteoStation/temperature").send();
        sensor.publishWith().topic("meteoStation/temperature").payload("21.5".getBytes(StandardCharsets.UTF_8)).send();
        sensor.publishWith().topic("meteoStation/lightLevel").payload("40".getBytes(StandardCharsets.UTF_8)).send();
        sensor.disconnect();

        List<Double> temperatures = List.of();
        List<Double> lightLevels = List.of();
        // Storing happens after the publish returns, so the test polls up to 100 times, 100 ms
        // apart (about 10 s). It stops as soon as both lists hold at least one reading.
        for (int i = 0; i < 100 && (temperatures.isEmpty() || lightLevels.isEmpty()); i++) {
            Thread.sleep(100);
            // Instant.now() is read again on each pass so readings stored since the last pass fall
            // inside the range; orElseThrow fails the test if the dao returns an empty Optional.
            temperatures = temperatureDao.findAllInRange(start, Instant.now()).orElseThrow().stream()
                    .map(Temperature::getValue).collect(Collectors.toList());
            lightLevels = lightLevelDao.findAllInRange(start, Instant.now()).orElseThrow().stream()
                    .map(LightLevel::getValue).collect(Collectors.toList());
        }
        assertEquals(List.of(21.5), temperatures);
        // The text payload "40" is read back as the double 40.0.
        assertEquals(List.of(40.0), lightLevels);
    }

    @Test
    void saveRefusesPublishWithoutPayload() {
        // Same constants as Run uses; Run.DATABASE is passed as the credential's source database,
        // while Run.DB_NAME at 230 names the database that holds the readings.
        MongoCredential credential = MongoCredential.createCredential(Run.USER_NAME, Run.DATABASE, Run.PASSWORD.toCharArray());
        Persistence persistence = new Persistence(Run.DB_HOST, credential, Run.DB_NAME, "humidity");
        // The count is taken first, so an unchanged count at 236 shows the refused save wrote
        // nothing.
        long stored = humidityDao.count();

        PersistenceException refusal = assertThrows(PersistenceException.class,
                () -> persistence.save(Mqtt3Publish.builder().topic("meteoStation/humidity").build()));
        assertEquals("Payload from subscriber is missing.", refusal.getMessage());
        assertEquals(stored, humidityDao.count());
    }
}
