package unnamed;

/**
 * Stand-in for the navigation library's Navigator (its state is protected); only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public abstract class Resolver {
    public abstract androidx.navigation.NavDestination resolve(androidx.navigation.NavDestination destination, android.os.Bundle args, ResolveContext context);

    public abstract EntryFactory provider();
}
