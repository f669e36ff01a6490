/*
 * Lets the user pick a video, preview it, convert it to MP4, MKV or WebM at a chosen quality
 * through a converter module that may need downloading, and browse earlier outputs. onCreateView
 * builds the binding, and onViewCreated wires the listeners and fills the history list.
 * loadPreview stores the chosen Uri and shows its details, then startConversion runs the converter
 * into the external cache and hands the public Movies target path to a VideoConversionCallback.
 * saveToMediaStore copies a finished file into MediaStore under that Movies folder, and
 * findVideoUri looks the entry up again later. The binding is only valid between onCreateView and
 * onDestroyView, and hostActivity only between onAttach and onDetach.
 */
package com.fenlavex.player.converter;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.ffmpeg_converter.DynamicFeatureManager;
import com.fenlavex.player.ffmpeg_converter.VideoConverterProvider;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AudioFileFilter;
import unnamed.ButtonClickListener;
import unnamed.FileComparator;
import unnamed.ItemCallback;
import unnamed.PickResultCallback;
import unnamed.ConsentSettings;
import unnamed.DialogClickHandler;
import unnamed.DispatchTask;
import unnamed.DurationFormatter;
import unnamed.FlowCollector2;
import unnamed.ItemLongClickCallback;
import unnamed.MultiTypeAdapter;
import unnamed.PathUtils2Helper;
import unnamed.ToggleListener;
import unnamed.VideoConversionCallback;
import unnamed.VideoConverterBinding;

