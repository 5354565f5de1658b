/*
 * Progress page that shows or hides its chat and notification badges. Both subscriptions are
 * sticky, so a freshly opened page reflects the last posted states without waiting for new events.
 */
package us.obvetra.app.progress.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.ChatEvent;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class ProgressFragment extends BaseFragment {

    public ProgressFragment() {
        super(R.layout.fragment_progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChatEvent(ChatEvent event) {
        showView(R.id.chat_badge, event.isNewMessages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewNotificationEvent(NewNotificationEvent event) {
        showView(R.id.notification_badge, event.isNewNotifications());
    }
}
