/*
 * Collects many small unrelated callbacks in one class. All the shared static instances are this
 * same class, and which method runs depends on the interface the caller holds. openAdOverlay
 * either hands off to the overlay launcher directly or starts the ads activity with the parcel
 * packed into an intent. The parameter methods convert between proto key templates and key
 * parameter objects: parsing accepts AES-CTR-HMAC AEAD templates, and serializing accepts
 * XChaCha20-Poly1305 parameters. createRotationTransform fills three static reflection fields on
 * first use, and the remaining methods return fixed values, forward to one call or do nothing.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import client.ClickCallback;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a90;
import com.google.android.gms.internal.ads.ProtoParametersSerialization;
import com.google.android.gms.internal.ads.Effect;
import com.google.android.gms.internal.ads.KeyTemplateBuilder;
import com.google.android.gms.internal.ads.f20;
import com.google.android.gms.internal.ads.XChaCha20Poly1305Variant;
import com.google.android.gms.internal.ads.KeyTemplate;
import com.google.android.gms.internal.ads.FlagHolder;
import com.google.android.gms.internal.ads.XChaCha20Poly1305Parameters;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.XChaCha20Poly1305ProtoSerialization;
import com.google.android.gms.internal.ads.ValueSupplier;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.EngineFactory;
import com.google.android.gms.internal.ads.TargetConsumer;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.ErrorFallback;
import com.google.android.gms.internal.ads.ResultConsumer;
import com.google.android.gms.internal.ads.AesCtrHmacAeadParametersBuilder;
import com.google.android.gms.internal.ads.ParametersParser;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.SerializationRegistration;
import com.google.android.gms.internal.ads.ListenerExecutorPair;
import com.google.android.gms.internal.ads.ParametersSerializer;
import com.google.android.gms.internal.ads.AesCtrHmacAeadProtoSerialization;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.AdFutureCallback;
import com.google.android.gms.internal.ads.vc1;
import com.google.android.gms.internal.ads.NotifyListener;
import com.google.android.gms.internal.ads.AdTask;
import com.google.android.gms.internal.ads.AesCtrHmacAeadKeyFormat;
import com.google.android.gms.internal.ads.XChaCha20Poly1305KeyFormat;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.gson.internal.ObjectConstructor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.karumi.dexter.R;

import fallback.FallbackProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import crypto.Parameters;
import overlay.LaunchInfo;
import overlay.LaunchTarget;
import overlay.OverlayLauncher;

import parser.JsonValues;
import parser.ValueParser;

import platform.SdkVersions;

import promo.PromoLauncher;

import services.AdServices;

import k5.Task;
import k5.Tasks;
import tasks.TaskStep;

import util.IntentLauncher;

/**
 * The class has no instance fields and its constructors do nothing, so every static instance below
 * behaves the same; they differ only as separate references.
 */
public class AdOverlayHelper implements j20, ResultConsumer, AdFutureCallback, ValueSupplier, ParametersParser, ParametersSerializer<Parameters>, ObjectConstructor, TaskStep, FallbackProvider, ValueParser, TargetConsumer, ErrorFallback, EngineFactory {
    /**
     * These three fields are filled together by createRotationTransform and stay null until its
     * first call.
     */
    public static Constructor builderConstructor;
    public static Method setRotationMethod;
    public static Method buildMethod;
    public static final AdOverlayHelper INSTANCE = new AdOverlayHelper();
    public static final AdOverlayHelper SHARED = new AdOverlayHelper();
    public static final tj LISTENER = new tj(1);
    public static final a90 MAPPER = new a90(1);
    public static final AdOverlayHelper DEFAULT = new AdOverlayHelper();
    public static final o70 FACTORY = new o70(1);
    public static final a90 ALT_MAPPER = new a90(4);
    public static final AdOverlayHelper COMMON = new AdOverlayHelper();
    public static final vc1 TRANSFORMER = new vc1(0);
    public static final AdOverlayHelper STANDARD = new AdOverlayHelper();
    public static final AdOverlayHelper BASIC = new AdOverlayHelper();
    public static final AdOverlayHelper SIMPLE = new AdOverlayHelper();
    public static final v8_2 MEASUREMENT_DEFAULTS = new v8_2();
    public static final w8_2 MEASUREMENT_FLAGS = new w8_2();
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_CHILD_ATTRS = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final AdOverlayHelper PLAIN = new AdOverlayHelper();
    public static final AdOverlayHelper GENERIC = new AdOverlayHelper();
    public static final int[] STICKER_VIEW_ATTRS = {com.ixratia.flower.photo.frame.app.R.attr.borderAlpha,
            com.ixratia.flower.photo.frame.app.R.attr.borderColor,
            com.ixratia.flower.photo.frame.app.R.attr.bringToFrontCurrentSticker,
            com.ixratia.flower.photo.frame.app.R.attr.showBorder, com.ixratia.flower.photo.frame.app.R.attr.showIcons};