public final class VideoConverterFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the methods below use it without null
     * checks, so they must only run while the view exists.
     */
    public VideoConverterBinding binding;

    /**
     * Set by loadPreview to the video currently shown in the pre-conversion section.
     */
    public Uri selectedVideoUri;
    /**
     * Created in onViewCreated; loadHistory leaves the list untouched while this is still null.
     */
    public MultiTypeAdapter historyAdapter;
    /**
     * Created in onViewCreated, or lazily by startConversion when it is still null.
     */
    public DynamicFeatureManager featureManager;
    /**
     * Non-null only between onAttach and onDetach; onViewCreated skips all wiring when it is null.
     */
    public FragmentActivity hostActivity;
    /**
     * Set to true by startConversion just before the progress dialog is shown.
     */
    public boolean isConverting;
    public Mp3HistoryItem selectedHistoryItem;
    /**
     * Taken from the "embedded" argument; it hides the toolbar and skips the consent or pro check
     * in onViewCreated.
     */
    public boolean isEmbedded;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; the GetContent result goes to PickResultCallback with
     * selector 0.
     */
    public final ActivityResultLauncher mediaPickLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new PickResultCallback(this, 0));

    /**
     * Uses the IntentSender contract, so it can launch a system-supplied IntentSender; its result
     * goes to PickResultCallback with selector 1.
     */
    public final ActivityResultLauncher settingsLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new PickResultCallback(this, 1));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = requireActivity();
    }

    /**
     * Looks up each required child view in turn, and the first lookup that returns null breaks out
     * of the labelled block so the exception below can name that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_converter, container, false);
        int id;
        missingId:
        {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
            if (backButton == null) break missingId;
            id = R.id.btnConvertAnother;
            TextView btnConvertAnother = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnConvertAnother == null) break missingId;
            id = R.id.btnDoConvert;
            Button btnDoConvert = (Button) ViewBindings.findChildViewById(root, id);
            if (btnDoConvert == null) break missingId;
            id = R.id.btnPlayVideo;
            Button btnPlayVideo = (Button) ViewBindings.findChildViewById(root, id);
            if (btnPlayVideo == null) break missingId;
            id = R.id.btnSelectVideo;
            CardView btnSelectVideo = (CardView) ViewBindings.findChildViewById(root, id);
            if (btnSelectVideo == null) break missingId;
            id = R.id.historySection;
            LinearLayout historySection = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (historySection == null) break missingId;
            id = R.id.ivThumbnailPreview;
            ShapeableImageView ivThumbnailPreview = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (ivThumbnailPreview == null) break missingId;
            id = R.id.mainSection;
            LinearLayout mainSection = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (mainSection == null) break missingId;
            id = R.id.preConversionSection;
            LinearLayout preConversionSection = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (preConversionSection == null) break missingId;
            id = R.id.rbHigh;
            // The six radio buttons are only checked for presence and are not kept in the binding;
            // the code reads them later through their RadioGroups by id.
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rbLow;
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rbMedium;
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rbMkv;
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rbMp4;
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rbWebm;
            if ((RadioButton) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rgFormat;
            RadioGroup rgFormat = (RadioGroup) ViewBindings.findChildViewById(root, id);
            if (rgFormat == null) break missingId;
            id = R.id.rgQuality;
            RadioGroup rgQuality = (RadioGroup) ViewBindings.findChildViewById(root, id);
            if (rgQuality == null) break missingId;
            id = R.id.rvHistory;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvHistory == null) break missingId;
            id = R.id.successSection;
            LinearLayout successSection = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (successSection == null) break missingId;
            id = R.id.toolbar;
            AppBarLayout toolbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.topFolderName;
            // topFolderName is also only checked for presence.
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.tvSelectedFileDuration;
            TextView tvSelectedFileDuration = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSelectedFileDuration == null) break missingId;
            id = R.id.tvSelectedFileName;
            TextView tvSelectedFileName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSelectedFileName == null) break missingId;
            id = R.id.tvSelectedFileSize;
            TextView tvSelectedFileSize = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSelectedFileSize == null) break missingId;
            id = R.id.tvSuccessFileName;
            TextView tvSuccessFileName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSuccessFileName == null) break missingId;

            // The layout's root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new VideoConverterBinding(rootLayout, backButton, btnConvertAnother, btnDoConvert,
                    btnPlayVideo, btnSelectVideo, historySection, ivThumbnailPreview, mainSection,
                    preConversionSection, rgFormat, rgQuality, rvHistory, successSection, toolbar,
                    tvSelectedFileDuration, tvSelectedFileName, tvSelectedFileSize, tvSuccessFileName);
            return rootLayout;
        }
        // Reached only through a break, so id still holds the id whose lookup failed; for example,
        // a missing rbLow gives a message ending in that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view tree.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean embedded = false;
        // A missing bundle or a missing "embedded" key both mean not embedded.
        if (getArguments() != null && getArguments().getBoolean("embedded", false)) {
            embedded = true;
        }
        this.isEmbedded = embedded;

        if (!embedded) {
            Context context = requireContext();
            // When not embedded, setup only continues if ConsentSettings.state is exactly
            // Boolean.TRUE or the "is_pro_version" preference is true; a null state counts as not
            // TRUE, because areEqual is null-safe.
            if (!Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE) &&
                !context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false)) {
                // The task runs later on the main thread, and the return below means no listeners,
                // adapter or history are set up in this case.
                view.post(new DispatchTask(17, this));
                return;
            }
        }
        FragmentActivity activity = this.hostActivity;
        if (activity != null) {
            // Makes code and resources from installed split modules available to this activity,
            // which the converter module loaded through featureManager depends on.
            SplitCompat.installActivity(activity);
            this.featureManager = new DynamicFeatureManager(requireContext());
            if (this.isEmbedded) {
                // 8 is View.GONE; the embedded screen has no toolbar, so no back listener is
                // attached.
                this.binding.toolbar.setVisibility(8);
            } else {
                this.binding.backButton.setOnClickListener(new ButtonClickListener(this, 0));
            }
            this.binding.btnSelectVideo.setOnClickListener(new ButtonClickListener(this, 1));
            this.binding.btnConvertAnother.setOnClickListener(new ButtonClickListener(this, 2));
            this.binding.btnDoConvert.setOnClickListener(new ButtonClickListener(this, 3));
            ItemCallback adapterCallback = new ItemCallback(this, 1);
            ItemCallback adapterCallback2 = new ItemCallback(this, 0);
            ItemLongClickCallback itemLongClickCallback = new ItemLongClickCallback(4, this);
            MultiTypeAdapter adapter = new MultiTypeAdapter(adapterCallback, adapterCallback2, itemLongClickCallback);
            historyAdapter = adapter;
            binding.rvHistory.setAdapter(adapter);
            // Must run after historyAdapter is assigned, or the files found would not reach the
            // list.
            loadHistory();
            BaseBundle bundle = getArguments();
            if (bundle != null) {
                String path = bundle.getString("videoPath");
                if (path != null) {
                    Uri uriFromFile = Uri.fromFile(new File(path));
                    uriFromFile.getClass();
                    loadPreview(uriFromFile);
                }
            }
            binding.rgQuality.setOnCheckedChangeListener(new ToggleListener(3, this));
            // The checked-change listener fires only on later changes, so the label is set once
            // here from the current selection.
            updateConvertLabel(binding.rgQuality.getCheckedRadioButtonId());
            FlowCollector2.attach(activity);
        }
    }

    public void startConversion(Uri inputUri, String quality) {
        // rbMkv gives "mkv", rbWebm gives "webm", and anything else gives "mp4", including no
        // selection (-1).
        int checkedRadioButtonId = binding.rgFormat.getCheckedRadioButtonId();
        String ext;
        if (checkedRadioButtonId != R.id.rbMkv) {
            ext = (checkedRadioButtonId != R.id.rbWebm) ? "mp4" : "webm";
        } else {
            ext = "mkv";
        }
        String name = PathUtils2Helper.getDisplayName(requireContext(), inputUri);
        String baseName;
        if (name == null) {
            // Used when the display name cannot be read, for example "video_" followed by the
            // current millisecond time.
            baseName = "video_" + System.currentTimeMillis();
        } else {
            baseName = name;
        }
        // Keeps everything before the last dot, or the whole name when there is no dot: "a.b.mov"
        // becomes "a.b", then "a.b.mp4" for MP4 output, and "clip" becomes "clip.mp4".
        String nameWithoutExtension = StringsKt.substringBeforeLast(baseName, ".", baseName);
        String fileName = nameWithoutExtension.concat(ext.equals("mkv") ? ".mkv" : ext.equals("webm") ? ".webm" : ".mp4");
        
        // The converter writes into the app's external cache; the path under the public Movies
        // folder only goes to the callback as the file's final location.
        File outputDir = requireContext().getExternalCacheDir();
        File outputFile = new File(outputDir, fileName);
        String outputPath = outputFile.getAbsolutePath();

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File converterDir = new File(moviesDir, "ST Player/Video Converter");
        // Creates the public target folder before conversion starts.
        if (!converterDir.exists()) {
            converterDir.mkdirs();
        }
        File outputFileInMovies = new File(converterDir, fileName);
        String outputPathInMovies = outputFileInMovies.getAbsolutePath();

        // Converts when the module is installed, or when no manager exists yet, in which case one
        // is created just below; otherwise it asks the user to download the converter plugin.
        if (this.featureManager == null || this.featureManager.isModuleInstalled()) {
            outputPath.getClass();
            outputPathInMovies.getClass();
            if (this.featureManager == null) {
                 this.featureManager = new DynamicFeatureManager(requireContext());
            }
            VideoConverterProvider provider = this.featureManager.getConverter();
            this.isConverting = true;
            // Not cancelable, so the user cannot dismiss it while the converter runs; the callback
            // is given this dialog along with the format and the Movies path.
            AlertDialog alertDialogCreate = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.converting_video)
                .setMessage("Please wait...")
                .setCancelable(false)
                .create();
            alertDialogCreate.show();
            // With no provider no callback will run, so the dialog is closed here.
            if (provider != null) {
                provider.convertVideoFormat(requireContext(), inputUri, outputPath, ext, quality, new VideoConversionCallback(this, alertDialogCreate, ext, outputPathInMovies));
            } else {
                alertDialogCreate.dismiss();
            }
        } else {
           new AlertDialog.Builder(requireContext())
                .setTitle(R.string.download_converter)
                .setMessage(R.string.the_converter_plugin_needs_to_be_downloaded_do_you_want_to_download_and_install_it)
                .setPositiveButton(R.string.download, new DialogClickHandler(7, this))
                .setNegativeButton(R.string.cancel, null)
                .show();
        }
    }

    /**
     * Publishes the file at path as a video under Movies in the converter subfolder, deletes the
     * source, and returns path with its external-cache prefix replaced by that folder's absolute
     * path; it returns null if the insert yields no Uri or any Exception occurs.
     */
    public String saveToMediaStore(String path, String name, String ext) {
        String mimeType;
        File file = new File(path);
        ContentResolver resolver = requireContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        if (ext.equals("mkv")) {
            mimeType = "video/x-matroska";
        } else {
            // Extensions other than "mkv" and "webm" are labelled "video/mp4".
            mimeType = ext.equals("webm") ? "video/webm" : "video/mp4";
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/ST Player/Video Converter");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            // On API 29 and later the row starts as pending, which keeps other apps from seeing it
            // until the copy finishes.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        Uri uriInsert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uriInsert == null) {
            return null;
        }
        try {
            OutputStream outputStreamOpenOutputStream = resolver.openOutputStream(uriInsert);
            // Without an output stream the copy is skipped and the entry is still finalized.
            if (outputStreamOpenOutputStream != null) {
                try {
                    FileInputStream inputStream = new FileInputStream(file);
                    try {
                        // Copies in 8 KB chunks straight from the file into the MediaStore entry.
                        ByteStreamsKt.copyTo(inputStream, outputStreamOpenOutputStream, 8192);
                    } catch (Throwable e) {
                        // closeFinally closes the stream, keeping any close failure as suppressed,
                        // and the rethrow sends control to the outer handler, which deletes the
                        // half-written row.
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    inputStream.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(outputStreamOpenOutputStream, e);
                    throw e;
                }
                outputStreamOpenOutputStream.close();
            }
            if (sdkInt >= 29) {
                contentValues.clear();
                // Clearing the pending flag publishes the finished entry.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                resolver.update(uriInsert, contentValues, null, null);
            }
            // The source is deleted only after the copy succeeded.
            file.delete();
            Context context = requireContext();
            File eDir = context.getExternalCacheDir();
            eDir.getClass();
            String absolutePath = eDir.getAbsolutePath();
            absolutePath.getClass();

            File descDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File descFile = new File(descDir, "ST Player/Video Converter");
            String absolutePath2 = descFile.getAbsolutePath();
            absolutePath2.getClass();

            // Plain, case-sensitive prefix swap: "<cache>/clip.mp4" becomes
            // "<Movies>/<folder>/clip.mp4", and a path outside the cache is returned unchanged.
            return StringsKt.replace(path, absolutePath, absolutePath2, false);
        } catch (Exception unused) {
            // Removes the row inserted above, so a failed copy leaves no broken MediaStore entry.
            resolver.delete(uriInsert, null, null);
            return null;
        }
    }

    public void playVideo(String path) {
        try {
            Intent intent = new Intent(requireContext(), (Class<?>) PlayerActivity.class);
            intent.putExtra("currentUri", Uri.fromFile(new File(path)).toString());
            intent.putExtra("video_title", new File(path).getName());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                File file = new File(path);
                // Fallback when startActivity throws: the authority must match a FileProvider
                // declared in the manifest, and getUriForFile throws if the file lies outside that
                // provider's configured paths, which leads to the toast.
                Uri uri = FileProvider.getUriForFile(requireContext(), "com.fenlavex.player.provider", file);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(uri, "video/*");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content Uri.
                intent2.addFlags(1);
                startActivity(intent2);
            } catch (Exception unused) {
                Toast.makeText(requireContext(), "Error playing file", 0).show();
            }
        }
    }

    /**
     * Rebuilds the history list from the files in the converter folder under Movies, and hides the
     * whole section when the folder is missing or no file passes the filter.
     */
    public void loadHistory() {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File alternateDir = new File(directory, "ST Player/Video Converter");
        
        List<File> files = null;
        if (alternateDir.exists() && alternateDir.isDirectory()) {
            File[] fileCandidates = alternateDir.listFiles(new AudioFileFilter(6));
            // listFiles returns null on an I/O error, and that is handled like an empty folder.
            if (fileCandidates == null) fileCandidates = new File[0];
            
            if (fileCandidates.length == 0) {
                binding.historySection.setVisibility(8);
                return;
            }
            Arrays.sort(fileCandidates, new FileComparator(23));
            files = Arrays.asList(fileCandidates);
        } else {
            binding.historySection.setVisibility(8);
            return;
        }
        
        // Gives the collection's size as the initial capacity.
        final int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault((Iterable<?>)files, 10);
        List<Mp3HistoryItem> historyItems = new ArrayList<>(collectionSizeOrDefault);
        for (File element : files) {
            String name = element.getName();
            name.getClass();
            String absolutePath = element.getAbsolutePath();
            absolutePath.getClass();
            String duration;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(element.getAbsolutePath());
                String extracted = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                // Missing duration metadata is passed to the formatter as 0 ms.
                duration = DurationFormatter.format(extracted != null ? Long.parseLong(extracted) : 0L);
            } catch (Exception e) {
                // Any failure to read the file falls back to "00:00", so one bad file does not
                // stop the list.
                duration = "00:00";
            }
            String name2 = element.getName();
            name2.getClass();
            // The format tag is the upper-cased extension after the last dot: "clip.mkv" gives
            // "MKV", and a name without a dot gives an empty string.
            String upperCase = StringsKt.substringAfterLast(name2, '.', "").toUpperCase(Locale.ROOT);
            upperCase.getClass();
            historyItems.add(new Mp3HistoryItem(name, absolutePath, duration, upperCase, element.lastModified()));
        }
        
        MultiTypeAdapter adapter = historyAdapter;
        if (adapter != null) {
            // Replaces the whole list and redraws everything.
            adapter.items = historyItems;
            adapter.notifyDataSetChanged();
        }
        // 0 is View.VISIBLE.
        binding.historySection.setVisibility(0);
    }

    /**
     * Switches to the pre-conversion section before any loading, so the section shows even when
     * reading metadata fails.
     */
    public void loadPreview(Uri uri) {
        selectedVideoUri = uri;
        showSection(binding.preConversionSection);
        try {
            Context context = requireContext();
            // Glide loads a frame from the video Uri as the thumbnail and shows banner1 until it
            // arrives.
            RequestBuilder request = Glide.with(context).load(uri).placeholder(R.drawable.banner1);
            request.into(binding.ivThumbnailPreview);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(requireContext(), uri);
                String fileName = PathUtils2Helper.getDisplayName(requireContext(), uri);
                if (fileName == null) fileName = getString(R.string.selected_video);
                String durationMeta = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = durationMeta != null ? Long.parseLong(durationMeta) : 0L;
                
                binding.tvSelectedFileName.setText(getString(R.string.label_file, fileName));
                binding.tvSelectedFileDuration.setText(getString(R.string.label_duration, DurationFormatter.format(Long.valueOf(durationMs))));

                long fileSize = 0;
                try {
                    ParcelFileDescriptor pfd = requireContext().getContentResolver().openFileDescriptor(uri, "r");
                    if (pfd != null) {
                        // getStatSize returns -1 when the size is unknown, so the check below
                        // skips the label for both unknown and zero sizes, leaving its previous
                        // text.
                        fileSize = pfd.getStatSize();
                        pfd.close();
                    }
                } catch (Exception ex) {
                    fileSize = 0;
                }
                
                if (fileSize > 0) {
                    binding.tvSelectedFileSize.setText(getString(R.string.label_size, Formatter.formatFileSize(requireContext(), fileSize)));
                }
            } finally {
                // Released in finally so the retriever's native resources are freed even when a
                // read throws.
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When reading fails, only the name label is updated, using the Uri's last path
            // segment.
            binding.tvSelectedFileName.setText(getString(R.string.label_file, uri.getLastPathSegment()));
        }
    }

    public void updateConvertLabel(int checkedId) {
        // The ad label shows only when rbHigh is checked and the consent state is not TRUE; for
        // example, rbLow always gets the plain label.
        if (checkedId != R.id.rbHigh || Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE)) {
            binding.btnDoConvert.setText(getString(R.string.convert_video));
        } else {
            binding.btnDoConvert.setText(getString(R.string.convert_video_ad));
        }
    }

    /**
     * Makes exactly one of the three sections visible when given one of them; any other view hides
     * all three.
     */
    public void showSection(View section) {
        binding.mainSection.setVisibility(section == binding.mainSection ? 0 : 8);
        binding.preConversionSection.setVisibility(section == binding.preConversionSection ? 0 : 8);
        binding.successSection.setVisibility(section == binding.successSection ? 0 : 8);
    }

    /**
     * Runs up to three MediaStore queries and returns the first match: name plus a relative_path
     * containing the converter folder (API 29 and later), then the exact _data path, then the
     * display name alone, which can match a same-named video in any folder; it returns null if
     * none match.
     */
    public Uri findVideoUri(Mp3HistoryItem item) {
        ContentResolver resolver = requireContext().getContentResolver();
        Uri extUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID};
        File file = new File(item.getFilePath());
        if (Build.VERSION.SDK_INT >= 29) {
            String selection = "_display_name=? AND relative_path LIKE ?";
            String[] selectionArgs = {file.getName(), "%ST Player/Video Converter%"};
            Uri uri = queryVideoUri(resolver, projection, selection, selectionArgs);
            if (uri != null) return uri;
        }
        String selection2 = "_data=?";
        String[] selectionArgs2 = {item.getFilePath()};
        Uri uri = queryVideoUri(resolver, projection, selection2, selectionArgs2);
        if (uri != null) return uri;
        
        String name = file.getName();
        name.getClass();
        String selection3 = "_display_name=?";
        String[] selectionArgs3 = {name};
        return queryVideoUri(resolver, projection, selection3, selectionArgs3);
    }

    /**
     * Returns a content Uri built from the first matching row's _ID, which is column 0 when the
     * projection holds only _ID, or null when the query gives no cursor or no rows.
     */
    public static Uri queryVideoUri(ContentResolver resolver, String[] projection, String selection, String[] selectionArgs) {
        String sortOrder = null;
        Uri extUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(extUri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            Uri resUri;
            try {
                resUri = cursor.moveToFirst() ? ContentUris.withAppendedId(extUri, cursor.getLong(0)) : null;
            } catch (Throwable e) {
                // Closes the cursor while keeping the original error, then rethrows it; on success
                // the cursor is closed below before returning.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return resUri;
        }
        return null;
    }
}
