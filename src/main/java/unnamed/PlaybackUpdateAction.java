package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.PlayerService;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.Iterator;
import java.util.List;

/**
 * kind selects the handler: 0 receives a bitmap for the metadata, 1 a sleep-timer result, and
 * anything else a queue item click.
 */
public final class PlaybackUpdateAction implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public PlaybackUpdateAction(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MediaMetadataCompat.Builder metadataBuilder = (MediaMetadataCompat.Builder) owner;
                MediaPlaybackTask playbackTask = (MediaPlaybackTask) arg;
                Bitmap bitmap = (Bitmap) obj;
                ((Boolean) obj2).getClass();
                // The same bitmap is stored under both the album-art key and the art key.
                metadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", bitmap);
                metadataBuilder.putBitmap("android.media.metadata.ART", bitmap);
                MediaMetadataCompat compat = metadataBuilder.build();
                // The task keeps the new metadata even when there is no service or controller.
                playbackTask.metadata = compat;
                PlayerService service = playbackTask.service;
                if (service != null) {
                    MediaSessionCompat controller = service.sessionController;
                    if (controller != null) {
                        // MediaSessionCompat internals (its impl and MediaMetadataCompat's private fields), kept as recovered: no public API; setMetadata below does the same
                        /*
                        MediaSessionWrapper wrapper = (MediaSessionWrapper) controller.delegate;
                        wrapper.metadata = compat;
                        MediaSession session = wrapper.session;
                        MediaMetadata meta = compat.b;
                        // When the field read above is null, a MediaMetadata is built from the
                        // bundle and written back to it.
                        if (meta == null) {
                            MediaMetadata.Builder builder = new MediaMetadata.Builder();
                            Bundle bundle = compat.a;
                            Iterator it = bundle.keySet().iterator();
                            while (it.hasNext()) {
                                String str = (String) it.next();
                                // Keys missing from the lookup map to -1 and are handled by the
                                // runtime type of their value.
                                Integer integer = (Integer) MediaMetadataCompat.c.get(str);
                                if (integer == null) {
                                    integer = -1;
                                }
                                int intValue = integer.intValue();
                                // Codes 0 to 3 pick putLong, putText, putBitmap and putRating in
                                // that order.
                                if (intValue != 0) {
                                    if (intValue != 1) {
                                        if (intValue != 2) {
                                            if (intValue != 3) {
                                                Object value = bundle.get(str);
                                                // Null values and CharSequences go to putText.
                                                // Values of any other unlisted type are skipped.
                                                if (value != null && !(value instanceof CharSequence)) {
                                                    if (value instanceof Long) {
                                                        builder.putLong(str, ((Long) value).longValue());
                                                    } else if (value instanceof Bitmap) {
                                                        builder.putBitmap(str, (Bitmap) value);
                                                    } else if (value instanceof Rating) {
                                                        builder.putRating(str, (Rating) value);
                                                    }
                                                } else {
                                                    builder.putText(str, (CharSequence) value);
                                                }
                                            } else {
                                                builder.putRating(str, (Rating) bundle.getParcelable(str));
                                            }
                                        } else {
                                            builder.putBitmap(str, (Bitmap) bundle.getParcelable(str));
                                        }
                                    } else {
                                        builder.putText(str, bundle.getCharSequence(str));
                                    }
                                } else {
                                    builder.putLong(str, bundle.getLong(str, 0L));
                                }
                            }
                            meta = builder.build();
                            compat.b = meta;
                        }
                        session.setMetadata(meta);
                        */
                        controller.setMetadata(compat);
                    }
                }
                // The notification refresh and the ad listener reset happen only while the task is
                // active.
                if (playbackTask.active) {
                    playbackTask.refreshNotification();
                    Handler adListener = playbackTask.adListener;
                    if (adListener != null) {
                        adListener.removeCallbacksAndMessages(null);
                        adListener.post(new ActionRunner(10, adListener));
                    }
                }
                return unit;
            case 1:
                MusicPlayerActivity activity = (MusicPlayerActivity) owner;
                Fragment fragment = (QueueDialogFragment) arg;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                int launchState = MusicPlayerActivity.launchState;
                str2.getClass();
                // The toast is shown only when the boolean is true; the string is null-checked in
                // every case.
                if (booleanValue) {
                    Toast.makeText(activity, fragment.getString(R.string.sleeptimer_enabled, str2), 0).show();
                }
                return unit;
            default:
                ViewHolderAdapter adapter = (ViewHolderAdapter) owner;
                QueueDialogFragment queueFragment = (QueueDialogFragment) arg;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
                int intValue2 = ((Integer) obj2).intValue();
                holder.getClass();
                int position = holder.getPosition();
                adapter.setSelectedPosition(position);
                // A second argument of 8 selects the track through the control interface; any
                // other value opens the item.
                if (intValue2 == 8) {
                    MusicPlayerActivity controlInterface = queueFragment.mediaControlInterface;
                    Music music = null;
                    // mMediaControlInterface must be set before clicks arrive. "throw null" keeps
                    // execution from continuing.
                    if (controlInterface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaControlInterface");
                        throw null;
                    }
                    List list = MediaPlaybackTask.getInstance().queue;
                    // A null queue passes null as the selected music.
                    controlInterface.onMusicSelected(list != null ? (Music) list.get(position) : music);
                } else {
                    adapter.openItem(queueFragment.requireContext(), position);
                }
                return unit;
        }
    }
}
