/*
 * Shows a level-up dialog with the level number, then lights up rank rows one by one, each with a
 * sound. onCreateView reads the level from the arguments, asks DataAccess for the rank count,
 * starts a MyThread worker and creates a main-thread Handler. The worker sleeps 1 s and then posts
 * one message per rank, 500 ms apart, and the handler colours the matching child of the rank
 * layout. Both buttons dismiss the dialog, and each dismissal shows an interstitial ad through
 * AdManager.
 */
package com.mivono.thinkDifferent.Dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.R;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The level arrives through the constructor, which also keeps it in the arguments, so a dialog
 * that the system recreates through the no-argument constructor shows the same level.
 */
@SuppressLint("ValidFragment")
public class LevelUPFragment extends DialogFragment implements View.OnClickListener {
	TextView LevelUpTextView, LevelNumberTextView;
	Button continueTextButton, buttonExit;
	LinearLayout RankLinearLayout;
	InterstitialAd interstitialLoad;
	/**
	 * Created in onCreateView on the main thread and read by the worker thread; until it is
	 * assigned, the worker skips messages.
	 */
	Handler handler;

	int LevelNumber;
	/**
	 * Number of rank rows to light; each index from 0 to RankValue-1 becomes one message.
	 */
	int RankValue=0;

	public LevelUPFragment() {
	}

	public LevelUPFragment(int LevelNumber) {
		Bundle arguments = new Bundle();
		arguments.putInt("LevelNumber", LevelNumber);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Needs the arguments bundle from the one-argument constructor; getInt gives 0 if the key
		// is absent.
		LevelNumber = getArguments().getInt("LevelNumber");
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().requestFeature(-2);

		View v = inflater.inflate(R.layout.dialog_level_up_fragment, null);

		LevelUpTextView = (TextView) v.findViewById(R.id.LevelUpTextView);
		LevelNumberTextView = (TextView) v.findViewById(R.id.LevelNumberTextView);
		continueTextButton = (Button) v.findViewById(R.id.continueButton);
		buttonExit = (Button) v.findViewById(R.id.buttonExit);
		RankLinearLayout = (LinearLayout) v
				.findViewById(R.id.RankLinearLayout);

		Typeface type = Typeface.createFromAsset(
				getActivity().getAssets(), "fonts/candice.ttf");
		LevelUpTextView.setTypeface(type);
		continueTextButton.setTypeface(type);
		LevelNumberTextView.setTypeface(type);
		LevelNumberTextView.setText(LevelNumber+"");

		Animation animScale = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale_keybored_button);
		continueTextButton.startAnimation(animScale);

		RankValue = DataAccess.getPointsAverageForLevel(LevelNumber);

		Log.d("Mhd", "RankValue " + RankValue);

		continueTextButton.setOnClickListener(this);
		// Dims the button to 30% opacity on press and restores it on release; returning false lets
		// the click listener still fire.
		continueTextButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					continueTextButton.setAlpha(.3f);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					continueTextButton.setAlpha(1f);
				}
				return false;
			}
		});

		buttonExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});

		Thread thread = new Thread(new MyThread());
		thread.start();
		// The no-argument Handler binds to the looper of the thread that creates it, here the main
		// thread, so handleMessage can change views.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					Log.e("Mhd", "msg.arg1 = " + msg.arg1);
					// arg1 picks the row. With RankValue 3, rows 0, 1 and 2 turn green about 1.0,
					// 1.5 and 2.0 s after the thread starts. A missing row yields null, and the
					// resulting exception is caught and printed.
					LinearLayout linearLayout = (LinearLayout) RankLinearLayout.getChildAt(msg.arg1);
					linearLayout.setBackgroundColor(Color.parseColor("#69990f"));
					LevelsManager.rankSound=LevelsManager.runSounds("rankSound.wav",false,SoundType.SOUND,getActivity());
					LevelsManager.setSoundVolume(LevelsManager.rankSound, 50);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		return v;
	}

	public void onClick(View view) {
		getDialog().dismiss();

	}

	class MyThread implements Runnable {
		@Override
		public void run() {
			try {
				Thread.sleep(1000, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			for (int i = 0; i < RankValue; i++) {
				Log.d("Mhd", "RankValue " + RankValue);
				Message message = Message.obtain();
				message.arg1 = i;
				// A null handler means this index is logged and skipped with no sleep, so the next
				// index is tried at once.
				if (handler == null) {
					Log.d("Mhd", "hanlder is null");
				} else {
					Log.d("Mhd", "hanlder is not null");
					handler.sendMessage(message);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} // sleep for 500ms
				}
			}

		}

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs for each dismissal path, both buttons included.
		AdManager.displayGoogleInterstitialAd(interstitialLoad,getActivity());//This line for diplay Admob Ad
	}

}
