/*
 * Base for activities that keeps each one registered with the default EventBus only between
 * onStart and onStop. It also handles app-wide events: it logs events that found no subscriber,
 * relays a today-sync request as a sticky SendFitnessDataEvent, toasts service-unavailable and
 * billing messages, and on logout stores an empty token and finishes.
 */
package us.obvetra.app.core.ui.activities.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import us.obvetra.app.MainApplication;
import us.obvetra.app.R;
import us.obvetra.app.core.event.BillingEvent;
import us.obvetra.app.core.event.LogoutEvent;
import us.obvetra.app.core.event.fitness.SendFitnessDataEvent;
import us.obvetra.app.core.event.fitness.SyncTodayFitnessDataEvent;
import us.obvetra.app.core.event.network.ServiceUnavailableEvent;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // Registering after super.onStart means the sticky subscribers in subclasses run on a
        // started activity. EventBus rejects classes without any @Subscribe method, and this base
        // always provides some.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEventBus(NoSubscriberEvent event) {
        // The bus posts NoSubscriberEvent for an event no one receives; warning level passes
        // ReleaseTree's filter.
        Timber.w("No subscriber for %s", event.originalEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncTodayFitnessDataEvent(SyncTodayFitnessDataEvent event) {
        // A sticky post lets pages that register later still show the latest sending date.
        EventBus.getDefault().postSticky(new SendFitnessDataEvent(MainApplication.getSyncDate()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceUnavailableEvent(ServiceUnavailableEvent event) {
        Toast.makeText(this, R.string.service_unavailable, Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // An empty model has null tokens, so what is stored serializes to {}.
        MainApplication.saveOauthToken(new OauthResponseModel());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingErrorEvent(BillingEvent event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
    }
}
