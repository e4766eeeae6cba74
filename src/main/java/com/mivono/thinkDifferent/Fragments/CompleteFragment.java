/*
 * Shows the level-complete summary: total tries, points and time from DataAccess, a rank bar that
 * fills cell by cell, and a pulsing Facebook button. onCreateView logs the screen to analytics and
 * inflates the layout. onActivityCreated looks up the views, fills in the totals, sets the custom
 * font and derives RankValue. A background MyThread then sends one message per rank step to a
 * main-thread Handler, which colors the matching child of RankLinearLayout and plays a sound.
 */
package com.mivono.thinkDifferent.Fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.R;

public class CompleteFragment extends Fragment {

	TextView TrysCompleteTextView;
	TextView QuestionTextTextView;
	TextView TrysTextTextView;
	TextView QuestionPointsTextTextView;
	TextView TotalsPointsCompleteTextView;
	TextView TimeCompleteTextView;
	TextView TimeCompleteTextTextView;
	TextView RankAverageTextTextView;
	TextView GreatingTextTextView;
	TextView FacebookTextView;
	RelativeLayout FacebookRelativeLayout;
	LinearLayout RankLinearLayout;
	ImageView FaceBookImageView;
	
	
    /**
     * Assigned in onActivityCreated on the main thread and read by MyThread; while it is still
     * null, MyThread skips sending for that step.
     */
    Handler handler;
	/**
	 * Number of rank cells to light; set once from the points average before MyThread's loop reads
	 * it.
	 */
	int RankValue = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// ************************************************************************
		// Google Analytics
		// ************************************************************************
		AdManager.addGoogleAnalytic(this.getClass().getSimpleName(), getActivity().getApplication());
		
			// attachToRoot is false because the fragment framework adds the returned view itself.
			return inflater.inflate(R.layout.fragment_complete, container, false);
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are found through the activity, which works only once the fragment's layout is in
		// the activity's hierarchy, as it is by onActivityCreated.
		QuestionTextTextView = (TextView) getActivity().findViewById(
				R.id.QuestionTextTextView);
		TrysTextTextView = (TextView) getActivity().findViewById(
				R.id.TrysTextTextView);
		QuestionPointsTextTextView = (TextView) getActivity().findViewById(
				R.id.QuestionPointsTextTextView);
		TrysCompleteTextView = (TextView) getActivity().findViewById(
				R.id.TrysCompleteTextView);
		TrysCompleteTextView
				.setText(DataAccess.getTotalNumberOfTries() + "");

		TotalsPointsCompleteTextView = (TextView) getActivity().findViewById(
				R.id.TotalsPointsCompleteTextView);

		TotalsPointsCompleteTextView.setText(DataAccess.TotalPoints + "");

		TimeCompleteTextTextView = (TextView) getActivity().findViewById(
				R.id.TimeCompleteTextTextView);

		TimeCompleteTextView = (TextView) getActivity().findViewById(
				R.id.TimeCompleteTextView);
		TimeCompleteTextView
				.setText(DataAccess.getTotalNumberOfTime());

		RankAverageTextTextView = (TextView) getActivity().findViewById(
				R.id.RankAverageTextTextView);
		
		GreatingTextTextView = (TextView) getActivity().findViewById(
				R.id.TimeCompleteTextView);
		FacebookTextView = (TextView) getActivity().findViewById(
				R.id.RankAverageTextTextView);
		FacebookRelativeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.FacebookRelativeLayout);
		
		
		RankLinearLayout = (LinearLayout) getActivity().findViewById(
				R.id.RankLinearLayout);
		FaceBookImageView = (ImageView) getActivity().findViewById(
				R.id.FaceBookImageView);
		
		

		Typeface custom_font = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/candice.ttf");

		QuestionTextTextView.setTypeface(custom_font);
		TrysTextTextView.setTypeface(custom_font);
		QuestionPointsTextTextView.setTypeface(custom_font);
		TimeCompleteTextTextView.setTypeface(custom_font);
		RankAverageTextTextView.setTypeface(custom_font);
		
		// Integer division drops the remainder: an average of 350 gives 3, lighting cells 0 to 2,
		// while anything under 100 gives 0 and lights none.
		RankValue = DataAccess.getPointsAverageForComplete()/100;
		

		    // The thread starts before handler is assigned; its one-second sleep before the loop
		    // gives the main thread time to set handler.
		    Thread myThread = new Thread(new MyThread());

		   myThread.start();
		
		   // Created on the main thread with no Looper argument, so handleMessage runs on the UI
		   // thread and may change views.
		   handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {

				try
		    	{
					Log.e("GameLog", "msg.arg1 = " + msg.arg1);
					
					// arg1 is the step index from MyThread; past the last child, getChildAt
					// returns null and the resulting exception is caught below, so the bar just
					// stops filling.
					LinearLayout temp = (LinearLayout) RankLinearLayout.getChildAt(msg.arg1);
					temp.setBackgroundColor(Color.parseColor("#69990f"));
					
					// Each lit cell plays the rank sound, with the volume of the sound that
					// runSounds returns set to 50.
					LevelsManager.setSoundVolume(LevelsManager.runSounds("rankSound.wav", false, SoundType.SOUND, getActivity()), 50);
		    	}
		    	catch(Exception e)
		    	{
		    		e.printStackTrace();
		    	}
				
				
				
			}};
			
			
			Animation rotate;
			rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_keybored_button);
			FaceBookImageView.startAnimation(rotate);
			
			FaceBookImageView
			.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					
					String facebookUrl = "https://www.facebook.com/SamplePuzzlePage";

					try {
					// Throws NameNotFoundException when the Facebook app isn't installed, which
					// sends control to the web fallback.
					int versionCode = getActivity().getPackageManager().getPackageInfo(
					"com.facebook.katana", 0).versionCode;
					// At or above this version code the page URL opens inside the app; below it a
					// fixed profile id is opened instead.
					if (versionCode >= 3002850) { //newer versions of fb app
					Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} else { //older versions of fb app
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/1000000000000000")));
					}
					} catch (PackageManager.NameNotFoundException e) {
					// Without the app, the page opens in whatever handles https links.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))); //normal web url
					}

					
				}
			});
			
			
  
            // The music starts as the summary appears, and its handle goes into the shared
            // LevelsManager.startSound field.
            LevelsManager.startSound =  LevelsManager.runSounds("StartSound.mp3", true, SoundType.MUSIC, getActivity());
	}
	
	
	/**
	 * Runs off the UI thread, so it only sends messages and never touches views directly.
	 */
	class MyThread implements Runnable {
	    
	    @Override
	    public void run() {
	        try {
	            Thread.sleep(1000, 0);
	        } catch (Exception e) {
	            e.printStackTrace();

	        }

	        // light up one rank cell per step, half a second apart
	        for (int i = 0; i < RankValue; i++) {
	        	
	            Log.d("GameLog", "RankValue " + RankValue);

	            // Message.obtain takes a message from the pool; arg1 carries the cell index.
	            Message msg = Message.obtain();
	            msg.arg1 = i;
	            
	            	if (handler == null) {
		                Log.d("GameLog", "hanlder is null");
					}
					else
					{

		                Log.d("GameLog", "hanlder is not null");
							handler.sendMessage(msg);
							
							try {
							// The half-second gap paces the cells; it only follows a send, so
							// steps skipped while handler is null pass with no delay.
							Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

					}

					
				
	        }
	    }
	}

}
