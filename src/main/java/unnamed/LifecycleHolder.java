package unnamed;

/**
 * An interface representing object that has a lifecycle
 */
public interface LifecycleHolder {

	/**
	 * Gets the lifecycle of this object
	 *
	 * @return the lifecycle
	 */
	public androidx.lifecycle.Lifecycle getLifecycle();
}
