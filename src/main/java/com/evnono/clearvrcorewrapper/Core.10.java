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

  public static interface PrepareContentParamsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>contentItem = 1;</code>
     * @return Whether the contentItem field is set.
     */
    boolean hasContentItem();
    /**
     * <code>contentItem = 1;</code>
     * @return The contentItem.
     */
    ContentItem getContentItem();

    /**
     * <code>uint32 audioDecoderType = 2;</code>
     * @return The audioDecoderType.
     */
    int getAudioDecoderType();

    /**
     * <code>uint32 audioPlaybackEngineType = 3;</code>
     * @return The audioPlaybackEngineType.
     */
    int getAudioPlaybackEngineType();

    /**
     * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
     * @return The startQuasaRioTimeoutInMilliseconds.
     */
    int getStartQuasaRioTimeoutInMilliseconds();
  }

  public static final class PrepareContentParams extends
      GeneratedMessageLite<
          PrepareContentParams, PrepareContentParams.Builder> implements
      PrepareContentParamsOrBuilder {
    private PrepareContentParams() {
    }
    public static final int CONTENTITEM_FIELD_NUMBER = 1;
    private ContentItem contentItem_;
    /**
     * <code>contentItem = 1;</code>
     * @return Whether the contentItem field is set.
     */
    @Override
    public boolean hasContentItem() {
      return contentItem_ != null;
    }
    /**
     * <code>contentItem = 1;</code>
     * @return The contentItem.
     */
    @Override
    public ContentItem getContentItem() {
      return contentItem_ == null ? ContentItem.getDefaultInstance() : contentItem_;
    }
    /**
     * <code>contentItem = 1;</code>
     */
    private void setContentItem(ContentItem value) {
      value.getClass();
  contentItem_ = value;
      
    }
    /**
     * <code>contentItem = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeContentItem(ContentItem value) {
      value.getClass();
  if (contentItem_ != null &&
          contentItem_ != ContentItem.getDefaultInstance()) {
        contentItem_ =
            ContentItem.newBuilder(contentItem_).mergeFrom(value).buildPartial();
      } else {
        contentItem_ = value;
      }
      
    }
    /**
     * <code>contentItem = 1;</code>
     */
    private void clearContentItem() {  contentItem_ = null;
      
    }

    public static final int AUDIODECODERTYPE_FIELD_NUMBER = 2;
    private int audioDecoderType_;
    /**
     * <code>uint32 audioDecoderType = 2;</code>
     * @return The audioDecoderType.
     */
    @Override
    public int getAudioDecoderType() {
      return audioDecoderType_;
    }
    /**
     * <code>uint32 audioDecoderType = 2;</code>
     * @param value The audioDecoderType to set.
     */
    private void setAudioDecoderType(int value) {
        audioDecoderType_ = value;
      
    }
    /**
     * <code>uint32 audioDecoderType = 2;</code>
     */
    private void clearAudioDecoderType() {
      
      audioDecoderType_ = 0;
    }

    public static final int AUDIOPLAYBACKENGINETYPE_FIELD_NUMBER = 3;
    private int audioPlaybackEngineType_;
    /**
     * <code>uint32 audioPlaybackEngineType = 3;</code>
     * @return The audioPlaybackEngineType.
     */
    @Override
    public int getAudioPlaybackEngineType() {
      return audioPlaybackEngineType_;
    }
    /**
     * <code>uint32 audioPlaybackEngineType = 3;</code>
     * @param value The audioPlaybackEngineType to set.
     */
    private void setAudioPlaybackEngineType(int value) {
        audioPlaybackEngineType_ = value;
      
    }
    /**
     * <code>uint32 audioPlaybackEngineType = 3;</code>
     */
    private void clearAudioPlaybackEngineType() {
      
      audioPlaybackEngineType_ = 0;
    }

    public static final int STARTCLEARVRCORETIMEOUTINMILLISECONDS_FIELD_NUMBER = 4;
    private int startQuasaRioTimeoutInMilliseconds_;
    /**
     * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
     * @return The startQuasaRioTimeoutInMilliseconds.
     */
    @Override
    public int getStartQuasaRioTimeoutInMilliseconds() {
      return startQuasaRioTimeoutInMilliseconds_;
    }
    /**
     * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
     * @param value The startQuasaRioTimeoutInMilliseconds to set.
     */
    private void setStartQuasaRioTimeoutInMilliseconds(int value) {
      
      startQuasaRioTimeoutInMilliseconds_ = value;
    }
    /**
     * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
     */
    private void clearStartQuasaRioTimeoutInMilliseconds() {

      startQuasaRioTimeoutInMilliseconds_ = 0;
    }

    public static PrepareContentParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PrepareContentParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PrepareContentParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PrepareContentParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PrepareContentParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PrepareContentParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PrepareContentParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PrepareContentParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PrepareContentParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PrepareContentParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PrepareContentParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PrepareContentParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PrepareContentParams prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PrepareContentParams, Builder> implements
        PrepareContentParamsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>contentItem = 1;</code>
       * @return Whether the contentItem field is set.
       */
      @Override
      public boolean hasContentItem() {
        return instance.hasContentItem();
      }
      /**
       * <code>contentItem = 1;</code>
       * @return The contentItem.
       */
      @Override
      public ContentItem getContentItem() {
        return instance.getContentItem();
      }
      /**
       * <code>contentItem = 1;</code>
       */
      public Builder setContentItem(ContentItem value) {
        copyOnWrite();
        instance.setContentItem(value);
        return this;
        }
      /**
       * <code>contentItem = 1;</code>
       */
      public Builder setContentItem(
          ContentItem.Builder builderForValue) {
        copyOnWrite();
        instance.setContentItem(builderForValue.build());
        return this;
      }
      /**
       * <code>contentItem = 1;</code>
       */
      public Builder mergeContentItem(ContentItem value) {
        copyOnWrite();
        instance.mergeContentItem(value);
        return this;
      }
      /**
       * <code>contentItem = 1;</code>
       */
      public Builder clearContentItem() {  copyOnWrite();
        instance.clearContentItem();
        return this;
      }

      /**
       * <code>uint32 audioDecoderType = 2;</code>
       * @return The audioDecoderType.
       */
      @Override
      public int getAudioDecoderType() {
        return instance.getAudioDecoderType();
      }
      /**
       * <code>uint32 audioDecoderType = 2;</code>
       * @param value The audioDecoderType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDecoderType(int value) {
        copyOnWrite();
        instance.setAudioDecoderType(value);
        return this;
      }
      /**
       * <code>uint32 audioDecoderType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioDecoderType() {
        copyOnWrite();
        instance.clearAudioDecoderType();
        return this;
      }

      /**
       * <code>uint32 audioPlaybackEngineType = 3;</code>
       * @return The audioPlaybackEngineType.
       */
      @Override
      public int getAudioPlaybackEngineType() {
        return instance.getAudioPlaybackEngineType();
      }
      /**
       * <code>uint32 audioPlaybackEngineType = 3;</code>
       * @param value The audioPlaybackEngineType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioPlaybackEngineType(int value) {
        copyOnWrite();
        instance.setAudioPlaybackEngineType(value);
        return this;
      }
      /**
       * <code>uint32 audioPlaybackEngineType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioPlaybackEngineType() {
        copyOnWrite();
        instance.clearAudioPlaybackEngineType();
        return this;
      }

      /**
       * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
       * @return The startQuasaRioTimeoutInMilliseconds.
       */
      @Override
      public int getStartQuasaRioTimeoutInMilliseconds() {
        return instance.getStartQuasaRioTimeoutInMilliseconds();
      }
      /**
       * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
       * @param value The startQuasaRioTimeoutInMilliseconds to set.
       * @return This builder for chaining.
       */
      public Builder setStartQuasaRioTimeoutInMilliseconds(int value) {
        copyOnWrite();
        instance.setStartQuasaRioTimeoutInMilliseconds(value);
        return this;
      }
      /**
       * <code>uint32 startQuasaRioTimeoutInMilliseconds = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartQuasaRioTimeoutInMilliseconds() {
        copyOnWrite();
        instance.clearStartQuasaRioTimeoutInMilliseconds();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PrepareContentParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "contentItem_",
                "audioDecoderType_",
                "audioPlaybackEngineType_",
                "startQuasaRioTimeoutInMilliseconds_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u000b" +
                "\u0003\u000b\u0004\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PrepareContentParams> parser = PARSER;
          if (parser == null) {
            synchronized (PrepareContentParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PrepareContentParams>(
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


    private static final PrepareContentParams DEFAULT_INSTANCE;
    static {
      PrepareContentParams defaultInstance = new PrepareContentParams();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PrepareContentParams.class, defaultInstance);
    }

    public static PrepareContentParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PrepareContentParams> PARSER;

    public static Parser<PrepareContentParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
