/*
 * Holds three integer codes for question states: solved, time-to-solve and not-yet.
 */
package com.mivono.thinkDifferent.Logic;

public final class QuestionState {
	// states of a question
	public static int QUESTION_SOLVED = 1;
	public static int QUESTION_TIME_TO_SOLVED  = 2;
	public static int QUESTION_NOT_YET_TO_SOLVED  =3;

}
