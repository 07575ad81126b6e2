/*
 * Stand-in for the MongoDB server, for development and tests only: no registry here serves a MongoDB
 * server. mongo-java-server's in-memory backend does the storage; this class adds the SCRAM-SHA-1
 * login (saslStart, saslContinue) of the one user it is started with, which both programs use.
 * What it stores is lost when it stops.
 */
package mongostandin;

import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;

import gateway.Run;
import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory MongoDB on localhost:27017 that logs in the user that {@link Run} names.
 */
public class MongoStandIn extends MemoryBackend {

    /**
     * PBKDF2 iterations, the least that the MongoDB driver accepts.
     */
    private static final int ITERATIONS = 4096;

    /**
     * The running server, once started.
     */
    private static MongoServer server;

    /**
     * Name of the one user.
     */
    private final String userName;

    /**
     * Salt of the user's password.
     */
    private final byte[] salt = new byte[16];

    /**
     * SHA-1 of the client key, checked against each client's proof.
     */
    private final byte[] storedKey;

    /**
     * Key that signs the server's final message.
     */
    private final byte[] serverKey;

    /**
     * First two messages of each open conversation, by connection.
     */
    private final Map<Channel, String[]> conversations = new ConcurrentHashMap<>();

    /**
     * Derives the SCRAM-SHA-1 keys of the user.
     *
     * @param userName name of the user
     * @param password password of the user
     * @throws GeneralSecurityException if SHA-1 or PBKDF2 is not at hand
     */
    public MongoStandIn(final String userName, final String password) throws GeneralSecurityException {
        this.userName = userName;
        new SecureRandom().nextBytes(salt);
        String hashedPassword = hex(MessageDigest.getInstance("MD5")
                .digest((userName + ":mongo:" + password).getBytes(StandardCharsets.UTF_8)));
        byte[] saltedPassword = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(hashedPassword.toCharArray(), salt, ITERATIONS, 160)).getEncoded();
        storedKey = MessageDigest.getInstance("SHA-1").digest(hmac(saltedPassword, "Client Key"));
        serverKey = hmac(saltedPassword, "Server Key");
    }

    /**
     * Starts the stand-in on localhost:27017 with the user of {@link Run}, once per process.
     *
     * @throws GeneralSecurityException if SHA-1 or PBKDF2 is not at hand
     */
    public static synchronized void start() throws GeneralSecurityException {
        if (server == null) {
            server = new MongoServer(new MongoStandIn(Run.USER_NAME, Run.PASSWORD));
            server.bind(Run.DB_HOST, ServerAddress.defaultPort());
        }
    }

    /**
     * Starts the stand-in and leaves it running.
     *
     * @param args not used
     * @throws GeneralSecurityException if SHA-1 or PBKDF2 is not at hand
     */
    public static void main(final String[] args) throws GeneralSecurityException {
        start();
        System.out.println("MongoDB stand-in listening on localhost:27017");
    }

    @Override
    public Document handleCommand(final Channel channel, final String databaseName, final String command,
                                  final Document query) {
        // Logins succeed here for any database name. A MongoDB server instead checks the user
        // against the named authentication database.
        if (command.equals("saslStart")) {
            return saslStart(channel, query);
        }
        if (command.equals("saslContinue")) {
            return saslContinue(channel, query);
        }
        return super.handleCommand(channel, databaseName, command, query);
    }

    /**
     * Answers the client's first message with the nonce, salt and iteration count.
     */
    private Document saslStart(final Channel channel, final Document query) {
        // Only SCRAM-SHA-1 is accepted, unlike a MongoDB server, which also offers SCRAM-SHA-256;
        // clients must ask for SHA-1.
        if (!"SCRAM-SHA-1".equals(query.get("mechanism"))) {
            return authenticationFailed();
        }
        String clientFirst = payload(query);
        String clientFirstBare = clientFirst.substring(clientFirst.indexOf(",,") + 2);
        if (!userName.equals(attribute(clientFirstBare, "n"))) {
            return authenticationFailed();
        }
        String serverFirst = "r=" + attribute(clientFirstBare, "r") + UUID.randomUUID()
                + ",s=" + Base64.getEncoder().encodeToString(salt) + ",i=" + ITERATIONS;
        conversations.put(channel, new String[] {clientFirstBare, serverFirst});
        return reply(false, serverFirst);
    }

    /**
     * Checks the client's proof and signs the conversation; the client's next message ends the login.
     */
    private Document saslContinue(final Channel channel, final Document query) {
        String clientFinal = payload(query);
        String[] conversation = conversations.remove(channel);
        if (conversation == null) {
            return reply(true, "");
        }
        if (!clientFinal.contains(",p=")) {
            return authenticationFailed();
        }
        String withoutProof = clientFinal.substring(0, clientFinal.lastIndexOf(",p="));
        String authMessage = conversation[0] + "," + conversation[1] + "," + withoutProof;
        byte[] clientKey = Base64.getDecoder().decode(attribute(clientFinal, "p"));
        byte[] clientSignature = hmac(storedKey, authMessage);
        for (int i = 0; i < clientKey.length; i++) {
            clientKey[i] ^= clientSignature[i % clientSignature.length];
        }
        boolean sameNonce = attribute(withoutProof, "r").equals(attribute(conversation[1], "r"));
        if (!sameNonce || !MessageDigest.isEqual(storedKey, sha1(clientKey))) {
            return authenticationFailed();
        }
        return reply(false, "v=" + Base64.getEncoder().encodeToString(hmac(serverKey, authMessage)));
    }

    private static Document reply(final boolean done, final String payload) {
        return new Document("conversationId", 1)
                .append("done", done)
                .append("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8)))
                .append("ok", 1.0);
    }

    private static String payload(final Document query) {
        return new String(((BinData) query.get("payload")).getData(), StandardCharsets.UTF_8);
    }

    private static String attribute(final String message, final String name) {
        for (String part : message.split(",")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static Document authenticationFailed() {
        return new Document("ok", 0.0)
                .append("errmsg", "Authentication failed.")
                .append("code", 18)
                .append("codeName", "AuthenticationFailed");
    }

    private static byte[] hmac(final byte[] key, final String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha1(final byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(final byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
