/*
 * Start screen fragment that shows total points, a blinking tap prompt and a progress bar of
 * questions done, and routes taps to other screens. The view is inflated in onCreateView, but
 * widgets are looked up and wired in onActivityCreated through the activity. That activity must
 * implement ScreenFragmentManager and Communicator and be a MainActivity. Tapping the prompt goes
 * to screen 4 if the last question is solved, otherwise to screen 2. The location button switches
 * to screen 3 and then sends it the level number, and the settings button opens SettingDialig.
 */
package com.mivono.thinkDifferent;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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

@TargetApi(Build.VERSION_CODES.KITKAT) public class StartScreen extends Fragment implements View.OnClickListener {


    ScreenFragmentManager screensManagers;
    LinearLayout TapHereLinearLayout;
    TextView tapToPlayTextView;
    TextView totalPointPlaceHolderTextView,TotalPointsTextView;
    Button settingsButton,wherIamButton;
    Communicator communicator;
    ProgressBar progressBar1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false, so the returned view is not added to container here; the fragment
        // machinery attaches it.
        View v= inflater.inflate(R.layout.startscreen_fragment, container, false);

        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These casts throw ClassCastException unless the activity implements
        // ScreenFragmentManager. The activity's findViewById can reach these views because the
        // fragment's view is already in the activity's hierarchy at this point.
        screensManagers=(ScreenFragmentManager)getActivity();
        TapHereLinearLayout = (LinearLayout)getActivity().findViewById(R.id.TapHereLinearLayout);
        tapToPlayTextView =(TextView)getActivity().findViewById(R.id.TapToPlayTextView);
        totalPointPlaceHolderTextView=(TextView)getActivity().findViewById(R.id.PointPlaceHolderTextView);
        TotalPointsTextView=(TextView)getActivity().findViewById(R.id.TotalPointsTextView);
        // Total points are read only here, so later changes to DataAccess.TotalPoints appear only
        // when this method runs again.
        totalPointPlaceHolderTextView.setText(" " + DataAccess.TotalPoints);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/candice.ttf");
        settingsButton= (Button)getActivity().findViewById(R.id.setttingButton);
        wherIamButton =(Button)getActivity().findViewById(R.id.whereIamButton);
        settingsButton.setTypeface(custom_font);
        wherIamButton.setTypeface(custom_font);
        tapToPlayTextView.setTypeface(custom_font);
        totalPointPlaceHolderTextView.setTypeface(custom_font);
        TotalPointsTextView.setTypeface(custom_font);

        TapHereLinearLayout.setOnClickListener(this);
        tapToPlayTextView.setOnClickListener(this);
        // Fades from 0 to 1 in 250 ms and then reverses without end, so one full blink (in and
        // out) takes 500 ms after the 20 ms offset.
        Animation anim= new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        tapToPlayTextView.startAnimation(anim);
        communicator  = (Communicator) getActivity();
        progressBar1 = (ProgressBar)getActivity().findViewById(R.id.progressBarStartScreen);
        Drawable draw = getResources().getDrawable(R.drawable.customprogressbar);
        progressBar1.setProgressDrawable(draw);

        // A return of -1 sets the bar to the full list size. Otherwise the index just before the
        // next question is used; for example, next index 7 gives progress 6.
        int currentIndex = DataAccess.getTheNextQuestionIndex();
        if (currentIndex==-1){
            currentIndex=DataAccess.DataList.size();
        }else {
            currentIndex=currentIndex-1;
        }
        progressBar1.setProgress(currentIndex);

        wherIamButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                Log.d("GameLog", "DataAccess.LevelNumber "+DataAccess.LevelNumber);
                // Only the fifth slot carries data, the level number as text; the first four are
                // empty strings.
                String[] returnedResult=new String[5];
                returnedResult[0]="";returnedResult[1]="";returnedResult[2]="";returnedResult[3]="";returnedResult[4]=""+DataAccess.LevelNumber;
                // The switch to screen 3 is requested before Response sends the array, with 3 and
                // 1 as its other arguments.
                screensManagers.ChnageFragment(3, true);
                communicator.Response(returnedResult, 3, 1);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Each click creates a new dialog and shows it under the tag "SettingDialig".
                SettingDialig settingDialig = new SettingDialig();
                settingDialig.show(getFragmentManager(),"SettingDialig");
            }
        });
        // After the log line, music is started each time this method runs, and the handle is
        // stored in MainActivity.startSound, which the settings dialog also overwrites.
        Log.i("GameLog","End of onActivityCreated in startScreen");

        ((MainActivity)getActivity()).startSound = ((MainActivity)getActivity()).runSounds("StartSound.mp3", true,SoundType.MUSIC);

    }

    @Override
    public void onClick(View v) {
        // Only the last question's state is checked, and DataList must not be empty, since
        // get(size()-1) throws on an empty list.
        if (DataAccess.DataList.get(DataAccess.DataList.size()-1).SolvedOrNowORFuture==QuestionState.QUESTION_SOLVED){
            moveToComplete();
        }else{
            screensManagers.ChnageFragment(2, true);
        }
    }

    /**
     * The completion screen is fragment number 4 for ChnageFragment.
     */
    private void moveToComplete() {
        screensManagers.ChnageFragment(4, true);
    }


}
