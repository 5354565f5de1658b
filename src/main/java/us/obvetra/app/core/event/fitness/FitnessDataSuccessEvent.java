/*
 * Signals a finished fitness sync; status fragments then show their synced string.
 */
package us.obvetra.app.core.event.fitness;

public class FitnessDataSuccessEvent {
}
