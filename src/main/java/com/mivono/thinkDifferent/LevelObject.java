/*
 * Holds a question count, a state value and a period string.
 */
package com.mivono.thinkDifferent;

class LevelObject {
	int numberOfQuestion;
	int SolvedOrNowORFuture;
	String questionPeroid;

	public LevelObject(int numberOfQuestion, int SolvedOrNowORFuture,
			String questionPeroid) {
		this.numberOfQuestion = numberOfQuestion;
		this.SolvedOrNowORFuture = SolvedOrNowORFuture;
		this.questionPeroid = questionPeroid;
	}

}
