/*
 * Lists saved inbox notifications in a RecyclerView through NotificationInboxAdapter, whose three
 * handlers are built with the names openNotification, showItemOptions and updateSelectionUi.
 * refreshNotifications runs when the view is created, on each resume and after each action. It
 * prunes expired entries, reloads the list, replaces the adapter's items, drops selections whose
 * items are gone and leaves selection mode when nothing is selected. updateSelectionUi switches
 * the header between its normal and selection states. playStream and tryDownload mark an item read
 * and then start the player or enqueue a download; downloads need premium status, and without it
 * the user is sent to the subscription screen.
 */
package com.fenlavex.player.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlavex.player.PlayerActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.BackPressCallback;
import unnamed.ConsentSettings;
import unnamed.DownloadHelper;
import unnamed.FragmentActionHandler;
import unnamed.FragmentNotificationsBinding;
import unnamed.InsetsListener;
import unnamed.NavigationUtils;
import unnamed.NotificationClickHandler;
import unnamed.NotificationInbox;
import unnamed.NotificationInboxAdapter;
import unnamed.NotificationItem;

/**
 * Inbox screen listing saved notifications, with a selection mode and stream or download actions.
 */
public final class NotificationsFragment extends Fragment {

    /**
     * The binding is null outside the view lifetime.
     */
    public FragmentNotificationsBinding binding;
    /**
     * Created in onViewCreated; refreshNotifications and updateSelectionUi throw if they run
     * before that.
     */
    public NotificationInboxAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume shows changes made while the screen was hidden, such as items that
        // playStream marked read.
        refreshNotifications();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // findViewById must return a ConstraintLayout, or the cast throws.
        ViewCompat.setOnApplyWindowInsetsListener(
                (ConstraintLayout) view.findViewById(com.strstudioapps.player.stplayer.R.id.mainView),
                new InsetsListener(6));

        // The trailing numbers 2, 3 and 4 tell the three handlers apart.
        adapter = new NotificationInboxAdapter(
                new FragmentActionHandler(1, this,
                        NotificationsFragment.class, "openNotification",
                        "openNotification(Lcom/fenlavex/player/notification/InboxNotification;)V", 0, 2),
                new FragmentActionHandler(1, this,
                        NotificationsFragment.class, "showItemOptions",
                        "showItemOptions(Lcom/fenlavex/player/notification/InboxNotification;)V", 0, 3),
                new FragmentActionHandler(1, this,
                        NotificationsFragment.class, "updateSelectionUi", "updateSelectionUi(I)V", 0, 4)
        );

        FragmentNotificationsBinding binding = this.binding;
        if (binding != null && binding.recyclerView != null) {
            requireContext();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }

        FragmentNotificationsBinding binding2 = this.binding;
        if (binding2 != null && binding2.recyclerView != null) {
            if (adapter != null) {
                binding2.recyclerView.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }

        FragmentNotificationsBinding binding3 = this.binding;
        if (binding3 != null && binding3.selectButton != null) {
            // Click handler indices are 0 for select, 1 for cancel, 2 for delete and 3 for
            // settings.
            binding3.selectButton.setOnClickListener(new NotificationClickHandler(this, 0));
        }

        FragmentNotificationsBinding binding4 = this.binding;
        if (binding4 != null && binding4.cancelSelectionButton != null) {
            binding4.cancelSelectionButton.setOnClickListener(new NotificationClickHandler(this, 1));
        }

        FragmentNotificationsBinding binding5 = this.binding;
        if (binding5 != null && binding5.deleteButton != null) {
            binding5.deleteButton.setOnClickListener(new NotificationClickHandler(this, 2));
        }

        FragmentNotificationsBinding binding6 = this.binding;
        if (binding6 != null && binding6.settingsButton != null) {
            binding6.settingsButton.setOnClickListener(new NotificationClickHandler(this, 3));
        }

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new BackPressCallback(10, this));

