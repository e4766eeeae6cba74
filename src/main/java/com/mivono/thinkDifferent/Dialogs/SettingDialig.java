/*
 * Lets the player switch music, sounds and in-game instructions, and opens a social page.
 * onCreateView reads the static flags in DataAccess to set each toggle's label and icon, then each
 * toggle listener flips the label, icon and flags together. The music toggle also mutes or
 * restarts the looping start track through LevelsManager. The current state of every toggle is
 * read back from its label text, so labels and flags have to stay in step. onStart sets the fade
 * window animation.
 */
package com.mivono.thinkDifferent.Dialogs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.R;

public class SettingDialig extends DialogFragment {

	TextView SettingTextView, MusicTextView, SoundTextView, HelpTextView;

	RelativeLayout MusicToggleLayout, SoundToggleLayout, HelpToggleLayout;

	Button OKButton, buttonExit;
	ImageView SoundImageView, MusicImageView, HelpImageView,
			FaceBookImageView;

	ScreenFragmentManager screensManagers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().requestFeature(-2);

		View v = inflater.inflate(R.layout.dialog_setting, null);

		SettingTextView = (TextView) v.findViewById(R.id.SettingTextView);
		SoundTextView = (TextView) v.findViewById(R.id.SoundTextView);
		MusicTextView = (TextView) v.findViewById(R.id.MusicTextView);
		HelpTextView = (TextView) v.findViewById(R.id.HelpTextView);
		buttonExit = (Button) v.findViewById(R.id.buttonExit);

		Typeface type = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/candice.ttf");
		SettingTextView.setTypeface(type);

		MusicToggleLayout = (RelativeLayout) v
				.findViewById(R.id.MusicToggleLayout);
		SoundToggleLayout = (RelativeLayout) v
				.findViewById(R.id.SoundToggleLayout);
		HelpToggleLayout = (RelativeLayout) v
				.findViewById(R.id.HelpToggleLayout);
		SoundImageView = (ImageView) v.findViewById(R.id.SoundImageView);
		MusicImageView = (ImageView) v.findViewById(R.id.MusicImageView);
		HelpImageView = (ImageView) v.findViewById(R.id.HelpImageView);
		FaceBookImageView = (ImageView) v.findViewById(R.id.FaceBookImageView);

		// Only the off states are applied here; when a flag is true, the text and image stay as
		// the layout inflated them.
		if (!DataAccess.isSound) {
			SoundTextView.setText(getResources().getString(R.string.sound_off));
			SoundImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.sound_off));
		}

		if (!DataAccess.isMusic) {
			MusicTextView.setText(getResources().getString(R.string.music_off));
			MusicImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.music_off));

		}

		// Instructions count as off only when all four slide flags are true; any false flag leaves
		// the layout's own help state.
		if (DataAccess.isSlidedFromRightToLeftInLevel
				&& DataAccess.isSlidedFromRightToLeftInPlay
				&& DataAccess.isSlidedFromLiftToRightInLevel
				&& DataAccess.isSlidedFromLiftToRightInPlay) {
			HelpTextView.setText(getResources().getString(
					R.string.show_instructions));
			HelpImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.help_off));
		}

		buttonExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});

		MusicToggleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The branch is chosen by comparing the shown text with the music_on string: text
				// equal to it turns music off, and any other text turns it on.
				if (MusicTextView
						.getText()
						.toString()
						.equals(getResources()
								.getString(R.string.music_on))) {
					MusicTextView.setText(getResources().getString(
							R.string.music_off));
					MusicImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.music_off));
					DataAccess.isMusic = false;
					LevelsManager.MuteMusic();
				} else {
					MusicTextView.setText(getResources().getString(
							R.string.music_on));
					MusicImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.music_on));
					DataAccess.isMusic = true;
					// Restarts StartSound.mp3 looping as music and keeps the returned handle in
					// LevelsManager.startSound.
					LevelsManager.startSound = LevelsManager.runSounds(
							"StartSound.mp3", true, SoundType.MUSIC,
							getActivity());
				}

			}
		});

		// Same label-driven pattern as the music toggle, compared against sound_on.
		SoundToggleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SoundTextView
						.getText()
						.toString()
						.equals(getResources()
								.getString(R.string.sound_on))) {
					SoundTextView.setText(getResources().getString(
							R.string.sound_off));
					SoundImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.sound_off));
					// Only the flag changes; no sound is started or stopped here.
					DataAccess.isSound = false;
				} else {
					SoundTextView.setText(getResources().getString(
							R.string.sound_on));
					SoundImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.sound_on));
					DataAccess.isSound = true;
				}

			}
		});

		HelpToggleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A hide_instructions label means help is on. Turning it off sets all four flags
				// true, which is exactly the condition checked when the dialog opens, so reopening
				// shows the off state. Turning it on clears all four.
				if (HelpTextView.getText().toString()
						.equals(getResources().getString(R.string.hide_instructions))) {
					HelpTextView.setText(getResources().getString(
							R.string.show_instructions));
					HelpImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.help_off));
					DataAccess.isSlidedFromLiftToRightInLevel = true;
					DataAccess.isSlidedFromRightToLeftInLevel = true;
					DataAccess.isSlidedFromRightToLeftInPlay = true;
					DataAccess.isSlidedFromLiftToRightInPlay = true;
				} else {
					HelpTextView.setText(getResources().getString(
							R.string.hide_instructions));
					HelpImageView.setImageDrawable(getResources().getDrawable(
							R.drawable.help_on));
					DataAccess.isSlidedFromLiftToRightInLevel = false;
					DataAccess.isSlidedFromRightToLeftInLevel = false;
					DataAccess.isSlidedFromRightToLeftInPlay = false;
					DataAccess.isSlidedFromLiftToRightInPlay = false;
				}

			}
		});

		Animation animRotate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale_keybored_button);
		// Uses the same scale animation as the other dialogs' buttons to pulse the icon.
		FaceBookImageView.startAnimation(animRotate);

		FaceBookImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String facebookUrl = "https://www.facebook.com/sample.page";
				String facebookID = "0000000000000000";
				try {
					// getPackageInfo throws NameNotFoundException when com.facebook.katana is not
					// installed, which sends the user to the plain page URL instead.
					int versionCode = getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;

					if (versionCode >= 3002850) { //newer versions of fb app
						Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} else { //older versions of fb app
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + facebookID)));
					}
				} catch (PackageManager.NameNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))); //normal web url
				}
			}
		});

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// getDialog is null when the fragment is not shown as a dialog, so the animation is
		// applied only when there is a window.
		if (getDialog() != null) {
			getDialog().getWindow().setWindowAnimations(
					R.style.dialog_animation_fade);
		}
	}

}
