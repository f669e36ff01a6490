/*
 * Empty binder interface that declares nothing beyond the IInterface contract.
 */
package unnamed;

import android.os.IInterface;

public interface IMediaService extends IInterface {
}
