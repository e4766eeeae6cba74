/*
 * Shows the result of one question in a dialog: its number, tries, points and time, a button whose
 * label depends on the question state and on DataAccess.numberOfQuestionToDisplayed, a Facebook
 * share button, and a row of rank cells that light up one by one. newInstance stores the data and
 * the two display flags in static fields, which onCreateView and onDismiss then read, so it must
 * be called before the dialog is shown. A background Runnable paces the rank animation and posts
 * cell indexes to a Handler made on the UI thread, which colours each cell. Dismissing can then
 * open a LevelUPFragment and an interstitial ad in turn.
 */
package com.mivono.thinkDifferent.Dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.Toast;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.R;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Arguments travel in static fields instead of the fragment's argument bundle, so every instance
 * shares them and the latest newInstance call decides what any open dialog shows.
 */
@SuppressLint("ValidFragment")
public class DialogLevelFragment extends DialogFragment implements View.OnClickListener {

    ///////////////////////////// Variables ////////////////////////////////
    static Data dataObj;

    /**
     * Read in onDismiss: the level-up flag opens LevelUPFragment for dataObj.level, and the ad
     * flag passes interstitialAd to AdManager.
     */
    static boolean isTimeToDisplayLevelUp;
    static boolean isTimeToDisplayAd;

    TextView questionTextTextView;
    TextView questionNumberTextView;
    TextView trysTextTextView;
    TextView pointsTextTextView;
    TextView trysNumberTextView;
    TextView pointsNumberTextView;
    TextView timeTextView;
    ShareButton shareButton;

    InterstitialAd interstitialAd;

    Button continueTextButton;
    ScreenFragmentManager screensManagers;

    Button         buttonExit;

    LinearLayout   RankLinearLayout, linearLayoutShareButton;

    /**
     * Created in onCreateView with the default constructor, so it is bound to the UI thread's
     * looper and handleMessage may change views.
     */
    Handler     handler;
    /**
     * Number of rank cells to light, set from the points in onCreateView; it stays 0 when dataObj
     * is null, so the thread then posts nothing.
     */
    int RankValue       =0;

