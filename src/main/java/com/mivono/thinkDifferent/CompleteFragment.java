/*
 * Shows the end-of-game summary screen: tries, total points and total time read from DataAccess, a
 * rank bar filled one cell at a time, and a social-page button. After the layout is inflated,
 * onActivityCreated binds the views, sets a font, computes RankValue and starts a MyThread worker.
 * The worker posts one message per rank cell every half second to handler, which colours that cell
 * and plays a sound on the UI thread. The hosting activity must be a MainActivity, since the sound
 * calls cast to it.
 */
package com.mivono.thinkDifferent;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

public class CompleteFragment extends Fragment 
{	
	TextView QuestionTextTextView,TotalsPointsCompleteTextView,TrysCompleteTextView,TrysTextTextView,QuestionPointsTextTextView,TimeCompleteTextTextView,TimeCompleteTextView,RankAverageTextTextView;
	TextView GreatingTextTextView,FacebookTextView;
	LinearLayout RankLinearLayout;
	ImageView FaceBookImageView;
	RelativeLayout FacebookRelativeLayout;
 	/**
 	 * Number of rank cells to highlight; set in onActivityCreated before MyThread starts, and used
 	 * there as the loop bound.
 	 */
 	int RankValue=0;
 	/**
 	 * Created on the thread running onActivityCreated, so its handleMessage runs there; MyThread
 	 * only sends messages to it.
 	 */
 	Handler handler;

