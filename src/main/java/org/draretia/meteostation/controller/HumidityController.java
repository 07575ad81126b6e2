/*
 * Routes humidity requests to HumidityModel, which does all of the work. Each handler binds the
 * JSON request body to the matching input DTO, calls exactly one model method with it, and lets
 * Spring write the returned value as the JSON response. The controller keeps no state besides the
 * injected model, and it adds no validation or error handling, so any exception from the model
 * goes to Spring's usual handling.
 */
package org.draretia.meteostation.controller;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.draretia.meteostation.data.Humidity;
import org.draretia.meteostation.dto.humidity.HumidityCreateInput;
import org.draretia.meteostation.dto.humidity.HumidityCreateOutput;
import org.draretia.meteostation.dto.humidity.HumidityDeleteInput;
import org.draretia.meteostation.dto.humidity.HumidityDeleteOutput;
import org.draretia.meteostation.dto.humidity.HumidityGetInput;
import org.draretia.meteostation.dto.humidity.HumidityGetOutput;
import org.draretia.meteostation.dto.humidity.HumidityListInput;
import org.draretia.meteostation.dto.humidity.HumidityListOutput;
import org.draretia.meteostation.dto.humidity.HumidityTrendInput;
import org.draretia.meteostation.dto.humidity.HumidityUpdateInput;
import org.draretia.meteostation.dto.humidity.HumidityUpdateOutput;
import org.draretia.meteostation.model.HumidityModel;

/**
 * Controller of the back-end part <br>
 *
 * <b>CRUD(CREATE READ UPDATE DELETE)</b>
 * <p>
 * Functions of this class support CRUD<br>
 * (create, read, update, delete) of {@link org.draretia.meteostation.data.Humidity}.
 * </p>
 * <p>
 * Exposing /humidity/create, /humidity/update, /humidity/get, /humidity/delete,
 * /humidity/list, /humidity/getTrend, /humidity/getLatest
 * </p>
 */
@CrossOrigin
@RestController
public class HumidityController {
    /**
     * Set once when the controller is built and shared by every request it serves.
     */
    private final HumidityModel humidityModel;

    /**
     * Spring uses this single constructor to inject the HumidityModel bean, so the controller
     * cannot be created without one.
     */
    public HumidityController(HumidityModel humidityModel) {
        this.humidityModel = humidityModel;
    }

    @PostMapping(value = "/humidity/create")
    public HumidityCreateOutput humidityCreate(@RequestBody HumidityCreateInput dtoIn) {
        return humidityModel.create(dtoIn);
    }

    @PostMapping(value = "/humidity/update")
    public HumidityUpdateOutput humidityUpdate(@RequestBody HumidityUpdateInput dtoIn) {
        return humidityModel.update(dtoIn);
    }

    /**
     * The mapping is GET, but the input still comes from the request body, so a caller must send a
     * JSON body with the GET for dtoIn to be filled.
     */
    @GetMapping(value = "/humidity/get")
    public HumidityGetOutput humidityGet(@RequestBody HumidityGetInput dtoIn) {
        return humidityModel.get(dtoIn);
    }

    @PostMapping(value = "/humidity/list")
    public HumidityListOutput humidityList(@RequestBody HumidityListInput dtoIn) {
        return humidityModel.list(dtoIn);
    }

    /**
     * Delete is mapped to POST like the other changing operations, so the record to remove is
     * described in the JSON body.
     */
    @PostMapping(value = "/humidity/delete")
    public HumidityDeleteOutput humidityDelete(@RequestBody HumidityDeleteInput dtoIn) {
        return humidityModel.delete(dtoIn);
    }

    @PostMapping(value = "/humidity/getTrend")
    public double humidityTrend(@RequestBody HumidityTrendInput dtoIn) {
        // The trend comes back as a bare double and is written as a plain JSON number, not wrapped
        // in an output DTO.
        return humidityModel.getTrend(dtoIn);
    }

    @GetMapping(value = "/humidity/getLatest")
    public Humidity humidityGetLatest() {
        // Takes no request input and returns the model's Humidity entity directly as the response
        // body.
        return humidityModel.getLatest();
    }

}
