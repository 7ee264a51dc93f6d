package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrprotobuflite.MessageLiteOrBuilder;

public final class Core {
  public interface ProjectionOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for projectionType.
     */
    int getProjectionTypeValue();
    /**
     * @return The projectionType.
     */
    ProjectionType getProjectionType();

    /**
     * @return Whether the fishEyeSettings field is set.
     */
    boolean hasFishEyeSettings();
    /**
     * @return The fishEyeSettings.
     */
    FishEyeSettings getFishEyeSettings();
  }
  public static final class Projection extends
      com.evnono.clearvrprotobuflite.GeneratedMessageLite<
          Projection, Projection.Builder> implements
      ProjectionOrBuilder {
    public static final int PROJECTIONTYPE_FIELD_NUMBER = 1;
    private int projectionType_;
    /**
     * @return The enum numeric value on the wire for projectionType.
     */
    @Override
    public int getProjectionTypeValue() {
      return projectionType_;
    }
    /**
     * @return The projectionType.
     */
    @Override
    public ProjectionType getProjectionType() {
      ProjectionType result = ProjectionType.forNumber(projectionType_);
      return result == null ? ProjectionType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for projectionType to set.
     */
    private void setProjectionTypeValue(int value) {
        projectionType_ = value;
    }
    /**
     * @param value The projectionType to set.
     */
    private void setProjectionType(ProjectionType value) {
      projectionType_ = value.getNumber();

    }
    private void clearProjectionType() {
      projectionType_ = 0;

    }

    public static final int FISHEYESETTINGS_FIELD_NUMBER = 2;
    private FishEyeSettings fishEyeSettings_;
    @Override
    public boolean hasFishEyeSettings() {
      return fishEyeSettings_ != null;
    }
    @Override
    public FishEyeSettings getFishEyeSettings() {
      return fishEyeSettings_ == null ? FishEyeSettings.getDefaultInstance() : fishEyeSettings_;
    }
    private void setFishEyeSettings(FishEyeSettings value) {
      value.getClass();
    fishEyeSettings_ = value;

      }
    private void mergeFishEyeSettings(FishEyeSettings value) {
      value.getClass();
    if (fishEyeSettings_ != null &&
        fishEyeSettings_ != FishEyeSettings.getDefaultInstance()) {
      fishEyeSettings_ =
        FishEyeSettings.newBuilder(fishEyeSettings_).mergeFrom(value).buildPartial();
    } else {
      fishEyeSettings_ = value;
    }

    }
    private void clearFishEyeSettings() {  fishEyeSettings_ = null;
    }

    public static Projection parseFrom(java.nio.ByteBuffer data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        java.nio.ByteBuffer data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(com.evnono.clearvrprotobuflite.ByteString data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(byte[] data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        byte[] data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Projection parseFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Projection parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Projection parseDelimitedFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Projection parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Projection parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Projection prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
          Projection, Builder> implements
        ProjectionOrBuilder {
      // Construct using com.evnono.clearvrcorewrapper.Core.Projection.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for projectionType.
       */
      @Override
      public int getProjectionTypeValue() {
        return instance.getProjectionTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for projectionType to set.
       * @return This builder for chaining.
       */
      public Builder setProjectionTypeValue(int value) {
        copyOnWrite();
        instance.setProjectionTypeValue(value);
        return this;
      }
      /**
       * @return The projectionType.
       */
      @Override
      public ProjectionType getProjectionType() {
        return instance.getProjectionType();
      }
      /**
       * @param value The projectionType to set.
       * @return This builder for chaining.
       */
      public Builder setProjectionType(ProjectionType value) {
        copyOnWrite();
        instance.setProjectionType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearProjectionType() {
        copyOnWrite();
        instance.clearProjectionType();
        return this;
      }

      @Override
      public boolean hasFishEyeSettings() {
        return instance.hasFishEyeSettings();
      }
      @Override
      public FishEyeSettings getFishEyeSettings() {
        return instance.getFishEyeSettings();
      }
      public Builder setFishEyeSettings(FishEyeSettings value) {
        copyOnWrite();
        instance.setFishEyeSettings(value);
        return this;
      }
      public Builder setFishEyeSettings(
          FishEyeSettings.Builder builderForValue) {
        copyOnWrite();
        instance.setFishEyeSettings(builderForValue.build());
        return this;
      }
      public Builder mergeFishEyeSettings(FishEyeSettings value) {
        copyOnWrite();
        instance.mergeFishEyeSettings(value);
        return this;
      }
      public Builder clearFishEyeSettings() {  copyOnWrite();
        instance.clearFishEyeSettings();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Projection();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "projectionType_",
              "fishEyeSettings_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.evnono.clearvrprotobuflite.Parser<Projection> parser = PARSER;
          if (parser == null) {
            synchronized (Projection.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Projection>(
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


      private static final Projection DEFAULT_INSTANCE;
      static {
        Projection defaultInstance = new Projection();
        DEFAULT_INSTANCE = defaultInstance;
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
          Projection.class, defaultInstance);
      }

      public static Projection getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.evnono.clearvrprotobuflite.Parser<Projection> PARSER;

      public static com.evnono.clearvrprotobuflite.Parser<Projection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

  public interface ContentItemOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The uRL.
     */
    String getURL();
    /**
     * @return The bytes for uRL.
     */
    com.evnono.clearvrprotobuflite.ByteString getURLBytes();

    /**
     * @return Whether the dRM field is set.
     */
    boolean hasDRM();
    /**
     * @return The dRM.
     */
    DRM getDRM();

    /**
     * @return Whether the projectionOverride field is set.
     */
    boolean hasProjectionOverride();
    /**
     * @return The projectionOverride.
     */
    Projection getProjectionOverride();
  }
  public static final class ContentItem extends
      com.evnono.clearvrprotobuflite.GeneratedMessageLite<
          ContentItem, ContentItem.Builder> implements
      ContentItemOrBuilder {
    public static final int URL_FIELD_NUMBER = 1;
    private String uRL_ = "";
    /**
     * @return The uRL.
     */
    @Override
    public String getURL() {
      return uRL_;
    }
    /**
     * @return The bytes for uRL.
     */
    @Override
    public com.evnono.clearvrprotobuflite.ByteString
        getURLBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(uRL_);
    }
    /**
     * @param value The uRL to set.
     */
    private void setURL(
        String value) {
      value.getClass();
    uRL_ = value;

    }
    private void clearURL() {

      uRL_ = getDefaultInstance().getURL();
    }
    /**
     * @param value The bytes for uRL to set.
     */
    private void setURLBytes(
        com.evnono.clearvrprotobuflite.ByteString value) {
      checkByteStringIsUtf8(value);
      uRL_ = value.toStringUtf8();

    }

    public static final int DRM_FIELD_NUMBER = 10;
    private DRM dRM_;
    @Override
    public boolean hasDRM() {
      return dRM_ != null;
    }
    @Override
    public DRM getDRM() {
      return dRM_ == null ? DRM.getDefaultInstance() : dRM_;
    }
    private void setDRM(DRM value) {
      value.getClass();
    dRM_ = value;

      }
    private void mergeDRM(DRM value) {
      value.getClass();
    if (dRM_ != null &&
        dRM_ != DRM.getDefaultInstance()) {
      dRM_ =
        DRM.newBuilder(dRM_).mergeFrom(value).buildPartial();
    } else {
      dRM_ = value;
    }

    }
    private void clearDRM() {  dRM_ = null;
    }

    public static final int PROJECTIONOVERRIDE_FIELD_NUMBER = 20;
    private Projection projectionOverride_;
    @Override
    public boolean hasProjectionOverride() {
      return projectionOverride_ != null;
    }
    @Override
    public Projection getProjectionOverride() {
      return projectionOverride_ == null ? Projection.getDefaultInstance() : projectionOverride_;
    }
    private void setProjectionOverride(Projection value) {
      value.getClass();
    projectionOverride_ = value;

      }
    private void mergeProjectionOverride(Projection value) {
      value.getClass();
    if (projectionOverride_ != null &&
        projectionOverride_ != Projection.getDefaultInstance()) {
      projectionOverride_ =
        Projection.newBuilder(projectionOverride_).mergeFrom(value).buildPartial();
    } else {
      projectionOverride_ = value;
    }

    }
    private void clearProjectionOverride() {  projectionOverride_ = null;
    }

    public static ContentItem parseFrom(java.nio.ByteBuffer data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        java.nio.ByteBuffer data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(com.evnono.clearvrprotobuflite.ByteString data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(byte[] data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        byte[] data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContentItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseDelimitedFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContentItem parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ContentItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
          ContentItem, Builder> implements
        ContentItemOrBuilder {
      // Construct using com.evnono.clearvrcorewrapper.Core.ContentItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The uRL.
       */
      @Override
      public String getURL() {
        return instance.getURL();
      }
      /**
       * @return The bytes for uRL.
       */
      @Override
      public com.evnono.clearvrprotobuflite.ByteString
          getURLBytes() {
        return instance.getURLBytes();
      }
      /**
       * @param value The uRL to set.
       * @return This builder for chaining.
       */
      public Builder setURL(
          String value) {
        copyOnWrite();
        instance.setURL(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearURL() {
        copyOnWrite();
        instance.clearURL();
        return this;
      }
      /**
       * @param value The bytes for uRL to set.
       * @return This builder for chaining.
       */
      public Builder setURLBytes(
          com.evnono.clearvrprotobuflite.ByteString value) {
        copyOnWrite();
        instance.setURLBytes(value);
        return this;
      }

      @Override
      public boolean hasDRM() {
        return instance.hasDRM();
      }
      @Override
      public DRM getDRM() {
        return instance.getDRM();
      }
      public Builder setDRM(DRM value) {
        copyOnWrite();
        instance.setDRM(value);
        return this;
      }
      public Builder setDRM(
          DRM.Builder builderForValue) {
        copyOnWrite();
        instance.setDRM(builderForValue.build());
        return this;
      }
      public Builder mergeDRM(DRM value) {
        copyOnWrite();
        instance.mergeDRM(value);
        return this;
      }
      public Builder clearDRM() {  copyOnWrite();
        instance.clearDRM();
        return this;
      }

      @Override
      public boolean hasProjectionOverride() {
        return instance.hasProjectionOverride();
      }
      @Override
      public Projection getProjectionOverride() {
        return instance.getProjectionOverride();
      }
      public Builder setProjectionOverride(Projection value) {
        copyOnWrite();
        instance.setProjectionOverride(value);
        return this;
      }
      public Builder setProjectionOverride(
          Projection.Builder builderForValue) {
        copyOnWrite();
        instance.setProjectionOverride(builderForValue.build());
        return this;
      }
      public Builder mergeProjectionOverride(Projection value) {
        copyOnWrite();
        instance.mergeProjectionOverride(value);
        return this;
      }
      public Builder clearProjectionOverride() {  copyOnWrite();
        instance.clearProjectionOverride();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ContentItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "uRL_",
              "dRM_",
              "projectionOverride_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0014\u0003\u0000\u0000\u0000\u0001\u0208\n\t" +
                "\u0014\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.evnono.clearvrprotobuflite.Parser<ContentItem> parser = PARSER;
          if (parser == null) {
            synchronized (ContentItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ContentItem>(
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


      private static final ContentItem DEFAULT_INSTANCE;
      static {
        ContentItem defaultInstance = new ContentItem();
        DEFAULT_INSTANCE = defaultInstance;
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
          ContentItem.class, defaultInstance);
      }

      public static ContentItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.evnono.clearvrprotobuflite.Parser<ContentItem> PARSER;

      public static com.evnono.clearvrprotobuflite.Parser<ContentItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

}
