/*
 * Translates numeric device codes to enum constants and each constant to its Core.DeviceType
 * counterpart. Codes are grouped by range: 100 to 200 for flat screens, the 1000s for Android
 * headsets, the 2000s for iOS, the 3000s for PC, and 10000 for Tester. getDeviceType turns a raw
 * code into a constant, getAsCoreDeviceType hands that constant to Core, and getIsVRDevice
 * classifies it by range. There is no shared mutable state, so the methods can be called in any
 * order.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Each deprecated constant reuses the code of a newer Android constant (Flat and AndroidFlat are
 * both 100, OculusGo and AndroidOculusGo are both 1051), and each such pair maps to the same Core
 * value.
 */
public enum DeviceTypes {
    /* Deprecated */
    @Deprecated Flat(100L),
    @Deprecated GenericHMD(1000L),
    @Deprecated OculusGo(1051L),
    @Deprecated GearVR(1052L),
    @Deprecated Quest(1053L),
    @Deprecated WaveVR(1100L),
    @Deprecated Daydream(1002L),
    @Deprecated Cardboard(1001L),
    @Deprecated PicoVR(1150L),

    /* Non-deprecated */
    AndroidFlat(100L),
    IOSFlat(150L),
    PCFlat(200L),

    AndroidGenericHMD(1000L),
    AndroidGenericCardboard(1001L),
    AndroidGenericDaydream(1002L),
    AndroidMobfishCardboard(1003L),

    AndroidOculusGeneric(1050L),
    AndroidOculusGo(1051L),
    AndroidOculusGearVR(1052L),
    AndroidOculusQuest(1053L),
    AndroidOculusQuest2(1054L),

    AndroidWaveVRGeneric(1100L),
    AndroidPicoVRGeneric(1150L),
    AndroidSkyworthVRGeneric(1200L),

    IOSGenericHMD(2000L),
    IOSGenericCardboard(2001L),
    IOSMobfishCardboard(2002L),

    PCGenericHMD(3000L),
    PCOculusGeneric(3050L),
    PCOculusRiftDK1(3051L),
    PCOculusRiftDK2(3052L),
    PCOculusRiftCV1(3053L),
    PCOculusRiftS(3054L),
    PCOculusLinkQuest(3055L),
    PCHTCGeneric(3100L),
    PCHTCVive(3101L),
    PCHTCVivePro(3102L),
    PCHTCViveCosmos(3103L),
    PCValveGeneric(3150L),
    PCValveIndex(3151L),

    /**
     * Tester's code is above every headset range, so getIsVRDevice has to exclude it by name.
     */
    Tester(10000L);

    /**
     * Package-private and final; compare and getValue both read it.
     */
    final long value;

    DeviceTypes(long value) {
        this.value = value;
    }

    public boolean compare(long value) {
        return this.value == value;
    }

    /**
     * Scans values() in declaration order and returns the first equal code, so a shared code
     * resolves to the deprecated constant. For example, 1053 gives Quest rather than
     * AndroidOculusQuest, and both map to ANDROID_OCULUS_QUEST.
     */
    static public DeviceTypes getDeviceType(long value) {
        for (DeviceTypes type : DeviceTypes.values()) {
            if (type.compare(value)) {
                return type;
            }
        }
        // Any unmatched code falls back to AndroidGenericHMD rather than null, for example 0 or
        // 5000.
        return AndroidGenericHMD;
    }

