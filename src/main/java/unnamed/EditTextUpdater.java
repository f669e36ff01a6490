/*
 * Keeps a TextFieldState's text watcher and end icon bound to whichever EditText a TextInputLayout
 * currently holds.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextUpdater {
    public final TextFieldState owner;
    public EditTextUpdater(TextFieldState owner) {
        this.owner = owner;
    }

    public final void updateEditText(TextInputLayout textInputLayout) {
        EditTextWatcher textWatcher = owner.textWatcher;

        // Same instance, including both null, means nothing to rebind.
        if (owner.editText == textInputLayout.getEditText()) {
            return;
        }
        if (owner.editText != null) {
            owner.editText.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only when it is the end icon delegate's own, so a
            // listener set elsewhere survives.
            if (owner.editText.getOnFocusChangeListener() == owner.getEndIconDelegate().getOnFocusListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }
        owner.editText = textInputLayout.getEditText();
        if (owner.editText != null) {
            owner.editText.addTextChangedListener(textWatcher);
        }
        owner.getEndIconDelegate().setEditText(owner.editText);
        owner.updateEndIcon(owner.getEndIconDelegate());
    }
}
