/*
 * Shows the player's total points and a Facebook leaderboard of scores for the app. When the view
 * is created it checks the current access token for publish_actions; without it, a publish login
 * is started whose result reaches the registered callback through onActivityResult, and with it,
 * the score is posted at once. setScore posts the score and its completion callback calls
 * getScore, which reads the app's scores, rebuilds FBusers, records the player's own entry in
 * FBuser and fills the list through FaceUsersAdapter. The invite button opens the app invite
 * dialog when the platform can show it.
 */
package com.mivono.thinkDifferent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivono.thinkDifferent.Logic.DataAccess;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.ProfilePictureView;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class WhereIAm extends Fragment {

    ListView listViewUser;
    Button  buttonInviteFriends;
    TextView textViewPoint;

    /**
     * The player's own entry, filled from the leaderboard row whose ID matches the current
     * profile; the adapter compares each row's ID with it to pick the row to bold.
     */
    final FacebookUser              FBuser  = new FacebookUser("", "", 0);
    /**
     * Refilled by every completed score fetch.
     */
    final ArrayList<FacebookUser>   FBusers = new ArrayList<FacebookUser>();

    /**
     * Made anew in each onCreateView; login results reach it only through onActivityResult below.
     */
    private CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_where_i_am, container, false);

        // The SDK is initialised before any login or Graph call in this fragment.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        FacebookManager.initializeFacebookManager();


        textViewPoint = (TextView) view.findViewById(R.id.textViewPointsInWhereIAm);
        listViewUser = (ListView ) view.findViewById(R.id.listViewUsers);
        buttonInviteFriends = (Button ) view.findViewById(R.id.buttonInviteFriends);

        textViewPoint.setText(""+ DataAccess.TotalPoints );
        if(!isHavePublishPermission()){
            // The login result arrives later through onActivityResult, by which time the callback
            // below has been registered.
            LoginManager.getInstance().logInWithPublishPermissions(getActivity(), Arrays.asList("publish_actions"));

            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.e("Dev", "onSuccess LoginManager ");
                    // The current profile and token are stored in FacebookManager's static fields
                    // and the same values are passed to setScore.
                    setScore(FacebookManager.profile = Profile.getCurrentProfile() , FacebookManager.accessToken = AccessToken.getCurrentAccessToken());
                }
                @Override
                public void onCancel() { Log.e("Dev", "onCancel LoginManager ");}
                @Override
                public void onError(FacebookException exception) { Log.e("Dev", "onError LoginManager");}
            });
        }else{
            setScore(FacebookManager.profile = Profile.getCurrentProfile() , FacebookManager.accessToken = AccessToken.getCurrentAccessToken() );
        }


        buttonInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String appLinkUrl, previewImageUrl;
                appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
                previewImageUrl ="http://images.example/banner.jpg";

                // When canShow is false the click does nothing.
                if(AppInviteDialog.canShow()){
                    AppInviteContent content = new AppInviteContent.Builder()
                            .setApplinkUrl(appLinkUrl)
                            .setPreviewImageUrl(previewImageUrl)
                            .build();
                    AppInviteDialog.show(WhereIAm.this.getActivity(), content);
                }

            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Dev", "On Activity Result");
        // Forwarding lets the LoginManager callbacks registered on callbackManager receive the
        // login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts DataAccess.TotalPoints as the score of the token's user to the me/scores edge
     * asynchronously; the completion callback does not check the response and always goes on to
     * load the board through getScore.
     */
    public void setScore(final Profile profile ,final AccessToken accessToken ) {

        Bundle params = new Bundle();
        params.putString("score", "" + DataAccess.TotalPoints);



        GraphRequest graphRequest = new GraphRequest(accessToken, "me/scores", params, HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            Log.i("New_Dev", response.toString());
                            getScore(profile , accessToken);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        graphRequest.executeAsync();
    }


    /**
     * Reads the app's scores edge and expects a JSON object whose data array holds entries with an
     * int score and a user object with id and name. If the response has no JSON object or an entry
     * is malformed, the exception is caught and printed and no adapter is set.
     */
    public void getScore( final Profile  profile , final AccessToken accessToken) {

        GraphRequest graphRequest = new GraphRequest(accessToken, "YOUR_FACEBOOK_APP_ID/scores", null, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            Log.e("New_Dev", "Get Score Success: " + response.toString());
                            JSONObject graphObject = response.getJSONObject();
                            JSONArray boardValuesArray = graphObject.getJSONArray("data");
                            // Cleared before refilling so repeated fetches do not duplicate rows;
                            // rows keep the order of the response, so a data array of three
                            // entries yields three rows in that order.
                            FBusers.clear();
                            for (int i = 0 ; i < boardValuesArray.length() ; i++){
                                JSONObject thisObject = boardValuesArray.getJSONObject(i);
                                int score = thisObject.getInt("score");

                                String id = thisObject.getJSONObject("user").getString("id");
                                String name = thisObject.getJSONObject("user").getString("name");

                                Log.e("New_Dev", "Get Score Success: " + score+" "+ id +" "+ name);
                                FBusers.add(  new FacebookUser(id, name, score ));

                                // The profile can still be null right after a login; no row is
                                // then the player's own.
                                if(profile != null && profile.getId().equals(id)){
                                    FBuser.setUserID(id);
                                    FBuser.setName(name);
                                    FBuser.setPoints(score);
                                }

                            }

                            // A new adapter is made for each completed fetch, and it is handed the
                            // FBusers list object itself.
                            FaceUsersAdapter FBAdapter = new FaceUsersAdapter(getActivity(), FBusers);
                            listViewUser.setAdapter(FBAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        graphRequest.executeAsync();
    }


    /**
     * Returns true only when a current token exists and its permissions contain publish_actions;
     * with no token the call throws and the catch turns that into false.
     */
    public boolean isHavePublishPermission(){
        boolean  isHavePublishPermission = false;

        try {

            // The refresh runs asynchronously, so the check below reads the token as it is now,
            // not the refreshed one.
            AccessToken.refreshCurrentAccessTokenAsync();
            Log.d("Dev", "AccessToken.getCurrentAccessToken().getPermissions() "+ AccessToken.getCurrentAccessToken().getPermissions() );
            isHavePublishPermission = AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");

        }catch ( Exception e ){
            // No current token, or no permissions on it, means no publish permission.
            isHavePublishPermission = false;
        }

        return isHavePublishPermission;
    }

    /**
     * Same login-and-callback pattern as onCreateView, but on success it posts the score to the
     * scores edge of the profile's own ID and then reloads the board with getScore; profile must
     * be non-null for that.
     */
    public void askForPublishPermission( final Profile  profile , final AccessToken accessToken){

        LoginManager.getInstance().logInWithPublishPermissions(getActivity(), Arrays.asList("publish_actions"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("New_Dev", "You  have Publish Permission");

                Bundle params = new Bundle();
                params.putString("score", "" + DataAccess.TotalPoints);

                Log.e("New_Dev", "profile: "+profile.getId().toString());

                GraphRequest graphRequest = new GraphRequest(accessToken, "/"+ profile.getId()+ "/scores", params, HttpMethod.POST,
                        new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse response) {
                                try {
                                    Log.i("New_Dev", response.toString());
                                    getScore( profile , accessToken);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                graphRequest.executeAsync();
            }
            @Override
            public void onCancel() { Log.d("New_Dev", "publish_actions cancel");}
            @Override
            public void onError(FacebookException error) { }
        });

    }

    /**
     * Shows one FacebookUser per row: name, score and profile picture looked up by user ID.
     */
    class FaceUsersAdapter extends BaseAdapter {
        Context context;
        /**
         * The initial empty list is replaced by the one given to the constructor.
         */
        ArrayList<FacebookUser>	fbusersList = new 	ArrayList<FacebookUser> ();


        FaceUsersAdapter( Context context,  ArrayList<FacebookUser> fbusersList ){
            this.context = context;
            this.fbusersList = fbusersList;
        }

        @Override
        public int getCount() { return fbusersList.size(); }
        @Override
        public Object getItem(int position) { return fbusersList.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Every item reports ID 0.
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; convertView is not used.
            View row = inflater.inflate(R.layout.friends_facebook_layout, parent, false);
            final ProfilePictureView profile_pic = (ProfilePictureView)row.findViewById(R.id.imageViewUser);
            final TextView point_score =  (TextView) row.findViewById(R.id.textViewUserPointScore) ;
            final TextView point =  (TextView) row.findViewById(R.id.textViewUserPoint) ;
            final TextView user_name  =  (TextView) row.findViewById(R.id.textViewUserName) ;

            FacebookUser temp = fbusersList.get(position);
            point_score.setText(""+ temp.getPoints());
            user_name.setText(temp.getName());
            profile_pic.setProfileId( temp.getUserID());

            profile_pic.setCropped(true);

            // Highlight the current user's row
            if( temp.getUserID() == FBuser.getUserID()){
                row.setBackgroundColor(Color.parseColor("#f1f1f1"));
                point_score.setTypeface(null,Typeface.BOLD);
                user_name.setTypeface(null,Typeface.BOLD);
            }
            return row;
        }
    }

}
