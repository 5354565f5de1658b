/*
 * Carries a failure message that MainActivity toasts and the fitness-status fragments write as
 * their status.
 */
package us.obvetra.app.core.event.fitness;

public class FitnessDataFailureEvent {
    private final String message;

    public FitnessDataFailureEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
