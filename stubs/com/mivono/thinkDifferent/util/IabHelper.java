// Stand-in for the in-app billing helper: no billing service here, nothing is ever paid.
package com.mivono.thinkDifferent.util;

import android.content.Intent;

public class IabHelper {
    /**
     * This is always false, while the sample helper returns true for its purchase request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
