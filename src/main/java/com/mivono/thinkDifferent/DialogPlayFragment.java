/*
 * Shows a short message dialog whose OK button sends the host to the start screen and whose exit
 * button only closes it. onCreateView casts the host activity to ScreenFragmentManager, so the
 * host must implement that interface. Both buttons close the dialog through getDialog().
 */
package com.mivono.thinkDifferent;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class DialogPlayFragment extends DialogFragment {
	TextView messageTextView;
	ScreenFragmentManager screensManagers;
	 Button OKButton;
	 Button buttonExit;
	 TextView ThinkDifferentTextView;
	@Override
	public View  onCreateView(LayoutInflater inflater, 	ViewGroup container, 
	        Bundle savedInstanceState)
	{
		// Features must be requested before the inflated view becomes the dialog's content.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().requestFeature(-2);
	
	
		View v = inflater.inflate(R.layout.dialog_play_layout, null);
		messageTextView = (TextView) v.findViewById(R.id.MessagePlayTextView);
		ThinkDifferentTextView = (TextView) v.findViewById(R.id.ThinkDifferentTextView);;
	    OKButton        =         (Button) v.findViewById(R.id.OkButton);
	    buttonExit      =         (Button) v.findViewById(R.id.buttonExit);
		screensManagers = (ScreenFragmentManager) getActivity();
		Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/candice.ttf"); 
		messageTextView.setTypeface(type);
		OKButton.setTypeface(type);
		Animation animScale = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);
		OKButton.startAnimation(animScale);
		ThinkDifferentTextView.setTypeface(type);
		
		buttonExit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
		
		// The screen change is requested first, then the dialog closes.
		OKButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				screensManagers.ChnageFragment(FragmentChoices.STARTSCREEN, false);
				getDialog().dismiss();
				
			}
		});
		
		 return v;
	 }
	/**
	 * getDialog() is null when the fragment is embedded rather than shown as a dialog, hence the
	 * check.
	 */
	@Override
	public void onStart()
	{
	    super.onStart();
	    if (getDialog() != null) {
	        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
	    }  
	}
	 
	 
	 
}
