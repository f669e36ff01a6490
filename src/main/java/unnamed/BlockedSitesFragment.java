/*
 * Shows and edits the list of blocked sites, which is kept as a string set under
 * "blocked_sites_list" in the "settings" preferences. onCreateView loads that set into
 * blockedSites and hands the same list to the RecyclerView adapter. It wires the add and back
 * buttons through SettingsClickListener and registers a back callback. blockSite normalizes typed
 * input, appends it, writes the whole list back and refreshes the view; handleBack removes the
 * fragment.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import android.widget.Toast;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;

public class BlockedSitesFragment extends Fragment implements BackPressCallback.Owner, BlockSiteListener.Owner {
   public static final int NO_FLAGS = 0;
   public RecyclerView blockedSitesRecycler;
   public RecyclerView.Adapter blockedSitesRecyclerAdapter;
   /**
    * Shared by the adapter and blockSite, so an add here shows up once the adapter is notified.
    */
   public ArrayList blockedSites;
   public SharedPreferences settings;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_blocked_sites, container, false);
      this.settings = this.requireActivity().getSharedPreferences("settings", 0);
      // The ArrayList copy can be changed without touching the set SharedPreferences returned. A
      // HashSet has no defined order, so after reloading, the rows may not follow the order the
      // sites were added in.
      this.blockedSites = new ArrayList(this.settings.getStringSet("blocked_sites_list", new HashSet()));
      this.blockedSitesRecycler = (RecyclerView)view.findViewById(R.id.blocked_sites_recycler);
      this.blockedSitesRecycler.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
      this.blockedSitesRecyclerAdapter = new MultiViewAdapter(this.blockedSites, new TabConfigurator(4, this));
      this.blockedSitesRecycler.setAdapter(this.blockedSitesRecyclerAdapter);
      view.findViewById(R.id.add_blocked_site_fab).setOnClickListener(new SettingsClickListener(this, 0));
      view.findViewById(R.id.backButton).setOnClickListener(new SettingsClickListener(this, 1));
      BackPressCallback backPressCallback = new BackPressCallback(1, this);
      // Tying the callback to the view lifecycle owner removes it when the view is destroyed, so a
      // back press after that does not reach this fragment.
      this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backPressCallback);
      return view;
   }

   /** Back closes the list (BackPressCallback kind 1). */
   @Override
   public final boolean handleBack(int kind) {
      // getParentFragmentManager throws for a fragment that is not attached, so the method returns
      // false before reaching it.
      if (!this.isAdded()) {
         return false;
      }
      this.getParentFragmentManager().beginTransaction().remove(this).commit();
      return true;
   }

   /** A typed site joins blocked_sites_list; a full address is reduced to its host, as pages are matched by host. */
   @Override
   public final void blockSite(String site) {
      site = site.trim();
      if (site.isEmpty()) {
         return;
      }
      try {
         String host = new URI(site.contains("://") ? site : "http://" + site).getHost();
         if (host != null) {
            site = host;
         }
      } catch (Exception ignored) {
      }
      // The duplicate check is an exact string match, so entries that differ only in letter case
      // count as different sites.
      if (this.blockedSites.contains(site)) {
         Toast.makeText(this.requireContext(), "Site already blocked", Toast.LENGTH_SHORT).show();
         return;
      }
      this.blockedSites.add(site);
      // A new set is stored: the one SharedPreferences returned must not be changed.
      this.settings.edit().putStringSet("blocked_sites_list", new HashSet<String>(this.blockedSites)).apply();
      // The whole list is redrawn, since no position is passed.
      this.blockedSitesRecyclerAdapter.notifyDataSetChanged();
   }
}
