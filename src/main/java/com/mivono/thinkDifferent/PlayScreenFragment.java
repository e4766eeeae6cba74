/*
 * Runs one picture-puzzle question: it shows the question image, builds a shuffled two-row letter
 * keyboard, and lets the player tap keys to place letters into an answer row. A horizontal swipe
 * on the answer area either submits (starting in the left half, dragging right) or clears
 * (starting in the right half, dragging left). A once-a-second timer counts the time spent on the
 * question. If the player leaves unsolved, onDetach saves the elapsed seconds, exit time and
 * tries, and onCreate later adds the time away back on. A correct answer scores the question,
 * unlocks the next one, stores progress as JSON through MainActivity's editor and moves to the
 * success or completion screen.
 */
package com.mivono.thinkDifferent;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.acra.ACRA;

public class PlayScreenFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * The two key rows hold only Buttons and the answer row only TextViews; getAnswer and both
	 * clear methods cast children to those types.
	 */
	LinearLayout firstLine, secondLine, KeyboredRelativeLayout,answerLinerLayout;
	Gson gson;
	Button buttonAskFriends;
	ScreenFragmentManager screenManagers;
	AssetManager assetManager;
	Communicator communicator;
	private AdView adView;
	/**
	 * The current question. Its state, points, period and tries are changed in place and then
	 * serialized with Gson when it is solved.
	 */
	Data dataObj;
	InterstitialAd interstitialLoad;
	/**
	 * Created with the fragment, so timer ticks posted here run on the thread that built it and
	 * can update views.
	 */
	final Handler handler = new Handler();
	TextView textViewQuestionPeroidTime;
	ImageView imageViewQuestion;
	RelativeLayout AnswerRelativeLayout;
	LinearLayout LeftToRightLinearLayout,RightToLeftLinearLayout;
	
	LinearLayout slideSubmitLinearLayout, slideClearLinearLayout;
	TextView textViewKey,textViewPoints;
	LinearLayout playMianLinearLayout;
	
	Typeface custom_font;
	
	
	/**
	 * Name of the preference file holding the unfinished question's saved period, exit time and
	 * tries, which are stored under literal keys.
	 */
	public static String PLAYFRAGMENT_SHARED_PREFERENCES = "dotmhd.games.thinktank.PlayFragment";
	public static String QUSTION_PEROID = "dotmhd.games.thinktank.QuestionPeroid";
	public static String QUSTION_EXIT_DATE = "dotmhd.games.thinktank.QuestionExitDate"; 
	
	
	public SharedPreferences sharedPerferences;
	public SharedPreferences.Editor editor;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 sharedPerferences = getActivity().getSharedPreferences(PLAYFRAGMENT_SHARED_PREFERENCES, 0);
		 editor=sharedPerferences.edit();
		// A non-zero exit time means an earlier visit left unsolved. After a solve, onDetach
		// removes the keys, so the counters start from zero.
		if(sharedPerferences.getLong("QUSTION_EXIT_DATE", 0) !=0)  //to say not first time
        {
			long TimeInSeconds =sharedPerferences.getLong("QUSTION_EXIT_DATE", 0);
			int lastTimePeroid=sharedPerferences.getInt("QUSTION_PEROID", 0);
			long now = System.currentTimeMillis() / 1000L;
			// Seconds since leaving plus seconds already played, so the clock keeps running while
			// away. With a saved period of 100 and an exit 1000 s ago, this is 1100 s, which
			// becomes 0:18:20.
			long difference =(now- TimeInSeconds)+lastTimePeroid;
			// The cast applies to difference before the integer division, so partial hours are
			// dropped, e.g. 3725 gives 1 hour with 125 s left over.
			hCounter = (int) difference / 3600;
		    int remender=(int) difference-hCounter*60*60;
		    mCounter=remender/60;
		    remender=remender-mCounter*60;
		    sCounter=remender;
		    // Tries from earlier visits stay in this field and are added to dataObj's count on a
		    // solve or on the next save.
		    numberOfTrys=sharedPerferences.getInt("QUSTION_TRYS", 0);
        }
		
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Stops the background timer from posting further ticks before the counters are saved.
		myTimer.cancel();
		if(!isAnswerd)
		{
		// Saved as total seconds, e.g. 1:02:05 is stored as 3725.
		editor.putInt("QUSTION_PEROID",
                (hCounter * 3600 + mCounter * 60 + sCounter));
		long exitTimeInSeconds = System.currentTimeMillis() / 1000L;
		// Epoch seconds, the same unit onCreate uses for "now".
		editor.putLong("QUSTION_EXIT_DATE",exitTimeInSeconds);
		// The saved tries add this visit's to the earlier ones that onCreate loaded; dataObj
		// outlives this screen, so its count restarts with the next visit.
		editor.putInt("QUSTION_TRYS", numberOfTrys + dataObj.numberOfTrys);
		dataObj.numberOfTrys = 0;
		editor.commit();
		}
		else
		{
			// After a solve the saved state is dropped, so the next question starts at 0:00:00
			// with no tries.
			editor.remove("QUSTION_EXIT_DATE");
			editor.remove("QUSTION_PEROID");
			editor.remove("QUSTION_TRYS");
			editor.commit();
		}
		
		
	}
	/**
	 * Set only by a correct submit; it decides whether onDetach saves or discards the timer state.
	 */
	private boolean isAnswerd = false;
	/**
	 * The timer keeps seconds and minutes within 0 to 59; hours have no upper bound.
	 */
	int sCounter = 0, mCounter = 0, hCounter = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View x = inflater.inflate(R.layout.playscreen_fragment, container,
				false);
		return x;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Takes the question at the index DataAccess reports as next. Later steps read its image
		// name, letter array, answer, number and level.
		dataObj = DataAccess.DataList.get(DataAccess.getTheNextQuestionIndex());
		playMianLinearLayout=(LinearLayout) getActivity().findViewById(R.id.playMianLinearLayout);
		slideSubmitLinearLayout=(LinearLayout) getActivity().findViewById(R.id.slideSubmitLinearLayout);
		slideClearLinearLayout=(LinearLayout) getActivity().findViewById(R.id.slideClearLinearLayout);
		firstLine= (LinearLayout) getActivity().findViewById(R.id.firstLineLinearLayout);
        secondLine = (LinearLayout) getActivity().findViewById(R.id.secindLineLinearLayout);
        KeyboredRelativeLayout=(LinearLayout) getActivity().findViewById(R.id.KeyboredRelativeLayout);
        answerLinerLayout=(LinearLayout)getActivity().findViewById(R.id.AnswerLinearLayout);
        AnswerRelativeLayout=(RelativeLayout) getActivity().findViewById(R.id.AnswerRelativeLayout);
		textViewQuestionPeroidTime = (TextView) getActivity().findViewById(
				R.id.textViewQuestionPeroidTime);
		 textViewKey = (TextView) getActivity().findViewById(
				R.id.textViewKey);
	        textViewPoints = (TextView) getActivity().findViewById(
					R.id.textViewPoints);
	        buttonAskFriends = (Button) getActivity().findViewById(
					R.id.buttonAskFriends);
		imageViewQuestion = (ImageView) getActivity().findViewById(R.id.imageViewQuestion);
		assetManager = getResources().getAssets();
		gson = new Gson();
		
		Animation animRotate = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		buttonAskFriends.startAnimation(animRotate);
		// Captures the main layout as a bitmap, writes it as a JPEG to a Captures folder on
		// external storage, adds it to the media store, then opens the share chooser.
		buttonAskFriends.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Capturing an image
				
				Bitmap bitmap=screenShot(playMianLinearLayout);
				String path =Environment.getExternalStorageDirectory().toString();
				 OutputStream fOutputStream = null;
				 File myDir=new File(path + "/Captures");       
			    myDir.mkdirs();

			    File file = new File (myDir, "screenShotThinkThank.jpg");
			    // Deleting first makes each capture replace the previous one under the same name.
			    if (file.exists ()) file.delete (); 
			        try {
			             fOutputStream = new FileOutputStream(file);

			            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

			            fOutputStream.flush();
			            fOutputStream.close();

			            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),file.getAbsolutePath(),file.getName(),file.getName());

			        } catch (FileNotFoundException e) {
			            e.printStackTrace();
			        } catch (IOException e) {
			            e.printStackTrace();
			        }          
			    // share is called whether or not the write succeeded, with the same path the file
			    // was written to.
			    share("facebook",path+"/Captures/screenShotThinkThank.jpg");
			            
			}});
		LeftToRightLinearLayout=(LinearLayout) getActivity().findViewById(R.id.LeftToRightLinearLayout);
		RightToLeftLinearLayout=(LinearLayout) getActivity().findViewById(R.id.RightToLeftLinearLayout);
		Log.d("PlayLog","textViewLevelQuestion");
	
		
		custom_font = Typeface.createFromAsset(getActivity().getAssets(),"fonts/candice.ttf");
        textViewQuestionPeroidTime.setTypeface(custom_font);
        textViewKey.setTypeface(custom_font);
        textViewPoints.setTypeface(custom_font);
        textViewPoints.setText(""+DataAccess.TotalPoints);
        setQuestionImage(dataObj.question);
        setKeybored(dataObj.array);
		// The host activity must implement both interfaces and also be a MainActivity; otherwise
		// these casts throw ClassCastException.
		screenManagers = (ScreenFragmentManager) getActivity();
		communicator = (Communicator) getActivity();
		final String songName = "PlaySound.mp3";
		((MainActivity) getActivity()).playSound=((MainActivity) getActivity()).runSounds(songName, true, SoundType.MUSIC);
		// The DataAccess flags outlive this fragment. The left-to-right hint shows until the first
		// accepted submit swipe, and the right-to-left hint shows only after that, until the first
		// accepted clear swipe.
		if(!DataAccess.isSlidedFromLiftToRightInPlay)
		{
			LeftToRightLinearLayout.setVisibility(View.VISIBLE);
			doAnimationLeftToRight();
		}
		
		if(!DataAccess.isSlidedFromRightToLeftInPlay &&DataAccess.isSlidedFromLiftToRightInPlay)
		{
			RightToLeftLinearLayout.setVisibility(View.VISIBLE);
			doAnimationRightToLift();
		}
		AnswerRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The start position relative to the view, and half its width, decide the
					// gesture: a start in the left half submits and a start in the right half
					// clears.
					x1 = (int) event.getX();
					halfOfWidth = AnswerRelativeLayout.getWidth() / 2;

					break;
				case MotionEvent.ACTION_MOVE:
					Log.d("PlayLog", "ACTION_MOVE:event.getX() =============> "
							+ event.getX());
					Log.d("PlayLog",
							"ACTION_MOVE:event.getRawX() " + event.getRawX());
					// x1, x2 and x3 are all relative to the view, wherever it sits on screen.
					x2 = (int) event.getX();

					// The submit bar follows the finger from the left edge. In an 800 px view,
					// starting at 100 and moving to 500 makes it 500 px wide.
					if (x1 < halfOfWidth && x2 > x1) {
						// The new width set next is applied on the layout pass this requests.
						slideSubmitLinearLayout.requestLayout();
						slideSubmitLinearLayout.getLayoutParams().width = (int) event
								.getX();
					}
					// The clear bar grows from the right edge. In an 800 px view, a finger at 300
					// makes it 800 - 300 = 500 px.
					if (x1 > halfOfWidth && x2 < x1) {
						slideClearLinearLayout.requestLayout();
						slideClearLinearLayout.getLayoutParams().width = (halfOfWidth * 2)
								- (int) event.getX();
					}

					break;
				case MotionEvent.ACTION_UP:
					x3 = (int) event.getX();
					// getWidth reports the last laid-out width, so exactly one non-zero bar
					// selects which gesture is being finished.
					if (slideSubmitLinearLayout.getWidth() != 0 && slideClearLinearLayout.getWidth()==0) {
						// Accepted only when the finger ended right of where it started and the
						// bar covers at least half the view, e.g. 400 px or more of 800.
						if ((x2 > x1) && (x3 > x1)
								&& (slideSubmitLinearLayout.getWidth() >= halfOfWidth)) {
							if (!DataAccess.isSlidedFromLiftToRightInPlay) {
								LeftToRightLinearLayout.clearAnimation();
								LeftToRightLinearLayout.setVisibility(View.GONE);
								DataAccess.isSlidedFromLiftToRightInPlay=true;
								RightToLeftLinearLayout.setVisibility(View.VISIBLE);
								doAnimationRightToLift();
							}
							((MainActivity) getActivity()).slideSubmit=((MainActivity) getActivity()).runSounds("SlideSubmit.mp3", false, SoundType.SOUND);
							slideSubmitLinearLayout.getLayoutParams().width = halfOfWidth * 2;
							if (CheckAnswer()) {
								slideSubmitLinearLayout.getLayoutParams().width = 0;
								dataObj.SolvedOrNowORFuture = QuestionState.QUESTION_SOLVED;
								// Points come from the elapsed time, this visit's failed tries and
								// the answer length.
								dataObj.questionPoints=DataAccess.calculatePoints(hCounter,mCounter,sCounter,dataObj.numberOfTrys,dataObj.answer.length());
								DataAccess.addToTotalPoints(dataObj.questionPoints);
								dataObj.questionPeroid = String.format(Locale.ENGLISH,"%01d", hCounter)
										+ ":"
										+ String.format(Locale.ENGLISH,"%02d", mCounter)
										+ ":"
										+ String.format(Locale.ENGLISH,"%02d", sCounter);
								// Stored tries combine this visit's failures, earlier visits'
								// tries and the successful attempt. Two wrong tries now and one
								// saved earlier gives 4.
								dataObj.numberOfTrys+=1+numberOfTrys;
								Log.e("PlayLog","Answer"+getAnswer());
								// Called after this question is marked solved. A result of -1
								// means no question is marked; otherwise that question becomes the
								// one to solve now.
								int tempIndex=DataAccess.getTheNextQuestionIndex();
								if(tempIndex!=-1)
								{
									DataAccess.DataList.get(tempIndex).SolvedOrNowORFuture=QuestionState.QUESTION_TIME_TO_SOLVED;
								}
								
								// Question numbers that are multiples of 9 end a level. At the
								// highest level this goes to the completion screen; otherwise it
								// goes to the success screen with the level advanced.
								if (dataObj.number % 9 == 0) {
									if (dataObj.level == DataAccess
											.getMaxLevelNumber()) {
										moveToComplete();
									} else {
										DataAccess.LevelNumber = dataObj.level+1;
										moveToSuccessAnswer(dataObj.questionPoints,
												dataObj.number,
												dataObj.questionPeroid,
												dataObj.numberOfTrys,
												dataObj.level+1);
										
									}
								} else {
									moveToSuccessAnswer(dataObj.questionPoints, dataObj.number,
											dataObj.questionPeroid,
											dataObj.numberOfTrys, dataObj.level);
									DataAccess.LevelNumber = dataObj.level;
								}
								((MainActivity) getActivity()).win=((MainActivity) getActivity()).runSounds("win.mp3", false, SoundType.SOUND);
								// Makes onDetach discard the saved timer state instead of storing
								// it.
								isAnswerd=true;
								// The question is stored under its number minus one, so question
								// 12 is saved under the key "11".
								String json = gson.toJson(dataObj);
								((MainActivity) getActivity()).editor.putString(dataObj.number-1+"", json);
								((MainActivity) getActivity()).editor.putInt(MainActivity.LEVEL_NUMBER, DataAccess.LevelNumber);;
								((MainActivity) getActivity()).editor.putLong(MainActivity.TOTAL_POINTS, DataAccess.TotalPoints);;
								((MainActivity) getActivity()).editor.commit();
							} else {
								// After a wrong answer, the keyboard is removed and rebuilt with a
								// new shuffle. setKeybored only adds buttons, so the old ones are
								// removed first.
								dataObj.numberOfTrys++;
								slideSubmitLinearLayout.getLayoutParams().width = 0;
								Log.e("PlayLog","Answer"+getAnswer());
								((MainActivity) getActivity()).lose=((MainActivity) getActivity()).runSounds("lose.mp3", false, SoundType.SOUND);
								ClearAnswerSpaceCompletely();
								setKeybored(dataObj.array); // To Suffle Keyboreds
							}
						} else {
							slideSubmitLinearLayout.getLayoutParams().width = 0;
						}

					}
					if (slideSubmitLinearLayout.getWidth() == 0 && slideClearLinearLayout.getWidth()!=0) {
						if ((x2 < x1) && (x3 < x1)
								&& (slideClearLinearLayout.getWidth() >= halfOfWidth)) {
							if (!DataAccess.isSlidedFromRightToLeftInPlay) {
								RightToLeftLinearLayout.clearAnimation();
								RightToLeftLinearLayout.setVisibility(View.GONE);
								DataAccess.isSlidedFromRightToLeftInPlay=true;
							}
							((MainActivity) getActivity()).slideClear=((MainActivity) getActivity()).runSounds("slideClear.mp3", false, SoundType.SOUND);
							slideClearLinearLayout.getLayoutParams().width = halfOfWidth * 2;
							// Unlike a wrong submit, clearing keeps the keyboard and only returns
							// the placed letters to their keys.
							ClearAnswerSpace();
							slideClearLinearLayout.getLayoutParams().width = 0;
						} else {
							slideClearLinearLayout.getLayoutParams().width = 0;
						}
					}
					// Recover Layout Size
					slideClearLinearLayout.getLayoutParams().width = 0;
					slideSubmitLinearLayout.getLayoutParams().width = 0;
					break;
				default:
					// Other actions are reported as not handled.
					return false;
				}
				return true;
			}
			
		});
		// The first tick comes after one second, then one every second. Each tick is posted to
		// handler so the counters and label change on the view thread.
		MyTimerTask myTask = new MyTimerTask();
		myTimer = new Timer();
		myTimer.schedule(myTask, 1000, 1000);
		adView = (AdView) getActivity().findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialLoad = new InterstitialAd(getActivity());
		  // A background thread waits 15 s, then posts the interstitial request to the view thread
		  // through the button. The ad is shown as soon as it loads.
		  new Thread(new Runnable() {
		        public void run() {
		            SystemClock.sleep(15000);
		            buttonAskFriends.post(new Runnable() {
		                public void run() {
		                	interstitialLoad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		        			AdRequest adRequest = new AdRequest.Builder()
		        			.build();
		        			interstitialLoad.loadAd(adRequest);
		        			interstitialLoad.setAdListener(new AdListener() {
		                        @Override
		                        public void onAdLoaded() {
		                            interstitialLoad.show();
		                        }
		                    });
		        			
		                }
		            });
		        }
		    }).start();
		
	}

	
	

	/**
	 * Loads the image from the assets folder "questions/". Read errors and out-of-memory errors
	 * are reported to ACRA, and the image is left unchanged.
	 */
	void setQuestionImage(String imageName) {
		try {

			imageViewQuestion.setImageDrawable(Drawable.createFromStream(
					assetManager.open("questions/" + imageName), null));
		} catch (IOException ex) {
			ex.printStackTrace();
			ACRA.getErrorReporter().handleException(ex);
		} catch (OutOfMemoryError e) {
			ACRA.getErrorReporter().handleException(e);
			}
	}

	/**
	 * Shuffles the given array in place, then puts the first half (rounded down) on the first row
	 * and the rest on the second. For example, 11 letters split into 5 and 6.
	 */
	void setKeybored(String[] KeybordArray) {
		shuffleArray(KeybordArray);
		for (int i = 0; i < KeybordArray.length / 2; i++) {
			setKey(firstLine , KeybordArray[i] + "");
		}
		for (int i = KeybordArray.length / 2; i < KeybordArray.length; i++) {
			setKey(secondLine,KeybordArray[i] + "");
		}

	}

	/**
	 * Fisher–Yates shuffle: each position from the end swaps with a random index from 0 to i
	 * inclusive. Arrays of zero or one element are left as they are.
	 */
	static void shuffleArray(String[] array) {
		Random rnd = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			String temp = array[index];
			array[index] = array[i];
			array[i] = temp;
		}
	}
	

	/**
	 * Each key gets weight 1, so a row divides its width equally among its keys. Clicks go to this
	 * fragment's onClick.
	 */
	void setKey(LinearLayout layout, String letter) {
		View v = getActivity().getLayoutInflater().inflate(R.layout.key_layout, null);
		Button button = (Button) v;
		button.setText(letter);
		button.setTypeface(custom_font);
		button.setSoundEffectsEnabled(false);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		p.weight = 1;
		button.setLayoutParams(p);
		button.setOnClickListener(this);
		Animation animScale = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		
		button.startAnimation(animScale);
		layout.addView(v);

	}

	/**
	 * Creates the answer letter and links it to the key it came from. Tapping the letter removes
	 * it from the answer row and makes the key visible and clickable again.
	 */
	void setKeyInAnswer(LinearLayout layout, String letter, Button button) {
		View v = getActivity().getLayoutInflater().inflate(R.layout.key_answer_layout, null);
		TextView textView = (TextView) v;
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(3, 0, 3, 0);
		textView.setLayoutParams(p);
		textView.setText(letter);
		textView.setTypeface(custom_font);
		Animation animScale = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		textView.startAnimation(animScale);
		
		final Animation animScale2 =animScale;
		final Button button2=button;
		final TextView textView2=textView;
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textView2.clearAnimation();
				textView2.setVisibility(View.GONE);
				// Removal is from answerLinerLayout, which is the layout onClick passes in.
				answerLinerLayout.removeView(textView2);
				button2.setAlpha(1f);
				button2.startAnimation(animScale2);
				button2.setClickable(true);
				

			}
		});

		layout.addView(textView);

	}

	/**
	 * A used key is hidden with alpha 0 and made unclickable rather than removed, so the row keeps
	 * its spacing. ClearAnswerSpace finds used keys by that alpha.
	 */
	@Override
	public void onClick(View v) {
		Button button = (Button) v;
		button.clearAnimation();
		button.setAlpha(0);
		button.setClickable(false);
		setKeyInAnswer(answerLinerLayout, button.getText() + "", button);
		((MainActivity) getActivity()).runSounds("ButtonClick.mp3", false, SoundType.SOUND);
	}

	/**
	 * Concatenates letters in child order, which is the order they were tapped.
	 */
	public String getAnswer() {
		String answer = "";
		for (int i = 0; i < answerLinerLayout.getChildCount(); i++) {
			TextView textView = (TextView) answerLinerLayout.getChildAt(i);
			answer += textView.getText();

		}
		return answer;
	}

	/**
	 * An exact, case-sensitive comparison with the stored answer.
	 */
	public boolean CheckAnswer() {
		if (getAnswer().equals(dataObj.answer)) {
			return true;
		}
		return false;
	}

	/**
	 * Always removes child 0 until the row is empty, so removals never skip a child because of
	 * shifting indexes.
	 */
	public void ClearAnswerSpace() { // Clear the answer and show the used
										// keys again
		
		while (answerLinerLayout.getChildCount() != 0) { // delete all child
			TextView textView = (TextView) answerLinerLayout.getChildAt(0);
			textView.clearAnimation();
			answerLinerLayout.removeView(textView);
		}
		for (int i = 0; i < firstLine.getChildCount(); i++) { // set back all
																// buttons
			Button button = (Button) firstLine.getChildAt(i);
			if (button.getAlpha() == 0) {
				button.setAlpha(1);
				button.setClickable(true);
			}

		}
		for (int i = 0; i < secondLine.getChildCount(); i++) {
			Button button = (Button) secondLine.getChildAt(i);
			if (button.getAlpha() == 0) {
				button.setAlpha(1);
				button.setClickable(true);
			}

		}
	}

	/**
	 * Also removes every key button, so the caller must rebuild the keyboard with setKeybored.
	 */
	public void ClearAnswerSpaceCompletely() { // Clear
														// completely, if user
														// submited wrong
														// answer
		while (answerLinerLayout.getChildCount() != 0) { // delete all child
			TextView textView = (TextView) answerLinerLayout.getChildAt(0);
			textView.clearAnimation();
			answerLinerLayout.removeView(textView);
		}
		while (firstLine.getChildCount() != 0) { // delete all child
			Button button = (Button) firstLine.getChildAt(0);
			button.clearAnimation();
			firstLine.removeView(button);
		}
		while (secondLine.getChildCount() != 0) { // delete all child
			Button button = (Button) secondLine.getChildAt(0);
			button.clearAnimation();
			secondLine.removeView(button);
		}

	}

	/**
	 * Passes the results as strings in a fixed order: points, question number, period, tries,
	 * level.
	 */
	private void moveToSuccessAnswer(int questionPoints, int questionNumber,
			String questionPeroid, int numberOfTrys,int LevelNumber) {
		String[] array={""+questionPoints,""+questionNumber,""+questionPeroid,""+numberOfTrys,""+LevelNumber};
		screenManagers.ChnageFragment(3, true);
		communicator.Response(array, 3, 2);
	}
	private void moveToComplete() {
		screenManagers.ChnageFragment(4, true);
	}
	
	
	

	/********************* Animations ************************************/
	
	public void slideToRight(View view, int FromXdelta, int toXdelta,
			int FromYdelta, int toYdelta) {

		// Moves by absolute pixel deltas over 4.5 s, repeats forever and keeps the end position
		// between runs.
		TranslateAnimation animate = new TranslateAnimation(FromXdelta,
				toXdelta, FromYdelta, toYdelta);
		animate.setDuration(4500);
		animate.setFillAfter(true);
		animate.setRepeatCount(TranslateAnimation.INFINITE);
		view.startAnimation(animate);
	}
	public void slideToLeft(View view) {
		// Moves the view from its place to one full parent width to the left.
		TranslateAnimation animate = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,// fromXDelta
				TranslateAnimation.RELATIVE_TO_PARENT, -1f,// toXdelta
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,//fromYDelta
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);//toYDelta
		animate.setDuration(4500);
		animate.setFillAfter(true);
		animate.setRepeatCount(TranslateAnimation.INFINITE);
		view.startAnimation(animate);
	}
	
	public int getScreenWidth() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		return width;
	}

	/**
	 * Runs from the layout's own width off the left edge to the screen width. Both vertical deltas
	 * equal its height, so it stays shifted down by that height throughout.
	 */
	public void doAnimationLeftToRight( ){
		int ScreenWidth=getScreenWidth();
		slideToRight(LeftToRightLinearLayout, -LeftToRightLinearLayout.getWidth(),
				ScreenWidth, 
				LeftToRightLinearLayout.getHeight(), 
				LeftToRightLinearLayout.getHeight());
	}
	public void doAnimationRightToLift( ){
		slideToLeft(RightToLeftLinearLayout);
	}
	
	
