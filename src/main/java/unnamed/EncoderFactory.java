/*
 * Builds SettingsStore instances for a fixed set of encodings, passing the shared config and
 * options into each one. createEncoder checks the requested encoding against supportedEncodings
 * first. When the encoding is absent, it throws IllegalArgumentException listing the whole set, so
 * no store is ever built for an encoding outside it.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderFactoryContract {
   public final Bundleable config;
   public final EncoderSettings options;
   public final Set supportedEncodings;

   public EncoderFactory(Set supportedEncodings, Bundleable config, EncoderSettings options) {
      this.supportedEncodings = supportedEncodings;
      this.config = config;
      this.options = options;
   }

   public final SettingsStore createEncoder(String name, CharsetName encoding, DecoderOptions decoderOptions) {
      if (this.supportedEncodings.contains(encoding)) {
         Object companion = SettingsStore.instance;
         return new SettingsStore(this.config, name, encoding, decoderOptions, this.options, 10);
      } else {
         throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
      }
   }
}
