package unnamed;

/**
 * Holds the transcoder registered for one pair of data class and resource class.
 */
public final class TranscoderEntry {

   public final Class dataClass;
   public final Class resourceClass;
   public final Transcoder transcoder;


   public TranscoderEntry(Class dataClass, Class resourceClass, Transcoder transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
   }
}
