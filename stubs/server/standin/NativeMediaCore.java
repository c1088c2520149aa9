/*
 * Stand-in for the app's native media library ("core", libcore.so), which is not in the tree and
 * cannot be built here. Robolectric runs AMediaCore with this shadow: the library load is skipped and
 * its native calls return nothing (no frames, no sound), so the player and broadcaster code around
 * them runs. Registered for every test and the start in src/test/resources/robolectric.properties.
 */
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import vn.soltavel.core.AMediaCore;

@Implements(AMediaCore.class)
public class NativeMediaCore {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
