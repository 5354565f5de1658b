/*
 * Holds a pin string that starts null and can only be read.
 */
package us.obvetra.app.welcome.api.models.application;

public class ApplicationPinModel {
    private String pin;

    public String getPin() {
        return pin;
    }
}
