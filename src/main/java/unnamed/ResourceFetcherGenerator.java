/*
 * Looks for an already transformed resource in the disk cache and, on a hit, starts fetching it.
 * startNext first lists the resource classes that are decodable from the model and transcodable to
 * the target, and caches that list in the registry's LRU under a MultiClassKey. It then walks each
 * pair of source key and resource class, builds a ResourceCacheKey and probes the disk cache. On a
 * hit it tries model loaders for the cached File until one gives LoadData with a load path, then
 * starts that fetcher with this object as its callback. The index fields persist between calls, so
 * each call resumes where the last one stopped.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceFetcherGenerator implements DataFetcherGenerator, DataFetcherCallback
{
    public DataKey currentSourceKey;
    public final DecodeHelper decodeHelper;
    /**
     * Position in the source key list. loadPathIndex starts at -1 so that its first pre-increment
     * in startNext lands on 0.
     */
    public int helperIndex;
    public volatile LoadData loadData;
    public final DataCallback callback;
    /**
     * Loaders for the current cache hit; the field stays null until the first hit, which forces
     * the search loop to run.
     */
    public List modelLoaders;
    public int modelLoaderIndex;
    public File cacheFile;
    public int loadPathIndex;
    public ResourceCacheKey originalKey;

    @Override
    public final boolean startNext() {
        final List sourceKeys = this.decodeHelper.getCacheKeys();
        boolean started = false;
        if (sourceKeys.isEmpty()) {
            return false;
        }
        final DecodeHelper decodeHelper = this.decodeHelper;
        final Registry registry = decodeHelper.glideContext.getRegistry();
        final Class<?> modelClass = decodeHelper.model.getClass();
        final Class resourceClass = decodeHelper.resourceClass;
        final Class transcodeClass = decodeHelper.transcodeClass;
        final BookmarkController controller = registry.controller;
        MultiClassKey multiClassKey;
        // A MultiClassKey is borrowed from the shared AtomicReference and refilled instead of
        // allocated. getAndSet(null) keeps two threads from holding the same instance at once.
        if ((multiClassKey = (MultiClassKey)((AtomicReference)controller.data).getAndSet(null)) == null) {
            multiClassKey = new MultiClassKey((Class)modelClass, resourceClass, transcodeClass);
        }
        else {
            multiClassKey.dataClass = (Class)modelClass;
            multiClassKey.resourceClass = resourceClass;
            multiClassKey.transcodeClass = transcodeClass;
        }
        List cached;
        synchronized ((LruCache) controller.extra) {
            cached = (List)((LruCache) controller.extra).get (multiClassKey);
        }
        ((AtomicReference)controller.data).set(multiClassKey);
        List unmodifiableList = cached;
        if (cached == null) {
            final ArrayList<Class> resourceClasses = new ArrayList<>();
            unmodifiableList = resourceClasses;
            final LoaderRegistry loaderRegistry = registry.adListener;
            final List dataClasses;
            synchronized (loaderRegistry) {
                dataClasses = ((LoaderFactory)loaderRegistry.factory).getDataClasses(modelClass);
            }
            final Iterator iterator = dataClasses.iterator();
            while (iterator.hasNext()) {
                // For each data class the model can load into, the loop keeps the decodable
                // resource classes that have at least one transcode path to the target class, and
                // skips duplicates.
                for (final Object candidate : registry.decoderRegistry.getResourceClasses((Class)iterator.next(), resourceClass)) {
                    final Class candidateClass = (Class)candidate;
                    if (!registry.encoderRegistry.getTranscodeClasses(candidateClass, transcodeClass).isEmpty() && !resourceClasses.contains(candidateClass)) {
                        resourceClasses.add(candidateClass);
                    }
                }
            }
            final BookmarkController registryController = registry.controller;
            final List readOnlyClasses = Collections.unmodifiableList((List<?>)resourceClasses);
            synchronized (registryController.extra) {
                ((LruCache)registryController.extra).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), readOnlyClasses);
            }
        }
        if (unmodifiableList.isEmpty()) {
            // Finding no path is not an error when the target is File; the method returns false
            // instead of throwing.
            if (File.class.equals(this.decodeHelper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + this.decodeHelper.model.getClass() + " to " + this.decodeHelper.transcodeClass);
        }
        else {
            while (true) {
                final List modelLoaders = this.modelLoaders;
                if (modelLoaders == null || this.modelLoaderIndex >= modelLoaders.size()) {
                    // The class index advances first and wraps to the next source key. With 2 keys
                    // and 3 classes, the order is (0,0), (0,1), (0,2), (1,0) and so on, for at
                    // most 6 cache probes.
                    if (++this.loadPathIndex >= unmodifiableList.size()) {
                        ++this.helperIndex;
                        if (this.helperIndex >= sourceKeys.size()) {
                            return started;
                        }
                        this.loadPathIndex = 0;
                    }
                    final DataKey currentSourceKey = (DataKey)sourceKeys.get(this.helperIndex);
                    final Class candidateResourceClass = (Class)unmodifiableList.get(this.loadPathIndex);
                    final ResourceTransformation transformation = this.decodeHelper.getTransformation(candidateResourceClass);
                    final DecodeHelper helper = this.decodeHelper;
                    this.originalKey = new ResourceCacheKey(helper.glideContext.arrayPool, currentSourceKey, helper.signature, helper.width, helper.height, transformation, candidateResourceClass, helper.options);
                    // On a cache miss, the loop continues with the next pair.
                    this.cacheFile = this.decodeHelper.diskCacheProvider.getDiskCache().get(this.originalKey);
                    final File cacheFile = this.cacheFile;
                    if (cacheFile == null) {
                        continue;
                    }
                    this.currentSourceKey = currentSourceKey;
                    this.modelLoaders = this.decodeHelper.glideContext.getRegistry().getModelLoaders(cacheFile);
                    this.modelLoaderIndex = 0;
                    continue;
                }
                this.loadData = null;
                while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                    // The index advances even when a loader gives no usable data, so a later call
                    // resumes with the next loader.
                    final ModelLoader modelLoader = (ModelLoader)this.modelLoaders.get(this.modelLoaderIndex++);
                    final File cacheFile = this.cacheFile;
                    final DecodeHelper helper = this.decodeHelper;
                    this.loadData = modelLoader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
                    if (this.loadData != null) {
                        // A fetch is only started when a load path exists for the fetcher's data
                        // class.
                        if (this.decodeHelper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                            this.loadData.fetcher.load(this.decodeHelper.priority, this);
                            started = true;
                        }
                    }
                }
                // Returns true once a fetch has started. It returns false when every loader for
                // this hit has failed, and the next call then moves on to the next pair.
                return started;
            }
        }
    }
    
    @Override
    public final void cancel() {
        final LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
    
    @Override
    public final void onLoadFailed(final Exception ex) {
        // Failures are reported under the transformed cache key, together with the fetcher that
        // failed.
        this.callback.onFetchFailed(this.originalKey, ex, this.loadData.fetcher, 4);
    }
    
    @Override
    public final void onDataReady(final Object o) {
        this.callback.onFetchReady(this.currentSourceKey, o, this.loadData.fetcher, 4, this.originalKey);
    }
    
    public ResourceFetcherGenerator(final DecodeHelper decodeHelper, final DataCallback callback) {
        this.loadPathIndex = -1;
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }
}
