/*
 * Abstract base implementing ChannelSpec, with only a public no-argument constructor.
 */
package unnamed;

public abstract class ChannelBase implements ChannelSpec {
    public ChannelBase() {
    }
}
