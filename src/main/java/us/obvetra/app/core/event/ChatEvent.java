/*
 * Carries whether there are new chat messages, which decides if subscribing fragments show their
 * chat_badge.
 */
package us.obvetra.app.core.event;

public class ChatEvent {
    private final boolean newMessages;

    public ChatEvent(boolean newMessages) {
        this.newMessages = newMessages;
    }

    public boolean isNewMessages() {
        return newMessages;
    }
}
