/*
 * Shows one question's details (number, tries, points, time) in a dialog and lights a row of rank
 * cells based on its points. onCreateView fills the labels from dataObj, wires the buttons, sets
 * RankValue and starts a MyThread. After a pause, that thread sends one Message per cell to
 * handler, which colours the cell and plays a sound on the main thread. Continue asks the host
 * activity, which must implement ScreenFragmentManager, to change screen. Dismissal can open a
 * LevelUPFragment for the same level.
 */
package com.mivono.thinkDifferent;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("ValidFragment")
public class DialogLevelFragment extends DialogFragment implements OnClickListener   {
 
	/**
	 * Runs however the dialog closes, the exit button included. It opens LevelUPFragment only when
	 * the two-argument constructor set the flag; any exception this raises is printed, not thrown.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
	    super.onDismiss(dialog);
	    if(isTimeToDisplayLevelUp)
	    {
	    	try
	    	{
	    	LevelUPFragment  levelUPFragment = new LevelUPFragment(dataObj.level);
	    	levelUPFragment.show(getFragmentManager(), "LevelUPFragment");
	    	}
	    	catch (Exception e) {
			e.printStackTrace();
	    	}
	    }
	}
	TextView questionTextTextView;
	TextView trysTextTextView;
	TextView questionNumberTextView;
	TextView pointsNumberTextView;
	TextView timeTextView;
	TextView trysNumberTextView;
	TextView pointsTextTextView;
	Button   buttonExit;
	Button   continueTextButton;
	LinearLayout RankLinearLayout;
	Handler  handler;
	
	ScreenFragmentManager screensManagers; 
	Data dataObj;;
	/**
	 * Number of rank cells to light: questionPoints / 100 with integer division, so 250 points
	 * gives 2 and anything under 100 gives 0. It stays 0 without dataObj, so MyThread then sends
	 * nothing.
	 */
	int RankValue = 0;
	
	boolean isTimeToDisplayLevelUp ;
	
	/**
	 * The system recreates the dialog through this constructor; it then has no dataObj, which
	 * onCreateView allows for.
	 */
	public DialogLevelFragment() {
	}

