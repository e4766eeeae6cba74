/*
 * Holds the game's shared state in static fields: the question list, point and coin totals, sound
 * and music flags, swipe flags, timestamps and navigation values. The constructor fills the list
 * once. The static methods then scan the list in order to find the next unsolved question, look up
 * questions by level, and report progress, averages, total tries and total time. Two further
 * methods work out point and coin rewards from elapsed time and tries. The methods that read
 * question fields need the constructor to have run first, because on an empty list they return
 * defaults or throw.
 */
package com.mivono.thinkDifferent.Logic;

import android.util.Log;

import com.mivono.thinkDifferent.util.IabHelper;

import java.util.ArrayList;
import java.util.Locale;

public class DataAccess {
    /**
     * List order is the play order: the progress methods walk it from index 0 and stop at the
     * first question that is not solved.
     */
    public static ArrayList<Data> DataList = new ArrayList<>();
    public static IabHelper mHelper;
    public static long TotalPoints = 0;
    /**
     * This is the starting balance before any reward or deduction is made through addToTotalCoins.
     */
    public static long TotalCoins = 10000;
    public static int LevelNumber = 1;
    public static boolean isMusic = true;
    public static boolean isSound = true;
    public static boolean isShowedInstruction = false;
    public static boolean isSlidedFromLiftToRightInPlay = false;
    public static boolean isSlidedFromRightToLeftInPlay = false;
    public static boolean isSlidedFromLiftToRightInLevel = false;
    public static boolean isSlidedFromRightToLeftInLevel = false;
    /**
     * Epoch seconds captured once when the class loads; reading the field later does not refresh
     * it.
     */
    public static Long currentTimeInSeconds = System.currentTimeMillis() / 1000;
    public static boolean LoadOnLevelFirstTime = true;
    /**
     * Like currentTimeInSeconds, this is fixed at class load until some caller assigns it.
     */
    public static long currentTimeInSecondsLevel = System.currentTimeMillis() / 1000;
    /**
     * Starts at -1, which is below any valid list index.
     */
    public static int numberOfQuestionToDisplayed = -1;
    public static int navigatorOfShopFragment = 0;

