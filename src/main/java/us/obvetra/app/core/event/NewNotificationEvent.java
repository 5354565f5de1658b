/*
 * Carries whether new notifications exist; subscribing fragments make their notification_badge
 * visible when true and gone when false.
 */
package us.obvetra.app.core.event;

public class NewNotificationEvent {
    private final boolean newNotifications;

    public NewNotificationEvent(boolean newNotifications) {
        this.newNotifications = newNotifications;
    }

    public boolean isNewNotifications() {
        return newNotifications;
    }
}
