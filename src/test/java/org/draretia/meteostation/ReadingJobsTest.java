/*
 * Drives the create, get, update, list, delete, getLatest and getTrend endpoints of four resources
 * through MockMvc with JSON bodies, each parameterized test running once per resource. Every test
 * makes its own readings through create and createAt and reads their ids from the responses,
 * because the in-memory database keeps what earlier tests stored. Readings are dated in distinct
 * fixed years, so time-based queries in one test cannot match readings made by another. Failures
 * are checked through the output's error field.
 */
package org.draretia.meteostation;

import static org.hamcrest.Matchers.closeTo;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import mongostandin.MongoStandIn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The jobs of the four resources, through the REST service against the MongoDB stand-in.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ReadingJobsTest {

    @Autowired
    private MockMvc mvc;

    @BeforeAll
    static void startDatabase() throws Exception {
        MongoStandIn.start();
    }

    /**
     * The first column is both the URL path segment and the JSON key of the reading in the output;
     * the second is the name used in error messages.
     */
    @ParameterizedTest
    @CsvSource({"temperature, Temperature", "humidity, Humidity", "pressure, Pressure", "lightLevel, Light level"})
    void createRecordsReadingAndGetReadsItById(final String resource, final String name) throws Exception {
        String id = create(resource, 21.5);
        // get also takes its query as a JSON request body, here an id.
        send(get("/" + resource + "/get"), "{\"id\":\"" + id + "\"}")
                .andExpect(jsonPath("$." + resource + ".value").value(21.5));

        // A body with no value is refused: the reading field is null and the error reads, for
        // example, "Temperature is not set."
        send(post("/" + resource + "/create"), "{}")
                .andExpect(jsonPath("$." + resource).value(nullValue()))
                .andExpect(jsonPath("$.error").value(name + " is not set."));
    }

    @ParameterizedTest
    @CsvSource({"temperature, Temperature", "humidity, Humidity", "pressure, Pressure", "lightLevel, Light level"})
    void updateChangesReadingAndGetFindsItByTime(final String resource, final String name) throws Exception {
        String id = create(resource, 10);
        // One update can set both value and time; the time comes back as the same ISO-8601 string.
        send(post("/" + resource + "/update"), "{\"id\":\"" + id + "\",\"value\":12.5,\"time\":\"2001-01-01T00:00:00Z\"}")
                .andExpect(jsonPath("$." + resource + ".value").value(12.5))
                .andExpect(jsonPath("$." + resource + ".time").value("2001-01-01T00:00:00Z"));
        // The lookup is by time alone, with no id; 2001 is used by no other test, so the only
        // reading at that time is the one just updated.
        send(get("/" + resource + "/get"), "{\"time\":\"2001-01-01T00:00:00Z\"}")
                .andExpect(jsonPath("$." + resource + ".id").value(id))
                .andExpect(jsonPath("$." + resource + ".value").value(12.5));

        // An unknown id gives the not-found error even when the body carries no time.
        send(post("/" + resource + "/update"), "{\"id\":\"unknown\",\"value\":1}")
                .andExpect(jsonPath("$.error").value(name + " with given id cannot be found."));
    }

    @ParameterizedTest
    @CsvSource({"temperature", "humidity", "pressure", "lightLevel"})
    void listReturnsReadingsInTimeRange(final String resource) throws Exception {
        // The range is inclusive at both ends: readings at 1 and 2 January fall inside, while 3
        // January is excluded. contains also requires ascending time order and nothing else in the
        // list.
        String first = createAt(resource, 1, "2002-01-01T00:00:00Z");
        String second = createAt(resource, 2, "2002-01-02T00:00:00Z");
        createAt(resource, 3, "2002-01-03T00:00:00Z");

        send(post("/" + resource + "/list"), "{\"from\":\"2002-01-01T00:00:00Z\",\"to\":\"2002-01-02T00:00:00Z\"}")
                .andExpect(jsonPath("$.dataList[*].id", contains(first, second)));
    }

    @ParameterizedTest
    @CsvSource({"temperature, Temperature", "humidity, Humidity", "pressure, Pressure", "lightLevel, Light level"})
    void deleteRemovesReading(final String resource, final String name) throws Exception {
        String id = create(resource, 5);
        // A successful delete answers with the removed reading.
        send(post("/" + resource + "/delete"), "{\"id\":\"" + id + "\"}")
                .andExpect(jsonPath("$." + resource + ".id").value(id));
        // Reading a deleted id gives a null reading field rather than a failed request.
        send(get("/" + resource + "/get"), "{\"id\":\"" + id + "\"}")
                .andExpect(jsonPath("$." + resource).value(nullValue()));

        // Deleting the same id twice gives the not-found error.
        send(post("/" + resource + "/delete"), "{\"id\":\"" + id + "\"}")
                .andExpect(jsonPath("$.error").value(name + " with given id cannot be found."));
    }

    @ParameterizedTest
    @CsvSource({"temperature", "humidity", "pressure", "lightLevel"})
    void getLatestReturnsNewestReading(final String resource) throws Exception {
        // Year 2100 is later than every other reading in these tests. The newest is created first,
        // so getLatest must choose by time and not by insertion order.
        String newest = createAt(resource, 7, "2100-01-02T00:00:00Z");
        createAt(resource, 8, "2100-01-01T00:00:00Z");

        // getLatest takes no body and answers with the bare reading, not one wrapped under the
        // resource key.
        mvc.perform(get("/" + resource + "/getLatest"))
                .andExpect(jsonPath("$.id").value(newest))
                .andExpect(jsonPath("$.value").value(7.0));
    }

    @ParameterizedTest
    @CsvSource({"temperature", "humidity", "pressure", "lightLevel"})
    void getTrendIsSlopeOfValuePerSecond(final String resource) throws Exception {
        // Values rise by 2 every 10 s (40, 42, 44 at 0, 10 and 20 s), so the slope is 2 / 10 = 0.2
        // per second.
        createAt(resource, 40, "2003-01-01T00:00:00Z");
        createAt(resource, 42, "2003-01-01T00:00:10Z");
        createAt(resource, 44, "2003-01-01T00:00:20Z");

        send(post("/" + resource + "/getTrend"), "{\"from\":\"2003-01-01T00:00:00Z\",\"to\":\"2003-01-02T00:00:00Z\"}")
                .andExpect(jsonPath("$", closeTo(0.2, 1e-9)));
        // A range with no readings answers with a trend of exactly 0.0.
        send(post("/" + resource + "/getTrend"), "{\"from\":\"1990-01-01T00:00:00Z\",\"to\":\"1990-01-02T00:00:00Z\"}")
                .andExpect(content().string("0.0"));
    }

    /**
     * Every request is sent as JSON, which the endpoints need in order to read the body.
     */
    private ResultActions send(final MockHttpServletRequestBuilder request, final String body) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Only the value is sent; a double concatenates as, for example, 10 to "10.0". The id the
     * service generates is read from the reply.
     */
    private String create(final String resource, final double value) throws Exception {
        String answer = send(post("/" + resource + "/create"), "{\"value\":" + value + "}")
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(answer, "$." + resource + ".id");
    }

    /**
     * The time is set by a second request because create sends only a value. That update omits
     * value, and the tests rely on the created value being kept, for example 7.0 at 335.
     */
    private String createAt(final String resource, final double value, final String time) throws Exception {
        String id = create(resource, value);
        send(post("/" + resource + "/update"), "{\"id\":\"" + id + "\",\"time\":\"" + time + "\"}");
        return id;
    }
}
