/*
 * Builds a cleanup screen: it inflates the layout, checks that each required child view is
 * present, and keeps the views in a binding that lives until the view is destroyed. After the view
 * exists, it attaches listeners to the back button, the cache checkbox, the three category rows
 * and the clean-up button, then starts a scan coroutine in the fragment's lifecycle scope. The
 * cache byte count and the three item lists are public state that starts at zero and empty.
 * updateSizeLabel turns the cache byte count and the checkbox state into the clean-up button's
 * label and enabled state. The binding is null before onCreateView and after onDestroyView, so
 * both readers copy it and null-check it first.
 */
package com.fenlavex.player.cleanup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.strstudioapps.player.stplayer.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.CleanupFragmentBinding;
import unnamed.FragmentClickListener;
import unnamed.SettingsCheckListener;
import unnamed.ScanCoroutine;
import unnamed.ViewClickDispatcher;

public final class CleanupFragment extends Fragment {
   
   /**
    * Assigned only at the end of a successful onCreateView and cleared in onDestroyView, so it is
    * non-null exactly while a view hierarchy exists.
    */
   public CleanupFragmentBinding binding;
   
   /**
    * Byte count offered for cleaning when the cache checkbox is ticked; while it stays 0,
    * updateSizeLabel shows "0 B" and disables the button.
    */
   public long cacheBytes;
   
   /**
    * Starts as the shared immutable empty list, so code must replace the field rather than add to
    * it; Collections.emptyList() rejects add with UnsupportedOperationException.
    */
   public List duplicateItems = Collections.emptyList();
   
   public List largeMusicItems = Collections.emptyList();
   
