package unnamed;

/**
 * Stand-in for the navigation library's back stack entry as Navigator.navigate reads it; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public abstract class LifecycleOwnerRef {
    public androidx.navigation.NavDestination node;

    public abstract android.os.Bundle arguments();
}
