/*
 * Three integer codes, 1 to 3, for question states compared against SolvedOrNowORFuture.
 */
package com.mivono.thinkDifferent;

public final class QuestionState {

	public static int QUESTION_SOLVED = 1;
	public static int QUESTION_TIME_TO_SOLVED = 2;
	public static int QUESTION_NOT_YET_TO_SOLVED = 3;
	
}
