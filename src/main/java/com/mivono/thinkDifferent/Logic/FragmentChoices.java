/*
 * Integer codes 1 to 7 naming screens and destinations; each is distinct, so callers can switch on
 * them.
 */
package com.mivono.thinkDifferent.Logic;

public class FragmentChoices {
    public static final int STARTSCREEN = 1;
    public static final int PLAYSCREEN = 2;
    public static final int LEVELSCREEN = 3;
    public static final int COMPLETESCREEN = 4;
    public static final int LOGINTOFACEBOOK = 5;
    public static final int WHEREIAM = 6;
    public static final int SHOPSCREEN = 7;
}