    /**
     * Only the static fields are set; the returned fragment holds no state of its own.
     */
    public static final DialogLevelFragment newInstance(Data dataObj2 , boolean isTimeToDisplayLevelUp2 , boolean isTimeToDisplayAd2  ) {
        DialogLevelFragment f = new DialogLevelFragment();
        dataObj = dataObj2;
        isTimeToDisplayLevelUp = isTimeToDisplayLevelUp2;
        isTimeToDisplayAd = isTimeToDisplayAd2;
        return f;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The level-up dialog is shown through the activity's fragment manager once this one is
        // gone; any failure, such as a null activity or a null dataObj, is caught and printed so
        // the ad step still runs.
        if(isTimeToDisplayLevelUp){
            try{
                LevelUPFragment frag = new LevelUPFragment(dataObj.level);
                frag.show(getActivity().getSupportFragmentManager(), "LevelUPFragment");

            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if(isTimeToDisplayAd)
            AdManager.displayGoogleInterstitialAd(interstitialAd ,  getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The SDK is initialised before the layout holding the ShareButton is inflated.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        // Window features have to be requested before the dialog gets its content, which happens
        // only after onCreateView returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().requestFeature(-2);

        // With a null parent the layout parameters of the XML root are not applied.
        View v = inflater.inflate(R.layout.dialog_level_layout, null);

        questionTextTextView = (TextView) v.findViewById(R.id.QuestionTextTextView);
        questionNumberTextView = (TextView) v.findViewById(R.id.QuestionNumberTextView);
        trysTextTextView = (TextView) v.findViewById(R.id.TrysTextTextView);
        pointsTextTextView = (TextView) v.findViewById(R.id.QuestionPointsTextTextView);
        trysNumberTextView = (TextView) v.findViewById(R.id.TrysDialogTextView);
        pointsNumberTextView = (TextView) v.findViewById(R.id.QuestionPointsDialogTextView);
        timeTextView = (TextView) v.findViewById(R.id.TimeDialogTextView);
        continueTextButton = (Button) v.findViewById(R.id.continueButton);
        buttonExit        = (Button)   v.findViewById(R.id.buttonExit);
        RankLinearLayout  = (LinearLayout)   v.findViewById(R.id.RankLinearLayout);


        linearLayoutShareButton = (LinearLayout) v.findViewById(R.id.LinearLayoutShareButton);


        // The host activity must implement ScreenFragmentManager or this cast throws
        // ClassCastException; onClick uses it to switch screens.
        screensManagers = (ScreenFragmentManager) getActivity();
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/candice.ttf");

        questionTextTextView.setTypeface(type);
        questionNumberTextView.setTypeface(type);
        trysTextTextView.setTypeface(type);
        pointsTextTextView.setTypeface(type);
        trysNumberTextView.setTypeface(type);
        pointsNumberTextView.setTypeface(type);
        timeTextView.setTypeface(type);
        continueTextButton.setTypeface(type);
        shareButton = (ShareButton ) v.findViewById(R.id.shareButtob);

        Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_keybored_button);
        continueTextButton.startAnimation(animScale);

        // The null branch only shows a toast, and leaves out the share content and rank cells.
        if (dataObj == null) {
            Toast.makeText(getActivity(),"dataObj in DialogLevelFragments is null", Toast.LENGTH_SHORT).show();
        }
        else {
            Log.d("DataObj.number "+ dataObj.number, "Dev");
            questionNumberTextView.setText("" + dataObj.number);
            trysNumberTextView.setText(""+ dataObj.numberOfTrys);
            pointsNumberTextView.setText(""+ dataObj.questionPoints);
            timeTextView.setText( ""+ dataObj.questionPeroid );

            continueTextButton.setOnClickListener(this);
            // Dims the button while pressed and restores it on release; returning false leaves the
            // event unconsumed so the click listener still fires.
            continueTextButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        continueTextButton.setAlpha(0.3f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        continueTextButton.setAlpha(1.0f);
                    }
                    return false;
                }
            });


            // Label choice: a solved question with no pending question to display gets the
            // continue-level text; any pending question (a value other than -1) gets the show
            // text; a question still to be solved keeps the layout's label and hides the rank and
            // share rows. onClick later compares this label with the play and show strings.
            if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED && DataAccess.numberOfQuestionToDisplayed ==-1 ) {
                continueTextButton.setText(getResources().getString(R.string.contunue_level));
            }
            else if (DataAccess.numberOfQuestionToDisplayed !=-1){
                continueTextButton.setText(getResources().getString(R.string.show));

            }
            else if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_TIME_TO_SOLVED) {

                RankLinearLayout.setVisibility(View.GONE);
                linearLayoutShareButton.setVisibility(View.GONE);
            }

            // The share title is built from the same four values the dialog shows.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.mivono.thinkDifferent"))
                    .setContentTitle("Question " + dataObj.number+ ", Solved within "+ dataObj.questionPeroid+", with "+ dataObj.numberOfTrys+" tries and got "+dataObj.questionPoints+" Points.")
                    .setImageUrl(Uri.parse("http://images.example/banner.jpg"))
                    .build();

            shareButton.setShareContent(content);

            // One rank cell is highlighted per 100 points
            RankValue = dataObj.questionPoints/ 100;
        }

        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });


        // The thread is started before handler is assigned; its one second sleep comes before the
        // first message, and an index reached while handler is still null is skipped, not retried.
        Thread t = new Thread(new  MyThread());
        t.start();


        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                try {
                    Log.e("Dev", "msg.arg1 = "+ msg.arg1 );
                    LinearLayout  Rank;
                    // getChildAt returns null for an index past the last child, so when RankValue
                    // exceeds the number of cells the extra indexes end in an exception that is
                    // caught and printed.
                    Rank = (LinearLayout) RankLinearLayout.getChildAt(msg.arg1);
                    Rank.setBackgroundColor(Color.parseColor("#69990f"));

                }catch ( Exception e ){
                    e.printStackTrace();
                }
            }
        };

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null)
        {
            // Set in onStart, once the dialog and its window exist; getDialog is null when the
            // fragment is not shown as a dialog.
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {

        String play = getResources().getString(R.string.play);
        String show = getResources().getString(R.string.show);

        // Only the continue button is wired to this listener, so v is always that Button.
        Button b = (Button) v;
        // If user want to display last unsolved Question or choose to continue the current unsolved level
        if (b.getText().toString().equalsIgnoreCase(play) || b.getText().toString().equalsIgnoreCase(show)) {

            // For a non-shuffled question its number is stored so the play screen opens on it; a
            // shuffled question leaves the stored value as it is.
            if (!dataObj.IsShuffled)
                DataAccess.numberOfQuestionToDisplayed = dataObj.number;
            screensManagers.ChnageFragment(FragmentChoices.PLAYSCREEN, true);
        } else {
            // A label matching neither string only closes the dialog, which then runs onDismiss.
            dismiss();
        }
    }

    /**
     * Paces the rank animation off the UI thread: waits one second, then sends one message per
     * cell with the cell index in arg1, half a second apart. Example: 350 points give RankValue 3,
     * so cells 0, 1 and 2 are coloured at about 1, 1.5 and 2 seconds.
     */
    class MyThread implements  Runnable{

        @Override public void run() {
            try { Thread.sleep( 1000 , 0); }catch ( Exception e ){ e.printStackTrace(); }

            for (int j=0;j<RankValue;j++){
                Log.d("Dev", "RankValue "+RankValue);
                Message msg = Message.obtain();
                msg.arg1 = j;
                if( handler == null ){
                    Log.d("Dev", "hanlder is null");
                } else{
                    Log.d("Dev", "hanlder is not null");
                    handler.sendMessage(msg);
                    try { Thread.sleep( 500 ); }catch ( InterruptedException e ){ e.printStackTrace(); }
                }
            }
        }
    }

}
