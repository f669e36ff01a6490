/*
 * Handles clicks in two modes picked by the constructor. Mode 0 applies the tapped equalizer
 * preset and copies the resulting band levels into the fragment's bars and values, the static
 * stores, the band listener and the chart, then refreshes the adapter. Mode 1 deletes the row's
 * file and removes that row from the adapter. All three Object fields are cast back in onClick
 * according to type.
 */
package unnamed;

import android.content.Context;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * A value of 0 takes the preset branch, and any other value takes the delete branch.
     */
    public final int type;

    /**
     * In mode 0, owner, state and extra hold the view holder, fragment and adapter. In mode 1 they
     * hold the file entry, adapter and status view holder.
     */
    public final Object owner;

    /**
     * In mode 0, row n applies preset n-1 and row 0 applies none. In mode 1, this is the index
     * removed from the adapter items.
     */
    public final int position;

    public final Object state;

    public final Object extra;

    public ActionClickListener2( PresetViewHolder owner, int position, EqualizerFragment state, MultiViewAdapter extra ) {
        this.type = 0;

        this.owner = owner;
        this.position = position;
        this.state = state;
        this.extra = extra;
    }

    public ActionClickListener2( final FileEntry data, final MultiViewAdapter viewModel, int position, final StatusViewHolder binding ) {
        type = 1;
        this.owner = data;
        this.state = viewModel;
        this.position = position;
        this.extra = binding;
    }

    @Override
    public final void onClick( final View v ) {
        switch( type )
        {
            case 0:
                final PresetViewHolder viewHolder = ( PresetViewHolder ) owner;
                final EqualizerFragment fragment = ( EqualizerFragment ) state;
                final MultiViewAdapter uploader = ( MultiViewAdapter ) extra;
                try
                {
                    // Set first, so it is stored even for row 0 or when a later step throws.
                    EqualizerFragment.lastPosition = viewHolder.adapterPosition( );

                    if ( position != 0 )
                    {
                        // With no equalizer, presetIndex is still stored and the listener and
                        // chart still run.
                        if ( fragment.equalizer != null )
                        {
                            // Applying Preset
                            fragment.equalizer.usePreset( ( short ) ( position - 1 ) );
                        }
                        FileOperations.presetIndex = position;

                        final Short minEQLevel;
                        final short[] bandLevelRange;
                        // A null minimum skips the band loop but not the listener or chart.
                        if ( fragment.equalizer != null && ( ( bandLevelRange = fragment.equalizer.getBandLevelRange( ) ) != null ) )
                            minEQLevel = bandLevelRange[ 0 ];
                        else
                            minEQLevel = null;

                        if ( minEQLevel != null )
                        {
                            // Fixed at five bands, so bandBars and bandValues must hold at least
                            // five entries.
                            for ( int i = 0; i < 5; i++ )
                            {
                                final ProgressBar progressBar = fragment.bandBars[ i ];
                                if ( progressBar != null )
                                    progressBar.setProgress(
                                            fragment.equalizer.getBandLevel( ( short ) i ) - minEQLevel );

                                // Offset by the minimum so values start at zero: with a range of
                                // -1500 to 1500, a level of 300 gives 1800.
                                fragment.bandValues( )[ i ] =
                                        fragment.equalizer.getBandLevel( ( short ) i ) - minEQLevel;
                                FileOperations.bandLevels[ i ] = fragment.equalizer.getBandLevel( ( short ) i );
                                FileOperations.settings.levels[ i ] = fragment.equalizer.getBandLevel( ( short ) i );
                            }
                        }

                        if ( fragment.bandListener != null ) fragment.bandListener.onValues(fragment.bandValues());
                        fragment.chart.redraw();
                    }
                    uploader.notifyDataSetChanged( );
                }
                catch ( Exception e )
                {
                    // On any exception, the adapter is not refreshed.
                    Toast.makeText( fragment.hostContext, "Error while updating Equalizer", Toast.LENGTH_SHORT ).show( );
                }
                break;
            default:
                final FileEntry entry = ( FileEntry ) owner;
                final MultiViewAdapter adapter = ( MultiViewAdapter ) state;
                final View itemView = ( ( StatusViewHolder ) extra ).itemView;
                // A null file or a failed delete leaves the list unchanged.
                if ( entry.file != null && entry.file.delete( ) )
                {
                    ( ( ArrayList ) adapter.items ).remove( position );
                    adapter.notifyDataSetChanged( );
                    Toast.makeText( ( Context ) adapter.host, itemView.getContext( ).getString( R.string.toast_file_deleted ), Toast.LENGTH_SHORT ).show( );
                }
                else
                {
                    Toast.makeText( ( Context ) adapter.host, itemView.getContext( ).getString( R.string.toast_delete_failed ), Toast.LENGTH_SHORT ).show( );
                }
                break;
        }
    }
}
