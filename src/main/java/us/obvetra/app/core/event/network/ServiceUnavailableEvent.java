/*
 * Makes BaseActivity show the service-unavailable string as a long toast.
 */
package us.obvetra.app.core.event.network;

public class ServiceUnavailableEvent {
}
