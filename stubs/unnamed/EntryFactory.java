package unnamed;

/**
 * Stand-in for the navigation library's NavigatorState (reached through Navigator's protected state); only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public abstract class EntryFactory {
    public abstract Object createEntry(androidx.navigation.NavDestination destination, android.os.Bundle args);
}
