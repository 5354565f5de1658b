/*
 * Provides a Robolectric base for tests that start MainActivity and reset static state held by the
 * app and by libraries after each test. A subclass calls start() to build the activity and bring
 * it to resumed. It then uses idle() and post() to run pending main-looper work, and text() and
 * shown() to read views. After each test, clearStaticState shuts the activity down and runs the
 * delayed lifecycle events. It also detaches MainApplication from the process lifecycle, drops the
 * default EventBus, removes Timber trees and resets the default time zone.
 */
package us.obvetra.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

import us.obvetra.app.core.ui.activities.MainActivity;

/**
 * Robolectric starts a new MainApplication for each test but keeps the libraries' static state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Stays null until start() runs, so teardown skips the activity shutdown for tests that never
     * launched it.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @After
    public void clearStaticState() throws Exception {
        if (controller != null) {
            // The next app must find the process lifecycle back in CREATED: ON_STOP comes 700 ms late
            controller.pause().stop().destroy();
            // Advancing the paused looper clock by a full second moves past the 700 ms delay, so
            // ON_STOP is actually dispatched.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The process lifecycle owner is static, so without this it would keep the previous test's
        // application as an observer.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(MainApplication.getInstance());
        // EventBus.getDefault() creates defaultInstance lazily, so nulling it gives the next test
        // a fresh bus with no subscribers from this one.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        Timber.uprootAll();
        // Passing null makes the next default lookup derive the zone again, which undoes zones set
        // by tests.
        TimeZone.setDefault(null);
    }

    void start() {
        // setup() moves the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void post(Object event) {
        EventBus.getDefault().post(event);
        // Idling after posting lets any handler work queued on the main looper run before the
        // caller asserts.
        idle();
    }

    String text(int id) {
        // Fails if the view is absent or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both return false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
