/*
 * Serves the pressure endpoints as a thin layer over PressureModel. Each request body is bound to
 * the input DTO for that operation and passed unchanged to the model, and the model's result
 * becomes the response. Nothing is checked or caught here, so input rules and failures are handled
 * in the model or by Spring.
 */
package org.draretia.meteostation.controller;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.draretia.meteostation.data.Pressure;
import org.draretia.meteostation.dto.pressure.PressureCreateInput;
import org.draretia.meteostation.dto.pressure.PressureCreateOutput;
import org.draretia.meteostation.dto.pressure.PressureDeleteInput;
import org.draretia.meteostation.dto.pressure.PressureDeleteOutput;
import org.draretia.meteostation.dto.pressure.PressureGetInput;
import org.draretia.meteostation.dto.pressure.PressureGetOutput;
import org.draretia.meteostation.dto.pressure.PressureListInput;
import org.draretia.meteostation.dto.pressure.PressureListOutput;
import org.draretia.meteostation.dto.pressure.PressureTrendInput;
import org.draretia.meteostation.dto.pressure.PressureUpdateInput;
import org.draretia.meteostation.dto.pressure.PressureUpdateOutput;
import org.draretia.meteostation.model.PressureModel;

/**
 * Controller of the back-end part <br>
 *
 * <b>CRUD(CREATE READ UPDATE DELETE)</b>
 * <p>
 * Functions of this class support CRUD<br>
 * (create, read, update, delete) of {@link org.draretia.meteostation.data.Pressure}.
 * </p>
 * <p>
 * Exposing /pressure/create, /pressure/update, /pressure/get, /pressure/delete,
 * /pressure/list, /pressure/getTrend, /pressure/getLatest
 * </p>
 */
@CrossOrigin
@RestController
public class PressureController {
	/**
	 * Injected once and then only read, so all requests share this model instance.
	 */
	private final PressureModel pressureModel;
	
	/**
	 * This is the only constructor, so Spring uses it for injection; a PressureModel bean must
	 * exist for startup to succeed.
	 */
	public PressureController(PressureModel pressureModel) {
		this.pressureModel = pressureModel;
	}
	
	@PostMapping(value = "/pressure/create")
	public PressureCreateOutput pressureCreate(@RequestBody PressureCreateInput dtoIn) {
		return pressureModel.create(dtoIn);
	}
	
	@PostMapping(value = "/pressure/update")
	public PressureUpdateOutput pressureUpdate(@RequestBody PressureUpdateInput dtoIn) {
		return pressureModel.update(dtoIn);
	}
	
	/**
	 * Even though it is mapped as GET, it binds its input from the body, so a PressureGetInput
	 * JSON body has to be sent with the GET request.
	 */
	@GetMapping(value = "/pressure/get")
	public PressureGetOutput pressureGet(@RequestBody PressureGetInput dtoIn) {
		return pressureModel.get(dtoIn);
	}
	
	@PostMapping(value = "/pressure/list")
	public PressureListOutput pressureList(@RequestBody PressureListInput dtoIn) {
		return pressureModel.list(dtoIn);
	}
	
	/**
	 * This is a POST rather than DELETE, so the criteria for the removal arrive as JSON in the
	 * body.
	 */
	@PostMapping(value = "/pressure/delete")
	public PressureDeleteOutput pressureDelete(@RequestBody PressureDeleteInput dtoIn) {
		return pressureModel.delete(dtoIn);
    }

    @PostMapping(value = "/pressure/getTrend")
    public double pressureTrend(@RequestBody PressureTrendInput dtoIn) {
        // The result is a primitive double, so the response is a bare number with no surrounding
        // object.
        return pressureModel.getTrend(dtoIn);
    }

	@GetMapping(value = "/pressure/getLatest")
    public Pressure pressureGetLatest() {
		// Has no parameters; it returns the model's latest Pressure entity as it is.
		return pressureModel.getLatest();
    }
}
