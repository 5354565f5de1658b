/*
 * Signals logout; BaseActivity then stores an empty token and finishes.
 */
package us.obvetra.app.core.event;

public class LogoutEvent {
}
