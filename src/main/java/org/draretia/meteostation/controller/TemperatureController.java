/*
 * Connects the temperature HTTP API to TemperatureModel. For every route, Spring deserializes the
 * JSON body into the operation's input DTO, the handler passes it to one model method, and the
 * returned DTO, entity or number is serialized back. The controller holds only the injected model
 * and no mutable state, so it never decides results itself and never orders calls between
 * requests.
 */
package org.draretia.meteostation.controller;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.draretia.meteostation.data.Temperature;
import org.draretia.meteostation.dto.temperature.TemperatureCreateInput;
import org.draretia.meteostation.dto.temperature.TemperatureCreateOutput;
import org.draretia.meteostation.dto.temperature.TemperatureDeleteInput;
import org.draretia.meteostation.dto.temperature.TemperatureDeleteOutput;
import org.draretia.meteostation.dto.temperature.TemperatureGetInput;
import org.draretia.meteostation.dto.temperature.TemperatureGetOutput;
import org.draretia.meteostation.dto.temperature.TemperatureListInput;
import org.draretia.meteostation.dto.temperature.TemperatureListOutput;
import org.draretia.meteostation.dto.temperature.TemperatureTrendInput;
import org.draretia.meteostation.dto.temperature.TemperatureUpdateInput;
import org.draretia.meteostation.dto.temperature.TemperatureUpdateOutput;
import org.draretia.meteostation.model.TemperatureModel;

/**
 * Controller of the back-end part <br>
 * 
 * <b>CRUD(CREATE READ UPDATE DELETE)</b>
 * <p>
 * Functions of this class support CRUD<br>
 * (create, read, update, delete) of {@link org.draretia.meteostation.data.Temperature}.
 * </p>
 * <p>
 * Exposing /temperature/create, /temperature/update, /temperature/get, /temperature/delete,
 * 		/temperature/list, /temperature/getTrend, /temperature/getLatest
 * </p>
 */
@CrossOrigin
@RestController
public class TemperatureController {
	/**
	 * The final reference to the model behind every handler, assigned once in the constructor.
	 */
	private final TemperatureModel temperatureModel;
	
	/**
	 * Spring injects the TemperatureModel bean through this sole constructor; unit tests can pass
	 * a model here directly.
	 */
	public TemperatureController(TemperatureModel temperatureModel) {
		this.temperatureModel = temperatureModel;
	}
	
	@PostMapping(value = "/temperature/create")
	public TemperatureCreateOutput temperatureCreate(@RequestBody TemperatureCreateInput dtoIn) {
		return temperatureModel.create(dtoIn);
	}
	
	@PostMapping(value = "/temperature/update")
	public TemperatureUpdateOutput temperatureUpdate(@RequestBody TemperatureUpdateInput dtoIn) {
		return temperatureModel.update(dtoIn);
	}
	
	/**
	 * The lookup input is taken from the body even on this GET mapping, so callers must send a
	 * JSON body with the GET.
	 */
	@GetMapping(value = "/temperature/get")
	public TemperatureGetOutput temperatureGet(@RequestBody TemperatureGetInput dtoIn) {
		return temperatureModel.get(dtoIn);
	}
	
	@PostMapping(value = "/temperature/list")
	public TemperatureListOutput temperatureList(@RequestBody TemperatureListInput dtoIn) {
		// The listing criteria come in a POST body, and whatever TemperatureListOutput the model
		// builds is returned unchanged.
		return temperatureModel.list(dtoIn);
	}
	
	@PostMapping(value = "/temperature/delete")
	public TemperatureDeleteOutput temperatureDelete(@RequestBody TemperatureDeleteInput dtoIn) {
		// Removal goes through POST with a TemperatureDeleteInput body, not an HTTP DELETE with a
		// path id.
		return temperatureModel.delete(dtoIn);
    }

    @PostMapping(value = "/temperature/getTrend")
    public double temperatureTrend(@RequestBody TemperatureTrendInput dtoIn) {
        // The trend value from the model is sent back as a plain JSON number, because the method
        // returns a primitive double.
        return temperatureModel.getTrend(dtoIn);
    }

    @GetMapping(value = "/temperature/getLatest")
    public Temperature temperatureGetLatest() {
        // Reads no request data and returns the Temperature entity that the model reports as
        // latest, with no output DTO around it.
        return temperatureModel.getLatest();
    }
}
