/*
 * Each method picks its branch from the int kind fixed at construction. The ECDSA and Ed25519
 * methods convert between the protobuf key form (type URL, serialized value, output prefix type
 * and id requirement) and key objects. parseParameters and parseKey decode protos, serializeKey
 * and toProtoKey encode them, and createKey turns key objects into primitives. Other methods load
 * media extractor constructors by reflection, build a component set around a lazily created shared
 * holder, and pad a view from window insets. createKey and parseKey rethrow every throwable
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Set;

/**
 * An instance only does the work its kind matches; any unmatched kind falls to a method's default
 * branch. For example, kind 0 calling serializeKey takes the Ed25519 path.
 */
public final class KeySerializationDispatcher implements Dispatchable, KeyManager, ParametersParser, KeyCreator, KeySerializer, ComponentFactory, KeyParser, ProtoKeyConverter, WindowInsetsListener {
    /**
     * Every switching method reads this selector, and it never changes after construction.
     */
    public final int kind;

    public KeySerializationDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The message comes first, then first, then second. For example, "bad: ", "x" and 5 give "bad:
     * x5". The method always throws.
     */
    public static void throwIllegalArgument(Object first, Object second, String message) {
        String fullMessage = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(fullMessage);
    }

    @Override
    public KeyParameters parseParameters(KeyParamsProto params) throws GeneralSecurityException {
        // The template proto sits in params.second; any other object there fails the cast.
        HmacKeyProto proto = (HmacKeyProto) params.second;
        if (proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            EcdsaKeyProto format;
            try {
                format = EcdsaKeyProto.parseFrom(proto.getValue(), ProtoRegistry.empty());
            } catch (InvalidProtocolBufferException e1) {
                // Protobuf parse errors are wrapped, so callers only deal with
                // GeneralSecurityException.
                throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e1);
            }
            EmojiMetadataRepo builder = EcdsaParameters.builder();
            builder.hashType = EcdsaProtoUtil.toHashType(format.getParams().getHashType());
            builder.signatureEncoding = EcdsaProtoUtil.toSignatureEncoding(format.getParams().getEncoding());
            builder.curveType = EcdsaProtoUtil.toCurveType(format.getParams().getCurve());
            builder.variant = EcdsaProtoUtil.toVariant(proto.getOutputPrefixType());
            return builder.build();
        }
        // Any other type URL goes to the error helper together with the prefix; null comes back
        // only if that helper returns.
        ErrorLog.failWithPrefix(proto.getTypeUrl(), "Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public Object createKey(ObjectPool keyObj) {
        try {
            int kindValue = this.kind;
            VariantType legacy = VariantType.LEGACY;
            Object result = null;
            switch (kindValue) {
                case 25: {
                    EcdsaPrivateKey privateKey = (EcdsaPrivateKey) keyObj;
                    // A null provider means no SSL provider was found, and the EC key factory then
                    // comes from the shared engine factory.
                    Provider provider = MediaMetadataReader.findSslProvider();
                    DigestAlgorithm digest = (DigestAlgorithm) EcdsaSigner.hashTypes.convert(privateKey.publicKey.parameters.hashType);
                    EnumTypeMap encodingMap = EcdsaSigner.encodings;
                    EcdsaPublicKey publicKey = privateKey.publicKey;
                    EcdsaEncoding encoding = (EcdsaEncoding) encodingMap.convert(publicKey.parameters.signatureEncoding);
                    EnumTypeMap curveMap = EcdsaSigner.curves;
                    EcdsaParameters params = publicKey.parameters;
                    // The curve type is mapped through the signer's curve table before a parameter
                    // spec is looked up for it.
                    ECParameterSpec spec = CurveSpecs.curveSpec((EcdsaCurve) curveMap.convert(params.curveType));
                    BigInteger privateValue = (BigInteger) privateKey.privateValue.value;
                    ECPrivateKeySpec keySpec = new ECPrivateKeySpec(privateValue, spec);
                    ECPrivateKey key = (ECPrivateKey) (provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory) EngineFactory.keyFactory.delegate.getInstance("EC")).generatePrivate(keySpec);
                    privateKey.getOutputPrefix().toByteArray();
                    if (params.variant.equals(StateToken.LEGACY)) {
                        byte[] suffix = Ed25519Primitives.legacySuffix;
                    } else {
                        byte[] suffix = Ed25519Primitives.emptySuffix;
                    }
                    Ed25519Primitives primitives = new Ed25519Primitives();
                    // The method goes on only when this check passes; otherwise the failure helper
                    // runs before the throw.
                    if (!CommonUtil.isFipsAvailable(2)) {
                        ErrorLog.fail("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.");
                        throw null;
                    }
                    Fips.validateHash(digest);
                    new StringBuilder().append(digest).append("withECDSA");
                    return primitives;
                }
                case 26: {
                    EcdsaPublicKey publicKey = (EcdsaPublicKey) keyObj;
                    byte[] emptySuffix = EcdsaSigner.emptySuffix;
                    Provider provider = MediaMetadataReader.findSslProvider();
                    EnumTypeMap curveMap = EcdsaSigner.curves;
                    EcdsaParameters params = publicKey.parameters;
                    ECParameterSpec spec = CurveSpecs.curveSpec((EcdsaCurve) curveMap.convert(params.curveType));
                    ECPoint point = publicKey.publicPoint;
                    // Pairing the public point with the curve's parameter spec lets the key
                    // factory build an ECPublicKey.
                    ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec);
                    ECPublicKey key = (ECPublicKey) (provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory) EngineFactory.keyFactory.delegate.getInstance("EC")).generatePublic(keySpec);
                    DigestAlgorithm digest = (DigestAlgorithm) EcdsaSigner.hashTypes.convert(params.hashType);
                    EcdsaEncoding encoding = (EcdsaEncoding) EcdsaSigner.encodings.convert(params.signatureEncoding);
                    byte[] outputPrefix = publicKey.outputPrefix.toByteArray();
                    // The LEGACY variant selects EcdsaSigner.legacySuffix as the message suffix,
                    // and every other variant selects emptySuffix.
                    byte[] messageSuffix = params.variant.equals(StateToken.LEGACY) ? EcdsaSigner.legacySuffix : EcdsaSigner.emptySuffix;
                    // The provider that built the key is also passed to the signer, and it may be
                    // null.
                    return new EcdsaSigner(key, digest, encoding, outputPrefix, messageSuffix, provider);
                }
                case 27: {
                    Ed25519PrivateKey priv = (Ed25519PrivateKey) keyObj;
                    // When the compatibility check fails, the failure helper runs and result stays
                    // null unless the helper throws.
                    if (CommonUtil.isFipsCompatible(1)) {
                        try {
                            // keeps the checked catch clause below valid
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // Ed25519Primitives.create is tried first. On
                            // GeneralSecurityException, the fallback below checks the key length
                            // and computes a base-point multiple from the hashed private bytes.
                            result = Ed25519Primitives.create(priv);
                        } catch (GeneralSecurityException e1) {
                            byte[] privateKeyBytes = ((SecretBytes) priv.privateKeyBytes.secret).toByteArray();
                            priv.getOutputPrefix().toByteArray();
                            VariantType variant = priv.publicKey.parameters.variant;
                            Ed25519Primitives primitives = new Ed25519Primitives();
                            if (!CommonUtil.isFipsCompatible(1)) {
                                ErrorLog.fail("Can not use Ed25519 in FIPS-mode.");
                                throw null;
                            }
                            // Only 32-byte keys pass; a 31- or 64-byte key goes to
                            // invalidArgument.
                            if (privateKeyBytes.length != 32) {
                                Checks.invalidArgument("Given private key's length is not 32");
                                throw null;
                            }
                            DefaultTimedSamples.scalarMultWithBase(DefaultTimedSamples.hashedScalar(privateKeyBytes)).toBytes();
                            result = primitives;
                        }
                    } else {
                        ErrorLog.fail("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
                default: {
                    // Every kind not matched above lands here, so keyObj must be an
                    // Ed25519PublicKey or the cast throws.
                    Ed25519PublicKey pub = (Ed25519PublicKey) keyObj;
                    if (CommonUtil.isFipsCompatible(1)) {
                        try {
                            // If Ed25519Utils.create fails, a verifier is built from the raw key
                            // bytes, output prefix and suffix instead.
                            result = Ed25519Utils.create(pub);
                        } catch (GeneralSecurityException e1) {
                            byte[] publicKeyBytes = pub.publicKeyBytes.toByteArray();
                            byte[] outputPrefix = pub.outputPrefix.toByteArray();
                            // A LEGACY variant, compared against the local read before the switch,
                            // gets the one-byte suffix {0}; any other variant gets an empty array.
                            byte[] suffix = pub.parameters.variant != legacy ? new byte[0] : new byte[]{0};
                            result = new Ed25519PublicKeyImpl(publicKeyBytes, outputPrefix, suffix);
                        }
                    } else {
                        ErrorLog.fail("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads extractor classes by name, so they are resolved only when this method runs. Kind 9
     * returns the FLAC extractor's int-argument constructor, but only when the FLAC library
     * reports it is available, and null otherwise. Every other kind returns the MIDI extractor's
     * no-argument constructor. A missing class or method surfaces as one of the declared
     * reflective exceptions.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int kindValue = this.kind;
        Constructor constructor = null;
        switch (kindValue) {
            case 9: {
                // isAvailable is static, so it is invoked with a null receiver; a false or null
                // result yields the null constructor.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE)
                        : constructor;
            }
            default: {
                // asSubclass throws ClassCastException if the loaded class is not a
                // StreamExtractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor(null);
            }
        }
    }

    @Override
    public KeyParamsProto serializeKey(KeyParameters key) {
        switch (this.kind) {
            case 19: {
                EcdsaParameters params = (EcdsaParameters) key;
                HmacKeyProtoBuilder builder = HmacKeyProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey");
                AbstractProtoMessage protoBuilder = EcdsaKeyProto.newBuilder();
                EcdsaKeyFormat protoParams = EcdsaProtoUtil.toProtoParams(params);
                // copyOnWrite is called before writing to instance directly, as protobuf-lite
                // builders need.
                protoBuilder.copyOnWrite();
                ((EcdsaKeyProto) protoBuilder.instance).setParams(protoParams);
                builder.setValue(((EcdsaKeyProto) protoBuilder.build()).toByteString());
                builder.setOutputPrefixType(EcdsaProtoUtil.toOutputPrefixType(params.variant));
                return KeyParamsProto.of((HmacKeyProto) builder.build());
            }
            default: {
                Ed25519KeyImpl parameters = (Ed25519KeyImpl) key;
                HmacKeyProtoBuilder builder = HmacKeyProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
                builder.setValue(VersionMessage.getDefaultInstance().toByteString());
                builder.setOutputPrefixType((OutputPrefixType) Ed25519Serialization.outputPrefixTypes.convert(parameters.variant));
                return KeyParamsProto.of((HmacKeyProto) builder.build());
            }
        }
    }

    @Override
    public void invoke(Object o) {
        int kindValue = this.kind;
        Resource resource = (Resource) o;
        switch (kindValue) {
            case 0:
                resource.getClass();
                return;
            case 1:
                resource.getClass();
                return;
            case 2:
                resource.getClass();
                return;
            case 3:
                resource.getClass();
                return;
            case 4:
                resource.getClass();
                return;
            case 5:
                resource.getClass();
                return;
            case 6:
                resource.getClass();
                return;
            case 7:
                resource.getClass();
                return;
            default:
                resource.getClass();
        }
    }

    @Override
    public Object createComponent(DependencyContainer container) {
        Set set = container.setOf(ComponentMarker.unqualified(LibraryEntry.class));
        TaggedHolder holder = TaggedHolder.instance;
        // The unlocked read skips the lock once the holder exists. The re-read under the class
        // lock stops two threads that both saw null from each creating a holder.
        if (holder == null) {
            synchronized (TaggedHolder.class) {
                holder = TaggedHolder.instance;
                if (holder == null) {
                    holder = new TaggedHolder(0);
                    TaggedHolder.instance = holder;
                }
            }
        }
        return new ComponentSet(set, holder);
    }

    @Override
    public ObjectPool parseKey(KeyDataProtoSource source) {
        try {
            int kindValue = this.kind;
            ObjectPool key = null;
            KeyDataProto keyData = (KeyDataProto) source;
            switch (kindValue) {
                case 22: {
                    String typeUrl = keyData.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                        try {
                            EcdsaPublicKeyProto protoKey = EcdsaPublicKeyProto.parseFrom(keyData.value, ProtoRegistry.empty());
                            // Only version 0 passes. Version 1, for example, throws a
                            // GeneralSecurityException, which the inner catch does not match, so
                            // the outer catch rethrows it unchanged.
                            if (protoKey.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            EmojiMetadataRepo paramsBuilder = EcdsaParameters.builder();
                            paramsBuilder.hashType = EcdsaProtoUtil.toHashType(protoKey.getParams().getHashType());
                            paramsBuilder.signatureEncoding = EcdsaProtoUtil.toSignatureEncoding(protoKey.getParams().getEncoding());
                            paramsBuilder.curveType = EcdsaProtoUtil.toCurveType(protoKey.getParams().getCurve());
                            paramsBuilder.variant = EcdsaProtoUtil.toVariant(keyData.outputPrefixType);
                            EcdsaParameters ecdsaParams = paramsBuilder.build();
                            // The builder's slots are filled in this order: first holds the
                            // parameters, second the public point, third the id requirement. build
                            // runs last.
                            SessionNotifier keyBuilder = new SessionNotifier(4, false);
                            keyBuilder.second = null;
                            keyBuilder.third = null;
                            keyBuilder.first = ecdsaParams;
                            // Both coordinates are converted with FlowCollector2.toBigInteger
                            // before the point is formed.
                            keyBuilder.second = new ECPoint(FlowCollector2.toBigInteger(protoKey.getX().toByteArray()), FlowCollector2.toBigInteger(protoKey.getY().toByteArray()));
                            keyBuilder.third = keyData.idRequirement;
                            key = keyBuilder.build();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException e1) {
                            ErrorLog.fail("Parsing EcdsaPublicKey failed");
                        }
                    } else {
                        // A mismatched type URL is reported together with its prefix message.
                        HmacKeyManagerAdapter.throwWithPrefix(typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: ");
                    }
                    return key;
                }
                default: {
                    String typeUrl = keyData.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                        try {
                            EcdsaPrivateKeyProto protoPrivateKey = EcdsaPrivateKeyProto.parseFrom(keyData.value, ProtoRegistry.empty());
                            if (protoPrivateKey.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // The embedded public key carries its own version, so both it and the
                            // outer key must be at version 0.
                            EcdsaPublicKeyProto protoKey = protoPrivateKey.getPublicKey();
                            if (protoKey.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            EmojiMetadataRepo paramsBuilder = EcdsaParameters.builder();
                            paramsBuilder.hashType = EcdsaProtoUtil.toHashType(protoKey.getParams().getHashType());
                            paramsBuilder.signatureEncoding = EcdsaProtoUtil.toSignatureEncoding(protoKey.getParams().getEncoding());
                            paramsBuilder.curveType = EcdsaProtoUtil.toCurveType(protoKey.getParams().getCurve());
                            paramsBuilder.variant = EcdsaProtoUtil.toVariant(keyData.outputPrefixType);
                            EcdsaParameters ecdsaParams = paramsBuilder.build();
                            SessionNotifier keyBuilder = new SessionNotifier(4, false);
                            keyBuilder.second = null;
                            keyBuilder.third = null;
                            keyBuilder.first = ecdsaParams;
                            keyBuilder.second = new ECPoint(FlowCollector2.toBigInteger(protoKey.getX().toByteArray()), FlowCollector2.toBigInteger(protoKey.getY().toByteArray()));
                            keyBuilder.third = keyData.idRequirement;
                            EcdsaPublicKey publicKey = keyBuilder.build();
                            // first takes the rebuilt public key, and second the private value
                            // wrapped in a TaggedDelegate with tag 28.
                            KeyParamsProto privateKeyBuilder = new KeyParamsProto(16, false);
                            privateKeyBuilder.second = null;
                            privateKeyBuilder.first = publicKey;
                            BigInteger privateValue = FlowCollector2.toBigInteger(protoPrivateKey.getKeyValue().toByteArray());
                            privateKeyBuilder.second = new TaggedDelegate(28, privateValue);
                            key = privateKeyBuilder.build();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException e1) {
                            ErrorLog.fail("Parsing EcdsaPrivateKey failed");
                        }
                    } else {
                        HmacKeyManagerAdapter.throwWithPrefix(typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: ");
                    }
                    return key;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public KeyDataProto toProtoKey(ObjectPool keyObj) {
        switch (this.kind) {
            case 21: {
                EcdsaPublicKey publicKey = (EcdsaPublicKey) keyObj;
                ProtoBytes serialized = EcdsaProtoUtil.toProtoPublicKey(publicKey).toByteString();
                OutputPrefixType prefixType = EcdsaProtoUtil.toOutputPrefixType(publicKey.parameters.variant);
                Integer idRequirement = publicKey.idRequirement;
                return KeyDataProto.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", serialized, KeyKind.ASYMMETRIC_PUBLIC, prefixType, idRequirement);
            }
            default: {
                EcdsaPrivateKey privateKey = (EcdsaPrivateKey) keyObj;
                // The private value is written at the curve's encoding length, so the width of the
                // key bytes depends on the curve type alone, not on the number's size.
                int keyLength = EcdsaProtoUtil.encodingLength(privateKey.publicKey.parameters.curveType);
                AbstractProtoMessage protoBuilder = EcdsaPrivateKeyProto.newBuilder();
                EcdsaPublicKey publicKey = privateKey.publicKey;
                EcdsaPublicKeyProto protoKey = EcdsaProtoUtil.toProtoPublicKey(publicKey);
                // As with serializeKey, copyOnWrite comes before each direct write to the
                // builder's instance.
                protoBuilder.copyOnWrite();
                ((EcdsaPrivateKeyProto) protoBuilder.instance).setPublicKey(protoKey);
                byte[] keyValue = FlowCollector2.toFixedBytes((BigInteger) privateKey.privateValue.value, keyLength);
                ProtoBytes keyValueBytes = ByteStringFactory.copyFrom(0, keyValue, keyValue.length);
                protoBuilder.copyOnWrite();
                ((EcdsaPrivateKeyProto) protoBuilder.instance).setKeyValue(keyValueBytes);
                ProtoBytes serializedKey = ((EcdsaPrivateKeyProto) protoBuilder.build()).toByteString();
                OutputPrefixType prefixType = EcdsaProtoUtil.toOutputPrefixType(publicKey.parameters.variant);
                Integer idRequirement = privateKey.getIdRequirement();
                return KeyDataProto.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", serializedKey, KeyKind.ASYMMETRIC_PRIVATE, prefixType, idRequirement);
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        switch (this.kind) {
            case 16: {
                InsetValues bars = insets.impl.getInsets(647);
                view.setPadding(bars.left, 0, bars.right, bars.bottom);
                return InsetsSnapshot.CONSUMED;
            }
            default: {
                InsetValues bars = insets.impl.getInsets(647);
                view.setPadding(bars.left, 0, bars.right, bars.bottom);
                return InsetsSnapshot.CONSUMED;
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown with no throws clause. The method
     * never returns; callers write throw sneakyThrow(t) so the compiler treats the statement as
     * ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
