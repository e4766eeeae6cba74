/*
 * Hosts the game's screens as tagged fragments in one frame layout and keeps player progress in
 * shared preferences. On a fresh start, onCreate shows the start screen, replaces built-in
 * DataAccess questions with saved JSON copies and loads the scalar settings into static DataAccess
 * fields. onStop writes those fields back and commits. All navigation goes through ChnageFragment,
 * which removes the other screens, stops the LevelsManager sounds tied to them and adds the
 * target. onBackPressed picks a target from whichever screen is visible, and Response passes
 * string arrays from the start or play screen to the level fragment that ChnageFragment created
 * last.
 */
package com.mivono.thinkDifferent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.mivono.thinkDifferent.Dialogs.CompleteDialogFragment;
import com.mivono.thinkDifferent.Dialogs.DialogLevelFragment;
import com.mivono.thinkDifferent.Dialogs.DialogPlayFragment;
import com.mivono.thinkDifferent.Fragments.CompleteFragment;
import com.mivono.thinkDifferent.Fragments.LevelFragment;
import com.mivono.thinkDifferent.Fragments.PlayScreenFragment;
import com.mivono.thinkDifferent.Fragments.ShopFragment;
import com.mivono.thinkDifferent.Fragments.StartScreen;
import com.mivono.thinkDifferent.Logic.AppRater;
import com.mivono.thinkDifferent.Logic.Communicator;
import com.mivono.thinkDifferent.Logic.Data;
import com.mivono.thinkDifferent.Logic.DataAccess;
import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.LevelsManager;
import com.mivono.thinkDifferent.Logic.QuestionState;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.mivono.thinkDifferent.util.IabHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

/**
 * Serves as its own ScreenFragmentManager and Communicator, so screen changes and messages between
 * fragments are handled here. The AdListener callbacks near the end have empty bodies, so ad
 * events change nothing.
 */
public class MainActivity extends FragmentActivity implements ScreenFragmentManager, Communicator, AdListener {
    ScreenFragmentManager ScreensManager;
    DataAccess DA=new DataAccess();
    static final int MAX_VOLUME = 100;
    /**
     * These are keys inside the GAME_SHARED_PREFERENCES file. onCreate reads the scalar ones into
     * DataAccess fields with defaults, and onStop writes back all of those except
     * SHOW_INSTRUCTIONS. Saved questions use separate keys, the list index as a string, e.g. "0"
     * or "1".
     */
    public static String GAME_SHARED_PREFERENCES = "com.mivono.thinkDifferent";
    public static String IS_DATA_INSERTED = "com.mivono.thinkDifferent.isDataInserted";
    public static String QUSTION_NOT_SOLVED_DATA = "com.mivono.thinkDifferent.QuestionUnSolovedData";
    public static String THE_COINS_OPENED_FROM_NOTIFICATION = "com.mivono.thinkDifferent.THE_OPENED_FROM_NOTIFICATION";
    public static String LEVEL_NUMBER = "com.mivono.thinkDifferent.levelNumber";
    public static String TOTAL_POINTS = "com.mivono.thinkDifferent.TotalPoints";
    public static String TOTAL_COINS = "com.mivono.thinkDifferent.TotalCoins";
    public static String MUSIC_STATE = "com.mivono.thinkDifferent.isMusic";
    public static String SOUND_STATE = "com.mivono.thinkDifferent.isSound";
    public static String SHOW_INSTRUCTIONS = "com.mivono.thinkDifferent.showInstructions";
    public static String SLIDE_FROM_LEFT_TO_RIGHT_PLAY= "com.mivono.thinkDifferent.fromLeftToRightPlay";
    public static String SLIDE_FROM_RIGHT_TO_LEFT_PLAY= "com.mivono.thinkDifferent.fromRightToLeftPlay";
    public static String SLIDE_FROM_LEFT_TO_RIGHT_LEVEL= "com.mivono.thinkDifferent.fromLeftToRightLevel";
    public static String SLIDE_FROM_RIGHT_TO_LEFT_LEVEL= "com.mivono.thinkDifferent.fromRightToLeftLevel";
    public SharedPreferences sharedPerferences;
    /**
     * One editor is shared by the whole activity. A put staged in onCreate, such as the
     * notification coin reset, is only written when onStop calls commit together with the
     * settings.
     */
    public SharedPreferences.Editor editor;
    private GoogleApiClient client;
    FragmentManager manager;


