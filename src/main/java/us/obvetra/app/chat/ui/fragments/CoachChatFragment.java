/*
 * Shows or hides the coach chat's chat_badge from the latest ChatEvent. Its sticky subscription
 * replays the last posted value when the fragment registers on start.
 */
package us.obvetra.app.chat.ui.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.ChatEvent;
import us.obvetra.app.core.ui.fragments.base.BaseFragment;

public class CoachChatFragment extends BaseFragment {

    public CoachChatFragment() {
        super(R.layout.fragment_coach_chat);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChatEvent(ChatEvent event) {
        showView(R.id.chat_badge, event.isNewMessages());
    }
}
