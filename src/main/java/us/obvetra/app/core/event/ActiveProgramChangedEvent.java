/*
 * Carries a program name that the HomeNew, Program, ProgramNew and Profile fragments write into
 * their program_name text.
 */
package us.obvetra.app.core.event;

public class ActiveProgramChangedEvent {
    private final String programName;

    public ActiveProgramChangedEvent(String programName) {
        this.programName = programName;
    }

    public String getProgramName() {
        return programName;
    }
}
