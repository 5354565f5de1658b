/*
 * Base for page fragments that keeps each one registered with the default EventBus while it is
 * started. It gives subclasses two view helpers that their event handlers use to update badges and
 * texts.
 */
package us.obvetra.app.core.ui.fragments.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    public BaseFragment(int contentLayoutId) {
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

    protected void showView(int id, boolean shown) {
        // Both helpers need the fragment's view and an id that exists in its layout. requireView
        // throws before the view is created or after it is destroyed, and a missing id makes
        // findViewById return null. GONE also frees the hidden view's space.
        requireView().findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    protected void setText(int id, CharSequence text) {
        ((TextView) requireView().findViewById(id)).setText(text);
    }
}
