package gateway;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MQTT 3 client subscribed to one topic. Every publish that comes
 * on the topic is handed to the given callback; a publish that the
 * callback refuses is logged, and the subscription goes on.
 */
public class Client {
    private static final Logger logger = LogManager.getLogger(Client.class);

    /**
     * Connects to the broker and subscribes to the topic.
     *
     * @param host where is the MQTT broker located
     * @param topic topic to subscribe to
     * @param callback consumer of received publishes
     */
    public Client(String host, String topic, Consumer<Mqtt3Publish> callback) {
        Mqtt3AsyncClient client = MqttClient.builder()
                .useMqttVersion3()
                .serverHost(host)
                .serverPort(MqttClient.DEFAULT_SERVER_PORT)
                .buildAsync();
        // join() blocks until the connection completes and throws if it fails, so the subscribe
        // below only runs on a live session.
        client.connect().join();
        client.subscribeWith().topicFilter(topic).callback(publish -> {
            // The exception is caught here, so later publishes on the topic are still delivered.
            try {
                callback.accept(publish);
            } catch (RuntimeException e) {
                // With one placeholder, the trailing exception is logged with its stack trace.
                logger.error("Publish on topic {} was refused.", topic, e);
            }
        }).send().join();
    }
}
