/*
 * Holds the views of one notification inbox row, and bind fills them from a NotificationItem. It
 * reads the adapter's selectionMode and selectedKeys to decide the unread dot, the more button and
 * the check overlay. Nested rows are indented and can show the item title with the file name
 * underneath. The expiry label comes from the inbox retention settings, and click handlers are
 * attached again on every bind.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class NotificationInboxViewHolder extends RecyclerView.ViewHolder {
    public final NotificationInboxAdapter adapter;
    public final View unreadDot;
    public final ImageView thumbnail;
    public final ImageView thumbnailForeground;
    public final ImageView thumbnailCheck;
    public final TextView expiresText;
    public final TextView fileNameText;
    public final TextView bodyText;
    public final TextView timeText;
    public final ImageView menuMoreButton;

    public NotificationInboxViewHolder(NotificationInboxAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.unreadDot = view.findViewById(R.id.unreadDot);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.thumbnailForeground = (ImageView) view.findViewById(R.id.thumbnailForeground);
        this.thumbnailCheck = (ImageView) view.findViewById(R.id.thumbnailCheck);
        this.expiresText = (TextView) view.findViewById(R.id.expires);
        this.fileNameText = (TextView) view.findViewById(R.id.fileName);
        this.bodyText = (TextView) view.findViewById(R.id.body);
        this.timeText = (TextView) view.findViewById(R.id.time);
        this.menuMoreButton = (ImageView) view.findViewById(R.id.menuMore);
    }

    public final void bind(NotificationItem item, boolean nested) {
        String fileName = item.fileName();
        String title = item.title;
        float density = this.itemView.getResources().getDisplayMetrics().density;
        int startOffset = 0;
        if (nested) {
            // Nested rows are indented by 20 dp; at density 2.0 this is 40 px.
            startOffset = (int) (20.0F * density);
        }

        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        boolean showTitle = true;
        ViewGroup.MarginLayoutParams marginParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }

        if (marginParams != null) {
            // A 5 dp margin goes on every side, with the start side also getting the indent. At
            // density 3.0 a nested row gets 75 px at the start and 15 px elsewhere.
            int margin = (int) (5.0F * density);
            marginParams.setMarginStart(startOffset + margin);
            marginParams.setMarginEnd(margin);
            marginParams.topMargin = margin;
            marginParams.bottomMargin = margin;
            this.itemView.setLayoutParams(marginParams);
        }

        // The title replaces the file name only for nested rows with a non-blank title.
        if (!nested || title == null || StringsKt.isBlank(title)) {
            showTitle = false;
        }

        String shownName;
        if (showTitle) {
            shownName = title;
        } else {
            shownName = fileName;
        }

        this.fileNameText.setText(shownName);
        String bodyValue = fileName;
        // The file name moves into the body only when the title is shown and the file name is
        // non-blank and different from it; otherwise the body shows item.body.
        if (!nested || title == null || StringsKt.isBlank(title) || StringsKt.isBlank(fileName)
                || fileName.equals(title)) {
            bodyValue = item.body;
        }

        TextView bodyView = this.bodyText;
        bodyView.setText(bodyValue);
        int visibility;
        // A blank body hides its view (GONE) so the row does not keep an empty line.
        if (StringsKt.isBlank(bodyValue)) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        bodyView.setVisibility(visibility);
        View dot = this.unreadDot;
        int dotVisibility;
        // The unread dot is hidden during selection mode even for unread items.
        if (!item.read && !this.adapter.selectionMode) {
            dotVisibility = 0;
        } else {
            dotVisibility = 8;
        }

        dot.setVisibility(dotVisibility);
        // The 60000 ms minimum resolution means times under a minute are not broken down further.
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(item.timestamp, System.currentTimeMillis(), 60000L);
        this.timeText.setText(relativeTime);
        Context context = this.itemView.getContext();
        // Retention settings are read on every bind, so a change shows up the next time rows are
        // bound. Retention defaults to on with 30 days.
        boolean retentionEnabled = context.getSharedPreferences("notification_inbox_settings", 0)
                .getBoolean("retention_enabled", true);
        if (!retentionEnabled) {
            this.expiresText.setVisibility(8);
        } else {
            long timestamp = item.timestamp;
            int retentionDays = context.getSharedPreferences("notification_inbox_settings", 0)
                    .getInt("retention_days", 30);
            int effectiveDays = retentionDays;
            // A retention setting below 1 is treated as 1 day.
            if (retentionDays < 1) {
                effectiveDays = 1;
            }

            // Time left is the item's timestamp plus the retention period, minus now. A negative
            // value is clamped to 0 and the days are rounded down, but at least 1 is shown. For
            // example, with 30 days retention and an item 29.5 days old, half a day is left, which
            // rounds to 0 and is displayed as 1.
            long remainingMillis = TimeUnit.DAYS.toMillis((long) effectiveDays) + timestamp - System.currentTimeMillis();
            int daysLeft = (int) ((remainingMillis < 0L ? 0L : remainingMillis) / 86400000L);
            if (daysLeft < 1) {
                daysLeft = 1;
            }

            this.expiresText.setVisibility(0);
            TextView expiresView = this.expiresText;
            String expiresLabel;
            // Seven days or fewer uses the expires_in_days wording, and longer periods use
            // days_remaining.
            if (daysLeft <= 7) {
                expiresLabel = context.getResources().getQuantityString(R.plurals.expires_in_days, daysLeft, daysLeft);
            } else {
                expiresLabel = context.getResources().getQuantityString(R.plurals.days_remaining, daysLeft, daysLeft);
            }

            expiresView.setText(expiresLabel);
        }

        NotificationInboxAdapter.bindThumbnail(this.thumbnail, item);
        // Selection is matched by item id, so a row keeps its check mark when it is rebound at
        // another position.
        if (this.adapter.selectedKeys.contains(item.id)) {
            this.thumbnailForeground.setImageResource(R.drawable.multi_selection_forground);
            this.thumbnailCheck.setVisibility(0);
            this.thumbnailCheck.setImageResource(R.drawable.media3_icon_check_circle_filled);
        } else {
            this.thumbnailForeground.setImageResource(R.drawable.transparent_selector);
            this.thumbnailCheck.setImageResource(R.drawable.transparent_selector);
            this.thumbnailCheck.setVisibility(8);
        }

        // The int argument selects which action the shared handler runs.
        this.itemView.setOnLongClickListener(new LongClickHandler(this.adapter, 4, item));
        this.itemView.setOnClickListener(new NotificationClickHandler(this.adapter, item, 0));
        ImageView moreButton = this.menuMoreButton;
        int moreVisibility;
        // The more button is hidden in selection mode.
        if (this.adapter.selectionMode) {
            moreVisibility = 8;
        } else {
            moreVisibility = 0;
        }

        moreButton.setVisibility(moreVisibility);
        this.menuMoreButton.setOnClickListener(new NotificationClickHandler(this.adapter, item, 1));
    }
}
