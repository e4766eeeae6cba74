// Stand-in for the Facebook SDK's AppInviteContent: an invite that no dialog here can show.
package com.facebook.share.model;

public class AppInviteContent {
    private AppInviteContent() {
    }

    public static class Builder {
        /**
         * The value is dropped, unlike the SDK's builder.
         */
        public Builder setApplinkUrl(String applinkUrl) {
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
