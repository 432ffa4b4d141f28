/*
 * Holds two permission names as string constants inside the nested permission class, for code that
 * refers to them by name.
 */
package com.zaldetix.main;

/* *
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zaldetix.main.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.devmap.map.permission.MAPS_RECEIVE";
    }
}
