package com.evnono.clearvrcorewrapper;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Holder of generated protocol message types.
 */
public final class Core {
    private Core() {
    }
    public interface QuaternionOrBuilder
            extends
            MessageLiteOrBuilder {

        /**
         * <code>double w = 1;</code>
         * @return The w.
         */
        double getW();

        /**
         * <code>double x = 2;</code>
         * @return The x.
         */
        double getX();

        /**
         * <code>double y = 3;</code>
         * @return The y.
         */
        double getY();

        /**
         * <code>double z = 4;</code>
         * @return The z.
         */
        double getZ();
    }
    /**
     * Represents a real-valued four-component vector.
     */
    public  static final class Quaternion extends
            GeneratedMessageLite<
                    Quaternion, Quaternion.Builder> implements
            QuaternionOrBuilder {
        private Quaternion() {
        }
        public static final int W_FIELD_NUMBER = 1;
        private double w_;
        /**
         * <code>double w = 1;</code>
         * @return The w.
         */
        @Override
        public double getW() {
            return w_;
        }
        /**
         * <code>double w = 1;</code>
         * @param value The w to set.
         */
        private void setW(double value) {

            w_ = value;
        }
        /**
         * <code>double w = 1;</code>
         */
        private void clearW() {

            w_ = 0D;
        }

        public static final int X_FIELD_NUMBER = 2;
        private double x_;
        /**
         * <code>double x = 2;</code>
         * @return The x.
         */
        @Override
        public double getX() {
            return x_;
        }
        /**
         * <code>double x = 2;</code>
         * @param value The x to set.
         */
        private void setX(double value) {

            x_ = value;
        }
        /**
         * <code>double x = 2;</code>
         */
        private void clearX() {

            x_ = 0D;
        }

        public static final int Y_FIELD_NUMBER = 3;
        private double y_;
        /**
         * <code>double y = 3;</code>
         * @return The y.
         */
        @Override
        public double getY() {
            return y_;
        }
        /**
         * <code>double y = 3;</code>
         * @param value The y to set.
         */
        private void setY(double value) {

            y_ = value;
        }
        /**
         * <code>double y = 3;</code>
         */
        private void clearY() {

            y_ = 0D;
        }

        public static final int Z_FIELD_NUMBER = 4;
        private double z_;
        /**
         * <code>double z = 4;</code>
         * @return The z.
         */
        @Override
        public double getZ() {
            return z_;
        }
        /**
         * <code>double z = 4;</code>
         * @param value The z to set.
         */
        private void setZ(double value) {

            z_ = value;
        }
        /**
         * <code>double z = 4;</code>
         */
        private void clearZ() {

            z_ = 0D;
        }

        public static  Quaternion parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Quaternion parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Quaternion parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Quaternion parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Quaternion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Quaternion parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Quaternion parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static  Quaternion parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static  Quaternion parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static  Quaternion parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static  Quaternion parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static  Quaternion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Quaternion.Builder newBuilder() {
            return (Quaternion.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Quaternion.Builder newBuilder(Quaternion prototype) {
            return (Quaternion.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Builder for {@link Quaternion}.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Quaternion, Quaternion.Builder> implements
                QuaternionOrBuilder {
            // Construct using com.evnono.clearvrcorewrapper.Core.Quaternion.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double w = 1;</code>
             * @return The w.
             */
            @Override
            public double getW() {
                return instance.getW();
            }
            /**
             * <code>double w = 1;</code>
             * @param value The w to set.
             * @return This builder for chaining.
             */
            public Builder setW(double value) {
                copyOnWrite();
                instance.setW(value);
                return this;
            }
            /**
             * <code>double w = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearW() {
                copyOnWrite();
                instance.clearW();
                return this;
            }

            /**
             * <code>double x = 2;</code>
             * @return The x.
             */
            @Override
            public double getX() {
                return instance.getX();
            }
            /**
             * <code>double x = 2;</code>
             * @param value The x to set.
             * @return This builder for chaining.
             */
            public Builder setX(double value) {
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            /**
             * <code>double x = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            /**
             * <code>double y = 3;</code>
             * @return The y.
             */
            @Override
            public double getY() {
                return instance.getY();
            }
            /**
             * <code>double y = 3;</code>
             * @param value The y to set.
             * @return This builder for chaining.
             */
            public Builder setY(double value) {
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            /**
             * <code>double y = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }

            /**
             * <code>double z = 4;</code>
             * @return The z.
             */
            @Override
            public double getZ() {
                return instance.getZ();
            }
            /**
             * <code>double z = 4;</code>
             * @param value The z to set.
             * @return This builder for chaining.
             */
            public Builder setZ(double value) {
                copyOnWrite();
                instance.setZ(value);
                return this;
            }
            /**
             * <code>double z = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearZ() {
                copyOnWrite();
                instance.clearZ();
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
                    return new Quaternion();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "w_",
                            "x_",
                            "y_",
                            "z_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0000" +
                                    "\u0002\u0000\u0003\u0000\u0004\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Quaternion> parser = PARSER;
                    if (parser == null) {
                        synchronized (Quaternion.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Quaternion>(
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


        private static final Quaternion DEFAULT_INSTANCE;
        static {
            Quaternion defaultInstance = new Quaternion();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Quaternion.class, defaultInstance);
        }

        public static Quaternion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Quaternion> PARSER;

        public static Parser<Quaternion> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface Vec3OrBuilder
            extends
            MessageLiteOrBuilder {

        /**
         * <code>double x = 1;</code>
         * @return The x.
         */
        double getX();

        /**
         * <code>double y = 2;</code>
         * @return The y.
         */
        double getY();

        /**
         * <code>double z = 3;</code>
         * @return The z.
         */
        double getZ();
    }
    /**
     * Represents a real-valued three-component vector.
     */
    public  static final class Vec3 extends
            GeneratedMessageLite<
                    Vec3, Vec3.Builder> implements
            Vec3OrBuilder {
        private Vec3() {
        }
        public static final int X_FIELD_NUMBER = 1;
        private double x_;
        /**
         * <code>double x = 1;</code>
         * @return The x.
         */
        @Override
        public double getX() {
            return x_;
        }
        /**
         * <code>double x = 1;</code>
         * @param value The x to set.
         */
        private void setX(double value) {

            x_ = value;
        }
        /**
         * <code>double x = 1;</code>
         */
        private void clearX() {

            x_ = 0D;
        }

        public static final int Y_FIELD_NUMBER = 2;
        private double y_;
        /**
         * <code>double y = 2;</code>
         * @return The y.
         */
        @Override
        public double getY() {
            return y_;
        }
        /**
         * <code>double y = 2;</code>
         * @param value The y to set.
         */
        private void setY(double value) {

            y_ = value;
        }
        /**
         * <code>double y = 2;</code>
         */
        private void clearY() {

            y_ = 0D;
        }

        public static final int Z_FIELD_NUMBER = 3;
        private double z_;
        /**
         * <code>double z = 3;</code>
         * @return The z.
         */
        @Override
        public double getZ() {
            return z_;
        }
        /**
         * <code>double z = 3;</code>
         * @param value The z to set.
         */
        private void setZ(double value) {

            z_ = value;
        }
        /**
         * <code>double z = 3;</code>
         */
        private void clearZ() {

            z_ = 0D;
        }

        public static  Vec3 parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Vec3 parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Vec3 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Vec3 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Vec3 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static  Vec3 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static  Vec3 parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static  Vec3 parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static  Vec3 parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static  Vec3 parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static  Vec3 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static  Vec3 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Vec3.Builder newBuilder() {
            return (Vec3.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Vec3.Builder newBuilder(Vec3 prototype) {
            return (Vec3.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Builder for {@link Vec3}.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Vec3, Vec3.Builder> implements
                Vec3OrBuilder {
            // Construct using com.evnono.clearvrcorewrapper.Core.Vec3.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double x = 1;</code>
             * @return The x.
             */
            @Override
            public double getX() {
                return instance.getX();
            }
            /**
             * <code>double x = 1;</code>
             * @param value The x to set.
             * @return This builder for chaining.
             */
            public Builder setX(double value) {
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            /**
             * <code>double x = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            /**
             * <code>double y = 2;</code>
             * @return The y.
             */
            @Override
            public double getY() {
                return instance.getY();
            }
            /**
             * <code>double y = 2;</code>
             * @param value The y to set.
             * @return This builder for chaining.
             */
            public Builder setY(double value) {
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            /**
             * <code>double y = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }

            /**
             * <code>double z = 3;</code>
             * @return The z.
             */
            @Override
            public double getZ() {
                return instance.getZ();
            }
            /**
             * <code>double z = 3;</code>
             * @param value The z to set.
             * @return This builder for chaining.
             */
            public Builder setZ(double value) {
                copyOnWrite();
                instance.setZ(value);
                return this;
            }
            /**
             * <code>double z = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearZ() {
                copyOnWrite();
                instance.clearZ();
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
                    return new Vec3();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "x_",
                            "y_",
                            "z_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0000" +
                                    "\u0002\u0000\u0003\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Vec3> parser = PARSER;
                    if (parser == null) {
                        synchronized (Vec3.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Vec3>(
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


        private static final Vec3 DEFAULT_INSTANCE;
        static {
            Vec3 defaultInstance = new Vec3();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Vec3.class, defaultInstance);
        }

        public static Vec3 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Vec3> PARSER;

        public static Parser<Vec3> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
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
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewportAndDisplayObjectPose parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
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
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ViewportAndDisplayObjectPose parseFrom(
                com.google.protobuf.CodedInputStream input,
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
            com.google.protobuf.MessageLiteOrBuilder {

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


  public interface DRMOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The licenseServerURL.
     */
    String getLicenseServerURL();
    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The bytes for licenseServerURL.
     */
    com.google.protobuf.ByteString
        getLicenseServerURLBytes();

    /**
     * <code>string licenseServerType = 2;</code>
     * @return The licenseServerType.
     */
    String getLicenseServerType();
    /**
     * <code>string licenseServerType = 2;</code>
     * @return The bytes for licenseServerType.
     */
    com.google.protobuf.ByteString
        getLicenseServerTypeBytes();

    /**
     * <code>string certificatePEM = 10;</code>
     * @return The certificatePEM.
     */
    String getCertificatePEM();
    /**
     * <code>string certificatePEM = 10;</code>
     * @return The bytes for certificatePEM.
     */
    com.google.protobuf.ByteString
        getCertificatePEMBytes();

    /**
     * <code>string keyPEM = 11;</code>
     * @return The keyPEM.
     */
    String getKeyPEM();
    /**
     * <code>string keyPEM = 11;</code>
     * @return The bytes for keyPEM.
     */
    com.google.protobuf.ByteString
        getKeyPEMBytes();

    /**
     * <code>string cAChainPEM = 12;</code>
     * @return The cAChainPEM.
     */
    String getCAChainPEM();
    /**
     * <code>string cAChainPEM = 12;</code>
     * @return The bytes for cAChainPEM.
     */
    com.google.protobuf.ByteString
        getCAChainPEMBytes();

    /**
     * <code>string pEMPassword = 13;</code>
     * @return The pEMPassword.
     */
    String getPEMPassword();
    /**
     * <code>string pEMPassword = 13;</code>
     * @return The bytes for pEMPassword.
     */
    com.google.protobuf.ByteString
        getPEMPasswordBytes();

    /**
     * <code>string token = 15;</code>
     * @return The token.
     */
    String getToken();
    /**
     * <code>string token = 15;</code>
     * @return The bytes for token.
     */
    com.google.protobuf.ByteString
        getTokenBytes();
  }
  public static final class DRM extends
      com.google.protobuf.GeneratedMessageLite<
          DRM, DRM.Builder> implements
      DRMOrBuilder {
    private DRM() {
      licenseServerURL_ = "";
      licenseServerType_ = "";
      certificatePEM_ = "";
      keyPEM_ = "";
      cAChainPEM_ = "";
      pEMPassword_ = "";
      token_ = "";
    }
    public static final int LICENSESERVERURL_FIELD_NUMBER = 1;
    private String licenseServerURL_;
    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The licenseServerURL.
     */
    @Override
    public String getLicenseServerURL() {
      return licenseServerURL_;
    }
    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The bytes for licenseServerURL.
     */
    @Override
    public com.google.protobuf.ByteString
        getLicenseServerURLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(licenseServerURL_);
    }
    /**
     * <code>string licenseServerURL = 1;</code>
     * @param value The licenseServerURL to set.
     */
    private void setLicenseServerURL(
        String value) {
      value.getClass();
  
      licenseServerURL_ = value;
    }
    /**
     * <code>string licenseServerURL = 1;</code>
     */
    private void clearLicenseServerURL() {

      licenseServerURL_ = getDefaultInstance().getLicenseServerURL();
    }
    /**
     * <code>string licenseServerURL = 1;</code>
     * @param value The bytes for licenseServerURL to set.
     */
    private void setLicenseServerURLBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      licenseServerURL_ = value.toStringUtf8();

    }

    public static final int LICENSESERVERTYPE_FIELD_NUMBER = 2;
    private String licenseServerType_;
    /**
     * <code>string licenseServerType = 2;</code>
     * @return The licenseServerType.
     */
    @Override
    public String getLicenseServerType() {
      return licenseServerType_;
    }
    /**
     * <code>string licenseServerType = 2;</code>
     * @return The bytes for licenseServerType.
     */
    @Override
    public com.google.protobuf.ByteString
        getLicenseServerTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(licenseServerType_);
    }
    /**
     * <code>string licenseServerType = 2;</code>
     * @param value The licenseServerType to set.
     */
    private void setLicenseServerType(
        String value) {
      value.getClass();
  
      licenseServerType_ = value;
    }
    /**
     * <code>string licenseServerType = 2;</code>
     */
    private void clearLicenseServerType() {

      licenseServerType_ = getDefaultInstance().getLicenseServerType();
    }
    /**
     * <code>string licenseServerType = 2;</code>
     * @param value The bytes for licenseServerType to set.
     */
    private void setLicenseServerTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      licenseServerType_ = value.toStringUtf8();

    }

    public static final int CERTIFICATEPEM_FIELD_NUMBER = 10;
    private String certificatePEM_;
    /**
     * <code>string certificatePEM = 10;</code>
     * @return The certificatePEM.
     */
    @Override
    public String getCertificatePEM() {
      return certificatePEM_;
    }
    /**
     * <code>string certificatePEM = 10;</code>
     * @return The bytes for certificatePEM.
     */
    @Override
    public com.google.protobuf.ByteString
        getCertificatePEMBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(certificatePEM_);
    }
    /**
     * <code>string certificatePEM = 10;</code>
     * @param value The certificatePEM to set.
     */
    private void setCertificatePEM(
        String value) {
      value.getClass();
  
      certificatePEM_ = value;
    }
    /**
     * <code>string certificatePEM = 10;</code>
     */
    private void clearCertificatePEM() {

      certificatePEM_ = getDefaultInstance().getCertificatePEM();
    }
    /**
     * <code>string certificatePEM = 10;</code>
     * @param value The bytes for certificatePEM to set.
     */
    private void setCertificatePEMBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      certificatePEM_ = value.toStringUtf8();

    }

    public static final int KEYPEM_FIELD_NUMBER = 11;
    private String keyPEM_;
    /**
     * <code>string keyPEM = 11;</code>
     * @return The keyPEM.
     */
    @Override
    public String getKeyPEM() {
      return keyPEM_;
    }
    /**
     * <code>string keyPEM = 11;</code>
     * @return The bytes for keyPEM.
     */
    @Override
    public com.google.protobuf.ByteString
        getKeyPEMBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(keyPEM_);
    }
    /**
     * <code>string keyPEM = 11;</code>
     * @param value The keyPEM to set.
     */
    private void setKeyPEM(
        String value) {
      value.getClass();
  
      keyPEM_ = value;
    }
    /**
     * <code>string keyPEM = 11;</code>
     */
    private void clearKeyPEM() {

      keyPEM_ = getDefaultInstance().getKeyPEM();
    }
    /**
     * <code>string keyPEM = 11;</code>
     * @param value The bytes for keyPEM to set.
     */
    private void setKeyPEMBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      keyPEM_ = value.toStringUtf8();

    }

    public static final int CACHAINPEM_FIELD_NUMBER = 12;
    private String cAChainPEM_;
    /**
     * <code>string cAChainPEM = 12;</code>
     * @return The cAChainPEM.
     */
    @Override
    public String getCAChainPEM() {
      return cAChainPEM_;
    }
    /**
     * <code>string cAChainPEM = 12;</code>
     * @return The bytes for cAChainPEM.
     */
    @Override
    public com.google.protobuf.ByteString
        getCAChainPEMBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cAChainPEM_);
    }
    /**
     * <code>string cAChainPEM = 12;</code>
     * @param value The cAChainPEM to set.
     */
    private void setCAChainPEM(
        String value) {
      value.getClass();
  
      cAChainPEM_ = value;
    }
    /**
     * <code>string cAChainPEM = 12;</code>
     */
    private void clearCAChainPEM() {

      cAChainPEM_ = getDefaultInstance().getCAChainPEM();
    }
    /**
     * <code>string cAChainPEM = 12;</code>
     * @param value The bytes for cAChainPEM to set.
     */
    private void setCAChainPEMBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cAChainPEM_ = value.toStringUtf8();

    }

    public static final int PEMPASSWORD_FIELD_NUMBER = 13;
    private String pEMPassword_;
    /**
     * <code>string pEMPassword = 13;</code>
     * @return The pEMPassword.
     */
    @Override
    public String getPEMPassword() {
      return pEMPassword_;
    }
    /**
     * <code>string pEMPassword = 13;</code>
     * @return The bytes for pEMPassword.
     */
    @Override
    public com.google.protobuf.ByteString
        getPEMPasswordBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pEMPassword_);
    }
    /**
     * <code>string pEMPassword = 13;</code>
     * @param value The pEMPassword to set.
     */
    private void setPEMPassword(
        String value) {
      value.getClass();
  
      pEMPassword_ = value;
    }
    /**
     * <code>string pEMPassword = 13;</code>
     */
    private void clearPEMPassword() {

      pEMPassword_ = getDefaultInstance().getPEMPassword();
    }
    /**
     * <code>string pEMPassword = 13;</code>
     * @param value The bytes for pEMPassword to set.
     */
    private void setPEMPasswordBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pEMPassword_ = value.toStringUtf8();

    }

    public static final int TOKEN_FIELD_NUMBER = 15;
    private String token_;
    /**
     * <code>string token = 15;</code>
     * @return The token.
     */
    @Override
    public String getToken() {
      return token_;
    }
    /**
     * <code>string token = 15;</code>
     * @return The bytes for token.
     */
    @Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }
    /**
     * <code>string token = 15;</code>
     * @param value The token to set.
     */
    private void setToken(
        String value) {
      value.getClass();
  
      token_ = value;
    }
    /**
     * <code>string token = 15;</code>
     */
    private void clearToken() {

      token_ = getDefaultInstance().getToken();
    }
    /**
     * <code>string token = 15;</code>
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();

    }

    public static DRM parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DRM parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DRM parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DRM parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DRM parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DRM parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DRM prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DRM, Builder> implements
        DRMOrBuilder {
      // Construct using com.evnono.clearvrcorewrapper.Core.DRM.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string licenseServerURL = 1;</code>
       * @return The licenseServerURL.
       */
      @Override
      public String getLicenseServerURL() {
        return instance.getLicenseServerURL();
      }
      /**
       * <code>string licenseServerURL = 1;</code>
       * @return The bytes for licenseServerURL.
       */
      @Override
      public com.google.protobuf.ByteString
          getLicenseServerURLBytes() {
        return instance.getLicenseServerURLBytes();
      }
      /**
       * <code>string licenseServerURL = 1;</code>
       * @param value The licenseServerURL to set.
       * @return This builder for chaining.
       */
      public Builder setLicenseServerURL(
          String value) {
        copyOnWrite();
        instance.setLicenseServerURL(value);
        return this;
      }
      /**
       * <code>string licenseServerURL = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLicenseServerURL() {
        copyOnWrite();
        instance.clearLicenseServerURL();
        return this;
      }
      /**
       * <code>string licenseServerURL = 1;</code>
       * @param value The bytes for licenseServerURL to set.
       * @return This builder for chaining.
       */
      public Builder setLicenseServerURLBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLicenseServerURLBytes(value);
        return this;
      }

      /**
       * <code>string licenseServerType = 2;</code>
       * @return The licenseServerType.
       */
      @Override
      public String getLicenseServerType() {
        return instance.getLicenseServerType();
      }
      /**
       * <code>string licenseServerType = 2;</code>
       * @return The bytes for licenseServerType.
       */
      @Override
      public com.google.protobuf.ByteString
          getLicenseServerTypeBytes() {
        return instance.getLicenseServerTypeBytes();
      }
      /**
       * <code>string licenseServerType = 2;</code>
       * @param value The licenseServerType to set.
       * @return This builder for chaining.
       */
      public Builder setLicenseServerType(
          String value) {
        copyOnWrite();
        instance.setLicenseServerType(value);
        return this;
      }
      /**
       * <code>string licenseServerType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLicenseServerType() {
        copyOnWrite();
        instance.clearLicenseServerType();
        return this;
      }
      /**
       * <code>string licenseServerType = 2;</code>
       * @param value The bytes for licenseServerType to set.
       * @return This builder for chaining.
       */
      public Builder setLicenseServerTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLicenseServerTypeBytes(value);
        return this;
      }

      /**
       * <code>string certificatePEM = 10;</code>
       * @return The certificatePEM.
       */
      @Override
      public String getCertificatePEM() {
        return instance.getCertificatePEM();
      }
      /**
       * <code>string certificatePEM = 10;</code>
       * @return The bytes for certificatePEM.
       */
      @Override
      public com.google.protobuf.ByteString
          getCertificatePEMBytes() {
        return instance.getCertificatePEMBytes();
      }
      /**
       * <code>string certificatePEM = 10;</code>
       * @param value The certificatePEM to set.
       * @return This builder for chaining.
       */
      public Builder setCertificatePEM(
          String value) {
        copyOnWrite();
        instance.setCertificatePEM(value);
        return this;
      }
      /**
       * <code>string certificatePEM = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearCertificatePEM() {
        copyOnWrite();
        instance.clearCertificatePEM();
        return this;
      }
      /**
       * <code>string certificatePEM = 10;</code>
       * @param value The bytes for certificatePEM to set.
       * @return This builder for chaining.
       */
      public Builder setCertificatePEMBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCertificatePEMBytes(value);
        return this;
      }

      /**
       * <code>string keyPEM = 11;</code>
       * @return The keyPEM.
       */
      @Override
      public String getKeyPEM() {
        return instance.getKeyPEM();
      }
      /**
       * <code>string keyPEM = 11;</code>
       * @return The bytes for keyPEM.
       */
      @Override
      public com.google.protobuf.ByteString
          getKeyPEMBytes() {
        return instance.getKeyPEMBytes();
      }
      /**
       * <code>string keyPEM = 11;</code>
       * @param value The keyPEM to set.
       * @return This builder for chaining.
       */
      public Builder setKeyPEM(
          String value) {
        copyOnWrite();
        instance.setKeyPEM(value);
        return this;
      }
      /**
       * <code>string keyPEM = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearKeyPEM() {
        copyOnWrite();
        instance.clearKeyPEM();
        return this;
      }
      /**
       * <code>string keyPEM = 11;</code>
       * @param value The bytes for keyPEM to set.
       * @return This builder for chaining.
       */
      public Builder setKeyPEMBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyPEMBytes(value);
        return this;
      }

      /**
       * <code>string cAChainPEM = 12;</code>
       * @return The cAChainPEM.
       */
      @Override
      public String getCAChainPEM() {
        return instance.getCAChainPEM();
      }
      /**
       * <code>string cAChainPEM = 12;</code>
       * @return The bytes for cAChainPEM.
       */
      @Override
      public com.google.protobuf.ByteString
          getCAChainPEMBytes() {
        return instance.getCAChainPEMBytes();
      }
      /**
       * <code>string cAChainPEM = 12;</code>
       * @param value The cAChainPEM to set.
       * @return This builder for chaining.
       */
      public Builder setCAChainPEM(
          String value) {
        copyOnWrite();
        instance.setCAChainPEM(value);
        return this;
      }
      /**
       * <code>string cAChainPEM = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearCAChainPEM() {
        copyOnWrite();
        instance.clearCAChainPEM();
        return this;
      }
      /**
       * <code>string cAChainPEM = 12;</code>
       * @param value The bytes for cAChainPEM to set.
       * @return This builder for chaining.
       */
      public Builder setCAChainPEMBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCAChainPEMBytes(value);
        return this;
      }

      /**
       * <code>string pEMPassword = 13;</code>
       * @return The pEMPassword.
       */
      @Override
      public String getPEMPassword() {
        return instance.getPEMPassword();
      }
      /**
       * <code>string pEMPassword = 13;</code>
       * @return The bytes for pEMPassword.
       */
      @Override
      public com.google.protobuf.ByteString
          getPEMPasswordBytes() {
        return instance.getPEMPasswordBytes();
      }
      /**
       * <code>string pEMPassword = 13;</code>
       * @param value The pEMPassword to set.
       * @return This builder for chaining.
       */
      public Builder setPEMPassword(
          String value) {
        copyOnWrite();
        instance.setPEMPassword(value);
        return this;
      }
      /**
       * <code>string pEMPassword = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearPEMPassword() {
        copyOnWrite();
        instance.clearPEMPassword();
        return this;
      }
      /**
       * <code>string pEMPassword = 13;</code>
       * @param value The bytes for pEMPassword to set.
       * @return This builder for chaining.
       */
      public Builder setPEMPasswordBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPEMPasswordBytes(value);
        return this;
      }

      /**
       * <code>string token = 15;</code>
       * @return The token.
       */
      @Override
      public String getToken() {
        return instance.getToken();
      }
      /**
       * <code>string token = 15;</code>
       * @return The bytes for token.
       */
      @Override
      public com.google.protobuf.ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      /**
       * <code>string token = 15;</code>
       * @param value The token to set.
       * @return This builder for chaining.
       */
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      /**
       * <code>string token = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      /**
       * <code>string token = 15;</code>
       * @param value The bytes for token to set.
       * @return This builder for chaining.
       */
      public Builder setTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DRM();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "licenseServerURL_",
              "licenseServerType_",
              "certificatePEM_",
              "keyPEM_",
              "cAChainPEM_",
              "pEMPassword_",
              "token_",
            };
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u000f\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208"+
                "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000f\u0208";
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DRM> parser = PARSER;
          if (parser == null) {
            synchronized (DRM.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DRM>(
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


    private static final DRM DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DRM();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DRM.class, DEFAULT_INSTANCE);
    }

    public static DRM getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DRM> PARSER;

    public static com.google.protobuf.Parser<DRM> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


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
      com.google.protobuf.GeneratedMessageLite<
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
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Projection parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Projection parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Projection parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Projection parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Projection parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Projection parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Projection parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Projection prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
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
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<Projection> parser = PARSER;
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Projection.class, defaultInstance);
      }

      public static Projection getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Projection> PARSER;

      public static com.google.protobuf.Parser<Projection> parser() {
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
    com.google.protobuf.ByteString getURLBytes();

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
      com.google.protobuf.GeneratedMessageLite<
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
    public com.google.protobuf.ByteString
        getURLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uRL_);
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
        com.google.protobuf.ByteString value) {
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
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ContentItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContentItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContentItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContentItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ContentItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ContentItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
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
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<ContentItem> parser = PARSER;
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ContentItem.class, defaultInstance);
      }

      public static ContentItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ContentItem> PARSER;

      public static com.google.protobuf.Parser<ContentItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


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
            com.google.protobuf.GeneratedMessageLite<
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
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SwitchContentParams parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SwitchContentParams parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SwitchContentParams parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SwitchContentParams parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SwitchContentParams prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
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
                    com.google.protobuf.Parser<SwitchContentParams> parser = PARSER;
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
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SwitchContentParams.class, defaultInstance);
        }

        public static SwitchContentParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SwitchContentParams> PARSER;

        public static com.google.protobuf.Parser<SwitchContentParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


  public interface TimingReportOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 errorCode = 1;</code>
     * @return The errorCode.
     */
    int getErrorCode();

    /**
     * <code>string errorMessage = 2;</code>
     * @return The errorMessage.
     */
    java.lang.String getErrorMessage();
    /**
     * <code>string errorMessage = 2;</code>
     * @return The bytes for errorMessage.
     */
    com.google.protobuf.ByteString
        getErrorMessageBytes();

    /**
     * <code>TimingType timingType = 3;</code>
     * @return The enum numeric value on the wire for timingType.
     */
    int getTimingTypeValue();
    /**
     * <code>TimingType timingType = 3;</code>
     * @return The timingType.
     */
    TimingType getTimingType();

    /**
     * <code>int64 currentPosition = 4;</code>
     * @return The currentPosition.
     */
    long getCurrentPosition();

    /**
     * <code>int64 seekLowerBound = 5;</code>
     * @return The seekLowerBound.
     */
    long getSeekLowerBound();

    /**
     * <code>int64 seekUpperBound = 6;</code>
     * @return The seekUpperBound.
     */
    long getSeekUpperBound();
  }
  public  static final class TimingReport extends
      com.google.protobuf.GeneratedMessageLite<
          TimingReport, TimingReport.Builder> implements
      TimingReportOrBuilder {
    private TimingReport() {
      errorMessage_ = "";
    }
    public static final int ERRORCODE_FIELD_NUMBER = 1;
    private int errorCode_;
    /**
     * <code>int32 errorCode = 1;</code>
     * @return The errorCode.
     */
    @java.lang.Override
    public int getErrorCode() {
      return errorCode_;
    }
    /**
     * <code>int32 errorCode = 1;</code>
     * @param value The errorCode to set.
     */
    private void setErrorCode(int value) {

      errorCode_ = value;
    }
    /**
     * <code>int32 errorCode = 1;</code>
     */
    private void clearErrorCode() {

      errorCode_ = 0;
    }

    public static final int ERRORMESSAGE_FIELD_NUMBER = 2;
    private java.lang.String errorMessage_;
    /**
     * <code>string errorMessage = 2;</code>
     * @return The errorMessage.
     */
    @java.lang.Override
    public java.lang.String getErrorMessage() {
      return errorMessage_;
    }
    /**
     * <code>string errorMessage = 2;</code>
     * @return The bytes for errorMessage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getErrorMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }
    /**
     * <code>string errorMessage = 2;</code>
     * @param value The errorMessage to set.
     */
    private void setErrorMessage(
        java.lang.String value) {
      value.getClass();
  
      errorMessage_ = value;
    }
    /**
     * <code>string errorMessage = 2;</code>
     */
    private void clearErrorMessage() {

      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    /**
     * <code>string errorMessage = 2;</code>
     * @param value The bytes for errorMessage to set.
     */
    private void setErrorMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();

    }

    public static final int TIMINGTYPE_FIELD_NUMBER = 3;
    private int timingType_;
    /**
     * <code>TimingType timingType = 3;</code>
     * @return The enum numeric value on the wire for timingType.
     */
    @java.lang.Override
    public int getTimingTypeValue() {
      return timingType_;
    }
    /**
     * <code>TimingType timingType = 3;</code>
     * @return The timingType.
     */
    @java.lang.Override
    public TimingType getTimingType() {
      TimingType result = TimingType.forNumber(timingType_);
      return result == null ? TimingType.UNRECOGNIZED : result;
    }
    /**
     * <code>TimingType timingType = 3;</code>
     * @param value The enum numeric value on the wire for timingType to set.
     */
    private void setTimingTypeValue(int value) {
        timingType_ = value;
    }
    /**
     * <code>TimingType timingType = 3;</code>
     * @param value The timingType to set.
     */
    private void setTimingType(TimingType value) {
      timingType_ = value.getNumber();

    }
    /**
     * <code>TimingType timingType = 3;</code>
     */
    private void clearTimingType() {

      timingType_ = 0;
    }

    public static final int CURRENTPOSITION_FIELD_NUMBER = 4;
    private long currentPosition_;
    /**
     * <code>int64 currentPosition = 4;</code>
     * @return The currentPosition.
     */
    @java.lang.Override
    public long getCurrentPosition() {
      return currentPosition_;
    }
    /**
     * <code>int64 currentPosition = 4;</code>
     * @param value The currentPosition to set.
     */
    private void setCurrentPosition(long value) {

      currentPosition_ = value;
    }
    /**
     * <code>int64 currentPosition = 4;</code>
     */
    private void clearCurrentPosition() {

      currentPosition_ = 0L;
    }

    public static final int SEEKLOWERBOUND_FIELD_NUMBER = 5;
    private long seekLowerBound_;
    /**
     * <code>int64 seekLowerBound = 5;</code>
     * @return The seekLowerBound.
     */
    @java.lang.Override
    public long getSeekLowerBound() {
      return seekLowerBound_;
    }
    /**
     * <code>int64 seekLowerBound = 5;</code>
     * @param value The seekLowerBound to set.
     */
    private void setSeekLowerBound(long value) {

      seekLowerBound_ = value;
    }
    /**
     * <code>int64 seekLowerBound = 5;</code>
     */
    private void clearSeekLowerBound() {

      seekLowerBound_ = 0L;
    }

    public static final int SEEKUPPERBOUND_FIELD_NUMBER = 6;
    private long seekUpperBound_;
    /**
     * <code>int64 seekUpperBound = 6;</code>
     * @return The seekUpperBound.
     */
    @java.lang.Override
    public long getSeekUpperBound() {
      return seekUpperBound_;
    }
    /**
     * <code>int64 seekUpperBound = 6;</code>
     * @param value The seekUpperBound to set.
     */
    private void setSeekUpperBound(long value) {

      seekUpperBound_ = value;
    }
    /**
     * <code>int64 seekUpperBound = 6;</code>
     */
    private void clearSeekUpperBound() {

      seekUpperBound_ = 0L;
    }

    public static TimingReport parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static TimingReport parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingReport parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static TimingReport parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingReport parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static TimingReport parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimingReport parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static TimingReport parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimingReport parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimingReport parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimingReport parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static TimingReport parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TimingReport prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TimingReport, Builder> implements
        TimingReportOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 errorCode = 1;</code>
       * @return The errorCode.
       */
      @java.lang.Override
      public int getErrorCode() {
        return instance.getErrorCode();
      }
      /**
       * <code>int32 errorCode = 1;</code>
       * @param value The errorCode to set.
       * @return This builder for chaining.
       */
      public Builder setErrorCode(int value) {
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }
      /**
       * <code>int32 errorCode = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorCode() {
        copyOnWrite();
        instance.clearErrorCode();
        return this;
      }

      /**
       * <code>string errorMessage = 2;</code>
       * @return The errorMessage.
       */
      @java.lang.Override
      public java.lang.String getErrorMessage() {
        return instance.getErrorMessage();
      }
      /**
       * <code>string errorMessage = 2;</code>
       * @return The bytes for errorMessage.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      /**
       * <code>string errorMessage = 2;</code>
       * @param value The errorMessage to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMessage(
          java.lang.String value) {
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      /**
       * <code>string errorMessage = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      /**
       * <code>string errorMessage = 2;</code>
       * @param value The bytes for errorMessage to set.
       * @return This builder for chaining.
       */
      public Builder setErrorMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
        return this;
      }

      /**
       * <code>TimingType timingType = 3;</code>
       * @return The enum numeric value on the wire for timingType.
       */
      @java.lang.Override
      public int getTimingTypeValue() {
        return instance.getTimingTypeValue();
      }
      /**
       * <code>TimingType timingType = 3;</code>
       * @param value The enum numeric value on the wire for timingType to set.
       * @return This builder for chaining.
       */
      public Builder setTimingTypeValue(int value) {
        copyOnWrite();
        instance.setTimingTypeValue(value);
        return this;
      }
      /**
       * <code>TimingType timingType = 3;</code>
       * @return The timingType.
       */
      @java.lang.Override
      public TimingType getTimingType() {
        return instance.getTimingType();
      }
      /**
       * <code>TimingType timingType = 3;</code>
       * @param value The timingType to set.
       * @return This builder for chaining.
       */
      public Builder setTimingType(TimingType value) {
        copyOnWrite();
        instance.setTimingType(value);
        return this;
      }
      /**
       * <code>TimingType timingType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimingType() {
        copyOnWrite();
        instance.clearTimingType();
        return this;
      }

      /**
       * <code>int64 currentPosition = 4;</code>
       * @return The currentPosition.
       */
      @java.lang.Override
      public long getCurrentPosition() {
        return instance.getCurrentPosition();
      }
      /**
       * <code>int64 currentPosition = 4;</code>
       * @param value The currentPosition to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentPosition(long value) {
        copyOnWrite();
        instance.setCurrentPosition(value);
        return this;
      }
      /**
       * <code>int64 currentPosition = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentPosition() {
        copyOnWrite();
        instance.clearCurrentPosition();
        return this;
      }

      /**
       * <code>int64 seekLowerBound = 5;</code>
       * @return The seekLowerBound.
       */
      @java.lang.Override
      public long getSeekLowerBound() {
        return instance.getSeekLowerBound();
      }
      /**
       * <code>int64 seekLowerBound = 5;</code>
       * @param value The seekLowerBound to set.
       * @return This builder for chaining.
       */
      public Builder setSeekLowerBound(long value) {
        copyOnWrite();
        instance.setSeekLowerBound(value);
        return this;
      }
      /**
       * <code>int64 seekLowerBound = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeekLowerBound() {
        copyOnWrite();
        instance.clearSeekLowerBound();
        return this;
      }

      /**
       * <code>int64 seekUpperBound = 6;</code>
       * @return The seekUpperBound.
       */
      @java.lang.Override
      public long getSeekUpperBound() {
        return instance.getSeekUpperBound();
      }
      /**
       * <code>int64 seekUpperBound = 6;</code>
       * @param value The seekUpperBound to set.
       * @return This builder for chaining.
       */
      public Builder setSeekUpperBound(long value) {
        copyOnWrite();
        instance.setSeekUpperBound(value);
        return this;
      }
      /**
       * <code>int64 seekUpperBound = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeekUpperBound() {
        copyOnWrite();
        instance.clearSeekUpperBound();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimingReport();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "errorCode_",
              "errorMessage_",
              "timingType_",
              "currentPosition_",
              "seekLowerBound_",
              "seekUpperBound_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0208\u0003\f\u0004\u0002\u0005\u0002\u0006\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TimingReport> parser = PARSER;
          if (parser == null) {
            synchronized (TimingReport.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TimingReport>(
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


    private static final TimingReport DEFAULT_INSTANCE;
    static {
      TimingReport defaultInstance = new TimingReport();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TimingReport.class, defaultInstance);
    }

    public static TimingReport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TimingReport> PARSER;

    public static com.google.protobuf.Parser<TimingReport> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


    public interface CheckIsSupportedReportOrBuilder extends
            // @@protoc_insertion_point(interface_extends:CheckIsSupportedReport)
            MessageLiteOrBuilder {

        /**
         * <code>int32 errorCode = 1;</code>
         * @return The errorCode.
         */
        int getErrorCode();

        /**
         * <code>string errorMessage = 2;</code>
         * @return The errorMessage.
         */
        String getErrorMessage();
        /**
         * <code>string errorMessage = 2;</code>
         * @return The bytes for errorMessage.
         */
        ByteString
        getErrorMessageBytes();

        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return A list containing the isSupported.
         */
        List<IsSupportedResult> getIsSupportedList();
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return The count of isSupported.
         */
        int getIsSupportedCount();
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index of the element to return.
         * @return The isSupported at the given index.
         */
        IsSupportedResult getIsSupported(int index);

        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return A list containing the enum numeric values on the wire for isSupported.
         */
        List<Integer>
        getIsSupportedValueList();
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of isSupported at the given index.
         */
        int getIsSupportedValue(int index);
    }
    /**
     * Protobuf type {@code CheckIsSupportedReport}
     */
    public  static final class CheckIsSupportedReport extends
            GeneratedMessageLite<
                    CheckIsSupportedReport, CheckIsSupportedReport.Builder> implements
            // @@protoc_insertion_point(message_implements:CheckIsSupportedReport)
            CheckIsSupportedReportOrBuilder {
        private CheckIsSupportedReport() {
            errorMessage_ = "";
            isSupported_ = emptyIntList();
        }
        public static final int ERRORCODE_FIELD_NUMBER = 1;
        private int errorCode_;
        /**
         * <code>int32 errorCode = 1;</code>
         * @return The errorCode.
         */
        @Override
        public int getErrorCode() {
            return errorCode_;
        }
        /**
         * <code>int32 errorCode = 1;</code>
         * @param value The errorCode to set.
         */
        private void setErrorCode(int value) {

            errorCode_ = value;
        }
        /**
         * <code>int32 errorCode = 1;</code>
         */
        private void clearErrorCode() {

            errorCode_ = 0;
        }

        public static final int ERRORMESSAGE_FIELD_NUMBER = 2;
        private String errorMessage_;
        /**
         * <code>string errorMessage = 2;</code>
         * @return The errorMessage.
         */
        @Override
        public String getErrorMessage() {
            return errorMessage_;
        }
        /**
         * <code>string errorMessage = 2;</code>
         * @return The bytes for errorMessage.
         */
        @Override
        public ByteString
        getErrorMessageBytes() {
            return ByteString.copyFromUtf8(errorMessage_);
        }
        /**
         * <code>string errorMessage = 2;</code>
         * @param value The errorMessage to set.
         */
        private void setErrorMessage(
                String value) {
            value.getClass();

            errorMessage_ = value;
        }
        /**
         * <code>string errorMessage = 2;</code>
         */
        private void clearErrorMessage() {

            errorMessage_ = getDefaultInstance().getErrorMessage();
        }
        /**
         * <code>string errorMessage = 2;</code>
         * @param value The bytes for errorMessage to set.
         */
        private void setErrorMessageBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            errorMessage_ = value.toStringUtf8();

        }

        public static final int ISSUPPORTED_FIELD_NUMBER = 3;
        private Internal.IntList isSupported_;
        private static final Internal.ListAdapter.Converter<
                Integer, IsSupportedResult> isSupported_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, IsSupportedResult>() {
                    @Override
                    public IsSupportedResult convert(Integer from) {
                        IsSupportedResult result = IsSupportedResult.forNumber(from);
                        return result == null ? IsSupportedResult.UNRECOGNIZED : result;
                    }
                };
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return A list containing the isSupported.
         */
        @Override
        public List<IsSupportedResult> getIsSupportedList() {
            return new Internal.ListAdapter<Integer, IsSupportedResult>(isSupported_, isSupported_converter_);
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return The count of isSupported.
         */
        @Override
        public int getIsSupportedCount() {
            return isSupported_.size();
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index of the element to return.
         * @return The isSupported at the given index.
         */
        @Override
        public IsSupportedResult getIsSupported(int index) {
            return isSupported_converter_.convert(isSupported_.getInt(index));
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @return A list containing the enum numeric values on the wire for isSupported.
         */
        @Override
        public List<Integer>
        getIsSupportedValueList() {
            return isSupported_;
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of isSupported at the given index.
         */
        @Override
        public int getIsSupportedValue(int index) {
            return isSupported_.getInt(index);
        }
        private int isSupportedMemoizedSerializedSize;
        private void ensureIsSupportedIsMutable() {
            Internal.IntList tmp = isSupported_;
            if (!tmp.isModifiable()) {
                isSupported_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index to set the value at.
         * @param value The isSupported to set.
         */
        private void setIsSupported(
                int index, IsSupportedResult value) {
            value.getClass();
            ensureIsSupportedIsMutable();
            isSupported_.setInt(index, value.getNumber());
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param value The isSupported to add.
         */
        private void addIsSupported(IsSupportedResult value) {
            value.getClass();
            ensureIsSupportedIsMutable();
            isSupported_.addInt(value.getNumber());
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param values The isSupported to add.
         */
        private void addAllIsSupported(
                Iterable<? extends IsSupportedResult> values) {
            ensureIsSupportedIsMutable();
            for (IsSupportedResult value : values) {
                isSupported_.addInt(value.getNumber());
            }
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         */
        private void clearIsSupported() {
            isSupported_ = emptyIntList();
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param index The index to set the value at.
         * @param value The enum numeric value on the wire for isSupported to set.
         */
        private void setIsSupportedValue(
                int index, int value) {
            ensureIsSupportedIsMutable();
            isSupported_.setInt(index, value);
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param value The enum numeric value on the wire for isSupported to add.
         */
        private void addIsSupportedValue(int value) {
            ensureIsSupportedIsMutable();
            isSupported_.addInt(value);
        }
        /**
         * <code>repeated .IsSupportedResult isSupported = 3;</code>
         * @param values The enum numeric values on the wire for isSupported to add.
         */
        private void addAllIsSupportedValue(
                Iterable<Integer> values) {
            ensureIsSupportedIsMutable();
            for (int value : values) {
                isSupported_.addInt(value);
            }
        }

        public static CheckIsSupportedReport parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CheckIsSupportedReport parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CheckIsSupportedReport parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CheckIsSupportedReport parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CheckIsSupportedReport parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CheckIsSupportedReport parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CheckIsSupportedReport parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CheckIsSupportedReport parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CheckIsSupportedReport parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CheckIsSupportedReport parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CheckIsSupportedReport parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CheckIsSupportedReport parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CheckIsSupportedReport prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code CheckIsSupportedReport}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CheckIsSupportedReport, Builder> implements
                // @@protoc_insertion_point(builder_implements:CheckIsSupportedReport)
                CheckIsSupportedReportOrBuilder {
            // Construct using Core.CheckIsSupportedReport.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getErrorCode() {
                return instance.getErrorCode();
            }
            /**
             * <code>int32 errorCode = 1;</code>
             * @param value The errorCode to set.
             * @return This builder for chaining.
             */
            public Builder setErrorCode(int value) {
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }
            /**
             * <code>int32 errorCode = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearErrorCode() {
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }

            @Override
            public String getErrorMessage() {
                return instance.getErrorMessage();
            }
            /**
             * <code>string errorMessage = 2;</code>
             * @return The bytes for errorMessage.
             */
            @Override
            public ByteString
            getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }
            /**
             * <code>string errorMessage = 2;</code>
             * @param value The errorMessage to set.
             * @return This builder for chaining.
             */
            public Builder setErrorMessage(
                    String value) {
                copyOnWrite();
                instance.setErrorMessage(value);
                return this;
            }
            /**
             * <code>string errorMessage = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearErrorMessage() {
                copyOnWrite();
                instance.clearErrorMessage();
                return this;
            }
            /**
             * <code>string errorMessage = 2;</code>
             * @param value The bytes for errorMessage to set.
             * @return This builder for chaining.
             */
            public Builder setErrorMessageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setErrorMessageBytes(value);
                return this;
            }

            @Override
            public List<IsSupportedResult> getIsSupportedList() {
                return instance.getIsSupportedList();
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @return The count of isSupported.
             */
            @Override
            public int getIsSupportedCount() {
                return instance.getIsSupportedCount();
            }/**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param index The index of the element to return.
             * @return The isSupported at the given index.
             */
            @Override
            public IsSupportedResult getIsSupported(int index) {
                return instance.getIsSupported(index);
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param index The index to set the value at.
             * @param value The isSupported to set.
             * @return This builder for chaining.
             */
            public Builder setIsSupported(
                    int index, IsSupportedResult value) {
                copyOnWrite();
                instance.setIsSupported(index, value);
                return this;
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param value The isSupported to add.
             * @return This builder for chaining.
             */
            public Builder addIsSupported(IsSupportedResult value) {
                copyOnWrite();
                instance.addIsSupported(value);
                return this;
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param values The isSupported to add.
             * @return This builder for chaining.
             */
            public Builder addAllIsSupported(
                    Iterable<? extends IsSupportedResult> values) {
                copyOnWrite();
                instance.addAllIsSupported(values);
                return this;
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsSupported() {
                copyOnWrite();
                instance.clearIsSupported();
                return this;
            }

            @Override
            public List<Integer>
            getIsSupportedValueList() {
                return Collections.unmodifiableList(
                        instance.getIsSupportedValueList());
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param index The index of the value to return.
             * @return The enum numeric value on the wire of isSupported at the given index.
             */
            @Override
            public int getIsSupportedValue(int index) {
                return instance.getIsSupportedValue(index);
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param index The index to set the value at.
             * @param value The enum numeric value on the wire for isSupported to set.
             * @return This builder for chaining.
             */
            public Builder setIsSupportedValue(
                    int index, int value) {
                copyOnWrite();
                instance.setIsSupportedValue(index, value);
                return this;
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param value The enum numeric value on the wire for isSupported to add.
             * @return This builder for chaining.
             */
            public Builder addIsSupportedValue(int value) {
                copyOnWrite();
                instance.addIsSupportedValue(value);
                return this;
            }
            /**
             * <code>repeated .IsSupportedResult isSupported = 3;</code>
             * @param values The enum numeric values on the wire for isSupported to add.
             * @return This builder for chaining.
             */
            public Builder addAllIsSupportedValue(
                    Iterable<Integer> values) {
                copyOnWrite();
                instance.addAllIsSupportedValue(values);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:CheckIsSupportedReport)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CheckIsSupportedReport();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "errorCode_",
                            "errorMessage_",
                            "isSupported_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004" +
                                    "\u0002\u0208\u0003,";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CheckIsSupportedReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (CheckIsSupportedReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CheckIsSupportedReport>(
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


        // @@protoc_insertion_point(class_scope:CheckIsSupportedReport)
        private static final CheckIsSupportedReport DEFAULT_INSTANCE;
        static {
            CheckIsSupportedReport defaultInstance = new CheckIsSupportedReport();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CheckIsSupportedReport.class, defaultInstance);
        }

        public static CheckIsSupportedReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CheckIsSupportedReport> PARSER;

        public static Parser<CheckIsSupportedReport> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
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
    

    /**
     * Parameters for initialization: header, content item, start position and
     * viewport/display object pose.
     */
    public static final class InitializeParams extends
            com.google.protobuf.GeneratedMessageLite<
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
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InitializeParams parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitializeParams parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitializeParams parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitializeParams parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InitializeParams parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
            com.google.protobuf.GeneratedMessageLite.Builder<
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
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
              com.google.protobuf.Parser<InitializeParams> parser = PARSER;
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          InitializeParams.class, defaultInstance);
      }

      public static InitializeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<InitializeParams> PARSER;

      public static com.google.protobuf.Parser<InitializeParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface InitializeParamsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasInitializeParamsHeader();
      com.evnono.clearvrcorewrapper.Core.InitializeParamsHeader getInitializeParamsHeader();

      boolean hasContentItem();
      com.evnono.clearvrcorewrapper.Core.ContentItem getContentItem();

      boolean hasStartPositionParams();
      com.evnono.clearvrcorewrapper.Core.TimingParams getStartPositionParams();

      boolean hasViewportAndDisplayObjectPose();
      com.evnono.clearvrcorewrapper.Core.ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose();
    }
  
  public static final class InitializeParamsHeader extends
      com.google.protobuf.GeneratedMessageLite<
          InitializeParamsHeader, InitializeParamsHeader.Builder> implements
      InitializeParamsHeaderOrBuilder {
    private InitializeParamsHeader() {
      license_ = com.google.protobuf.ByteString.EMPTY;
      deviceAppID_ = "";
    }
    public static final int LICENSE_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString license_;
    
    @java.lang.Override
    public com.google.protobuf.ByteString getLicense() {
      return license_;
    }
    
    private void setLicense(com.google.protobuf.ByteString value) {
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
    public com.google.protobuf.ByteString
        getDeviceAppIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceAppID_);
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
        com.google.protobuf.ByteString value) {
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
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InitializeParamsHeader parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InitializeParamsHeader parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InitializeParamsHeader parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InitializeParamsHeader parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InitializeParamsHeader prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          InitializeParamsHeader, Builder> implements
        InitializeParamsHeaderOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      
      @java.lang.Override
      public com.google.protobuf.ByteString getLicense() {
        return instance.getLicense();
      }
      
      public Builder setLicense(com.google.protobuf.ByteString value) {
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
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
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<InitializeParamsHeader> parser = PARSER;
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
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        InitializeParamsHeader.class, defaultInstance);
    }

    
    public static InitializeParamsHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InitializeParamsHeader> PARSER;

    public static com.google.protobuf.Parser<InitializeParamsHeader> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InitializeParamsHeaderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    
    com.google.protobuf.ByteString getLicense();

    
    java.lang.String getDeviceAppID();
    
    com.google.protobuf.ByteString
        getDeviceAppIDBytes();

    
    int getDeviceTypeValue();
    
    DeviceType getDeviceType();

    
    int getScreenWidth();

    
    int getScreenHeight();

    
    boolean getDisableCachePrewarming();
  }
  
  
  public enum TimingType
      implements com.google.protobuf.Internal.EnumLite {
    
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

    public static com.google.protobuf.Internal.EnumLiteMap<TimingType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TimingType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TimingType>() {
            @java.lang.Override
            public TimingType findValueByNumber(int number) {
              return TimingType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TimingTypeVerifier.INSTANCE;
    }

    private static final class TimingTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TimingTypeVerifier();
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

  /**
   * Protobuf enum {@code com.evnono.clearvrcorewrapper.DeviceType}
   */
  public enum DeviceType
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      // The map only delegates to forNumber, so it agrees with the verifier and gives null for the
      // same inputs.
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              // Lookups through the map and direct calls to forNumber must stay identical. Change
              // the switch, not this delegate.
              return DeviceType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      // The verifier holds no state, so one shared instance serves every caller.
      return DeviceTypeVerifier.INSTANCE;
    }

    private static final class DeviceTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      /**
       * Created once when the class loads and never replaced.
       */
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DeviceTypeVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<ProjectionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ProjectionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ProjectionType>() {
            public ProjectionType findValueByNumber(int number) {
              return ProjectionType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ProjectionTypeVerifier.INSTANCE;
    }

    private static final class ProjectionTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ProjectionTypeVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<ContentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ContentType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ContentType>() {
            public ContentType findValueByNumber(int number) {
              return ContentType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ContentTypeVerifier.INSTANCE;
    }

    private static final class ContentTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ContentTypeVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<ContentFlag>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ContentFlag> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ContentFlag>() {
            public ContentFlag findValueByNumber(int number) {
              return ContentFlag.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ContentFlagVerifier.INSTANCE;
    }

    private static final class ContentFlagVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ContentFlagVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<InitializeFlag>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        InitializeFlag> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<InitializeFlag>() {
            public InitializeFlag findValueByNumber(int number) {
              return InitializeFlag.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return InitializeFlagVerifier.INSTANCE;
    }

    private static final class InitializeFlagVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InitializeFlagVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<FishEyeLensType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FishEyeLensType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FishEyeLensType>() {
            public FishEyeLensType findValueByNumber(int number) {
              return FishEyeLensType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return FishEyeLensTypeVerifier.INSTANCE;
    }

    private static final class FishEyeLensTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new FishEyeLensTypeVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<FishEyeCameraAndLens>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FishEyeCameraAndLens> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FishEyeCameraAndLens>() {
            public FishEyeCameraAndLens findValueByNumber(int number) {
              return FishEyeCameraAndLens.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return FishEyeCameraAndLensVerifier.INSTANCE;
    }

    private static final class FishEyeCameraAndLensVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new FishEyeCameraAndLensVerifier();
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
      implements com.google.protobuf.Internal.EnumLite {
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

    public static com.google.protobuf.Internal.EnumLiteMap<IsSupportedResult>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        IsSupportedResult> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<IsSupportedResult>() {
            public IsSupportedResult findValueByNumber(int number) {
              return IsSupportedResult.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return IsSupportedResultVerifier.INSTANCE;
    }

    private static final class IsSupportedResultVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new IsSupportedResultVerifier();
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
