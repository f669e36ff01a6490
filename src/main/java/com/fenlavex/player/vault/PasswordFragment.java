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

import unnamed.AlertParams;
import unnamed.BackStackEntry;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.CleanupFragmentBinding;
import unnamed.ClickHandler;
import unnamed.CollectionBase;
import unnamed.ConsentSettings;
import unnamed.CoroutineLauncher;
import unnamed.DatabaseTransactions;
import unnamed.DelegateHolder;
import unnamed.DialogBuilder;
import unnamed.DialogClickHandler;
import unnamed.EditorActionHandler;
import unnamed.InsetsListener;
import unnamed.LifecycleOwnerRef;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.MusicLiveData;
import unnamed.NavigationHelper;
import unnamed.ObserverAdapter;
import unnamed.PasswordViewModel;
import unnamed.UnlockObserver;
import unnamed.UnlockResult;
import unnamed.ValidationWatcher;
import unnamed.ViewModelOwner;
import unnamed.ViewModelUtils;

/**
 * Password screen for the vault; it either creates the first password or unlocks an existing one,
 * chosen by whether any entries are stored.
 */
public final class PasswordFragment extends BaseFragment {
    public PasswordViewModel viewModel;
    public UnlockResult unlockResult;
    public CleanupFragmentBinding binding;
    /**
     * True when no stored entries exist, so the screen asks for a new password and its
     * confirmation instead of an unlock.
     */
    public boolean isCreateMode;
    
    @Override
    public final View onCreateView(LayoutInflater _inflater, ViewGroup _container) {
        CleanupFragmentBinding binding = CleanupFragmentBinding.inflate(_inflater, _container);
        this.binding = binding;
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Apply window insets to the root view
        if (binding != null) {
            View root = binding.root;
            if (root != null) {
                root.setOnApplyWindowInsetsListener(new InsetsListener(2, this));
            }
        }
        
        // Hide main content
        if (binding != null) {
            ((ConstraintLayout) binding.contentLayout).setVisibility(View.GONE);
        }
        
        DatabaseTransactions.requireNonNull(requireContext());
        Context context = requireContext();
        DatabaseTransactions.requireNonNull(context);
        // Create mode is decided once per view creation; an empty entry collection means no
        // password has been set yet.
        isCreateMode = ((Collection) DatabaseTransactions.getEntries(context)).isEmpty();
        
        // Texts must be set after isCreateMode is known, since updateTexts branches on it.
        updateTexts();
        
        ViewModelOwner owner = requireActivity();
        ModelStore viewModelStore = owner.getViewModelStore();
        ModelFactory factory = ViewModelUtils.defaultFactory(owner);
        ModelExtras extras = ViewModelUtils.defaultExtras(owner);
        ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);
        ClassRef modelClass = ClassRefs.of(PasswordViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        if (qualifiedName != null) {
            // Scoped to the activity's store with the default key, so every fragment in that
            // activity shares one PasswordViewModel instance.
            this.viewModel = (PasswordViewModel) provider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            
            BackStackEntry currentEntry = NavigationHelper.findNavController(view).getCurrentEntry();
            UnlockResult result;
            if (currentEntry != null) {
                result = (UnlockResult) currentEntry.resultLazy.getValue();
            } else {
                result = null;
            }
            // The result is reset to false up front, so a caller watching it sees success only
            // after savePasswordAndExit runs.
            unlockResult = result;
            if (result != null) {
                result.setValue(Boolean.FALSE);
            }
            
            // One watcher serves both fields, so editing either one re-evaluates whether submit
            // can be enabled.
            ValidationWatcher watcher = new ValidationWatcher(2, this);
            
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).addTextChangedListener(watcher);
            }
            if (binding != null) {
                ((TextInputEditText) binding.confirmInput).addTextChangedListener(watcher);
            }
            
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).setOnEditorActionListener(
                        new EditorActionHandler(this, 0));
            }
            if (binding != null) {
                ((TextInputEditText) binding.confirmInput).setOnEditorActionListener(
                        new EditorActionHandler(this, 1));
            }
            
            if (binding != null) {
                ((MaterialButton) binding.secondaryButton).setOnClickListener(new ClickHandler(this, 0));
            }
            if (binding != null) {
                ((MaterialButton) binding.submitButton).setOnClickListener(new ClickHandler(this, 1));
            }
            if (binding != null) {
                binding.cancelButton.setOnClickListener(new ClickHandler(this, 2));
            }
            
            if (binding != null) {
                binding.helpButton.setOnClickListener(new ClickHandler(this, 3));
            }
            
            MusicLiveData liveData = ConsentSettings.liveData;
            LifecycleOwnerRef lifecycleOwner = getViewLifecycleOwner();
            UnlockObserver observer = new UnlockObserver(this, 1);
            // Observed with the view lifecycle owner so the observer is dropped when the view is
            // destroyed, not when the fragment is.
            liveData.observe(lifecycleOwner, new ObserverAdapter(observer, 9));
            return;
        }
        // Reached only when the view model class has no qualified name, which is what local and
        // anonymous classes report.
        Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
    
    /**
     * Switches every label, the confirm field and the keyboard action between create and unlock
     * modes; returns early if the view is gone.
     */
    public final void updateTexts() {
        if (binding == null) return;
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
        // Button state depends on mode as well as input, so it is recomputed whenever the mode
        // changes.
        updateSubmitButton();
    }
    
    /**
     * Stores the credentials on the shared view model, wipes both input fields, records the unlock
     * time, signals success and leaves the screen.
     */
    public final void savePasswordAndExit(String pin, char[] password) {
        
        if (viewModel != null) {
            DelegateHolder holder = viewModel.holder;
            if (holder == null) {
                holder = DelegateHolder.create();
                viewModel.holder = holder;
            }
            holder.delegate = password;
            // The pin goes into a static field, so it outlives this fragment and its view model.
            CoroutineLauncher.email = pin;
        }
        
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
        
        // Timestamp of the latest unlock, kept statically on the activity class.
        VaultMainActivity.lastUnlockMillis = System.currentTimeMillis();
        
        if (unlockResult != null) {
            // Set before navigating up so the previous screen reads true once it resumes.
            unlockResult.setValue(Boolean.TRUE);
        }
        
        CollectionBase.findNavController(this).navigateUp();
    }
    
    public final void showMultiProDialog() {
        DialogBuilder builder = new DialogBuilder(requireContext(), 0);
        AlertParams params = builder.params;
        params.message = params.context.getText(R.string.vault_multiple_pro_message);
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(5, this))
                .setNegativeButton(android.R.string.cancel)
                .show();
    }
    
    /**
     * In create mode both fields must be non-empty; in unlock mode only the password. Matching of
     * the two fields is not checked here.
     */
    public final void updateSubmitButton() {
        String password = null;
        if (binding != null) {
            Editable editable = ((TextInputEditText) binding.passwordInput).getText();
            if (editable != null) {
                password = editable.toString();
            }
        }
        // A missing view or null text counts as empty, which keeps the button disabled.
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
            isEnabled = !password.isEmpty() && !confirm.isEmpty();
        } else {
            isEnabled = !password.isEmpty();
        }
        
        if (binding != null) {
            ((MaterialButton) binding.submitButton).setEnabled(isEnabled);
        }
    }
}
