/*
 * Runs one puzzle screen: it shows a question image from assets, builds a two-row letter keyboard
 * from the question's keys, and lets the player tap keys into an answer row. The player swipes
 * across the answer area to submit (rightward, starting in the left half) or to clear (leftward,
 * starting in the right half). A correct submission scores the question through DataAccess, marks
 * the next question as current, stores the question as JSON and the totals through MainActivity's
 * editor, and moves to the level or complete screen. While DataAccess.numberOfQuestionToDisplayed
 * is -1 the screen plays the current question with an elapsed-time counter, which onCreate
 * restores from private preferences and onDetach saves back. Any other value replays that solved
 * question number, with the hint button and swipes off. The static currentActivity, set in
 * onAttach, onActivityCreated and onResume, is the host most methods use to find views and inflate
 * keys.
 */
package com.mivono.thinkDifferent.Fragments;

import android.app.Activity;
import android.content.Context;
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
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Dialogs.DialogNoCoinsFragment;
import com.mivono.thinkDifferent.Logic.Communicator;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.MainActivity;
import com.mivono.thinkDifferent.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.acra.ACRA;

/**
 * Also acts as the click listener for every keyboard button that setKey and setKeyAfterSolved
 * create.
 */
public class PlayScreenFragment extends Fragment implements View.OnClickListener {

	/**
	 * Name of the private preferences file that holds the unanswered question's saved time, exit
	 * time and tries.
	 */
	public static String	PLAYFRAGMENT_SHARED_PREFERENCES	= "dotmhd.games.thinktank.PlayFragment";
	public static String	QUSTION_PEROID					= "dotmhd.games.thinktank.QuestionPeroid";
	public static String	QUSTION_EXIT_DATE				= "dotmhd.games.thinktank.QuestionExitDate";

	/**
	 * In replay mode, a working copy of the solved answer's letters; isKeyVisibleInKeyBored
	 * consumes one entry for each key it hides.
	 */
	List<String>			newListOfAnswer;
	LinearLayout			slideSubmitLinearLayout, slideClearLinearLayout, firstLine, secondLine, answerLinerLayout;
	RelativeLayout			AnswerRelativeLayout;
	LinearLayout			LeftToRightLinearLayout, RightToLeftLinearLayout;
	LinearLayout			KeyboredRelativeLayout;
	LinearLayout			playMianLinearLayout;
	TextView				textViewKey, textViewPoints, textViewCoins, textViewForCoins;
	TextView				textViewQuestionPeroidTime;

	Button					buttonAskFriends, buttonHint;

	/**
	 * Bound to the looper of the thread that constructs the fragment; MyTimerTask posts through it
	 * so its view updates run there and not on the Timer's own thread.
	 */
	final Handler			handler						= new Handler();
	/**
	 * Elapsed seconds, minutes and hours for the current question; MyTimerTask keeps seconds and
	 * minutes in 0..59, and onCreate may restore all three.
	 */
	int						sCounter					= 0;
	int						mCounter					= 0;
	int						hCounter					= 0;

	/**
	 * Swipe positions in AnswerRelativeLayout coordinates: x1 at touch down, x2 at the latest
	 * move, x3 at release.
	 */
	int						x1							= 0, x2 = 0, x3 = 0;
	int						halfOfWidth					= 0;

	AssetManager			assetManager;
	Gson					gson, gson2;
	Data					dataObj;
	Communicator			communicator;
	ScreenFragmentManager	screenManagers;
	Typeface				custom_font;
	/**
	 * Static, so every instance of this screen shares the last host set here.
	 */
	static FragmentActivity currentActivity;

	public SharedPreferences			sharedPerferences;
	public SharedPreferences.Editor		editor;

