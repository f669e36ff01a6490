package unnamed;

public class ResettableViewModel extends ViewModelBase {
    public static final ViewModelFactory pool = new ViewModelFactory(2);
    public final SparseList queue = new SparseList(0);

    // Clears an empty store; a store that still holds entries is not supported here.
    @Override // unnamed.ViewModelBase
    public final void onCleared() {
        SparseList sparseList = this.queue;
        if (sparseList.size() <= 0) {
            int count = sparseList.count;
            Object[] values = sparseList.values;
            for (int i = 0; i < count; i++) {
                values[i] = null;
            }
            sparseList.count = 0;
            sparseList.needsCompaction = false;
            return;
        }
        sparseList.valueAt(0).getClass();
        ErrorHelper.fail();
    }
}
