/*
 * Robolectric tests that drive the app through the default EventBus and check the result: the
 * hosted page, badge visibility, status and program texts, toasts, logging and logout. Most tests
 * start the activity, post events, then read views of the current page or dialog. postSticky
 * stores events, so pages opened later receive them too.
 */
package us.obvetra.app;

import static org.junit.Assert.*;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

import us.obvetra.app.core.event.*;
import us.obvetra.app.core.event.fitness.*;
import us.obvetra.app.core.event.network.ServiceUnavailableEvent;
import us.obvetra.app.core.event.settings.RadioButtonDataEvent;
import us.obvetra.app.core.utils.ReleaseTree;
import us.obvetra.app.feed.ui.fragments.FeedFragment;
import us.obvetra.app.homeNew.ui.fragment.HomeNewFragment;
import us.obvetra.app.profile.ui.dialogs.EditOptionPickerDialog;
import us.obvetra.app.profile.ui.fragments.FitnessAccountFragment;
import us.obvetra.app.profile.ui.fragments.ProfileFragment;
import us.obvetra.app.program.ui.fragments.ProgramFragment;
import us.obvetra.app.programNew.ui.fragment.ProgramNewFragment;
import us.obvetra.app.progress.ui.fragments.ProgressFragment;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.workoutPreview.ui.fragments.WorkoutPreviewFragment;

public class AppTest extends AppTestBase {

