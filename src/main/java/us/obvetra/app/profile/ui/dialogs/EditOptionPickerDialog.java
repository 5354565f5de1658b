/*
 * Option picker dialog whose radio buttons come from a RadioButtonDataEvent. The subscription is
 * not sticky, so the event must be posted after the dialog has started and registered.
 */
package us.obvetra.app.profile.ui.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.R;
import us.obvetra.app.core.event.settings.RadioButtonDataEvent;
import us.obvetra.app.core.ui.dialogs.base.BaseDialogFragment;

public class EditOptionPickerDialog extends BaseDialogFragment {

    public EditOptionPickerDialog() {
        super(R.layout.dialog_edit_option_picker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDataEvent(RadioButtonDataEvent event) {
        RadioGroup options = requireView().findViewById(R.id.options);
        // Clearing first makes a second event replace the options instead of appending to them.
        options.removeAllViews();
        for (int i = 0; i < event.getOptions().size(); i++) {
            RadioButton option = new RadioButton(requireContext());
            option.setText(event.getOptions().get(i));
            options.addView(option);
            // Checking after addView lets the group record the button and uncheck the others; an
            // index outside 0..size-1 leaves all buttons unchecked.
            option.setChecked(i == event.getSelected());
        }
    }
}
