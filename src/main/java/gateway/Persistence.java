package gateway;

import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import exception.PersistenceException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bson.Document;

/**
 * Processes provided {@link Mqtt3Publish} and save it to database as
 * {@link Document}.
 */
public class Persistence {
    private static final Logger logger = LogManager.getLogger(Persistence.class);
    private final MongoCollection<Document> collection;

    /**
     * @param host where is the mongodb db located
     * @param mongoCredential authentication user to database
     * @param database name of database
     * @param collection name of collection
     */
    public Persistence(String host, MongoCredential mongoCredential, String database, String collection) {
        // Connects on the MongoDB default port, so host must hold a bare host name without a port.
        // Each Persistence opens its own client.
        MongoClient mongoClient = new MongoClient(new ServerAddress(host, ServerAddress.defaultPort()), Arrays.asList(mongoCredential));
        MongoDatabase db = mongoClient.getDatabase(database);
        this.collection = db.getCollection(collection);
    }

    /**
     * Processes received {@link Mqtt3Publish} and save it to database as
     * <code>Document</code>.
     *
     * @param publish received publish
     * @throws PersistenceException in case that payload is not provided or document cannot be created
     */
    public void save(Mqtt3Publish publish) {
        // An absent payload fails here, before decoding, so nothing is written for that message.
        ByteBuffer payload = publish.getPayload().orElseThrow(() -> new PersistenceException(PersistenceException.Error.MISSING_PAYLOAD));
        // Decodes the buffer's remaining bytes. Malformed UTF-8 becomes replacement characters
        // rather than an error.
        String decodedPayload = StandardCharsets.UTF_8.decode(payload).toString();

        Document document = new Document();

        // Append failures are logged and then rethrown wrapped, so callers only see
        // PersistenceException from this step.
        try {
            document.append("value", decodedPayload);
            // The time is taken when the message is saved, not when it was published.
            document.append("time", new Date());
        } catch (RuntimeException e) {
            logger.error(PersistenceException.Error.DOCUMENT_NOT_CREATED, e);
            throw new PersistenceException(PersistenceException.Error.DOCUMENT_NOT_CREATED, e);
        }

        // Driver errors from the insert propagate unwrapped. The success log runs only after the
        // insert returns.
        collection.insertOne(document);
        logger.info("Document was stored into database with no problems. Document: {}.", document);
    }

}
