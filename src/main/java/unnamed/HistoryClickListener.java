/*
 * Routes one click on a converter history row to a callback held by the adapter, chosen by kind.
 * Each callback receives the row's item.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.converter.Mp3HistoryItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A converter history row's taps, through the callbacks the screen gave its MultiTypeAdapter:
 * 0 the primary button (share), 1 the secondary button (delete), 2 the row itself (play).
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Mp3HistoryItem item;
    public final int kind;

    public HistoryClickListener(MultiTypeAdapter adapter, Mp3HistoryItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function1) this.adapter.host).invoke(this.item);
                break;
            case 1:
                ((Function2) this.adapter.context).invoke(this.item, view);
                break;
            // Any kind other than 0 or 1 runs the play callback.
            default:
                ((Function1) this.adapter.playCallback).invoke(this.item);
                break;
        }
    }
}
