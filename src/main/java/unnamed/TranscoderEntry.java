/*
 * Immutable holder pairing a Glide ResourceTranscoder with a data class and a resource class, all
 * set once in the constructor.
 */
package unnamed;

public final class TranscoderEntry {

   public final Class dataClass;
   public final Class resourceClass;
   public final com.bumptech.glide.load.resource.transcode.ResourceTranscoder transcoder;


   public TranscoderEntry(Class dataClass, Class resourceClass, com.bumptech.glide.load.resource.transcode.ResourceTranscoder transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
   }
}
