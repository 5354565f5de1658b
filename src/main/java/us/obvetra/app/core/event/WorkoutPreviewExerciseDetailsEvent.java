/*
 * Carries an exercise name for WorkoutPreviewFragment's exercise_name text; because that
 * subscription is not sticky, it reaches only a page that has already started.
 */
package us.obvetra.app.core.event;

public class WorkoutPreviewExerciseDetailsEvent {
    private final String exerciseName;

    public WorkoutPreviewExerciseDetailsEvent(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getExerciseName() {
        return exerciseName;
    }
}
