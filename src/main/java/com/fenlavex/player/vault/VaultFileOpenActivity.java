/*
 * Handles an incoming view or share intent for a media file. onCreate pulls a URI from the intent,
 * keeps it only if isSupportedUri accepts it, tries to persist read access and resolves a display
 * name. Names ending in .stplayer get an unlock-only password screen whose handlers call back into
 * this activity. Any other file is forwarded to MusicPlayerActivity or PlayerActivity by MIME type
 * or extension, and this activity finishes. The player fields, controlsHidden and rotationMode
 * feed the control and rotation helpers and are released in onStop and onDestroy.
 */
package com.fenlavex.player.vault;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import unnamed.ActivityClickHandler;
import unnamed.DelegateHolder;
import unnamed.EditorActionHandler;
import unnamed.GalleryItemBinding;
import unnamed.InsetsListener;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.PlayerHolderBinding;
import unnamed.ThemeHelper;
import unnamed.ValidationWatcher;
import unnamed.VaultFileOpenBinding;
import unnamed.VaultFiles;

public final class VaultFileOpenActivity extends AppCompatActivity {
    /**
     * Providers refused by isSupportedUri, matched against the lower-cased authority either
     * exactly or as a prefix followed by a dot: "contacts" and "contacts.backup" are blocked,
     * "contactsync" is not.
     */
    public static final Set<String> blockedAuthorities = SetsKt.setOf(new String[] {
            "com.android.calendar",
            "calendar",
            "com.android.contacts",
            "contacts",
            "call_log",
            "com.android.blockednumber",
            "user_dictionary",
            "com.android.userdictionary",
            "com.android.voicemail"
    });
    
    public VaultFileOpenBinding binding;
    
    public GalleryItemBinding controls;
    public PlayerHolderBinding playerHolder;
    public ExoPlayer player;
    @Nullable
    public Uri fileUri;
    @Nullable
    public String displayName;
    /**
     * Read by updateControlsVisibility to show or hide the playback controls.
     */
    public boolean controlsHidden;
    /**
     * Read only by updateRotationButton, where 1 selects the lock icon when auto-rotate is on; the
     * default 2 takes the other branch.
     */
    public int rotationMode = 2;
    
    @Override
    public final void attachBaseContext(Context context) {
        // init receives the raw context before the saved language id is read and the context is
        // wrapped.
        LocaleHelper.init(context);
        
        int language = LocaleHelper.getSavedLanguageId();
        LanguageOption languageInfo =
                LocaleHelper.findLanguage(language);
        // Falls back to "en" when the saved id matches no LanguageOption, so the wrapped context
        // always gets a locale.
        String locale =
                languageInfo != null
                        ? languageInfo.languageCode
                        : "en";
        
        super.attachBaseContext(
                LocaleHelper.wrapContext(context, locale));
    }
    
    public static boolean isSupportedUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // The scheme is compared in lower case with Locale.ROOT, so "HTTPS" passes and the result
        // does not depend on the device locale.
        String scheme = uri.getScheme();
        String lowerCase;
        if (scheme != null) {
            lowerCase = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            return false;
        }
        switch (lowerCase) {
            // A content URI that passes the blocklist has no return here and falls through to the
            // cases below, returning true.
            case "content": {
                String authority = uri.getAuthority();
                if (authority == null) {
                    return false;
                }
                
                String lowerAuthority = authority.toLowerCase(Locale.ROOT);
                
                Iterable iterable = (Iterable) blockedAuthorities;
                
                boolean hasBlockedElement = false;
                // An empty blocklist skips the loop and blocks nothing.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (String blocked : ((Iterable<String>) iterable)) {
                        // The trailing dot in the prefix keeps authorities that merely start with
                        // the same letters apart; for example, "calendarapp" is not matched by
                        // "calendar".
                        if (lowerAuthority.equals(blocked)
                                || StringsKt.startsWith(lowerAuthority, blocked + ".",
                                                                     false)) {
                            hasBlockedElement = true;
                            break;
                        }
                    }
                }
                
