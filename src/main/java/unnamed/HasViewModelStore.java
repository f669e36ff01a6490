package unnamed;

public interface HasViewModelStore {

    public ViewModelStore getViewModelStore();
}
