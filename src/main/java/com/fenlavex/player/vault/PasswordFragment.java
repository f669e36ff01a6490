/*
 * Shows the vault password screen and picks between creating a first vault and unlocking an
 * existing one, based on whether DatabaseTransactions holds any entries. onViewCreated fixes that
 * mode and gets a PasswordViewModel scoped to the activity. It also wires text watchers, editor
 * actions and click handlers, which receive this fragment and call back into its public methods.
 * updateTexts and updateSubmitButton keep labels, visibilities and the submit button in step with
 * the mode and the typed text. On success, savePasswordAndExit hands the password to the view
 * model's holder, sets the previous back stack entry's LOGIN_SUCCESSFUL flag to true and navigates
 * up.
 */
package com.fenlavex.player.vault;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.strstudioapps.player.stplayer.R;

import java.util.Collection;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import unnamed.ConsentSettings;
import unnamed.DatabaseTransactions;
import unnamed.DelegateHolder;
import unnamed.DialogClickHandler;
import unnamed.InsetsListener;
import unnamed.PasswordClickHandler;
import unnamed.PasswordEditorHandler;
import unnamed.PasswordViewModel;
import unnamed.UnlockObserver;
import unnamed.ValidationWatcher;
import unnamed.VaultFileOpenBinding;

public final class PasswordFragment extends Fragment {
    /**
     * Scoped to the activity's ViewModelStore, so it outlives this fragment and is the same
     * instance any other user of that store gets under the default key.
     */
    public PasswordViewModel viewModel;
    /**
     * LOGIN_SUCCESSFUL live data of the screen below this one; null when there is no previous back
     * stack entry, and then no result is posted.
     */
    public MutableLiveData<Boolean> unlockResult;
    public VaultFileOpenBinding binding;
    /** The pro state (ConsentSettings), which allows more than one vault. */
    public boolean isProUser;
    /**
     * True when no entries exist yet, so the screen creates the first vault instead of unlocking;
     * set once in onViewCreated and read by updateTexts and updateSubmitButton.
     */
    public boolean isCreateMode;
    
