/*
 * Carries a message that MainActivity shows once as a toast and then removes from the sticky
 * store.
 */
package us.obvetra.app.core.event;

public class LiveEventNotificationEvent {
    private final String message;

    public LiveEventNotificationEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
