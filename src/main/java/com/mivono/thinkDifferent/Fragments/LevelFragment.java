/*
 * Drives the level selection screen: a ten-page ViewPager in which each page is a LevelsFragment
 * that shows a grid of up to nine questions of one level, drawn according to each question's
 * QuestionState. Before the activity is created, one of the two reciveData methods must store the
 * strings that pick the starting page and, when coming from play, the question whose dialog opens
 * at once. A worker Runnable posts a rising count to a main-thread Handler that fills a progress
 * bar step by step. Question data is read from the static state in DataAccess, the static
 * currentActivity is shared with the pager and its pages, and onResume and onPause start and stop
 * the looping level music.
 */
package com.mivono.thinkDifferent.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivono.thinkDifferent.AdManager;
import com.mivono.thinkDifferent.Dialogs.DialogLevelFragment;
import com.mivono.thinkDifferent.Logic.Communicator;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.Logic.SoundType;
import com.mivono.thinkDifferent.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LevelFragment extends Fragment {
    TextView PointPlaceHolderTextView;
    TextView TotalPointsTextView;
    ViewPager viewPager;
    LevelPagerAdapter levelPagerAdapter;
    ScreenFragmentManager screenManagers;
    Communicator communicator;
    /**
     * Fixed page count of the pager; page index p shows level p + 1, so levels 1 to 10.
     */
    private static final int NUM_PAGES = 10;
    GridView gridView;
    /**
     * These five strings arrive through reciveDatafromPlayFragment or reciveDatafromStartFragment
     * and are parsed with Integer.parseInt in onActivityCreated, so they must hold decimal
     * integers or be null.
     */
    String questionPoints;
    String questionNumber;
    String numberOfTrys;
    String questionPeroid;
    String levelNumber;
    /**
     * Static, so the last assignment wins for every instance; it is refreshed in onAttach,
     * onActivityCreated and onResume.
     */
    static FragmentActivity currentActivity;
    LinearLayout LeftToRightLinearLayout;
    LinearLayout RightToLeftLinearLayout;
    RelativeLayout adViewPlacement;
    Handler handler;
    InterstitialAd interstitialLoad;
    /**
     * Defaults to false, which makes onActivityCreated open the question dialog; only
     * reciveDatafromStartFragment sets it to true.
     */
    boolean isFromStartScreen;
    RelativeLayout bodyRelativeLayout;
    int x1 = 0, x2 = 0, x3 = 0, halfOfWidth = 0;
    TextView textViewCoins;
    TextView textViewCoinsPlaceHolder;
    ProgressBar progressBar2;
    private AdView adView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reports the screen to analytics under the class's simple name before the layout is
        // inflated.
        AdManager.addGoogleAnalytic(getClass().getSimpleName(), getActivity().getApplication());
        return inflater.inflate(R.layout.fragment_levelscreen, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity rather than the fragment's root view, so the
        // ids must be unique in the whole activity window.
        currentActivity = getActivity();
        gridView = (GridView) currentActivity.findViewById(R.id.gridView1);
        TotalPointsTextView = (TextView) currentActivity.findViewById(R.id.TotalPointsTextView);
        PointPlaceHolderTextView = (TextView) currentActivity.findViewById(R.id.PointPlaceHolderTextView);
        textViewCoins = (TextView) currentActivity.findViewById(R.id.textViewCoins);
        textViewCoinsPlaceHolder = (TextView) currentActivity.findViewById(R.id.textViewCoinsPlaceHolder);
        bodyRelativeLayout = (RelativeLayout) currentActivity.findViewById(R.id.BodyRelativeLayout);
        Typeface custom_font = Typeface.createFromAsset(currentActivity.getAssets(), "fonts/candice.ttf");
        TotalPointsTextView.setTypeface(custom_font);
        PointPlaceHolderTextView.setTypeface(custom_font);
        textViewCoins.setTypeface(custom_font);
        textViewCoinsPlaceHolder.setTypeface(custom_font);
        // Concatenating with an empty string turns the int totals into text.
        PointPlaceHolderTextView.setText(""+ DataAccess.TotalPoints);
        textViewCoins.setText("" + DataAccess.TotalCoins);
        // The hosting activity must implement both ScreenFragmentManager and Communicator;
        // otherwise these casts throw ClassCastException.
        screenManagers = (ScreenFragmentManager) currentActivity;
        communicator = (Communicator) currentActivity;
        LeftToRightLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.LeftToRightLinearLayout);
        RightToLeftLinearLayout = (LinearLayout) currentActivity.findViewById(R.id.RightToLeftLinearLayout);
        adViewPlacement = (RelativeLayout) currentActivity.findViewById(R.id.adViewPlacement);
        viewPager = (ViewPager) currentActivity.findViewById(R.id.pager);
        try {
            // When levelNumber is null or not a number, parseInt throws and the catch block takes
            // over. With levelNumber "3" the pager opens at index 2, which is level 3.
            levelPagerAdapter = new LevelPagerAdapter(currentActivity.getSupportFragmentManager(), Integer.parseInt(levelNumber));
            viewPager.setAdapter(levelPagerAdapter);
            viewPager.setCurrentItem(Integer.parseInt(levelNumber) - 1);
        } catch (Exception E) {

            // Fallback: opens the page of the level that holds the next question to solve. The
            // adapter's own level field gets 1 in this case.
            levelPagerAdapter = new LevelPagerAdapter(currentActivity.getSupportFragmentManager(), 1);
            viewPager.setAdapter(levelPagerAdapter);
            viewPager.setCurrentItem(DataAccess.DataList.get(DataAccess.getTheNextQuestionIndex()).level - 1);
        }
        progressBar2=(ProgressBar)currentActivity.findViewById(R.id.progressBarLevelScreen);
        // Replaces the bar's progress drawable with the app's custom one before any progress
        // messages arrive.
        Drawable draw= ContextCompat.getDrawable(currentActivity, R.drawable.customprogressbar);
        progressBar2.setProgressDrawable(draw);
        // A Handler created without a looper binds to the calling thread's looper;
        // onActivityCreated runs on the main thread, so handleMessage can update the ProgressBar
        // while the worker never touches views itself.
        handler=new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                Log.e("Mhd",""+msg.arg1);
                // arg1 carries the step number sent by MyThread, so the bar rises by one per
                // message.
                progressBar2.setProgress(msg.arg1);
            }
        };
        // The worker is started once handler is assigned, so none of its messages are skipped.
        Thread thread=new Thread(new MyThread());
        // No reference to the thread is kept, so it runs through its whole loop on its own and is
        // never interrupted from here.
        thread.start();
        Log.d("Mhd", "questionNumber levelNumber " + questionNumber+" "+levelNumber);
        // Coming from the start screen, no dialog is shown; coming from play, the dialog for the
        // question just handled is shown.
        if (!isFromStartScreen) {
            try {
                DialogLevelFragment dialogFragment=null;

                Data dataObj=null;
                // Question numbers that are multiples of 9 close a level, so the lookup uses the
                // previous level. With levelNumber "3" and questionNumber "18", 18 % 9 is 0 and
                // level 2 is queried; with "19" level 3 is queried. The two flags passed to
                // newInstance are true,false in this branch and false,true in the other.
                if (Integer.parseInt(questionNumber) % 9 ==0) {
                    //Last Question in the level is done lets show the dailog by Level and question position Number
                    Log.d("Mhd","isLastQuestionInLevel true Question Number"+ questionNumber);
                     dataObj = DataAccess.getQuestionDetailsByLevelAndQuestionNumber(Integer.parseInt(levelNumber)-1, Integer.parseInt(questionNumber));
                     dialogFragment = DialogLevelFragment.newInstance(dataObj, true, false);
                }else{
                     dataObj = DataAccess.getQuestionDetailsByLevelAndQuestionNumber(Integer.parseInt(levelNumber), Integer.parseInt(questionNumber));
                     dialogFragment = DialogLevelFragment.newInstance(dataObj, false, true);
                }
                // A null lookup shows three toasts with the values used instead of opening the
                // dialog, so nothing is shown to the player for that question.
                if (dataObj == null) {
                    Toast.makeText(currentActivity,"dataObj in LevelFragment is null",Toast.LENGTH_SHORT).show();
                    Toast.makeText(currentActivity, "levelNumber = " + levelNumber, Toast.LENGTH_SHORT).show();
                    Toast.makeText(currentActivity, "questionNumber = " + questionNumber, Toast.LENGTH_SHORT).show();
                } else {
                    dialogFragment.show(currentActivity.getSupportFragmentManager(), "DialogLevelFragment");
                }
            } catch (Exception ex) {
               Log.d("Mhd",ex.getMessage());
            }
        }

        adView = (AdView) currentActivity.findViewById(R.id.adView);
        // Loads the banner ad into the layout's AdView through AdManager.
        AdManager.displayGoogleAdView(adView);
    }
    /**
     * isFromStartScreen is left unchanged here.
     */
    public void reciveDatafromPlayFragment(String questionPoints, String questionNumber, String questionPeroid, String numberOfTrys, String levelNumber) {
        Log.d("Mhd", "reciveDatafromPlayFragment");
        this.questionPoints = questionPoints;
        this.questionNumber = questionNumber;
        this.numberOfTrys = numberOfTrys;
        this.questionPeroid = questionPeroid;
        this.levelNumber = levelNumber;
        Log.e("mhd","reciveDatafromPlayFragment");
    }
    /**
     * Once set, isFromStartScreen stays true for this instance, because nothing in this class
     * resets it.
     */
    public void reciveDatafromStartFragment(String questionPoints, String questionNumber, String questionPeroid, String numberOfTrys, String levelNumber) {
        this.isFromStartScreen =true;
        Log.d("Mhd", "reciveDatafromStartFragment");
        this.questionPoints = questionPoints;
        this.questionNumber = questionNumber;
        this.numberOfTrys = numberOfTrys;
        this.questionPeroid = questionPeroid;
        this.levelNumber = levelNumber;
        Log.d("Mhd","levelNumber ====> "+ levelNumber);
        Log.e("mhd","reciveDatafromStartFragment");
    }
    /**
     * Values are passed on as strings in this fixed order: points, coins, period, tries, level.
     * The target screen and the two screen codes must match what the receiver expects.
     */
    private void moveToSuccessAnswer(int questionPoints, int questionCoins, String questionPeroid, int numberOfTrys, int LevelNumber, boolean isFromRightToLeft) {

        // Each value is turned into a string by concatenating it with an empty string; the period
        // is already a String.
        String[] array = {"" + questionPoints, "" + questionCoins, "" + questionPeroid, "" + numberOfTrys, "" + LevelNumber};
        // The sound handle is kept in LevelsManager's static field so that other code can reach
        // it.
        LevelsManager.slideSubmit = LevelsManager.runSounds("slideSubmit.mp3", false, SoundType.SOUND, currentActivity);
        // The fragment switch is requested before Response hands over the array, so the screen
        // that receives the data is already chosen when the values arrive.
        screenManagers.ChnageFragment(FragmentChoices.LEVELSCREEN, isFromRightToLeft);
        communicator.Response(array, FragmentChoices.LEVELSCREEN, FragmentChoices.LEVELSCREEN);
    }

    public  void slideToRight(View view, int x1, int x2, int x3, int x4){
        // The four values are absolute pixel offsets in the order fromX, toX, fromY, toY, measured
        // from the view's laid-out position.
        TranslateAnimation animate = new TranslateAnimation(x1,x2,x3,x4);
        animate.setDuration(3000);
        // fillAfter keeps the view at the end offset between repeats, and the infinite repeat
        // restarts the three-second slide over and over.
        animate.setFillAfter(true);
        animate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animate);
    }

    public  void slideToLeft(View view){
        // Offsets relative to the view's own size: X goes from 0 to minus one full width, so the
        // view slides left by exactly its width while Y stays put.
        TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration(3000);
        animate.setFillAfter(true);
        animate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animate);
    }
    public int getScreenWidth(){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the width of the default display in pixels from the activity's WindowManager.
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
    public void doAnimationLeftToRight(){
        int ScreenWidth = getScreenWidth();
        // Starts one full view width off the left edge and ends at the right screen edge. With a
        // view 200 px wide on a 1080 px screen, X runs from -200 to 1080. Both Y values equal the
        // view's height, so the view stays shifted down by its own height for the whole slide.
        // getWidth and getHeight are 0 until the layout has been measured.
        slideToRight(LeftToRightLinearLayout, -LeftToRightLinearLayout.getWidth(), ScreenWidth, LeftToRightLinearLayout.getHeight(), LeftToRightLinearLayout.getHeight());
    }
    public void doAnimationRightToLift(){
        slideToLeft(RightToLeftLinearLayout);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The looping music handle goes into LevelsManager.levelSound so that onPause can stop it.
        LevelsManager.levelSound = LevelsManager.runSounds("StartSound.mp3", true, SoundType.MUSIC, currentActivity);
        // Refreshes the shared static activity reference after the music call, which used the
        // previous reference.
        currentActivity = getActivity();
    }

    private void moveToComplete() {
        screenManagers.ChnageFragment(FragmentChoices.COMPLETESCREEN, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before any music handle was stored.
        if (LevelsManager.levelSound != null) {
            LevelsManager.levelSound.stop();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Non-Activity contexts leave currentActivity unchanged.
        if (context instanceof Activity){
            currentActivity =(FragmentActivity) context;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to null out the support Fragment's private child fragment manager
            // field after detaching. If the field does not exist or cannot be written, both
            // exceptions are ignored and detaching completes as usual.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby pages alive and saves the state of the others,
     * so page fragments can be destroyed and recreated as the user swipes.
     */
    private class LevelPagerAdapter extends FragmentStatePagerAdapter {

        int levelNumber;

        public LevelPagerAdapter(FragmentManager fm, int levelNumber) {
            super(fm);
            this.levelNumber = levelNumber;
        }

        @Override
        public Fragment getItem(int position) {
            // Turns the zero-based page position into a one-based level number; the activity is
            // passed along for the page fragments to use as their context.
            return LevelsFragment.newInstance(position + 1, currentActivity);

        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }


    /**
     * Declared public static so the framework can recreate it through its no-argument constructor
     * when state is restored.
     */
    public static class LevelsFragment extends Fragment {

        /**
         * Static and shared by all pages; each newInstance call replaces it, so every page uses
         * the most recently supplied activity.
         */
        static FragmentActivity context;
        GridView gridView;
        TextView levelTextView;
        int levelNumber;

        static LevelsFragment newInstance(int position, Context context1) {
            LevelsFragment f = new LevelsFragment();
            context = (FragmentActivity) context1;
            Bundle args = new Bundle();
            // The level number goes into the arguments Bundle, which survives recreation; onCreate
            // reads it back before onCreateView uses it.
            args.putInt("levelNumber", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_levels, container, false);
            gridView = (GridView) rootView.findViewById(R.id.gridView1);
            levelTextView = (TextView) rootView.findViewById(R.id.levelNumberabc);
            // If the font asset or the static context fails, the exception is swallowed and the
            // text keeps its default typeface.
            try {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/candice.ttf");
                levelTextView.setTypeface(custom_font);
            } catch (Exception E) {
            }
            gridView.setAdapter(new LevelAdapter(levelNumber, context));
            levelTextView.setText("" + levelNumber);

            // The grid is tagged with its level and the text view with the next level number, so
            // code that reads these tags gets values one apart.
            gridView.setTag(levelNumber);//Grid view level number
            levelTextView.setTag(levelNumber + 1);//level Textview number
            try {
                Animation animRotate = AnimationUtils.loadAnimation(context,
                        R.anim.rotate_level);
                levelTextView.startAnimation(animRotate);
            } catch (Exception E) {
                Log.e("Mhd", "" + E.getStackTrace());
            }
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // The grid position is zero-based and the lookup takes a one-based position
                    // within the level, so the third cell asks for position 3.
                    Data dataObj = DataAccess.getQuestionDetailsByLevelAndQuestionPosition(levelNumber, position + 1);
                    if (dataObj != null) {
                        Log.d("Mhd", "Level Number is " + levelNumber);

                        // Only questions due now or already solved open a dialog. Other states,
                        // and a null lookup, ignore the tap.
                        if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_TIME_TO_SOLVED) {
                            DialogLevelFragment dialogFragment = DialogLevelFragment.newInstance(dataObj, false, false);
                            dialogFragment.show(context.getSupportFragmentManager(), "DialogLevelFragment");
                        } else if (dataObj.SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
                            DialogLevelFragment dialogFragment = DialogLevelFragment.newInstance(dataObj, false, false);
                            dialogFragment.show(context.getSupportFragmentManager(), "DialogLevelFragment");
                            // After a solved question is tapped, its number is recorded in
                            // DataAccess.numberOfQuestionToDisplayed; the dialog is shown first.
                            DataAccess.numberOfQuestionToDisplayed = dataObj.number;

                        }
                    }
                }
            });
            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            levelNumber = getArguments().getInt("levelNumber");
            Log.d("Mhd", "levelNumber " + levelNumber);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

        }

        private class LevelAdapter extends BaseAdapter {
            /**
             * Snapshot taken when the adapter is built; later changes in DataAccess show only
             * after a new adapter is created.
             */
            ArrayList<LevelObject> list = new ArrayList<LevelObject>();
            Context context;
            int levelNumber;

            LevelAdapter(int levelNumber, Context context) {
                this.context = context;
                this.levelNumber = levelNumber;
                // Scans the whole global list in order and keeps the first nine questions of this
                // level. A level with 12 entries shows its first 9, and a level with none gives an
                // empty grid.
                for (int i = 0; i < DataAccess.DataList.size(); i++) {
                    if (DataAccess.DataList.get(i).level == levelNumber) {
                        if (list.size() < 9) {
                            list.add(new LevelObject(DataAccess.DataList.get(i).number, DataAccess.DataList.get(i).SolvedOrNowORFuture, DataAccess.DataList.get(i).questionPeroid));
                        }
                    }
                }
            }


            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int index) {
                return list.get(index);
            }

            @Override
            public long getItemId(int index) {

                // Every item reports id 0, so item ids cannot tell cells apart.
                return 0;
            }

            @Override
            public View getView(int index, View convertView, ViewGroup container) {

                // Clears focus from whatever view holds it in the activity before each cell is
                // built.
                View currentFocus = ((Activity) context).getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                // The typeface is loaded from assets and a new cell is inflated on every call;
                // convertView is not reused.
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/candice.ttf");
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View item = inflater.inflate(R.layout.layout_question_in_level, container, false);
                ImageView imageView = (ImageView) item.findViewById(R.id.QuestionImageView);
                TextView questionNumber = (TextView) item.findViewById(R.id.QuestionNumberTextView);
                TextView questionPeroid = (TextView) item.findViewById(R.id.QuestionPeroidTextView);
                questionNumber.setTypeface(custom_font);
                questionPeroid.setTypeface(custom_font);
                LevelObject temp = (LevelObject) getItem(index);
                questionNumber.setText("" + temp.numberOfQuestion);
                // Clears any foreground image so that only the state background set below shows.
                imageView.setImageDrawable(null);
                Log.d("Mhd", "temp.SolvedOrNowORFuture " + temp.SolvedOrNowORFuture);
                Log.d("Mhd", "temp.numberOfQuestion " + temp.numberOfQuestion);
                // Only solved questions show their period text. The other two states recolor the
                // text and keep whatever period text the layout already has. Any state not listed
                // here keeps the layout's default image and colors.
                if (temp.SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
                    imageView.setBackgroundResource(R.drawable.question_solved);
                    questionPeroid.setText(temp.questionPeroid);
                } else if (temp.SolvedOrNowORFuture == QuestionState.QUESTION_NOT_YET_TO_SOLVED) {
                    questionPeroid.setTextColor(getResources().getColor(R.color.question_level_unsolved));
                    imageView.setBackgroundResource(R.drawable.question_unsolved);
                } else if (temp.SolvedOrNowORFuture == QuestionState.QUESTION_TIME_TO_SOLVED) {
                    imageView.setBackgroundResource(R.drawable.question_solved_time);
                    questionNumber.setTextColor(getResources().getColor(R.color.question_solved_time_font_color));
                    questionPeroid.setTextColor(getResources().getColor(R.color.question_level_unsolved));
                }
                return item;
            }
        }

        /**
         * Holds the three values a grid cell needs, copied from a DataAccess entry.
         */
        private class LevelObject {
            int numberOfQuestion;
            int SolvedOrNowORFuture;
            String questionPeroid;

            public LevelObject(int numberOfQuestion, int SolvedOrNowORFuture, String questionPeroid) {
                this.numberOfQuestion = numberOfQuestion;
                this.SolvedOrNowORFuture = SolvedOrNowORFuture;
                this.questionPeroid = questionPeroid;
            }
        }
    }
    /**
     * The field initializers run when the Runnable is created, so progressValue reflects the
     * number of solved questions at that moment, as on the start screen: index 5 gives 5, and -1
     * (all solved) the list size.
     */
    class MyThread implements Runnable{

        /**
         * A next index of -1 means every question is solved; the existing comment above covers how
         * progressValue follows from it.
         */
        int nextIndex = DataAccess.getTheNextQuestionIndex();
        double progressValue = nextIndex == -1 ? DataAccess.DataList.size() : nextIndex;
        int progressValueInt = (int)progressValue;
        @Override

        public void run() {


                // Sends progress values 1..progressValue, one every 100 ms when a handler exists.
                // Index 5 therefore takes about 500 ms to fill the bar to 5. If the index is 0,
                // nothing is sent.
                for(int i=1;i<=progressValue;i++) {
                    Log.d("Mhd",""+progressValue);
                // Message.obtain reuses a message from the global pool instead of allocating a new
                // one each step.
                Message message=Message.obtain();

                // Putting the value in arg1 which we will use in the handler
                message.arg1=i;
                // Without a handler no message is sent and there is no sleep, so the loop ends
                // almost at once.
                if (handler==null){
                    Log.d("Mhd","hanlder is null");


                }else{
                    Log.d("Mhd","hanlder is not null");
                    // The message is queued on the main thread's looper, and handleMessage there
                    // sets the progress.
                    handler.sendMessage(message);
                    try
                    {
                        // This 100 ms pause between messages is what animates the fill; an
                        // interrupt only prints the stack trace and the loop goes on.
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                }
            }
    }
}
