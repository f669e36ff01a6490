/*
 * Lets code obtain a ViewModelStore from any implementing owner through getViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface HasViewModelStore {

    public ViewModelStore getViewModelStore();
}
