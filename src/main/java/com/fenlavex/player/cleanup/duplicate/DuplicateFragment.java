/*
 * Shows a list loaded by a coroutine and keeps a running selection of CleanupVideo items that
 * drives a delete button. onCreateView builds the binding, and onViewCreated shows the progress
 * bar, launches RemoteConfigCoroutine on the lifecycle scope and attaches three click listeners.
 * Each selection callback changes selectedVideos and then calls updateSelectionSummary, which
 * recomputes the byte total and rewrites the count text and the button's enabled state, alpha and
 * label. A RESULT_OK for request code 45, or clearSelection, empties the selection and launches
 * the coroutine again, while reloadVideos hands loading to CleanupCoroutines.loadDuplicates.
 */
package com.fenlavex.player.cleanup.duplicate;

import android.app.Activity;
import android.content.Intent;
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
import unnamed.FragmentClickListener;
import unnamed.FragmentDuplicateBinding;
import unnamed.RemoteConfigCoroutine;
import unnamed.VideoListAdapter2;
import unnamed.VideoSelectionListener;

/**
 * Serves both as the selection callback target and as the CleanupListScreen that exposes the
 * selection, an audio flag and a suspending reload hook.
 */
public final class DuplicateFragment extends Fragment implements VideoSelectionListener, CleanupListScreen {
   /**
    * Stays null until onCreateView finds every required view, and every UI update below checks it
    * and skips the view work while it is null.
    */
   public FragmentDuplicateBinding binding;
   public VideoListAdapter2 adapter;
   public ArrayList videos = new ArrayList();
   /**
    * Has no repeated entries, because onVideoSelected checks contains before adding, and
    * getSelectedVideos hands out this same list rather than a copy.
    */
   public final ArrayList selectedVideos = new ArrayList<>();
   /**
    * Sum of getSize over the selection, rebuilt by each updateSelectionSummary call, and a value
    * of zero is what disables the delete button.
    */
   public long selectedSize;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Resets the selection and its total and refreshes the button before relaunching the load,
      // the same steps clearSelection takes.
      if (requestCode == 45 && resultCode == Activity.RESULT_OK) {
         this.selectedVideos.clear();
         this.selectedSize = 0L;
         this.updateSelectionSummary();
         // lifecycleScope ties the coroutine to the fragment's lifecycle, so it is cancelled when
         // that lifecycle is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigCoroutine(this, null, 2));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Dereferences inflater so that a null argument fails here with a NullPointerException.
      inflater.getClass();
      View root = inflater.inflate(R.layout.fragment_duplicate, container, false);
      // missingId is set to each id just before that view is looked up, so when a lookup returns
      // null it still names the view that failed.
      int missingId = R.id.btnDelete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(root, R.id.btnDelete);
      if (btnDelete != null) {
         missingId = R.id.constraintLayout;
         AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout);
         if (appBarLayout != null) {
            missingId = R.id.duplicatesOptions;
            ImageView duplicatesOptions = (ImageView) ViewBindings.findChildViewById(root, R.id.duplicatesOptions);
            if (duplicatesOptions != null) {
               missingId = R.id.imageView8;
               ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView8);
               if (imageView8 != null) {
                  missingId = R.id.progressDuplicateFiles;
                  ProgressBar progressDuplicateFiles = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressDuplicateFiles);
                  if (progressDuplicateFiles != null) {
                     missingId = R.id.textView13;
                     TextView textView13 = (TextView) ViewBindings.findChildViewById(root, R.id.textView13);
                     if (textView13 != null) {
                        missingId = R.id.video_rv;
                        RecyclerView videoRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.video_rv);
                        if (videoRv != null) {
                           ConstraintLayout rootLayout;
                           // The root is cast to ConstraintLayout, and the found AppBarLayout is
                           // only checked for presence and not stored in the binding.
                           this.binding = new FragmentDuplicateBinding(rootLayout = (ConstraintLayout) root, btnDelete, duplicatesOptions, imageView8, progressDuplicateFiles, textView13, videoRv);
                           return rootLayout;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null, and getResourceName turns the recorded id
      // into a readable name for the exception message.
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      // A visibility of 0 is View.VISIBLE, so the progress bar shows before the load coroutine
      // starts.
      FragmentDuplicateBinding progressBinding = this.binding;
      if (progressBinding != null) {
         ((ProgressBar) progressBinding.progressBar).setVisibility(0);
      }

      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigCoroutine(this, null, 2));
      FragmentDuplicateBinding listenerBinding = this.binding;
      if (listenerBinding != null) {
         // Three views get the same FragmentClickListener class, told apart by the integer passed
         // alongside the fragment.
         listenerBinding.iconView.setOnClickListener(new FragmentClickListener(this, 0));
         listenerBinding.btnDelete.setOnClickListener(new FragmentClickListener(this, 1));
         ImageView optionsImage = (ImageView) listenerBinding.optionsImage;
         optionsImage.setOnClickListener(new FragmentClickListener(this, 2));
      }

      // With an empty selection this shows "0 Selected" and a disabled, dimmed "Clean up 0 MB"
      // button.
      this.updateSelectionSummary();
   }

   @Override
   public final void onVideoSelected(CleanupVideo video) {
      // contains relies on CleanupVideo equality, so selecting an item that is already held
      // changes nothing and skips the refresh.
      if (!this.selectedVideos.contains(video)) {
         this.selectedVideos.add(video);
         this.updateSelectionSummary();
      }

   }

   @Override
   public final void onVideoDeselected(CleanupVideo video) {
      // remove drops the first equal element and does nothing if none matches, but the summary is
      // refreshed either way.
      this.selectedVideos.remove(video);
      this.updateSelectionSummary();
   }

   public final void updateSelectionSummary() {
      Iterable selection = (Iterable)this.selectedVideos;
      long total = 0L;

      long size;
      // Adds each item's size once the loop body has read it, so sizes 300 and 700 give a total of
      // 1000.
      for(Iterator iterator = selection.iterator(); iterator.hasNext(); total += size) {
         Object element = iterator.next();
         size = ((CleanupVideo)element).getSize();
      }

      this.selectedSize = total;
      FragmentDuplicateBinding countBinding = this.binding;
      if (countBinding != null) {
         countBinding.selectionText.setText((CharSequence)(this.selectedVideos.size() + " Selected"));
      }

      // This branch also runs when the list is not empty but every selected item reports size 0.
      if (this.selectedSize == 0L) {
         FragmentDuplicateBinding disableBinding = this.binding;
         if (disableBinding != null) {
            disableBinding.btnDelete.setEnabled(false);
         }

         FragmentDuplicateBinding dimBinding = this.binding;
         if (dimBinding != null) {
            dimBinding.btnDelete.setAlpha(0.5F);
         }

         FragmentDuplicateBinding emptyTextBinding = this.binding;
         if (emptyTextBinding != null) {
            emptyTextBinding.btnDelete.setText((CharSequence)"Clean up 0 MB");
         }
      } else {
         FragmentDuplicateBinding enableBinding = this.binding;
         if (enableBinding != null) {
            enableBinding.btnDelete.setEnabled(true);
         }

         FragmentDuplicateBinding alphaBinding = this.binding;
         if (alphaBinding != null) {
            alphaBinding.btnDelete.setAlpha(1.0F);
         }

         FragmentDuplicateBinding textBinding = this.binding;
         if (textBinding != null) {
            TextView button = textBinding.btnDelete;
            long bytes = this.selectedSize;
            String sizeText;
            if (bytes <= 0L) {
               sizeText = "0 B";
            } else {
               String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
               // The unit index is the floor of log base 1024 of the byte count, so 1572864 bytes
               // gives about 2.06, index 2, and 1572864 / 1024² = 1.5, shown as "1.50 MB".
               int unitIndex = (int)(Math.log10((double)bytes) / Math.log10(1024.0));
               double scaled = (double)bytes / Math.pow(1024.0, (double)unitIndex);
               Object[] formatArgs = new Object[]{scaled, units[unitIndex]};
               sizeText = String.format("%.2f %s", Arrays.copyOf(formatArgs, formatArgs.length));
            }

            button.setText((CharSequence)("Clean up ".concat(sizeText)));
         }
      }

   }

   @Override
   public final ArrayList getSelectedVideos() {
      return this.selectedVideos;
   }

   @Override
   public final boolean isAudioList() {
      return false;
   }

   @Override
   public final void setSelectedSize(long size) {
      // Whatever is set here is replaced by the recomputed sum the next time
      // updateSelectionSummary runs.
      this.selectedSize = size;
   }

   /** Empties the selection and loads the duplicates again. */
   @Override
   public final void clearSelection() {
      this.selectedVideos.clear();
      this.selectedSize = 0L;
      this.updateSelectionSummary();
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigCoroutine(this, null, 2));
   }

   @Override
   public final Object reloadVideos(Continuation continuation) {
      // Follows the Kotlin suspend convention: the result is either the load's value or the
      // COROUTINE_SUSPENDED marker, with the continuation resumed later.
      return CleanupCoroutines.loadDuplicates(this, continuation);
   }
}
