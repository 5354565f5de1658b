/*
 * Carries the start date of a fitness upload, which status fragments format into their sending
 * message.
 */
package us.obvetra.app.core.event.fitness;

import java.util.Date;

public class SendFitnessDataEvent {
    private final Date since;

    public SendFitnessDataEvent(Date since) {
        this.since = since;
    }

    public Date getSince() {
        return since;
    }
}
