package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrprotobuflite.MessageLiteOrBuilder;

public final class Core {

    public interface SwitchContentParamsOrBuilder extends MessageLiteOrBuilder {
        /**
         * @return Whether the contentItem field is set.
         */
        boolean hasContentItem();

        /**
         * @return The contentItem.
         */
        Core.ContentItem getContentItem();

        /**
         * @return Whether the startPositionParams field is set.
         */
        boolean hasStartPositionParams();

        /**
         * @return The startPositionParams.
         */
        Core.TimingParams getStartPositionParams();

        /**
         * @return Whether the viewportAndDisplayObjectPose field is set.
         */
        boolean hasViewportAndDisplayObjectPose();

        /**
         * @return The viewportAndDisplayObjectPose.
         */
        Core.ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose();
    }
    public  static final class SwitchContentParams extends
            com.evnono.clearvrprotobuflite.GeneratedMessageLite<
                    SwitchContentParams, SwitchContentParams.Builder> implements
            SwitchContentParamsOrBuilder {
        private SwitchContentParams() {
        }
        public static final int CONTENTITEM_FIELD_NUMBER = 1;
        private ContentItem contentItem_;
        @Override
        public boolean hasContentItem() {
            return contentItem_ != null;
        }
        @Override
        public ContentItem getContentItem() {
            return contentItem_ == null ? ContentItem.getDefaultInstance() : contentItem_;
        }
        private void setContentItem(ContentItem value) {
            value.getClass();
            contentItem_ = value;
        }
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
        private void clearContentItem() {  contentItem_ = null;
        }

        public static final int STARTPOSITIONPARAMS_FIELD_NUMBER = 2;
        private TimingParams startPositionParams_;
        @Override
        public boolean hasStartPositionParams() {
            return startPositionParams_ != null;
        }
        @Override
        public TimingParams getStartPositionParams() {
            return startPositionParams_ == null ? TimingParams.getDefaultInstance() : startPositionParams_;
        }
        private void setStartPositionParams(TimingParams value) {
            value.getClass();
            startPositionParams_ = value;
        }
        private void mergeStartPositionParams(TimingParams value) {
            value.getClass();
            if (startPositionParams_ != null &&
                    startPositionParams_ != TimingParams.getDefaultInstance()) {
                startPositionParams_ =
                        TimingParams.newBuilder(startPositionParams_).mergeFrom(value).buildPartial();
            } else {
                startPositionParams_ = value;
            }
        }
        private void clearStartPositionParams() {  startPositionParams_ = null;
        }

        public static final int VIEWPORTANDDISPLAYOBJECTPOSE_FIELD_NUMBER = 3;
        private ViewportAndDisplayObjectPose viewportAndDisplayObjectPose_;
        @Override
        public boolean hasViewportAndDisplayObjectPose() {
            return viewportAndDisplayObjectPose_ != null;
        }
        @Override
        public ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose() {
            return viewportAndDisplayObjectPose_ == null ? ViewportAndDisplayObjectPose.getDefaultInstance() : viewportAndDisplayObjectPose_;
        }
        private void setViewportAndDisplayObjectPose(ViewportAndDisplayObjectPose value) {
            value.getClass();
            viewportAndDisplayObjectPose_ = value;
        }
        private void mergeViewportAndDisplayObjectPose(ViewportAndDisplayObjectPose value) {
            value.getClass();
            if (viewportAndDisplayObjectPose_ != null &&
                    viewportAndDisplayObjectPose_ != ViewportAndDisplayObjectPose.getDefaultInstance()) {
                viewportAndDisplayObjectPose_ =
                        ViewportAndDisplayObjectPose.newBuilder(viewportAndDisplayObjectPose_).mergeFrom(value).buildPartial();
            } else {
                viewportAndDisplayObjectPose_ = value;
            }
        }
        private void clearViewportAndDisplayObjectPose() {  viewportAndDisplayObjectPose_ = null;
        }

        public static SwitchContentParams parseFrom(
                java.nio.ByteBuffer data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                java.nio.ByteBuffer data,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(
                com.evnono.clearvrprotobuflite.ByteString data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                com.evnono.clearvrprotobuflite.ByteString data,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(byte[] data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                byte[] data,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseFrom(
                java.io.InputStream input,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SwitchContentParams parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseDelimitedFrom(
                java.io.InputStream input,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(
                com.evnono.clearvrprotobuflite.CodedInputStream input)
                throws java.io.IOException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseFrom(
                com.evnono.clearvrprotobuflite.CodedInputStream input,
                com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SwitchContentParams prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
                        SwitchContentParams, Builder> implements
                SwitchContentParamsOrBuilder {
            // Construct using Core.SwitchContentParams.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasContentItem() {
                return instance.hasContentItem();
            }
            @Override
            public ContentItem getContentItem() {
                return instance.getContentItem();
            }
            public Builder setContentItem(ContentItem value) {
                copyOnWrite();
                instance.setContentItem(value);
                return this;
            }
            public Builder setContentItem(
                    ContentItem.Builder builderForValue) {
                copyOnWrite();
                instance.setContentItem(builderForValue.build());
                return this;
            }
            public Builder mergeContentItem(ContentItem value) {
                copyOnWrite();
                instance.mergeContentItem(value);
                return this;
            }
            public Builder clearContentItem() { copyOnWrite();
                instance.clearContentItem();
                return this;
            }

            @Override
            public boolean hasStartPositionParams() {
                return instance.hasStartPositionParams();
            }
            @Override
            public TimingParams getStartPositionParams() {
                return instance.getStartPositionParams();
            }
            public Builder setStartPositionParams(TimingParams value) {
                copyOnWrite();
                instance.setStartPositionParams(value);
                return this;
            }
            public Builder setStartPositionParams(
                    TimingParams.Builder builderForValue) {
                copyOnWrite();
                instance.setStartPositionParams(builderForValue.build());
                return this;
            }
            public Builder mergeStartPositionParams(TimingParams value) {
                copyOnWrite();
                instance.mergeStartPositionParams(value);
                return this;
            }
            public Builder clearStartPositionParams() { copyOnWrite();
                instance.clearStartPositionParams();
                return this;
            }

            @Override
            public boolean hasViewportAndDisplayObjectPose() {
                return instance.hasViewportAndDisplayObjectPose();
            }
            @Override
            public ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose() {
                return instance.getViewportAndDisplayObjectPose();
            }
            public Builder setViewportAndDisplayObjectPose(ViewportAndDisplayObjectPose value) {
                copyOnWrite();
                instance.setViewportAndDisplayObjectPose(value);
                return this;
            }
            public Builder setViewportAndDisplayObjectPose(
                    ViewportAndDisplayObjectPose.Builder builderForValue) {
                copyOnWrite();
                instance.setViewportAndDisplayObjectPose(builderForValue.build());
                return this;
            }
            public Builder mergeViewportAndDisplayObjectPose(ViewportAndDisplayObjectPose value) {
                copyOnWrite();
                instance.mergeViewportAndDisplayObjectPose(value);
                return this;
            }
            public Builder clearViewportAndDisplayObjectPose() { copyOnWrite();
                instance.clearViewportAndDisplayObjectPose();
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
                    return new SwitchContentParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "contentItem_",
                            "startPositionParams_",
                            "viewportAndDisplayObjectPose_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t" +
                                    "\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.evnono.clearvrprotobuflite.Parser<SwitchContentParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (SwitchContentParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SwitchContentParams>(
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


        private static final SwitchContentParams DEFAULT_INSTANCE;
        static {
            SwitchContentParams defaultInstance = new SwitchContentParams();
            DEFAULT_INSTANCE = defaultInstance;
            com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
                    SwitchContentParams.class, defaultInstance);
        }

        public static SwitchContentParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.evnono.clearvrprotobuflite.Parser<SwitchContentParams> PARSER;

        public static com.evnono.clearvrprotobuflite.Parser<SwitchContentParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
