/*
 * Dialog that shows the level just reached and lights rank bars one by one. The level arrives in
 * the arguments bundle. onCreateView derives RankValue from the level's average points and starts
 * a worker that waits a second, then posts one message per bar to a main-thread Handler. That
 * Handler colors the matching child of RankLinearLayout and plays the rank sound. Both buttons
 * dismiss the dialog.
 */
package com.mivono.thinkDifferent;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("ValidFragment")
public class LevelUPFragment extends DialogFragment implements View.OnClickListener {

	TextView LevelUpTextView;
	TextView LevelNumberTextView;
	Button continueTextButton;
	Handler handler;
	LinearLayout RankLinearLayout;
	/**
	 * Number of bars to light. A value of 0 lights none.
	 */
	int RankValue = 0;
	int LevelNumber;
	Button buttonExit;

	public LevelUPFragment() {
	}

	/**
	 * The level is stored in arguments so it survives when the framework recreates the dialog
	 * through the no-argument constructor.
	 */
	public LevelUPFragment(int LevelNumber) {
		Bundle arguments = new Bundle();
		arguments.putInt("LevelNumber", LevelNumber);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LevelNumber = getArguments().getInt("LevelNumber");
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().requestFeature(
				WindowManager.LayoutParams.WRAP_CONTENT);
		View v = inflater.inflate(R.layout.dialog_level_up_fragment, null);
		LevelUpTextView = (TextView) v.findViewById(R.id.LevelUpTextView);
		LevelNumberTextView = (TextView) v
				.findViewById(R.id.LevelNumberTextView);
		continueTextButton = (Button) v.findViewById(R.id.continueButton);
		buttonExit = (Button) v.findViewById(R.id.buttonExit);

		RankLinearLayout = (LinearLayout) v
				.findViewById(R.id.RankLinearLayout);

		Typeface type = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/candice.ttf");

		LevelUpTextView.setTypeface(type);
		continueTextButton.setTypeface(type);
		LevelNumberTextView.setTypeface(type);
		LevelNumberTextView.setText("" + LevelNumber);

		Animation animScale = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale_keybored_button);
		continueTextButton.startAnimation(animScale);

		// Integer division by 100. For example, an average of 350 gives 3, lighting bars 0 to 2,
		// and any average below 100 lights none.
		RankValue = DataAccess.getPointsAverageForLevel(LevelNumber) / 100;

		continueTextButton.setOnClickListener(this);

		// Dims the button while it is pressed. Returning false lets the click listener still fire
		// and dismiss the dialog.
		continueTextButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					continueTextButton.setAlpha((float) 0.3);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					continueTextButton.setAlpha((float) 1);
				}

				return false;
			}
		});
		

		buttonExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getDialog().dismiss();
			}
		});
		// The worker starts before handler is assigned, and its one-second wait lets the
		// assignment happen first. Any message sent while handler is still null is dropped.
		Thread thread = new Thread(new MyThread());
		thread.start();
		handler = new Handler() {

			@Override
			public void handleMessage(android.os.Message msg) {
				// Any failure is printed and that bar is skipped. Examples are a null child when
				// arg1 passes the bar count, or a missing activity.
				try {
					Log.e("Mhd", "msg.arg1 = " + msg.arg1);
					android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) RankLinearLayout
							.getChildAt(msg.arg1);
					linearLayout.setBackgroundColor(Color.parseColor("#69990f"));
					((MainActivity) getActivity()).rankSound = ((MainActivity) getActivity())
							.runSounds("rankSound.wav", false, SoundType.SOUND);
					((MainActivity) getActivity())
							.setSoundVolume(
									((MainActivity) getActivity()).rankSound,
									50);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};

		return v;
	}

	@Override
	public void onClick(View arg0) {
		getDialog().dismiss();
	}

	/**
	 * After a one-second pause, sends the indices 0 to RankValue - 1, 500 ms apart.
	 */
	class MyThread implements Runnable {
		public MyThread() {
		}

		@Override
		public void run() {
			try {
				Thread.sleep(1000, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			for (int i = 0; i < RankValue; i++) {
				Log.d("Mhd", "RankValue " + RankValue);
				android.os.Message message = android.os.Message.obtain();

				message.arg1 = i;
				if (handler == null) {
					Log.d("Mhd", "hanlder is null");

				} else {
					Log.d("Mhd", "hanlder is not null");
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
