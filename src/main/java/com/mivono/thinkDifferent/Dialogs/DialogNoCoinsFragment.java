/*
 * Shows a dialog telling the player how many more coins the current level needs, with an OK and an
 * exit button that both just dismiss it. The figure comes from DataAccess's static coin state,
 * read once when the view is created.
 */
package com.mivono.thinkDifferent.Dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.R;

public class DialogNoCoinsFragment extends DialogFragment {

    ///////////////////////////// Variables ////////////////////////////////
    TextView messageTextView;
    TextView ThinkDifferentTextView;
    Button OKButton;
    ScreenFragmentManager screensManagers;
    Button         buttonExit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features must be requested before the dialog gets its content, which only happens
        // after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().requestFeature(-2);


        View v = inflater.inflate(R.layout.dialog_no_coins, null);
        messageTextView = (TextView) v.findViewById(R.id.MessagePlayTextView);
        // The coin count is turned into a string and passed as the format argument of the message
        // resource.
        messageTextView.setText(getActivity().getResources().getString(R.string.message_no_coins, ""+ getNeededCoins()));
        ThinkDifferentTextView = (TextView) v.findViewById(R.id.ThinkDifferentTextView);
        OKButton = (Button) v.findViewById(R.id.OkButton);
        buttonExit        = (Button)   v.findViewById(R.id.buttonExit);

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/candice.ttf");
        // The host activity must implement ScreenFragmentManager, or this cast throws
        // ClassCastException.
        screensManagers = (ScreenFragmentManager) getActivity();


        messageTextView.setTypeface(type);
        OKButton.setTypeface(type);

        Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_keybored_button);
        OKButton.startAnimation(animScale);

        ThinkDifferentTextView.setTypeface(type);

        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // OK and exit do the same thing; neither changes any coin state.
        OKButton.setOnClickListener(new View.OnClickListener()   {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null)
        {
            // Set in onStart because the dialog's window exists by then; getDialog is null when
            // the fragment is not shown as a dialog.
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }

    }

    /**
     * Gives the shortfall between the coins the current level requires and the coins the player
     * holds, e.g. 50 required with 30 held gives 20.
     */
    long getNeededCoins(){

        int needed = DataAccess.noOfRequiredCoins(DataAccess.LevelNumber);
        if(DataAccess.TotalCoins < needed){
            return needed- DataAccess.TotalCoins;
        }

        return DataAccess.TotalCoins ;
    }

}
