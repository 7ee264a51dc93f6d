package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrprotobuflite.ExtensionRegistryLite;
import com.evnono.clearvrprotobuflite.GeneratedMessageLite;
import com.evnono.clearvrprotobuflite.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class Core {
    public static final class ViewportAndDisplayObjectPose extends
            GeneratedMessageLite<
                    ViewportAndDisplayObjectPose, ViewportAndDisplayObjectPose.Builder> implements
            ViewportAndDisplayObjectPoseOrBuilder {
        private ViewportAndDisplayObjectPose() {
        }

        public static final int VIEWPORTPOSITION_FIELD_NUMBER = 1;
        private Vec3 viewportPosition_;

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        @java.lang.Override
        public boolean hasViewportPosition() {
            return viewportPosition_ != null;
        }

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        @java.lang.Override
        public Vec3 getViewportPosition() {
            return viewportPosition_ == null ? Vec3.getDefaultInstance()
                    : viewportPosition_;
        }

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        private void setViewportPosition(Vec3 value) {
            value.getClass();
            viewportPosition_ = value;
        }

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        @SuppressWarnings({"ReferenceEquality"})
        private void mergeViewportPosition(Vec3 value) {
            value.getClass();
            if (viewportPosition_ != null &&
                    viewportPosition_ != Vec3.getDefaultInstance()) {
                viewportPosition_ =
                        Vec3.newBuilder(viewportPosition_).mergeFrom(value).buildPartial();
            } else {
                viewportPosition_ = value;
            }
        }

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        private void clearViewportPosition() {
            viewportPosition_ = null;
        }

        public static final int VIEWPORTORIENTATION_FIELD_NUMBER = 2;
        private Quaternion viewportOrientation_;

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        @java.lang.Override
        public boolean hasViewportOrientation() {
            return viewportOrientation_ != null;
        }

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        @java.lang.Override
        public Quaternion getViewportOrientation() {
            return viewportOrientation_ == null ? Quaternion.getDefaultInstance()
                    : viewportOrientation_;
        }

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        private void setViewportOrientation(Quaternion value) {
            value.getClass();
            viewportOrientation_ = value;
        }

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        @SuppressWarnings({"ReferenceEquality"})
        private void mergeViewportOrientation(Quaternion value) {
            value.getClass();
            if (viewportOrientation_ != null &&
                    viewportOrientation_ != Quaternion.getDefaultInstance()) {
                viewportOrientation_ =
                        Quaternion.newBuilder(viewportOrientation_).mergeFrom(value).buildPartial();
            } else {
                viewportOrientation_ = value;
            }
        }

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        private void clearViewportOrientation() {
            viewportOrientation_ = null;
        }

        public static final int DISPLAYOBJECTPOSITION_FIELD_NUMBER = 3;
        private Vec3 displayObjectPosition_;

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        @java.lang.Override
        public boolean hasDisplayObjectPosition() {
            return displayObjectPosition_ != null;
        }

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        @java.lang.Override
        public Vec3 getDisplayObjectPosition() {
            return displayObjectPosition_ == null ? Vec3.getDefaultInstance()
                    : displayObjectPosition_;
        }

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        private void setDisplayObjectPosition(Vec3 value) {
            value.getClass();
            displayObjectPosition_ = value;
        }

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        @SuppressWarnings({"ReferenceEquality"})
        private void mergeDisplayObjectPosition(Vec3 value) {
            value.getClass();
            if (displayObjectPosition_ != null &&
                    displayObjectPosition_ != Vec3.getDefaultInstance()) {
                displayObjectPosition_ =
                        Vec3.newBuilder(displayObjectPosition_).mergeFrom(value).buildPartial();
            } else {
                displayObjectPosition_ = value;
            }
        }

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        private void clearDisplayObjectPosition() {
            displayObjectPosition_ = null;
        }

        public static final int DISPLAYOBJECTORIENTATION_FIELD_NUMBER = 4;
        private Quaternion displayObjectOrientation_;

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        @java.lang.Override
        public boolean hasDisplayObjectOrientation() {
            return displayObjectOrientation_ != null;
        }

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        @java.lang.Override
        public Quaternion getDisplayObjectOrientation() {
            return displayObjectOrientation_ == null ? Quaternion.getDefaultInstance()
                    : displayObjectOrientation_;
        }

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        private void setDisplayObjectOrientation(Quaternion value) {
            value.getClass();
            displayObjectOrientation_ = value;
        }

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        @SuppressWarnings({"ReferenceEquality"})
        private void mergeDisplayObjectOrientation(Quaternion value) {
            value.getClass();
            if (displayObjectOrientation_ != null &&
                    displayObjectOrientation_ != Quaternion.getDefaultInstance()) {
                displayObjectOrientation_ =
                        Quaternion.newBuilder(displayObjectOrientation_).mergeFrom(value).buildPartial();
            } else {
                displayObjectOrientation_ = value;
            }
        }

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        private void clearDisplayObjectOrientation() {
            displayObjectOrientation_ = null;
        }

        public static final int DISPLAYOBJECTSCALE_FIELD_NUMBER = 5;
        private Vec3 displayObjectScale_;

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        @java.lang.Override
        public boolean hasDisplayObjectScale() {
            return displayObjectScale_ != null;
        }

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        @java.lang.Override
        public Vec3 getDisplayObjectScale() {
            return displayObjectScale_ == null ? Vec3.getDefaultInstance()
                    : displayObjectScale_;
        }

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        private void setDisplayObjectScale(Vec3 value) {
            value.getClass();
            displayObjectScale_ = value;
        }

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        @SuppressWarnings({"ReferenceEquality"})
        private void mergeDisplayObjectScale(Vec3 value) {
            value.getClass();
            if (displayObjectScale_ != null &&
                    displayObjectScale_ != Vec3.getDefaultInstance()) {
                displayObjectScale_ =
                        Vec3.newBuilder(displayObjectScale_).mergeFrom(value).buildPartial();
            } else {
                displayObjectScale_ = value;
            }
        }

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        private void clearDisplayObjectScale() {
            displayObjectScale_ = null;
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                ByteBuffer data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.evnono.clearvrprotobuflite.ByteString data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.evnono.clearvrprotobuflite.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(byte[] data)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(java.io.InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewportAndDisplayObjectPose parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.evnono.clearvrprotobuflite.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.evnono.clearvrprotobuflite.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ViewportAndDisplayObjectPose prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ViewportAndDisplayObjectPose, Builder> implements
                ViewportAndDisplayObjectPoseOrBuilder {
            // Construct using Core.ViewportAndDisplayObjectPose.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            @java.lang.Override
            public boolean hasViewportPosition() {
                return instance.hasViewportPosition();
            }

            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            @java.lang.Override
            public Vec3 getViewportPosition() {
                return instance.getViewportPosition();
            }

            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            public Builder setViewportPosition(Vec3 value) {
                copyOnWrite();
                instance.setViewportPosition(value);
                return this;
            }

            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            public Builder setViewportPosition(
                    Vec3.Builder builderForValue) {
                copyOnWrite();
                instance.setViewportPosition(builderForValue.build());
                return this;
            }

            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            public Builder mergeViewportPosition(Vec3 value) {
                copyOnWrite();
                instance.mergeViewportPosition(value);
                return this;
            }

            /**
             * <code>.Vec3 viewportPosition = 1;</code>
             */
            public Builder clearViewportPosition() {
                copyOnWrite();
                instance.clearViewportPosition();
                return this;
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            @java.lang.Override
            public boolean hasViewportOrientation() {
                return instance.hasViewportOrientation();
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            @java.lang.Override
            public Quaternion getViewportOrientation() {
                return instance.getViewportOrientation();
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            public Builder setViewportOrientation(Quaternion value) {
                copyOnWrite();
                instance.setViewportOrientation(value);
                return this;
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            public Builder setViewportOrientation(
                    Quaternion.Builder builderForValue) {
                copyOnWrite();
                instance.setViewportOrientation(builderForValue.build());
                return this;
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            public Builder mergeViewportOrientation(Quaternion value) {
                copyOnWrite();
                instance.mergeViewportOrientation(value);
                return this;
            }

            /**
             * <code>.Quaternion viewportOrientation = 2;</code>
             */
            public Builder clearViewportOrientation() {
                copyOnWrite();
                instance.clearViewportOrientation();
                return this;
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            @java.lang.Override
            public boolean hasDisplayObjectPosition() {
                return instance.hasDisplayObjectPosition();
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            @java.lang.Override
            public Vec3 getDisplayObjectPosition() {
                return instance.getDisplayObjectPosition();
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            public Builder setDisplayObjectPosition(Vec3 value) {
                copyOnWrite();
                instance.setDisplayObjectPosition(value);
                return this;
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            public Builder setDisplayObjectPosition(
                    Vec3.Builder builderForValue) {
                copyOnWrite();
                instance.setDisplayObjectPosition(builderForValue.build());
                return this;
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            public Builder mergeDisplayObjectPosition(Vec3 value) {
                copyOnWrite();
                instance.mergeDisplayObjectPosition(value);
                return this;
            }

            /**
             * <code>.Vec3 displayObjectPosition = 3;</code>
             */
            public Builder clearDisplayObjectPosition() {
                copyOnWrite();
                instance.clearDisplayObjectPosition();
                return this;
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            @java.lang.Override
            public boolean hasDisplayObjectOrientation() {
                return instance.hasDisplayObjectOrientation();
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            @java.lang.Override
            public Quaternion getDisplayObjectOrientation() {
                return instance.getDisplayObjectOrientation();
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            public Builder setDisplayObjectOrientation(Quaternion value) {
                copyOnWrite();
                instance.setDisplayObjectOrientation(value);
                return this;
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            public Builder setDisplayObjectOrientation(
                    Quaternion.Builder builderForValue) {
                copyOnWrite();
                instance.setDisplayObjectOrientation(builderForValue.build());
                return this;
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            public Builder mergeDisplayObjectOrientation(Quaternion value) {
                copyOnWrite();
                instance.mergeDisplayObjectOrientation(value);
                return this;
            }

            /**
             * <code>.Quaternion displayObjectOrientation = 4;</code>
             */
            public Builder clearDisplayObjectOrientation() {
                copyOnWrite();
                instance.clearDisplayObjectOrientation();
                return this;
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            @java.lang.Override
            public boolean hasDisplayObjectScale() {
                return instance.hasDisplayObjectScale();
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            @java.lang.Override
            public Vec3 getDisplayObjectScale() {
                return instance.getDisplayObjectScale();
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            public Builder setDisplayObjectScale(Vec3 value) {
                copyOnWrite();
                instance.setDisplayObjectScale(value);
                return this;
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            public Builder setDisplayObjectScale(
                    Vec3.Builder builderForValue) {
                copyOnWrite();
                instance.setDisplayObjectScale(builderForValue.build());
                return this;
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            public Builder mergeDisplayObjectScale(Vec3 value) {
                copyOnWrite();
                instance.mergeDisplayObjectScale(value);
                return this;
            }

            /**
             * <code>.Vec3 displayObjectScale = 5;</code>
             */
            public Builder clearDisplayObjectScale() {
                copyOnWrite();
                instance.clearDisplayObjectScale();
                return this;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ViewportAndDisplayObjectPose();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[]{
                            "viewportPosition_",
                            "viewportOrientation_",
                            "displayObjectPosition_",
                            "displayObjectOrientation_",
                            "displayObjectScale_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002" +
                                    "\t\u0003\t\u0004\t\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ViewportAndDisplayObjectPose> parser = PARSER;
                    if (parser == null) {
                        synchronized (ViewportAndDisplayObjectPose.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ViewportAndDisplayObjectPose>(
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

        private static final ViewportAndDisplayObjectPose DEFAULT_INSTANCE;

        static {
            ViewportAndDisplayObjectPose defaultInstance = new ViewportAndDisplayObjectPose();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ViewportAndDisplayObjectPose.class, defaultInstance);
        }

        public static ViewportAndDisplayObjectPose getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ViewportAndDisplayObjectPose> PARSER;

        public static Parser<ViewportAndDisplayObjectPose> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ViewportAndDisplayObjectPoseOrBuilder
            extends
            com.evnono.clearvrprotobuflite.MessageLiteOrBuilder {

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        boolean hasViewportPosition();

        /**
         * <code>.Vec3 viewportPosition = 1;</code>
         */
        Vec3 getViewportPosition();

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        boolean hasViewportOrientation();

        /**
         * <code>.Quaternion viewportOrientation = 2;</code>
         */
        Quaternion getViewportOrientation();

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        boolean hasDisplayObjectPosition();

        /**
         * <code>.Vec3 displayObjectPosition = 3;</code>
         */
        Vec3 getDisplayObjectPosition();

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        boolean hasDisplayObjectOrientation();

        /**
         * <code>.Quaternion displayObjectOrientation = 4;</code>
         */
        Quaternion getDisplayObjectOrientation();

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        boolean hasDisplayObjectScale();

        /**
         * <code>.Vec3 displayObjectScale = 5;</code>
         */
        Vec3 getDisplayObjectScale();
    }
}
