/*
 * Profile page that combines the fitness status text, the chat and notification badges and the
 * active program name, each driven by the matching bus event. The sending, chat, notification and
 * program subscriptions are sticky and replay their latest value when the page registers in
 * onStart. Success and failure reach only a started page, and a failure writes its message as the
 * status.
 */
package us.obvetra.app.profile.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.ActiveProgramChangedEvent;
import us.obvetra.app.core.event.ChatEvent;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.event.fitness.FitnessDataFailureEvent;
import us.obvetra.app.core.event.fitness.FitnessDataSuccessEvent;
import us.obvetra.app.core.event.fitness.SendFitnessDataEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class ProfileFragment extends BaseFragment {

    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSendFitnessDataEvent(SendFitnessDataEvent event) {
        setText(R.id.fitness_status, getString(R.string.fitness_sending, event.getSince()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataSuccessEvent(FitnessDataSuccessEvent event) {
        setText(R.id.fitness_status, getString(R.string.fitness_synced));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataFailureEvent(FitnessDataFailureEvent event) {
        // Success and failure overwrite the same view, so whichever was posted last decides what
        // the status shows.
        setText(R.id.fitness_status, event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChatEvent(ChatEvent event) {
        // A true value makes the badge visible, and a false value sets it to GONE.
        showView(R.id.chat_badge, event.isNewMessages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewNotificationEvent(NewNotificationEvent event) {
        showView(R.id.notification_badge, event.isNewNotifications());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onActiveProgramChangedEvent(ActiveProgramChangedEvent event) {
        setText(R.id.program_name, event.getProgramName());
    }
}
