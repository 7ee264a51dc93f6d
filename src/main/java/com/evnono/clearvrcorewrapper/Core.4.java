package com.evnono.clearvrcorewrapper;

public final class Core {

  public interface DRMOrBuilder extends
      com.evnono.clearvrprotobuflite.MessageLiteOrBuilder {

    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The licenseServerURL.
     */
    String getLicenseServerURL();
    /**
     * <code>string licenseServerURL = 1;</code>
     * @return The bytes for licenseServerURL.
     */
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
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
    com.evnono.clearvrprotobuflite.ByteString
        getTokenBytes();
  }
  public static final class DRM extends
      com.evnono.clearvrprotobuflite.GeneratedMessageLite<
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
    public com.evnono.clearvrprotobuflite.ByteString
        getLicenseServerURLBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(licenseServerURL_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getLicenseServerTypeBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(licenseServerType_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getCertificatePEMBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(certificatePEM_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getKeyPEMBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(keyPEM_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getCAChainPEMBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(cAChainPEM_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getPEMPasswordBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(pEMPassword_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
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
    public com.evnono.clearvrprotobuflite.ByteString
        getTokenBytes() {
      return com.evnono.clearvrprotobuflite.ByteString.copyFromUtf8(token_);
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
        com.evnono.clearvrprotobuflite.ByteString value) {
      checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();

    }

    public static DRM parseFrom(
        java.nio.ByteBuffer data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        java.nio.ByteBuffer data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        com.evnono.clearvrprotobuflite.ByteString data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(byte[] data)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DRM parseFrom(
        byte[] data,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws com.evnono.clearvrprotobuflite.InvalidProtocolBufferException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DRM parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DRM parseFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DRM parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DRM parseDelimitedFrom(
        java.io.InputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DRM parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DRM parseFrom(
        com.evnono.clearvrprotobuflite.CodedInputStream input,
        com.evnono.clearvrprotobuflite.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.evnono.clearvrprotobuflite.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DRM prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.evnono.clearvrprotobuflite.GeneratedMessageLite.Builder<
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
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
      public com.evnono.clearvrprotobuflite.ByteString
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
          com.evnono.clearvrprotobuflite.ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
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
            return com.evnono.clearvrprotobuflite.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.evnono.clearvrprotobuflite.Parser<DRM> parser = PARSER;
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
      com.evnono.clearvrprotobuflite.GeneratedMessageLite.registerDefaultInstance(
        DRM.class, DEFAULT_INSTANCE);
    }

    public static DRM getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.evnono.clearvrprotobuflite.Parser<DRM> PARSER;

    public static com.evnono.clearvrprotobuflite.Parser<DRM> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
