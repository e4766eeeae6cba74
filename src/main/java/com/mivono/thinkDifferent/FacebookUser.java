/*
 * A plain mutable holder of a user id, display name and point total, set together by the
 * constructor and readable or replaceable one field at a time; nothing checks the values.
 */
package com.mivono.thinkDifferent;

/**
 * One row of the score board.
 */
public class FacebookUser {
	String userID;
	String name;
	int points;

	public FacebookUser(String userID, String name, int points) {
		this.userID = userID;
		this.name = name;
		this.points = points;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
