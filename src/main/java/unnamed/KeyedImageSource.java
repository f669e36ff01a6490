/*
 * Acts as both the decoder factory and the decoder for the subsampling image view, so make hands
 * back this same object with its key and version. toImageSource gives the view a uri with tiling
 * off, so the view decodes the whole bitmap through decode. decode opens the uri, wraps it in
 * NavigationUtils' decrypting stream and decodes the plain bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory;
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.io.InputStream;

/**
 * An encrypted vault image for the zoomable image view: the view decodes it through this decoder,
 * which decrypts the file with the vault password first.
 */
public final class KeyedImageSource implements DecoderFactory<ImageDecoder>, ImageDecoder {
    public final Uri uri;
    public final char[] key;
    public final int version;

    public KeyedImageSource(Uri uri, char[] key, int version) {
        this.uri = uri;
        this.key = key;
        this.version = version;
    }

    /** What the view loads: the file, decoded whole (no tiles, the decoder reads one stream). */
    public ImageSource toImageSource() {
        return ImageSource.uri(uri).tilingDisabled();
    }

    @Override
    public ImageDecoder make() {
        // The same instance every time; the key array is the one given to the constructor, held by
        // reference.
        return this;
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws Exception {
        // Decrypts from the uri the view passes in; the false flag and the version go to
        // NavigationUtils unchanged.
        CipherStreams streams = NavigationUtils.decryptStream(context.getContentResolver().openInputStream(uri), key, false, version);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream((InputStream) streams.input);
            // decodeStream gives null when the decrypted bytes are not a decodable image, so the
            // failure is raised for the view rather than returned.
            if (bitmap == null) {
                throw new IllegalStateException("Cannot decode the decrypted image " + uri);
            }
            return bitmap;
        } finally {
            // Closes the decrypting streams on both success and failure.
            streams.close();
        }
    }
}
