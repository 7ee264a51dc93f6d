package com.evnono.clearvrcorewrapper;

public final class Core {
  
  public static final class InitializeParamsHeader extends
      com.evnono.clearvrprotobuflite.GeneratedMessageLite<
          InitializeParamsHeader, InitializeParamsHeader.Builder> implements
      InitializeParamsHeaderOrBuilder {
    private InitializeParamsHeader() {
      license_ = com.evnono.clearvrprotobuflite.ByteString.EMPTY;
      deviceAppID_ = "";
    }
    public static final int LICENSE_FIELD_NUMBER = 1;
    private com.evnono.clearvrprotobuflite.ByteString license_;
    
    @java.lang.Override
    public com.evnono.clearvrprotobuflite.ByteString getLicense() {
      return license_;
    }
    
    private void setLicense(com.evnono.clearvrprotobuflite.ByteString value) {
      value.getClass();
      license_ = value;
    }
    private void clearLicense() {
      
      license_ = getDefaultInstance().getLicense();
    }
    
    public static final int DEVICEAPPID_FIELD_NUMBER = 2;
    private java.lang.String deviceAppID_;
    
    @java.lang.Override
    public java.lang.String getDeviceAppID() {
      return deviceAppID_;
    }
    
    @java.lang.Override
    public com.evnono.clearvrprotobuflite.ByteString
        getDeviceAppIDBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(deviceAppID_);
    }
    
    private void setDeviceAppID(
        java.lang.String value) {
      value.getClass();
      deviceAppID_ = value;
    }
    
    private void clearDeviceAppID() {
      
      deviceAppID_ = getDefaultInstance().getDeviceAppID();
    }
    
    private void setDeviceAppIDBytes(
        com.evnono.clearvrprotobuflite.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceAppID_ = value.toStringUtf8();
    }
    
    public static final int DEVICETYPE_FIELD_NUMBER = 3;
    private int deviceType_;
    
    @java.lang.Override
    public int getDeviceTypeValue() {
      return deviceType_;
    }
    
    @java.lang.Override
    public DeviceType getDeviceType() {
      DeviceType result = DeviceType.forNumber(deviceType_);
      return result == null ? DeviceType.UNRECOGNIZED : result;
    }
    
    private void setDeviceTypeValue(int value) {
      deviceType_ = value;
    }
    
    private void setDeviceType(DeviceType value) {
      deviceType_ = value.getNumber();
    }
    
    private void clearDeviceType() {
      
      deviceType_ = 0;
    }
    
    public static final int SCREENWIDTH_FIELD_NUMBER = 4;
    private int screenWidth_;
    
    @java.lang.Override
    public int getScreenWidth() {
      return screenWidth_;
    }
    
    private void setScreenWidth(int value) {

      screenWidth_ = value;
    }
    
    private void clearScreenWidth() {

      screenWidth_ = 0;
    }
    
    public static final int SCREENHEIGHT_FIELD_NUMBER = 5;
    private int screenHeight_;
    
    @java.lang.Override
    public int getScreenHeight() {
      return screenHeight_;
    }
    
    private void setScreenHeight(int value) {

      screenHeight_ = value;
    }
    
    private void clearScreenHeight() {

      screenHeight_ = 0;
    }
    
    public static final int DISABLECACHEPREWARMING_FIELD_NUMBER = 6;
    private boolean disableCachePrewarming_;
    
    @java.lang.Override
    public boolean getDisableCachePrewarming() {
      return disableCachePrewarming_;
    }
    
    private void setDisableCachePrewarming(boolean value) {

      disableCachePrewarming_ = value;
    }
    
    private void clearDisableCachePrewarming() {

      disableCachePrewarming_ = false;
    }
    