/**
 * Swipe state: the start, move and release x positions, and half the answer area's width taken at
 * touch-down.
 */
int x1 = 0, x2 = 0, x3 = 0, halfOfWidth = 0;
/**
 * Tries from earlier visits, loaded in onCreate; kept apart from dataObj.numberOfTrys until a
 * solve or save combines them.
 */
private int numberOfTrys;
private Timer myTimer;
/**
 * Runs on the Timer's own thread and only posts work to handler. A tick at 0:59:59 rolls over to
 * 1:00:00.
 */
class MyTimerTask extends TimerTask {
		
		@Override
		public void run() {
			handler.post(new Runnable() {
				public void run() {

					sCounter++;
					if (sCounter == 60) {
						mCounter++;
						sCounter = 0;
					}
					if (mCounter == 60) {
						hCounter++;
						mCounter = 0;
					}
					// The label pads hours to two digits, while the solved period stored in
					// dataObj uses one.
					String temp = String.format(Locale.ENGLISH,"%02d", hCounter) + ":"
							+ String.format(Locale.ENGLISH,"%02d", mCounter) + ":"
							+ String.format(Locale.ENGLISH,"%02d", sCounter);
					textViewQuestionPeroidTime.setText(temp);

				}

			});

		}
	}
@Override
public void onResume() {
	super.onResume();
	if (adView != null) {
		adView.resume();

	}
	((MainActivity) getActivity()).playSound=((MainActivity) getActivity()).runSounds("PlaySound.mp3", true, SoundType.MUSIC);
}
@Override
public void onPause() {
	super.onPause();
	if (adView != null) {
		adView.pause();
	}
}
/**
 * Builds one ACTION_SEND intent for each app that accepts image/jpeg, each carrying the store link
 * text and the file URI. The first intent seeds the chooser and the rest are added as extra
 * initial intents. If no app matches, nothing is started.
 */
private void share(String nameApp, String imagePath)
{
    List<Intent> targetedShareIntents = new ArrayList<Intent>();
    Intent share = new Intent(android.content.Intent.ACTION_SEND);
    share.setType("image/jpeg");
    List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(share, 0);
    if (!resInfo.isEmpty()){
        for (ResolveInfo info : resInfo) {
            Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
            targetedShare.setType("image/jpeg");
            targetedShare.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getResources().getString(R.string.applink));
            targetedShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            targetedShare.setPackage(info.activityInfo.packageName);
            targetedShareIntents.add(targetedShare);
        }
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }
}


/**
 * Draws the view at its current laid-out size into a new ARGB bitmap. A zero width or height makes
 * createBitmap throw IllegalArgumentException.
 */
public Bitmap screenShot(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
}
}
