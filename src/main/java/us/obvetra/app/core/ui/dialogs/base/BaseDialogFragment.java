/*
 * Base for dialogs that registers each one with the default EventBus while it is started and logs
 * events that found no subscriber. Subclasses pass their content layout through the constructor to
 * DialogFragment, and they get event delivery only after onStart.
 */
package us.obvetra.app.core.ui.dialogs.base;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEventBus(NoSubscriberEvent event) {
        Timber.w("No subscriber for %s", event.originalEvent);
    }
}
