/*
 * Runs the game's start screen: it fills the point and coin counters from DataAccess's static
 * totals, applies an asset font to the text, blinks the tap prompt and sets the progress bar to
 * the number of solved questions. Taps move on through the host activity, which must implement
 * both ScreenFragmentManager and Communicator because it is cast to each. Music is started in
 * onResume and stopped in onPause through the shared LevelsManager.startSound. currentActivity is
 * static and is refreshed in onAttach, onActivityCreated and onResume.
 */
package com.mivono.thinkDifferent.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Dialogs.SettingDialig;
import com.mivono.thinkDifferent.Logic.Communicator;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.R;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public class StartScreen extends Fragment implements View.OnClickListener
{
    TextView tapToPlayTextView;TextView TotalPointsTextView;

    Communicator communicator;

    Button shopButton;Button settingsButton;Button levelButton;Button wherIamButton;

    LinearLayout TapHereLinearLayout;

    TextView totalPointPlaceHolderTextView;
    TextView textViewCoinsPlaceHolder;
    TextView textViewCoins;

    /**
     * Static, so every instance shares it; it is assigned in onAttach, onActivityCreated and
     * onResume.
     */
    static FragmentActivity currentActivity;

    ProgressBar progressBar1;

    ScreenFragmentManager screensManagers;

    private InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_startscreen, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Reports this screen to analytics under the class's simple name, "StartScreen".
        AdManager.addGoogleAnalytic(this.getClass().getSimpleName(), getActivity().getApplication());


        currentActivity = getActivity();
        screensManagers = (ScreenFragmentManager)currentActivity;

        // The views are looked up through the activity because onCreateView has already inflated
        // and attached this layout by the time onActivityCreated runs.
        TapHereLinearLayout = (LinearLayout)currentActivity.findViewById(R.id.TapHereLinearLayout);
        tapToPlayTextView = (TextView)currentActivity.findViewById(R.id.TapToPlayTextView);
        textViewCoins = (TextView)currentActivity.findViewById(R.id.textViewCoins);
        totalPointPlaceHolderTextView = (TextView)currentActivity.findViewById(R.id.PointPlaceHolderTextView);
        textViewCoinsPlaceHolder = (TextView)currentActivity.findViewById(R.id.textViewCoinsPlaceHolder);
        TotalPointsTextView =(TextView)currentActivity.findViewById(R.id.TotalPointsTextView);


        // Each counter shows a leading space before its number, e.g. 40 points shows as " 40".
        totalPointPlaceHolderTextView.setText(" "+ DataAccess.TotalPoints);
        textViewCoins.setText(" "+ DataAccess.TotalCoins);




        // The font is loaded from the app's assets each time the screen is created and is shared
        // by the seven text views below.
        Typeface custom_font = Typeface.createFromAsset(currentActivity.getAssets(), "fonts/candice.ttf");


        settingsButton = (Button)currentActivity.findViewById(R.id.setttingButton);
        levelButton = (Button)currentActivity.findViewById(R.id.LevelButton);


        settingsButton.setTypeface(custom_font);
        levelButton.setTypeface(custom_font);
        textViewCoinsPlaceHolder.setTypeface(custom_font);
        textViewCoins.setTypeface(custom_font);
        tapToPlayTextView.setTypeface(custom_font);
        totalPointPlaceHolderTextView.setTypeface(custom_font);
        TotalPointsTextView.setTypeface(custom_font);



        TapHereLinearLayout.setOnClickListener(this);
        tapToPlayTextView.setOnClickListener(this);



        // Fades from invisible to visible in 250 ms and back again, repeating forever, so after
        // the 20 ms offset one full blink takes 500 ms.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        tapToPlayTextView.startAnimation(anim);


        communicator = (Communicator)currentActivity;


        progressBar1 = (ProgressBar)currentActivity.findViewById(R.id.progressBarStartScreen);
        // The custom drawable replaces the bar's default progress look before the value is set.
        Drawable draw = ContextCompat.getDrawable(currentActivity, R.drawable.customprogressbar);
        progressBar1.setProgressDrawable(draw);
        // -1 means no question is left, so the bar fills to the list size; otherwise the next
        // index is the number of solved questions, e.g. next index 5 shows progress 5.
        int currentIndex = DataAccess.getTheNextQuestionIndex();
        if(currentIndex == -1)
            currentIndex = DataAccess.DataList.size();

        progressBar1.setProgress(currentIndex);


        levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.displayGoogleInterstitialAd(interstitialAd,getActivity());

                Log.d("Mhd", "DataAccess.LevelNumber "+DataAccess.LevelNumber);
                // The five-slot array carries only the level number, as text in index 4; the other
                // slots are empty strings.
                String[] array = {"", "","","",DataAccess.LevelNumber+""};
                // The fragment is switched before the data is sent, so the level screen exists when
                // Response arrives.
                screensManagers.ChnageFragment(FragmentChoices.LEVELSCREEN, true);
                // LEVELSCREEN is passed as the target and STARTSCREEN as the key identifying the
                // sender.
                communicator.Response(array, FragmentChoices.LEVELSCREEN, FragmentChoices.STARTSCREEN);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SettingDialig settingDialig = new SettingDialig();
                // The tag "SettingDialig" names the dialog inside the activity's support fragment
                // manager.
                settingDialig.show(currentActivity.getSupportFragmentManager(),"SettingDialig");
            }
        });






        Log.i("Mhd", "End of onActivityCreated in startScreen");


    }





    /**
     * Shared handler for the tap area and its text: if the last question is solved the game is
     * over and goes to the completion screen, else to the question screen. An empty
     * DataList throws here.
     */
    @Override
    public void onClick(View view) {

        if(DataAccess.DataList.get(DataAccess.DataList.size()-1).SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED)
            moveToComplete();
        else
            screensManagers.ChnageFragment(FragmentChoices.PLAYSCREEN,true);

    }


    private void moveToComplete()
    {
        screensManagers.ChnageFragment(FragmentChoices.COMPLETESCREEN, true);
    }








    @Override
    public void onResume() {
        super.onResume();

        // This runs before currentActivity is refreshed on the next line, so the sound uses the
        // activity stored by onAttach or onActivityCreated; the result is kept in a static field
        // so onPause can stop it.
        LevelsManager.startSound = LevelsManager.runSounds("StartSound.mp3", true, SoundType.MUSIC, currentActivity);

        currentActivity = getActivity();

    }





    @Override
    public void onPause() {
        super.onPause();

        // The check skips stopping when no sound was stored.
        if(LevelsManager.startSound!= null)
            LevelsManager.startSound.stop();
    }

    @Override
    public void onAttach(Context context) {



        super.onAttach(context);
        // Any Activity context is cast to FragmentActivity, so a host that is not one would throw
        // ClassCastException here.
        if (context instanceof Activity){
            currentActivity = (FragmentActivity)context;
        }
    }


    @Override
    public void onDetach() {

        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null once detached; a missing field or denied access is caught and ignored.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);


        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
    }


    private boolean isNetworkConnected() {
        // Returns true whenever the system reports any active network, without checking whether it
        // is actually connected.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
}
