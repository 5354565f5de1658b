/*
 * Shows the fitness upload status: a sending message formatted with the start date, the synced
 * string on success, or the failure message itself. Only the sending subscription is sticky, so a
 * date posted before the page opened appears at once. Success and failure events must arrive while
 * the page is started. MainActivity also toasts each failure.
 */
package us.obvetra.app.profile.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.fitness.FitnessDataFailureEvent;
import us.obvetra.app.core.event.fitness.FitnessDataSuccessEvent;
import us.obvetra.app.core.event.fitness.SendFitnessDataEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class FitnessAccountFragment extends BaseFragment {

    public FitnessAccountFragment() {
        super(R.layout.fragment_fitness_account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSendFitnessDataEvent(SendFitnessDataEvent event) {
        setText(R.id.fitness_status, getString(R.string.fitness_sending, event.getSince()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataSuccessEvent(FitnessDataSuccessEvent event) {
        setText(R.id.fitness_status, getString(R.string.fitness_synced));
    }

    /**
     * The later of a success and a failure decides the text, since both overwrite fitness_status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataFailureEvent(FitnessDataFailureEvent event) {
        setText(R.id.fitness_status, event.getMessage());
    }
}