    public IabHelper mHelper;
    /**
     * Set only in the LEVELSCREEN branch of ChnageFragment and read by Response; it holds the
     * instance created by the most recent such call.
     */
    LevelFragment levelFragment;
    InterstitialAd interstitialLoad;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onBackPressed() {
        StartScreen startFragment;
        LevelFragment levelFragment;
        PlayScreenFragment playFragment;
        CompleteFragment completeFragment;
        ShopFragment shopFragment;
        DialogLevelFragment fragment;


        // Screens are found by the tags ChnageFragment adds them with; a lookup returns null when
        // that screen is not in the manager.
        startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
        levelFragment=(LevelFragment)manager.findFragmentByTag("levelFragment");
        fragment=(DialogLevelFragment)manager.findFragmentByTag("DialogLevelFragment");
        playFragment=(PlayScreenFragment)manager.findFragmentByTag("playFragment");
        completeFragment=(CompleteFragment)manager.findFragmentByTag("completeFragment");
        shopFragment=(ShopFragment)manager.findFragmentByTag("shopFragment");

        // These checks are separate ifs, not an else-if chain, and each acts only on a visible
        // screen. A visible start screen closes the activity instead of navigating.
        if(startFragment!=null)
        {
            if(startFragment.isVisible())
            {
                finish();
            }
        }

        if(levelFragment!=null)
        {
            if(levelFragment.isVisible()) {
                ChnageFragment(FragmentChoices.STARTSCREEN,false);
            }
        }
        if(completeFragment!=null)
        {
            if(completeFragment.isVisible()) {
                ChnageFragment(FragmentChoices.STARTSCREEN,false);
            }
        }
        if(shopFragment!=null)
        {
            if(shopFragment.isVisible())
            {
                // Shop returns to the start or play screen it was opened from; any other value
                // leaves the shop showing.
                if (DataAccess.navigatorOfShopFragment==FragmentChoices.STARTSCREEN)
                {
                    ChnageFragment(FragmentChoices.STARTSCREEN,false);
                }
                else if (DataAccess.navigatorOfShopFragment==FragmentChoices.PLAYSCREEN)
                {
                    ChnageFragment(FragmentChoices.PLAYSCREEN,false);
                }
            }
        }


        if(playFragment!=null)
        {
            // With the question index at -1, back shows a DialogPlayFragment on the platform
            // fragment manager from getFragmentManager(), not on the support manager used for
            // screens. With any other index it returns to the level list whenever a play fragment
            // is tagged, without the visibility check.
            if((playFragment.isVisible())&& DataAccess.numberOfQuestionToDisplayed==-1) {
                DialogPlayFragment dialogPlayFragment = new DialogPlayFragment();
                dialogPlayFragment.show(getFragmentManager(),"DialogPlayFragment");
            }
            else if (DataAccess.numberOfQuestionToDisplayed != -1)
            {
                ChnageFragment(FragmentChoices.LEVELSCREEN,false);
            }
        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Answers(), new Crashlytics());
        setContentView(R.layout.activity_main);
        // Screen lookups by tag go through this support manager, while the dialogs are shown on
        // the platform manager.
        manager = getSupportFragmentManager();

        // ScreensManager is this activity, so the call below goes straight to ChnageFragment.
        ScreensManager = this;
        // The start screen is requested before preferences and saved question states are loaded,
        // so it must not read those values while being created synchronously. A recreated
        // activity keeps the screen restored from its saved state.
        if (savedInstanceState == null)
            ScreensManager.ChnageFragment(FragmentChoices.STARTSCREEN,true);

        sharedPerferences = getSharedPreferences(GAME_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPerferences.edit();
        // IS_DATA_INSERTED is only ever written true, in onStop. It is false on the first launch,
        // so AppRater is consulted only on launches after the activity has stopped once.
        boolean isInserted = sharedPerferences.getBoolean(IS_DATA_INSERTED, false);
        long coins = sharedPerferences.getLong(THE_COINS_OPENED_FROM_NOTIFICATION, 0);
        Log.d("Mhd","isInserted = "+ isInserted);

        if(isInserted==true){
            AppRater appRater=new AppRater("Think Different", "com.mivono.thinkDifferent", MainActivity.this);
            appRater.app_launched(MainActivity.this);
        }

        // A non-zero coin count stored under the notification key is announced once. The reset to
        // 0 is only staged on the shared editor and becomes durable at the commit in onStop.
        if(coins!=0){
            Toast.makeText(this, "You got " + coins + " coins for Free", Toast.LENGTH_LONG).show();
            editor.putLong(THE_COINS_OPENED_FROM_NOTIFICATION,0);
        }


        Gson gson = new Gson();

        // Restore saved question states, keeping the keys from the built-in list
        int j = -1;
        for (int i=0;i<DataAccess.DataList.size();i++)
        {

            // Each saved question is a Gson JSON string stored under its list index, e.g. key "3"
            // for DataList index 3. The default "false" marks a missing entry, so that index keeps
            // its built-in Data.
            String json = sharedPerferences.getString(i + "", "false");
            if (!json.equals("false"))
            {
                Data d =  gson.fromJson(json, Data.class);

                d.arrayKeys = DataAccess.DataList.get(i).arrayKeys;
                // Removing and then inserting at i replaces the element in place, so the list size
                // and every other index stay the same while the loop runs.
                DataAccess.DataList.remove(i);
                DataAccess.DataList.add(i,d);
                j = i;

            }

        }

        // The question after the last saved one is unlocked as the next to solve, e.g. saved data
        // for indexes 0 to 4 unlocks index 5. When nothing was saved (j is -1) nothing is unlocked,
        // and when j is the last index there is no next question.
        if(j < DataAccess.DataList.size() - 1 && j >= 0)
        {
            DataAccess.DataList.get(j+1).SolvedOrNowORFuture = QuestionState.QUESTION_TIME_TO_SOLVED;
        }



        // Defaults on a fresh install are level 1, zero points and coins, music and sound on, and
        // the instruction and four slide flags false.
        DataAccess.LevelNumber = sharedPerferences.getInt(LEVEL_NUMBER, 1);
        DataAccess.TotalPoints = sharedPerferences.getLong(TOTAL_POINTS, 0);
        DataAccess.TotalCoins = sharedPerferences.getLong(TOTAL_COINS, 0);
        DataAccess.isMusic = sharedPerferences.getBoolean(MUSIC_STATE, true);
        DataAccess.isSound = sharedPerferences.getBoolean(SOUND_STATE, true);
        DataAccess.isShowedInstruction=sharedPerferences.getBoolean(SHOW_INSTRUCTIONS, false);
        DataAccess.isSlidedFromLiftToRightInPlay=sharedPerferences.getBoolean(SLIDE_FROM_LEFT_TO_RIGHT_PLAY, false);
        DataAccess.isSlidedFromRightToLeftInPlay=sharedPerferences.getBoolean(SLIDE_FROM_RIGHT_TO_LEFT_PLAY, false);
        DataAccess.isSlidedFromLiftToRightInLevel=sharedPerferences.getBoolean(SLIDE_FROM_LEFT_TO_RIGHT_LEVEL, false);
        DataAccess.isSlidedFromRightToLeftInLevel=sharedPerferences.getBoolean(SLIDE_FROM_RIGHT_TO_LEFT_LEVEL, false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    /**
     * Each branch begins a support transaction and removes the other screens found by tag. It
     * stops LevelsManager.startSound or playSound for each screen removed, then adds the target
     * under its tag in R.id.MainFrameLayout with commit. Where the commit is tied to the add, a
     * target tag that is already present means nothing in that transaction is committed. Where an
     * Animation check exists, both arms do the same add.
     */
    @Override
    public void ChnageFragment(int ChangeId, boolean Animation) {



        PlayScreenFragment playFragment;
        if(ChangeId==FragmentChoices.STARTSCREEN)
        {

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();


            StartScreen startFragment;
            LevelFragment levelFragment;
            CompleteFragment completeFragment;
            ShopFragment shopFragment;
            startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
            levelFragment=(LevelFragment)manager.findFragmentByTag("levelFragment");
            playFragment=(PlayScreenFragment)manager.findFragmentByTag("playFragment");
            completeFragment=(CompleteFragment)manager.findFragmentByTag("completeFragment");
            shopFragment=(ShopFragment)manager.findFragmentByTag("shopFragment");
            // Leaving for the start screen removes every other screen. The level, complete and
            // shop screens stop startSound, and the play screen stops playSound.
            if(levelFragment!=null)
            {
                transaction.remove(levelFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            if(completeFragment!=null)
            {
                transaction.remove(completeFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            if(shopFragment!=null)
            {
                transaction.remove(shopFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }
            if(playFragment!=null)
            {
                transaction.remove(playFragment);
                if(LevelsManager.playSound!=null)
                {
                    LevelsManager.playSound.stop();
                }
            }


            // instanceof is false for null, so a new start screen is added only when none is
            // tagged.
            if(startFragment instanceof StartScreen){

            }else {
                StartScreen newStartFragment = new StartScreen();

                if (Animation == true) {
                    transaction.add(R.id.MainFrameLayout, newStartFragment, "startFragment").commit();
                } else {
                    transaction.add(R.id.MainFrameLayout, newStartFragment, "startFragment").commit();
                }

                if (levelFragment != null || playFragment != null || playFragment != null)
                {
                    Log.d("Mhd","AdManager.displayGoogleInterstitialAd(interstitialLoad,this);");
                }
            }
        }

        if(ChangeId==FragmentChoices.PLAYSCREEN)
        {

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();

            PlayScreenFragment playScreenFragment = (PlayScreenFragment)manager.findFragmentByTag("playFragment");
            PlayScreenFragment newPlayFragment = new PlayScreenFragment();
            StartScreen startFragment;
            LevelFragment levelFragment;
            ShopFragment shopFragment;
            startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
            levelFragment=(LevelFragment)manager.findFragmentByTag("levelFragment");
            shopFragment=(ShopFragment)manager.findFragmentByTag("shopFragment");

            // Besides the level list itself, an open DialogLevelFragment is both removed in the
            // transaction and dismissed.
            if(levelFragment!=null)
            {
                DialogLevelFragment dialogFragment=(DialogLevelFragment) manager.findFragmentByTag("DialogLevelFragment");
                if (dialogFragment!=null)
                {
                    transaction.remove(dialogFragment);
                    dialogFragment.dismiss();
                }

                transaction.remove(levelFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            if(startFragment!=null)
            {
                transaction.remove(startFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            if(shopFragment!=null)
            {
                transaction.remove(shopFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            // A new play screen is added when none is tagged or the tagged one is not currently
            // added; newPlayFragment is created beforehand either way.
            if(playScreenFragment instanceof  PlayScreenFragment && playScreenFragment.isAdded()){

            }
            else
            {

                if (Animation == true) {
                    transaction.add(R.id.MainFrameLayout, newPlayFragment, "playFragment").commit();

                } else {
                    transaction.add(R.id.MainFrameLayout, newPlayFragment, "playFragment").commit();
                }
            }
        }

        if(ChangeId==FragmentChoices.LEVELSCREEN)
        {

            // The field that Response uses gets a new instance on every call, and that instance is
            // added only when no level fragment is tagged yet.
            levelFragment = new LevelFragment();
            LevelFragment levelFragmentAvailable;
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            levelFragmentAvailable=(LevelFragment)manager.findFragmentByTag("levelFragment");
            PlayScreenFragment playFragment2;
            StartScreen startFragment;
            playFragment2=(PlayScreenFragment)manager.findFragmentByTag("playFragment");
            startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
            // Only the play and start screens are removed on the way to the level list.
            if(playFragment2!=null)
            {
                transaction.remove(playFragment2);
                if(LevelsManager.playSound!=null)
                {
                    LevelsManager.playSound.stop();
                }
            }
            if(startFragment!=null)
            {
                transaction.remove(startFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }


            if(levelFragmentAvailable instanceof  LevelFragment){

            }
            else
            {

                if (Animation == true) {
                    transaction.add(R.id.MainFrameLayout, levelFragment, "levelFragment").commit();

                } else {
                    transaction.add(R.id.MainFrameLayout, levelFragment, "levelFragment").commit();
                }
            }


        }
        if(ChangeId==FragmentChoices.COMPLETESCREEN)
        {

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // The completion dialog is shown on the platform fragment manager on each call, apart
            // from the transaction that swaps in the complete screen.
            CompleteDialogFragment completeDialogFragment = new CompleteDialogFragment();
            completeDialogFragment.show(getFragmentManager(),"CompleteDialogFragment");

            CompleteFragment newCompleteFragment = new CompleteFragment();
            CompleteFragment completeFragmentAvailable;
            completeFragmentAvailable=(CompleteFragment) manager.findFragmentByTag("completeFragment");
            StartScreen startFragment;
            LevelFragment levelFragment;
            startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
            levelFragment=(LevelFragment)manager.findFragmentByTag("levelFragment");
            playFragment=(PlayScreenFragment)manager.findFragmentByTag("playFragment");

            if(levelFragment!=null)
            {
                transaction.remove(levelFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            if(playFragment!=null)
            {
                transaction.remove(playFragment);
                if(LevelsManager.playSound!=null)
                {
                    LevelsManager.playSound.stop();
                }
            }

            if(startFragment!=null)
            {
                transaction.remove(startFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }



            if(completeFragmentAvailable instanceof  CompleteFragment){

            }
            else
            {
                transaction.add(R.id.MainFrameLayout, newCompleteFragment, "completeFragment").commit();
            }



        }
        // The shop replaces the play or start screen. Unlike the other branches, it adds a new
        // ShopFragment without checking for an existing shopFragment tag and always commits.
        if (ChangeId==FragmentChoices.SHOPSCREEN)
        {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            ShopFragment shopFragment = new ShopFragment();

            StartScreen startFragment;
            startFragment=(StartScreen)manager.findFragmentByTag("startFragment");
            playFragment=(PlayScreenFragment)manager.findFragmentByTag("playFragment");

            if(playFragment!=null)
            {
                transaction.remove(playFragment);
                if(LevelsManager.playSound!=null)
                {
                    LevelsManager.playSound.stop();
                }
            }

            if(startFragment!=null)
            {
                transaction.remove(startFragment);
                if(LevelsManager.startSound!=null)
                {
                    LevelsManager.startSound.stop();
                }
            }

            transaction.add(R.id.MainFrameLayout, shopFragment, "shopFragment").commit();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Routes a message to the level list when it comes from the play or start screen; other sender
     * and receiver pairs are ignored. param must hold at least five elements, since indexes 0 to 4
     * are passed on and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void Response(String[] param, int ReciverFragmentID, int SenderFragmentID) {


        if (ReciverFragmentID==FragmentChoices.LEVELSCREEN && SenderFragmentID==FragmentChoices.PLAYSCREEN)
        {
            // The field is only set when ChnageFragment(LEVELSCREEN, ...) runs, so it is null until
            // the level list has been opened once.
            if (levelFragment == null)
                Log.d("Mhd","null");
            else {
                Log.d("Mhd","not null");
                levelFragment.reciveDatafromPlayFragment(param[0], param[1],param[2], param[3],param[4]);
            }
        }


        // Same routing for messages from the start screen, delivered to the level fragment's
        // start-screen handler.
        if (ReciverFragmentID==FragmentChoices.LEVELSCREEN && SenderFragmentID==FragmentChoices.STARTSCREEN)
        {
            if (levelFragment == null)
                Log.d("Mhd","null");
            else {
                Log.d("Mhd","not null");
                levelFragment.reciveDatafromStartFragment(param[0], param[1],param[2], param[3],param[4]);
            }
        }
    }

    @Override

    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        // Progress and settings are saved on every stop, and the synchronous commit below also
        // writes the coin reset staged in onCreate. Each stop sets IS_DATA_INSERTED to true and
        // "dontshowagain" back to false.
        editor.putInt(LEVEL_NUMBER, DataAccess.LevelNumber);
        editor.putLong(TOTAL_POINTS, DataAccess.TotalPoints);
        editor.putLong(TOTAL_COINS, DataAccess.TotalCoins);
        editor.putBoolean("dontshowagain", false);
        editor.putBoolean(MUSIC_STATE, DataAccess.isMusic);
        editor.putBoolean(SOUND_STATE, DataAccess.isSound);
        editor.putBoolean(SLIDE_FROM_LEFT_TO_RIGHT_PLAY,DataAccess.isSlidedFromLiftToRightInPlay);
        editor.putBoolean(SLIDE_FROM_RIGHT_TO_LEFT_PLAY,DataAccess.isSlidedFromRightToLeftInPlay);
        editor.putBoolean(SLIDE_FROM_LEFT_TO_RIGHT_LEVEL,DataAccess.isSlidedFromLiftToRightInLevel);
        editor.putBoolean(SLIDE_FROM_RIGHT_TO_LEFT_LEVEL,DataAccess.isSlidedFromRightToLeftInLevel);
        editor.putBoolean(IS_DATA_INSERTED, true);
        editor.commit();
        // Pairs with onResume, which adds the keep-screen-on flag, so the screen may sleep while
        // the activity is stopped.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both sounds are stopped here, on top of the mute done in onPause.
        if(LevelsManager.playSound!=null)
        {
            LevelsManager.playSound.stop();
        }
        if(LevelsManager.startSound!=null)
        {
            LevelsManager.startSound.stop();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is muted on every pause, which comes before onStop stops the sounds.
        LevelsManager.MuteMusic();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }




    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }


    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // Pass on the activity result to the helper for handling
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data))
        {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
