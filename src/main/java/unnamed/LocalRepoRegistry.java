/*
 * Registers repository handles per holder and per URL, and makes sure each holder is initialized
 * before its first repository is created. A second request for the same holder and URL throws.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalRepoRegistry {
  public static final LocalRepoRegistry INSTANCE = new LocalRepoRegistry();
  public final HashMap repositories = new HashMap();

  public static RepoHandle createLocalRepo2(BillingClientHolder holder, RepoSpec repoSpec) {
    RepoHandle repo;
    LocalRepoRegistry registry = LocalRepoRegistry.INSTANCE;

    // Locking on the holder ensures initialize runs at most once, even when several threads create
    // repositories at the same time.
    synchronized (holder) {
        if (!holder.initialized) {
            holder.initialized = true;
            holder.initialize();
        }
    }

    String key = "https://" + repoSpec.host + "/" + repoSpec.path;
    // One lock covers the lookup and the insert, so two threads cannot both register the same key.
    synchronized (registry.repositories) {
        if (!registry.repositories.containsKey(holder)) {
            registry.repositories.put(holder, new HashMap());
        }
        Map<String, RepoHandle> byId = (Map<String, RepoHandle>) registry.repositories.get(holder);
        if (byId.containsKey(key)) {
            throw new IllegalStateException("createLocalRepo() called for existing repo.");
        }
        repo = new RepoHandle(holder, repoSpec);
        byId.put(key, repo);
    }
    return repo;
  }
}
