// Stand-in for Fabric: starts no kits, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    /**
     * This starts none of the kits, unlike Fabric.with.
     */
    public static void with(Context context, Object... kits) {
    }
}