                if (hasBlockedElement) {
                    return false;
                }
            }
            case "file":
            case "http":
            case "rtsp":
            case "https":
                return true;
            // Any other scheme, such as "ftp" or "data", is refused.
            default:
                return false;
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        // extractIncomingUri looks in the intent data, the stream extras and then ClipData.
        Uri uri = extractIncomingUri(intent);
        if (uri != null && isSupportedUri(uri)) {
            // Persisting is attempted only when the sender granted read access. The exception
            // thrown when the grant is not persistable is swallowed, so the file still opens for
            // this session.
            if ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch(Exception e) {
                  // Ignore
                }
            }
        }
        
        // An unsupported URI is dropped entirely, so later steps see either null or an accepted
        // URI.
        fileUri = uri != null && isSupportedUri(uri) ? uri : null;

        String resolvedName = null;
        if (fileUri != null) {
            Uri currentUri = fileUri;
            // Only content URIs are queried for a name; file and network URIs go straight to
            // VaultFiles.getDisplayName.
            if ("content".equals(currentUri.getScheme())) {
                try {
                    Cursor cursor =
                            getContentResolver()
                                    .query(
                                            currentUri,
                                            new String[] {OpenableColumns.DISPLAY_NAME},
                                            null,
                                            null,
                                            null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                if (idx >= 0) {
                                    String name = cursor.getString(idx);
                                    if (name != null) {
                                        // An empty DISPLAY_NAME is treated like a missing one, so
                                        // the VaultFiles fallback still applies.
                                        if (name.length() > 0) {
                                            resolvedName = name;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // On failure the cursor is closed with the error attached and the
                            // error is rethrown; the outer catch swallows it when it is an
                            // Exception. The normal path closes the cursor below.
                            CloseableKt.closeFinally(cursor, e);
                            throw e;
                        }
                        cursor.close();
                    }
                } catch (Exception ignored) {
                }
            }
            // The fallback also covers a failed query, an empty cursor and a missing column.
            if (resolvedName == null)
                resolvedName = VaultFiles.getDisplayName(currentUri, false);
        }
        displayName = resolvedName;
        
        // Without a usable URI there is nothing to open, so the activity shows a toast and
        // finishes before any layout is set.
        if (fileUri == null) {
            Toast.makeText(this,
                           R.string.video_format_not_supported,
                           Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        } else if (displayName != null && StringsKt.endsWith(displayName, ".stplayer", false)) {
            // Vault file (.stplayer extension)
            binding = VaultFileOpenBinding.inflate(getLayoutInflater(), null);
            // Reached only for names ending exactly in ".stplayer", since the check is
            // case-sensitive: "clip.stplayer" opens this screen and "clip.STPLAYER" goes to the
            // player branch.
            setContentView(binding.root);
            
            if (binding != null) {
                ConstraintLayout root = binding.root;
                if (root != null) {
                    InsetsListener insetsListener = new InsetsListener(1);
                    // androidx ViewCompat internals, kept as recovered: no public API
                    /*
                    WeakHashMap tags = ViewTags.tags;
                    */
                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                }
            }
            
            // Show only password dialog, hide main content
            if (binding != null) {
                ((ConstraintLayout) binding.contentLayout).setVisibility(View.GONE);
            }
            // The confirm field, create section and secondary button are hidden, leaving only the
            // unlock path of the layout PasswordFragment also uses.
            if (binding != null) {
                ((TextInputLayout) binding.confirmLayout).setVisibility(View.GONE);
            }
            if (binding != null) {
                binding.createSection.setVisibility(View.GONE);
            }
            if (binding != null) {
                ((MaterialButton) binding.secondaryButton).setVisibility(View.GONE);
            }
            // Uses the same title, subtitle and button text as PasswordFragment in unlock mode.
            if (binding != null) {
                ((TextView) binding.titleView).setText(R.string.st_vault);
            }
            if (binding != null) {
                binding.subtitleView.setText(R.string.launcher_subtitle);
            }
            if (binding != null) {
                ((MaterialButton) binding.submitButton).setText(R.string.launcher_button);
            }
            if (binding != null) {
                binding.helpButton.setOnClickListener(new ActivityClickHandler(this, 3));
            }
            if (binding != null) {
                binding.cancelButton.setOnClickListener(new ActivityClickHandler(this, 4));
            }
            // Submit starts disabled, and the ValidationWatcher added next listens to the password
            // field only, since there is no confirm field here.
            if (binding != null) {
                ((MaterialButton) binding.submitButton).setEnabled(false);
            }
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).addTextChangedListener(new ValidationWatcher(4, this));
            }
            if (binding != null) {
                ((TextInputEditText) binding.passwordInput).setOnEditorActionListener(new EditorActionHandler(2, this));
            }
            // Submit uses handler index 5, next to help 3 and cancel 4 on ActivityClickHandler.
            if (binding != null) {
                ((MaterialButton) binding.submitButton).setOnClickListener(new ActivityClickHandler(this, 5));
            }
            // Returns without finishing, so the activity stays on the password screen until one of
            // its handlers acts.
            return;
        }
        
        // Check if file format is supported (regular mode)
        if (fileUri != null) {
            if (!isSupportedUri(fileUri)) {
                Toast.makeText(this,
                               R.string.video_format_not_supported,
                               Toast.LENGTH_SHORT)
                        .show();
                finish();
                return;
            } else {
        // Open video or music player directly
        String type = getIntent() != null ? getIntent().getType() : null;
        
        // Audio when the MIME type starts with "audio/" (case-sensitive), or else when the
        // lower-cased name has one of eight extensions. For example, type "video/mp4" with
        // "Song.FLAC" becomes "song.flac", which counts as audio; a null type with a null name
        // counts as video.
        boolean isAudio = true;
        if (type == null || !StringsKt.startsWith(type, "audio/", false)) {
            String name = displayName;
            if (name != null) {
                String lowerDisplayName = name.toLowerCase(Locale.ROOT);
                if (!StringsKt.endsWith(lowerDisplayName, ".mp3", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".m4a", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".aac", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".wav", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".flac", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".ogg", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".opus", false) &&
                        !StringsKt.endsWith(lowerDisplayName, ".wma", false)) {
                    isAudio = false;
                }
            } else {
                isAudio = false;
            }
        }
        
        Class<?> targetActivity = isAudio ? MusicPlayerActivity.class : PlayerActivity.class;
        
        // Forward the URI and MIME type to the chosen player
        Intent playerIntent = new Intent(this, targetActivity);
        Intent sourceIntent = getIntent();
        // The received MIME type is passed on as is, and it may be null.
        playerIntent.setDataAndType(fileUri, sourceIntent != null ? sourceIntent.getType() : null);
        // Only the audio intent gets ACTION_VIEW; no action is set on the video intent here.
        if (isAudio) {
            playerIntent.setAction(Intent.ACTION_VIEW);
        }
        
        try {
            startActivity(playerIntent);
        } catch (Exception e) {
            // A launch failure, such as no matching activity, only shows a toast; finish below
            // runs either way.
            Toast.makeText(this, R.string.video_format_not_supported, Toast.LENGTH_SHORT).show();
        }
        finish();
        return;
            }
        }
        
    }
    
    /**
     * DelegateHolder.lock runs first, then submit is re-enabled so the user can retry; a null
     * message becomes an empty placeholder in the toast.
     */
    public final void showDecryptError(String message) {
        DelegateHolder.lock(this);
        if (binding != null) {
            ((MaterialButton) binding.submitButton).setEnabled(true);
        }
        Toast.makeText(this,
                       getString(R.string.gallery_share_decrypting_error,
                                 message != null ? message : ""),
                       Toast.LENGTH_LONG)
                .show();
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            // Pauses playback but keeps the player and its position; release happens in onDestroy.
            player.setPlayWhenReady(false);
        }
    }
    
    @Override
    public final void onDestroy() {
        if (playerHolder != null) {
            PlayerView playerView = (PlayerView) playerHolder.playerView;
            // The player is detached from the view before release, so the view is not left holding
            // a released player.
            playerView.setPlayer(null);
        }
        if (player != null) {
            player.release();
        }
        // The fields are cleared so later calls see no player or controls.
        player = null;
        controls = null;
        super.onDestroy();
    }
                /**
                 * Does nothing without playerHolder. Rotate, play/pause, bottom bar and progress
                 * follow controlsHidden, while prev, next and the disabled prev are set to GONE on
                 * every call. The extra controls view is hidden when controlsHidden is true and is
                 * not shown again here. Each lookup is null-checked because the PlayerView layout
                 * may lack an id.
                 */
                public final void updateControlsVisibility() {
                if (playerHolder != null) {
                    View playerView = (PlayerView) playerHolder.playerView;
                    int visibility = controlsHidden ? View.GONE : View.VISIBLE;
                    
                    // Toggle the main playback controls
                    View rotateButton = playerView.findViewById(R.id.rotate_button);
                    if (rotateButton != null) {
                        rotateButton.setVisibility(visibility);
                    }
                    View playPauseButton = playerView.findViewById(R.id.exo_play_pause);
                    if (playPauseButton != null) {
                        playPauseButton.setVisibility(visibility);
                    }
                    View bottomBar = playerView.findViewById(R.id.exo_bottom_bar);
                    if (bottomBar != null) {
                        bottomBar.setVisibility(visibility);
                    }
                    View progress = playerView.findViewById(R.id.exo_progress);
                    if (progress != null) {
                        progress.setVisibility(visibility);
                    }
                    
                    // Previous/next buttons are always hidden
                    View prevButton = playerView.findViewById(R.id.exo_prev);
                    if (prevButton != null) {
                        prevButton.setVisibility(View.GONE);
                    }
                    View nextButton = playerView.findViewById(R.id.exo_next);
                    if (nextButton != null) {
                        nextButton.setVisibility(View.GONE);
                    }
                    View prevDisableButton = playerView.findViewById(R.id.exo_prev_disable);
                    if (prevDisableButton != null) {
                        prevDisableButton.setVisibility(View.GONE);
                    }
                    
                    // Hide the extra controls view when controls are hidden
                    if (controlsHidden) {
                        if (controls != null) {
                            controls.controlsView.setVisibility(View.GONE);
                        }
                    }
                }
                }
                public final void updateRotationButton() {
                if (playerHolder != null) {
                    ImageView rotateButton = (ImageView) ((PlayerView) playerHolder.playerView).findViewById(R.id.rotate_button);
                    if (rotateButton == null) {
                        return;
                    }
                    
                    int orientation = getResources().getConfiguration().orientation;
                    // A missing ACCELEROMETER_ROTATION setting is treated as auto-rotate off.
                    int autoRotateSetting = 0;
                    try {
                        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                            autoRotateSetting = 1;
                        }
                    } catch (Settings.SettingNotFoundException e) {
                       // Ignore
                    }
                    boolean deviceAutoRotate = autoRotateSetting != 0;
                    
                    // Icon table: mode 1 with auto-rotate on gives the lock icon, any other mode
                    // with auto-rotate on gives the auto icon, and auto-rotate off gives the
                    // simple icon in every mode.
                    if (rotationMode == 1) {
                        int icon = deviceAutoRotate ? R.drawable.exo_styled_controls_rotate_lock : R.drawable.exo_styled_controls_rotate_simple;
                        rotateButton.setImageResource(icon);
                    } else {
                        int icon = deviceAutoRotate ? R.drawable.exo_styled_controls_rotate_auto : R.drawable.exo_styled_controls_rotate_simple;
                        rotateButton.setImageResource(icon);
                    }
                }
                }
    /**
     * Extracts the URI from an incoming intent, handling various intent structures.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    private static Uri extractIncomingUri(Intent intent) {
        // The first non-null source wins, in this order: intent data, a single EXTRA_STREAM, the
        // first item of an EXTRA_STREAM list, then the first ClipData item.
        if (intent == null) return null;
        
        // Try getData() first
        Uri uri = intent.getData();
        if (uri != null) return uri;
        
        // Try EXTRA_STREAM (for ACTION_SEND)
        uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) return uri;

        ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // An empty list gives null through firstOrNull, so the ClipData step still runs.
        if (list != null)
            uri = (Uri) CollectionsKt.firstOrNull(list);
        if (uri != null) return uri;

        // Try ClipData
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            // A ClipData with no items is skipped, so getItemAt(0) is never called out of range.
            if (clipData.getItemCount() <= 0) clipData = null;
            if (clipData != null) {
                ClipData.Item clipItem = clipData.getItemAt(0);
                if (clipItem != null) {
                    // getUri is null for a text-only clip item, so the result can still be null.
                    uri = clipItem.getUri();
                }
            }
        }
        
        return uri;
    }

}
