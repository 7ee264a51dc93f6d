package com.evnono.clearvrcorewrapper;

public final class Core {
    

    /**
     * Parameters for initialization: header, content item, start position and
     * viewport/display object pose.
     */
    public static final class InitializeParams extends
            com.evnono.clearvrprotobuflite.GeneratedMessageLite<
                InitializeParams, InitializeParams.Builder> implements
            Core.InitializeParamsOrBuilder {
        private InitializeParams() {
        }
        public static final int INITIALIZEPARAMSHEADER_FIELD_NUMBER = 1;
        private com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader initializeParamsHeader_;
        @java.lang.Override
        public boolean hasInitializeParamsHeader() {
          return initializeParamsHeader_ != null;
        }
        @java.lang.Override
        public com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader getInitializeParamsHeader() {
          return initializeParamsHeader_ == null ? com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader.getDefaultInstance() : initializeParamsHeader_;
        }
        private void setInitializeParamsHeader(com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader value) {
          value.getClass();
        initializeParamsHeader_ = value;
          }
        @SuppressWarnings("ReferenceEquality")
        private void mergeInitializeParamsHeader(com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader value) {
          value.getClass();
          if (initializeParamsHeader_ != null &&
              initializeParamsHeader_ != com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader.getDefaultInstance()) {
            initializeParamsHeader_ =
              com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader.newBuilder(initializeParamsHeader_).mergeFrom(value).buildPartial();
          } else {
            initializeParamsHeader_ = value;
          }
        }
        private void clearInitializeParamsHeader() {  initializeParamsHeader_ = null;
        }

        public static final int CONTENTITEM_FIELD_NUMBER = 2;
        private com.evnono.clearvrcorewrapper.Core.ContentItem contentItem_;
        @java.lang.Override
        public boolean hasContentItem() {
          return contentItem_ != null;
        }
        @java.lang.Override
        public com.evnono.clearvrcorewrapper.Core.ContentItem getContentItem() {
          return contentItem_ == null ? com.evnono.clearvrcorewrapper.Core.ContentItem.getDefaultInstance() : contentItem_;
        }
        private void setContentItem(com.evnono.clearvrcorewrapper.Core.ContentItem value) {
          value.getClass();
        contentItem_ = value;
          }
        @SuppressWarnings("ReferenceEquality")
        private void mergeContentItem(com.evnono.clearvrcorewrapper.Core.ContentItem value) {
          value.getClass();
          if (contentItem_ != null &&
              contentItem_ != com.evnono.clearvrcorewrapper.Core.ContentItem.getDefaultInstance()) {
            contentItem_ =
              com.evnono.clearvrcorewrapper.Core.ContentItem.newBuilder(contentItem_).mergeFrom(value).buildPartial();
          } else {
            contentItem_ = value;
          }
        }
        private void clearContentItem() {  contentItem_ = null;
        }

        public static final int STARTPOSITIONPARAMS_FIELD_NUMBER = 3;
        private com.evnono.clearvrcorewrapper.Core.TimingParams startPositionParams_;
        @java.lang.Override
        public boolean hasStartPositionParams() {
          return startPositionParams_ != null;
        }
        @java.lang.Override
        public com.evnono.clearvrcorewrapper.Core.TimingParams getStartPositionParams() {
          return startPositionParams_ == null ? com.evnono.clearvrcorewrapper.Core.TimingParams.getDefaultInstance() : startPositionParams_;
        }
        private void setStartPositionParams(com.evnono.clearvrcorewrapper.Core.TimingParams value) {
          value.getClass();
        startPositionParams_ = value;
          }
        @SuppressWarnings("ReferenceEquality")
        private void mergeStartPositionParams(com.evnono.clearvrcorewrapper.Core.TimingParams value) {
          value.getClass();
          if (startPositionParams_ != null &&
              startPositionParams_ != com.evnono.clearvrcorewrapper.Core.TimingParams.getDefaultInstance()) {
            startPositionParams_ =
              com.evnono.clearvrcorewrapper.Core.TimingParams.newBuilder(startPositionParams_).mergeFrom(value).buildPartial();
          } else {
            startPositionParams_ = value;
          }
        }
        private void clearStartPositionParams() {  startPositionParams_ = null;
        }

        public static final int VIEWPORTANDDISPLAYOBJECTPOSE_FIELD_NUMBER = 4;
        private com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose viewportAndDisplayObjectPose_;
        @java.lang.Override
        public boolean hasViewportAndDisplayObjectPose() {
          return viewportAndDisplayObjectPose_ != null;
        }
        @java.lang.Override
        public com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose() {
          return viewportAndDisplayObjectPose_ == null ? com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose.getDefaultInstance() : viewportAndDisplayObjectPose_;
        }
        private void setViewportAndDisplayObjectPose(com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose value) {
          value.getClass();
        viewportAndDisplayObjectPose_ = value;
          }
        @SuppressWarnings("ReferenceEquality")
        private void mergeViewportAndDisplayObjectPose(com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose value) {
          value.getClass();
          if (viewportAndDisplayObjectPose_ != null &&
              viewportAndDisplayObjectPose_ != com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose.getDefaultInstance()) {
            viewportAndDisplayObjectPose_ =
              com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose.newBuilder(viewportAndDisplayObjectPose_).mergeFrom(value).buildPartial();
          } else {
            viewportAndDisplayObjectPose_ = value;
          }
        }
        private void clearViewportAndDisplayObjectPose() {  viewportAndDisplayObjectPose_ = null;
        }

        public static InitializeParams parseFrom(
            java.nio.ByteBuffer data)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            java.nio.ByteBuffer data,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(com.evnono.clearvrprotobuflite.ByteString data)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            com.evnono.clearvrprotobuflite.ByteString data,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(byte[] data)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            byte[] data,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseFrom(
            java.io.InputStream input,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitializeParams parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseDelimitedFrom(
            java.io.InputStream input,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitializeParams parseFrom(
            com.evnono.clearvrprotobuflite.CodedInputStream input)
            throws java.io.IOException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseFrom(
            com.evnono.clearvrprotobuflite.CodedInputStream input,
            com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(InitializeParams prototype) {
          return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Builder for {@link InitializeParams}.
         */
        public static final class Builder extends
            com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
              InitializeParams, Builder> implements
            InitializeParamsOrBuilder {
          // Construct using com.evnono.clearvrcorewrapper.Core.InitializeParams.newBuilder()
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @java.lang.Override
          public boolean hasInitializeParamsHeader() {
            return instance.hasInitializeParamsHeader();
          }
          @java.lang.Override
          public com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader getInitializeParamsHeader() {
            return instance.getInitializeParamsHeader();
          }
          public Builder setInitializeParamsHeader(com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader value) {
            copyOnWrite();
            instance.setInitializeParamsHeader(value);
            return this;
            }
          public Builder setInitializeParamsHeader(
              com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader.Builder builderForValue) {
            copyOnWrite();
            instance.setInitializeParamsHeader(builderForValue.build());
            return this;
          }
          public Builder mergeInitializeParamsHeader(com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader value) {
            copyOnWrite();
            instance.mergeInitializeParamsHeader(value);
            return this;
          }
          public Builder clearInitializeParamsHeader() {  copyOnWrite();
            instance.clearInitializeParamsHeader();
            return this;
          }

          @java.lang.Override
          public boolean hasContentItem() {
            return instance.hasContentItem();
          }
          @java.lang.Override
          public com.evnono.clearvrcorewrapper.Core.ContentItem getContentItem() {
            return instance.getContentItem();
          }
          public Builder setContentItem(com.evnono.clearvrcorewrapper.Core.ContentItem value) {
            copyOnWrite();
            instance.setContentItem(value);
            return this;
            }
          public Builder setContentItem(
              com.evnono.clearvrcorewrapper.Core.ContentItem.Builder builderForValue) {
            copyOnWrite();
            instance.setContentItem(builderForValue.build());
            return this;
          }
          public Builder mergeContentItem(com.evnono.clearvrcorewrapper.Core.ContentItem value) {
            copyOnWrite();
            instance.mergeContentItem(value);
            return this;
          }
          public Builder clearContentItem() {  copyOnWrite();
            instance.clearContentItem();
            return this;
          }

          @java.lang.Override
          public boolean hasStartPositionParams() {
            return instance.hasStartPositionParams();
          }
          @java.lang.Override
          public com.evnono.clearvrcorewrapper.Core.TimingParams getStartPositionParams() {
            return instance.getStartPositionParams();
          }
          public Builder setStartPositionParams(com.evnono.clearvrcorewrapper.Core.TimingParams value) {
            copyOnWrite();
            instance.setStartPositionParams(value);
            return this;
            }
          public Builder setStartPositionParams(
              com.evnono.clearvrcorewrapper.Core.TimingParams.Builder builderForValue) {
            copyOnWrite();
            instance.setStartPositionParams(builderForValue.build());
            return this;
          }
          public Builder mergeStartPositionParams(com.evnono.clearvrcorewrapper.Core.TimingParams value) {
            copyOnWrite();
            instance.mergeStartPositionParams(value);
            return this;
          }
          public Builder clearStartPositionParams() {  copyOnWrite();
            instance.clearStartPositionParams();
            return this;
          }

          @java.lang.Override
          public boolean hasViewportAndDisplayObjectPose() {
            return instance.hasViewportAndDisplayObjectPose();
          }
          @java.lang.Override
          public com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose() {
            return instance.getViewportAndDisplayObjectPose();
          }
          public Builder setViewportAndDisplayObjectPose(com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose value) {
            copyOnWrite();
            instance.setViewportAndDisplayObjectPose(value);
            return this;
            }
          public Builder setViewportAndDisplayObjectPose(
              com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose.Builder builderForValue) {
            copyOnWrite();
            instance.setViewportAndDisplayObjectPose(builderForValue.build());
            return this;
          }
          public Builder mergeViewportAndDisplayObjectPose(com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose value) {
            copyOnWrite();
            instance.mergeViewportAndDisplayObjectPose(value);
            return this;
          }
          public Builder clearViewportAndDisplayObjectPose() {  copyOnWrite();
            instance.clearViewportAndDisplayObjectPose();
            return this;
          }
        }
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
            com.evnono.clearvrprotobuflite.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new InitializeParams();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                  "initializeParamsHeader_",
                  "contentItem_",
                  "startPositionParams_",
                  "viewportAndDisplayObjectPose_",
                };
                java.lang.String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t" +
                    "\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              com.evnono.clearvrprotobuflite.Parser<InitializeParams> parser = PARSER;
              if (parser == null) {
                synchronized (InitializeParams.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<InitializeParams>(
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


      private static final InitializeParams DEFAULT_INSTANCE;
      static {
        InitializeParams defaultInstance = new InitializeParams();
        DEFAULT_INSTANCE = defaultInstance;
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
          InitializeParams.class, defaultInstance);
      }

      public static InitializeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.evnono.clearvrprotobuflite.Parser<InitializeParams> PARSER;

      public static com.evnono.clearvrprotobuflite.Parser<InitializeParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface InitializeParamsOrBuilder extends
        com.evnono.clearvrprotobuflite.MessageLiteOrBuilder {

      boolean hasInitializeParamsHeader();
      com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader getInitializeParamsHeader();

      boolean hasContentItem();
      com.evnono.clearvrcorewrapper.Core.ContentItem getContentItem();

      boolean hasStartPositionParams();
      com.evnono.clearvrcorewrapper.Core.TimingParams getStartPositionParams();

      boolean hasViewportAndDisplayObjectPose();
      com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose();
    }
}