    /**
     * Counts only the leading run of solved questions and returns the index just after it. If the
     * first three are solved and the fourth is not, counter ends at 2 and 3 is returned. With none
     * solved the result is 0. With all 90 solved, counter is 89, which equals size-1, so -1 is
     * returned. An empty list also gives -1. A solved question after an unsolved one is never
     * reached.
     */
    public static int getTheNextQuestionIndex() {
        int counter = -1;
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
                counter = i;
            } else {
                break;
            }
        }
        return counter == DataList.size() - 1 ? -1 : counter + 1;
    }

    /**
     * Returns 0 on an empty list and 10 with the list the constructor builds.
     */
    public static int getMaxLevelNumber() {
        int maxLevel = 0;
        for (int i = 0; i < DataList.size(); i++) {
            if (maxLevel < DataList.get(i).level) {
                maxLevel = DataList.get(i).level;
            }
        }
        return maxLevel;
    }


    /**
     * The position is 1-based within the level and is turned into the global number as (Level-1)*9
     * + question. For example, level 3, position 2 maps to number 20. This relies on exactly nine
     * questions per level; null is returned when nothing matches.
     */
    public static Data getQuestionDetailsByLevelAndQuestionPosition(int Level, int question) {
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).level == Level && DataList.get(i).number == ((Level - 1) * 9) + question) {
                return DataList.get(i);
            }
        }
        return null;
    }

    /**
     * Takes the global question number directly, but the level must also agree: (2, 10) finds
     * question 10, while (1, 10) returns null.
     */
    public static Data getQuestionDetailsByLevelAndQuestionNumber(int Level, int question) {
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).level == Level && DataList.get(i).number == question) {
                return DataList.get(i);
            }
        }
        return null;
    }

    /**
     * Each solved question in the leading run adds an equal share of 100. With 90 questions and
     * the first 45 solved, the result is 45 × 1.111…, about 50.0, though the summed doubles may
     * not be exact. On an empty list the share is infinite, but the loop never runs, so the result
     * is 0.
     */
    public static double getThePersntageOfSolvedQuestion() {
        double counter = 0, avg = 100.0 / DataList.size();
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) {
                counter += avg;
            } else {
                break;
            }
        }
        return counter;
    }

    /**
     * Adds to the running total rather than replacing it.
     */
    public static void addToTotalPoints(int questionPoints) {
        DataAccess.TotalPoints += questionPoints;
    }

    /**
     * Adds to the coin balance. A negative argument deducts coins.
     */
    public static void addToTotalCoins(int questionCoins) {
        DataAccess.TotalCoins += questionCoins;
    }

    // Each hour, minute, second and try lowers the score by a fixed percentage
    public static int calculatePoints(int hours, int min, int second, int trys, int answerLength) {
        // The reward starts at 1000 and each unit compounds: 6% per hour, 0.1% per minute and
        // 0.001% per second. For example, 0 h, 1 min, 0 s and 2 tries with answer length 1 gives
        // 1000 → 999 → 929.07 → 864.0351, which ceil rounds up to 865. Zero or negative counts
        // leave the loops empty and cost nothing.
        double target = 1000;
        if (hours > 0) {
            for (int i = 0; i < hours; i++) {
                target = target - 0.060 * target;
            }
        }

        if (min > 0) {
            for (int i = 0; i < min; i++) {
                target = target - 0.001 * target;
            }
        }

        if (second > 0) {
            for (int i = 0; i < second; i++) {
                target = target - 0.00001 * target;
            }
        }

        // Shorter answers cost more per try: 7%, 5%, 3% or 2% for lengths 1, 2, 3 and above. A
        // length of 0 or less makes tries free.
        if (answerLength == 1) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.07 * target;
            }
        } else if (answerLength == 2) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.05 * target;
            }
        } else if (answerLength == 3) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.03 * target;
            }
        } else if (answerLength > 3) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.02 * target;
            }
        }
        Log.d("Tarn", "Target = " + target);
        return (int) Math.ceil(target);
    }

    // Each hour, minute, second and try lowers the coin reward by a fixed percentage
    public static int calculateCoins(int hours, int min, int second, int trys, int answerLength) {
        // The reward starts at 20 coins with steeper rates: 60% per hour, 1% per minute and 0.1%
        // per second. For example, one hour alone gives 20 × 0.4 = 8. Thirty seconds and one try
        // with answer length 2 gives about 19.41 × 0.95 ≈ 18.44, which rounds up to 19.
        double target = 20;
        if (hours > 0) {
            for (int i = 0; i < hours; i++) {
                target = target - 0.60 * target;
            }
        }

        if (min > 0) {
            for (int i = 0; i < min; i++) {
                target = target - 0.010 * target;
            }
        }

        if (second > 0) {
            for (int i = 0; i < second; i++) {
                target = target - 0.001 * target;
            }
        }

        // The per-try cuts are 10%, 5%, 3% or 2% by answer length, and tries cost nothing when the
        // length is 0 or less.
        if (answerLength == 1) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.100 * target;
            }
        } else if (answerLength == 2) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.050 * target;
            }
        } else if (answerLength == 3) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.030 * target;
            }
        } else if (answerLength > 3) {
            for (int i = 0; i < trys; i++) {
                target = target - 0.02 * target;
            }
        }
        Log.d("Tarn", "Target = " + target);
        return (int) Math.ceil(target);
    }

    /**
     * Sums questionPoints over the level's questions and divides by 900 with integer division.
     * Nine questions at 1000 points each give 9000 / 900 = 10, while a sum of 8999 truncates to 9.
     * The log call inside the loop runs once for every list entry, not just for matches.
     */
    public static int getPointsAverageForLevel(int levelNumber) {

        int sum = 0;
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).level == levelNumber)
                sum += DataList.get(i).questionPoints;
            Log.d("Tarn", "sum " + sum);
        }
        Log.d("Tarn", "Size " + DataList.size());
        return sum / 900;
    }

    /**
     * Counts tries on every question, solved or not.
     */
    public static int getTotalNumberOfTries() {

        int sum = 0;
        for (int i = 0; i < DataList.size(); i++) {
            sum += DataList.get(i).numberOfTrys;
        }
        return sum;
    }

    /**
     * Adds each question's hours, minutes and seconds separately, then carries. For example,
     * "0:50:40" plus "0:20:30" gives 70 s → 1 min 10 s, then 71 min → 1 h 11 min, so "1:11:10" is
     * returned. Hours are not capped or zero-padded.
     */
    public static String getTotalNumberOfTime() {

        int h = 0, m, s, totalHours = 0, totalMinutes = 0, totalSecomd = 0;
        for (int i = 0; i < DataList.size(); i++) {

            // Each questionPeroid must have three integer fields split by ':'. Fewer fields make
            // the array indexing throw, and non-numeric text makes parseInt throw
            // NumberFormatException.
            String[] separated = DataList.get(i).questionPeroid.split(":");
            h = Integer.parseInt(separated[0]);
            m = Integer.parseInt(separated[1]);
            s = Integer.parseInt(separated[2]);

            totalHours += h;
            totalMinutes += m;
            totalSecomd += s;
        }
        // Seconds are carried before minutes because the carried minutes can push the minute total
        // to 60 or more.
        if (totalSecomd >= 60) {
            totalMinutes += totalSecomd / 60;
            totalSecomd %= 60;
        }
        if (totalMinutes >= 60) {
            totalHours += totalMinutes / 60;
            totalMinutes %= 60;
        }

        return String.format(Locale.ENGLISH, "%01d", totalHours) + ":" + String.format(Locale.ENGLISH, "%02d", totalMinutes) + ":" + String.format(Locale.ENGLISH, "%02d", totalSecomd);
    }

    /**
     * Averages over every question, including unsolved ones, using integer division. An empty list
     * makes counter 0, so the division throws ArithmeticException.
     */
    public static int getPointsAverageForComplete() {

        int sum = 0, counter = 0;
        for (int i = 0; i < DataList.size(); i++) {
            sum += DataList.get(i).questionPoints;
            counter++;
        }
        return sum / counter;
    }

    /**
     * The coin price to unlock a level. Levels outside 1 to 10 return -1, so callers need to check
     * for it before charging.
     */
    public static int noOfRequiredCoins(int levelNumber) {

        if (levelNumber == 1 || levelNumber == 2 || levelNumber == 3 || levelNumber == 4) {
            return 100;
        } else if (levelNumber == 5 || levelNumber == 6) {
            return 150;
        } else if (levelNumber == 7 || levelNumber == 8) {
            return 200;
        } else if (levelNumber == 9 || levelNumber == 10) {
            return 300;
        } else {
            return -1;
        }
    }

    /**
     * The first construction fills the shared static list with all 90 questions; later ones, as
     * when the activity is created again, keep the list and its progress. Question numbers run 1
     * to 90, with 9 per level across levels 1 to 10. Lookups by position depend on this layout.
     */
    public DataAccess() {
        // The check is only for emptiness, so a list that is already partly filled is left as it
        // is.
        if (!DataList.isEmpty())
            return;
        Data data = new Data("1.png", "410", 1, 1, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"});
        // Only question 1 is set to the TIME_TO_SOLVED state here, and every other entry keeps
        // whatever state the Data constructor gives it.
        data.SolvedOrNowORFuture = QuestionState.QUESTION_TIME_TO_SOLVED;
        DataList.add(data);
        DataList.add(new Data("2.png", "8", 1, 2, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("3.png", "536", 1, 3, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("4.png", "9", 1, 4, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("5.png", "7", 1, 5, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("6.png", "9", 1, 6, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("7.png", "8", 1, 7, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("8.png", "273", 1, 8, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("9.png", "55", 1, 9, new String[]{"5", "1", "7", "8", "4", "6", "5", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("10.png", "30", 2, 10, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("11.png", "9", 2, 11, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("12.png", "18", 2, 12, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("13.png", "6", 2, 13, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("14.png", "16", 2, 14, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("15.png", "6", 2, 15, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("16.png", "312", 2, 16, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("17.png", "1", 2, 17, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("18.png", "8", 2, 18, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("19.png", "4", 3, 19, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("20.png", "24", 3, 20, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("21.png", "7", 3, 21, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("22.png", "98", 3, 22, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("23.png", "17", 3, 23, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("24.png", "Q", 3, 24, new String[]{"S", "R", "T", "G", "W", "6", "Q", "I", "L", "A", "C", "1"}));
        DataList.add(new Data("25.png", "0", 3, 25, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("26.png", "47", 3, 26, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("27.png", "60", 3, 27, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("28.png", "32", 4, 28, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("29.png", "19", 4, 29, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("30.png", "6", 4, 30, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("31.png", "9", 4, 31, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("32.png", "79", 4, 32, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("33.png", "2", 4, 33, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("34.png", "11", 4, 34, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("35.png", "5", 4, 35, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("36.png", "83", 4, 36, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("37.png", "17", 5, 37, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("38.png", "188", 5, 38, new String[]{"5", "8", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("39.png", "5", 5, 39, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("40.png", "8", 5, 40, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("41.png", "49", 5, 41, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("42.png", "9", 5, 42, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("43.png", "730", 5, 43, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("44.png", "65", 5, 44, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("45.png", "13", 5, 45, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("46.png", "17", 6, 46, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("47.png", "13", 6, 47, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("48.png", "4", 6, 48, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("49.png", "157", 6, 49, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("50.png", "6", 6, 50, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("51.png", "131", 6, 51, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("52.png", "5", 6, 52, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("53.png", "5", 6, 53, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("54.png", "20", 6, 54, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("55.png", "4", 7, 55, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("56.png", "10", 7, 56, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("57.png", "32", 7, 57, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("58.png", "6", 7, 58, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("59.png", "4", 7, 59, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("60.png", "36", 7, 60, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("61.png", "22", 7, 61, new String[]{"5", "1", "2", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("62.png", "8", 7, 62, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("63.png", "4", 7, 63, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("64.png", "2", 8, 64, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("65.png", "2", 8, 65, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("66.png", "5", 8, 66, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("67.png", "45", 8, 67, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("68.png", "6", 8, 68, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("69.png", "586", 8, 69, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("70.png", "8", 8, 70, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("71.png", "1", 8, 71, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("72.png", "239", 8, 72, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("73.png", "143542", 9, 73, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "4", "1"}));
        DataList.add(new Data("74.png", "12", 9, 74, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("75.png", "1417", 9, 75, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("76.png", "52", 9, 76, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("77.png", "6", 9, 77, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("78.png", "32", 9, 78, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("79.png", "1", 9, 79, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("80.png", "125", 9, 80, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("81.png", "3", 9, 81, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));

        DataList.add(new Data("82.png", "9", 10, 82, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "4", "9"}));
        DataList.add(new Data("83.png", "6", 10, 83, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("84.png", "46", 10, 84, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("85.png", "6", 10, 85, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("86.png", "0", 10, 86, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("87.png", "29", 10, 87, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("88.png", "27", 10, 88, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("89.png", "1212", 10, 89, new String[]{"5", "1", "7", "3", "4", "2", "7", "2", "0", "3", "9", "1"}));
        DataList.add(new Data("90.png", "11", 10, 90, new String[]{"5", "1", "7", "8", "4", "6", "7", "2", "0", "3", "9", "1"}));
    }
}
