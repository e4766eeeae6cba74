package com.mivono.thinkDifferent;

import com.facebook.AccessToken;
import com.facebook.Profile;

/**
 * The signed-in Facebook token and profile, shared by the Facebook screens.
 */
public class FacebookManager {
	public static AccessToken accessToken;
	public static Profile profile;

	/**
	 * The fields hold whatever the SDK had at the last call; either can be null when nobody is
	 * signed in.
	 */
	public static void initializeFacebookManager() {
		accessToken = AccessToken.getCurrentAccessToken();
		profile = Profile.getCurrentProfile();
	}
}
