/*
 * Declares the one call that sets an ad source up with a context.
 */
package app.ads;

import android.content.Context;

/** The ad sources the screens can use. */
public interface AdProvider {
    void initialize(Context c);
}
