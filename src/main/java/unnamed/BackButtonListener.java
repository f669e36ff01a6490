/*
 * Dispatches a button click by kind to navigation or to the owner's handler. The owner's type
 * depends on the kind, so it is cast only inside the matching case. Kinds 7 and 16 navigate up, 21
 * replays a system back, 2 asks for storage permissions, 22 moves the onboarding pager on and 3
 * closes browser overlays; any other kind does nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The app's click listeners on back, next and allow buttons, one per kind: 16 goes back from the FAQ.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BackButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
            case 16:
                NavHostFragment.findNavController((Fragment) owner).navigateUp();
                break;
            case 21:
                // The music settings tab: back leaves it as the system back would.
                ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                ((com.fenlavex.player.permission.AllowAccessActivity) owner).requestStoragePermissions();
                break;
            case 22:
                ((PagerNav) ((OnBoardingSecondFragment) owner).bindingDelegate.getValue()).goToNextPage();
                break;
            // handleBack(2) is the same entry BackPressCallback kind 2 uses, so the button and the
            // system back behave alike.
            case 3:
                // The browser's bookmarks and history overlays close as on a back press.
                ((BackPressCallback.Owner) owner).handleBack(2);
                break;
            default:
                break;
        }
    }
}
