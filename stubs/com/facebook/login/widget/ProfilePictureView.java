// Stand-in for the Facebook SDK's ProfilePictureView: a grey square, no picture is fetched.
package com.facebook.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The id is ignored, while the SDK's view loads that user's picture.
     */
    public void setProfileId(String profileId) {
    }

    public void setCropped(boolean cropped) {
    }
}
