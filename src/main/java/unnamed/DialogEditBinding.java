/*
 * A view-binding holder that keeps a constraint-layout root and a text input field for an edit
 * dialog, plus a `kind` value. The `kind` value has no effect on `getRoot`.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogEditBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText textInput;

    @Override
    public final View getRoot() {
        // Every `kind` value, including 0, returns the same root layout.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
    public DialogEditBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, int kind) {
        super();
        this.kind = kind;
        this.rootLayout = constraintLayout;
        this.textInput = textInputEditText;
    }
}
