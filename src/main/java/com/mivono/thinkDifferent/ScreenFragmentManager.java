/*
 * Callback a host implements to switch screens by number and slide direction.
 */
package com.mivono.thinkDifferent;

public interface ScreenFragmentManager {

	public void ChnageFragment(int fragmentNumber, boolean isFrom_LEFT_to_RIGHT);
}
