/*
 * Shows a titleless dialog offering to play. OK asks the host activity for the start screen and
 * then closes, while the exit button only closes. onCreateView inflates the layout, finds the
 * views, resolves the host as a ScreenFragmentManager, applies the asset font, pulses the OK
 * button and wires both listeners. onStart adds the fade window animation.
 */
package com.mivono.thinkDifferent.Dialogs;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.R;

public class DialogPlayFragment extends DialogFragment {
	TextView messageTextView,ThinkDifferentTextView;
	Button OKButton,buttonExit;
    ScreenFragmentManager screensManagers;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 

			// Both feature requests have to run before the dialog's content is set, which happens
			// with the view this method returns.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().requestFeature(-2);
			
			View v = inflater.inflate(R.layout.dialog_play_layout, null);
			
			messageTextView=(TextView)v.findViewById(R.id.MessagePlayTextView);
			ThinkDifferentTextView=(TextView)v.findViewById(R.id.ThinkDifferentTextView);
			OKButton=(Button)v.findViewById(R.id.OkButton);
			buttonExit=(Button)v.findViewById(R.id.buttonExit);
			
			// Resolved here because the OK listener needs it; the cast throws ClassCastException
			// if the host does not implement ScreenFragmentManager.
			screensManagers=(ScreenFragmentManager)getActivity();
			
			Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/candice.ttf"); 
			messageTextView.setTypeface(type);
			OKButton.setTypeface(type);
			Animation animScale= AnimationUtils.loadAnimation(getActivity(), R.anim.scale_keybored_button);
			OKButton.startAnimation(animScale);
			ThinkDifferentTextView.setTypeface(type);


			buttonExit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Closes without changing the screen.
					getDialog().dismiss();
				}
			});

			OKButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The host is asked for the start screen, and the dialog closes afterwards.
					screensManagers.ChnageFragment(FragmentChoices.STARTSCREEN, false);
					getDialog().dismiss();
				}
			});
			
		return v;
		}
		
	
	@Override
	public void onStart() 
	{
	    super.onStart();
	    
	    // Null when the fragment is not shown as a dialog, in which case there is no window to
	    // animate.
	    if (getDialog() != null) 
	    {
	        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);

	    } 
	}

}
