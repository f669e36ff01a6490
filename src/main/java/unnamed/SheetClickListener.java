/*
 * Routes a tap on one of an inbox item's sheet buttons to the notifications fragment. Every tap
 * first dismisses the sheet, then the kind picks playing, downloading or opening the item. The two
 * four-argument constructors differ only in argument order and each fixes the kind, so one class
 * serves three buttons.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.fenlavex.player.notification.NotificationsFragment;

/**
 * Buttons of an inbox item's sheets. (sheet, fragment, item, url): "open", as a tap on the item.
 * (sheet, url, fragment, item): "download" (pro-gated by the fragment). (dialog, fragment, url,
 * item, kind) on the play / download dialog: 0 plays the link, 1 downloads it.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NotificationsFragment fragment;
    public final NotificationItem item;
    public final String url;
    /**
     * 0 plays, 1 downloads, and anything else opens the item through the adapter's callback (the
     * open constructor passes 2).
     */
    public final int kind;

    /** Open. */
    public SheetClickListener(Dialog sheet, NotificationsFragment fragment, NotificationItem item, String url) {
        this(sheet, fragment, url, item, 2);
    }

    /** Download. */
    public SheetClickListener(Dialog sheet, String url, NotificationsFragment fragment, NotificationItem item) {
        this(sheet, fragment, url, item, 1);
    }

    public SheetClickListener(Dialog dialog, NotificationsFragment fragment, String url, NotificationItem item, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.url = url;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the action runs, so the sheet closes even when a download
        // is skipped.
        dialog.dismiss();
        switch (kind) {
            case 0:
                fragment.playStream(url, item);
                break;
            case 1:
                // With a null url the download button does nothing beyond closing the sheet.
                if (url != null) {
                    fragment.tryDownload(url, item);
                }
                break;
            default:
                fragment.adapter.onItemOpen.invoke(item);
                break;
        }
    }
}
