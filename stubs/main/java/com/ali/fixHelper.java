package com.ali;

/**
 * Stand-in for the packer runtime that registered the app's native method bodies at class load.
 * The bodies are plain Java now, so there is nothing left to register.
 */
public class fixHelper {

    public static void fixfunc(int[] ids) {
    }
}