	@Override
    public View onCreateView(LayoutInflater inflater,
          ViewGroup container, Bundle savedInstanceState) 
   {
         return inflater.inflate(R.layout.fragment_complete, container, false);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState)
   {
        super.onActivityCreated(savedInstanceState);
        QuestionTextTextView=(TextView)getActivity().findViewById(R.id.QuestionTextTextView);	
        TrysTextTextView=(TextView)getActivity().findViewById(R.id.TrysTextTextView);	
        QuestionPointsTextTextView=(TextView)getActivity().findViewById(R.id.QuestionPointsTextTextView);	
        TrysCompleteTextView=(TextView)getActivity().findViewById(R.id.TrysCompleteTextView);
        // Concatenating with an empty string turns the int into text, because setText with a bare
        // int is taken as a resource id.
        TrysCompleteTextView.setText(""+DataAccess.getTotalNumberOfTries());
        TotalsPointsCompleteTextView=(TextView)getActivity().findViewById(R.id.TotalsPointsCompleteTextView);
        TotalsPointsCompleteTextView.setText(""+DataAccess.TotalPoints);	
        TimeCompleteTextTextView=(TextView)getActivity().findViewById(R.id.TimeCompleteTextTextView);	
        TimeCompleteTextView=(TextView)getActivity().findViewById(R.id.TimeCompleteTextView);
        TimeCompleteTextView.setText(DataAccess.getTotalNumberOfTime());
        RankAverageTextTextView=(TextView)getActivity().findViewById(R.id.RankAverageTextTextView);	
        GreatingTextTextView=(TextView)getActivity().findViewById(R.id.TimeCompleteTextView);	
        FacebookTextView=(TextView)getActivity().findViewById(R.id.RankAverageTextTextView);
        FacebookRelativeLayout=(RelativeLayout)getActivity().findViewById(R.id.FacebookRelativeLayout);
        RankLinearLayout=(LinearLayout)getActivity().findViewById(R.id.RankLinearLayout);	 
        FaceBookImageView=(ImageView)getActivity().findViewById(R.id.FaceBookImageView);
        
	     // Loaded from the app's assets; only the label views get this font, not the value views.
	     String fontPath = "fonts/candice.ttf";
	     Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
	     QuestionTextTextView.setTypeface(custom_font);
	     TrysTextTextView.setTypeface(custom_font);
	     QuestionPointsTextTextView.setTypeface(custom_font);
	     TimeCompleteTextTextView.setTypeface(custom_font);
	     RankAverageTextTextView.setTypeface(custom_font);	
	     
	     // Integer division drops the remainder: an average of 350 gives 3 cells, and anything
	     // under 100 gives none.
	     RankValue=(DataAccess.getPointsAverageForComplete())/100;		     
		 // The worker is started before handler is assigned below, and its one-second opening
		 // sleep comes before any send.
		 Thread thread = new Thread(new MyThread());
		 thread.start();
		
		// Highlights one rank cell per message sent from MyThread
		handler = new Handler()
		{
			@Override
			public void handleMessage(android.os.Message msg) 
			{
				try {
						Log.e("CompleteFragment","msg.arg1 = "+msg.arg1);
					 	// arg1 is the cell index from MyThread, counting from 0. An index past the
					 	// layout's children leads to an exception, which the catch prints.
					 	LinearLayout stars=(LinearLayout)RankLinearLayout.getChildAt(msg.arg1);
					 	stars.setBackgroundColor(Color.parseColor("#69990f"));
					 
					 	((MainActivity)getActivity()).setSoundVolume(((MainActivity)getActivity()).runSounds("rankSound.wav", false,SoundType.SOUND),50);
				
				}catch (Exception e) {e.printStackTrace();}			
			}				
		};	
		
		Animation animRotate= AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		FaceBookImageView.startAnimation(animRotate);
		
		FaceBookImageView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Opens the page in the social app when it is installed and falls back to the
				// browser otherwise.
				String facebookUrl = "https://www.facebook.com/example.page";
                String facebookUrlScheme = "fb://facewebmodal/f?href=" + facebookUrl;
                try {
                  // Throws NameNotFoundException when the package is not installed, which sends
                  // control to the web-URL branch.
                  int versionCode = getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                  // Installs at or above this version code are sent the facewebmodal URI wrapping
                  // the web address, and older ones get the fixed profile URI.
                  if (versionCode >= 3002850) 
                	{
                      Uri uri = Uri.parse(facebookUrlScheme);
                      startActivity(new Intent(Intent.ACTION_VIEW, uri));
                  	} 
                	else 
                	{
                      startActivity(new Intent(Intent.ACTION_VIEW,
                              Uri.parse("fb://profile/0000000000000000")));
                  	}
              	}catch (PackageManager.NameNotFoundException e) 
              	{
               	 startActivity(new Intent(Intent.ACTION_VIEW,
                         Uri.parse(facebookUrl)));
           	 	}
			}
		});

	     ((MainActivity)getActivity()).startSound=((MainActivity)getActivity()).runSounds("StartSound.mp3", true,SoundType.MUSIC);
   }
   
   /**
    * Runs off the UI thread so the sleeps between cells do not block drawing; it touches views
    * only through handler.
    */
   class MyThread implements Runnable 
   {
	   public void run() 
	   {
	 	  try {
		   		Thread.sleep(1000, 0);
	 	  	} catch (Exception e) {e.printStackTrace();} 
	 	  
		   // Sends cells 0 through RankValue-1 in order, 500 ms apart. For example, RankValue 3
		   // gives messages 0, 1 and 2 over about one second after the opening pause.
		   for(int  i =0 ; i<RankValue ;i++) 
		   {
			   	Log.d("CompleteFragment","RankValue "+RankValue);
			    // Message.obtain takes a message from the shared pool instead of allocating a new
			    // one.
			    android.os.Message msg = android.os.Message.obtain();
			    msg.arg1 = i; 
			    // If handler is still null, the message for this index is skipped without a sleep,
			    // so that cell is never highlighted.
			    if(handler==null)
			    {Log.d("CompleteFragment","hanlder is null");}
			    else
			   	{
			    	Log.d("CompleteFragment","hanlder is not null");
			    	handler.sendMessage(msg);
		    		try {Thread.sleep(500);} catch (InterruptedException e) {e.printStackTrace();}
			   	}
		   }		   
	  }
   }    
}
