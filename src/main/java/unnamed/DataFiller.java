/*
 * Declares three callbacks that each receive a HashMap. One overload of a also receives a Context
 * and a View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface DataFiller {

    void a(HashMap hashMap);

    void a(HashMap hashMap, Context ctx, View view);

    void b(HashMap hashMap);
}
