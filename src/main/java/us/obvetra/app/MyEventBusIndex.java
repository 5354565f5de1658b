/*
 * Gives EventBus a lookup table from subscriber class to its handler methods. Registration can
 * then read method names, event types, thread modes, priorities and sticky flags from this map
 * instead of scanning each class. The static block fills the map once when the class loads.
 * MainApplication passes an instance to EventBus.builder() before installing the default bus, and
 * EventBus calls getSubscriberInfo for each class as objects register. A class missing from the
 * map returns null, and EventBus then falls back to reflection for that class.
 */
package us.obvetra.app;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import us.obvetra.app.chat.ui.fragments.ChatMainFragment;
import us.obvetra.app.chat.ui.fragments.CoachChatFragment;
import us.obvetra.app.core.event.ActiveProgramChangedEvent;
import us.obvetra.app.core.event.BillingEvent;
import us.obvetra.app.core.event.ChatEvent;
import us.obvetra.app.core.event.LiveEventNotificationEvent;
import us.obvetra.app.core.event.LogoutEvent;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.event.SelectPageBottomNavigation;
import us.obvetra.app.core.event.TailorMadeStatusEvent;
import us.obvetra.app.core.event.WorkoutPreviewExerciseDetailsEvent;
import us.obvetra.app.core.event.fitness.FitnessDataFailureEvent;
import us.obvetra.app.core.event.fitness.FitnessDataSuccessEvent;
import us.obvetra.app.core.event.fitness.OpenFitnessAccountFragmentEvent;
import us.obvetra.app.core.event.fitness.SendFitnessDataEvent;
import us.obvetra.app.core.event.fitness.SyncTodayFitnessDataEvent;
import us.obvetra.app.core.event.network.ServiceUnavailableEvent;
import us.obvetra.app.core.event.settings.RadioButtonDataEvent;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.core.ui.activities.base.BaseActivity;
import us.obvetra.app.core.ui.dialogs.base.BaseDialogFragment;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;
import us.obvetra.app.feed.ui.fragments.FeedFragment;
import us.obvetra.app.homeNew.ui.fragment.HomeNewFragment;
import us.obvetra.app.notifications.ui.fragments.NotificationsListFragment;
import us.obvetra.app.profile.ui.dialogs.EditOptionPickerDialog;
import us.obvetra.app.profile.ui.fragments.FitnessAccountFragment;
import us.obvetra.app.profile.ui.fragments.ProfileFragment;
import us.obvetra.app.program.ui.fragments.ProgramFragment;
import us.obvetra.app.programNew.ui.fragment.ProgramNewFragment;
import us.obvetra.app.progress.ui.fragments.ProgressFragment;
import us.obvetra.app.workoutPreview.ui.fragments.WorkoutPreviewFragment;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. Each class is put exactly once; a second putIndex for the same
     * class would replace the earlier entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes true as the superclass-check flag, so EventBus also walks up to parent
        // classes, and their own entries, such as BaseFragment and BaseActivity, supply the
        // inherited handlers. In SubscriberMethodInfo, the fourth argument is priority and the
        // fifth is sticky: priority 0 keeps the default order, and sticky true delivers the last
        // sticky event of that type as soon as the object registers.
        putIndex(new SimpleSubscriberInfo(FeedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Handler names are looked up by name on the subscriber class when it registers. Renaming
        // a method without changing its string here makes registration throw.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLiveEventNotification", LiveEventNotificationEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onSelectPageBottomNavigation", SelectPageBottomNavigation.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenFitnessAccountEvent", OpenFitnessAccountFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFitnessDataFailureEvent", FitnessDataFailureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTailorMadeStatusNotification", TailorMadeStatusEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // EventBus posts NoSubscriberEvent when an event finds no subscriber. The two-argument
        // form means POSTING thread mode, priority 0 and no sticky delivery, so this handler runs
        // on whichever thread posted the original event.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", NoSubscriberEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(BaseDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", NoSubscriberEvent.class),
        }));

        // BaseActivity is the only class here listed for SyncTodayFitnessDataEvent, the event
        // MainApplication posts on each foreground start. It is also the only one listed for
        // logout, service-unavailable and billing events, and all four of these handlers run on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", NoSubscriberEvent.class),
            new SubscriberMethodInfo("onSyncTodayFitnessDataEvent", SyncTodayFitnessDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onServiceUnavailableEvent", ServiceUnavailableEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBillingErrorEvent", BillingEvent.class, ThreadMode.MAIN),
        }));

        // FitnessAccountFragment, ProfileFragment and HomeNewFragment all take
        // SendFitnessDataEvent as sticky. A request posted with postSticky before any of them
        // registers still reaches whichever one registers next.
        putIndex(new SimpleSubscriberInfo(FitnessAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendFitnessDataEvent", SendFitnessDataEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onFitnessDataSuccessEvent", FitnessDataSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFitnessDataFailureEvent", FitnessDataFailureEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NotificationsListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(WorkoutPreviewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkoutPreviewExerciseDetailsEvent", WorkoutPreviewExerciseDetailsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CoachChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // ProfileFragment has the longest list: the three fitness events plus sticky chat,
        // notification and active-program updates, all delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendFitnessDataEvent", SendFitnessDataEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onFitnessDataSuccessEvent", FitnessDataSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFitnessDataFailureEvent", FitnessDataFailureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onActiveProgramChangedEvent", ActiveProgramChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // HomeNewFragment takes fitness success events but, unlike ProfileFragment and
        // FitnessAccountFragment, has no failure handler listed here.
        putIndex(new SimpleSubscriberInfo(HomeNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendFitnessDataEvent", SendFitnessDataEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onFitnessDataSuccessEvent", FitnessDataSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActiveProgramChangedEvent", ActiveProgramChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // ProgramNewFragment and ProgramFragment list the same three sticky handlers, only in a
        // different order.
        putIndex(new SimpleSubscriberInfo(ProgramNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onActiveProgramChangedEvent", ActiveProgramChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ProgressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ChatMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ProgramFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewNotificationEvent", NewNotificationEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onChatEvent", ChatEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onActiveProgramChangedEvent", ActiveProgramChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // onGetDataEvent is not sticky, so EditOptionPickerDialog only receives
        // RadioButtonDataEvent values posted while it is registered.
        putIndex(new SimpleSubscriberInfo(EditOptionPickerDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetDataEvent", RadioButtonDataEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Files each entry under the class it describes, taken from the entry itself through
     * getSubscriberClass.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