    @Override
    public final View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle savedInstanceState) {
        VaultFileOpenBinding binding = VaultFileOpenBinding.inflate(_inflater, _container);
        this.binding = binding;
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Apply window insets to the root view
        if (binding != null) {
            View root = binding.root;
            if (root != null) {
                root.setOnApplyWindowInsetsListener(new InsetsListener(2));
            }
        }
        
        // Hide main content
        if (binding != null) {
            ((ConstraintLayout) binding.contentLayout).setVisibility(View.GONE);
        }
        
        java.util.Objects.requireNonNull(requireContext());
        Context context = requireContext();
        java.util.Objects.requireNonNull(context);
        // An empty entry list means create mode; for example, storage with no entries gives true
        // and shows the confirm field.
        isCreateMode = ((Collection) DatabaseTransactions.getEntries(context)).isEmpty();
        
        // Runs after isCreateMode is set, because every label, visibility and IME action it
        // applies is chosen from that flag.
        updateTexts();
        
        ViewModelStoreOwner owner = requireActivity();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        CreationExtras extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        Class<PasswordViewModel> modelClass = PasswordViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName != null) {
            // Uses the same key format as ViewModelProvider.get(Class), so this returns the
            // instance a plain activity-scoped get would return.
            this.viewModel = (PasswordViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            
            // The result goes to the screen that asked for the password (the entry below this one).
            NavBackStackEntry currentEntry = Navigation.findNavController(view).getPreviousBackStackEntry();
            MutableLiveData<Boolean> result;
            if (currentEntry != null) {
                result = currentEntry.getSavedStateHandle().getLiveData("LOGIN_SUCCESSFUL");
            } else {
                result = null;
            }
            unlockResult = result;
            if (result != null) {
                // Reset to false on entry so the caller sees failure unless savePasswordAndExit
                // posts true; for example, pressing back leaves it false.
                result.setValue(Boolean.FALSE);
            }
            
            // One watcher sits on both inputs, so typing in either field re-evaluates the submit
            // button.
            ValidationWatcher watcher = new ValidationWatcher(2, this);
            
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).addTextChangedListener(watcher);
            }
            if (binding != null) {
                ((TextInputEditText) binding.confirmInput).addTextChangedListener(watcher);
            }
            
            // The indexes 0 and 1 are the only difference between the password and confirm field
            // handlers.
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).setOnEditorActionListener(
                        new PasswordEditorHandler(this, 0));
            }
            if (binding != null) {
                ((TextInputEditText) binding.confirmInput).setOnEditorActionListener(
                        new PasswordEditorHandler(this, 1));
            }
            
            // The four buttons share PasswordClickHandler and differ only by index: secondary 0,
            // submit 1, cancel 2, help 3.
            if (binding != null) {
                ((MaterialButton) binding.secondaryButton).setOnClickListener(new PasswordClickHandler(this, 0));
            }
            if (binding != null) {
                ((MaterialButton) binding.submitButton).setOnClickListener(new PasswordClickHandler(this, 1));
            }
            if (binding != null) {
                binding.cancelButton.setOnClickListener(new PasswordClickHandler(this, 2));
            }
            
            if (binding != null) {
                binding.helpButton.setOnClickListener(new PasswordClickHandler(this, 3));
            }
            
            MutableLiveData<Boolean> liveData = ConsentSettings.state;
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            UnlockObserver observer = new UnlockObserver(this, 1);
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed
            // and does not pile up across onViewCreated calls.
            liveData.observe(lifecycleOwner, observer);
            return;
        }
        // Reached only when PasswordViewModel has no canonical name, the same condition
        // ViewModelProvider.get(Class) rejects.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    
    public final void updateTexts() {
        if (binding == null) return;
        // Create mode shows the confirm field and sets the password IME action to Next so the
        // keyboard moves on to confirmation. Unlock mode uses Done and shows the secondary button
        // instead.
        if (isCreateMode) {
            ((TextView) binding.titleView).setText(R.string.vault_create_title);
            binding.subtitleView.setText(R.string.vault_create_subtitle);
            binding.createSection.setVisibility(View.VISIBLE);
            ((TextInputLayout) binding.confirmLayout).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.submitButton).setText(R.string.vault_create_button);
            ((MaterialButton) binding.secondaryButton).setVisibility(View.GONE);
            ((TextInputEditText) binding.passwordInput).setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            ((TextView) binding.titleView).setText(R.string.st_vault);
            binding.subtitleView.setText(R.string.launcher_subtitle);
            binding.createSection.setVisibility(View.GONE);
            ((TextInputLayout) binding.confirmLayout).setVisibility(View.GONE);
            ((MaterialButton) binding.submitButton).setText(R.string.launcher_button);
            ((MaterialButton) binding.secondaryButton).setVisibility(View.VISIBLE);
            ((TextInputEditText) binding.passwordInput).setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Called last so the enabled state is recomputed for the new mode, which needs one field
        // or two.
        updateSubmitButton();
    }
    
    /**
     * The char array is stored by reference in the holder, and pin goes into a static field of
     * DatabaseTransactions, so both outlive this fragment.
     */
    public final void savePasswordAndExit(String pin, char[] password) {
        
        if (viewModel != null) {
            DelegateHolder holder = viewModel.holder;
            if (holder == null) {
                // The holder is created lazily on the first success and reused afterwards.
                holder = DelegateHolder.obtain();
                viewModel.holder = holder;
            }
            holder.delegate = password;
            DatabaseTransactions.selectedId = pin;
        }
        
        // Both inputs are cleared only after the password has been handed over, so the typed text
        // does not remain in the fields.
        if (binding != null) {
            Editable text = ((TextInputEditText) binding.passwordInput).getText();
            if (text != null) {
                text.clear();
            }
        }
        if (binding != null) {
            Editable text = ((TextInputEditText) binding.confirmInput).getText();
            if (text != null) {
                text.clear();
            }
        }
        
        VaultMainActivity.lastUnlockMillis = System.currentTimeMillis();
        
        if (unlockResult != null) {
            // Posted before navigateUp so the previous screen reads true when it resumes.
            unlockResult.setValue(Boolean.TRUE);
        }
        
        NavHostFragment.findNavController(this).navigateUp();
    }
    
    public final void showMultiProDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), 0);
        // AlertController internals, kept as recovered: setMessage below does this work
        /*
        AlertParams params = builder.params;
        params.message = params.context.getText(R.string.vault_multiple_pro_message);
        */
        builder.setMessage(R.string.vault_multiple_pro_message);
        // OK goes to DialogClickHandler with this fragment; Cancel has no listener, so it only
        // dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(5, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
    
    public final void updateSubmitButton() {
        String password = null;
        if (binding != null) {
            Editable editable = ((TextInputEditText) binding.passwordInput).getText();
            if (editable != null) {
                password = editable.toString();
            }
        }
        // A missing binding or Editable counts as empty text, which leaves the button disabled.
        if (password == null) {
            password = "";
        }
        
        boolean isEnabled = false;
        if (isCreateMode) {
            String confirm = null;
            if (binding != null) {
                Editable editable = ((TextInputEditText) binding.confirmInput).getText();
                if (editable != null) {
                    confirm = editable.toString();
                }
            }
            if (confirm == null) {
                confirm = "";
            }
            // In create mode both fields must be non-empty; for example, password "abc" with
            // confirm "" leaves the button disabled.
            isEnabled = !password.isEmpty() && !confirm.isEmpty();
        } else {
            isEnabled = !password.isEmpty();
        }
        
        if (binding != null) {
            ((MaterialButton) binding.submitButton).setEnabled(isEnabled);
        }
    }
}
