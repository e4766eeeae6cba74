/*
 * Holds one question: its text, answer, level, position, key labels, progress state, and timing,
 * try, point and coin stats; each new item starts as not yet solved.
 */
package com.mivono.thinkDifferent.Logic;

import java.util.ArrayList;

public class Data
{
    public String question;
    public String answer;
    public int level;
    public int number;
    public String questionPeroid = "00:00:00";
    public int numberOfTrys = 0;
    public int questionPoints = 0;
    public int questionCoins = 0;

    public boolean isPurchased = false;

    public int SolvedOrNowORFuture;


    public String[] arrayKeys = new String[12];
    public ArrayList<String> arrayAnswer = new ArrayList<>();

    public boolean IsShuffled = true;

    public Data(String question, String answer, int level, int number, String[] twlveKeyArray)
    {
        this.question = question;
        this.answer = answer;
        this.level = level;
        this.number = number;
        SolvedOrNowORFuture = QuestionState.QUESTION_NOT_YET_TO_SOLVED;
        // Replaces the default twelve-slot array, so its length is whatever array the caller
        // passes in.
        arrayKeys = twlveKeyArray;
    }

}
