/*
 * Carries option labels and the index of the preselected one. EditOptionPickerDialog builds one
 * radio button per label and checks the button at that index, or none when the index is out of
 * range.
 */
package us.obvetra.app.core.event.settings;

import java.util.List;

public class RadioButtonDataEvent {
    private final List<String> options;
    private final int selected;

    public RadioButtonDataEvent(List<String> options, int selected) {
        this.options = options;
        this.selected = selected;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getSelected() {
        return selected;
    }
}