    public AdOverlayHelper() {
    }

    /**
     * Chooses between two launch paths. When z is 4 and r is null, it notifies the optional
     * callbacks, may swap in an activity as the context, and calls OverlayLauncher.launch without
     * building an intent. Otherwise it builds an intent for the ads activity. callOnOverlayOpened
     * is read only on the intent path.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean callOnOverlayOpened) {
        if (adOverlayInfoParcel.z == 4 && adOverlayInfoParcel.r == null) {
            // Both notifications are optional: a null callback or listener is skipped, and both
            // run before the launch.
            ClickCallback clickCallback = adOverlayInfoParcel.q;
            if (clickCallback != null) {
                clickCallback.onAdClicked();
            }
            NotifyListener listener = adOverlayInfoParcel.K;
            if (listener != null) {
                listener.v();
            }
            // s.f() is called on this path every time, so s must be non-null here; a null result
            // just keeps the given context.
            Activity activity = adOverlayInfoParcel.s.f();
            LaunchInfo launchInfo = adOverlayInfoParcel.p;
            // The activity replaces the context only when launch info exists, asks for the
            // activity context and an activity was found. For example, a null launchInfo keeps the
            // caller's context.
            if (launchInfo != null && launchInfo.useActivityContext && activity != null) {
                context = activity;
            }
            OverlayLauncher launcher = AdServices.instance.overlayLauncher;
            LaunchTarget target = null;
            if (launchInfo != null) {
                target = launchInfo.target;
            }
            // Both launchInfo and target may be null here, and target is null whenever launchInfo
            // is.
            OverlayLauncher.launch(context, launchInfo, adOverlayInfoParcel.x, target);
            // Returning here keeps the direct path from also starting the ads activity below.
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.B.s);
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        // The parcel is nested in a Bundle that is stored under the same key as the parcel's own
        // entry. A reader must first take that bundle extra and then the parcelable inside it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // The flag is added only on older platforms.
        if (!SdkVersions.isNewPlatform()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentLauncher intentLauncher = AdServices.instance.intentLauncher;
        IntentLauncher.startActivity(context, intent);
    }

    @Override
    public Object defaultValue() {
        return -1;
    }

    /**
     * Ignores the incoming result and wraps TRUE with Tasks.forResult, so the chain continues
     * whatever the previous value was.
     */
    @Override
    public Task then(Object result) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public Object get() {
        List<PromoLauncher.Entry> entries = PromoLauncher.entries;
        // Always returns the boxed Integer 4.
        return 4;
    }

