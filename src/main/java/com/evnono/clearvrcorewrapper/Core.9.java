package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrprotobuflite.AbstractMessageLite;
import com.evnono.clearvrprotobuflite.ByteString;
import com.evnono.clearvrprotobuflite.CodedInputStream;
import com.evnono.clearvrprotobuflite.ExtensionRegistryLite;
import com.evnono.clearvrprotobuflite.GeneratedMessageLite;
import com.evnono.clearvrprotobuflite.Internal;
import com.evnono.clearvrprotobuflite.InvalidProtocolBufferException;
import com.evnono.clearvrprotobuflite.MessageLiteOrBuilder;
import com.evnono.clearvrprotobuflite.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Core {

  public interface ContentItemOrBuilder extends MessageLiteOrBuilder {
    DRM getDRM();

    Projection getProjectionOverride();

    String getURL();

    ByteString getURLBytes();

    boolean hasDRM();

    boolean hasProjectionOverride();
  }

  /**
   * Protobuf message holding a device type, screen dimensions and a list of
   * content items to check for support.
   */
  public static final class CheckIsSupportedParams extends
      GeneratedMessageLite<
          CheckIsSupportedParams, CheckIsSupportedParams.Builder> implements
      CheckIsSupportedParamsOrBuilder {
    private static final CheckIsSupportedParams DEFAULT_INSTANCE = new CheckIsSupportedParams();
    private static volatile Parser<CheckIsSupportedParams> PARSER;

    static {
      GeneratedMessageLite.registerDefaultInstance(
          CheckIsSupportedParams.class, DEFAULT_INSTANCE);
    }

    private CheckIsSupportedParams() {
      contentItems_ = emptyProtobufList();
    }

    public static final int DEVICETYPE_FIELD_NUMBER = 1;
    private int deviceType_;
    @Override public int getDeviceTypeValue() {
      return deviceType_;
    }
    /**
     * Returns the device type, or {@code UNRECOGNIZED} for an unknown value.
     */
    @Override public DeviceType getDeviceType() {
      DeviceType result = DeviceType.forNumber(deviceType_);
      return result == null ? DeviceType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for deviceType to set.
     */
    private void setDeviceTypeValue(int value) {
        deviceType_ = value;
    }
    /**
     * @param value The deviceType to set.
     */
    private void setDeviceType(DeviceType value) {
      deviceType_ = value.getNumber();
      
    }
    private void clearDeviceType() {
      
      deviceType_ = 0;
    }

    public static final int SCREENWIDTH_FIELD_NUMBER = 2;
    private int screenWidth_;
    /**
     * @return The screenWidth.
     */
    @Override
    public int getScreenWidth() {
      return screenWidth_;
    }
    /**
     * @param value The screenWidth to set.
     */
    private void setScreenWidth(int value) {
      
      screenWidth_ = value;
    }
    private void clearScreenWidth() {
      
      screenWidth_ = 0;
    }

    public static final int SCREENHEIGHT_FIELD_NUMBER = 3;
    private int screenHeight_;
    /**
     * @return The screenHeight.
     */
    @Override
    public int getScreenHeight() {
      return screenHeight_;
    }
    /**
     * @param value The screenHeight to set.
     */
    private void setScreenHeight(int value) {
      
      screenHeight_ = value;
    }
    private void clearScreenHeight() {
      
      screenHeight_ = 0;
    }

    public static final int CONTENTITEMS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<ContentItem> contentItems_;
    @Override
    public List<ContentItem> getContentItemsList() {
      return contentItems_;
    }
    public List<? extends ContentItemOrBuilder>
        getContentItemsOrBuilderList() {
      return contentItems_;
    }
    @Override
    public int getContentItemsCount() {
      return contentItems_.size();
    }
    @Override
    public ContentItem getContentItems(int index) {
      return contentItems_.get(index);
    }
    public ContentItemOrBuilder getContentItemsOrBuilder(
        int index) {
      return contentItems_.get(index);
    }
    private void ensureContentItemsIsMutable() {
      if (!contentItems_.isModifiable()) {
        contentItems_ =
            GeneratedMessageLite.mutableCopy(contentItems_);
       }
    }
    private void setContentItems(
        int index, ContentItem value) {
      value.getClass();
  ensureContentItemsIsMutable();
      contentItems_.set(index, value);
    }
    private void addContentItems(ContentItem value) {
      value.getClass();
  ensureContentItemsIsMutable();
      contentItems_.add(value);
    }
    private void addContentItems(
        int index, ContentItem value) {
      value.getClass();
  ensureContentItemsIsMutable();
      contentItems_.add(index, value);
    }
    private void addAllContentItems(
        Iterable<? extends ContentItem> values) {
      ensureContentItemsIsMutable();
      AbstractMessageLite.addAll(
          values, contentItems_);
    }
    private void clearContentItems() {
      contentItems_ = emptyProtobufList();
    }
    private void removeContentItems(int index) {
      ensureContentItemsIsMutable();
      contentItems_.remove(index);
    }

    public static CheckIsSupportedParams parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CheckIsSupportedParams parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckIsSupportedParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CheckIsSupportedParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckIsSupportedParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CheckIsSupportedParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CheckIsSupportedParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CheckIsSupportedParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckIsSupportedParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CheckIsSupportedParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CheckIsSupportedParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CheckIsSupportedParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CheckIsSupportedParams prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CheckIsSupportedParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "deviceType_",
              "screenWidth_",
              "screenHeight_",
              "contentItems_",
              ContentItem.class,
            };
            // Encoded field layout: deviceType (1, enum), screenWidth (2, uint32),
            // screenHeight (3, uint32), contentItems (10, repeated message).
            String info =
                "\0\u0004\0\0\u0001\n\u0004\0\u0001\0\u0001\f\u0002\u000b\u0003\u000b\n\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CheckIsSupportedParams> parser = PARSER;
          if (parser == null) {
            synchronized (CheckIsSupportedParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<CheckIsSupportedParams>(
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
      default:
        throw new UnsupportedOperationException();
      }
    }

    public static CheckIsSupportedParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<CheckIsSupportedParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for {@link CheckIsSupportedParams}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CheckIsSupportedParams, Builder> implements
        CheckIsSupportedParamsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getDeviceTypeValue() {
        return instance.getDeviceTypeValue();
      }
      public Builder setDeviceTypeValue(int value) {
        copyOnWrite();
        instance.setDeviceTypeValue(value);
        return this;
      }
      @Override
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

      @Override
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

      @Override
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

      @Override
      public List<ContentItem> getContentItemsList() {
        return Collections.unmodifiableList(
            instance.getContentItemsList());
      }
      @Override
      public int getContentItemsCount() {
        return instance.getContentItemsCount();
      }
      @Override
      public ContentItem getContentItems(int index) {
        return instance.getContentItems(index);
      }
      public Builder setContentItems(
          int index, ContentItem value) {
        copyOnWrite();
        instance.setContentItems(index, value);
        return this;
      }
      public Builder setContentItems(
          int index, ContentItem.Builder builderForValue) {
        copyOnWrite();
        instance.setContentItems(index,
            builderForValue.build());
        return this;
      }
      public Builder addContentItems(ContentItem value) {
        copyOnWrite();
        instance.addContentItems(value);
        return this;
      }
      public Builder addContentItems(
          int index, ContentItem value) {
        copyOnWrite();
        instance.addContentItems(index, value);
        return this;
      }
      public Builder addContentItems(
          ContentItem.Builder builderForValue) {
        copyOnWrite();
        instance.addContentItems(builderForValue.build());
        return this;
      }
      public Builder addContentItems(
          int index, ContentItem.Builder builderForValue) {
        copyOnWrite();
        instance.addContentItems(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllContentItems(
          Iterable<? extends ContentItem> values) {
        copyOnWrite();
        instance.addAllContentItems(values);
        return this;
      }
      public Builder clearContentItems() {
        copyOnWrite();
        instance.clearContentItems();
        return this;
      }
      public Builder removeContentItems(int index) {
        copyOnWrite();
        instance.removeContentItems(index);
        return this;
      }
    }
  }

  public interface CheckIsSupportedParamsOrBuilder extends MessageLiteOrBuilder {
    ContentItem getContentItems(int index);

    int getContentItemsCount();

    List<ContentItem> getContentItemsList();

    DeviceType getDeviceType();

    int getDeviceTypeValue();

    int getScreenHeight();

    int getScreenWidth();
  }
}
