package com.evnono.clearvrnativerendererplugin.enums;

/*
 * Various data types for Meshes.
 */
public enum MeshDescriptionTypes {
    /**
     * getValue exposes these fixed numbers, so reordering the constants does not change them.
     */
    Unknown(0),
    Create(1),
    Updated(2),
    Changed(3);
    /** Integer representation. */
    final int value;
    /** Constructor. */
    MeshDescriptionTypes(int value){
        this.value = value;
    }
    /** Returns the integer representation of the enum. */
    public int getValue(){return value;};
}
