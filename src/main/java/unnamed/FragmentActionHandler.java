/*
 * Packs several unrelated callbacks into one Kotlin Function1. The callbackId fixed at
 * construction picks a branch of invoke, and the bound receiver from FunctionReferenceImpl is cast
 * to the type that branch expects. The branches handle listener notification on an observer
 * registry, forwarding an error to a collector, tap and menu actions for notification items,
 * selection updates for the notification and recycle-bin screens, a recycle-bin item sheet, and a
 * fallback that builds a request. A receiver or argument of the wrong type for the chosen id ends
 * in a ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavex.player.notification.NotificationsFragment;
import com.fenlavex.player.recyclebin.RecycleBinFragment;
import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentActionHandler extends FunctionReferenceImpl implements Function1 {
        /**
         * Values 0 to 6 have dedicated cases; any other value falls through to the
         * request-building default.
         */
        public final int callbackId;

        /**
         * The first six arguments go to FunctionReferenceImpl, which stores the receiver that
         * every branch casts.
         */
        public FragmentActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int callbackId) {
            super(arity, receiver, owner, name, signature, flags);
            this.callbackId = callbackId;
        }

        @Override
        public final Object invoke(Object o) {
            switch (this.callbackId) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    Set listeners2 = (Set) o;
                    // getClass() only forces a NullPointerException on a null argument; the same
                    // idiom recurs in the other branches.
                    listeners2.getClass();
                    ObserverRegistry listeners = (ObserverRegistry) this.receiver;

                    // The map values are copied under the lock, so iteration runs unlocked and
                    // concurrent changes to the map cannot disturb it.
                    ReentrantLock lock = listeners.lock;
                    lock.lock();
                    List listenersCopy;
                    try {
                        listenersCopy = CollectionsKt.toList((Iterable) listeners.listeners.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = ((Iterable) listenersCopy).iterator();

                    if (iterator.hasNext()) {
                        Listener listener = (Listener) iterator.next();
                        listener.getClass();

                        // always ends in a NullPointerException
                        throw null;
                    }

                    return unit;
                }

                case 1: {
                    Throwable th = (Throwable) o;
                    Unit unit = Unit.INSTANCE;
                    ErrorCollector collector = (ErrorCollector) this.receiver;
                    // Passes the throwable through unchanged and returns Unit.
                    collector.resumeWithException(th);
                    return unit;
                }

                case 2: {
                    NotificationItem item = (NotificationItem) o;
                    item.getClass();
                    NotificationsFragment fragment = (NotificationsFragment) this.receiver;
                    fragment.getClass();
                    // Marking read comes first, so it happens in the dialog, browser and refresh
                    // outcomes alike.
                    NotificationInbox.markRead(fragment.getContext(), item.id);
                    String str = item.webLink;
                    String directUrl = item.downloadLink();
                    // The download link wins over the web link; for example, a null download link
                    // and a web link "a" give a target of "a".
                    String target = (directUrl != null) ? directUrl : str;
                    // A downloadable item with a non-blank target gets the play/download dialog;
                    // otherwise the web link, if not blank, opens in the browser.
                    if (item.downloadable() && target != null && !StringsKt.isBlank(target)) {
                        if (directUrl == null && str == null) {
                            return Unit.INSTANCE;
                        }
                        if (directUrl == null) {
                            directUrl = str;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                        View sheetLayout = fragment.getLayoutInflater().inflate(R.layout.dialog_notification_actions, null);
                        builder.setView(sheetLayout);
                        AlertDialog dialog = builder.create();
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Colour 0 is fully transparent, so only the inflated layout's own
                            // background shows.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        View findViewById = sheetLayout.findViewById(R.id.btn_close);
                        ((ImageView) findViewById).setOnClickListener(new DialogCancelListener(dialog, 4));
                        View findViewById2 = sheetLayout.findViewById(R.id.btn_download_pro_badge);
                        Context context = findViewById2 != null ? findViewById2.getContext() : null;
                        // Premium comes from ConsentSettings being TRUE, else from
                        // "is_pro_version" in DOWNLOADER_PREFERENCES; a missing badge view leaves
                        // context null, so premium stays false.
                        boolean isPremium = Objects.equals(ConsentSettings.instance.getValue(), Boolean.TRUE);
                        if (!isPremium) {
                            SharedPreferences prefs = context != null ? context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0) : null;
                            isPremium = prefs != null ? prefs.getBoolean("is_pro_version", false) : false;
                        }
                        if (findViewById2 != null) {
                            // 8 is View.GONE and 0 is View.VISIBLE: premium users do not see the
                            // badge.
                            findViewById2.setVisibility(isPremium ? 8 : 0);
                        }
                        View findViewById3 = sheetLayout.findViewById(R.id.btn_play);
                        ((Button) findViewById3).setOnClickListener(new SheetClickListener(dialog, fragment, directUrl, item, 0));
                        View findViewById4 = sheetLayout.findViewById(R.id.btn_download);
                        ((Button) findViewById4).setOnClickListener(new SheetClickListener(dialog, fragment, directUrl, item, 1));
                        // Dismissing the dialog calls back into the fragment through a
                        // FragmentDismissListener with mode 0.
                        dialog.setOnDismissListener(new FragmentDismissListener(0, fragment));
                        dialog.show();
                    } else if (str != null && !StringsKt.isBlank(str)) {
                        Intent intent = new Intent(fragment.getContext(), BrowserActivity.class);
                        intent.putExtra("webLink", str);
                        fragment.startActivity(intent);
                        // The list is refreshed after launching the browser so the read state
                        // shows.
                        fragment.refreshNotifications();
                    } else {
                        // With no usable link, only the refresh runs.
                        fragment.refreshNotifications();
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    NotificationItem item = (NotificationItem) o;
                    item.getClass();
                    NotificationsFragment fragment = (NotificationsFragment) this.receiver;
                    fragment.getClass();
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetTheme);
                    View sheetLayout = fragment.getLayoutInflater().inflate(R.layout.notification_bs_layout, null);
                    TextView findViewById5 = sheetLayout.findViewById(R.id.itemName);
                    String textOrEmpty4 = item.title;
                    findViewById5.setText(textOrEmpty4);
                    String directUrl = item.downloadLink();
                    // targetUrl is null when both links are null, and it is still handed to the
                    // open and download listeners.
                    String targetUrl = (directUrl != null) ? directUrl : item.webLink;
                    boolean isDownloadable = item.downloadable();
                    View findViewById6 = sheetLayout.findViewById(R.id.bs_download);
                    // The download row is hidden for non-downloadable items, and the badge check
                    // then runs only for downloadable ones.
                    findViewById6.setVisibility(isDownloadable ? 0 : 8);
                    if (isDownloadable) {
                        View findViewById7 = sheetLayout.findViewById(R.id.bs_download_pro_badge);
                        Context context = findViewById7 != null ? findViewById7.getContext() : null;
                        boolean isPremium = Objects.equals(ConsentSettings.instance.getValue(), Boolean.TRUE);
                        if (!isPremium) {
                            SharedPreferences prefs = context != null ? context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0) : null;
                            isPremium = prefs != null ? prefs.getBoolean("is_pro_version", false) : false;
                        }
                        if (findViewById7 != null) {
                            findViewById7.setVisibility(isPremium ? 8 : 0);
                        }
                    }
                    View findViewById8 = sheetLayout.findViewById(R.id.bs_open);
                    findViewById8.setOnClickListener(new SheetClickListener(bottomSheetDialog, fragment, item, targetUrl));
                    View findViewById9 = sheetLayout.findViewById(R.id.bs_download);
                    // The download listener is attached even when the row is hidden, so it is
                    // simply unreachable then.
                    findViewById9.setOnClickListener(new SheetClickListener(bottomSheetDialog, targetUrl, fragment, item));
                    View findViewById10 = sheetLayout.findViewById(R.id.bs_delete);
                    // Delete uses ActionClickListener3 in mode 7 with the sheet, fragment and
                    // item.
                    findViewById10.setOnClickListener(new ActionClickListener3(7, bottomSheetDialog, fragment, item));
                    bottomSheetDialog.setContentView(sheetLayout);
                    bottomSheetDialog.show();
                    return Unit.INSTANCE;
                }
                case 4: {
                    int n = ((Number) o).intValue();
                    Unit unit = Unit.INSTANCE;
                    ((NotificationsFragment) this.receiver).updateSelectionUi(n);
                    return unit;
                }

                case 5: {
                    int n = ((Number) o).intValue();
                    Unit unit = Unit.INSTANCE;
                    RecycleBinFragment recycleBinFragment = (RecycleBinFragment) this.receiver;
                    // Any positive count means selection mode; for example, 3 shows the selection
                    // controls and 0 restores the normal header.
                    boolean isSelectionMode = n > 0;
                    recycleBinFragment.getClass();
                    // The binding is reread and null-checked before each view, so a torn-down view
                    // skips updates instead of crashing.
                    FragmentRecycleBinBinding recycleBinBinding = recycleBinFragment.binding;
                    View view = recycleBinBinding != null ? recycleBinBinding.selectionBar : null;
                    if (view != null) {
                        view.setVisibility(isSelectionMode ? 0 : 8);
                    }
                    FragmentRecycleBinBinding recycleBinBinding2 = recycleBinFragment.binding;
                    TextView textView = recycleBinBinding2 != null ? recycleBinBinding2.selectionCount : null;
                    if (textView != null) {
                        RecycleBinAdapter recycleBinAdapter = recycleBinFragment.adapter;
                        // An unset adapter throws UninitializedPropertyAccessException; the
                        // following throw only ends the branch for the compiler.
                        if (recycleBinAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // With 3 selected out of 10 items, this shows "3 / 10 Selected".
                        textView.setText(n + " / " + recycleBinAdapter.items.size() + " Selected");
                    }
                    FragmentRecycleBinBinding recycleBinBinding3 = recycleBinFragment.binding;
                    ImageView imageView = recycleBinBinding3 != null ? recycleBinBinding3.selectAllIcon : null;
                    if (imageView != null) {
                        imageView.setVisibility(isSelectionMode ? 0 : 8);
                    }
                    FragmentRecycleBinBinding recycleBinBinding4 = recycleBinFragment.binding;
                    ImageView imageView2 = recycleBinBinding4 != null ? recycleBinBinding4.deselectIcon : null;
                    if (imageView2 != null) {
                        imageView2.setVisibility(isSelectionMode ? 0 : 8);
                    }
                    FragmentRecycleBinBinding recycleBinBinding5 = recycleBinFragment.binding;
                    View view2 = recycleBinBinding5 != null ? recycleBinBinding5.normalTitle : null;
                    if (view2 != null) {
                        // The title, more and cancel views take the opposite visibility to the
                        // selection controls.
                        view2.setVisibility(isSelectionMode ? 8 : 0);
                    }
                    FragmentRecycleBinBinding recycleBinBinding6 = recycleBinFragment.binding;
                    ImageView imageView3 = recycleBinBinding6 != null ? recycleBinBinding6.moreIcon : null;
                    if (imageView3 != null) {
                        imageView3.setVisibility(isSelectionMode ? 8 : 0);
                    }
                    FragmentRecycleBinBinding recycleBinBinding7 = recycleBinFragment.binding;
                    ImageView imageView4 = recycleBinBinding7 != null ? recycleBinBinding7.cancelIcon : null;
                    if (imageView4 != null) {
                        imageView4.setVisibility(isSelectionMode ? 8 : 0);
                    }
                    return unit;
                }

                case 6: {
                    RecycleBinItem item = (RecycleBinItem) o;
                    item.getClass();
                    RecycleBinFragment recycleBinFragment = (RecycleBinFragment) this.receiver;
                    recycleBinFragment.getClass();
                    BottomSheetDialog dialog = new BottomSheetDialog(recycleBinFragment.getContext(), R.style.BottomSheetTheme);
                    View view = recycleBinFragment.getLayoutInflater().inflate(R.layout.recycle_bin_bs_layout, null);
                    TextView nameText = view.findViewById(R.id.itemName);
                    String textOrEmpty = item.fileName;
                    nameText.setText(textOrEmpty);
                    View findViewById = view.findViewById(R.id.bs_restore);
                    // Restore, delete and details share one listener class and differ only in mode
                    // 0, 1 or 2.
                    findViewById.setOnClickListener(new RecycleBinItemClickListener(dialog, recycleBinFragment, item, 0));
                    View findViewById2 = view.findViewById(R.id.bs_delete);
                    findViewById2.setOnClickListener(new RecycleBinItemClickListener(dialog, recycleBinFragment, item, 1));
                    View findViewById3 = view.findViewById(R.id.bs_details);
                    findViewById3.setOnClickListener(new RecycleBinItemClickListener(dialog, recycleBinFragment, item, 2));
                    dialog.setContentView(view);
                    dialog.show();
                    return Unit.INSTANCE;
                }

                default:
                    Request request = (Request) o;
                    request.getClass();
                    // Any callbackId outside 0 to 6 treats the argument as a Request and returns
                    // RequestFactory's result rather than Unit.
                    return RequestFactory.create(request);
            }
        }
    }
