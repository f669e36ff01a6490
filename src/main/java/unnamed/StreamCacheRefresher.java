package unnamed;

import android.content.SharedPreferences;

import com.fenlavex.player.stream.STStreamFragment;
import com.fenlavex.player.stream.StreamItem;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The stream catalogue read from the database (StreamCatalogueListener.onDataChange): each top-level
 * child is a category of items (id, name, thumbnail, videoUrl); "tvShows" nests show -> seasons ->
 * episodes, one item per episode. The catalogue replaces the fragment's, is cached in prefs
 * streaming_cache with the fetch time, and the saved (or first) category is shown.
 */
public final class StreamCacheRefresher {
    // library form (the database's value-event registration raising the event):
    /*
public final class StreamCacheRefresher implements DispatchableEvent {

    public final ValueListenerRegistration request;

    public final Snapshot source;

    public StreamCacheRefresher(ValueListenerRegistration request, Snapshot source) {
        this.request = request;
        this.source = source;
    }
    */
    public final StreamCatalogueListener presenter;

    public final DataSnapshot source;

    public StreamCacheRefresher(StreamCatalogueListener presenter, DataSnapshot source) {
        this.presenter = presenter;
        this.source = source;
    }

    public final void refreshStreams() {

        // the database's own bookkeeping before raising the event (library internals):
        /*
        ValueListenerRegistration appsDetails = this.request;

        if (appsDetails.cancelled.get()) {
            return;
        }

        SettingsHolder listener = appsDetails.listener;
        Snapshot snapshot = this.source;

        NodeReference localDatabase = (NodeReference) listener.query;
        ValueListenerRegistration appsDetailsCache = new ValueListenerRegistration(localDatabase.repo, listener, localDatabase.getSpec());

        RegistrationTracker cacheInstances = RegistrationTracker.INSTANCE;

        // Need to make sure nothing else will operate on the registrations
        synchronized (cacheInstances.registrations) {

            List<TrackedRegistration> cacheEntries = (List) cacheInstances.registrations.get(appsDetailsCache);

            if (cacheEntries != null && !cacheEntries.isEmpty()) {

                if (appsDetailsCache.spec.isDefault()) {
                    HashSet<Object> existingInstances = new HashSet<>();

                    for (int i = cacheEntries.size() - 1; i >= 0; i--) {
                        TrackedRegistration entry = cacheEntries.get(i);

                        if (!existingInstances.contains(entry.getSpec())) {
                            existingInstances.add(entry.getSpec());
                            entry.cancel();
                        }
                    }
                } else {
                    cacheEntries.get(0).cancel();
                }
            }
        }

        localDatabase.repo.schedule(new MultiTaskRunnable(localDatabase, appsDetailsCache, 9, false));

        ControlsPresenter presenter = (ControlsPresenter) listener.callback;
        Class<Long> longClass = long.class;
        */
        StreamCatalogueListener presenter = this.presenter;
        DataSnapshot snapshot = this.source;
        Class<Long> longClass = Long.class;
        STStreamFragment fragment = (STStreamFragment) presenter.owner;
        ArrayList categories = fragment.categories;
        LinkedHashMap streamsByCategory = fragment.streamsByCategory;
        streamsByCategory.clear();

        // DataSnapshot's getChildren/child/getValue inlined (database internals); the same walk through
        // the public API follows the block:
        /*
        // Each top-level child is a category holding its stream items
        ChildIterable categoryNodes = snapshot.children();
        Iterator categoryIterator = (Iterator) categoryNodes.iterator;
        while (categoryIterator.hasNext()) {
            KeyedNode categoryNode = (KeyedNode) categoryIterator.next();
            NodeReference categoryRef = ((Snapshot) categoryNodes.parent).ref.child(categoryNode.key.name);
            Snapshot categorySnapshot = new Snapshot(categoryRef, IndexedTreeNode.wrap(categoryNode.node));
            String category = categoryRef.getKey();
            if (category != null) {
                ArrayList items = new ArrayList<>();
                if (category.equals("tvShows")) {
                    // Shows are nested as show -> seasons -> episodes
                    ChildIterable showNodes = categorySnapshot.children();
                    Iterator showIterator = (Iterator) showNodes.iterator;
                    while (showIterator.hasNext()) {
                        KeyedNode showNode = (KeyedNode) showIterator.next();
                        NodeReference showRef = ((Snapshot) showNodes.parent).ref.child(showNode.key.name);
                        TreeNode showData = IndexedTreeNode.wrap(showNode.node).node;
                        NodeReference nameRef = showRef.child("name");
                        TreeNode nameData = showData.getChild(new NodePath("name"));
                        String showName = (String) new Snapshot(nameRef, IndexedTreeNode.wrap(nameData)).getValue(String.class);
                        if (showName == null) {
                            showName = "";
                        }
                        NodeReference seasonsRef = showRef.child("seasons");
                        TreeNode seasonsData = showData.getChild(new NodePath("seasons"));
                        ChildIterable seasonNodes = new Snapshot(seasonsRef, IndexedTreeNode.wrap(seasonsData)).children();
                        Iterator seasonIterator = (Iterator) seasonNodes.iterator;
                        while (seasonIterator.hasNext()) {
                            KeyedNode seasonNode = (KeyedNode) seasonIterator.next();
                            NodeReference seasonRef = ((Snapshot) seasonNodes.parent).ref.child(seasonNode.key.name);
                            TreeNode seasonData = IndexedTreeNode.wrap(seasonNode.node).node;
                            NodeReference seasonNumberRef = seasonRef.child("seasonNumber");
                            TreeNode seasonNumberData = seasonData.getChild(new NodePath("seasonNumber"));
                            Long seasonNumberValue = (Long) new Snapshot(seasonNumberRef, IndexedTreeNode.wrap(seasonNumberData)).getValue(longClass);
                            long seasonNumber = seasonNumberValue != null ? seasonNumberValue.longValue() : 1L;
                            NodeReference episodesRef = seasonRef.child("episodes");
                            TreeNode episodesData = seasonData.getChild(new NodePath("episodes"));
                            ChildIterable episodeNodes = new Snapshot(episodesRef, IndexedTreeNode.wrap(episodesData)).children();
                            Iterator episodeIterator = (Iterator) episodeNodes.iterator;
                            while (episodeIterator.hasNext()) {
                                KeyedNode episodeNode = (KeyedNode) episodeIterator.next();
                                Snapshot episode = new Snapshot(((Snapshot) episodeNodes.parent).ref.child(episodeNode.key.name), IndexedTreeNode.wrap(episodeNode.node));
                                Long numberValue = (Long) episode.child("").getValue(longClass);
                                String numberText;
                                if (numberValue == null || (numberText = numberValue.toString()) == null) {
                                    numberText = "";
                                }
                                String episodeName = (String) episode.child("name").getValue(String.class);
                                if (episodeName == null) {
                                    episodeName = "";
                                }
                                String thumbnail = (String) episode.child("thumbnail").getValue(String.class);
                                if (thumbnail == null) {
                                    thumbnail = "";
                                }
                                String videoUrl = (String) episode.child("videoUrl").getValue(String.class);
                                if (videoUrl == null) {
                                    videoUrl = "";
                                }
                                if (videoUrl.length() > 0) {
                                    items.add(new StreamItem(numberText,
                                            StringConcat.concat(showName, "",
                                            String.format("", Arrays.copyOf(new Object[]{Long.valueOf(seasonNumber)}, 1)),
                                            " - ", episodeName), thumbnail, videoUrl));
                                }
                            }
                        }
                    }
                } else {
                    ChildIterable itemNodes = categorySnapshot.children();
                    Iterator itemIterator = (Iterator) itemNodes.iterator;
                    while (itemIterator.hasNext()) {
                        KeyedNode itemNode = (KeyedNode) itemIterator.next();
                        Snapshot item = new Snapshot(((Snapshot) itemNodes.parent).ref.child(itemNode.key.name), IndexedTreeNode.wrap(itemNode.node));
                        Long numberValue = (Long) item.child("").getValue(longClass);
                        String numberText;
                        if (numberValue == null || (numberText = numberValue.toString()) == null) {
                            numberText = "";
                        }
                        String itemName = (String) item.child("name").getValue(String.class);
                        if (itemName == null) {
                            itemName = "";
                        }
                        String thumbnail = (String) item.child("thumbnail").getValue(String.class);
                        if (thumbnail == null) {
                            thumbnail = "";
                        }
                        String videoUrl = (String) item.child("videoUrl").getValue(String.class);
                        if (videoUrl == null) {
                            videoUrl = "";
                        }
                        if (videoUrl.length() > 0) {
                            items.add(new StreamItem(numberText, itemName, thumbnail, videoUrl));
                        }
                    }
                }
                streamsByCategory.put(category, items);
            }
        }
        */
        // Each top-level child is a category holding its stream items
        for (DataSnapshot categorySnapshot : snapshot.getChildren()) {
            String category = categorySnapshot.getKey();
            if (category != null) {
                ArrayList items = new ArrayList<>();
                if (category.equals("tvShows")) {
                    // Shows are nested as show -> seasons -> episodes
                    for (DataSnapshot showSnapshot : categorySnapshot.getChildren()) {
                        String showName = (String) showSnapshot.child("name").getValue(String.class);
                        if (showName == null) {
                            showName = "";
                        }
                        for (DataSnapshot seasonSnapshot : showSnapshot.child("seasons").getChildren()) {
                            Long seasonNumberValue = (Long) seasonSnapshot.child("seasonNumber").getValue(longClass);
                            long seasonNumber = seasonNumberValue != null ? seasonNumberValue.longValue() : 1L;
                            for (DataSnapshot episode : seasonSnapshot.child("episodes").getChildren()) {
                                Long numberValue = (Long) episode.child("id").getValue(longClass);
                                String numberText;
                                if (numberValue == null || (numberText = numberValue.toString()) == null) {
                                    numberText = "";
                                }
                                String episodeName = (String) episode.child("name").getValue(String.class);
                                if (episodeName == null) {
                                    episodeName = "";
                                }
                                String thumbnail = (String) episode.child("thumbnail").getValue(String.class);
                                if (thumbnail == null) {
                                    thumbnail = "";
                                }
                                String videoUrl = (String) episode.child("videoUrl").getValue(String.class);
                                if (videoUrl == null) {
                                    videoUrl = "";
                                }
                                if (videoUrl.length() > 0) {
                                    // The original separator and season format are lost: "<show> S01 - <episode>".
                                    items.add(new StreamItem(numberText,
                                            showName + " " + String.format("S%02d", Arrays.copyOf(new Object[]{Long.valueOf(seasonNumber)}, 1))
                                            + " - " + episodeName, thumbnail, videoUrl));
                                }
                            }
                        }
                    }
                } else {
                    for (DataSnapshot item : categorySnapshot.getChildren()) {
                        Long numberValue = (Long) item.child("id").getValue(longClass);
                        String numberText;
                        if (numberValue == null || (numberText = numberValue.toString()) == null) {
                            numberText = "";
                        }
                        String itemName = (String) item.child("name").getValue(String.class);
                        if (itemName == null) {
                            itemName = "";
                        }
                        String thumbnail = (String) item.child("thumbnail").getValue(String.class);
                        if (thumbnail == null) {
                            thumbnail = "";
                        }
                        String videoUrl = (String) item.child("videoUrl").getValue(String.class);
                        if (videoUrl == null) {
                            videoUrl = "";
                        }
                        if (videoUrl.length() > 0) {
                            items.add(new StreamItem(numberText, itemName, thumbnail, videoUrl));
                        }
                    }
                }
                streamsByCategory.put(category, items);
            }
        }
        ArrayList keys = new ArrayList((Collection) streamsByCategory.keySet());
        categories.clear();
        categories.addAll(keys);
        SharedPreferences prefs = fragment.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cached_streams", fragment.gson.toJson(streamsByCategory));
        editor.putLong("last_fetch_time", System.currentTimeMillis());
        editor.apply();
        if (!categories.isEmpty()) {
            // Keep the previous selection if it still exists, else pick the first category
            String selected = fragment.selectedCategory;
            if (selected == null) {
                selected = (String) categories.get(0);
            }
            if (categories.indexOf(selected) != -1) {
                fragment.selectCategory(selected);
            } else {
                fragment.selectCategory((String) categories.get(0));
            }
        }
        fragment.showProgress(false);
    }

    // library form (the event's description):
    /*
    @Override
    public final String toString() {
        Snapshot snapshot = this.source;
        return snapshot.ref.path + ": " + LayoutInflater2.typeName(5) + ": " + snapshot.indexedNode.node.getValue(true);
    }
    */
}
