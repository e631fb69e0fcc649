/*
 * Holds the package's C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.dream.nandhu.dream11champfinal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dream.nandhu.dream11champfinal.permission.C2D_MESSAGE";
    }
}
