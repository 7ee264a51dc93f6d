package com.im360;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 * Class for exposing version numbers at compile and runtime.
 * Provides both versionString as well as the individual major, minor and
 * revision arguments.
 */
class Version {
    /**
     * Keep these in step: "4.0.0" is Major 4, Minor 0, Revision 0.
     */
    public static final String versionString = "4.0.0";
    public final static int Major = 4;
    public final static int Minor = 0;
    public final static int Revision = 0;
}
