/*
 * Hosts the game's Facebook screens in one frame layout and picks the first screen by whether a
 * token string is stored in shared preferences. With a stored string, onCreate starts token and
 * profile trackers, asks for an async token refresh, copies the current token and profile into
 * FacebookManager and shows WhereIAm; without one it shows LoginToFacebook. ChnageFragment later
 * replaces the login screen with WhereIAm in a new transaction. Music starts on each resume and
 * stops on pause, and the trackers stop on destroy.
 */
package com.mivono.thinkDifferent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import bolts.AppLinks;

import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;

public class FacebookActivity 
				extends FragmentActivity
				implements ScreenFragmentManager{
	public static String GAME_SHARED_PREFERENCES = "com.mivono.thinkDifferent";
	public  static SharedPreferences sharedPerferences;
	public  static String FacebookAccessToken = "com.mivono.thinkDifferent.FacebookAccessToken";

	public static SharedPreferences.Editor editor;
	
	private ProfileTracker mProfileTracker;
	FragmentTransaction transaction;
	private AccessTokenTracker mTokenTracker;
	FragmentManager manager;
	
	private void setupTokenTracker() {
		// The callbacks only log the new token or profile; FacebookManager is not updated from
		// here.
		mTokenTracker = new AccessTokenTracker() {
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
					AccessToken currentAccessToken) {
				Log.d("GameLog", currentAccessToken + "");			}
		};
	}
	private void setupProfileTracker() {
		mProfileTracker = new ProfileTracker() {
			protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
				 Log.d("GameLog",currentProfile+"");
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FacebookSdk.sdkInitialize(getApplicationContext());
		
		// The preferences and editor are static, so other classes read them after this activity
		// has been created.
		sharedPerferences = getSharedPreferences(GAME_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		editor =sharedPerferences.edit();
		 
		 Uri targetUrl =
		            AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
		        if (targetUrl != null) {
		            Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
		        }
		 // Only whether this is null matters; the stored string itself is not used.
		 String accessTokenString=sharedPerferences.getString(FacebookAccessToken, null);
		
		setContentView(R.layout.activity_facebook);
		manager =getSupportFragmentManager();
		// A transaction can be committed only once, so this field serves a single add from
		// onCreate, and ChnageFragment begins a fresh one.
		transaction = getSupportFragmentManager().beginTransaction();
		Log.d("GameLog","accessTokenString is not null");
		if(accessTokenString != null){
			 Log.d("GameLog","accessTokenString is not null");
			setupTokenTracker();
			setupProfileTracker();

			mTokenTracker.startTracking();
			mProfileTracker.startTracking();

			// The refresh runs asynchronously, so the token read on the next line may still be the
			// one from before the refresh.
			AccessToken.refreshCurrentAccessTokenAsync();
			
			FacebookManager.accessToken = AccessToken.getCurrentAccessToken();
			FacebookManager.profile = Profile.getCurrentProfile();
	        
			// A recreated activity gets its screen back from the saved state.
			if (savedInstanceState == null)
				addWhereIam();
		}else if (savedInstanceState == null){
			addLoginToFacebook();
		}
	}
	public void addLoginToFacebook(){
		LoginToFacebook loginToFacebook =new LoginToFacebook();
		// Allowing state loss lets the add go through even after the state is saved, but such a
		// commit can be lost when the activity is restored.
		transaction.add(R.id.MainFrameLayoutFacebookActivity, loginToFacebook, "loginToFacebook").commitAllowingStateLoss();
	}
	public void addWhereIam(){
		WhereIAm whereIAm =new WhereIAm();
		transaction.add(R.id.MainFrameLayoutFacebookActivity, whereIAm, "whereIAm").commitAllowingStateLoss();
	}
	/**
	 * Only WHEREIAM does anything: it removes a visible login fragment and adds WhereIAm in the
	 * same commit. isFromRightToLeft is ignored.
	 */
	public void ChnageFragment(int ChangeId,boolean isFromRightToLeft){
		 transaction = getSupportFragmentManager().beginTransaction();
	        WhereIAm whereIAm =new WhereIAm();
        if(ChangeId==FragmentChoices.WHEREIAM){
			Log.e("New_GameLog", "MainActivity profile is NOT null: ");
			LoginToFacebook loginToFacebook= ((LoginToFacebook) manager.findFragmentByTag("loginToFacebook"));
			// A login fragment that exists but is not visible stays in the container under the new
			// WhereIAm.
			if(loginToFacebook!=null&&loginToFacebook.isVisible()){
				Log.e("New_GameLog", "loginToFacebook is NOT null: ");
				 transaction.remove(loginToFacebook);
			}
			Log.e("New_GameLog", "whereIAm added");
			 transaction.add(R.id.MainFrameLayoutFacebookActivity, whereIAm, "whereIAm").commitAllowingStateLoss();
		}
	}
	protected void onResume() {
		super.onResume();
		// Each resume stores a new player in the static field so onPause can stop the one
		// currently playing.
		LevelsManager.facebookSound=LevelsManager.runSounds("StartSound.mp3", true,SoundType.MUSIC,FacebookActivity.this);
	}
@Override
public void onPause() {
	super.onPause(); 
	
	if(LevelsManager.facebookSound!=null){
		LevelsManager.facebookSound.stop();
	}
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Both trackers are created together, only when a token string was stored, so checking one
	// covers the other.
	if(mTokenTracker!=null){
		mTokenTracker.stopTracking();
		mProfileTracker.stopTracking();
	}
}
}
