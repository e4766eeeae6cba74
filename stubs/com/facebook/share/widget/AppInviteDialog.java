// Stand-in for the Facebook SDK's AppInviteDialog: there is no app here to show it.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    private AppInviteDialog() {
    }

    public static boolean canShow() {
        // This is always false, while the SDK checks whether the dialog can show.
        return false;
    }

    public static void show(Activity activity, AppInviteContent content) {
    }
}
