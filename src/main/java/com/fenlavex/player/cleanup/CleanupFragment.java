package com.fenlavex.player.cleanup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.strstudioapps.player.stplayer.R;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.CheckedChangeListener;
import unnamed.CleanupFragmentBinding;
import unnamed.CoroutineLauncher;
import unnamed.EmptyItems;
import unnamed.ErrorLogger;
import unnamed.FragmentClickListener;
import unnamed.LifecycleScopes;
import unnamed.ScanCoroutine;
import unnamed.ViewClickDispatcher;
import unnamed.ViewLookup;

/**
 * Screen that shows the sizes of cache, duplicate, large music and large video items and offers a
 * clean-up button whose label carries the selected cache size.
 */
public final class CleanupFragment extends BaseFragment {
   
   public CleanupFragmentBinding binding;
   
   /**
    * Counted in the button label only while the cache checkbox is checked; otherwise the label
    * shows zero.
    */
   public long cacheBytes;
   
   /**
    * The lists start as the shared empty instance rather than null, so they can be read before any
    * scan has filled them.
    */
   public List duplicateItems = EmptyItems.INSTANCE;
   
   public List largeMusicItems = EmptyItems.INSTANCE;
   
   public List largeVideoItems = EmptyItems.INSTANCE;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      onAttachedToHost();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Every view below must be present. The first one that is missing stops the chain and is
      // named in the log.
      View view = inflater.inflate(R.layout.fragment_cleanup, container, false);
      // The id variable always holds the last id looked up, so after a failed lookup it names the
      // view that was missing.
      int id = R.id.backButton;
      ImageView backButton = (ImageView) ViewLookup.findChild(view, id);
      if (backButton != null) {
         id = R.id.btnCleanUp;
         Button btnCleanUp = (Button) ViewLookup.findChild(view, id);
         if (btnCleanUp != null) {
            id = R.id.cbCache;
            CheckBox cbCache = (CheckBox) ViewLookup.findChild(view, id);
            if (cbCache != null) {
               id = R.id.clCache;
               ConstraintLayout clCache = (ConstraintLayout) ViewLookup.findChild(view, id);
               if (clCache != null) {
                  id = R.id.clDuplicatevideo;
                  ConstraintLayout clDuplicateVideo = (ConstraintLayout) ViewLookup.findChild(view, id);
                  if (clDuplicateVideo != null) {
                     id = R.id.clLargeMusic;
                     ConstraintLayout clLargeMusic = (ConstraintLayout) ViewLookup.findChild(view, id);
                     if (clLargeMusic != null) {
                        id = R.id.clLargevideo;
                        ConstraintLayout clLargeVideo = (ConstraintLayout) ViewLookup.findChild(view, id);
                        if (clLargeVideo != null) {
                           id = R.id.constraintLayout;
                           // Some views are only checked for presence and are not kept in the
                           // binding.
                           if ((AppBarLayout) ViewLookup.findChild(view, id) != null) {
                              id = R.id.emptyImage;
                              ImageView emptyImage = (ImageView) ViewLookup.findChild(view, id);
                              if (emptyImage != null) {
                                 id = R.id.emptyText;
                                 TextView emptyText = (TextView) ViewLookup.findChild(view, id);
                                 if (emptyText != null) {
                                    id = R.id.ivDuplicateArrow;
                                    if ((ImageView) ViewLookup.findChild(view, id) != null) {
                                       id = R.id.ivLargeMusicArrow;
                                       if ((ImageView) ViewLookup.findChild(view, id) != null) {
                                          id = R.id.ivLargeVideoArrow;
                                          if ((ImageView) ViewLookup.findChild(view, id) != null) {
                                             id = R.id.resultsContainer;
                                             ConstraintLayout resultsContainer = (ConstraintLayout) ViewLookup.findChild(view, id);
                                             if (resultsContainer != null) {
                                                id = R.id.scanningAnimation;
                                                LottieAnimationView scanningAnimation = (LottieAnimationView) ViewLookup.findChild(view, id);
                                                if (scanningAnimation != null) {
                                                   id = R.id.topFolderName;
                                                   if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                      id = R.id.tvCacheDesc;
                                                      if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                         id = R.id.tvCacheSize;
                                                         TextView tvCacheSize = (TextView) ViewLookup.findChild(view, id);
                                                         if (tvCacheSize != null) {
                                                            id = R.id.tvCacheTitle;
                                                            if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                               id = R.id.tvDuplicateDesc;
                                                               if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                                  id = R.id.tvDuplicateSize;
                                                                  TextView tvDuplicateSize = (TextView) ViewLookup.findChild(view, id);
                                                                  if (tvDuplicateSize != null) {
                                                                     id = R.id.tvDuplicateTitle;
                                                                     if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                                        id = R.id.tvLargeMusicDesc;
                                                                        TextView tvLargeMusicDesc = (TextView) ViewLookup.findChild(view, id);
                                                                        if (tvLargeMusicDesc != null) {
                                                                           id = R.id.tvLargeMusicSize;
                                                                           TextView tvLargeMusicSize = (TextView) ViewLookup.findChild(view, id);
                                                                           if (tvLargeMusicSize != null) {
                                                                              id = R.id.tvLargeMusicTitle;
                                                                              if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                                                 id = R.id.tvLargeVideoDesc;
                                                                                 TextView tvLargeVideoDesc = (TextView) ViewLookup.findChild(view, id);
                                                                                 if (tvLargeVideoDesc != null) {
                                                                                    id = R.id.tvLargeVideoSize;
                                                                                    TextView tvLargeVideoSize = (TextView) ViewLookup.findChild(view, id);
                                                                                    if (tvLargeVideoSize != null) {
                                                                                       id = R.id.tvLargeVideoTitle;
                                                                                       if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                                                          id = R.id.tvRecommended;
                                                                                          if ((TextView) ViewLookup.findChild(view, id) != null) {
                                                                                             // The binding is built only after every lookup
                                                                                             // succeeded, so none of its fields is null.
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

      // This is reached only when a lookup returned null. The fragment then has no binding and no
      // view.
      ErrorLogger.log("Missing required view with ID: " + view.getResources().getResourceName(id));
      return null;
   }

   @Override
   public final void onDestroyView() {
      called = true;
      // Clearing the binding makes later calls such as updateSizeLabel do nothing instead of
      // touching views that have been destroyed.
      binding = null;
   }

   @Override
   public final void onDetach() {
      called = true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // When the layout was incomplete the binding is null and no listeners are attached, but the
      // scan below still starts.
      CleanupFragmentBinding b = binding;
      if (b != null) {
         b.backButton.setOnClickListener(new FragmentClickListener(this, 0));
         ((CheckBox) b.cbCache).setOnCheckedChangeListener(new CheckedChangeListener(1, this));
         ((ConstraintLayout) b.clDuplicatevideo).setOnClickListener(new FragmentClickListener(this, 1));
         ((ConstraintLayout) b.clLargeMusic).setOnClickListener(new FragmentClickListener(this, 2));
         ((ConstraintLayout) b.clLargevideo).setOnClickListener(new FragmentClickListener(this, 3));
         ((Button) b.btnCleanUp).setOnClickListener(new ViewClickDispatcher(b, 5, this));
      }

      // Start the scan in the fragment's lifecycle scope
      CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new ScanCoroutine(this, null), 3);
   }

    /**
     * Rebuilds the clean-up button text from the cache size, counting the cache only while its
     * checkbox is checked, and enables the button only when that size is above zero.
     */
    public final void updateSizeLabel() {
        CleanupFragmentBinding binding = this.binding;
        if (binding != null) {
            Button button = (Button) binding.btnCleanUp;
            boolean flag = ((CheckBox) binding.cbCache).isChecked();
            // Zero when the box is unchecked, so an unchecked cache reads "0 B" and disables the
            // button.
            long j = flag ? this.cacheBytes : 0;
            // Human-readable size with 1024-based units
            String sizeText = j <= 0 ? "0 B" : String.format("%.2f %s", Arrays.copyOf(new Object[]{
                    Double.valueOf(j / Math.pow(1024, (double) ((int) (Math.log10(j) / Math.log10(1024))))),
                    new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10(j) / Math.log10(1024))]
            }, 2));

            // The formatted size is inserted into the clean_up string resource. For example, 1536
            // bytes has a 1024-based log of about 1.06, which truncates to unit index 1, and 1536
            // / 1024 gives "1.50 KB". One byte gives index 0 and "1.00 B".
            String buttonText = formatString(new Object[]{sizeText}, R.string.clean_up);
            button.setText(buttonText);
            // With nothing selected or a zero cache size there is nothing to clean, so the button
            // stays disabled.
            button.setEnabled(j > 0);
        }
    }
}
