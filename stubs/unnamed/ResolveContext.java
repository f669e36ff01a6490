package unnamed;

/**
 * Stand-in for the navigation library's navigate options / extras pair of Navigator.navigate; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public final class ResolveContext {
}
