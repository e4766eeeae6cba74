// Stand-in for the Answers kit: reports nothing.
package com.crashlytics.android.answers;

public class Answers {
    public Answers() {
    }
}
