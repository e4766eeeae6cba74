/*
 * Builds the end-of-game dialog's view from its layout and gives the message, title and OK button
 * a font read from the app's assets. It starts a scale animation on the OK button and attaches one
 * dismissing listener to both buttons. onCreateView sets up the content, and onStart, which runs
 * once the dialog exists, adds a fade window animation.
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

import com.mivono.thinkDifferent.R;

/**
 * Shown over the complete screen when the last question is solved. Both buttons only close it.
 */
public class CompleteDialogFragment extends DialogFragment {
    TextView messageTextView,ThinkDifferentTextView;
	Button OKButton,buttonExit;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// Window features must be requested before the dialog's content is set, and
			// onCreateView runs before that, so the request is allowed here.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().requestFeature(-2);

			View v = inflater.inflate(R.layout.dialog_complete, null);

			messageTextView=(TextView)v.findViewById(R.id.MessagePlayTextView);
			ThinkDifferentTextView=(TextView)v.findViewById(R.id.ThinkDifferentTextView);
			OKButton=(Button)v.findViewById(R.id.OkButton);
			buttonExit=(Button)v.findViewById(R.id.buttonExit);

			Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/candice.ttf");
			messageTextView.setTypeface(type);
			OKButton.setTypeface(type);
			Animation animScale= AnimationUtils.loadAnimation(getActivity(), R.anim.scale_keybored_button);
			OKButton.startAnimation(animScale);
			ThinkDifferentTextView.setTypeface(type);

			// One listener object serves both buttons, so a change to what closing does applies to
			// each of them.
			View.OnClickListener close = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getDialog().dismiss();
				}
			};
			buttonExit.setOnClickListener(close);
			OKButton.setOnClickListener(close);

		return v;
		}

	@Override
	public void onStart()
	{
	    super.onStart();
	    // getDialog returns null when the fragment is not shown as a dialog, and there is then no
	    // window to animate.
	    if (getDialog() != null)
	    {
	        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
	    }
	}

}
