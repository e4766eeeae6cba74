// Stand-in for the Facebook SDK's FacebookSdk: nothing to set up locally.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
