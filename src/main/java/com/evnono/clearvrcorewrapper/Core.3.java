package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrprotobuflite.ByteString;
import com.evnono.clearvrprotobuflite.CodedInputStream;
import com.evnono.clearvrprotobuflite.ExtensionRegistryLite;
import com.evnono.clearvrprotobuflite.GeneratedMessageLite;
import com.evnono.clearvrprotobuflite.InvalidProtocolBufferException;
import com.evnono.clearvrprotobuflite.MessageLiteOrBuilder;
import com.evnono.clearvrprotobuflite.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Core {
  public interface TimingParamsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bool liveEdge = 1;</code>
     * @return The liveEdge.
     */
    boolean getLiveEdge();

    /**
     * <code>int64 target = 2;</code>
     * @return The target.
     */
    long getTarget();

    /**
     * <code>.TimingType timingType = 3;</code>
     * @return The enum numeric value on the wire for timingType.
     */
    int getTimingTypeValue();
    /**
     * <code>.TimingType timingType = 3;</code>
     * @return The timingType.
     */
    TimingType getTimingType();

    /**
     * <code>int64 approxDistanceFromLiveEdge = 4;</code>
     * @return The approxDistanceFromLiveEdge.
     */
    long getApproxDistanceFromLiveEdge();
  }

  public  static final class TimingParams extends
      GeneratedMessageLite<
          TimingParams, TimingParams.Builder> implements
      TimingParamsOrBuilder {
    private TimingParams() {
    }
    public static final int LIVEEDGE_FIELD_NUMBER = 1;
    private boolean liveEdge_;
    @java.lang.Override
    public boolean getLiveEdge() {
      return liveEdge_;
    }
    private void setLiveEdge(boolean value) {
      
      liveEdge_ = value;
    }
    private void clearLiveEdge() {
      
      liveEdge_ = false;
    }

    public static final int TARGET_FIELD_NUMBER = 2;
    private long target_;
    @java.lang.Override
    public long getTarget() {
      return target_;
    }
    private void setTarget(long value) {
      
      target_ = value;
    }
    private void clearTarget() {
      
      target_ = 0L;
    }

    public static final int TIMINGTYPE_FIELD_NUMBER = 3;
    private int timingType_;
    @java.lang.Override
    public int getTimingTypeValue() {
      return timingType_;
    }
    /**
     * Returns UNRECOGNIZED for wire values that do not map to a known TimingType.
     */
    @java.lang.Override
    public TimingType getTimingType() {
      TimingType result = TimingType.forNumber(timingType_);
      return result == null ? TimingType.UNRECOGNIZED : result;
    }
    private void setTimingTypeValue(int value) {
        timingType_ = value;
    }
    private void setTimingType(TimingType value) {
      timingType_ = value.getNumber();
      
    }
    private void clearTimingType() {
      
      timingType_ = 0;
    }

    public static final int APPROXDISTANCEFROMLIVEEDGE_FIELD_NUMBER = 4;
    private long approxDistanceFromLiveEdge_;
    @java.lang.Override
    public long getApproxDistanceFromLiveEdge() {
      return approxDistanceFromLiveEdge_;
    }
    private void setApproxDistanceFromLiveEdge(long value) {
      
      approxDistanceFromLiveEdge_ = value;
    }
    private void clearApproxDistanceFromLiveEdge() {
      
      approxDistanceFromLiveEdge_ = 0L;
    }

    public static TimingParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TimingParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingParams parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimingParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimingParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingParams parseFrom(InputStream input)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TimingParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimingParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimingParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimingParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TimingParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TimingParams prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            TimingParams, Builder> implements
        TimingParamsOrBuilder {
      // Construct using com.evnono.clearvrcorewrapper.Core.TimingParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean getLiveEdge() {
        return instance.getLiveEdge();
      }
      public Builder setLiveEdge(boolean value) {
        copyOnWrite();
        instance.setLiveEdge(value);
        return this;
      }
      public Builder clearLiveEdge() {
        copyOnWrite();
        instance.clearLiveEdge();
        return this;
      }

      @java.lang.Override
      public long getTarget() {
        return instance.getTarget();
      }
      public Builder setTarget(long value) {
        copyOnWrite();
        instance.setTarget(value);
        return this;
      }
      public Builder clearTarget() {
        copyOnWrite();
        instance.clearTarget();
        return this;
      }

      @java.lang.Override
      public int getTimingTypeValue() {
        return instance.getTimingTypeValue();
      }
      public Builder setTimingTypeValue(int value) {
        copyOnWrite();
        instance.setTimingTypeValue(value);
        return this;
      }
      @java.lang.Override
      public TimingType getTimingType() {
        return instance.getTimingType();
      }
      public Builder setTimingType(TimingType value) {
        copyOnWrite();
        instance.setTimingType(value);
        return this;
      }
      public Builder clearTimingType() {
        copyOnWrite();
        instance.clearTimingType();
        return this;
      }

      @java.lang.Override
      public long getApproxDistanceFromLiveEdge() {
        return instance.getApproxDistanceFromLiveEdge();
      }
      public Builder setApproxDistanceFromLiveEdge(long value) {
        copyOnWrite();
        instance.setApproxDistanceFromLiveEdge(value);
        return this;
      }
      public Builder clearApproxDistanceFromLiveEdge() {
        copyOnWrite();
        instance.clearApproxDistanceFromLiveEdge();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimingParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "liveEdge_",
              "target_",
              "timingType_",
              "approxDistanceFromLiveEdge_",
            };
            // Encoded field layout used by the lite runtime's schema.
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0002\u0003" +
                "\u000C\u0004\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TimingParams> parser = PARSER;
          if (parser == null) {
            synchronized (TimingParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final TimingParams DEFAULT_INSTANCE;
    static {
      TimingParams defaultInstance = new TimingParams();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TimingParams.class, defaultInstance);
    }

    public static TimingParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TimingParams> PARSER;

    public static Parser<TimingParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FishEyeSettingsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.FishEyeCameraAndLens cameraAndLens = 1;</code>
     * @return The enum numeric value on the wire for cameraAndLens.
     */
    int getCameraAndLensValue();
    /**
     * <code>.FishEyeCameraAndLens cameraAndLens = 1;</code>
     * @return The cameraAndLens.
     */
    FishEyeCameraAndLens getCameraAndLens();

    /**
     * <code>.FishEyeLensType lensType = 2;</code>
     * @return The enum numeric value on the wire for lensType.
     */
    int getLensTypeValue();
    /**
     * <code>.FishEyeLensType lensType = 2;</code>
     * @return The lensType.
     */
    FishEyeLensType getLensType();

    /**
     * <code>float focalLength = 3;</code>
     * @return The focalLength.
     */
    float getFocalLength();

    /**
     * <code>float sensorPixelDensity = 4;</code>
     * @return The sensorPixelDensity.
     */
    float getSensorPixelDensity();

    /**
     * <code>int32 referenceWidth = 5;</code>
     * @return The referenceWidth.
     */
    int getReferenceWidth();

    /**
     * <code>int32 referenceHeight = 6;</code>
     * @return The referenceHeight.
     */
    int getReferenceHeight();
  }

  public  static final class FishEyeSettings extends
      GeneratedMessageLite<
          FishEyeSettings, FishEyeSettings.Builder> implements
      FishEyeSettingsOrBuilder {
    private FishEyeSettings() {
    }
    public static final int CAMERAANDLENS_FIELD_NUMBER = 1;
    private int cameraAndLens_;
    @java.lang.Override
    public int getCameraAndLensValue() {
      return cameraAndLens_;
    }
    /**
     * Returns UNRECOGNIZED for wire values that do not map to a known FishEyeCameraAndLens.
     */
    @java.lang.Override
    public FishEyeCameraAndLens getCameraAndLens() {
      FishEyeCameraAndLens result = FishEyeCameraAndLens.forNumber(cameraAndLens_);
      return result == null ? FishEyeCameraAndLens.UNRECOGNIZED : result;
    }
    private void setCameraAndLensValue(int value) {
        cameraAndLens_ = value;
    }
    private void setCameraAndLens(FishEyeCameraAndLens value) {
      cameraAndLens_ = value.getNumber();
      
    }
    private void clearCameraAndLens() {
      
      cameraAndLens_ = 0;
    }

    public static final int LENSTYPE_FIELD_NUMBER = 2;
    private int lensType_;
    @java.lang.Override
    public int getLensTypeValue() {
      return lensType_;
    }
    /**
     * Returns UNRECOGNIZED for wire values that do not map to a known FishEyeLensType.
     */
    @java.lang.Override
    public FishEyeLensType getLensType() {
      FishEyeLensType result = FishEyeLensType.forNumber(lensType_);
      return result == null ? FishEyeLensType.UNRECOGNIZED : result;
    }
    private void setLensTypeValue(int value) {
        lensType_ = value;
    }
    private void setLensType(FishEyeLensType value) {
      lensType_ = value.getNumber();
      
    }
    private void clearLensType() {
      
      lensType_ = 0;
    }

    public static final int FOCALLENGTH_FIELD_NUMBER = 3;
    private float focalLength_;
    @java.lang.Override
    public float getFocalLength() {
      return focalLength_;
    }
    private void setFocalLength(float value) {
      
      focalLength_ = value;
    }
    private void clearFocalLength() {
      
      focalLength_ = 0F;
    }

    public static final int SENSORPIXELDENSITY_FIELD_NUMBER = 4;
    private float sensorPixelDensity_;
    @java.lang.Override
    public float getSensorPixelDensity() {
      return sensorPixelDensity_;
    }
    private void setSensorPixelDensity(float value) {
      
      sensorPixelDensity_ = value;
    }
    private void clearSensorPixelDensity() {
      
      sensorPixelDensity_ = 0F;
    }

    public static final int REFERENCEWIDTH_FIELD_NUMBER = 5;
    private int referenceWidth_;
    @java.lang.Override
    public int getReferenceWidth() {
      return referenceWidth_;
    }
    private void setReferenceWidth(int value) {
      
      referenceWidth_ = value;
    }
    private void clearReferenceWidth() {
      
      referenceWidth_ = 0;
    }

    public static final int REFERENCEHEIGHT_FIELD_NUMBER = 6;
    private int referenceHeight_;
    @java.lang.Override
    public int getReferenceHeight() {
      return referenceHeight_;
    }
    private void setReferenceHeight(int value) {
      
      referenceHeight_ = value;
    }
    private void clearReferenceHeight() {
      
      referenceHeight_ = 0;
    }

    public static FishEyeSettings parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FishEyeSettings parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FishEyeSettings parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FishEyeSettings parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FishEyeSettings parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FishEyeSettings parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FishEyeSettings parseFrom(InputStream input)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FishEyeSettings parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FishEyeSettings parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FishEyeSettings parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FishEyeSettings parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FishEyeSettings parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FishEyeSettings prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            FishEyeSettings, Builder> implements
        FishEyeSettingsOrBuilder {
      // Construct using com.evnono.clearvrcorewrapper.Core.FishEyeSettings.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCameraAndLensValue() {
        return instance.getCameraAndLensValue();
      }
      public Builder setCameraAndLensValue(int value) {
        copyOnWrite();
        instance.setCameraAndLensValue(value);
        return this;
      }
      @java.lang.Override
      public FishEyeCameraAndLens getCameraAndLens() {
        return instance.getCameraAndLens();
      }
      public Builder setCameraAndLens(FishEyeCameraAndLens value) {
        copyOnWrite();
        instance.setCameraAndLens(value);
        return this;
      }
      public Builder clearCameraAndLens() {
        copyOnWrite();
        instance.clearCameraAndLens();
        return this;
      }

      @java.lang.Override
      public int getLensTypeValue() {
        return instance.getLensTypeValue();
      }
      public Builder setLensTypeValue(int value) {
        copyOnWrite();
        instance.setLensTypeValue(value);
        return this;
      }
      @java.lang.Override
      public FishEyeLensType getLensType() {
        return instance.getLensType();
      }
      public Builder setLensType(FishEyeLensType value) {
        copyOnWrite();
        instance.setLensType(value);
        return this;
      }
      public Builder clearLensType() {
        copyOnWrite();
        instance.clearLensType();
        return this;
      }

      @java.lang.Override
      public float getFocalLength() {
        return instance.getFocalLength();
      }
      public Builder setFocalLength(float value) {
        copyOnWrite();
        instance.setFocalLength(value);
        return this;
      }
      public Builder clearFocalLength() {
        copyOnWrite();
        instance.clearFocalLength();
        return this;
      }

      @java.lang.Override
      public float getSensorPixelDensity() {
        return instance.getSensorPixelDensity();
      }
      public Builder setSensorPixelDensity(float value) {
        copyOnWrite();
        instance.setSensorPixelDensity(value);
        return this;
      }
      public Builder clearSensorPixelDensity() {
        copyOnWrite();
        instance.clearSensorPixelDensity();
        return this;
      }

      @java.lang.Override
      public int getReferenceWidth() {
        return instance.getReferenceWidth();
      }
      public Builder setReferenceWidth(int value) {
        copyOnWrite();
        instance.setReferenceWidth(value);
        return this;
      }
      public Builder clearReferenceWidth() {
        copyOnWrite();
        instance.clearReferenceWidth();
        return this;
      }

      @java.lang.Override
      public int getReferenceHeight() {
        return instance.getReferenceHeight();
      }
      public Builder setReferenceHeight(int value) {
        copyOnWrite();
        instance.setReferenceHeight(value);
        return this;
      }
      public Builder clearReferenceHeight() {
        copyOnWrite();
        instance.clearReferenceHeight();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FishEyeSettings();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "cameraAndLens_",
              "lensType_",
              "focalLength_",
              "sensorPixelDensity_",
              "referenceWidth_",
              "referenceHeight_",
            };
            // Encoded field layout used by the lite runtime's schema.
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000C\u0002\u000C\u0003" +
                "\u0001\u0004\u0001\u0005\u0004\u0006\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FishEyeSettings> parser = PARSER;
          if (parser == null) {
            synchronized (FishEyeSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final FishEyeSettings DEFAULT_INSTANCE;
    static {
      FishEyeSettings defaultInstance = new FishEyeSettings();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FishEyeSettings.class, defaultInstance);
    }

    public static FishEyeSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FishEyeSettings> PARSER;

    public static Parser<FishEyeSettings> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
