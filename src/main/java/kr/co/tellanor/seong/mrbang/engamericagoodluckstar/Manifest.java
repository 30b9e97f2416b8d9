/*
 * Holds the full name of this app's C2D_MESSAGE permission as a string constant.
 */
package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "kr.co.tellanor.seong.mrbang.engamericagoodluckstar.permission.C2D_MESSAGE";
    }
}
