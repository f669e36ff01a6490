package unnamed;

import com.strstudioapps.player.stplayer.R;

import java.io.Serializable;

public final class CheckedChangeListener implements OnCheckedChangeListener {
    public final int type;
    public final Serializable target;

    public CheckedChangeListener(final int type, final Serializable target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only checking events change the target; unchecking is ignored.
     */
    @Override
    public void onCheckedChanged(int checkedId, boolean checked) {
        switch ( this.type){
            case 0: {
                // Kind 0 stores 2 for the videos button and 1 for any other id.
                ImageTarget imageTarget = (ImageTarget) target;
                if (checked) {
                    imageTarget.value = checkedId == R.id.btnVideos ? 2 : 1;
                }
                break;
            }
            default: {
                // Other kinds store whether the grid button was checked.
                ResultHolder resultHolder = (ResultHolder) target;
                if (checked) {
                    resultHolder.value = checkedId == R.id.btnGrid;
                }
                break;
            }
        }

    }
}
