package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.RuntimeExecutionException;
/* import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException; */
/* import com.google.firebase.sessions.FirebaseSessionsRegistrar; */
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.CancellationException;

/**
 * One class serves many callback interfaces. Each method that switches on kind picks its behaviour
 * from the value fixed at construction.
 */
public final class HmacKeyManagerAdapter
        implements androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnFailureListener {
    // the first commit's list: InsetsApplier = OnApplyWindowInsetsListener, CompletionListener = OnFailureListener;
    // the others are library-internal interfaces (Tink, Firebase, Glide):
    /*
        implements KeyManager,
        KeyTypeRegistrar,
        ParametersParser,
        PrimitiveFactory,
        ValueSupplier,
        TaskResultProvider,
        MagicMatcher,
        ComponentRegistrar,
        SavedStateCreator,
        InsetsApplier,
        KeyTemplateProvider,
        CompletionListener {
    */

    public final int kind;

    /**
     * The container is ignored; this constructor always sets kind 11.
     */
    // library internal (Firebase components; no public API here, nothing constructs it):
    /*
    public HmacKeyManagerAdapter(ComponentContainer component) {
        kind = 11;
    }
    */

    public HmacKeyManagerAdapter(int classification) {
        kind = classification;
    }

    // Tink HMAC key manager internals (shaded protobuf, no public API here):
    /*
    @Override
    public KeyParameters parseParameters(KeyParamsProto params) throws GeneralSecurityException {
        HmacKeyProto proto =
                (HmacKeyProto) params.proto;
        if (!proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorLog.failWithValue(
                    proto.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
            return null;
        }
        HmacParamsProto format;
        try {
            format =
                    HmacParamsProto.parseFrom(
                            proto.getValue(), ProtoExtensionRegistry.getEmpty());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
        }
        // Any version other than 0 is rejected rather than read with an unknown layout.
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException(
                    "Parsing HmacParameters failed: unknown Version " + format.getVersion());
        }
        EmojiMetadataRepo repo =
                HmacParameters.builder();
        repo.keySize = format.getKeySize();
        repo.tagSize = format.getParams().getTagSize();
        repo.hashType = (HmacHashType) HmacEnumMaps.hashTypes.fromProtoEnum(format.getParams().getHash());
        repo.variant = (HmacVariant) HmacEnumMaps.outputPrefixTypes.fromProtoEnum(proto.getOutputPrefixType());
        return repo.build();
    }
    */

    // Tink HMAC key manager internals (no public API here):
    /*
    @Override
    public Object createPrimitive(ObjectPool key) {
        switch (kind) {
            default: {
                HmacKeyFormat hmacKey = (HmacKeyFormat) key;
                return new MacResult(hmacKey);
            }
            case 14: {
                HmacKeyFormat hmacKey = (HmacKeyFormat) key;
                MacPrimitive mac = new MacPrimitive();
                if (!Strings.isFipsCompatible(2)) {
                    ErrorLog.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    return null;
                }
                return mac;
            }
        }
    }
    */

    // Tink key templates (internal, no public API here):
    /*
    @Override
    public KeyTemplate[] getKeyTemplates() {
        switch (kind) {
            default:
                return new KeyTemplate[] {
                    new KeyTemplateTwo()
                };
            case 2:
                return new KeyTemplate[] {
                    new KeyTemplateOne()
                };
        }
    }
    */

    // Tink HMAC key manager internals (shaded protobuf, no public API here):
    /*
    @Override
    public KeyParamsProto serializeParameters(KeyParameters parameters) {
        HmacParameters hmacParameters = (HmacParameters) parameters;
        HmacKeyProtoBuilder templateBuilder =
                HmacKeyProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        AbstractProtoMessage formatBuilder
                = HmacParamsProto.newBuilder();
        AbstractProtoMessage paramsBuilder = HmacKeyParamsProto.newBuilder();
        int tagSize = hmacParameters.tagSize;
        paramsBuilder.copyOnWrite();
        ((HmacKeyParamsProto) paramsBuilder.instance).setTagSize(tagSize);
        EnumProtoValue hashType = (EnumProtoValue) HmacEnumMaps.hashTypes.toProtoEnum(hmacParameters.hashType);
        paramsBuilder.copyOnWrite();
        ((HmacKeyParamsProto) paramsBuilder.instance).setHash(hashType);
        HmacKeyParamsProto hmacParams = (HmacKeyParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        ((HmacParamsProto) formatBuilder.instance).setParams(hmacParams);
        int keySize = hmacParameters.keySize;
        formatBuilder.copyOnWrite();
        ((HmacParamsProto) formatBuilder.instance).setKeySize(keySize);
        ProtoBytes byteString = ((HmacParamsProto) formatBuilder.build()).toByteString();
        templateBuilder.setValue(byteString);
        OutputPrefixType opt = (OutputPrefixType) HmacEnumMaps.outputPrefixTypes.toProtoEnum(hmacParameters.variant);
        templateBuilder.setOutputPrefixType(opt);
        return KeyParamsProto.create(
                (HmacKeyProto) templateBuilder.build());
    }
    */

    // Firebase messaging internals (reads the gms Task implementation's private fields, no public API here):
    /*
    @Override
    public Object getTaskResult(Task stuff) {
        try {
            TaskImpl taskImpl = (TaskImpl) stuff;
            Object result;
            // Reads the completion state, exception and result under the task's lock so they are
            // seen together.
            synchronized (taskImpl.lock) {
                TaskPreconditions.checkState("Task is not yet complete", taskImpl.complete);
                if (taskImpl.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(taskImpl.exception)) {
                    throw (Throwable) IOException.class.cast(taskImpl.exception);
                }
                if (taskImpl.exception != null) {
                    throw new RuntimeExecutionException(taskImpl.exception);
                }
                result = taskImpl.result;
            }
            Bundle bundle = (Bundle) result;
            if (bundle == null) {
                throwAsIoException("SERVICE_NOT_AVAILABLE");
                return null;
            }
            // registration_id takes precedence over unregistered, which takes precedence over
            // error. A null bundle or a bundle with none of these three maps to
            // SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            string = bundle.getString("unregistered");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("error");
            // The error value RST is reported as INSTANCE_ID_RESET; any other error string becomes
            // the IOException message.
            if ("RST".equals(string2)) {
                throwAsIoException("INSTANCE_ID_RESET");
            } else if (string2 != null) {
                throwAsIoException(string2);
            } else {
                Log.w(
                        "FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throwAsIoException("SERVICE_NOT_AVAILABLE");
            }
            // Unreachable, since every branch above ends in throwAsIoException, which always
            // throws.
            return null;
        } catch (Throwable undeclared$) {
            // Lets the checked IOException reach callers even though the method declares none.
            throw rethrowUnchecked(undeclared$);
        }
    }
    */

    public boolean matchesMagic(int version, int first, int second, int third, int fourth) {
        switch (kind) {
            default:
                if (version == 2) {
                    return first != 80 || second != 73 || third != 67;
                }
                return first != 65 || second != 80 || third != 73 || fourth != 67;
            case 21:
                return false;
        }
    }

    public Object get() {
        boolean isNeedsGainmapDecodeWorkaround = false;
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap bitmapHardware = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source can be recycled straight away because only the copy's null-ness is used
            // afterwards.
            bitmap.recycle();
            if (bitmapHardware == null) {
                isNeedsGainmapDecodeWorkaround = true;
            }
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + isNeedsGainmapDecodeWorkaround);
            }
            // The copy exists only when the probe succeeded, so it is recycled only then.
            if (bitmapHardware != null) {
                bitmapHardware.recycle();
            }
        }
        return isNeedsGainmapDecodeWorkaround;
    }

    // Firebase sessions registrar (obfuscated internals, no public API here):
    /*
    @Override
    public Object getComponents(ComponentContainer container) {
        switch (kind) {
            default:
                return FirebaseSessionsRegistrar.a(container);
            case 0:
                return FirebaseSessionsRegistrar.b(container);
        }
    }
    */

    // Tink HMAC key manager internals (no public API here):
    /*
    @Override
    public ObjectPool parseKey(KeySerialization encrKey) {
        try {
            KeyDataProto dataProto = (KeyDataProto) encrKey;
            if (!dataProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                Preconditions.reject(
                        "Wrong type URL in call to HmacProtoSerialization.parseKey");
                return null;
            }
            try {
                HmacKeyFormatProto keyProto =
                        HmacKeyFormatProto.parseFrom(
                                dataProto.value, ProtoExtensionRegistry.getEmpty());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                EmojiMetadataRepo builder =
                        HmacParameters.builder();
                // Key size is taken from the actual key bytes. For example, a 32-byte value gives
                // keySize 32, whatever the params say.
                builder.keySize = keyProto.getKeyValue().size();
                builder.tagSize = keyProto.getParams().getTagSize();
                builder.hashType = (HmacHashType) HmacEnumMaps.hashTypes.fromProtoEnum(keyProto.getParams().getHash());
                builder.variant = (HmacVariant) HmacEnumMaps.outputPrefixTypes.fromProtoEnum(dataProto.outputPrefixType);
                HmacParameters parameters = builder.build();
                SessionNotifier keyBuilder = new SessionNotifier(15, false);
                keyBuilder.keyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                byte[] bs = keyProto.getKeyValue().toByteArray();
                keyBuilder.keyBytes = new DelegateHolder(ByteBufferHolder.copyFrom(bs));
                // The ID requirement is passed through unchanged and may be null.
                Integer num = dataProto.idRequirement;
                keyBuilder.idRequirement = num;
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e2) {
                ErrorLog.fail("Parsing HmacKey failed");
                return null;
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }
    */

    // Tink HMAC key manager internals (no public API here):
    /*
    @Override
    public KeyDataProto serializeKey(ObjectPool key) {
        HmacKeyFormat hmacKey = (HmacKeyFormat) key;
        AbstractProtoMessage keyBuilder = HmacKeyFormatProto.newBuilder();
        HmacParameters parameters = hmacKey.parameters;
        AbstractProtoMessage paramsBuilder = HmacKeyParamsProto.newBuilder();
        int tagSize = parameters.tagSize;
        paramsBuilder.copyOnWrite();
        ((HmacKeyParamsProto) paramsBuilder.instance).setTagSize(tagSize);
        EnumProtoValue hashType = (EnumProtoValue) HmacEnumMaps.hashTypes.toProtoEnum(parameters.hashType);
        paramsBuilder.copyOnWrite();
        ((HmacKeyParamsProto) paramsBuilder.instance).setHash(hashType);
        HmacKeyParamsProto hmacParams = (HmacKeyParamsProto) paramsBuilder.build();
        keyBuilder.copyOnWrite();
        ((HmacKeyFormatProto) keyBuilder.instance).setParams(hmacParams);
        byte[] bs = ((ByteBufferHolder) hmacKey.keyBytes.delegate).toByteArray();
        // Copies the whole array from offset 0.
        ProtoBytes keyValue = ByteStrings.copyFrom(0, bs, bs.length);
        keyBuilder.copyOnWrite();
        ((HmacKeyFormatProto) keyBuilder.instance).setKeyValue(keyValue);
        ProtoBytes byteString = ((HmacKeyFormatProto) keyBuilder.build()).toByteString();
        OutputPrefixType outputPrefixType = (OutputPrefixType) HmacEnumMaps.outputPrefixTypes.toProtoEnum(hmacKey.parameters.variant);
        Integer idRequirement = hmacKey.idRequirement;
        return KeyDataProto.create("type.googleapis.com/google.crypto.tink.HmacKey",
                byteString, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
    }
    */

    @Override
    public void onFailure(Exception exception) {
        Log.e("InboxRemoteSync", "RTDB sync failed", exception);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View container, WindowInsetsCompat EmojiInsets) {
        switch (kind) {
            case 7:
                Insets insets = EmojiInsets.getInsets(647);
                container.setPadding(insets.left, 0, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            case 8:
                Insets insets2 = EmojiInsets.getInsets(647);
                container.setPadding(40, insets2.top, 40, insets2.bottom);
                return WindowInsetsCompat.CONSUMED;
            case 9:
                Insets insets3 = EmojiInsets.getInsets(647);
                container.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return WindowInsetsCompat.CONSUMED;
            default:
                // Both getClass calls act as null checks: a null view or inset value throws
                // NullPointerException here.
                container.getClass();
                Insets insets4 = EmojiInsets.getInsets(519);
                insets4.getClass();
                container.setPadding(container.getPaddingLeft(), container.getPaddingTop() + insets4.top, container.getPaddingRight(), container.getPaddingBottom());
                return EmojiInsets;
        }
    }

    /**
     * Always throws. The checked IOException escapes without a throws clause, so callers need
     * their own return after the call.
     */
    public static void throwAsIoException(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    public static void throwAsRuntime(Throwable e) {
        throw new RuntimeException(e);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgumentInt(int value, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwIllegalArgumentObject(Object value, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwPositionOutOfBounds(int pos, int limit) {
        throw new IndexOutOfBoundsException("position=" + pos + ", limit=" + limit);
    }

    public static void throwIllegalStateObject(Object value, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwIllegalStateDoubled(Object value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString().toString());
    }

    public static void throwIllegalStateMulti(String str, Object obj, Object obj1, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj1).append(obj2).append(obj3).toString());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable undeclared$) throws T {
        throw (T) undeclared$;
    }

}
