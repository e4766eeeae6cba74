/*
 * Decides when to ask the player to rate the app. app_launched counts launches and stores the
 * first launch time in the "apprater" preferences, then shows a dialog once there have been at
 * least seven launches and three days have passed. The dialog opens the store page, dismisses
 * until a later launch, or sets an opt-out flag. The constructor overwrites the static title and
 * package, so the last instance created sets them for all.
 */
package com.mivono.thinkDifferent.Logic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mivono.thinkDifferent.R;

public class AppRater
{
    private static String APP_TITLE = "Think Different";
    private static String APP_PNAME = "com.mivono.thinkDifferent";
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 7;


    public AppRater(String app_title, String app_pname,Context mContext){

        APP_TITLE = app_title;
        APP_PNAME= app_pname;

    }

    public void app_launched(Context mContext){
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        Log.d("Mhd",""+prefs.getBoolean("dontshowagain123456", false));
        // Once the opt-out flag is set, launches are no longer counted.
        if (prefs.getBoolean("dontshowagain123456", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored value of 0 means no first launch is recorded yet, so the current time becomes
        // the start.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int; e.g. a seventh
            // launch two days in shows nothing, while any launch after that point shows the dialog
            // until the player opts out.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The editor is handed over so that No Thanks can write the opt-out flag.
                showRateDialog(mContext, editor);
            }
        }

        // apply runs right after show returns, because the dialog does not block, so the new count
        // is saved whether or not it was shown.
        editor.apply();
    }

    private void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(mContext);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(-2);


        // mContext must be an Activity, since its layout inflater is used.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_rate, null);


        Button RateNow = (Button) view.findViewById(R.id.RateButton);
        RateNow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the market URI for the stored package name inside a chooser titled "Rate
                // Game".
                mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + APP_PNAME)),"Rate Game"));
                dialog.dismiss();
            }
        });

        Button RemindLater = (Button) view.findViewById(R.id.RemindMeLaterButton);
        RemindLater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Remind later changes no counters, so the next launch past both thresholds shows
                // the dialog again.
                dialog.dismiss();
            }
        });
        Button NoThanks = (Button) view.findViewById(R.id.NoThanksButton);
        NoThanks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    // commit writes synchronously, so the flag is stored before the dialog closes.
                    editor.putBoolean("dontshowagain123456", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);


        dialog.show();
    }
}