    @Test
    public void appStart() {
        MainApplication app = MainApplication.getInstance();
        assertTrue(app.generatedComponent() instanceof MainApplication_GeneratedInjector);
        assertSame(app, MainApplication.getContext());
        // The first planted tree must be ReleaseTree, so only warnings and errors reach the system
        // log.
        assertTrue(Timber.forest().get(0) instanceof ReleaseTree);
        // EventBus.toString reports the number of subscriber indexes the default bus was built
        // with, and exactly one is expected.
        assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));
        start();
        assertTrue(page() instanceof HomeNewFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void foregroundSync() {
        // A fixed instant; both sides of the check use Date.toString, so it holds in any time
        // zone.
        Date since = new Date(1767225600000L);
        MainApplication.saveSyncDate(since);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        start();
        // This is the text HomeNewFragment shows for a SendFitnessDataEvent; BaseActivity builds
        // that event from the saved sync date when it gets a SyncTodayFitnessDataEvent.
        assertEquals("Sending fitness data since " + since, text(R.id.fitness_status));
    }

    @Test
    public void releaseLogging() {
        Timber.d("debug");
        Timber.i("info");
        Timber.w("warn");
        Timber.e("error");
        // Other log lines may be present, so only these four messages are kept, and debug and info
        // must have been dropped.
        assertEquals(Arrays.asList("warn", "error"), ShadowLog.getLogs().stream().map(log -> log.msg)
                .filter(Arrays.asList("debug", "info", "warn", "error")::contains).collect(Collectors.toList()));
    }

    private void open(Class<? extends Fragment> page) {
        post(new SelectPageBottomNavigation(page));
    }

    private static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    private boolean badgesShown() {
        return shown(R.id.chat_badge) && shown(R.id.notification_badge);
    }

    @Test
    public void badges() {
        start();
        open(FeedFragment.class);
        postSticky(new ChatEvent(true));
        postSticky(new NewNotificationEvent(true));
        assertTrue(badgesShown());
        open(ProgressFragment.class);
        // ProgressFragment is new, yet it shows both badges at once because its sticky subscribers
        // receive the last true events when it registers.
        assertTrue(badgesShown());
        postSticky(new ChatEvent(false));
        postSticky(new NewNotificationEvent(false));
        assertFalse(shown(R.id.chat_badge) || shown(R.id.notification_badge));
    }

    @Test
    public void activeProgram() {
        start();
        postSticky(new ActiveProgramChangedEvent("Strength"));
        // HomeNewFragment is the hosted page when the sticky event arrives.
        assertEquals("Strength", text(R.id.program_name));
        for (Class<? extends Fragment> page : Arrays.asList(ProgramFragment.class, ProgramNewFragment.class, ProfileFragment.class)) {
            open(page);
            // Each newly opened page takes the name from the stored sticky event, not from a new
            // post.
            assertEquals("Strength", text(R.id.program_name));
        }
    }

    @Test
    public void fitnessStatus() {
        start();
        post(new OpenFitnessAccountFragmentEvent());
        post(new SendFitnessDataEvent(new Date(0)));
        // FitnessAccountFragment also gets this ordinary post, since sticky subscribers receive
        // normal posts too.
        assertEquals("Sending fitness data since " + new Date(0), text(R.id.fitness_status));
        post(new FitnessDataSuccessEvent());
        assertEquals("Fitness data synced", text(R.id.fitness_status));
        post(new FitnessDataFailureEvent("Offline"));
        assertEquals("Offline", text(R.id.fitness_status));
        // The failure is handled twice: the page writes the status and MainActivity shows the
        // toast.
        assertEquals("Offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pages() {
        start();
        open(FeedFragment.class);
        assertTrue(page() instanceof FeedFragment);
        post(new OpenFitnessAccountFragmentEvent());
        assertTrue(page() instanceof FitnessAccountFragment);
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void notices() {
        postSticky(new LiveEventNotificationEvent("Live"));
        postSticky(new TailorMadeStatusEvent("Ready"));
        start();
        // Both events were stored before the activity existed and reach MainActivity's sticky
        // subscribers when it registers in onStart.
        assertTrue(ShadowToast.showedToast("Live") && ShadowToast.showedToast("Ready"));
        controller.pause().stop().restart().resume();
        // Stopping unregisters and restarting registers again; the count stays 2 because each
        // handler removed its sticky event after the toast.
        assertEquals(2, ShadowToast.shownToastCount());
        post(new ServiceUnavailableEvent());
        assertEquals("Service unavailable", ShadowToast.getTextOfLatestToast());
        post(new BillingEvent("Declined"));
        assertEquals("Declined", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logout() {
        start();
        MainApplication.saveOauthToken(new Gson().fromJson("{\"access_token\":\"a\"}", OauthResponseModel.class));
        post(new LogoutEvent());
        // The stored token is a fresh empty model, and Gson omits null fields, giving {}.
        assertEquals("{}", new Gson().toJson(MainApplication.getOauthTokenModel()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void workoutPreview() {
        start();
        open(WorkoutPreviewFragment.class);
        // The subscription is not sticky, so the page must be open before this post.
        post(new WorkoutPreviewExerciseDetailsEvent("Squat"));
        assertEquals("Squat", text(R.id.exercise_name));
    }

    @Test
    public void optionPicker() {
        start();
        EditOptionPickerDialog dialog = new EditOptionPickerDialog();
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling lets the dialog start and register first, because its subscription is not sticky.
        idle();
        post(new RadioButtonDataEvent(Arrays.asList("Metric", "Imperial", "Mixed"), 1));
        RadioGroup options = dialog.requireView().findViewById(R.id.options);
        assertEquals(3, options.getChildCount());
        // Index 1 selects the second label, Imperial; three labels give three buttons.
        assertEquals("Imperial", ((RadioButton) options.findViewById(options.getCheckedRadioButtonId())).getText().toString());
    }

    @Test
    public void unclaimedEvents() {
        start();
        new EditOptionPickerDialog().show(activity.getSupportFragmentManager(), null);
        idle();
        post("unclaimed");
        // No one subscribes to String, so the bus posts a NoSubscriberEvent. The activity, the
        // current page and the dialog each log it once, which gives 3.
        assertEquals(3, ShadowLog.getLogs().stream().filter(log -> "No subscriber for unclaimed".equals(log.msg)).count());
    }
}
