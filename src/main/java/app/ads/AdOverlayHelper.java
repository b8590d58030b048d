package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Log;

import com.google.android.gms.internal.ads.a90;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.h50;
import com.google.android.gms.internal.ads.ik1;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.jz1;
import com.google.android.gms.internal.ads.kp1;
import com.google.android.gms.internal.ads.m12;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.vc1;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.gson.internal.ObjectConstructor;
import com.karumi.dexter.R;

import fallback.FallbackProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import promo.PromoLauncher;

public class AdOverlayHelper implements j20, mh0, ik1, ObjectConstructor, FallbackProvider, kp1, m12, jz1 {
    public static Constructor builderConstructor;
    public static Method setRotationMethod;
    public static Method buildMethod;
    public static final AdOverlayHelper INSTANCE = new AdOverlayHelper();
    public static final AdOverlayHelper SHARED = new AdOverlayHelper();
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

    @Override
    public Object defaultValue() {
        return -1;
    }

    @Override
    public Object get() {
        List<PromoLauncher.Entry> entries = PromoLauncher.entries;
        return 4;
    }

    public AdOverlayHelper(int i) {
    }

    // Adds an empty animator as long as the longest child so the whole set runs that long.
    public static void playTogetherWithDuration(AnimatorSet set, ArrayList list) {
        int size = list.size();
        long longest = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            longest = Math.max(longest, animator.getDuration() + startDelay);
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(longest);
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
     * The reflected builder methods are looked up once and cached in static fields. This is
     * unsynchronised, so concurrent first calls may repeat the lookup.
     */
    public static d2_2 createRotationTransform(float f) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (builderConstructor == null || setRotationMethod == null || buildMethod == null) {
            Class<?> cls = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = cls.getConstructor(null);
            setRotationMethod = cls.getMethod("setRotationDegrees", Float.TYPE);
            buildMethod = cls.getMethod("build", null);
        }
        Object builder = builderConstructor.newInstance(null);
        Object[] args = {Float.valueOf(f)};
        setRotationMethod.invoke(builder, args);
        Object transformation = buildMethod.invoke(builder, null);
        // A null result fails here with a NullPointerException before the cast.
        transformation.getClass();
        return (d2_2) transformation;
    }

    @Override
    public void a() {
    }

    /**
     * Level 4 and above always log; lower levels depend on the tag's log setting.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message, Exception e) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, e);
        }
    }

    @Override
    public Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public void f(Object o) {
        ((h50) o).destroy();
    }

    @Override
    public Object onError(Object obj) {
        return "";
    }

    @Override
    public void g(Object o) {
        ((xe0) o).m();
    }

    @Override
    public Object construct() {
        return new LinkedHashSet<>();
    }

    @Override
    public void p(Throwable e) {
    }
}