	public DialogLevelFragment(Data dataObj,boolean isTimeToDisplayLevelUp)
	{
		super();
		this.dataObj = dataObj;
		this.isTimeToDisplayLevelUp = isTimeToDisplayLevelUp; // show the LevelUP dialog once this dialog is dismissed
	}
	@Override 
	public View  onCreateView(LayoutInflater inflater,  ViewGroup container, 
	        Bundle savedInstanceState)
	{
		// Features are requested before the view is returned, because a window rejects feature
		// requests once its content is set.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().requestFeature(-2);
		
		
		View v = inflater.inflate(R.layout.diallog_level_layout, null);
		questionTextTextView = (TextView) v.findViewById(R.id.QuestionTextTextView);
		questionNumberTextView = (TextView) v.findViewById(R.id.QuestionNumberTextView);
		trysTextTextView       = (TextView) v.findViewById(R.id.TrysTextTextView);
		pointsTextTextView     = (TextView) v.findViewById(R.id.QuestionPointsTextTextView);
		trysNumberTextView     = (TextView) v.findViewById(R.id.TrysDialogTextView);
		pointsNumberTextView   = (TextView) v.findViewById(R.id.QuestionPointsDialogTextView);
		timeTextView           =             (TextView) v.findViewById(R.id.TimeDialogTextView);
		continueTextButton     =             (Button) v.findViewById(R.id.continueButton);
		buttonExit             =             (Button) v.findViewById(R.id.buttonExit);
		RankLinearLayout       =             (LinearLayout) v.findViewById(R.id.RankLinearLayout);
		 
		 
		screensManagers = (ScreenFragmentManager) getActivity();
		Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/candice.ttf"); 
		questionTextTextView.setTypeface(type);
		questionNumberTextView.setTypeface(type);
		trysTextTextView.setTypeface(type);
		pointsTextTextView.setTypeface(type);
		trysNumberTextView.setTypeface(type);
		pointsNumberTextView.setTypeface(type);
		timeTextView.setTypeface(type);
		continueTextButton.setTypeface(type);
		
		Animation animScale = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		continueTextButton.startAnimation(animScale);
		
		
		 // Without data only a toast appears; the labels keep their layout text and continue gets
		 // no listener, but exit below still works.
		 if(dataObj == null)
		 {
		  Toast.makeText(getActivity(), "dataObj in DialogLevelFragments is null", Toast.LENGTH_SHORT).show();
		 }
		 else
		 {
		 Log.d("DataObj.number "+dataObj.number, "Nox");
		 questionNumberTextView.setText(""+dataObj.number);
		 
		 trysNumberTextView.setText(""+dataObj.numberOfTrys);
		 pointsNumberTextView.setText(""+dataObj.questionPoints);
		 timeTextView.setText(""+dataObj.questionPeroid);
		 
		 continueTextButton.setOnClickListener(this);
		 
		 // Dims the button while pressed and restores it on release; returning false lets the
		 // click still reach onClick.
		 continueTextButton.setOnTouchListener(new OnTouchListener()
		 {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if( event.getAction() == MotionEvent.ACTION_DOWN)
					{
				 		continueTextButton.setAlpha(0.3F);
					}
					else if( event.getAction() == MotionEvent.ACTION_UP)
					{
						
				 		continueTextButton.setAlpha(1.0F);
					}
			 		return false;
				}
		 	});
		 
		// A solved question hides the continue button, and one due now hides the rank row; other
		// states keep both.
		if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
			continueTextButton.setVisibility(View.GONE);
		} else if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_TIME_TO_SOLVED) {

			RankLinearLayout.setVisibility(View.GONE);
		}
		 }
		buttonExit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
		
		 if(dataObj != null)
		 {
		 RankValue = dataObj.questionPoints/100;
		 }
		 // MyThread reads handler only after its one-second sleep; a step that finds it null logs,
		 // sends nothing and skips its 500 ms pause.
		 Thread thread = new Thread(new MyThread());
		 thread.start();
		 // Created on the main thread, so handleMessage runs there and may touch views. msg.arg1
		 // is the index of the cell to colour; a missing child or a non-MainActivity host throws
		 // inside the try, and that message is dropped.
		 handler = new Handler()
		 {
			@Override
	        public void handleMessage(Message msg){
	        		try{
	        			Log.e("Nox", "msg.arg1 = "+msg.arg1);
	        			 LinearLayout lineLayout = (LinearLayout) RankLinearLayout.getChildAt(msg.arg1);
	    				 lineLayout.setBackgroundColor(Color.parseColor("#69990f"));
	    				((MainActivity) getActivity()).setSoundVolume(((MainActivity) getActivity()).runSounds("rankSound.wav",false,SoundType.SOUND), 50);
	        		}
	        		catch(Exception e)
	        		{
	        			e.printStackTrace();
	        		}
			}
		    	
		 };
		 
		return v;
	 }

	/**
	 * Window animations are set once the dialog exists; getDialog() is null when the fragment is
	 * embedded rather than shown as a dialog.
	 */
	@Override
	public void onStart()
	{
	    super.onStart();
	    if (getDialog() != null) {
	        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
	    }  
	}
	/**
	 * Only the continue button uses this listener, and only when dataObj is present. Screen code 2
	 * equals FragmentChoices.PLAYSCREEN; this dialog is not dismissed here.
	 */
	@Override
	public void onClick(View v) {
	 screensManagers.ChnageFragment(2, true);	
	}
	 
	 
	 
	 /**
	  * Runs off the main thread: after one second it sends messages with arg1 = 0 up to RankValue
	  * - 1, pausing 500 ms after each. With RankValue 3 the cells light at about 1.0, 1.5 and 2.0
	  * seconds.
	  */
	 class  MyThread implements Runnable
	 {

		@Override
		public void run() 
		{
			try 
			{ 
				Thread.sleep(1000, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for(int i = 0;i<RankValue ;i++)
			{
			 Log.d("Nox","RankValue "+RankValue);
			 Message message = Message.obtain();
			 message.arg1 = i;
			 if(handler == null)
			  Log.d("Nox", "hanlder is null");
			 else
			 {
				 Log.d("Nox", "hanlder is not null");
				 handler.sendMessage(message);
				 try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			 }
			}
		}
	 }
}
