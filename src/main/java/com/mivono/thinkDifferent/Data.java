/*
 * Holds one question's text, answer, level, number, choice array and progress counters; each new
 * instance starts in the not-yet-solved state.
 */
package com.mivono.thinkDifferent;

public class Data 
{
	String question,answer,questionPeroid="00:00:00";
	int level,number;
	int questionCoins;
	int numberOfTrys=0,questionPoints=0;
	int SolvedOrNowORFuture;
	String [] array = new String [12];
	
	public Data(String question,String answer,int level,int number,String [] array)
	{
		this.question=question;
		this.answer=answer;
		this.level=level ;
		this.number=number;
		SolvedOrNowORFuture=QuestionState.QUESTION_NOT_YET_TO_SOLVED;
		this.array=array;
	}
}
