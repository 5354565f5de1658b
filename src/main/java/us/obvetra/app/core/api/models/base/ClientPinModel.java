/*
 * Holds a current pin and a list of pins, both non-null from construction, so reading
 * getCurrentPin() or calling addPin() needs no null check unless setCurrentPin(null) is called.
 */
package us.obvetra.app.core.api.models.base;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;

public class ClientPinModel {
    private ApplicationPinModel currentPin = new ApplicationPinModel();
    /**
     * ArrayList keeps duplicates and nulls, so addPin stores every pin it is given.
     */
    private List<ApplicationPinModel> pins = new ArrayList<>();

    public ApplicationPinModel getCurrentPin() {
        return currentPin;
    }

    public void setCurrentPin(ApplicationPinModel currentPin) {
        this.currentPin = currentPin;
    }

    public void addPin(ApplicationPinModel pin) {
        pins.add(pin);
    }
}
