// Stand-in for the Facebook SDK's GraphRequest: answers score posts and reads from memory, no server.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private record Score(String userId, String name, int score) {
    }

    // Posted scores by user id, one per user, the last post winning.
    private static final Map<String, Score> scores = new LinkedHashMap<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Returns nothing, where the SDK returns a GraphRequestAsyncTask; the answer is built in
     * memory and delivered on the main looper.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = new GraphResponse(answer());
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private JSONObject answer() {
        try {
            if (accessToken == null) {
                return error("No access token");
            }
            // Only paths ending in scores get an answer; any other path gets an error object
            // instead of a server reply.
            if (graphPath == null || !graphPath.endsWith("scores")) {
                return error("Unknown path: " + graphPath);
            }
            if (httpMethod == HttpMethod.POST) {
                return postScore();
            }
            return readScores();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject postScore() throws JSONException {
        String value = parameters == null ? null : parameters.getString("score");
        int score;
        try {
            score = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return error("Bad score: " + value);
        }
        Profile profile = Profile.getCurrentProfile();
        String name = profile == null ? "" : profile.getName();
        scores.put(accessToken.getUserId(), new Score(accessToken.getUserId(), name, score));
        return new JSONObject().put("success", true);
    }

    private JSONObject readScores() throws JSONException {
        List<Score> sorted = new ArrayList<>(scores.values());
        sorted.sort((a, b) -> Integer.compare(b.score(), a.score()));
        JSONArray data = new JSONArray();
        for (Score s : sorted) {
            JSONObject user = new JSONObject().put("id", s.userId()).put("name", s.name());
            data.put(new JSONObject().put("score", s.score()).put("user", user));
        }
        return new JSONObject().put("data", data);
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("message", message));
    }
}
