package gateway;

import com.mongodb.MongoCredential;

/**
 * Subscribes to all interested topics and executes their consumption.
 * This consumption means to process the message if it came
 * and save it to database.
 */
public class Run {

    public static final String DB_HOST = "localhost";
    public static final String BROKER_HOST = "localhost";
    public static final String DB_NAME = "meteoStation";
    public static final String TOPIC_PREFIX = "meteoStation";
    public static final String USER_NAME = "root";
    public static final String DATABASE = "admin";
    public static final String PASSWORD = "<PASSWORD>";

    public static void main(String[] args) {

        String[] topics = {"temperature", "humidity", "pressure", "lightLevel"};

        // One credential is shared by every topic's client. It is authenticated against the admin
        // database, not the data database.
        MongoCredential mongoCredential = MongoCredential.createCredential(USER_NAME, DATABASE, PASSWORD.toCharArray());

        for (String topic : topics) {
            // Each topic gets its own collection of the same name. For example, humidity is
            // subscribed as meteoStation/humidity and stored in collection humidity.
            Persistence persistence = new Persistence(DB_HOST, mongoCredential, DB_NAME, topic);
            new Client(BROKER_HOST, TOPIC_PREFIX + "/" + topic, persistence::save);
        }
    }
}
