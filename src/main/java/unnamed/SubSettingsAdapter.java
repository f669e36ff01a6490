/*
 * A RecyclerView adapter for a track list in a player's settings. Row 0 is a header entry and rows
 * 1 to n show the items. type picks the header: 0 shows an auto entry, checked when no item's
 * group has an override, and any other type shows a none entry, checked when no item's track is
 * selected. setItems also updates the settings button image and description. Clicks go to
 * BackButtonListener and ClickHandler objects that hold this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

public final class SubSettingsAdapter extends RecyclerAdapter {
	public List items;
	public final SessionHolder fragment;
	public final SessionHolder playerFragment;
	public final int type;
	/**
	 * fragment and playerFragment are the same object; the item list starts empty, so no rows show
	 * until setItems.
	 */
	public SubSettingsAdapter(SessionHolder playerFragment, int type) {
		super();
		this.type = type;
		this.items = new ArrayList();
	    this.playerFragment = playerFragment;
		this.fragment = playerFragment;
	}
	
	@Override
	public final int getItemCount() {
		// Adds one header row; e.g. 3 items give 4 rows, while 0 items give 0 rather than a lone
		// header.
		return(this.items.isEmpty()) ? 0 : (1 + this.items.size());
	}
		
	@Override
	public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View v = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
		return new SubSettingViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		switch(this.type) {
			case 1: 
				this.bindItem((SubSettingViewHolder) holder, position);
				return;
			default: 
				this.bindItem((SubSettingViewHolder) holder, position);
				return;
		}
	}
	
	private final void logUnused(String method) {
	}
	
	public void setItems(List items) {
		SessionHolder playerFragment = this.playerFragment;
		ImageView settingsButton = playerFragment.settingsButton;
		boolean display = false;
		// Reads count and get from TrackOptionList, so items must be one despite the List
		// parameter, or the cast fails.
		for(int i = 0; i <= ((TrackOptionList) items).count - 1; i++) {
			TrackOption trackInfo = (TrackOption) ((TrackOptionList) items).get(i);
			if(trackInfo.group.trackSelected[trackInfo.trackIndex]) {
				display = true;
				break;
			}
		}
		
		// Without a settings button the image update is skipped, but the items are still replaced.
		if(settingsButton != null) {
			settingsButton.setImageDrawable(display ? playerFragment.selectedDrawable : playerFragment.unselectedDrawable);
			settingsButton.setContentDescription(display ? playerFragment.selectedDescription : playerFragment.unselectedDescription);
		}
		
		this.items = items;
	}
	
	public boolean hasSelectedTrack(TrackSelectionSettings trackSelectionParameters) {
		boolean found;
		search: {
			// Returns true as soon as any item's group has an entry in the overrides map.
			for(int i = 0; i < this.items.size(); ++i) {
				ResultDelegate trackGroup = ((TrackOption) this.items.get(i)).group.trackGroup;
   				
   				if(trackSelectionParameters.overrides.containsKey(trackGroup)) {
   					found = true;
   					break search;
				}
			}

			found = false;
		}

		return found;
	}
	
	public void bindItem(SubSettingViewHolder holder, int position) {
		switch(this.type) {
			case 1: 
			{
				this.bindOption(holder, position);
				// Later rows map to items[position-1]. Type 1 then replaces bindOption's check
				// with the plain trackSelected flag, ignoring overrides.
				if(position > 0) {
					TrackOption trackInfo = (TrackOption) this.items.get(position - 1);
					View v = holder.checkView;
           			boolean selected = trackInfo.group.trackSelected[trackInfo.trackIndex];
           			v.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
				}
				return;
			}
			default: 
			{
				this.bindOption(holder, position);
				return;
			}
		}
	}
	
	public final void bindOption(SubSettingViewHolder holder, int position) {
	    AppCompatHost player = this.fragment.player;
		// Without a player nothing is bound, so a recycled holder keeps its previous text and
		// check.
		if(player == null) return;
		boolean isSelected;
		ResultDelegate trackGroup;
		if(position == 0) {
			boolean showCheck;
			switch(this.type) {
				case 0:
					holder.textView.setText(R.string.exo_track_selection_auto);
					AppCompatHost currentPlayer = this.playerFragment.player;
					currentPlayer.getClass();
					showCheck = hasSelectedTrack(currentPlayer.getTrackSelectionSettings());
					// Auto is checked only when no item's group has an override.
					holder.checkView.setVisibility(showCheck ? View.INVISIBLE : View.VISIBLE);
					holder.itemView.setOnClickListener(new BackButtonListener(26, this));
					return;
				default:
					holder.textView.setText(R.string.exo_track_selection_none);
					showCheck = true;
					for(int i = 0; i <= this.items.size() - 1; i++) {
						TrackOption item = (TrackOption) this.items.get(i);
           				if(item.group.trackSelected[item.trackIndex]) {
        	   				showCheck = false;
               				break;
               			}
					}
					
					// None is checked only when no item's track is selected.
					holder.checkView.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
            		holder.itemView.setOnClickListener(new BackButtonListener(28, this));	
            		return;
			}
		} else {
			TrackOption item = (TrackOption) this.items.get(position - 1);
       		trackGroup = item.group.trackGroup;
       		// A row counts as selected only if its group has an override and its track flag is
       		// set; with no override it shows unchecked even when trackSelected is true.
       		isSelected = (player.getTrackSelectionSettings().overrides.get((Object) trackGroup) == null) ? false : item.group.trackSelected[item.trackIndex];
       		holder.textView.setText(item.label);
       		holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
       		holder.itemView.setOnClickListener(new ClickHandler(this, player, trackGroup, item, 10));
		}
	}
}
