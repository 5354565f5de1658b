/*
 * Newer program page with the same behaviour as the other program page: notification and chat
 * badges plus the program name. All three are fed by sticky subscriptions that replay their last
 * values when the page registers on start.
 */
package us.obvetra.app.programNew.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.ActiveProgramChangedEvent;
import us.obvetra.app.core.event.ChatEvent;
import us.obvetra.app.core.event.NewNotificationEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class ProgramNewFragment extends BaseFragment {

    public ProgramNewFragment() {
        super(R.layout.fragment_program_new);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewNotificationEvent(NewNotificationEvent event) {
        showView(R.id.notification_badge, event.isNewNotifications());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChatEvent(ChatEvent event) {
        showView(R.id.chat_badge, event.isNewMessages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onActiveProgramChangedEvent(ActiveProgramChangedEvent event) {
        // Writes the name as given, including null, into program_name.
        setText(R.id.program_name, event.getProgramName());
    }
}