   public List largeVideoItems = Collections.emptyList();

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is inflated with attachToRoot false because the fragment framework adds the
      // returned view to the container itself.
      View view = inflater.inflate(R.layout.fragment_cleanup, container, false);
      // id always holds the most recent lookup, so if a lookup fails, the exception at the end
      // names exactly that view.
      int id = R.id.backButton;
      // The lookups run in a fixed order, and the nesting stops at the first null. Views that are
      // only tested for presence, such as the app bar, the arrows and the titles, are checked but
      // never stored in the binding.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (backButton != null) {
         id = R.id.btnCleanUp;
         Button btnCleanUp = (Button) ViewBindings.findChildViewById(view, id);
         if (btnCleanUp != null) {
            id = R.id.cbCache;
            CheckBox cbCache = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (cbCache != null) {
               id = R.id.clCache;
               ConstraintLayout clCache = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
               if (clCache != null) {
                  id = R.id.clDuplicatevideo;
                  ConstraintLayout clDuplicateVideo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                  if (clDuplicateVideo != null) {
                     id = R.id.clLargeMusic;
                     ConstraintLayout clLargeMusic = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                     if (clLargeMusic != null) {
                        id = R.id.clLargevideo;
                        ConstraintLayout clLargeVideo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (clLargeVideo != null) {
                           id = R.id.constraintLayout;
                           // The view under this id is cast to AppBarLayout only for the presence
                           // check; the binding does not keep it.
                           if ((AppBarLayout) ViewBindings.findChildViewById(view, id) != null) {
                              id = R.id.emptyImage;
                              ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, id);
                              if (emptyImage != null) {
                                 id = R.id.emptyText;
                                 TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                 if (emptyText != null) {
                                    id = R.id.ivDuplicateArrow;
                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                       id = R.id.ivLargeMusicArrow;
                                       if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                          id = R.id.ivLargeVideoArrow;
                                          if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                             id = R.id.resultsContainer;
                                             ConstraintLayout resultsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                             if (resultsContainer != null) {
                                                id = R.id.scanningAnimation;
                                                LottieAnimationView scanningAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                                if (scanningAnimation != null) {
                                                   id = R.id.topFolderName;
                                                   if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                      id = R.id.tvCacheDesc;
                                                      if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                         id = R.id.tvCacheSize;
                                                         TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(view, id);
                                                         if (tvCacheSize != null) {
                                                            id = R.id.tvCacheTitle;
                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                               id = R.id.tvDuplicateDesc;
                                                               if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                  id = R.id.tvDuplicateSize;
                                                                  TextView tvDuplicateSize = (TextView) ViewBindings.findChildViewById(view, id);
                                                                  if (tvDuplicateSize != null) {
                                                                     id = R.id.tvDuplicateTitle;
                                                                     if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.tvLargeMusicDesc;
                                                                        TextView tvLargeMusicDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvLargeMusicDesc != null) {
                                                                           id = R.id.tvLargeMusicSize;
                                                                           TextView tvLargeMusicSize = (TextView) ViewBindings.findChildViewById(view, id);
                                                                           if (tvLargeMusicSize != null) {
                                                                              id = R.id.tvLargeMusicTitle;
                                                                              if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                 id = R.id.tvLargeVideoDesc;
                                                                                 TextView tvLargeVideoDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                 if (tvLargeVideoDesc != null) {
                                                                                    id = R.id.tvLargeVideoSize;
                                                                                    TextView tvLargeVideoSize = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvLargeVideoSize != null) {
                                                                                       id = R.id.tvLargeVideoTitle;
                                                                                       if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                          id = R.id.tvRecommended;
                                                                                          if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                             // The binding receives the root view plus the
                                                                                             // seventeen views kept above. The root cast requires
                                                                                             // fragment_cleanup to have a ConstraintLayout at its
                                                                                             // root, otherwise a ClassCastException is thrown
                                                                                             // here.
                                                                                             binding = new CleanupFragmentBinding((ConstraintLayout) view, backButton, btnCleanUp, cbCache, clCache, clDuplicateVideo, clLargeMusic, clLargeVideo, emptyImage, emptyText, resultsContainer, scanningAnimation, tvCacheSize, tvDuplicateSize, tvLargeMusicDesc, tvLargeMusicSize, tvLargeVideoDesc, tvLargeVideoSize);
                                                                                             return (ConstraintLayout) view;
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. For example, if tvCacheSize is absent, id
      // still equals R.id.tvCacheSize and the message gives its full resource name.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the views while the fragment instance itself may live on.
      // After this, updateSizeLabel does nothing until a new view is created.
      binding = null;
   }

   @Override
   public final void onDetach() {
      super.onDetach();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The field is copied into a local so a single null check covers every listener registration
      // below. The scan launch sits outside this check and runs either way.
      CleanupFragmentBinding b = binding;
      if (b != null) {
         // Each listener receives this fragment and its own integer: 0 for the back button, and 1
         // to 3 for the duplicate-video, large-music and large-video rows. The cache checkbox uses
         // code 2 on a different listener class. The clean-up button's dispatcher also receives
         // the binding.
         b.backButton.setOnClickListener(new FragmentClickListener(this, 0));
         ((CheckBox) b.cbCache).setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
         ((ConstraintLayout) b.clDuplicatevideo).setOnClickListener(new FragmentClickListener(this, 1));
         ((ConstraintLayout) b.clLargeMusic).setOnClickListener(new FragmentClickListener(this, 2));
         ((ConstraintLayout) b.clLargevideo).setOnClickListener(new FragmentClickListener(this, 3));
         ((Button) b.btnCleanUp).setOnClickListener(new ViewClickDispatcher(b, 5, this));
      }

      // Start the scan in the fragment's lifecycle scope
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(this, null));
   }

    /**
     * Recomputes the clean-up button from current state. Only the cache contributes to the size
     * here; the three item lists are not read, so changing them alone does not alter the label.
     */
    public final void updateSizeLabel() {
        // This local shadows the field; if no view exists, the method returns without effect.
        CleanupFragmentBinding binding = this.binding;
        if (binding != null) {
            Button button = (Button) binding.btnCleanUp;
            boolean flag = ((CheckBox) binding.cbCache).isChecked();
            // The size is cacheBytes only when the box is checked, otherwise 0. The text below
            // uses the exponent floor(log10(j)/log10(1024)) to pick both the divisor and the unit.
            // For example, 5,242,880 bytes gives 6.72/3.01 ≈ 2.23, so the exponent is 2 and the
            // label is 5242880/1024² = "5.00 MB". For 1023 bytes the exponent is 0 and the label
            // is "1023.00 B". The formatting follows the default locale, so the decimal separator
            // may be a comma.
            long j = flag ? this.cacheBytes : 0;
            // Human-readable size with 1024-based units
            String sizeText = j <= 0 ? "0 B" : String.format("%.2f %s", Arrays.copyOf(new Object[]{
                    Double.valueOf(j / Math.pow(1024, (double) ((int) (Math.log10(j) / Math.log10(1024))))),
                    new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10(j) / Math.log10(1024))]
            }, 2));

            // The formatted size is passed as the single format argument of the clean_up string
            // resource.
            String buttonText = getString(R.string.clean_up, new Object[]{sizeText});
            button.setText(buttonText);
            // The button is enabled only when there is something to clean, so an unchecked box or
            // a zero cache disables it.
            button.setEnabled(j > 0);
        }
    }
}