    public Core.DeviceType getAsCoreDeviceType() {
        switch (this) {
            case Flat:
                return Core.DeviceType.ANDROID_FLAT;
            case GenericHMD:
                return Core.DeviceType.ANDROID_GENERIC_HMD;
            case OculusGo:
                return Core.DeviceType.ANDROID_OCULUS_GO;
            case GearVR:
                return Core.DeviceType.ANDROID_OCULUS_GEARVR;
            case Quest:
                return Core.DeviceType.ANDROID_OCULUS_QUEST;
            case WaveVR:
                return Core.DeviceType.ANDROID_WAVEVR_GENERIC;
            case Daydream:
                return Core.DeviceType.ANDROID_GENERIC_DAYDREAM;
            case Cardboard:
                return Core.DeviceType.ANDROID_GENERIC_CARDBOARD;
            case PicoVR:
                return Core.DeviceType.ANDROID_PICOVR_GENERIC;
            case AndroidFlat:
                return Core.DeviceType.ANDROID_FLAT;
            case IOSFlat:
                return Core.DeviceType.IOS_FLAT;
            case PCFlat:
                return Core.DeviceType.PC_FLAT;
            case AndroidGenericHMD:
                return Core.DeviceType.ANDROID_GENERIC_HMD;
            case AndroidGenericCardboard:
                return Core.DeviceType.ANDROID_GENERIC_CARDBOARD;
            case AndroidGenericDaydream:
                return Core.DeviceType.ANDROID_GENERIC_DAYDREAM;
            case AndroidMobfishCardboard:
                return Core.DeviceType.ANDROID_MOBFISH_CARDBOARD;
            case AndroidOculusGeneric:
                return Core.DeviceType.ANDROID_OCULUS_GENERIC;
            case AndroidOculusGo:
                return Core.DeviceType.ANDROID_OCULUS_GO;
            case AndroidOculusGearVR:
                return Core.DeviceType.ANDROID_OCULUS_GEARVR;
            case AndroidOculusQuest:
                return Core.DeviceType.ANDROID_OCULUS_QUEST;
            case AndroidOculusQuest2:
                return Core.DeviceType.ANDROID_OCULUS_QUEST_2;
            case AndroidWaveVRGeneric:
                return Core.DeviceType.ANDROID_WAVEVR_GENERIC;
            case AndroidPicoVRGeneric:
                return Core.DeviceType.ANDROID_PICOVR_GENERIC;
            case AndroidSkyworthVRGeneric:
                return Core.DeviceType.ANDROID_SKYWORTHVR_GENERIC;
            case IOSGenericHMD:
                return Core.DeviceType.IOS_GENERIC_HMD;
            case IOSGenericCardboard:
                return Core.DeviceType.IOS_GENERIC_CARDBOARD;
            case IOSMobfishCardboard:
                return Core.DeviceType.IOS_MOBFISH_CARDBOARD;
            case PCGenericHMD:
                return Core.DeviceType.PC_GENERIC_HMD;
            case PCOculusGeneric:
                return Core.DeviceType.PC_OCULUS_GENERIC;
            case PCOculusRiftDK1:
                return Core.DeviceType.PC_OCULUS_RIFT_DK1;
            case PCOculusRiftDK2:
                return Core.DeviceType.PC_OCULUS_RIFT_DK2;
            case PCOculusRiftCV1:
                return Core.DeviceType.PC_OCULUS_RIFT_CV1;
            case PCOculusRiftS:
                return Core.DeviceType.PC_OCULUS_RIFT_S;
            case PCOculusLinkQuest:
                return Core.DeviceType.PC_OCULUS_LINK_QUEST;
            case PCHTCGeneric:
                return Core.DeviceType.PC_HTC_GENERIC;
            case PCHTCVive:
                return Core.DeviceType.PC_HTC_VIVE;
            case PCHTCVivePro:
                return Core.DeviceType.PC_HTC_VIVE_PRO;
            case PCHTCViveCosmos:
                return Core.DeviceType.PC_HTC_VIVE_COSMOS;
            case PCValveGeneric:
                return Core.DeviceType.PC_VALVE_GENERIC;
            case PCValveIndex:
                return Core.DeviceType.PC_VALVE_INDEX;
            case Tester:
                return Core.DeviceType.TESTER;
            // Every current constant has a case, so this is reached only by a constant added
            // without one, which then maps to UNKNOWN_DEVICE_TYPE.
            default:
                return Core.DeviceType.UNKNOWN_DEVICE_TYPE;
        }
    }

    public long getValue() { return this.value; }

    /**
     * Flat codes (100, 150, 200) fall below 1000 and give false, while PCValveIndex (3151) gives
     * true. Tester (10000) passes the range test, so it is excluded explicitly.
     */
    public boolean getIsVRDevice() {
        return ((this.getValue() >= 1000) && (this != Tester));
    }
}
