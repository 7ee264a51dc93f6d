package com.evnono.clearvrcorewrapper;

/**
 * Holds the wire enums of this package. It is final, so it cannot be subclassed.
 */
public final class Core {
  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.DeviceType}
   */
  public enum DeviceType
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>UNKNOWN_DEVICE_TYPE = 0;</code>
     */
    UNKNOWN_DEVICE_TYPE(0),
    /**
     * <code>ANDROID_FLAT = 100;</code>
     */
    ANDROID_FLAT(100),
    /**
     * <code>IOS_FLAT = 150;</code>
     */
    IOS_FLAT(150),
    /**
     * <code>PC_FLAT = 200;</code>
     */
    PC_FLAT(200),
    /**
     * <pre>
     * HMD types
     * </pre>
     *
     * <code>ANDROID_GENERIC_HMD = 1000;</code>
     */
    ANDROID_GENERIC_HMD(1000),
    /**
     * <code>ANDROID_GENERIC_CARDBOARD = 1001;</code>
     */
    ANDROID_GENERIC_CARDBOARD(1001),
    /**
     * <code>ANDROID_GENERIC_DAYDREAM = 1002;</code>
     */
    ANDROID_GENERIC_DAYDREAM(1002),
    /**
     * <code>ANDROID_MOBFISH_CARDBOARD = 1003;</code>
     */
    ANDROID_MOBFISH_CARDBOARD(1003),
    /**
     * <code>ANDROID_OCULUS_GENERIC = 1050;</code>
     */
    ANDROID_OCULUS_GENERIC(1050),
    /**
     * <code>ANDROID_OCULUS_GO = 1051;</code>
     */
    ANDROID_OCULUS_GO(1051),
    /**
     * <code>ANDROID_OCULUS_GEARVR = 1052;</code>
     */
    ANDROID_OCULUS_GEARVR(1052),
    /**
     * <code>ANDROID_OCULUS_QUEST = 1053;</code>
     */
    ANDROID_OCULUS_QUEST(1053),
    /**
     * <code>ANDROID_OCULUS_QUEST_2 = 1054;</code>
     */
    ANDROID_OCULUS_QUEST_2(1054),
    /**
     * <code>ANDROID_WAVEVR_GENERIC = 1100;</code>
     */
    ANDROID_WAVEVR_GENERIC(1100),
    /**
     * <code>ANDROID_PICOVR_GENERIC = 1150;</code>
     */
    ANDROID_PICOVR_GENERIC(1150),
    /**
     * <code>ANDROID_SKYWORTHVR_GENERIC = 1200;</code>
     */
    ANDROID_SKYWORTHVR_GENERIC(1200),
    /**
     * <code>IOS_GENERIC_HMD = 2000;</code>
     */
    IOS_GENERIC_HMD(2000),
    /**
     * <code>IOS_GENERIC_CARDBOARD = 2001;</code>
     */
    IOS_GENERIC_CARDBOARD(2001),
    /**
     * <code>IOS_MOBFISH_CARDBOARD = 2002;</code>
     */
    IOS_MOBFISH_CARDBOARD(2002),
    /**
     * <code>PC_GENERIC_HMD = 3000;</code>
     */
    PC_GENERIC_HMD(3000),
    /**
     * <code>PC_OCULUS_GENERIC = 3050;</code>
     */
    PC_OCULUS_GENERIC(3050),
    /**
     * <code>PC_OCULUS_RIFT_DK1 = 3051;</code>
     */
    PC_OCULUS_RIFT_DK1(3051),
    /**
     * <code>PC_OCULUS_RIFT_DK2 = 3052;</code>
     */
    PC_OCULUS_RIFT_DK2(3052),
    /**
     * <code>PC_OCULUS_RIFT_CV1 = 3053;</code>
     */
    PC_OCULUS_RIFT_CV1(3053),
    /**
     * <code>PC_OCULUS_RIFT_S = 3054;</code>
     */
    PC_OCULUS_RIFT_S(3054),
    /**
     * <code>PC_OCULUS_LINK_QUEST = 3055;</code>
     */
    PC_OCULUS_LINK_QUEST(3055),
    /**
     * <code>PC_HTC_GENERIC = 3100;</code>
     */
    PC_HTC_GENERIC(3100),
    /**
     * <code>PC_HTC_VIVE = 3101;</code>
     */
    PC_HTC_VIVE(3101),
    /**
     * <code>PC_HTC_VIVE_PRO = 3102;</code>
     */
    PC_HTC_VIVE_PRO(3102),
    /**
     * <code>PC_HTC_VIVE_COSMOS = 3103;</code>
     */
    PC_HTC_VIVE_COSMOS(3103),
    /**
     * <code>PC_VALVE_GENERIC = 3150;</code>
     */
    PC_VALVE_GENERIC(3150),
    /**
     * <code>PC_VALVE_INDEX = 3151;</code>
     */
    PC_VALVE_INDEX(3151),
    /**
     * <code>TESTER = 10000;</code>
     */
    TESTER(10000),
    /**
     * Stands for any number that the switch in forNumber does not list. forNumber never returns
     * it: -1 falls to the default branch and yields null, so this constant only comes from code
     * outside this enum.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_DEVICE_TYPE = 0;</code>
     */
    public static final int UNKNOWN_DEVICE_TYPE_VALUE = 0;
    /**
     * <code>ANDROID_FLAT = 100;</code>
     */
    public static final int ANDROID_FLAT_VALUE = 100;
    /**
     * <code>IOS_FLAT = 150;</code>
     */
    public static final int IOS_FLAT_VALUE = 150;
    /**
     * <code>PC_FLAT = 200;</code>
     */
    public static final int PC_FLAT_VALUE = 200;
    /**
     * <pre>
     * HMD types
     * </pre>
     *
     * <code>ANDROID_GENERIC_HMD = 1000;</code>
     */
    public static final int ANDROID_GENERIC_HMD_VALUE = 1000;
    /**
     * <code>ANDROID_GENERIC_CARDBOARD = 1001;</code>
     */
    public static final int ANDROID_GENERIC_CARDBOARD_VALUE = 1001;
    /**
     * <code>ANDROID_GENERIC_DAYDREAM = 1002;</code>
     */
    public static final int ANDROID_GENERIC_DAYDREAM_VALUE = 1002;
    /**
     * <code>ANDROID_MOBFISH_CARDBOARD = 1003;</code>
     */
    public static final int ANDROID_MOBFISH_CARDBOARD_VALUE = 1003;
    /**
     * <code>ANDROID_OCULUS_GENERIC = 1050;</code>
     */
    public static final int ANDROID_OCULUS_GENERIC_VALUE = 1050;
    /**
     * <code>ANDROID_OCULUS_GO = 1051;</code>
     */
    public static final int ANDROID_OCULUS_GO_VALUE = 1051;
    /**
     * <code>ANDROID_OCULUS_GEARVR = 1052;</code>
     */
    public static final int ANDROID_OCULUS_GEARVR_VALUE = 1052;
    /**
     * <code>ANDROID_OCULUS_QUEST = 1053;</code>
     */
    public static final int ANDROID_OCULUS_QUEST_VALUE = 1053;
    /**
     * <code>ANDROID_OCULUS_QUEST_2 = 1054;</code>
     */
    public static final int ANDROID_OCULUS_QUEST_2_VALUE = 1054;
    /**
     * <code>ANDROID_WAVEVR_GENERIC = 1100;</code>
     */
    public static final int ANDROID_WAVEVR_GENERIC_VALUE = 1100;
    /**
     * <code>ANDROID_PICOVR_GENERIC = 1150;</code>
     */
    public static final int ANDROID_PICOVR_GENERIC_VALUE = 1150;
    /**
     * <code>ANDROID_SKYWORTHVR_GENERIC = 1200;</code>
     */
    public static final int ANDROID_SKYWORTHVR_GENERIC_VALUE = 1200;
    /**
     * <code>IOS_GENERIC_HMD = 2000;</code>
     */
    public static final int IOS_GENERIC_HMD_VALUE = 2000;
    /**
     * <code>IOS_GENERIC_CARDBOARD = 2001;</code>
     */
    public static final int IOS_GENERIC_CARDBOARD_VALUE = 2001;
    /**
     * <code>IOS_MOBFISH_CARDBOARD = 2002;</code>
     */
    public static final int IOS_MOBFISH_CARDBOARD_VALUE = 2002;
    /**
     * <code>PC_GENERIC_HMD = 3000;</code>
     */
    public static final int PC_GENERIC_HMD_VALUE = 3000;
    /**
     * <code>PC_OCULUS_GENERIC = 3050;</code>
     */
    public static final int PC_OCULUS_GENERIC_VALUE = 3050;
    /**
     * <code>PC_OCULUS_RIFT_DK1 = 3051;</code>
     */
    public static final int PC_OCULUS_RIFT_DK1_VALUE = 3051;
    /**
     * <code>PC_OCULUS_RIFT_DK2 = 3052;</code>
     */
    public static final int PC_OCULUS_RIFT_DK2_VALUE = 3052;
    /**
     * <code>PC_OCULUS_RIFT_CV1 = 3053;</code>
     */
    public static final int PC_OCULUS_RIFT_CV1_VALUE = 3053;
    /**
     * <code>PC_OCULUS_RIFT_S = 3054;</code>
     */
    public static final int PC_OCULUS_RIFT_S_VALUE = 3054;
    /**
     * <code>PC_OCULUS_LINK_QUEST = 3055;</code>
     */
    public static final int PC_OCULUS_LINK_QUEST_VALUE = 3055;
    /**
     * <code>PC_HTC_GENERIC = 3100;</code>
     */
    public static final int PC_HTC_GENERIC_VALUE = 3100;
    /**
     * <code>PC_HTC_VIVE = 3101;</code>
     */
    public static final int PC_HTC_VIVE_VALUE = 3101;
    /**
     * <code>PC_HTC_VIVE_PRO = 3102;</code>
     */
    public static final int PC_HTC_VIVE_PRO_VALUE = 3102;
    /**
     * <code>PC_HTC_VIVE_COSMOS = 3103;</code>
     */
    public static final int PC_HTC_VIVE_COSMOS_VALUE = 3103;
    /**
     * <code>PC_VALVE_GENERIC = 3150;</code>
     */
    public static final int PC_VALVE_GENERIC_VALUE = 3150;
    /**
     * <code>PC_VALVE_INDEX = 3151;</code>
     */
    public static final int PC_VALVE_INDEX_VALUE = 3151;
    /**
     * <code>TESTER = 10000;</code>
     */
    public static final int TESTER_VALUE = 10000;


    public final int getNumber() {
      // UNRECOGNIZED has no number of its own. Its stored -1 is never handed out, so callers must
      // test for UNRECOGNIZED before writing a value out, or this throws.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DeviceType valueOf(int value) {
      // Same result as forNumber, including null for unlisted numbers.
      return forNumber(value);
    }

    /**
     * Maps a number to its constant. It returns null, never UNRECOGNIZED, for any unlisted number,
     * so callers cannot tell "absent" from "unknown" unless they check for null.
     */
    public static DeviceType forNumber(int value) {
      switch (value) {
        // Keep each case in step with the constant's constructor argument and its _VALUE field.
        // The three lists are written out separately, and nothing here checks them against each
        // other.
        case 0: return UNKNOWN_DEVICE_TYPE;
        case 100: return ANDROID_FLAT;
        case 150: return IOS_FLAT;
        case 200: return PC_FLAT;
        case 1000: return ANDROID_GENERIC_HMD;
        case 1001: return ANDROID_GENERIC_CARDBOARD;
        case 1002: return ANDROID_GENERIC_DAYDREAM;
        case 1003: return ANDROID_MOBFISH_CARDBOARD;
        case 1050: return ANDROID_OCULUS_GENERIC;
        case 1051: return ANDROID_OCULUS_GO;
        case 1052: return ANDROID_OCULUS_GEARVR;
        case 1053: return ANDROID_OCULUS_QUEST;
        case 1054: return ANDROID_OCULUS_QUEST_2;
        case 1100: return ANDROID_WAVEVR_GENERIC;
        case 1150: return ANDROID_PICOVR_GENERIC;
        case 1200: return ANDROID_SKYWORTHVR_GENERIC;
        case 2000: return IOS_GENERIC_HMD;
        case 2001: return IOS_GENERIC_CARDBOARD;
        case 2002: return IOS_MOBFISH_CARDBOARD;
        case 3000: return PC_GENERIC_HMD;
        case 3050: return PC_OCULUS_GENERIC;
        case 3051: return PC_OCULUS_RIFT_DK1;
        case 3052: return PC_OCULUS_RIFT_DK2;
        case 3053: return PC_OCULUS_RIFT_CV1;
        case 3054: return PC_OCULUS_RIFT_S;
        case 3055: return PC_OCULUS_LINK_QUEST;
        case 3100: return PC_HTC_GENERIC;
        case 3101: return PC_HTC_VIVE;
        case 3102: return PC_HTC_VIVE_PRO;
        case 3103: return PC_HTC_VIVE_COSMOS;
        case 3150: return PC_VALVE_GENERIC;
        case 3151: return PC_VALVE_INDEX;
        // 10000 is listed like any other value, so it passes the verifier and maps normally.
        case 10000: return TESTER;
        // The numbers are sparse, so anything between listed values, such as 101 or 1004, yields
        // null rather than a nearby constant. Every caller must handle a null result.
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      // The map only delegates to forNumber, so it agrees with the verifier and gives null for the
      // same inputs.
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              // Lookups through the map and direct calls to forNumber must stay identical. Change
              // the switch, not this delegate.
              return DeviceType.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      // The verifier holds no state, so one shared instance serves every caller.
      return DeviceTypeVerifier.INSTANCE;
    }

    private static final class DeviceTypeVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      /**
       * Created once when the class loads and never replaced.
       */
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new DeviceTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        // A number is in range exactly when forNumber maps it, so the verifier and the switch
        // cannot disagree. -1 is out of range even though UNRECOGNIZED carries it.
        return DeviceType.forNumber(number) != null;
      }
    };

    /**
     * Fixed at construction. For UNRECOGNIZED it holds -1, which getNumber refuses to return.
     */
    private final int value;

    private DeviceType(int value) {
      // The only place a constant's number is set. It must match the case that returns this
      // constant in forNumber.
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.ProjectionType}
   */
  public enum ProjectionType
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>RECTILINEAR_MONO = 0;</code>
     */
    RECTILINEAR_MONO(0),
    /**
     * <code>RECTILINEAR_STEREO_TOP_BOTTOM = 1;</code>
     */
    RECTILINEAR_STEREO_TOP_BOTTOM(1),
    /**
     * <code>ERP360_MONO = 2;</code>
     */
    ERP360_MONO(2),
    /**
     * <code>ERP360_STEREO_TOP_BOTTOM = 3;</code>
     */
    ERP360_STEREO_TOP_BOTTOM(3),
    /**
     * <code>ERP180_MONO = 4;</code>
     */
    ERP180_MONO(4),
    /**
     * <code>ERP180_STEREO_SIDE_BY_SIDE = 5;</code>
     */
    ERP180_STEREO_SIDE_BY_SIDE(5),
    /**
     * <code>FISHEYE_MONO = 6;</code>
     */
    FISHEYE_MONO(6),
    /**
     * <code>FISHEYE_STEREO_SIDE_BY_SIDE = 7;</code>
     */
    FISHEYE_STEREO_SIDE_BY_SIDE(7),
    /**
     * Not returned by forNumber. -1 is out of range for the verifier.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>RECTILINEAR_MONO = 0;</code>
     */
    public static final int RECTILINEAR_MONO_VALUE = 0;
    /**
     * <code>RECTILINEAR_STEREO_TOP_BOTTOM = 1;</code>
     */
    public static final int RECTILINEAR_STEREO_TOP_BOTTOM_VALUE = 1;
    /**
     * <code>ERP360_MONO = 2;</code>
     */
    public static final int ERP360_MONO_VALUE = 2;
    /**
     * <code>ERP360_STEREO_TOP_BOTTOM = 3;</code>
     */
    public static final int ERP360_STEREO_TOP_BOTTOM_VALUE = 3;
    /**
     * <code>ERP180_MONO = 4;</code>
     */
    public static final int ERP180_MONO_VALUE = 4;
    /**
     * <code>ERP180_STEREO_SIDE_BY_SIDE = 5;</code>
     */
    public static final int ERP180_STEREO_SIDE_BY_SIDE_VALUE = 5;
    /**
     * <code>FISHEYE_MONO = 6;</code>
     */
    public static final int FISHEYE_MONO_VALUE = 6;
    /**
     * <code>FISHEYE_STEREO_SIDE_BY_SIDE = 7;</code>
     */
    public static final int FISHEYE_STEREO_SIDE_BY_SIDE_VALUE = 7;


    public final int getNumber() {
      // Throws for UNRECOGNIZED, so check for it before writing a projection out.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ProjectionType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 7.
     */
    public static ProjectionType forNumber(int value) {
      switch (value) {
        case 0: return RECTILINEAR_MONO;
        case 1: return RECTILINEAR_STEREO_TOP_BOTTOM;
        case 2: return ERP360_MONO;
        case 3: return ERP360_STEREO_TOP_BOTTOM;
        case 4: return ERP180_MONO;
        case 5: return ERP180_STEREO_SIDE_BY_SIDE;
        case 6: return FISHEYE_MONO;
        case 7: return FISHEYE_STEREO_SIDE_BY_SIDE;
        // Numbers 0 to 7 are dense. 8 and above, and any negative number, yield null.
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ProjectionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        ProjectionType> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ProjectionType>() {
            public ProjectionType findValueByNumber(int number) {
              return ProjectionType.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return ProjectionTypeVerifier.INSTANCE;
    }

    private static final class ProjectionTypeVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new ProjectionTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0 to 7 only, since that is what forNumber lists.
        return ProjectionType.forNumber(number) != null;
      }
    };

    private final int value;

    private ProjectionType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.ContentType}
   */
  public enum ContentType
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>CLEARVR = 0;</code>
     */
    CLEARVR(0),
    /**
     * <code>HLS = 1;</code>
     */
    HLS(1),
    /**
     * <code>PROGRESSIVE_MP4 = 2;</code>
     */
    PROGRESSIVE_MP4(2),
    /**
     * Not returned by forNumber. Any number other than 0, 1 or 2 yields null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CLEARVR = 0;</code>
     */
    public static final int CLEARVR_VALUE = 0;
    /**
     * <code>HLS = 1;</code>
     */
    public static final int HLS_VALUE = 1;
    /**
     * <code>PROGRESSIVE_MP4 = 2;</code>
     */
    public static final int PROGRESSIVE_MP4_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED, so callers must check for it first.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ContentType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static ContentType forNumber(int value) {
      switch (value) {
        // Zero maps to CLEARVR, so a value left at zero reads as CLEARVR and not as an absent or
        // unknown type.
        case 0: return CLEARVR;
        case 1: return HLS;
        case 2: return PROGRESSIVE_MP4;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ContentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        ContentType> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ContentType>() {
            public ContentType findValueByNumber(int number) {
              return ContentType.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return ContentTypeVerifier.INSTANCE;
    }

    private static final class ContentTypeVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new ContentTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 1 and 2 only.
        return ContentType.forNumber(number) != null;
      }
    };

    private final int value;

    private ContentType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.ContentFlag}
   */
  public enum ContentFlag
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>UNKNOWN_CONTENT_FLAG = 0;</code>
     */
    UNKNOWN_CONTENT_FLAG(0),
    /**
     * <code>LIVE_EDGE = 4;</code>
     */
    LIVE_EDGE(4),
    /**
     * <code>WALLCLOCK_TIME = 8;</code>
     */
    WALLCLOCK_TIME(8),
    /**
     * Numbers outside 0, 4 and 8, including any sum of them, are not listed and yield null from
     * forNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CONTENT_FLAG = 0;</code>
     */
    public static final int UNKNOWN_CONTENT_FLAG_VALUE = 0;
    /**
     * <code>LIVE_EDGE = 4;</code>
     */
    public static final int LIVE_EDGE_VALUE = 4;
    /**
     * <code>WALLCLOCK_TIME = 8;</code>
     */
    public static final int WALLCLOCK_TIME_VALUE = 8;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED, so callers must check for it first.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ContentFlag valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for every number except 0, 4 and 8.
     */
    public static ContentFlag forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CONTENT_FLAG;
        // The values 4 and 8 look like bits, but forNumber maps one value at a time. 12, which is
        // 4 | 8, yields null, so a combined flag set cannot pass through this enum as a single
        // number.
        case 4: return LIVE_EDGE;
        case 8: return WALLCLOCK_TIME;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ContentFlag>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        ContentFlag> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<ContentFlag>() {
            public ContentFlag findValueByNumber(int number) {
              return ContentFlag.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return ContentFlagVerifier.INSTANCE;
    }

    private static final class ContentFlagVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new ContentFlagVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 4 and 8 only. Gaps such as 1 or 12 are rejected.
        return ContentFlag.forNumber(number) != null;
      }
    };

    private final int value;

    private ContentFlag(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.InitializeFlag}
   */
  public enum InitializeFlag
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>UNKNOWN_INITIALIZE_FLAG = 0;</code>
     */
    UNKNOWN_INITIALIZE_FLAG(0),
    /**
     * <code>NO_CACHE_PREWARMING = 1;</code>
     */
    NO_CACHE_PREWARMING(1),
    /**
     * <code>LONG_BUFFER = 2;</code>
     */
    LONG_BUFFER(2),
    /**
     * Not returned by forNumber. -1 and anything above 2 yield null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_INITIALIZE_FLAG = 0;</code>
     */
    public static final int UNKNOWN_INITIALIZE_FLAG_VALUE = 0;
    /**
     * <code>NO_CACHE_PREWARMING = 1;</code>
     */
    public static final int NO_CACHE_PREWARMING_VALUE = 1;
    /**
     * <code>LONG_BUFFER = 2;</code>
     */
    public static final int LONG_BUFFER_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED, so callers must check for it first.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static InitializeFlag valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static InitializeFlag forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_INITIALIZE_FLAG;
        // The values 1 and 2 cannot be joined into one number here: 3 yields null from forNumber.
        case 1: return NO_CACHE_PREWARMING;
        case 2: return LONG_BUFFER;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<InitializeFlag>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        InitializeFlag> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<InitializeFlag>() {
            public InitializeFlag findValueByNumber(int number) {
              return InitializeFlag.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return InitializeFlagVerifier.INSTANCE;
    }

    private static final class InitializeFlagVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new InitializeFlagVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 1 and 2 only. 3 is rejected, so combined flags fail here.
        return InitializeFlag.forNumber(number) != null;
      }
    };

    private final int value;

    private InitializeFlag(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.FishEyeLensType}
   */
  public enum FishEyeLensType
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>DEFAULT_FISHEYE_LENS_TYPE = 0;</code>
     */
    DEFAULT_FISHEYE_LENS_TYPE(0),
    /**
     * <code>EQUISOLID = 1;</code>
     */
    EQUISOLID(1),
    /**
     * <code>EQUIDISTANT = 2;</code>
     */
    EQUIDISTANT(2),
    /**
     * Not returned by forNumber. Any number other than 0, 1 or 2 yields null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT_FISHEYE_LENS_TYPE = 0;</code>
     */
    public static final int DEFAULT_FISHEYE_LENS_TYPE_VALUE = 0;
    /**
     * <code>EQUISOLID = 1;</code>
     */
    public static final int EQUISOLID_VALUE = 1;
    /**
     * <code>EQUIDISTANT = 2;</code>
     */
    public static final int EQUIDISTANT_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED, so callers must check for it first.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FishEyeLensType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static FishEyeLensType forNumber(int value) {
      switch (value) {
        // Zero maps to the default lens type, so an unset zero value still resolves to a constant.
        case 0: return DEFAULT_FISHEYE_LENS_TYPE;
        case 1: return EQUISOLID;
        case 2: return EQUIDISTANT;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<FishEyeLensType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        FishEyeLensType> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<FishEyeLensType>() {
            public FishEyeLensType findValueByNumber(int number) {
              return FishEyeLensType.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return FishEyeLensTypeVerifier.INSTANCE;
    }

    private static final class FishEyeLensTypeVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new FishEyeLensTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 1 and 2 only.
        return FishEyeLensType.forNumber(number) != null;
      }
    };

    private final int value;

    private FishEyeLensType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.FishEyeCameraAndLens}
   */
  public enum FishEyeCameraAndLens
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>CUSTOM_FISHEYE_CAMERA_AND_LENS = 0;</code>
     */
    CUSTOM_FISHEYE_CAMERA_AND_LENS(0),
    /**
     * <code>BLACKMAGIC_URSAMINI_CANON815 = 1;</code>
     */
    BLACKMAGIC_URSAMINI_CANON815(1),
    /**
     * <code>ZCAM_K1PRO_IZUGARMKX22MFT = 2;</code>
     */
    ZCAM_K1PRO_IZUGARMKX22MFT(2),
    /**
     * Not returned by forNumber. Unlisted numbers, including -1, yield null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CUSTOM_FISHEYE_CAMERA_AND_LENS = 0;</code>
     */
    public static final int CUSTOM_FISHEYE_CAMERA_AND_LENS_VALUE = 0;
    /**
     * <code>BLACKMAGIC_URSAMINI_CANON815 = 1;</code>
     */
    public static final int BLACKMAGIC_URSAMINI_CANON815_VALUE = 1;
    /**
     * <code>ZCAM_K1PRO_IZUGARMKX22MFT = 2;</code>
     */
    public static final int ZCAM_K1PRO_IZUGARMKX22MFT_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED, so callers must check for it first.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FishEyeCameraAndLens valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static FishEyeCameraAndLens forNumber(int value) {
      switch (value) {
        // Zero maps to the custom entry, so a zero value selects custom parameters rather than one
        // of the listed presets.
        case 0: return CUSTOM_FISHEYE_CAMERA_AND_LENS;
        case 1: return BLACKMAGIC_URSAMINI_CANON815;
        case 2: return ZCAM_K1PRO_IZUGARMKX22MFT;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<FishEyeCameraAndLens>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        FishEyeCameraAndLens> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<FishEyeCameraAndLens>() {
            public FishEyeCameraAndLens findValueByNumber(int number) {
              return FishEyeCameraAndLens.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return FishEyeCameraAndLensVerifier.INSTANCE;
    }

    private static final class FishEyeCameraAndLensVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new FishEyeCameraAndLensVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 1 and 2 only.
        return FishEyeCameraAndLens.forNumber(number) != null;
      }
    };

    private final int value;

    private FishEyeCameraAndLens(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.IsSupportedResult}
   */
  public enum IsSupportedResult
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    /**
     * <code>SUPPORTED = 0;</code>
     */
    SUPPORTED(0),
    /**
     * <code>UNSUPPORTED = 1;</code>
     */
    UNSUPPORTED(1),
    /**
     * <code>UNKNOWN = 2;</code>
     */
    UNKNOWN(2),
    /**
     * Unlike UNKNOWN, this has no listed number, and getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SUPPORTED = 0;</code>
     */
    public static final int SUPPORTED_VALUE = 0;
    /**
     * <code>UNSUPPORTED = 1;</code>
     */
    public static final int UNSUPPORTED_VALUE = 1;
    /**
     * <code>UNKNOWN = 2;</code>
     */
    public static final int UNKNOWN_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        // Throws for UNRECOGNIZED. UNKNOWN still returns 2.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static IsSupportedResult valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static IsSupportedResult forNumber(int value) {
      switch (value) {
        // Zero maps to SUPPORTED, so a result left at zero reads as supported. UNKNOWN (2) is a
        // listed answer and is separate from UNRECOGNIZED, which covers numbers outside this
        // switch.
        case 0: return SUPPORTED;
        case 1: return UNSUPPORTED;
        case 2: return UNKNOWN;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<IsSupportedResult>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        IsSupportedResult> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<IsSupportedResult>() {
            public IsSupportedResult findValueByNumber(int number) {
              return IsSupportedResult.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier
        internalGetVerifier() {
      return IsSupportedResultVerifier.INSTANCE;
    }

    private static final class IsSupportedResultVerifier implements
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
      static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new IsSupportedResultVerifier();
      @Override
      public boolean isInRange(int number) {
        // True for 0, 1 and 2 only. An UNKNOWN result (2) passes, while other numbers do not.
        return IsSupportedResult.forNumber(number) != null;
      }
    };

    private final int value;

    private IsSupportedResult(int value) {
      this.value = value;
    }
  }

}
