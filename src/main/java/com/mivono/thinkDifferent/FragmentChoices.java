/*
 * Integer codes naming screens, as passed to ChnageFragment.
 */
package com.mivono.thinkDifferent;

public class FragmentChoices {
public static final int STARTSCREEN = 1; 
public static final int PLAYSCREEN = 2;
public static final int LEVELSCREEN= 3; 
public static final int COMPLETESCREEN= 4; 
}
