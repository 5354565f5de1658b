/*
 * Wraps a raw list of programs, null unless passed to the second constructor.
 */
package us.obvetra.app.program.api.models.response.program;

import java.util.List;

public class ProgramModelList {
    private List programs;

    public ProgramModelList() {
    }

    public ProgramModelList(List programs) {
        this.programs = programs;
    }
}
