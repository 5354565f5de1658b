/*
 * Shows or hides the chat screen's notification_badge from the latest NewNotificationEvent. The
 * subscription is sticky, so the last posted value arrives as soon as BaseFragment registers the
 * fragment in onStart.
 */
package us.obvetra.app.chat.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class ChatMainFragment extends BaseFragment {

    public ChatMainFragment() {
        super(R.layout.fragment_chat_main);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewNotificationEvent(NewNotificationEvent event) {
        showView(R.id.notification_badge, event.isNewNotifications());
    }
}
