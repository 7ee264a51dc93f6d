package com.evnono.clearvrcorewrapper;
import com.evnono.clearvrprotobuflite.ByteString;
import com.evnono.clearvrprotobuflite.CodedInputStream;
import com.evnono.clearvrprotobuflite.ExtensionRegistryLite;
import com.evnono.clearvrprotobuflite.GeneratedMessageLite;
import com.evnono.clearvrprotobuflite.InvalidProtocolBufferException;
import com.evnono.clearvrprotobuflite.MessageLiteOrBuilder;
import com.evnono.clearvrprotobuflite.Parser;

import java.io.IOException;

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
}
