// Stand-in for the Facebook SDK's ShareButton: a plain "Share" button, no app to share to.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareLinkContent;

public class ShareButton extends Button {
    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Share");
        }
    }

    /**
     * The content is ignored, so a click shares nothing.
     */
    public void setShareContent(ShareLinkContent shareContent) {
    }
}
