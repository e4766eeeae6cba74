/*
 * Tapping the button starts a read-permission login for the public profile. The login's result
 * comes back through onActivityResult into the callback manager, which calls the callback
 * registered in onCreateView. Success writes the token string through FacebookActivity's shared
 * editor and asks the host activity to switch screens, while a cancel or an error is only logged.
 */
package com.mivono.thinkDifferent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mivono.thinkDifferent.Logic.FragmentChoices;
import com.mivono.thinkDifferent.Logic.ScreenFragmentManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * FacebookActivity's login screen. A login saves the token string, so the next start opens on
 * the score board, and replaces this screen with WhereIAm.
 */
public class LoginToFacebook extends Fragment {

    Button buttonLogin;
    private CallbackManager callbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_to_facebook, container, false);

        // The SDK is initialised before LoginManager is used below, and a fresh callback manager
        // is made each time the view is built.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // The callback is registered on the shared LoginManager instance again every time the view
        // is created.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                FacebookActivity.editor.putString(FacebookActivity.FacebookAccessToken, loginResult.getAccessToken().getToken());
                // commit writes synchronously, so the token is stored before the screen changes.
                FacebookActivity.editor.commit();
                ((ScreenFragmentManager) getActivity()).ChnageFragment(FragmentChoices.WHEREIAM, true);
            }
            @Override
            public void onCancel() { Log.d("GameLog", "login cancelled"); }
            @Override
            public void onError(FacebookException exception) { Log.e("GameLog", "login failed", exception); }
        });

        buttonLogin = (Button) view.findViewById(R.id.buttonLoginToFacebook);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login result never reaches the registered callback, so
        // onSuccess would not run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
