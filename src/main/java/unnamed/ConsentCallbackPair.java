/*
 * Two untyped slots set once. ConsentManager fills them with its ConsentInformation and itself, so
 * readers must cast them back.
 */
package unnamed;

/** The consent information and its manager, handed to the consent-update result (DispatchTask2). */
public final class ConsentCallbackPair {
    public final Object first;
    public final Object second;

    public ConsentCallbackPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
