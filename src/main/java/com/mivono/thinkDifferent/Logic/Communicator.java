/*
 * Host-activity callbacks that fragments use to send data and switch screens.
 */
package com.mivono.thinkDifferent.Logic;

public interface Communicator
{
         void Response(String[] dataArray, int fragmentId, int Key);
         void ChnageFragment(int fragmentId, boolean needForBackup);
}