    public static InitializeParamsHeader parseFrom(
        java.nio.ByteBuffer data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        java.nio.ByteBuffer data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(byte[] data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        byte[] data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InitializeParamsHeader parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseDelimitedFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InitializeParamsHeader prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static final class Builder extends
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
          InitializeParamsHeader, Builder> implements
        InitializeParamsHeaderOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      
      @java.lang.Override
      public com.evnono.clearvrprotobuflite.ByteString getLicense() {
        return instance.getLicense();
      }
      
      public Builder setLicense(com.evnono.clearvrprotobuflite.ByteString value) {
        copyOnWrite();
        instance.setLicense(value);
        return this;
      }
      
      public Builder clearLicense() { copyOnWrite();
        instance.clearLicense();
        return this;
      }
      
      
      @java.lang.Override
      public java.lang.String getDeviceAppID() {
        return instance.getDeviceAppID();
      }
      
      @java.lang.Override
      public com.evnono.clearvrprotobuflite.ByteString
          getDeviceAppIDBytes() {
        return instance.getDeviceAppIDBytes();
      }
      
      public Builder setDeviceAppID(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceAppID(value);
        return this;
      }
      
      public Builder clearDeviceAppID() {
        copyOnWrite();
        instance.clearDeviceAppID();
        return this;
      }
      
      public Builder setDeviceAppIDBytes(
          com.evnono.clearvrprotobuflite.ByteString value) {
        copyOnWrite();
        instance.setDeviceAppIDBytes(value);
        return this;
      }
      
      
      @java.lang.Override
      public int getDeviceTypeValue() {
        return instance.getDeviceTypeValue();
      }
      
      public Builder setDeviceTypeValue(int value) {
        copyOnWrite();
        instance.setDeviceTypeValue(value);
        return this;
      }
      
      @java.lang.Override
      public DeviceType getDeviceType() {
        return instance.getDeviceType();
      }
      
      public Builder setDeviceType(DeviceType value) {
        copyOnWrite();
        instance.setDeviceType(value);
        return this;
      }
      
      public Builder clearDeviceType() {
        copyOnWrite();
        instance.clearDeviceType();
        return this;
      }
      
      
      @java.lang.Override
      public int getScreenWidth() {
        return instance.getScreenWidth();
      }
      
      public Builder setScreenWidth(int value) {
        copyOnWrite();
        instance.setScreenWidth(value);
        return this;
      }
      
      public Builder clearScreenWidth() {
        copyOnWrite();
        instance.clearScreenWidth();
        return this;
      }
      
      
      @java.lang.Override
      public int getScreenHeight() {
        return instance.getScreenHeight();
      }
      
      public Builder setScreenHeight(int value) {
        copyOnWrite();
        instance.setScreenHeight(value);
        return this;
      }
      
      public Builder clearScreenHeight() {
        copyOnWrite();
        instance.clearScreenHeight();
        return this;
      }
      
      
      @java.lang.Override
      public boolean getDisableCachePrewarming() {
        return instance.getDisableCachePrewarming();
      }
      
      public Builder setDisableCachePrewarming(boolean value) {
        copyOnWrite();
        instance.setDisableCachePrewarming(value);
        return this;
      }
      
      public Builder clearDisableCachePrewarming() {
        copyOnWrite();
        instance.clearDisableCachePrewarming();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InitializeParamsHeader();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "license_",
              "deviceAppID_",
              "deviceType_",
              "screenWidth_",
              "screenHeight_",
              "disableCachePrewarming_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u0208" +
                "\u0003\f\u0004\u000b\u0005\u000b\u0006\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.evnono.clearvrprotobuflite.Parser<InitializeParamsHeader> parser = PARSER;
          if (parser == null) {
            synchronized (InitializeParamsHeader.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InitializeParamsHeader>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final InitializeParamsHeader DEFAULT_INSTANCE;
    static {
      InitializeParamsHeader defaultInstance = new InitializeParamsHeader();
      DEFAULT_INSTANCE = defaultInstance;
      com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
        InitializeParamsHeader.class, defaultInstance);
    }

    
    public static InitializeParamsHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.evnono.clearvrprotobuflite.Parser<InitializeParamsHeader> PARSER;

    public static com.evnono.clearvrprotobuflite.Parser<InitializeParamsHeader> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InitializeParamsHeaderOrBuilder extends
      com.evnono.clearvrprotobuflite.MessageLiteOrBuilder {
    
    com.evnono.clearvrprotobuflite.ByteString getLicense();

    
    java.lang.String getDeviceAppID();
    
    com.evnono.clearvrprotobuflite.ByteString
        getDeviceAppIDBytes();

    
    int getDeviceTypeValue();
    
    DeviceType getDeviceType();

    
    int getScreenWidth();

    
    int getScreenHeight();

    
    boolean getDisableCachePrewarming();
  }
  
  
  public enum TimingType
      implements com.evnono.clearvrprotobuflite.Internal.EnumLite {
    
    TIMING_TYPE_CONTENT_TIME(0),
    
    TIMING_TYPE_WALLCLOCK_TIME(1),
    
    TIMING_TYPE_RELATIVE_TIME(2),
    UNRECOGNIZED(-1),
    ;

    
    public static final int TIMING_TYPE_CONTENT_TIME_VALUE = 0;
    
    public static final int TIMING_TYPE_WALLCLOCK_TIME_VALUE = 1;
    
    public static final int TIMING_TYPE_RELATIVE_TIME_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    
    @java.lang.Deprecated
    public static TimingType valueOf(int value) {
      return forNumber(value);
    }

    public static TimingType forNumber(int value) {
      switch (value) {
        case 0: return TIMING_TYPE_CONTENT_TIME;
        case 1: return TIMING_TYPE_WALLCLOCK_TIME;
        case 2: return TIMING_TYPE_RELATIVE_TIME;
        default: return null;
      }
    }

    public static com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<TimingType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<
        TimingType> internalValueMap =
          new com.evnono.clearvrprotobuflite.Internal.EnumLiteMap<TimingType>() {
            @java.lang.Override
            public TimingType findValueByNumber(int number) {
              return TimingType.forNumber(number);
            }
          };

    public static com.evnono.clearvrprotobuflite.Internal.EnumVerifier 
        internalGetVerifier() {
      return TimingTypeVerifier.INSTANCE;
    }

    private static final class TimingTypeVerifier implements 
         com.evnono.clearvrprotobuflite.Internal.EnumVerifier {
            static final com.evnono.clearvrprotobuflite.Internal.EnumVerifier           INSTANCE = new TimingTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TimingType.forNumber(number) != null;
            }
          };

    private final int value;

    private TimingType(int value) {
      this.value = value;
    }
  }

}