	private AdView						adView;
	private RelativeLayout				adViewPlacement;
	InterstitialAd						interstitial;
	ImageView imageViewQuestion;
	/**
	 * Wrong tries carried over from earlier visits to this question; dataObj.numberOfTrys counts
	 * only the current visit.
	 */
	private int	numberOfTrys;
	/**
	 * Only created when the question is unsolved, so it can be null in onDetach.
	 */
	private Timer myTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restoring only happens in play mode; in replay mode editor stays null, and onDetach
		// never touches it in that mode.
		if (DataAccess.numberOfQuestionToDisplayed == -1) {

			sharedPerferences = getActivity().getSharedPreferences(PLAYFRAGMENT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
			editor = sharedPerferences.edit();

			// A stored exit time of 0 means nothing was saved, so the counters stay at zero.
			if (sharedPerferences.getLong("QUSTION_EXIT_DATE", 0) != 0) {
				long TimeInSeconds = sharedPerferences.getLong("QUSTION_EXIT_DATE", 0);
				int lastTimePeroid = sharedPerferences.getInt("QUSTION_PEROID", 0);
				long now = System.currentTimeMillis() / 1000;
				// Time spent away counts toward the question: with 125 seconds saved and an exit
				// 100 seconds ago, difference is 225, which gives h=0, m=3, s=45.
				long difference = (now - TimeInSeconds + lastTimePeroid);
				hCounter = (int) difference / 3600;
				int remender = ((int) difference - (hCounter * 60 * 60));
				mCounter = remender / 60;
				remender = ((remender - (mCounter * 60)));
				sCounter = remender;
				numberOfTrys = sharedPerferences.getInt("QUSTION_TRYS", 0);
			}

		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The cast assumes the host is a FragmentActivity; any other Activity would throw
		// ClassCastException here.
		if (context instanceof Activity) {
			currentActivity = (FragmentActivity) context;

		}
	}

	/**
	 * Called when the user switches to another screen or closes the app:
	 * saves the elapsed time, the exit time in seconds and the number of tries
	 * of an unanswered question, or clears them once it is answered.
	 */

	@Override
	public void onDetach() {
		super.onDetach();
		if (myTimer != null)
			myTimer.cancel();
		// In replay mode nothing is saved; resetting the index to -1 makes the next opening play
		// the current question again.
		if (DataAccess.numberOfQuestionToDisplayed == -1) {
			if (!isAnswerd) {
				// Stores the elapsed time in total seconds, for example 1:02:03 as 3723, which
				// onCreate adds to the time away.
				editor.putInt("QUSTION_PEROID", hCounter * 3600 + mCounter * 60 + sCounter);
				long TimeInSeconds = System.currentTimeMillis() / 1000;
				editor.putLong("QUSTION_EXIT_DATE", TimeInSeconds);
				// dataObj must already be set here. onActivityCreated sets it, so detaching before
				// that would throw.
				// The saved tries add this visit's to the earlier ones; dataObj outlives this
				// screen, so its count restarts with the next visit, which reads the saved total.
				editor.putInt("QUSTION_TRYS", numberOfTrys + dataObj.numberOfTrys);
				dataObj.numberOfTrys = 0;
				editor.commit();
			} else {
				// Once the question is solved, the saved entries are removed so the next question
				// starts from zero time and zero tries.
				editor.remove("QUSTION_EXIT_DATE");
				editor.remove("QUSTION_PEROID");
				editor.remove("QUSTION_TRYS");
				editor.commit();
			}
		} else {
			DataAccess.numberOfQuestionToDisplayed = -1;
		}
		super.onDetach();
		// reset the child fragment manager so a stale one is not reused
		try {
			// Both exceptions are ignored, so detaching still completes when the support library
			// has no field with this name.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException | IllegalAccessException e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_playscreen, container, false);
	}

	/**
	 * A balance exactly equal to the level's hint price counts as enough.
	 */
	boolean IsHaveEnoughCoins() {
		if (DataAccess.TotalCoins >= DataAccess.noOfRequiredCoins(dataObj.level))
			return true;
		else
			return false;
	}

	/**
	 * Becomes true only after a correct submission; onDetach reads it to choose between saving and
	 * clearing progress.
	 */
	private boolean				isAnswerd	= false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AdManager.addGoogleAnalytic(this.getClass().getSimpleName(), this.getActivity().getApplication());

		currentActivity = getActivity();

		// numberOfQuestionToDisplayed is one-based, so a value of 5 replays the question at index
		// 4.
		if (DataAccess.numberOfQuestionToDisplayed == -1)
			dataObj = DataAccess.DataList.get(DataAccess.getTheNextQuestionIndex());
		else
			dataObj = DataAccess.DataList.get(DataAccess.numberOfQuestionToDisplayed - 1);

		playMianLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.playMianLinearLayout);
		slideSubmitLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.slideSubmitLinearLayout);
		slideClearLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.slideClearLinearLayout);
		firstLine = (LinearLayout) currentActivity.findViewById(R.id.firstLineLinearLayout);
		secondLine = (LinearLayout) currentActivity.findViewById(R.id.secindLineLinearLayout);
		KeyboredRelativeLayout = (LinearLayout) currentActivity.findViewById(R.id.KeyboredRelativeLayout);
		answerLinerLayout = (LinearLayout) currentActivity.findViewById(R.id.AnswerLinearLayout);
		AnswerRelativeLayout = (RelativeLayout) currentActivity.findViewById(R.id.AnswerRelativeLayout);

		textViewQuestionPeroidTime = (TextView) currentActivity.findViewById(R.id.textViewQuestionPeroidTime);
		textViewKey = (TextView) currentActivity.findViewById(R.id.textViewKey);
		textViewPoints = (TextView) currentActivity.findViewById(R.id.textViewPoints);
		textViewForCoins = (TextView) currentActivity.findViewById(R.id.textViewForCoins);
		textViewCoins = (TextView) currentActivity.findViewById(R.id.textViewCoins);
		imageViewQuestion = (ImageView) currentActivity.findViewById(R.id.imageViewQuestion);
		adViewPlacement = (RelativeLayout) currentActivity.findViewById(R.id.adViewPlacement);

		assetManager = getResources().getAssets();
		gson = new Gson();
		gson2 = new Gson();

		Animation animRotate = AnimationUtils.loadAnimation(currentActivity, R.anim.scale_keybored_button);

		buttonHint = (Button) currentActivity.findViewById(R.id.buttonHint);
		buttonHint.startAnimation(animRotate);

		buttonHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A hint swaps in the hint image and deducts the level's price. isPurchased makes
				// later visits show the hint image at once, and disabling the button prevents
				// paying twice.
				if (IsHaveEnoughCoins()) {

					setQuestionImageHint(dataObj.question);
					DataAccess.TotalCoins -= DataAccess.noOfRequiredCoins(dataObj.level);
					textViewCoins.setText(DataAccess.TotalCoins + "");
					LevelsManager.win = LevelsManager.runSounds("win.mp3", false, SoundType.SOUND, currentActivity);
					dataObj.isPurchased = true;
					buttonHint.setEnabled(false);

				} else {

					DialogNoCoinsFragment dialogNoCoinsFragment = new DialogNoCoinsFragment();
					dialogNoCoinsFragment.show(currentActivity.getSupportFragmentManager(), "dialogNoCoinsFragment");
				}

			}
		});

		// Replayed questions offer no hint.
		if (DataAccess.numberOfQuestionToDisplayed != -1) {
			buttonHint.setVisibility(View.GONE);

		}

		LeftToRightLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.LeftToRightLinearLayout);
		RightToLeftLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.RightToLeftLinearLayout);

		Log.d("PlayScreen", "textViewLevelQuestion");

		custom_font = Typeface.createFromAsset(currentActivity.getAssets(), "fonts/candice.ttf");
		textViewQuestionPeroidTime.setTypeface(custom_font);
		textViewKey.setTypeface(custom_font);
		textViewPoints.setTypeface(custom_font);
		textViewCoins.setTypeface(custom_font);
		textViewForCoins.setTypeface(custom_font);

		// TotalPoints
		textViewPoints.setText(DataAccess.TotalPoints + "");
		textViewCoins.setText(DataAccess.TotalCoins + "");

		if (dataObj.isPurchased) {
			setQuestionImageHint(dataObj.question);
			buttonHint.setVisibility(View.GONE);
		} else {
			setQuestionImage(dataObj.question);
		}

		setKeybored();

		screenManagers = (ScreenFragmentManager) currentActivity;
		communicator = (Communicator) currentActivity;

		// Tutorial arrows: the left-to-right one shows until the player's first submit swipe, and
		// then the right-to-left one shows until the first clear swipe. The flags live in
		// DataAccess, so each arrow stops once its swipe has been done.
		if (DataAccess.numberOfQuestionToDisplayed == -1) {
			if (!DataAccess.isSlidedFromLiftToRightInPlay) {
				LeftToRightLinearLayout.setVisibility(View.VISIBLE);
				doAnimationLeftToRight();
			}

			if (!DataAccess.isSlidedFromRightToLeftInPlay && DataAccess.isSlidedFromLiftToRightInPlay) {
				RightToLeftLinearLayout.setVisibility(View.VISIBLE);
				doAnimationRightToLift();
			}

		}
		// Swiping is enabled only in play mode, so a replayed answer cannot be submitted or
		// cleared.
		if (DataAccess.numberOfQuestionToDisplayed == -1) {
			AnswerRelativeLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							x1 = (int) event.getX();
							// The width is read at each touch down, so the half-way threshold
							// follows the current layout size.
							halfOfWidth = AnswerRelativeLayout.getWidth() / 2;
							break;
						case MotionEvent.ACTION_UP:

							x3 = (int) event.getX();

							// Runs the submit branch only when the submit strip grew during this
							// gesture and the clear strip did not.
							if (slideSubmitLinearLayout.getWidth() != 0 && slideClearLinearLayout.getWidth() == 0) {

								// The finger must have moved right both during the drag and at
								// release, and the strip must reach half the area. With a width of
								// 800 (half 400), dragging from 100 to 500 leaves a 500-wide strip
								// and submits, while stopping at 350 does not.
								if (x2 > x1 && x3 > x1 && (slideSubmitLinearLayout.getWidth() >= halfOfWidth)) {

									if (!DataAccess.isSlidedFromLiftToRightInPlay) {
										LeftToRightLinearLayout.clearAnimation();
										LeftToRightLinearLayout.setVisibility(View.GONE);
										DataAccess.isSlidedFromLiftToRightInPlay = true;
										RightToLeftLinearLayout.setVisibility(View.VISIBLE);
										doAnimationRightToLift();
									}

									LevelsManager.slideSubmit = LevelsManager.runSounds("SlideSubmit.mp3", false,
											SoundType.SOUND, currentActivity);
									slideSubmitLinearLayout.getLayoutParams().width = halfOfWidth * 2;
									if (CheckAnswer()) {
										slideSubmitLinearLayout.getLayoutParams().width = 0;

										dataObj.SolvedOrNowORFuture = QuestionState.QUESTION_SOLVED;
										// Points and coins are computed from the elapsed time,
										// this visit's wrong tries and the answer length; the
										// stored try count at 358 then adds this successful try
										// and the tries saved from earlier visits.
										dataObj.questionPoints = DataAccess.calculatePoints(hCounter, mCounter, sCounter, dataObj.numberOfTrys,
												dataObj.answer.length());
										dataObj.questionCoins = DataAccess.calculateCoins(hCounter, mCounter, sCounter, dataObj.numberOfTrys,
												dataObj.answer.length());

										// TotalPoints
										DataAccess.addToTotalPoints(dataObj.questionPoints);

										DataAccess.addToTotalCoins(dataObj.questionCoins);

										// Records the answer letters so a replay can rebuild the
										// answer row and hide the keys that were used.
										String getAnswerData = getAnswer();
										for (int i = 0; i < getAnswerData.length(); i++) {
											dataObj.arrayAnswer.add(String.valueOf(getAnswerData.charAt(i)));
										}

										// IsShuffled false marks the question as solved:
										// setKeybored then uses the solved layout, and no timer is
										// started.
										dataObj.IsShuffled = false;
										// Stores the time as H:MM:SS, for example 0:03:45.
										dataObj.questionPeroid = String.format(Locale.ENGLISH, "%01d", hCounter) + ":"
												+ String.format(Locale.ENGLISH, "%02d", mCounter) + ":"
												+ String.format(Locale.ENGLISH, "%02d", sCounter);

										dataObj.numberOfTrys = dataObj.numberOfTrys + 1 + numberOfTrys;

										// The next question becomes the current one; -1 means
										// there is none left.
										int nextIndex = DataAccess.getTheNextQuestionIndex();
										if (nextIndex != -1) {
											DataAccess.DataList.get(nextIndex).SolvedOrNowORFuture = QuestionState.QUESTION_TIME_TO_SOLVED;
										}

										// Every ninth question (9, 18, ...) ends a level. On the
										// last level the game is complete; otherwise the level
										// advances, for example question 18 on level 2 of 3 sets
										// LevelNumber to 3.
										if ((dataObj.number % 9) == 0) {
											if (dataObj.level == DataAccess.getMaxLevelNumber()) {
												moveToComplete();

											} else {
												DataAccess.LevelNumber = dataObj.level + 1;
												moveToSuccessAnswer(dataObj.questionPoints, dataObj.number, dataObj.questionPeroid,
														dataObj.numberOfTrys, dataObj.level + 1);
											}

										} else {
											moveToSuccessAnswer(dataObj.questionPoints, dataObj.number, dataObj.questionPeroid,
													dataObj.numberOfTrys, dataObj.level);
											DataAccess.LevelNumber = dataObj.level;

										}
										LevelsManager.win = LevelsManager.runSounds("win.mp3", false, SoundType.SOUND, currentActivity);
										isAnswerd = true;

										// Each question is saved under its zero-based index, so
										// question 18 is stored under "17", together with the
										// current level and the total points.
										String json = gson.toJson(dataObj);
										((MainActivity) currentActivity).editor.putString((dataObj.number - 1) + "", json);
										((MainActivity) currentActivity).editor.putInt(MainActivity.LEVEL_NUMBER,
												DataAccess.LevelNumber);
										((MainActivity) currentActivity).editor.putLong(MainActivity.TOTAL_POINTS,
												DataAccess.TotalPoints);
										((MainActivity) currentActivity).editor.commit();

									}

									// answer is wrong
									else {
										// A wrong answer counts a try, empties the answer row and
										// rebuilds the keyboard; IsShuffled is still true, so the
										// keys come back in a new order.
										dataObj.numberOfTrys++;

										slideSubmitLinearLayout.getLayoutParams().width = 0;

										Log.e("PlayScreen", "Answer" + getAnswer());

										LevelsManager.lose = LevelsManager.runSounds("lose.mp3", false, SoundType.SOUND,
												currentActivity);
										ClearAnswerSpaceCompletely();
										setKeybored();

									}

								} else {
									slideSubmitLinearLayout.getLayoutParams().width = 0;
								}

							}

							// Mirror of the submit case: the drag must start in the right half and
							// move left. With a width of 800, starting at 700 and moving to 300
							// gives a clear strip of 800 - 300 = 500, which is at least 400, so
							// the answer row is cleared.
							if (slideSubmitLinearLayout.getWidth() == 0 && slideClearLinearLayout.getWidth() != 0) {
								if (x2 < x1 && x3 < x1 && (slideClearLinearLayout.getWidth() >= halfOfWidth)) {
									if (!DataAccess.isSlidedFromRightToLeftInPlay) {
										RightToLeftLinearLayout.clearAnimation();
										RightToLeftLinearLayout.setVisibility(View.GONE);
										DataAccess.isSlidedFromRightToLeftInPlay = true;
									}

									LevelsManager.slideClear = LevelsManager.runSounds("slideClear.mp3", false, SoundType.SOUND,
											currentActivity);
									slideClearLinearLayout.getLayoutParams().width = halfOfWidth * 2;

									ClearAnswerSpace();

									slideClearLinearLayout.getLayoutParams().width = 0;

								} else {
									slideClearLinearLayout.getLayoutParams().width = 0;
								}
							}
							// Both strips collapse on every release, whatever branch ran.
							slideClearLinearLayout.getLayoutParams().width = 0;
							slideSubmitLinearLayout.getLayoutParams().width = 0;
							break;
						case MotionEvent.ACTION_MOVE:

							Log.d("PlayScreen", "ACTION_MOVE:event.getX() =============> " + event.getX());
							Log.d("PlayScreen", "ACTION_MOVE:event.getRawX() " + event.getRawX());

							// x1, x2 and x3 are all view coordinates, so the direction tests
							// compare like with like.
							x2 = (int) event.getX();

							// A drag that starts in the left half grows the submit strip out to
							// the finger; one that starts in the right half grows the clear strip
							// in from the right edge.
							if ((x1 < halfOfWidth) && (x2 > x1)) {
								slideSubmitLinearLayout.requestLayout();
								slideSubmitLinearLayout.getLayoutParams().width = (int) event.getX();

							}

							if ((x1 > halfOfWidth) && (x2 < x1)) {

								slideClearLinearLayout.requestLayout();
								slideClearLinearLayout.getLayoutParams().width = halfOfWidth * 2 - (int) event.getX();
							}
							break;
						// Other actions, such as cancel, are left unconsumed.
						default:
							return false;
					}
					return true;
				}
			});

		}

		// Only an unsolved question runs the timer. It ticks every second until onDetach cancels
		// it.
		if (dataObj.IsShuffled) {
			MyTimerTask myTask = new MyTimerTask();
			myTimer = new Timer();
			myTimer.schedule(myTask, 1000, 1000);
		}

		// Shows the stored period; for an unsolved question the first timer tick, after one
		// second, replaces it with the running count.
		textViewQuestionPeroidTime.setText(dataObj.questionPeroid);

		adView = (AdView) currentActivity.findViewById(R.id.adView);
		AdManager.displayGoogleAdView(adView);

		Log.d("PlayScreen", DataAccess.getPointsAverageForLevel(1) / 100 + "");
	}

	/**
	 * Loads the image from the questions asset folder. On an I/O error or out-of-memory the error
	 * goes to ACRA and the previous image stays.
	 */
	void setQuestionImage(String imageName) {
		try {
			imageViewQuestion.setImageDrawable(Drawable.createFromStream(assetManager.open("questions/" + imageName), null));
		} catch (IOException ex) {
			ex.printStackTrace();
			ACRA.getErrorReporter().handleException(ex);
		}

		catch (OutOfMemoryError e) {
			ACRA.getErrorReporter().handleException(e);
		}
	}

	void setQuestionImageHint(String imageName) {
		// The hint asset has the same file name under questionsHint.
		try {
			imageViewQuestion.setImageDrawable(Drawable.createFromStream(assetManager.open("questionsHint/" + imageName), null));
		} catch (IOException ex) {
			ex.printStackTrace();
			ACRA.getErrorReporter().handleException(ex);
		} catch (OutOfMemoryError e) {
			ACRA.getErrorReporter().handleException(e);
		}

	}

	/**
	 * Unsolved: shuffles the keys in place and puts the first floor(n/2) keys in the first row and
	 * the rest in the second, so 13 keys make rows of 6 and 7. Solved: uses the stored key order,
	 * hides the keys the answer used and shows the answer as fixed text.
	 */
	void setKeybored() {

		if (dataObj.IsShuffled) {
			Log.d("PlayScreen", "dataObj.IsShuffled");
			shuffleArray(dataObj.arrayKeys);
			for (int i = 0; i < dataObj.arrayKeys.length / 2; i++)

				setKey(firstLine, dataObj.arrayKeys[i] + "");

			for (int i = (dataObj.arrayKeys.length / 2); i < dataObj.arrayKeys.length; i++)
				setKey(secondLine, dataObj.arrayKeys[i] + "");
		} else {
			Log.d("PlayScreen", "dataObj.IsNotShuffled");
			newListOfAnswer = new ArrayList<String>(dataObj.arrayAnswer);
			Log.d("PlayScreen", "setKeyAfterSolved");
			for (int i = 0; i < dataObj.arrayKeys.length / 2; i++)
				setKeyAfterSolved(firstLine, dataObj.arrayKeys[i] + "");

			for (int i = (dataObj.arrayKeys.length / 2); i < dataObj.arrayKeys.length; i++)
				setKeyAfterSolved(secondLine, dataObj.arrayKeys[i] + "");

			for (int i = 0; i < dataObj.answer.length(); i++)
				setKeyInAnswerAfterAnswer(answerLinerLayout, String.valueOf(dataObj.answer.charAt(i)));

		}

	}

	/**
	 * Fisher-Yates shuffle, in place, so dataObj keeps the new order; each permutation is equally
	 * likely.
	 */
	static void shuffleArray(String[] ar) {
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			String a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

	/**
	 * Only non-letter keys get the custom font. Weight 1 gives each key an equal share of its row,
	 * and the platform click sound is off because onClick plays its own.
	 */
	void setKey(LinearLayout layout, String letter) {
		View v = currentActivity.getLayoutInflater().inflate(R.layout.key_layout, null);
		Button button = (Button) v;
		button.setText(letter);

		if (!Character.isLetter(letter.charAt(0)))
			button.setTypeface(custom_font);

		button.setSoundEffectsEnabled(false);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		p.weight = 1;
		button.setLayoutParams(p);
		button.setOnClickListener(this);
		Animation animScale = AnimationUtils.loadAnimation(currentActivity, R.anim.scale_keybored_button);
		button.startAnimation(animScale);
		layout.addView(v);
	}

	/**
	 * Keys built here are never clickable; a key whose letter the answer used is made invisible
	 * with alpha 0 and left unanimated.
	 */
	void setKeyAfterSolved(LinearLayout layout, String letter) {
		Log.d("PlayScreen", "inside setKeyAfterSolved");
		View v = currentActivity.getLayoutInflater().inflate(R.layout.key_layout, null);
		Button button = (Button) v;
		button.setText(letter);

		if (!Character.isLetter(letter.charAt(0)))
			button.setTypeface(custom_font);

		button.setSoundEffectsEnabled(false);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		p.weight = 1;
		button.setLayoutParams(p);
		button.setOnClickListener(this);
		Animation animScale = AnimationUtils.loadAnimation(currentActivity, R.anim.scale_keybored_button);
		button.startAnimation(animScale);
		button.setClickable(false);
		layout.addView(v);

		if (!isKeyVisibleInKeyBored(letter)) {
			button.setAlpha(0);
			button.setClickable(false);
			button.clearAnimation();
		}

	}

	/**
	 * Requires newListOfAnswer to have been set by setKeybored. It removes one occurrence per
	 * call, so duplicate letters work: for an answer "AA", the first two A keys are hidden and a
	 * third stays visible. false means hide the key.
	 */
	public boolean isKeyVisibleInKeyBored(String key) {
		Log.d("PlayScreen", "isKeyVisibleInKeyBored  => " + newListOfAnswer.size());
		if (newListOfAnswer.contains(key)) {
			Log.d("PlayScreen", "inside if inside isKeyVisibleInKeyBored");
			int i = newListOfAnswer.indexOf(key);
			newListOfAnswer.remove(i);
			Log.d("PlayScreen", "isKeyVisibleInKeyBored  => " + newListOfAnswer.size());
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Solved-answer letters get no click listener, so they cannot be removed.
	 */
	void setKeyInAnswerAfterAnswer(LinearLayout layout, String letter) {
		View v = currentActivity.getLayoutInflater().inflate(R.layout.key_answer_layout, null);
		final TextView textView = (TextView) v;
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(3, 0, 3, 0);
		textView.setLayoutParams(p);
		textView.setText(letter);
		textView.setTypeface(custom_font);

		Animation animScale = AnimationUtils.loadAnimation(currentActivity, R.anim.scale_keybored_button);
		textView.startAnimation(animScale);

		layout.addView(textView);

	}

	/**
	 * Tapping an answer letter removes it and restores the exact button it came from, so with
	 * duplicate letters the right key reappears.
	 */
	void setKeyInAnswer(LinearLayout layout, String letter, final Button button) {
		View v = currentActivity.getLayoutInflater().inflate(R.layout.key_answer_layout, null);
		final TextView textView = (TextView) v;
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(3, 0, 3, 0);
		textView.setLayoutParams(p);
		textView.setText(letter);
		textView.setTypeface(custom_font);

		final Animation animScale = AnimationUtils.loadAnimation(currentActivity, R.anim.scale_keybored_button);
		textView.startAnimation(animScale);
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.clearAnimation();
				textView.setVisibility(View.GONE);
				answerLinerLayout.removeView(textView);
				button.setAlpha(1);
				button.startAnimation(animScale);
				button.setClickable(true);

			}
		});

		layout.addView(textView);

	}

	/**
	 * The key is hidden with alpha 0 rather than removed, so the row keeps its layout and
	 * ClearAnswerSpace can find it again by its alpha.
	 */
	@Override
	public void onClick(View v) {
		Button button = (Button) v;
		button.clearAnimation();
		button.setAlpha(0);
		button.setClickable(false);

		setKeyInAnswer(answerLinerLayout, button.getText() + "", button);
		LevelsManager.runSounds("ButtonClick.mp3", false, SoundType.SOUND, currentActivity);

	}

	/**
	 * Joins the answer row's letters in display order; an empty row gives "".
	 */
	public String getAnswer() {
		String answer = "";

		for (int i = 0; i < answerLinerLayout.getChildCount(); i++) {
			TextView textView = (TextView) answerLinerLayout.getChildAt(i);

			answer += textView.getText() + "";
		}
		return answer;
	}

	/**
	 * Exact, case-sensitive comparison with the stored answer.
	 */
	public boolean CheckAnswer() {

		if (getAnswer().equals(dataObj.answer))
			return true;
		return false;
	}

	/**
	 * Restores every key hidden by alpha 0; the keyboard itself is kept.
	 */
	public void ClearAnswerSpace() {

		while (answerLinerLayout.getChildCount() != 0) {
			TextView textView = (TextView) answerLinerLayout.getChildAt(0);
			textView.clearAnimation();
			answerLinerLayout.removeView(textView);
		}
		for (int i = 0; i < firstLine.getChildCount(); i++) {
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
	 * Removes the keys as well as the answer row, so setKeybored must run afterwards to rebuild
	 * the keyboard.
	 */
	public void ClearAnswerSpaceCompletely() {

		while (answerLinerLayout.getChildCount() != 0) {
			TextView textView = (TextView) answerLinerLayout.getChildAt(0);
			textView.clearAnimation();
			answerLinerLayout.removeView(textView);
		}

		while (firstLine.getChildCount() != 0) {
			Button button = (Button) firstLine.getChildAt(0);
			button.clearAnimation();
			firstLine.removeView(button);
		}

		while (secondLine.getChildCount() != 0) {
			Button button = (Button) secondLine.getChildAt(0);
			button.clearAnimation();
			secondLine.removeView(button);
		}

	}

	/**
	 * Packs five values as strings in this order: points, question number, period, tries and
	 * level. It then switches to the level screen and sends them there as a response from the play
	 * screen.
	 */
	private void moveToSuccessAnswer(int questionPoints, int questionNumber, String questionPeroid, int numberOfTrys, int LevelNumber) {
		String[] array = new String[5];
		array[0] = questionPoints + "";
		array[1] = questionNumber + "";
		array[2] = questionPeroid + "";
		array[3] = numberOfTrys + "";
		array[4] = LevelNumber + "";

		screenManagers.ChnageFragment(FragmentChoices.LEVELSCREEN, true);
		communicator.Response(array, FragmentChoices.LEVELSCREEN, FragmentChoices.PLAYSCREEN);

	}

	private void moveToComplete() {
		screenManagers.ChnageFragment(FragmentChoices.COMPLETESCREEN, true);
	}

	public void changeCoinsText() {
		textViewCoins.setText(DataAccess.TotalCoins + "");
		LevelsManager.win = LevelsManager.runSounds("win.mp3", false, SoundType.SOUND, currentActivity);
	}

	/**
	 * Runs on the Timer's thread and only posts the work to handler. The carry turns 0:00:59 into
	 * 0:01:00 and 0:59:59 into 1:00:00; hours have no upper bound.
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

					String s = String.format(Locale.ENGLISH, "%02d", hCounter) + ":"
							+ String.format(Locale.ENGLISH, "%02d", mCounter) + ":"
							+ String.format(Locale.ENGLISH, "%02d", sCounter);
					textViewQuestionPeroidTime.setText(s);
				}
			});
		}

	}

	/**
	 * Absolute pixel translation, 4.5 seconds per pass, repeated until clearAnimation stops it.
	 */
	public void slideToRight(View view, int startX, int endX, int startY, int endY) {
		TranslateAnimation animate = new TranslateAnimation(startX, endX, startY, endY);
		animate.setDuration(4500);
		animate.setFillAfter(true);
		animate.setRepeatCount(Animation.INFINITE);
		view.startAnimation(animate);

	}

	/**
	 * Moves the view by one parent width to the left, repeating every 4.5 seconds until cleared.
	 */
	public void slideToLeft(View view) {
		TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		animate.setDuration(4500);
		animate.setFillAfter(true);
		animate.setRepeatCount(Animation.INFINITE);
		view.startAnimation(animate);

	}

	/**
	 * Full display width in pixels, not the width of this fragment's view.
	 */
	public int getScreenWidth() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}

	/**
	 * Starts one view width off the left edge and ends at the screen's right edge.
	 */
	public void doAnimationLeftToRight() {
		int ScreenWidth = getScreenWidth();
		slideToRight(LeftToRightLinearLayout, -LeftToRightLinearLayout.getWidth(), ScreenWidth,
				LeftToRightLinearLayout.getHeight(), LeftToRightLinearLayout.getHeight());
	}

	public void doAnimationRightToLift() {
		slideToLeft(RightToLeftLinearLayout);
	}

	/**
	 * Loops the background music while visible; onPause stops it.
	 */
	@Override
	public void onResume() {
		super.onResume();

		LevelsManager.playSound = LevelsManager.runSounds("PlaySound.mp3", true, SoundType.MUSIC, currentActivity);
		currentActivity = getActivity();
	}

	@Override
	public void onPause() {
		super.onPause();

		if (LevelsManager.playSound != null)
			LevelsManager.playSound.stop();
	}

	/**
	 * Builds one ACTION_SEND intent per app that can take image/jpeg, each aimed at that app's
	 * package. The first becomes the chooser's main intent and the rest are offered alongside it;
	 * with no matching apps nothing happens.
	 */
	private void share(String nameApp, String imagePath) {
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		List<ResolveInfo> resInfo = currentActivity.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(Intent.ACTION_SEND);

				targetedShare.setType("image/jpeg"); // put here your mime type
				targetedShare.putExtra(Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.applink));
				targetedShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
				targetedShare.setPackage(info.activityInfo.packageName);
				targetedShareIntents.add(targetedShare);
			}
			Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
			startActivity(chooserIntent);
		}
	}

	/**
	 * Draws the view into an ARGB_8888 bitmap of the view's current size; a view with zero width
	 * or height makes createBitmap throw IllegalArgumentException.
	 */
	public Bitmap screenShot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		return bitmap;

	}

}
