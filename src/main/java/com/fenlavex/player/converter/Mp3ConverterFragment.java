/*
 * Converts a chosen video or file to MP3 and lists earlier results. onViewCreated gates the screen
 * on the "embedded" argument, the consent state or the stored pro flag, then wires buttons and the
 * history list and may load a "videoPath" argument. loadVideoInfo records the source URI and fills
 * the info section; startConversion derives an output name, makes sure the converter module is
 * present and hands the converter a cache path and a public Music path. exportToMusicFolder copies
 * a cache file into that Music folder through MediaStore, refreshHistory rescans the folder into
 * the adapter, and findMediaStoreUri maps a history entry back to a MediaStore row. binding is
 * usable only between onCreateView and onDestroyView, and hostActivity only between onAttach and
 * onDetach.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.ffmpeg_converter.DynamicFeatureManager;
import com.fenlavex.player.ffmpeg_converter.VideoConverterProvider;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AudioFileFilter;
import unnamed.ButtonClickListener;
import unnamed.ConsentSettings;
import unnamed.DialogClickHandler;
import unnamed.DurationFormatter;
import unnamed.PathUtils2Helper;
import unnamed.FileComparator;
import unnamed.FlowCollector2;
import unnamed.ItemCallback;
import unnamed.ItemLongClickCallback;
import unnamed.Mp3ConversionCallback;
import unnamed.Mp3ConverterBinding;
import unnamed.MultiTypeAdapter;
import unnamed.PickResultCallback;
import unnamed.TaskRunner;
import unnamed.ToggleListener;

public final class Mp3ConverterFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; the methods below dereference it without
     * null checks.
     */
    public Mp3ConverterBinding binding;
    /**
     * Created in onViewCreated; refreshHistory replaces its whole item list.
     */
    public MultiTypeAdapter historyAdapter;
    /**
     * Holds the last URI given to loadVideoInfo, stored even when reading its metadata fails.
     */
    public Uri sourceUri;
    public Mp3HistoryItem selectedItem;
    /**
     * Created in onViewCreated, or created and stored by startConversion when still null.
     */
    public DynamicFeatureManager dynamicFeatureManager;
    /**
     * Taken from the "embedded" argument; when true the toolbar is hidden and the pro check is
     * skipped.
     */
    public boolean embedded;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated wires nothing when it is null.
     */
    public FragmentActivity hostActivity;
    /**
     * Set true when a conversion starts; startConversion resets it itself only when no converter
     * is returned.
     */
    public boolean converting;
    /**
     * Registered in field initializers, since registerForActivityResult has to be called before
     * the fragment is started; each routes its result to a PickResultCallback for this fragment,
     * tagged 0 or 1.
     */
    public final ActivityResultLauncher pickVideoLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.GetContent(), new PickResultCallback(this, 0));
    public final ActivityResultLauncher pickFileLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new PickResultCallback(this, 1));

    // Returns the content URI of the first audio entry matching the selection, or null.
    public static final Uri findAudioUri(ContentResolver contentResolver, String[] projection, String selection, String[] selectionArgs) {
        // Column 0 is read as the row id, so callers must put "_id" first in the projection.
        Cursor cursorQuery = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursorQuery == null) {
            return null;
        }
        Uri uriWithAppendedId;
        // Only the first matching row is used; an empty result gives null.
        try {
            uriWithAppendedId = cursorQuery.moveToFirst() ? ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursorQuery.getLong(0)) : null;
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // On any throwable the cursor is closed with that error attached and the error is
                // rethrown; the normal path closes it below.
                CloseableKt.closeFinally(cursorQuery, error);
                throw rethrown;
            }
        }
        cursorQuery.close();
        return uriWithAppendedId;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.hostActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final Mp3ConverterBinding inflate = Mp3ConverterBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // getArguments can be null, in which case the fragment is treated as not embedded.
        this.embedded = getArguments() != null && getArguments().getBoolean("embedded", false);
        if (this.embedded || Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE) || requireContext().getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false)) {
            final FragmentActivity baseActivity = this.hostActivity;
            if (baseActivity != null) {
                // Makes code and resources from installed split modules loadable in this activity,
                // which the DynamicFeatureManager created next relies on.
                SplitCompat.installActivity(baseActivity);
                dynamicFeatureManager = new DynamicFeatureManager(requireContext());
                if (embedded) {
                    final Mp3ConverterBinding binding1 = this.binding;
                    binding1.toolbar.setVisibility(View.GONE);
                } else {
                    final Mp3ConverterBinding binding2 = this.binding;
                    binding2.backButton.setOnClickListener(new ButtonClickListener(this, 0));
                }
                final Mp3ConverterBinding binding3 = binding;
                binding3.selectButton.setOnClickListener(new ButtonClickListener(this, 1));
                final Mp3ConverterBinding binding4 = binding;
                binding4.convertButton.setOnClickListener(new ButtonClickListener(this, 2));
                final Mp3ConverterBinding binding5 = binding;
                binding5.browseButton.setOnClickListener(new ButtonClickListener(this, 3));
                historyAdapter = new MultiTypeAdapter(new ItemCallback(this, 1), new ItemCallback(this, 0), new ItemLongClickCallback(0, this));
                final Mp3ConverterBinding binding6 = binding;
                binding6.historyList.setAdapter(historyAdapter);
                // Runs after the adapter is attached; refreshHistory skips filling a null adapter,
                // so calling it earlier would drop the scanned items.
                refreshHistory();
                if (getArguments() != null) {
                    final String videoPath = getArguments().getString("videoPath");
                    if (videoPath != null) {
                        final Uri fromFile = Uri.fromFile(new File(videoPath));
                        loadVideoInfo(fromFile);
                    }
                }
                final Mp3ConverterBinding binding7 = binding;
                binding7.qualityToggle.setOnCheckedChangeListener(new ToggleListener(0, this));
                FlowCollector2.prepare(baseActivity);
                return;
            }
            return;
        }
        // Reached only when neither embedded nor consent nor pro applies.
        view.post(new TaskRunner(20, this));
    }

    public final void startConversion(final Uri uri, final String quality) {
        String baseName;
        // Falls back to "audio_" plus the current time in milliseconds when no display name is
        // found.
        final String fileName = PathUtils2Helper.getDisplayName(requireContext(), uri);
        if (fileName == null) {
            baseName = "audio_" + System.currentTimeMillis();
        } else {
            baseName = fileName;
        }
        // Only the text after the last dot is replaced: "my.clip.mp4" becomes "my.clip.mp3", and a
        // name with no dot, such as "audio_123", keeps all of it and becomes "audio_123.mp3".
        final String outputName = StringsKt.substringBeforeLast(baseName, ".", baseName).concat(".mp3");
        // The converter writes into the app's external cache directory; the public Music path
        // built next is passed on to the callback.
        final String absolutePath = new File(requireContext().getExternalCacheDir(), outputName).getAbsolutePath();
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ST Player/MP3 Converter");
        if (!file.exists()) {
            file.mkdirs();
        }
        final File file2 = new File(file, outputName);
        final String absolutePath2 = file2.getAbsolutePath();
        final DynamicFeatureManager dynamicFeatureManager = this.dynamicFeatureManager;
        // When the module is missing, only the download prompt is shown; no conversion starts
        // here, so the user has to trigger it again after installing.
        if (dynamicFeatureManager != null && !dynamicFeatureManager.isModuleInstalled()) {
            new AlertDialog.Builder(requireContext()).setTitle(R.string.download_converter).setMessage(R.string.the_converter_plugin_needs_to_be_downloaded_do_you_want_to_download_and_install_it).setPositiveButton(R.string.download, new DialogClickHandler(4, this)).setNegativeButton(R.string.cancel, null).show();
        } else {
            final DynamicFeatureManager dynamicFeatureManager2 = this.dynamicFeatureManager;
            // A null manager is created here and stored in the field before asking it for a
            // converter.
            final VideoConverterProvider converter = dynamicFeatureManager2 == null
                    ? (this.dynamicFeatureManager = new DynamicFeatureManager(requireContext())).getConverter()
                    : dynamicFeatureManager2.getConverter();
            converting = true;
            // The dialog is not cancelable so it cannot be dismissed while the conversion runs;
            // Mp3ConversionCallback receives it along with the public path.
            final AlertDialog show = new AlertDialog.Builder(requireContext()).setTitle(R.string.converting_to_mp3).setMessage("Please wait...").setCancelable(false).create();
            show.show();
            // When no converter is returned the dialog is closed and converting is reset.
            if (converter != null) {
                converter.convertToMp3(requireContext(), uri, absolutePath, quality, new Mp3ConversionCallback(this, show, absolutePath2));
            } else {
                show.dismiss();
                converting = false;
            }
        }
    }

    public final Uri findMediaStoreUri(@NonNull final Mp3HistoryItem item) {
        final ContentResolver contentResolver = requireContext().getContentResolver();
        final Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        final String[] projection = {"_id"};
        final File file = new File(item.getFilePath());
        // On API 29 and above the lookup first matches by file name within the converter's
        // relative path, e.g. "song.mp3" with "%ST Player/MP3 Converter%", then falls back to the
        // exact "_data" path, then to the file name alone, which may match an entry with that name
        // in any folder.
        if (Build.VERSION.SDK_INT >= 29) {
            final Uri uri = findAudioUri(contentResolver, projection, "_display_name=? AND relative_path LIKE ?", new String[]{file.getName(), "%ST Player/MP3 Converter%"});
            if (uri != null) {
                return uri;
            }
        }
        final Uri uri2 = findAudioUri(contentResolver, projection, "_data=?", new String[]{item.getFilePath()});
        if (uri2 == null) {
            return findAudioUri(contentResolver, projection, "_display_name=?", new String[]{file.getName()});
        }
        return uri2;
    }

    public final void loadVideoInfo(@NonNull final Uri uri) {
        sourceUri = uri;
        final Mp3ConverterBinding binding = this.binding;
        // Passing infoSection shows it and hides the select and result sections.
        updateSectionVisibility(binding.infoSection);
        try {
            final Context context = requireContext();
            final RequestBuilder request = Glide.with(context).load(uri).placeholder(R.drawable.banner1);
            final Mp3ConverterBinding binding2 = this.binding;
            request.into(binding2.thumbnail);
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(requireContext(), uri);
                String s;
                if ((s = PathUtils2Helper.getDisplayName(requireContext(), uri)) == null) {
                    s = getString(R.string.selected_video);
                }
                // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a string of milliseconds;
                // a missing value gives 0, and a non-numeric one throws NumberFormatException into
                // the outer catch, which falls back to the URI's last path segment as the file
                // name.
                final String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                long longValue;
                if (extractMetadata != null) {
                    longValue = Long.parseLong(extractMetadata);
                } else {
                    longValue = 0L;
                }
                final Mp3ConverterBinding binding3 = this.binding;
                binding3.fileNameText.setText((CharSequence)getString(R.string.label_file, s));
                final Mp3ConverterBinding binding4 = this.binding;
                binding4.durationText.setText((CharSequence)getString(R.string.label_duration, DurationFormatter.format(Long.valueOf(longValue))));
                long statSize;
                try {
                    // The size comes from the descriptor's stat size; an unknown size or an open
                    // failure gives a value of 0 or less, and the size text is then left
                    // unchanged.
                    final ParcelFileDescriptor openFileDescriptor = requireContext().getContentResolver().openFileDescriptor(uri, "r");
                    if (openFileDescriptor != null) {
                        statSize = openFileDescriptor.getStatSize();
                    }
                    else {
                        statSize = 0L;
                    }
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                }
                catch (Exception ex) {
                    statSize = 0L;
                }
                if (statSize > 0L) {
                    final Mp3ConverterBinding binding5 = this.binding;
                    binding5.sizeText.setText((CharSequence)getString(R.string.label_size, Formatter.formatFileSize(requireContext(), statSize)));
                }
            }
            finally {
                // Released in finally so the retriever is freed whether or not reading succeeds.
                mediaMetadataRetriever.release();
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            final Mp3ConverterBinding binding6 = this.binding;
            binding6.fileNameText.setText((CharSequence)getString(R.string.label_file, uri.getLastPathSegment()));
        }
    }

    public final void refreshHistory() {
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        final File file = new File(externalStoragePublicDirectory, "ST Player/MP3 Converter");
        if (file.exists() && file.isDirectory()) {
            File[] listFiles;
            // listFiles returns null on an I/O error, which is treated like an empty folder and
            // hides the history section.
            if ((listFiles = file.listFiles(new AudioFileFilter(5))) == null) {
                listFiles = new File[0];
            }
            if (listFiles.length == 0) {
                final Mp3ConverterBinding binding = this.binding;
                binding.historySection.setVisibility(View.GONE);
                return;
            }
            final FileComparator fileComparator = new FileComparator(23);
            if (listFiles.length != 0) {
                // The listing is copied and then sorted with the FileComparator before items are
                // built.
                listFiles = Arrays.copyOf(listFiles, listFiles.length);
                if (listFiles.length > 1) {
                    Arrays.sort(listFiles, fileComparator);
                }
            }
            final List<File> sortedFiles = Arrays.asList(listFiles);
            final Iterable<File> iterable = sortedFiles;
            final ArrayList<Mp3HistoryItem> list = new ArrayList<Mp3HistoryItem>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (final File file2 : iterable) {
                final String name = file2.getName();
                final String absolutePath = file2.getAbsolutePath();
                final String fallbackDuration = "00:00";
                try {
                    // Each file gets its own retriever; any failure while reading its duration
                    // still adds the file with "00:00", and quality is always "HQ".
                    final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(file2.getAbsolutePath());
                    final String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    mediaMetadataRetriever.release();
                    long longValue;
                    if (extractMetadata != null) {
                        longValue = Long.parseLong(extractMetadata);
                    }
                    else {
                        longValue = 0L;
                    }
                    list.add(new Mp3HistoryItem(name, absolutePath, DurationFormatter.format(Long.valueOf(longValue)), "HQ", file2.lastModified()));
                }
                catch (Exception ex) {
                    list.add(new Mp3HistoryItem(name, absolutePath, fallbackDuration, "HQ", file2.lastModified()));
                }
            }
            final MultiTypeAdapter historyAdapter = this.historyAdapter;
            if (historyAdapter != null) {
                // The list is swapped in whole and the adapter is told that all of its data
                // changed.
                historyAdapter.items = list;
                historyAdapter.notifyDataSetChanged();
            }
            final Mp3ConverterBinding binding2 = this.binding;
            binding2.historySection.setVisibility(View.VISIBLE);
            return;
        }
        // A missing folder, or a path that is not a directory, hides the history section.
        final Mp3ConverterBinding binding3 = this.binding;
        binding3.historySection.setVisibility(View.GONE);
    }

    public final void playFile(final String filePath) {
        try {
            final File file = new File(filePath);
            // Launches the app's own player with the path, name and duration in milliseconds,
            // using 0 when the duration cannot be read.
            final Intent intent = new Intent(requireContext(), (Class)MusicPlayerActivity.class);
            intent.putExtra("PLAY_FILE_PATH", filePath);
            intent.putExtra("FILE_NAME", file.getName());
            long longValue;
            try {
                final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                final String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                mediaMetadataRetriever.release();
                if (extractMetadata != null) {
                    longValue = Long.parseLong(extractMetadata);
                }
                else {
                    longValue = 0L;
                }
            }
            catch (Exception ex) {
                longValue = 0L;
            }
            intent.putExtra("DURATION", longValue);
            startActivity(intent);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            // Fall back to any external audio player
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority; that and a missing viewer both end in the
                // toast. Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can
                // read the content URI.
                final Uri contentUri = FileProvider.getUriForFile(requireContext(), "com.fenlavex.player.provider", new File(filePath));
                final Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(contentUri, "audio/*");
                intent2.addFlags(1);
                startActivity(intent2);
            }
            catch (Exception ex3) {
                Toast.makeText((Context)requireContext(), (CharSequence)"Error playing file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Copies the converted file into the public Music folder through MediaStore and returns its new path.
    public final String exportToMusicFolder(@NonNull final String tempPath, @NonNull final String displayName) {
        final ContentResolver contentResolver = requireContext().getContentResolver();
        final ContentValues values = new ContentValues();
        values.put("_display_name", displayName);
        values.put("mime_type", "audio/mpeg");
        // The target path is relative to shared storage, giving "Music/ST Player/MP3 Converter".
        values.put("relative_path", Environment.DIRECTORY_MUSIC + "/ST Player/MP3 Converter");
        if (Build.VERSION.SDK_INT >= 29) {
            // is_pending = 1 keeps the new entry hidden from other apps until it is set back to 0
            // after the copy.
            values.put("is_pending", (Integer)1);
        }
        final Uri insert = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (insert == null) {
            return null;
        }
        try {
            // If openOutputStream returns null the copy is skipped, but the pending flag is still
            // cleared, the cache file deleted and a path returned.
            final OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            if (openOutputStream != null) {
                try {
                    final FileInputStream fileInputStream = new FileInputStream(new File(tempPath));
                    try {
                        // Copies in 8192-byte chunks; the nested handlers below close the input
                        // and then the output stream with the first error attached before
                        // rethrowing it.
                        ByteStreamsKt.copyTo(fileInputStream, openOutputStream, 8192);
                    }
                    catch (Throwable copyError) {
                        try {
                            throw copyError;
                        }
                        catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileInputStream, copyError);
                            throw rethrown;
                        }
                    }
                    fileInputStream.close();
                }
                catch (Throwable streamError) {
                    try {
                        throw streamError;
                    }
                    catch (Throwable rethrown) {
                        CloseableKt.closeFinally(openOutputStream, streamError);
                        throw rethrown;
                    }
                }
                openOutputStream.close();
            }
            if (Build.VERSION.SDK_INT >= 29) {
                values.clear();
                values.put("is_pending", (Integer)0);
                contentResolver.update(insert, values, (String)null, (String[])null);
            }
            new File(tempPath).delete();
            final String absolutePath = requireContext().getExternalCacheDir().getAbsolutePath();
            final String musicPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ST Player/MP3 Converter").getAbsolutePath();
            // The returned path swaps the cache directory prefix for the public folder, e.g.
            // ".../cache/song.mp3" becomes ".../Music/ST Player/MP3 Converter/song.mp3"; the
            // replacement is literal and case-sensitive, and a path outside the cache directory
            // comes back unchanged.
            return StringsKt.replace(tempPath, absolutePath, musicPath, false);
        }
        catch (Exception ex) {
            // On failure the inserted row is deleted so no empty, pending entry remains, and null
            // is returned.
            contentResolver.delete(insert, null, null);
            return null;
        }
    }

    /**
     * Shows the one section equal to view and hides the other two; a view that is none of the
     * three hides all of them.
     */
    public final void updateSectionVisibility(final View view) {
        final Mp3ConverterBinding binding = this.binding;
        int visibility;
        if (Intrinsics.areEqual(view, binding.selectSection)) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        binding.selectSection.setVisibility(visibility);
        final Mp3ConverterBinding binding2 = this.binding;
        int visibility2;
        if (Intrinsics.areEqual(view, binding2.infoSection)) {
            visibility2 = View.VISIBLE;
        }
        else {
            visibility2 = View.GONE;
        }
        binding2.infoSection.setVisibility(visibility2);
        final Mp3ConverterBinding binding3 = this.binding;
        int visibility3;
        if (Intrinsics.areEqual(view, binding3.resultSection)) {
            visibility3 = View.VISIBLE;
        }
        else {
            visibility3 = View.GONE;
        }
        binding3.resultSection.setVisibility(visibility3);
    }
}
