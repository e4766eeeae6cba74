/*
 * Callbacks that pass an answered question's result and a level change to the implementer.
 */
package com.mivono.thinkDifferent;

public interface Communicator 
{ 
	public void Response(String[] Answer,int RightAnswerIndex,int MyAnswerIndex);
	public void ChnageFragment(int Level,boolean Next);
}
