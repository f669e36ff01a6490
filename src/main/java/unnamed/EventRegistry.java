/*
 * Keeps the listeners of one query registration, together with a view state that the constructor
 * builds from given server and event caches. It also holds a dispatcher that turns change records
 * into events. dispatch scans the current changes and derives extra type-3 records from some
 * type-4 changes. It then asks the dispatcher for events in a fixed sequence of types 1 to 5.
 * remove builds cancel events when an error is given, then detaches either one listener or all of
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EventRegistry {
    public final QueryDescriptor registration;
    public final TaggedHolder processor;
    public TrackOutput state;
    public final ArrayList listeners;
    public final BookmarkController dispatcher;

    public final ArrayList dispatch(ArrayList currentNodes, IndexedSnapshot nodes, EventSubscription listener) {
        // A null listener sends events to every registered listener. Otherwise only the given
        // listener is targeted, whether or not it is in the list.
        List targets = listener == null ? this.listeners : Arrays.asList(new EventSubscription[]{listener});
        ArrayList events = new ArrayList();
        ArrayList childChanges = new ArrayList();
        int size = currentNodes.size();

        for (int index = 0; index < size; ++index) {
            ChangeRecord changes = (ChangeRecord) currentNodes.get(index);
            int type = changes.type;
            IndexedSnapshot snapshot = changes.snapshot;
            // Only changes for which LayoutInflater2.matches(type, 4) holds can yield a derived
            // record. All changes still reach the dispatcher below.
            if (!LayoutInflater2.matches(type, 4)) {
                continue;
            }

            // Only changes whose indexed value moved are reported as moves
            Comparator comparator = (NodeIndex) this.dispatcher.extra;
            TreeNode oldNode = changes.oldSnapshot.node;
            TreeNode newNode = snapshot.node;
            // Both nodes are wrapped with the same NodeName.MIN_NAME, so the comparator's result
            // depends only on the nodes. A nonzero result adds a type-3 record for the new
            // snapshot, with no old snapshot attached.
            if (comparator.compare(new NamedNode(NodeName.MIN_NAME, oldNode), new NamedNode(NodeName.MIN_NAME, newNode)) != 0) {
                childChanges.add(new ChangeRecord(3, snapshot, changes.childKey, null));
            }
        }

        // The calls run in the order of types 1 to 5. Only the type-3 call reads childChanges; the
        // others read currentNodes.
        this.dispatcher.filterAndAddChanges(events, 1, currentNodes, targets, nodes);
        this.dispatcher.filterAndAddChanges(events, 2, currentNodes, targets, nodes);
        this.dispatcher.filterAndAddChanges(events, 3, childChanges, targets, nodes);
        this.dispatcher.filterAndAddChanges(events, 4, currentNodes, targets, nodes);
        this.dispatcher.filterAndAddChanges(events, 5, currentNodes, targets, nodes);
        return events;
    }

    public final List remove(EventSubscription listener, DatabaseFailure cancelError) {
        ArrayList registered = this.listeners;
        List events;
        // With an error, one cancel event per registered listener is built before any listener is
        // removed, and each carries the registration's path.
        if (cancelError != null) {
            ArrayList cancelEvents = new ArrayList();
            events = cancelEvents;
            boolean b = listener == null;
            // A cancel is only expected together with a null listener, and this check with its
            // message goes to assertTrue.
            DurationFormatter.assertTrue("A cancel should cancel all event registrations", b);
            Path path = this.registration.path;
            int size = registered.size();

            for (int index = 0; index < size; ++index) {
                EventSubscription listen = (EventSubscription) registered.get(index);
                cancelEvents.add(new CancelEventRecord(listen, cancelError, path));
            }
        } else {
            events = Collections.emptyList();
        }

        if (listener != null) {
            // The scan keeps the last matching index, unless it first meets a match whose removed
            // flag is set; that match is then taken and the scan stops. With matches at 1 and 3
            // and neither removed, index 3 is chosen.
            int position = -1;

            for (int index = 0; index < registered.size(); ++index) {
                EventSubscription candidate = (EventSubscription) registered.get(index);
                if (candidate.isSameListener(listener)) {
                    position = index;
                    if (candidate.removed.get()) {
                        break;
                    }
                }
            }

            // If no registered listener matches, nothing is removed or invalidated.
            if (position != -1) {
                EventSubscription oldListener = (EventSubscription) registered.get(position);
                registered.remove(position);
                oldListener.invalidate();
            }
        } else {
            // Every listener is invalidated before the list is cleared.
            int size = registered.size();

            for (int index = 0; index < size; ++index) {
                ((EventSubscription) registered.get(index)).invalidate();
            }

            registered.clear();
        }

        return events;
    }

    public EventRegistry(QueryDescriptor registration, TrackOutput output) {
        this.registration = registration;
        ClipRange params = registration.params;
        DelegateHolder indexFilter = new DelegateHolder(params.extra);
        ChildFilter filter;
        // Empty params use a DelegateHolder over params.extra as the filter. Any other params use
        // a ViewModelProvider built from them.
        if (params.isEmpty()) {
            filter = new DelegateHolder(params.extra);
        } else {
            filter = new ViewModelProvider(params);
        }
        this.processor = new TaggedHolder(3, filter);
        CachedNode serverCache = (CachedNode) output.serverCache;
        CachedNode eventCache = (CachedNode) output.eventCache;
        IndexedSnapshot empty = new IndexedSnapshot(DefaultNodeType.EMPTY, registration.params.extra);
        IndexedSnapshot serverSnapshot = serverCache.node;
        indexFilter.updateFullNode(empty, serverSnapshot, null);
        // Only the event snapshot passes through the chosen filter, starting from an empty
        // snapshot indexed by params.extra. The server cache keeps serverSnapshot as given.
        IndexedSnapshot eventSnapshot = filter.updateFullNode(empty, eventCache.node, null);
        CachedNode newServerCache = new CachedNode(serverSnapshot, serverCache.complete, false);
        // The event cache records whether the filter filters nodes, while the server cache passes
        // false.
        CachedNode newEventCache = new CachedNode(eventSnapshot, eventCache.complete, filter.filtersNodes());
        this.state = new TrackOutput(newEventCache, 16, newServerCache);
        this.listeners = new ArrayList();
        this.dispatcher = new BookmarkController(registration);
    }
}
