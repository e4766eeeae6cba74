package com.mivono.thinkDifferent.Logic;

// switches the shown fragment
public interface ScreenFragmentManager {
	
	/**
	 * isHistorical is passed through to the implementation unchanged.
	 */
	public void ChnageFragment(int id,boolean isHistorical);


}
