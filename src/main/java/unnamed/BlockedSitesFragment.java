package unnamed;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.HashSet;

public class BlockedSitesFragment extends BaseFragment2 {
   public static final int NO_FLAGS = 0;
   public RecyclerView blockedSitesRecycler;
   public ListAdapter blockedSitesRecyclerAdapter;
   public ArrayList blockedSites;
   public SharedPreferences settings;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_blocked_sites, container, false);
      // Mode 0 is MODE_PRIVATE.
      this.settings = this.requireHostActivity().getSharedPreferences("settings", 0);
      // Copied into a list because the set returned by SharedPreferences must not be modified; a
      // missing key gives an empty list.
      this.blockedSites = new ArrayList(this.settings.getStringSet("blocked_sites_list", new HashSet()));
      this.blockedSitesRecycler = (RecyclerView)view.findViewById(R.id.blocked_sites_recycler);
      // 1 is LinearLayoutManager.VERTICAL.
      this.blockedSitesRecycler.setLayoutManager(new LinearLayoutManager(1));
      this.blockedSitesRecyclerAdapter = new ListAdapter(this.blockedSites, new TabConfigurator(4, this));
      this.blockedSitesRecycler.setAdapter(this.blockedSitesRecyclerAdapter);
      // Variant 0 handles adding a site and variant 1 handles the back button.
      view.findViewById(R.id.add_blocked_site_fab).setOnClickListener(new SettingsClickListener(this, 0));
      view.findViewById(R.id.backButton).setOnClickListener(new SettingsClickListener(this, 1));
      BackPressCallback backPressCallback = new BackPressCallback(1, this);
      // Bound to the view lifecycle owner, so the callback is dropped together with the view.
      this.requireHostActivity().getOnBackPressedDispatcher().addCallback(this.getViewOwner(), backPressCallback);
      return view;
   }
}
