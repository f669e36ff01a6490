/*
 * Loads a list through a loader that takes a minimum size in megabytes (25 by default) and keeps a
 * selection of CleanupVideo items that drives a delete button. onCreateView builds the binding,
 * and onViewCreated reads the isAudio argument, shows progress, calls loadVideos and attaches
 * click listeners. The selection callbacks keep selectedVideos and selectedSize current through
 * updateSelectionSummary, which fills the button label from string resources. setMinSizeMb and
 * clearSelection both empty the selection and uncheck the select-all box before calling loadVideos
 * again, and reloadVideos passes the same threshold to CleanupCoroutines.loadLargerFiles.
 */
package com.fenlavex.player.cleanup.largerfiles;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import unnamed.CleanupCoroutines;
import unnamed.CleanupListScreen;
import unnamed.LargerFilesBinding;
import unnamed.LargerFilesClickListener;
import unnamed.LargerFilesLoader;
import unnamed.ViewClickDispatcher;
import unnamed.VideoListAdapter2;
import unnamed.VideoSelectionListener;

/**
 * Acts as the selection callback target and as the CleanupListScreen, whose audio flag here comes
 * from the fragment arguments.
 */
public final class LargerFilesFragment extends Fragment implements VideoSelectionListener, CleanupListScreen {
   /**
    * Null until onCreateView finds every required view, and every view update checks it first.
    */
   public LargerFilesBinding binding;
   public VideoListAdapter2 adapter;
   public ArrayList videos = new ArrayList();
   /**
    * Stays free of repeats because onVideoSelected checks contains, and is shared by reference
    * through getSelectedVideos.
    */
   public final ArrayList selectedVideos = new ArrayList<>();
   /**
    * Byte total of the selection, rebuilt in updateSelectionSummary, and zero disables the delete
    * button.
    */
   public long selectedSize;
   /**
    * The threshold in megabytes handed to every loadVideos and reloadVideos call, and only
    * setMinSizeMb changes it after construction.
    */
   public int minSizeMb = 25;
   /**
    * Read from the "isAudio" argument in onViewCreated, so it stays false when there are no
    * arguments or the key is absent.
    */
   public boolean isAudio;
   public boolean showFileSize = true;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // On RESULT_OK for request code 42, clearSelection both resets the selection and reloads
      // with the current threshold.
      if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
         this.clearSelection();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Dereferences inflater so that a null argument fails here with a NullPointerException.
      inflater.getClass();
      View root = inflater.inflate(R.layout.fragment_larger_files, container, false);
      // missingId always holds the id being looked up, so a failed lookup reports the right view.
      int missingId = R.id.btnDelete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(root, R.id.btnDelete);
      if (btnDelete != null) {
         missingId = R.id.constraintLayout;
         AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout);
         if (appBarLayout != null) {
            missingId = R.id.imageView8;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView8);
            if (imageView8 != null) {
               missingId = R.id.progressLargeFiles;
               ProgressBar progressLargeFiles = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressLargeFiles);
               if (progressLargeFiles != null) {
                  missingId = R.id.select_all_check;
                  CheckBox selectAllCheck = (CheckBox) ViewBindings.findChildViewById(root, R.id.select_all_check);
                  if (selectAllCheck != null) {
                     missingId = R.id.textView13;
                     TextView textView13 = (TextView) ViewBindings.findChildViewById(root, R.id.textView13);
                     if (textView13 != null) {
                        missingId = R.id.tvFileSize;
                        TextView tvFileSize = (TextView) ViewBindings.findChildViewById(root, R.id.tvFileSize);
                        if (tvFileSize != null) {
                           missingId = R.id.tvSelectFileSize;
                           TextView tvSelectFileSize = (TextView) ViewBindings.findChildViewById(root, R.id.tvSelectFileSize);
                           if (tvSelectFileSize != null) {
                              missingId = R.id.video_rv;
                              RecyclerView videoRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.video_rv);
                              if (videoRv != null) {
                                 ConstraintLayout rootLayout;
                                 // The binding keeps the root and eight views, and the
                                 // AppBarLayout is only checked for presence.
                                 this.binding = new LargerFilesBinding(rootLayout = (ConstraintLayout) root, btnDelete, imageView8, progressLargeFiles, selectAllCheck, textView13, tvFileSize, tvSelectFileSize, videoRv);
                                 return rootLayout;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null, and the message names the recorded id's
      // resource.
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      // Arguments are read here rather than in onCreateView, so isAudio is false while the view is
      // being inflated.
      BaseBundle args = this.getArguments();
      if (args != null) {
         this.isAudio = args.getBoolean("isAudio", false);
      }

      // For an audio list the heading text is replaced with the large_music_files string before
      // anything loads.
      if (this.isAudio) {
         LargerFilesBinding titleBinding = this.binding;
         if (titleBinding != null) {
            titleBinding.selectionText.setText((CharSequence) this.getString(R.string.large_music_files));
         }
      }

      // A visibility of 0 is View.VISIBLE, and the progress bar is shown before the first load
      // starts.
      LargerFilesBinding progressBinding = this.binding;
      if (progressBinding != null) {
         ((ProgressBar) progressBinding.progressBar).setVisibility(0);
      }

      this.loadVideos(this.minSizeMb);
      // The select-all box gets a ViewClickDispatcher built from the binding, the integer 10 and
      // the fragment, while the other three views share LargerFilesClickListener with different
      // integers.
      LargerFilesBinding listenerBinding = this.binding;
      if (listenerBinding != null) {
         ((ImageView) listenerBinding.imageView).setOnClickListener(new LargerFilesClickListener(this, 0));
         ((CheckBox) listenerBinding.selectAllCheck).setOnClickListener(new ViewClickDispatcher(listenerBinding, 10, this));
         listenerBinding.btnDelete.setOnClickListener(new LargerFilesClickListener(this, 1));
         ((TextView) listenerBinding.sizeSelector).setOnClickListener(new LargerFilesClickListener(this, 2));
      }

      // The first summary has an empty selection, so it shows "0 Selected" and a disabled, dimmed
      // button.
      this.updateSelectionSummary();
   }

   @Override
   public final void onVideoSelected(CleanupVideo video) {
      // A repeat selection of an equal item is ignored and the summary is not refreshed.
      if (!this.selectedVideos.contains(video)) {
         this.selectedVideos.add(video);
         this.updateSelectionSummary();
      }

   }

   @Override
   public final void onVideoDeselected(CleanupVideo video) {
      // Whenever any item is deselected, the select-all box is unchecked, even if the item was not
      // in the list.
      this.selectedVideos.remove(video);
      LargerFilesBinding checkBinding = this.binding;
      if (checkBinding != null) {
         ((CheckBox) checkBinding.selectAllCheck).setChecked(false);
      }

      this.updateSelectionSummary();
   }

   /**
    * Each call launches a new LargerFilesLoader on lifecycleScope with the given threshold, and
    * lifecycleScope cancels it when the fragment's lifecycle is destroyed.
    */
   public final void loadVideos(int minSizeMb) {
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LargerFilesLoader(minSizeMb, this, null));
   }

   public final void clearSelection() {
      // The box is unchecked and the summary refreshed before the reload, so the button is
      // disabled while loading runs.
      this.selectedVideos.clear();
      this.selectedSize = 0L;
      LargerFilesBinding checkBinding = this.binding;
      if (checkBinding != null) {
         ((CheckBox) checkBinding.selectAllCheck).setChecked(false);
      }

      this.updateSelectionSummary();
      this.loadVideos(this.minSizeMb);
   }

   /**
    * Follows the same steps as the duplicate screen, but takes the button labels from string
    * resources.
    */
   public final void updateSelectionSummary() {
      Iterable selection = (Iterable)this.selectedVideos;
      long total = 0L;

      long size;
      for(Iterator iterator = selection.iterator(); iterator.hasNext(); total += size) {
         Object element = iterator.next();
         size = ((CleanupVideo)element).getSize();
      }

      this.selectedSize = total;
      LargerFilesBinding countBinding = this.binding;
      if (countBinding != null) {
         countBinding.selectionText.setText((CharSequence)(this.selectedVideos.size() + " Selected"));
      }

      String sizeText;
      // A non-empty selection whose items all report size 0 still takes the disabled branch.
      if (this.selectedSize != 0L) {
         LargerFilesBinding enableBinding = this.binding;
         if (enableBinding != null) {
            enableBinding.btnDelete.setEnabled(true);
         }

         LargerFilesBinding alphaBinding = this.binding;
         if (alphaBinding != null) {
            alphaBinding.btnDelete.setAlpha(1.0F);
         }

         LargerFilesBinding textBinding = this.binding;
         if (textBinding != null) {
            TextView button = textBinding.btnDelete;
            long bytes = this.selectedSize;
            if (bytes <= 0L) {
               sizeText = "0 B";
            } else {
               String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
               // Floor of log base 1024 picks the unit, so 5368709120 bytes gives about 3.23,
               // index 3, and dividing by 1024³ gives "5.00 GB".
               int unitIndex = (int)(Math.log10((double)bytes) / Math.log10(1024.0));
               double scaled = (double)bytes / Math.pow(1024.0, (double)unitIndex);
               Object[] formatArgs = new Object[]{scaled, units[unitIndex]};
               sizeText = String.format("%.2f %s", Arrays.copyOf(formatArgs, formatArgs.length));
            }

            // The formatted size is passed as the single format argument of the clean_up string.
            Object[] labelArgs = new Object[]{sizeText};
            button.setText((CharSequence) this.getString(R.string.clean_up, labelArgs));
         }
      } else {
         LargerFilesBinding disableBinding = this.binding;
         if (disableBinding != null) {
            disableBinding.btnDelete.setEnabled(false);
         }

         LargerFilesBinding dimBinding = this.binding;
         if (dimBinding != null) {
            dimBinding.btnDelete.setAlpha(0.5F);
         }

         LargerFilesBinding emptyTextBinding = this.binding;
         if (emptyTextBinding != null) {
            // The zero case uses the separate clean_up_0_mb string rather than formatting a size
            // of zero.
            emptyTextBinding.btnDelete.setText((CharSequence) this.getString(R.string.clean_up_0_mb));
         }
      }

   }

   /**
    * For example, setMinSizeMb(100) shows "100 MB" on the selector, fills the files_larger_than_mb
    * label with 100, shows progress, clears the selection and calls loadVideos(100).
    */
   public final void setMinSizeMb(int minSizeMb) {
      this.minSizeMb = minSizeMb;
      LargerFilesBinding selectorBinding = this.binding;
      if (selectorBinding != null) {
         ((TextView) selectorBinding.sizeSelector).setText((CharSequence)(minSizeMb + " MB"));
      }

      LargerFilesBinding labelBinding = this.binding;
      if (labelBinding != null) {
         ((TextView) labelBinding.sizeLabel).setText((CharSequence) this.getString(R.string.files_larger_than_mb, new Object[]{minSizeMb}));
      }

      LargerFilesBinding progressBinding = this.binding;
      if (progressBinding != null) {
         ((ProgressBar) progressBinding.progressBar).setVisibility(0);
      }

      LargerFilesBinding checkBinding = this.binding;
      if (checkBinding != null) {
         ((CheckBox) checkBinding.selectAllCheck).setChecked(false);
      }

      // selectedSize is not reset directly here, because updateSelectionSummary recomputes it as 0
      // from the now empty list.
      this.selectedVideos.clear();
      this.updateSelectionSummary();
      this.loadVideos(this.minSizeMb);
   }

   @Override
   public final ArrayList getSelectedVideos() {
      // Returns the live list, so changes made by a caller skip the summary refresh.
      return this.selectedVideos;
   }

   @Override
   public final boolean isAudioList() {
      // Gives the value read from the arguments, or false if onViewCreated has not yet run.
      return this.isAudio;
   }

   @Override
   public final void setSelectedSize(long size) {
      // Any value set here lasts only until updateSelectionSummary next recomputes the total.
      this.selectedSize = size;
   }

   @Override
   public final Object reloadVideos(Continuation continuation) {
      // Uses the current minSizeMb, so a reload after setMinSizeMb applies the new threshold,
      // following the Kotlin suspend return convention.
      return CleanupCoroutines.loadLargerFiles(this.minSizeMb, this, continuation);
   }
}
