package com.mivono.thinkDifferent;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;

/**
 * Ads are rate-limited through one static timestamp kept in epoch seconds, so the limit holds
 * across every activity in the process.
 */
public class AdManager {
	/**
	 * Zero means the first call is always allowed to load an interstitial.
	 */
	private static long TheNextTimeToDisplayedAds = 0L;
	public static void displayGoogleInterstitialAd(InterstitialAd interstitialAd,Context currentContext){
		// Integer division truncates to whole seconds so the value compares directly with the
		// stored timestamp. A dialog dismissed while its activity is torn down passes no activity,
		// and then no ad is asked for.
		if(currentContext != null && (System.currentTimeMillis() / 1000)>= TheNextTimeToDisplayedAds){
			// The context must be a FragmentActivity; any other context throws ClassCastException
			// here.
			final FragmentActivity currentActivity = (FragmentActivity)currentContext;
			final InterstitialAd interstitialLoad = new InterstitialAd(currentActivity);
		    // Insert the Ad Unit ID
			interstitialLoad.setAdUnitId("YOUR_AD_UNIT_ID");
	
			AdRequest adRequest =new AdRequest.Builder().build();
			interstitialLoad.loadAd(adRequest);
			
			// The listener is attached only when this second check passes, so a load may still run
			// while nothing ever shows it.
			if((System.currentTimeMillis() / 1000) > DataAccess.currentTimeInSecondsLevel){

			    // Set an AdListener.
			    interstitialLoad.setAdListener(new AdListener() {
			        @Override
			        public void onAdLoaded() {
			        	currentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The ad can finish loading after the user has left; showing a
								// dialog on a finishing activity would fail.
								if(currentActivity.isFinishing())
									return;
								
								final ProgressDialog loading;
								// API 11 and later get the Holo light dialog theme through a
								// wrapper, while older devices use the default theme.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
									loading = new ProgressDialog(new ContextThemeWrapper(currentActivity, android.R.style.Theme_Holo_Light_Dialog));
								} else {
									loading = new ProgressDialog(currentActivity);
								}
								loading.setMessage("Please wait....");
								loading.show();
								Handler handler = new Handler();
								// The dialog stays visible for one second before it is dismissed
								// and the interstitial is shown.
								handler.postDelayed(new Runnable() {
									public void run() {
									    try {
									         // check to see if the dialog is currently displayed
									         if (loading != null && loading.isShowing()) {
									             // dismiss it to avoid a leaked window exception
									             loading.dismiss();
									         }
									     } catch (IllegalArgumentException e) {
									         
									     } catch(Exception e) {
									         
									     } finally {
									         loading.dismiss();
									     }
										// The 40 second wait starts when the ad is actually shown,
										// not when the request was made.
										interstitialLoad.show();
										// Wait 40 seconds before the next interstitial
										TheNextTimeToDisplayedAds = (System.currentTimeMillis() / 1000) + 40L;
									}
								}, 1000);
						}});
			        }}
			      );
			}
		}
	}
	public static void displayGoogleAdView(AdView adView) {
		
		AdRequest adRequest =new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	/**
	 * The application must be a MyApplication or the cast throws.
	 */
	public static void addGoogleAnalytic(String className,Application application){
		// Get tracker.
		Tracker t = ((MyApplication)application).getTracker(
			      MyApplication.TrackerName.APP_TRACKER);
	
		// Set the session timeout to 300 seconds (5 minutes).
		t.setSessionTimeout(300);
		
		// Enable automatic activity tracking for your app.
		t.enableAutoActivityTracking(true);
		t.setScreenName(className);
		t.enableAdvertisingIdCollection(true);
		t.enableExceptionReporting(true);
	}
}
