package unnamed;

/** Stand-in for an internal of the Google Mobile Ads next-gen SDK (renamed; the SDK is not rebuilt here). A message builder. */
public abstract class MessageBuilder {
    public abstract Object build();
}
