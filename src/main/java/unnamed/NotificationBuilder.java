/*
 * Collects notification settings in public fields and turns them into an android.app.Notification.
 * build hands this object to a PlatformBuilder and lets the attached NotificationStyle apply
 * itself to it. It then builds the platform notification and, on older releases, patches group
 * alert behaviour. Finally it applies the custom content view and the compat template name.
 * setStyle links builder and style in both directions.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.play.core.hsdp.R;

import java.util.ArrayList;

public final class NotificationBuilder {

    public boolean silent;
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int count;
    public NotificationStyle style;
    public CharSequence subText;
    public int maxValue;
    public int currentValue;
    public boolean indeterminate;
    public String category;
    public Bundle extras;
    public RemoteViews contentView;
    public RemoteViews expandedView;
    public final ArrayList items;
    public final ArrayList extraItems;
    public final ArrayList otherItems;
    public boolean timeShown;
    public boolean localOnly;
    public int color;
    public int visibility;
    public int alertMode;
    public final Notification notification;
    public final Context context;
    public String channelId;
    public int level;
    public final ArrayList persons;
    public final boolean allowGenerated;

    /**
     * Starts with the post time set to now and audioStreamType -1; timeShown and allowGenerated
     * start true, and the three item lists and persons start empty.
     */
    public NotificationBuilder(Context context, String channelId) {
        this.items = new ArrayList();
        this.extraItems = new ArrayList();
        this.otherItems = new ArrayList();
        this.timeShown = true;
        this.localOnly = false;
        this.color = 0;
        this.visibility = 0;
        this.alertMode = 0;
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.level = 0;
        this.persons = new ArrayList();
        this.allowGenerated = true;
    }

    /**
     * Caps text at 5120 chars: a 6000-char value becomes its first 5120, while null or shorter
     * text is returned unchanged.
     */
    public static CharSequence truncate(CharSequence text) {
        return (text == null || text.length() <= 5120) ? text : text.subSequence(0, 5120);
    }

    public final Notification build() {
        PlatformBuilder platformBuilder = new PlatformBuilder(this);
        // The style works on platformBuilder, whose owner is this builder, so style.apply must run
        // before the platform builder builds.
        NotificationBuilder notificationBuilder = (NotificationBuilder) platformBuilder.owner;
        NotificationStyle style = notificationBuilder.style;
        if (style != null) {
            style.apply(platformBuilder);
        }
        int alertMode = platformBuilder.alertMode;
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder builder = (Notification.Builder) platformBuilder.builder;
        Notification notification;
        // From API 26 the built notification is used as is; below it, alertMode decides which
        // group members lose sound and vibration.
        if (sdk >= 26) {
            notification = builder.build();
        } else {
            notification = builder.build();
            // Flag 512 is the group-summary flag: alertMode 2 silences a summary and alertMode 1
            // silences a non-summary member of a group; clearing the low two bits of defaults
            // drops default sound and vibration.
            if (alertMode != 0) {
                // silence the group member that should not alert
                if ((notification.getGroup() != null) && (notification.flags & 512) != 0 && alertMode == 2) {
                    notification.sound = null;
                    notification.vibrate = null;
                    notification.defaults &= ~3;
                }
                if ((notification.getGroup() != null) && (notification.flags & 512) == 0 && alertMode == 1) {
                    notification.sound = null;
                    notification.vibrate = null;
                    notification.defaults &= ~3;
                }
            }
        }
        // A custom contentView replaces whatever the platform builder set.
        RemoteViews remoteViews = notificationBuilder.contentView;
        if (remoteViews != null) {
            notification.contentView = remoteViews;
        }
        if (style != null) {
            notificationBuilder.style.getClass();
        }
        // The template name is stored under the compat extra only when both the notification
        // extras and the name are non-null.
        if (style != null) {
            Bundle bundle = notification.extras;
            if (bundle != null) {
                String templateName = style.getTemplateName();
                if (templateName != null) {
                    bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
                }
            }
        }
        return notification;
    }

    /**
     * Sets or clears the given bits in the notification flags; e.g. with flags 0x10, setFlag(0x2,
     * true) gives 0x12, and setFlag(0x10, false) then gives 0x2.
     */
    public final void setFlag(int flag, boolean enabled) {
        if (enabled) {
            Notification notification = this.notification;
            notification.flags = flag | notification.flags;
        } else {
            Notification notification2 = this.notification;
            notification2.flags = (~flag) & notification2.flags;
        }
    }

    /**
     * Below API 27, a bitmap larger than the compat limits is scaled down by the smaller of the
     * two ratios, keeping its aspect and rounding sizes up; e.g. 512x256 under a 256x256 limit
     * scales by 0.5 to 256x128. A null bitmap clears largeIcon.
     */
    public final void setLargeIcon(Bitmap bitmap) {
        int maxWidth;
        int maxHeight;
        IconCompat iconCompat = null;
        if (bitmap != null) {
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = this.context.getResources();
                maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    double min = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()), (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
                }
            }
            PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
            bitmap.getClass();
            // IconCompat type 1 is the bitmap type, which keeps the bitmap in mObj1.
            iconCompat = new IconCompat(1);
            iconCompat.mObj1 = bitmap;
        }
        this.largeIcon = iconCompat;
    }

    /**
     * Does nothing when the style is already attached. Otherwise it stores the style and, if the
     * style points to another builder, redirects it here and calls again; that inner call returns
     * at once because this.style already equals style.
     */
    public final void setStyle(NotificationStyle style) {
        if (this.style != style) {
            this.style = style;
            if (((NotificationBuilder) style.builder) != this) {
                style.builder = this;
                setStyle(style);
            }
        }
    }
}
