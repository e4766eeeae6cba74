/*
 * Shows one level's question grid with the point total and a progress bar, and moves between
 * levels on horizontal swipes. The host activity must implement ScreenFragmentManager and
 * Communicator and be a MainActivity. One of the three recive methods must store the level data
 * before onActivityCreated runs, because that method parses levelNumber. When the data comes from
 * play, a worker thread steps the progress bar up through a main-thread Handler and the question
 * dialog opens; otherwise the bar is set at once. Both touch listeners share the x1, x2 and x3
 * fields, and static DataAccess flags decide which swipe hint animates.
 */
package com.mivono.thinkDifferent;

import android.app.Fragment;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LevelFragment extends Fragment {

	GridView gridView;
	ScreenFragmentManager screenManagers;
	Communicator communicator;
	TextView levelTextView;
	TextView TotalPointsTextView;
	TextView PointPlaceHolderTextView;
	RelativeLayout bodyRelativeLayout;
	Handler handler;
	/**
	 * Set only through the recive methods. levelNumber and questionNumber go through
	 * Integer.parseInt, so they must hold decimal integers.
	 */
	String questionPoints;
	String questionNumber;
	String numberOfTrys;
	String questionPeroid;
	String levelNumber;
	/**
	 * When isFromLevelScreen is true, progress is set directly and no dialog opens. When false,
	 * onActivityCreated animates the progress, opens the question dialog and starts the music.
	 */
	boolean isFromLevelScreen = false;
	boolean isFromStartScreen = false;
	LinearLayout LeftToRightLinearLayout;
	/**
	 * Swipe hint layouts. Each is made visible and animated only while its DataAccess slid flag is
	 * false.
	 */
	LinearLayout RightToLeftLinearLayout;
	/**
	 * x1 is the view-relative X at touch down, x2 the view-relative X of the last move, and x3 the
	 * view-relative X at touch up. Both touch listeners write to them.
	 */
	int x1 = 0, x2 = 0, x3 = 0, halfOfWidth = 0;
	ProgressBar progressBar2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View level = inflater.inflate(R.layout.level_screen_fragment,
				container, false);
		return level;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView = (GridView) getActivity().findViewById(R.id.gridView1);
		levelTextView = (TextView) getActivity().findViewById(
				R.id.TrysInDailogTextView);
		TotalPointsTextView = (TextView) getActivity().findViewById(
				R.id.TotalPointsTextView);
		PointPlaceHolderTextView = (TextView) getActivity().findViewById(
				R.id.PointPlaceHolderTextView);

		bodyRelativeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.BodyRelativeLayout);

		// The adapter is built for the parsed level. A null or non-numeric levelNumber throws
		// NumberFormatException here.
		gridView.setAdapter(new LevelAdapter(Integer.parseInt(levelNumber),
				getActivity()));
		levelTextView.setText(levelNumber);

		Typeface custom_font = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/candice.ttf");
		TotalPointsTextView.setTypeface(custom_font);
		levelTextView.setTypeface(custom_font);
		PointPlaceHolderTextView.setTypeface(custom_font);

		PointPlaceHolderTextView.setText("" + DataAccess.TotalPoints);

		// Both casts throw ClassCastException if the host activity does not implement these
		// interfaces.
		screenManagers = (ScreenFragmentManager) getActivity();
		communicator = (Communicator) getActivity();

		levelTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		Animation animRotate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_level);
		levelTextView.startAnimation(animRotate);

		LeftToRightLinearLayout = (LinearLayout) getActivity().findViewById(
				R.id.LeftToRightLinearLayout);
		RightToLeftLinearLayout = (LinearLayout) getActivity().findViewById(
				R.id.RightToLeftLinearLayout);

		// Only one hint shows at a time. The right-to-left hint shows until that swipe has been
		// done once. After that comes the left-to-right hint, which level 1 never gets.
		if (!DataAccess.isSlidedFromRightToLeftInLevel) {
			RightToLeftLinearLayout.setVisibility(View.VISIBLE);
			doAnimationRightToLift();
		}
		if (!DataAccess.isSlidedFromLiftToRightInLevel
				&& DataAccess.isSlidedFromRightToLeftInLevel
				&& Integer.parseInt(levelNumber) > 1) {
			LeftToRightLinearLayout.setVisibility(View.VISIBLE);
			doAnimationLeftToRight();
		}

		progressBar2 = (ProgressBar) getActivity().findViewById(
				R.id.progressBarLevelScreen);
		Drawable draw = getResources().getDrawable(R.drawable.customprogressbar); 

		progressBar2.setProgressDrawable(draw);

		if (!isFromLevelScreen) {
			// The thread is started once handler is assigned, so no bar step is skipped.
			handler = new Handler() {

				@Override
				public void handleMessage(android.os.Message msg) {
					Log.e("Mhd", msg.arg1 + "");
					progressBar2.setProgress(msg.arg1);
				}
			};
			// MyThread reads getTheNextQuestionIndex when it is constructed here, so its step
			// count is fixed at this moment.
			Thread thread = new Thread(new MyThread());
			thread.start();
			Log.d("Mhd", "questionNumber levelNumber " + questionNumber + " "
					+ levelNumber);

			Data dataObj = null;
			DialogLevelFragment dialogFragment = null;
			// Question numbers that are multiples of 9 are looked up under the previous level
			// number, and the dialog gets true. For example, question 18 with levelNumber 3 reads
			// level 2, while question 16 reads level 3 with false.
			if (Integer.parseInt(questionNumber) % 9 == 0) {
				Log.d("Mhd", "isLastQuestionInLevel true");

				dataObj = DataAccess.getQuestionDetailsByLevelAndQuestionNumber(
						Integer.parseInt(levelNumber) - 1,
						Integer.parseInt(questionNumber));
				dialogFragment = new DialogLevelFragment(dataObj, true);
			} else {

				dataObj = DataAccess.getQuestionDetailsByLevelAndQuestionNumber(
						Integer.parseInt(levelNumber),
						Integer.parseInt(questionNumber));
				dialogFragment = new DialogLevelFragment(dataObj, false);
			}
			// A missing record shows three diagnostic toasts instead of a dialog.
			if (dataObj == null) {
				Toast.makeText(getActivity(),
						"dataObj in LevelFragment is null", Toast.LENGTH_SHORT)
						.show();

				Toast.makeText(getActivity(), "levelNumber = " + levelNumber,
						Toast.LENGTH_SHORT).show();
				Toast.makeText(getActivity(),
						"questionNumber = " + questionNumber,
						Toast.LENGTH_SHORT).show();
			} else {
				dialogFragment.show(getFragmentManager(), "DialogLevelFragment");
			}
			((MainActivity) getActivity()).startSound = ((MainActivity) getActivity())
					.runSounds("StartSound.mp3", true, SoundType.MUSIC);
		} else {
			// Without the animation, the bar jumps straight to the solved percentage, truncated to
			// an int.
			progressBar2.setProgress((int) DataAccess
					.getThePersntageOfSolvedQuestion());

		}
		// The start screen also sets isFromLevelScreen, so the music starts once here and not in
		// the branch above.
		if (isFromStartScreen) {
			((MainActivity) getActivity()).startSound = ((MainActivity) getActivity())
					.runSounds("StartSound.mp3", true, SoundType.MUSIC);
		}

		// On the grid, a swipe counts only when the release point is more than a quarter of the
		// grid width from the start. For example, a width of 800 gives 200, so a drag from x1 100
		// to x3 500 (400) qualifies while a 150-pixel drag does not.
		gridView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_MOVE:
					Log.d("Mhd", "ACTION_MOVE:event.getX() =============> "
							+ arg1.getX());
					Log.d("Mhd", "ACTION_MOVE:event.getRawX() " + arg1.getRawX());

					x2 = (int) arg1.getX();
					break;
				case MotionEvent.ACTION_DOWN:
					x1 = (int) arg1.getX();
					// Recomputed on each touch down, so the threshold follows the current grid
					// width.
					halfOfWidth = (gridView.getWidth() / 4);
					break;
				case MotionEvent.ACTION_UP:
					x3 = (int) arg1.getX();
					// Rightward means the last move and the release both lie right of the start.
					// Level 1 has no previous level, so the swipe is ignored there. The first such
					// swipe removes the left-to-right hint for good through the static flag.
					if (x2 > x1 && x3 > x1
							&& Math.abs(x1 - x3) > halfOfWidth
							&& Integer.parseInt(levelNumber) != 1) {
						Log.i("Mhd", "Left to Right");
						if (!DataAccess.isSlidedFromLiftToRightInLevel) {
							LeftToRightLinearLayout.clearAnimation();
							LeftToRightLinearLayout
									.setVisibility(View.GONE);
							DataAccess.isSlidedFromLiftToRightInLevel = true;
						}
						moveToSuccessAnswer(0, 0, "", 0,
								Integer.parseInt(levelNumber) - 1, false);
					}

					// Leftward at the highest level opens the completion screen only when the last
					// DataList entry is solved, and does nothing otherwise. Below the highest
					// level it goes to the next level and records that the right-to-left swipe was
					// done.
					if (x2 < x1 && x3 < x1
							&& Math.abs(x1 - x3) > halfOfWidth) {
						
						Log.e("Mhd", "moveToComplete " + levelNumber);
						if (Integer.parseInt(levelNumber) == DataAccess
								.getMaxLevelNumber()
								&& DataAccess.DataList.get(
										DataAccess.DataList.size() - 1).SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
							Log.d("Mhd", "moveToComplete");
							moveToComplete();
						} else if (Integer.parseInt(levelNumber) != DataAccess
								.getMaxLevelNumber()) {
							if (!DataAccess.isSlidedFromRightToLeftInLevel) {
								DataAccess.isSlidedFromRightToLeftInLevel = true;
							}
							Log.i("Mhd", "Right to Left");
							moveToSuccessAnswer(0, 0, "", 0,
									Integer.parseInt(levelNumber) + 1, true);
						}

					}
					break;
				}

				// Returning false leaves the event unconsumed, so the grid still scrolls and
				// reports item clicks.
				return false;
			}
		});

		// Uses the same direction test on the body with no distance threshold. It leaves the hint
		// flags alone and does not check the last question, so any leftward drag at the highest
		// level opens the completion screen.
		bodyRelativeLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				switch (arg1.getAction()) {
				case MotionEvent.ACTION_MOVE:
					Log.d("Mhd", "ACTION_MOVE:event.getX() =============> "
							+ arg1.getX());
					Log.d("Mhd", "ACTION_MOVE:event.getRawX() " + arg1.getRawX());

					x2 = (int) arg1.getX();
					break;
				case MotionEvent.ACTION_DOWN:
					x1 = (int) arg1.getX();
					break;
				case MotionEvent.ACTION_UP:
					x3 = (int) arg1.getX();
					if (x2 > x1 && x3 > x1
							&& Integer.parseInt(levelNumber) != 1) {
						Log.i("Mhd", "Left to Right");
						moveToSuccessAnswer(0, 0, "", 0,
								Integer.parseInt(levelNumber) - 1, false);
					}

					if (x2 < x1 && x3 < x1) {
						
						Log.e("Mhd", "moveToComplete " + levelNumber);
						if (Integer.parseInt(levelNumber) == DataAccess
								.getMaxLevelNumber()) {
							Log.d("Mhd", "moveToComplete");
							moveToComplete();
						} else {
							Log.i("Mhd", "Right to Left");
							moveToSuccessAnswer(0, 0, "", 0,
									Integer.parseInt(levelNumber) + 1, true);
						}

					}
					break;
				}

				return false;
			}
		});

		// Positions start at 0 while questions are numbered from 1, so the first cell asks for
		// question 1. Cells whose question is still QUESTION_NOT_YET_TO_SOLVED open nothing.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {

				Data dataObj = DataAccess
						.getQuestionDetailsByLevelAndQuestionPosition(
								Integer.parseInt(levelNumber), postion + 1);

				if (dataObj == null) {
					Toast.makeText(getActivity(), "dataObj is null",
							Toast.LENGTH_SHORT).show();
					Toast.makeText(getActivity(),
							"levelNumber " + levelNumber, Toast.LENGTH_SHORT)
							.show();
					Toast.makeText(getActivity(), "postion " + postion,
							Toast.LENGTH_SHORT).show();
				} else {

					Log.d("Mhd", "Level Number is " + levelNumber);
					if (dataObj.SolvedOrNowORFuture != QuestionState.QUESTION_NOT_YET_TO_SOLVED) {
						DialogLevelFragment dialogFragment = new DialogLevelFragment(
								dataObj, false);
						dialogFragment.show(getFragmentManager(),
								"DialogLevelFragment");
					}

				}
			}
		});
		
		// Create an ad.
		adView = (AdView) getActivity().findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Only the first level screen that finds the static flag set requests an interstitial. The
		// flag is cleared right after the request, and the ad shows as soon as it finishes
		// loading.
		if (DataAccess.LoadOnLevelFirstTime) {
			interstitialLoad = new InterstitialAd(getActivity());
			interstitialLoad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			AdRequest adRequest2 = new AdRequest.Builder().build();
			interstitialLoad.loadAd(adRequest2);
			interstitialLoad.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					interstitialLoad.show();
				}
			});
			DataAccess.LoadOnLevelFirstTime = false;
		}
	}

	/**
	 * Assigned in onActivityCreated, so the lifecycle methods below check it for null.
	 */
	private AdView adView;
	InterstitialAd interstitialLoad;

	/**
	 * Clearing isFromLevelScreen makes the next onActivityCreated animate progress and open the
	 * question dialog.
	 */
	public void reciveDatafromPlayFragment(String questionPoints,
			String questionNumber, String questionPeroid, String numberOfTrys,
			String levelNumber) {
		isFromLevelScreen = false;
		Log.d("Mhd", "reciveDatafromPlayFragment");
		this.questionPoints = questionPoints;
		this.questionNumber = questionNumber;
		this.numberOfTrys = numberOfTrys;
		this.questionPeroid = questionPeroid;
		this.levelNumber = levelNumber;

		Log.e("mhd", "reciveDatafromPlayFragment");
	}

	/**
	 * Marks the data as coming from the level screen. The next onActivityCreated then sets
	 * progress directly and opens no dialog.
	 */
	public void reciveDatafromLevelFragment(String questionPoints,
			String questionNumber, String questionPeroid, String numberOfTrys,
			String levelNumber) {
		isFromLevelScreen = true;
		Log.d("Mhd", "reciveDatafromLevelFragment");
		this.questionPoints = questionPoints;
		this.questionNumber = questionNumber;
		this.numberOfTrys = numberOfTrys;
		this.questionPeroid = questionPeroid;
		this.levelNumber = levelNumber;

		Log.e("mhd", "reciveDatafromLevelFragment");
	}

	/**
	 * Sets both flags. Progress is set directly as for the level screen, and the start music plays
	 * once in onActivityCreated.
	 */
	public void reciveDatafromStartFragment(String questionPoints,
			String questionNumber, String questionPeroid, String numberOfTrys,
			String levelNumber) {
		isFromStartScreen = true;
		isFromLevelScreen = true;
		Log.d("Mhd", "reciveDatafromStartFragment");
		this.questionPoints = questionPoints;
		this.questionNumber = questionNumber;
		this.numberOfTrys = numberOfTrys;
		this.questionPeroid = questionPeroid;
		this.levelNumber = levelNumber;

		Log.e("mhd", "reciveDatafromStartFragment");
	}

	/**
	 * Sends the values 1 up to the index before the next question, 100 ms apart, so the bar climbs
	 * in steps. For example, a next index of 6 gives progress 1 to 5 over about half a second.
	 * Messages are dropped, not retried, while handler is null.
	 */
	class MyThread implements Runnable {
		double progressValue = DataAccess.getTheNextQuestionIndex() - 1;
		int progressValueInt = (int) progressValue;

		public MyThread() {
		}

		@Override
		public void run() {

			for (int i = 1; i <= progressValue; i++) {
				Log.d("Mhd", progressValue + "");
				android.os.Message message = android.os.Message.obtain();

				message.arg1 = i;
				if (handler == null) {
					Log.d("Mhd", "hanlder is null");

				} else {
					Log.d("Mhd", "hanlder is not null");
					handler.sendMessage(message);
					try {
						Thread.sleep(100);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Packs five values as strings in this order: points, coins, period, tries, level. Swipe
	 * callers pass zeros and an empty string, so only the level varies. The slide sound plays,
	 * screen 3 is shown with the given direction, and then the array is handed over through
	 * communicator.
	 */
	private void moveToSuccessAnswer(int questionPoints, int questionCoins,
			String questionPeroid, int numberOfTrys, int LevelNumber,
			boolean isFromRightToLeft) {

		String[] array = { questionPoints + "", questionCoins + "",
				questionPeroid + "", numberOfTrys + "", LevelNumber + "" };

		((MainActivity) getActivity()).slideSubmit = ((MainActivity) getActivity())
				.runSounds("slideSubmit.mp3", false, SoundType.SOUND);

		screenManagers.ChnageFragment(3, isFromRightToLeft);
		communicator.Response(array, 3, 3);
	}

	/**
	 * Moves v between the given pixel deltas over 3 s. It keeps its end position and repeats
	 * without end, since a repeat count of -1 is infinite.
	 */
	public void slideToRight(View v, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta) {
		TranslateAnimation animate = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		animate.setDuration(3000);
		animate.setFillAfter(true);
		animate.setRepeatCount(-1);
		v.startAnimation(animate);
	}

	/**
	 * Slides v from its place to one parent width to the left, looping every 3 s.
	 */
	public void slideToLeft(View v) {
		TranslateAnimation animate = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				-1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				0.0f);
		animate.setDuration(3000);
		animate.setFillAfter(true);
		animate.setRepeatCount(-1);
		v.startAnimation(animate);
	}

	/**
	 * Full display width in pixels, read from the activity's default display.
	 */
	public int getScreenWidth() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);

		int width = displaymetrics.widthPixels;
		return width;
	}

	
	/**
	 * Travels from just off the left edge (minus the layout's own width) to the screen width. The
	 * vertical offset stays at the layout's height.
	 */
	public void doAnimationLeftToRight() {
		int ScreenWidth = getScreenWidth();
		slideToRight(LeftToRightLinearLayout,
				-LeftToRightLinearLayout.getWidth(), ScreenWidth,
				LeftToRightLinearLayout.getHeight(),
				LeftToRightLinearLayout.getHeight());
	}

	public void doAnimationRightToLift() {
		slideToLeft(RightToLeftLinearLayout);
	}

	/**
	 * Switches to screen 4 without sending any data through communicator, unlike
	 * moveToSuccessAnswer.
	 */
	private void moveToComplete() {
		screenManagers.ChnageFragment(4, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}
}
