/*
 * Carries a status text that MainActivity shows once as a toast, then drops from the sticky store.
 */
package us.obvetra.app.core.event;

public class TailorMadeStatusEvent {
    private final String status;

    public TailorMadeStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
