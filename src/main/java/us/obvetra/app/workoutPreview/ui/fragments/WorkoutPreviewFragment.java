/*
 * Workout preview page that writes the exercise name from each WorkoutPreviewExerciseDetailsEvent
 * into exercise_name. The subscription is not sticky, so the page must already be started when the
 * event is posted.
 */
package us.obvetra.app.workoutPreview.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.WorkoutPreviewExerciseDetailsEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class WorkoutPreviewFragment extends BaseFragment {

    public WorkoutPreviewFragment() {
        super(R.layout.fragment_workout_preview);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutPreviewExerciseDetailsEvent(WorkoutPreviewExerciseDetailsEvent event) {
        setText(R.id.exercise_name, event.getExerciseName());
    }
}