        refreshNotifications();
    }

    public void tryDownload(String url, NotificationItem item) {
        Context context = requireContext();

        // A premium value that is null or false counts as not premium unless the is_pro_version
        // preference is true.
        boolean isPro = Intrinsics.areEqual(ConsentSettings.premiumState.getValue(), Boolean.TRUE) ||
                context.getSharedPreferences("DOWNLOADER_PREFERENCES", Context.MODE_PRIVATE)
                        .getBoolean("is_pro_version", false);

        if (isPro) {
            NotificationInbox.markRead(requireContext(), item.id);

            // The file name comes only from the URL, with no content disposition or MIME type; for
            // example, ".../song.mp3" gives "song.mp3".
            String guessFileName = URLUtil.guessFileName(url, null, null);

            DownloadHelper.enqueue(requireContext(), url, guessFileName, null, null, null);

            Toast.makeText(requireContext(), com.strstudioapps.player.stplayer.R.string.download_started,
                    Toast.LENGTH_SHORT).show();

            // Refreshing here shows the item's new read state straight away.
            refreshNotifications();
            return;
        }

        // Non-premium users are sent to the subscription screen, and the item is not marked read.
        NavigationUtils.navigate(com.strstudioapps.player.stplayer.R.id.inAppSubscriptionFragment, requireActivity());
    }

    public void refreshNotifications() {
        // Pruning before loading keeps expired entries out of the list.
        NotificationInbox.pruneExpired(requireContext());

        List<NotificationItem> currentList = NotificationInbox.loadItems(requireContext());

        NotificationInboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        List<NotificationItem> list = currentAdapter.items;
        // The list is cleared and refilled in place, so the adapter keeps the same list object.
        list.clear();
        list.addAll(currentList);

        AbstractCollection selectedIds = currentAdapter.selectedKeys;
        Iterable iterableE = currentList;
        // collectionSizeOrDefault returns the size for a Collection and 10 for any other Iterable.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableE, 10));
        for (NotificationItem v : (Iterable<NotificationItem>) iterableE) {
            arrayList.add(v.id);
        }

        // Drops selected ids whose items are gone; for example, a selection of {a, b} after a
        // reload returning a and c becomes {a}.
        selectedIds.retainAll((Collection) CollectionsKt.toSet((Iterable) arrayList));

        // When nothing is selected, selection mode ends; a non-empty selection keeps the current
        // mode.
        if (selectedIds.isEmpty()) {
            currentAdapter.selectionMode = false;
        }

        currentAdapter.rebuildRows();
        // updateSelectionUi is also called directly below with the same count.
        currentAdapter.onSelectionChanged.invoke(selectedIds.size());

        FragmentNotificationsBinding binding = this.binding;
        if (binding != null && binding.emptyView != null) {
            // The empty view and the list are mutually exclusive: exactly one of them is visible.
            binding.emptyView.setVisibility(currentList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        FragmentNotificationsBinding binding2 = this.binding;
        if (binding2 != null && binding2.recyclerView != null) {
            binding2.recyclerView.setVisibility(currentList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        NotificationInboxAdapter currentAdapter2 = this.adapter;
        if (currentAdapter2 != null) {
            updateSelectionUi(currentAdapter2.selectedKeys.size());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * item.title must be non-null; a blank title is sent as "Streaming...".
     */
    public void playStream(String url, NotificationItem item) {
        NotificationInbox.markRead(requireContext(), item.id);

        Intent putExtra = new Intent(requireContext(), PlayerActivity.class)
                .putExtra("currentUri", url)
                .putExtra("video_title", StringsKt.isBlank(item.title) ? "Streaming..." : item.title)
                .putExtra("fromNotificationId", item.id)
                .putExtra("isFromStream", true);

        startActivity(putExtra);

        // startActivity returns before the player appears, so this refresh runs right away.
        refreshNotifications();
    }

    public void updateSelectionUi(int selectedCount) {
        boolean isSelecting;
        // With no items selected, the adapter's mode decides the header: selection mode with zero
        // items selected still shows the selection bar but hides delete.
        if (selectedCount <= 0) {
            NotificationInboxAdapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            isSelecting = currentAdapter.selectionMode;
        } else {
            isSelecting = true;
        }

        FragmentNotificationsBinding binding = this.binding;
        if (binding != null && binding.selectionBar != null) {
            binding.selectionBar.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        }

        FragmentNotificationsBinding binding2 = this.binding;
        if (binding2 != null && binding2.selectButton != null) {
            binding2.selectButton.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        }

        FragmentNotificationsBinding binding3 = this.binding;
        if (binding3 != null && binding3.titleText != null) {
            binding3.titleText.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        }

        FragmentNotificationsBinding binding4 = this.binding;
        if (binding4 != null && binding4.settingsButton != null) {
            binding4.settingsButton.setVisibility(isSelecting ? View.GONE : View.VISIBLE);
        }

        FragmentNotificationsBinding binding5 = this.binding;
        if (binding5 != null && binding5.deleteButton != null) {
            // Delete appears only when at least one item is selected, whatever the mode.
            binding5.deleteButton.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
        }

        FragmentNotificationsBinding binding6 = this.binding;
        if (binding6 != null && binding6.selectionCountText != null) {
            // Builds text such as "2 / 5 Selected" for 2 selected items out of 5.
            StringBuilder sb = new StringBuilder();
            sb.append(selectedCount);
            sb.append(" / ");

            NotificationInboxAdapter currentAdapter2 = this.adapter;
            if (currentAdapter2 != null) {
                sb.append(currentAdapter2.items.size());
                sb.append(" Selected");
                binding6.selectionCountText.setText(sb.toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
