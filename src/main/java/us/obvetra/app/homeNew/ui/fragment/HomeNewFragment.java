/*
 * Start page that shows the fitness upload status and the active program name. The sending and
 * program subscriptions are sticky, so values posted before the page started appear as soon as it
 * registers. A success message replaces the sending text only when the success is posted while the
 * page is started.
 */
package us.obvetra.app.homeNew.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.ActiveProgramChangedEvent;
import us.obvetra.app.core.event.fitness.FitnessDataSuccessEvent;
import us.obvetra.app.core.event.fitness.SendFitnessDataEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class HomeNewFragment extends BaseFragment {

    public HomeNewFragment() {
        super(R.layout.fragment_home_new);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSendFitnessDataEvent(SendFitnessDataEvent event) {
        // getString fills the resource's placeholder with the date; the tests expect "Sending
        // fitness data since " followed by Date.toString().
        setText(R.id.fitness_status, getString(R.string.fitness_sending, event.getSince()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataSuccessEvent(FitnessDataSuccessEvent event) {
        setText(R.id.fitness_status, getString(R.string.fitness_synced));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onActiveProgramChangedEvent(ActiveProgramChangedEvent event) {
        setText(R.id.program_name, event.getProgramName());
    }
}
