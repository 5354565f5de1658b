/*
 * Shows or hides the notifications list's notification_badge from the latest NewNotificationEvent.
 * The sticky subscription replays the last posted value when the fragment registers on start.
 */
package us.obvetra.app.notifications.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class NotificationsListFragment extends BaseFragment {

    public NotificationsListFragment() {
        super(R.layout.fragment_notifications_list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewNotificationEvent(NewNotificationEvent event) {
        showView(R.id.notification_badge, event.isNewNotifications());
    }
}
