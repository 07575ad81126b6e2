/*
 * Exposes the light level readings over HTTP by handing each request to LightLevelModel. A handler
 * turns the JSON body into its input DTO, makes one model call, and returns the result for Spring
 * to serialize. The only shared state is the model reference, so what is stored or computed, and
 * how concurrent calls behave, depends entirely on LightLevelModel.
 */
package org.draretia.meteostation.controller;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.draretia.meteostation.data.LightLevel;
import org.draretia.meteostation.dto.lightlevel.LightLevelCreateInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelCreateOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelDeleteInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelDeleteOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelGetInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelGetOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelListInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelListOutput;
import org.draretia.meteostation.dto.lightlevel.LightLevelTrendInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelUpdateInput;
import org.draretia.meteostation.dto.lightlevel.LightLevelUpdateOutput;
import org.draretia.meteostation.model.LightLevelModel;

/**
 * Controller of the back-end part <br>
 *
 * <b>CRUD(CREATE READ UPDATE DELETE)</b>
 * <p>
 * Functions of this class support CRUD<br>
 * (create, read, update, delete) of {@link LightLevel}.
 * </p>
 * <p>
 * Exposing /lightLevel/create, /lightLevel/update, /lightLevel/get, /lightLevel/delete,
 * /lightLevel/list, /lightLevel/getTrend, /lightLevel/getLatest
 * </p>
 */
@CrossOrigin
@RestController
public class LightLevelController {
    /**
     * The single collaborator, fixed at construction; every endpoint below delegates to it.
     */
    private final LightLevelModel lightLevelModel;

    /**
     * Spring fills this from the LightLevelModel bean, because it is the only constructor.
     */
    public LightLevelController(LightLevelModel lightLevelModel) {
        this.lightLevelModel = lightLevelModel;
    }

    @PostMapping(value = "/lightLevel/create")
    public LightLevelCreateOutput lightLevelCreate(@RequestBody LightLevelCreateInput dtoIn) {
        return lightLevelModel.create(dtoIn);
    }

    @PostMapping(value = "/lightLevel/update")
    public LightLevelUpdateOutput lightLevelUpdate(@RequestBody LightLevelUpdateInput dtoIn) {
        return lightLevelModel.update(dtoIn);
    }

    @GetMapping(value = "/lightLevel/get")
    public LightLevelGetOutput lightLevelGet(@RequestBody LightLevelGetInput dtoIn) {
        return lightLevelModel.get(dtoIn);
    }

    @PostMapping(value = "/lightLevel/list")
    public LightLevelListOutput lightLevelList(@RequestBody LightLevelListInput dtoIn) {
        // List is a POST, so its query input travels in the body like the other operations.
        return lightLevelModel.list(dtoIn);
    }

    @PostMapping(value = "/lightLevel/delete")
    public LightLevelDeleteOutput lightLevelDelete(@RequestBody LightLevelDeleteInput dtoIn) {
        return lightLevelModel.delete(dtoIn);
    }

    @PostMapping(value = "/lightLevel/getTrend")
    public double lightLevelTrend(@RequestBody LightLevelTrendInput dtoIn) {
        // Returns the model's trend value as a raw double, which becomes a bare JSON number in the
        // response.
        return lightLevelModel.getTrend(dtoIn);
    }

    @GetMapping(value = "/lightLevel/getLatest")
    public LightLevel lightLevelGetLatest() {
        // Needs no body; the latest LightLevel entity from the model is serialized directly
        // instead of through an output DTO.
        return lightLevelModel.getLatest();
    }
}
