/*
 * Lists workout views with a string value each; UNDEFINED has the value "undefined".
 */
package us.obvetra.app.workoutViewSelect.util;

public enum WorkoutView {
    UNDEFINED("undefined");

    private final String value;

    WorkoutView(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