    /**
     * Accepts only AES-CTR-HMAC AEAD templates. The key format is parsed from the template's value
     * bytes: its AES and HMAC parts supply the key sizes, IV size, tag size and hash type, and the
     * template's output prefix picks the variant. A wrong type URL raises
     * IllegalArgumentException, while malformed bytes raise GeneralSecurityException wrapping the
     * parse error.
     */
    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialized) throws GeneralSecurityException {
        SerializationRegistration serialization = AesCtrHmacAeadProtoSerialization.REGISTRATION;
        KeyTemplate keyTemplate = serialized.keyTemplate;
        if (keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            try {
                AesCtrHmacAeadKeyFormat format = AesCtrHmacAeadKeyFormat.parseFrom(keyTemplate.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                AesCtrHmacAeadParametersBuilder builder = new AesCtrHmacAeadParametersBuilder();
                builder.setAesKeySizeBytes(format.getAesCtrKeyFormat().getKeySize());
                builder.setHmacKeySizeBytes(format.getHmacKeyFormat().getKeySize());
                // The IV size comes from the AES-CTR params and the tag size from the HMAC params,
                // not from the key formats themselves.
                builder.setIvSizeBytes(format.getAesCtrKeyFormat().getParams().getSize());
                builder.setTagSizeBytes(format.getHmacKeyFormat().getParams().getSize());
                builder.hashType = AesCtrHmacAeadProtoSerialization.toHashType(format.getHmacKeyFormat().getParams().getHash());
                builder.variant = AesCtrHmacAeadProtoSerialization.toVariant(keyTemplate.getOutputPrefixTypeValue());
                return builder.build();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ".concat(keyTemplate.getTypeUrl()));
    }

    /**
     * Works in the opposite direction for XChaCha20-Poly1305. It writes the type URL, the
     * serialized default key format as the value, and an output prefix number chosen from the
     * variant. Any other Parameters subtype fails the cast with ClassCastException.
     */
    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        XChaCha20Poly1305Parameters xChaChaParameters = (XChaCha20Poly1305Parameters) parameters;
        SerializationRegistration serialization = XChaCha20Poly1305ProtoSerialization.REGISTRATION;
        KeyTemplateBuilder builder = KeyTemplate.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        // The value is the default format instance, so none of the parameters' settings go into
        // it; only the variant is encoded, through the prefix number.
        builder.setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString());
        XChaCha20Poly1305Variant firstVariant = XChaCha20Poly1305Variant.TINK;
        XChaCha20Poly1305Variant variant = xChaChaParameters.variant;
        int outputPrefix;
        // As traced below, TINK gives 2, CRUNCHY gives 5 and NO_PREFIX gives 4; any other variant
        // throws GeneralSecurityException naming it.
        if (firstVariant.equals(variant)) {
            outputPrefix = 2;
        } else if (XChaCha20Poly1305Variant.CRUNCHY.equals(variant)) {
            outputPrefix = 5;
        } else {
            if (!XChaCha20Poly1305Variant.NO_PREFIX.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
            }
            outputPrefix = 4;
        }
        builder.setOutputPrefixTypeValue(outputPrefix);
        KeyTemplate keyTemplate = (KeyTemplate) builder.build();
        return new ProtoParametersSerialization(keyTemplate);
    }

    public AdOverlayHelper(int i) {
    }

    // Adds an empty animator as long as the longest child so the whole set runs that long.
    public static void playTogetherWithDuration(AnimatorSet set, ArrayList list) {
        // Each child ends at its start delay plus its duration. For example, delays 0 and 100 with
        // durations 300 and 250 end at 300 and 350, so the filler runs for 350.
        int size = list.size();
        long longest = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            longest = Math.max(longest, animator.getDuration() + startDelay);
        }
        // An int animation from 0 to 0 changes nothing; it only takes up time in the set.
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(longest);
        // The filler goes first and the caller's list itself is changed, growing by one. An empty
        // list gives a single filler of duration 0.
        list.add(0, animator);
        set.playTogether(list);
    }

    // Maps 0..6 onto 1..7; any other value gives 0.
    public static int toCode(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Builds a rotation effect from the media3 transformation builder, found by class name at run
     * time. Each call makes a fresh builder, sets the rotation in degrees and builds; only the
     * reflective handles are shared between calls. Any failure to find or invoke them propagates
     * as one of the declared reflective exceptions.
     */
    public static Effect createRotationTransform(float degrees) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // If any of the three handles is missing, all three are looked up again together, so a
        // partly filled cache is rebuilt whole.
        if (builderConstructor == null || setRotationMethod == null || buildMethod == null) {
            Class<?> cls = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = cls.getConstructor(null);
            setRotationMethod = cls.getMethod("setRotationDegrees", Float.TYPE);
            buildMethod = cls.getMethod("build", null);
        }
        Object builder = builderConstructor.newInstance(null);
        Object[] args = {Float.valueOf(degrees)};
        setRotationMethod.invoke(builder, args);
        Object transformation = buildMethod.invoke(builder, null);
        // getClass() throws NullPointerException if build returned null, before the cast is tried.
        transformation.getClass();
        // The cast throws ClassCastException if the built object is not an Effect.
        return (Effect) transformation;
    }

    /**
     * Returns a one-element set holding the listener and executor pair when FlagHolder.a.value()
     * is TRUE, and an empty set otherwise. Both sets are immutable, and the flag is read again on
     * each call.
     */
    public static final Set createSingletonSet(final lq0 listener, final f20 executor) {
        if (((Boolean) FlagHolder.a.value()).booleanValue()) {
            return Collections.singleton(new ListenerExecutorPair(listener, executor));
        }
        return Collections.emptySet();
    }

    @Override
    public void a() {
    }

    /**
     * INFO and above always log; lower levels depend on the tag's log setting.
     */
    public boolean isLoggable(int level) {
        // For example, WARN (5) passes the first test at once, while DEBUG (3) is below INFO (4)
        // and needs the tag check.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * Goes through isLoggable, so debug output appears only when the tag is enabled at DEBUG
     * level.
     */
    public void logDebug(String message, Exception e) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, e);
        }
    }

    /**
     * A null provider uses the default provider lookup; otherwise the given provider must supply
     * the algorithm. In both cases NoSuchAlgorithmException propagates to the caller.
     */
    @Override
    public Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    /**
     * The cast throws ClassCastException unless the object is an AdWebView.
     */
    @Override
    public void f(Object o) {
        ((AdWebView) o).destroy();
    }

    /**
     * Ignores the error and returns a fixed fallback value.
     */
    @Override
    public Object onError(Object error) {
        return "";
    }

    @Override
    public void g(Object o) {
        ((AdTask) o).m();
    }

    /**
     * Passes the reader and scale through to JsonValues.read unchanged.
     */
    @Override
    public Object parse(JsonReader reader, float scale) {
        return JsonValues.read(reader, scale);
    }

    @Override
    public Object construct() {
        // Each call returns a new, independent set that keeps insertion order.
        return new LinkedHashSet<>();
    }

    /**
     * The throwable is dropped: nothing is logged or rethrown.
     */
    @Override
    public void p(Throwable e) {
    }
}
