/*
 * Hosts one page fragment at a time in the window's content area and swaps it in response to bus
 * events. It starts on HomeNewFragment and replaces the page on navigation or fitness-account
 * requests. Live-event, tailor-made-status and fitness-failure events become long toasts.
 * Registration with the bus comes from BaseActivity.
 */
package us.obvetra.app.core.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.core.event.LiveEventNotificationEvent;
import us.obvetra.app.core.event.SelectPageBottomNavigation;
import us.obvetra.app.core.event.TailorMadeStatusEvent;
import us.obvetra.app.core.event.fitness.FitnessDataFailureEvent;
import us.obvetra.app.core.event.fitness.OpenFitnessAccountFragmentEvent;
import us.obvetra.app.core.ui.activities.base.BaseActivity;
import us.obvetra.app.homeNew.ui.fragment.HomeNewFragment;
import us.obvetra.app.profile.ui.fragments.FitnessAccountFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the previous page by itself, and adding
        // HomeNewFragment here as well would replace that restored page.
        if (savedInstanceState == null) {
            showPage(HomeNewFragment.class);
        }
    }

    private void showPage(Class<? extends Fragment> page) {
        // replace drops whatever page sits in android.R.id.content and instantiates the class with
        // no arguments, so each page needs a public no-argument constructor; commit applies the
        // change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, null).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLiveEventNotification(LiveEventNotificationEvent event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
        // Removing the sticky event after the toast stops it from being delivered again when the
        // activity re-registers on its next onStart.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPageBottomNavigation(SelectPageBottomNavigation event) {
        showPage(event.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFitnessAccountEvent(OpenFitnessAccountFragmentEvent event) {
        showPage(FitnessAccountFragment.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessDataFailureEvent(FitnessDataFailureEvent event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTailorMadeStatusNotification(TailorMadeStatusEvent event) {
        Toast.makeText(this, event.getStatus(), Toast.LENGTH_LONG).show();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
