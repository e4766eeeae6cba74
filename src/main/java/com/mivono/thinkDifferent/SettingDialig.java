/*
 * Settings dialog that lets the player flip music, sound and instruction display, writing each
 * choice straight into static flags on DataAccess. onCreateView inflates the layout, sets each
 * row's label and icon from those flags, then attaches click handlers. Each handler reads the
 * row's current label to decide which way to flip. The music handler also calls into MainActivity
 * to mute or restart the start track, so the dialog must be hosted by a MainActivity. An animated
 * image opens a social page, either in its installed app or in the browser.
 */
package com.mivono.thinkDifferent;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.KITKAT) public class SettingDialig extends DialogFragment {
    ScreenFragmentManager screensManagers;
    /**
     * These views are found once in onCreateView and kept as fields so the click handlers, which
     * run later, can change labels and icons.
     */
    RelativeLayout MusicToggleLayout,SoundToggleLayout,HelpToggleLayout;
    TextView SoundTextView,MusicTextView,HelpTextView,SettingTextView;
    ImageView SoundImageView,MusicImageView,HelpImageView,FaceBookImageView;
    Button buttonExit;
    Button OKButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs at the very start of onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().requestFeature(-2);
        // Inflated with a null parent, so the root's layout_ attributes are ignored and the dialog
        // window decides its size.
        View v = inflater.inflate(R.layout.setting_dialig_fragment, null);

        SettingTextView =(TextView)v.findViewById(R.id.SettingTextView);
        SoundTextView =(TextView)v.findViewById(R.id.SoundTextView);
        MusicTextView =(TextView)v.findViewById(R.id.MusicTextView);
        HelpTextView =(TextView)v.findViewById(R.id.HelpTextView);
        buttonExit = (Button)v.findViewById(R.id.buttonExit);
        // Only SettingTextView gets the custom font here; the other labels keep the layout's
        // typeface.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/candice.ttf");
        SettingTextView.setTypeface(type);
        MusicToggleLayout = (RelativeLayout)v.findViewById(R.id.MusicToggleLayout);
        SoundToggleLayout = (RelativeLayout) v.findViewById(R.id.SoundToggleLayout);
        HelpToggleLayout = (RelativeLayout) v.findViewById(R.id.HelpToggleLayout);
        SoundImageView = (ImageView)v.findViewById(R.id.SoundImageView);
        MusicImageView=(ImageView)v.findViewById(R.id.MusicImageView);
        HelpImageView=(ImageView)v.findViewById(R.id.HelpImageView);
        FaceBookImageView = (ImageView)v.findViewById(R.id.FaceBookImageView);
        // Only the OFF state is applied here. With a flag true, the layout's own label and icon
        // stay, and the handlers below treat any label other than "sound on" or "music on"
        // (ignoring case) as off.
        if (!DataAccess.isSound){
            SoundTextView.setText("Sound OFF");
            SoundImageView.setImageDrawable(getResources().getDrawable(R.drawable.sound_off));
        }
        if(!DataAccess.isMusic){
            MusicTextView.setText("Music OFF");
            MusicImageView.setImageDrawable(getResources().getDrawable(R.drawable.music_off));
        }
        // Help shows as off only when all four slide flags are true; if any one is false, the
        // layout's label and icon are left as they are.
        if (DataAccess.isSlidedFromRightToLeftInLevel&&DataAccess.isSlidedFromRightToLeftInPlay
                &&DataAccess.isSlidedFromLiftToRightInLevel&&DataAccess.isSlidedFromLiftToRightInPlay){
            HelpTextView.setText("Show Instructions");
            HelpImageView.setImageDrawable(getResources().getDrawable(R.drawable.help_off));
        }
        // Closing changes no flag, because each toggle has already written its new value on click.
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        MusicToggleLayout.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The visible label is the only toggle state. Lowercasing lets "Music ON" match,
                // and any other text falls to the else branch, which switches music on.
                if (MusicTextView.getText().toString().toLowerCase().equals("music on")){
                    //disable music
                    MusicTextView.setText("Music OFF");
                    MusicImageView.setImageDrawable(getResources().getDrawable(R.drawable.music_off));
                    // The flag is cleared first, then MainActivity is asked to silence the current
                    // track.
                    DataAccess.isMusic=false;
                    ((MainActivity)getActivity()).MuteMusic();
                }else {
                    // Switching on sets the flag, then has MainActivity play StartSound.mp3 with
                    // type MUSIC. The result replaces MainActivity.startSound, the same field
                    // StartScreen assigns.
                    MusicTextView.setText("Music ON");
                    MusicImageView.setImageDrawable(getResources().getDrawable(R.drawable.music_on));
                    DataAccess.isMusic=true;
                    ((MainActivity)getActivity()).startSound = ((MainActivity)getActivity()).runSounds("StartSound.mp3", true,SoundType.MUSIC);

                }
            }
        });

        SoundToggleLayout .setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // Sound only updates DataAccess.isSound. Unlike music, this handler calls nothing
                // in MainActivity, so nothing is stopped or started here.
                if (SoundTextView.getText().toString().toLowerCase().equals("sound on")){
                    SoundTextView.setText("Sound OFF");
                    SoundImageView.setImageDrawable(getResources().getDrawable(R.drawable.sound_off));
                    DataAccess.isSound=false;
                }else {
                    SoundTextView.setText("Sound ON");
                    SoundImageView.setImageDrawable(getResources().getDrawable(R.drawable.sound_on));
                    DataAccess.isSound=true;
                }
            }
        });
        HelpToggleLayout .setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The label is compared in lower case. When it reads "Hide Instructions" the click
                // hides help; any other text, including a different layout default, turns help on.
                if (HelpTextView.getText().toString().toLowerCase().equals("Hide Instructions".toLowerCase())){

                    HelpTextView.setText("Show Instructions");
                    HelpImageView.setImageDrawable(getResources().getDrawable(R.drawable.help_off));
                    // All four slide flags set to true is the same combination onCreateView checks
                    // to show help as off. The else branch clears all four for the reverse.
                    DataAccess.isSlidedFromLiftToRightInLevel=true;
                    DataAccess.isSlidedFromRightToLeftInLevel=true;
                    DataAccess.isSlidedFromRightToLeftInPlay=true;
                    DataAccess.isSlidedFromLiftToRightInPlay=true;
                }else {
                    HelpTextView.setText("Hide Instructions");
                    HelpImageView.setImageDrawable(getResources().getDrawable(R.drawable.help_on));
                    DataAccess.isSlidedFromLiftToRightInLevel=false;
                    DataAccess.isSlidedFromRightToLeftInLevel=false;
                    DataAccess.isSlidedFromRightToLeftInPlay=false;
                    DataAccess.isSlidedFromLiftToRightInPlay=false;
                }
            }
        });
        // The animation starts on the link image as soon as the view is built, before the dialog
        // is shown.
        final Animation animRotate = AnimationUtils.loadAnimation(getActivity(),R.anim.scale_keybored_button);

        FaceBookImageView.startAnimation(animRotate);
        FaceBookImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This web address is used both inside the app link and as the browser fallback.
                String facebookUrl = "https://www.facebook.com/example.page";

                try {
                    // Looks up the installed app package. If it is absent, getPackageInfo throws
                    // NameNotFoundException and the catch opens the plain web address instead.
                    int versionCode = getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    // The version code chooses between two URI forms. Codes at or above the
                    // threshold get the page URL wrapped in a facewebmodal link; lower ones get a
                    // fixed profile URI.
                    if (versionCode >= 3002850) { //newer versions of fb app
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else { //older versions of fb app
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/1000000000000000")));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))); //normal web url
                }

            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the guard then skips
        // the animation. This is done in onStart because by then the dialog window exists.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }


}
