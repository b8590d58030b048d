/*
 * Static helpers used from many places. matchesFrameHeader validates a FLAC frame header against
 * stream info, with readBlockSize decoding the block-size code and a table-driven CRC-8 closing
 * the check. readLe32 and writeLe32 serve the Poly1305 tag computation. getEffectiveAdUnitId and
 * hasRegexMatch pick an ad unit id from JSON regex rules. resumeCancellable either hands a
 * continuation to its dispatcher or runs it inline on a per-thread task loop. The instance methods
 * answer single-method interfaces (a map constructor, a JSON record parser, a provider), and the
 * class has no instance fields, so the three static instances share no state.
 */
package slider;

import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.Symbol;
import com.google.android.gms.internal.ads.ExoUtil;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.LoggingFlags;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.SampleNumberHolder;
import com.google.android.gms.internal.ads.FlacStreamMetadata;
import com.google.android.gms.internal.measurement.FlagSource;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonWriter;
import com.ixratia.flower.photo.frame.app.R;

import settings.AppSettings;
import settings.DefaultSettings;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.heartbeat.HeartbeatConsumer;

import kotlinx.coroutines.internal.ThreadContexts;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import jobs.Cancellable;
import jobs.CancellableResult;
import jobs.FailedState;
import jobs.TaskDispatcher;
import jobs.TaskLoop;
import jobs.TaskLoops;
import jobs.ThreadTaskLoop;
import jobs.UndispatchedTask;

import adconfig.AdSdkConfig;
import adinternal.AdRuntime;
import completion.Completions;
import kotlin.ResultKt;
import outcome.Outcomes;
import parsing.JsonRecords;
import provided.ProvidedObject;
import providers.ValueProvider;
import suspending.CoroutineContextHolder;
import suspending.Resumable;

public final class AdHelper implements ObjectConstructor, AppSettings, JsonRecords.Parser, ValueProvider, HeartbeatConsumer {
    /**
     * Attribute ids in alphabetical order of name; when passed to obtainStyledAttributes, an
     * attribute's position in this array is its index in the returned TypedArray.
     */
    public static final int[] INDICATOR_ATTRS = {R.attr.piv_animationDuration, R.attr.piv_animationType, R.attr.piv_autoVisibility,
            R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_interactiveAnimation, R.attr.piv_orientation,
            R.attr.piv_padding, R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor, R.attr.piv_select,
            R.attr.piv_selectedColor, R.attr.piv_strokeWidth, R.attr.piv_unselectedColor, R.attr.piv_viewPager};
    public static final AdHelper INSTANCE = new AdHelper();
    public static final AdHelper CONSTRUCTOR = new AdHelper();
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED", 2);
    public static final AdHelper PARSER = new AdHelper();
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight,
            com.karumi.dexter.R.attr.cardBackgroundColor, com.karumi.dexter.R.attr.cardCornerRadius,
            com.karumi.dexter.R.attr.cardElevation, com.karumi.dexter.R.attr.cardMaxElevation,
            com.karumi.dexter.R.attr.cardPreventCornerOverlap, com.karumi.dexter.R.attr.cardUseCompatPadding,
            com.karumi.dexter.R.attr.contentPadding, com.karumi.dexter.R.attr.contentPaddingBottom,
            com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight,
            com.karumi.dexter.R.attr.contentPaddingTop};

    /**
     * Assembles four bytes least significant first. The & 255 on each byte stops sign extension,
     * and the final mask keeps the result unsigned in 0..2^32-1. For example, bytes 01 00 00 80
     * give 0x80000001 = 2147483649, not a negative number. offset+3 must be inside the array.
     */
    public static long readLe32(byte[] bytes, int offset) {
        return ((((long) (bytes[offset] & 255)) | (((long) (bytes[offset + 1] & 255)) << 8) | (((long) (bytes[offset + 2] & 255)) << 16) | (((long) (bytes[offset + 3] & 255)) << 24)) & 4294967295L);
    }

    /**
     * Writes only the low 32 bits, least significant byte first, and higher bits are dropped. For
     * example, 0x100000102 writes 02 01 00 00.
     */
    public static void writeLe32(byte[] bytes, long value, int offset) {
        long remaining = value;
        for (int index = 0; index < 4; index++) {
            bytes[offset + index] = (byte) ((int) (remaining & 255));
            remaining >>= 8;
        }
    }

    /**
     * Returns true only when every header field agrees with streamInfo and the header's CRC-8
     * matches. It reads from data as it goes and does not restore the position on either result,
     * so a caller that retries must reset it. start keeps the header's first offset for the CRC.
     */
    public static boolean matchesFrameHeader(ParsableByteArray data, FlacStreamMetadata streamInfo, int expectedSync, SampleNumberHolder holder) {
        int start = data.position;
        // the 32-bit header is read once; every field below is taken from it
        long header = data.readUnsignedInt();
        // The top 16 bits are compared whole, and their lowest bit is the blocking-strategy flag,
        // so expectedSync must carry the same flag. A frame that uses the other strategy is
        // rejected.
        long sync = header >>> 16;
        if (sync != expectedSync) {
            return false;
        }
        boolean variableBlockSize = (sync & 1L) == 1L;
        // Fields are masked where they are used: block-size code bits 12-15, sample-rate code bits
        // 8-11, channel code bits 4-7, sample size bits 1-3, reserved bit 0.
        long blockSizeBits = header >> 12;
        long sampleRateBits = header >> 8;
        long sampleSizeBits = header >> 1;
        long reservedBit = header & 1L;
        int channelAssignment = (int) (header >> 4 & 0xfL);
        // Codes 0-7 mean code+1 independent channels. Codes 8-10 are stereo modes and are valid
        // only for 2 channels, and 11-15 fail. For a stereo stream, codes 1, 8, 9 and 10 pass.
        if (channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1 : channelAssignment <= 10 && streamInfo.channels == 2) {
            int sampleSize = (int) (sampleSizeBits & 7L);
            // Sample-size code 0 defers to stream info. Any other code must equal the stream's
            // lookup key, and the reserved bit must be 0.
            if ((sampleSize == 0 || sampleSize == streamInfo.bitsPerSampleLookupKey) && reservedBit != 1L) {
                boolean numberRead = false;
                readNumber: {
                    long number;
                    try {
                        // A malformed variable-length number throws NumberFormatException, which
                        // leaves numberRead false and makes the method return false.
                        number = data.readUtf8EncodedLong();
                    } catch (NumberFormatException e) {
                        break readNumber;
                    }
                    // With a fixed block size the number is a frame index, so it is scaled to a
                    // sample number. For example, frame 3 with a maximum block of 4096 gives
                    // 12288. With a variable block size it is already a sample number.
                    holder.sampleNumber = !variableBlockSize ? number * streamInfo.maxBlockSizeSamples : number;
                    numberRead = true;
                }
                if (numberRead) {
                    // Must come before the sample-rate bytes because codes 6 and 7 read extra
                    // bytes from data in header order. Code 0 gives -1 and fails here.
                    int blockSize = readBlockSize((int) (blockSizeBits & 0xfL), data);
                    if (blockSize != -1 && blockSize <= streamInfo.maxBlockSizeSamples) {
                        int sampleRateCode = (int) (sampleRateBits & 0xfL);
                        // Rate code 0 defers to stream info and checks nothing. Codes 1-11 must
                        // equal the lookup key. Code 12 reads one byte in kHz, 13 reads two bytes
                        // in Hz, and 14 reads two bytes in tens of Hz (4410 gives 44100). Code 15
                        // fails.
                        if (sampleRateCode != 0) {
                            if (sampleRateCode <= 11) {
                                if (sampleRateCode != streamInfo.sampleRateLookupKey) {
                                    return false;
                                }
                            } else {
                                int sampleRate = streamInfo.sampleRate;
                                if (sampleRateCode == 12) {
                                    if (data.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (sampleRateCode > 14) {
                                        return false;
                                    }
                                    int rate = data.readUnsignedShort();
                                    if ((sampleRateCode == 14 ? rate * 10 : rate) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // The CRC byte comes last, so the loop covers start up to end-1: every
                        // header byte except the CRC itself.
                        int expectedCrc = data.readUnsignedByte();
                        int end = data.position;
                        byte[] bytes = data.data;
                        int last = end - 1;
                        int ignored = ExoUtil.a;
                        int crc = 0;
                        // start is reused as the loop index. Each byte is XORed into the running
                        // value, and the result indexes the 256-entry table.
                        for (; start < last; start++) {
                            int index = crc ^ bytes[start] & 0xff;
                            crc = ExoUtil.CRC8_TABLE[index];
                        }
                        if (expectedCrc == crc) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the effective_ad_unit_id of the first rule under key whose including patterns match
     * adUnitId and whose excluding patterns do not. A null config, a missing array, no matching
     * rule or a rule without the field all give "". Entries that are not objects are skipped.
     */
    public static String getEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray rules = config.optJSONArray(key);
        if (rules != null) {
            for (int index = 0; index < rules.length(); index++) {
                JSONObject rule = rules.optJSONObject(index);
                if (rule != null) {
                    JSONArray including = rule.optJSONArray("including");
                    JSONArray excluding = rule.optJSONArray("excluding");
                    // A rule with no including list never matches, while a missing excluding list
                    // excludes nothing, because hasRegexMatch returns false for null.
                    if (hasRegexMatch(including, adUnitId) && !hasRegexMatch(excluding, adUnitId)) {
                        return rule.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Each pattern only has to match a prefix of the value (lookingAt). The E8 flag makes matching
     * case-insensitive. A bad pattern is reported and skipped.
     */
    public static boolean hasRegexMatch(JSONArray patterns, String value) {
        if (patterns == null || value == null) {
            return false;
        }
        for (int index = 0; index < patterns.length(); index++) {
            String pattern = patterns.optString(index);
            try {
                AdFlag flag = AdFlags.E8;
                // The flag is read again and each pattern recompiled on every call, so nothing is
                // cached between calls.
                if ((((Boolean) AdSdkConfig.instance.flags.get(flag)).booleanValue() ? Pattern.compile(pattern, Pattern.CASE_INSENSITIVE) : Pattern.compile(pattern)).matcher(value).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                // The bad pattern is reported and the loop goes on to the next one, so one broken
                // rule entry does not hide later patterns.
                AdRuntime.instance.exceptionReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
            }
        }
        return false;
    }

    /**
     * The caller builds the message even when verbose logging is off.
     */
    public static void logIfEnabled(String message) {
        if (((Boolean) LoggingFlags.VERBOSE_LOGGING.get()).booleanValue()) {
            AdLog.b(message);
        }
    }

    /**
     * Maps a 4-bit block-size code to a sample count, and codes 6 and 7 consume bytes from data.
     */
    public static int readBlockSize(int code, ParsableByteArray data) {
        switch (code) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 2-5 give 576, 1152, 2304 and 4608.
                return 576 * (1 << (code - 2));
            case 6:
                // Code 6 is an 8-bit value plus one (1..256), and code 7 a 16-bit value plus one
                // (1..65536).
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Codes 8-15 double from 256: code 10 gives 256*4 = 1024, and code 15 gives 32768.
                return 256 * (1 << (code - 8));
            // Code 0 and anything outside 0-15 give -1, which the caller treats as a failed
            // header.
            default:
                return -1;
        }
    }

    @Override
    public Object value() {
        List defaults = DefaultSettings.entries;
        return FlagSource.INSTANCE.getFlags().i();
    }

    /**
     * A new ProvidedObject on every call; nothing is cached.
     */
    @Override
    public Object get() {
        return new ProvidedObject();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonRecords.readRecord(jsonReader);
    }

    /**
     * Used as Gson's object constructor, so each deserialized map is a fresh LinkedHashMap that
     * keeps the key order of the JSON.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    // Poly1305 one-time authenticator: a 32-byte key and the message give a 16-byte tag
    public static byte[] poly1305Mac(byte[] key, byte[] message) {
        // Key bytes 0-15 are split into five 26-bit limbs at bit offsets 0, 26, 52, 78 and 104
        // (byte offset times 8 plus the shift). The extra masks clear the bits Poly1305 clamping
        // requires to be zero. The key must be at least 32 bytes, because bytes 16-31 are added at
        // the end.
        long r0 = readLe32(key, 0) >> 0 & 0x3ffffffL;
        long r1 = readLe32(key, 3) >> 2 & 0x3ffffffL & 0x3ffff03L;
        long r2 = readLe32(key, 6) >> 4 & 0x3ffffffL & 0x3ffc0ffL;
        long r3 = readLe32(key, 9) >> 6 & 0x3ffffffL & 0x3f03fffL;
        long r4 = readLe32(key, 12) >> 8 & 0x3ffffffL & 0xfffffL;
        // Holds 16 message bytes plus one byte for the appended high bit. An empty message skips
        // the loop, leaves h at 0 and makes the tag equal to key bytes 16-31.
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (true) {
            int length = message.length;
            if (offset >= length) {
                break;
            }
            // For a partial final block, the 1 goes right after the data and the rest is zeroed.
            // For example, a 5-byte tail gives data in bytes 0-4, a 1 in byte 5 and zeros in bytes
            // 6-16. A full block gets its 1 in byte 16.
            int count = Math.min(16, length - offset);
            System.arraycopy(message, offset, block, 0, count);
            block[count] = 1;
            if (count != 16) {
                count++;
                Arrays.fill(block, count, 17, (byte) 0);
            }
            // Because 2^130 is congruent to 5 modulo 2^130-5, limb products that land above 2^130
            // are folded back as 5 times r.
            long s4 = r4 * 5L;
            long s3 = r3 * 5L;
            long s2 = r2 * 5L;
            long s1 = r1 * 5L;
            long t0 = h0 + (readLe32(block, 0) >> 0 & 0x3ffffffL);
            long t1 = h1 + (readLe32(block, 3) >> 2 & 0x3ffffffL);
            long t2 = h2 + (readLe32(block, 6) >> 4 & 0x3ffffffL);
            long t3 = h3 + (readLe32(block, 9) >> 6 & 0x3ffffffL);
            // Shifting block[16] by 24 puts the appended bit at position 128, which is 104+24, in
            // the top limb.
            long t4 = h4 + (readLe32(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
            // Schoolbook product of h and r, reduced modulo 2^130-5. Each row adds the carry (bits
            // above 26) of the previous one.
            long d0 = s1 * t4 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            long d1 = s2 * t4 + (t3 * s3 + (t2 * s4 + (t0 * r1 + t1 * r0))) + (d0 >> 26);
            long d2 = s3 * t4 + (t3 * s4 + (t0 * r2 + t1 * r1 + t2 * r0)) + (d1 >> 26);
            long d3 = t4 * s4 + (t0 * r3 + t1 * r2 + t2 * r1 + t3 * r0) + (d2 >> 26);
            long d4 = t0 * r4 + t1 * r3 + t2 * r2 + t3 * r1 + t4 * r0 + (d3 >> 26);
            // The carry out of the top limb lies above 2^130 and is folded back into limb 0 times
            // 5.
            long c0 = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (c0 >> 26);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h4 = d4 & 0x3ffffffL;
            h0 = c0 & 0x3ffffffL;
        }
        // A second carry pass brings every limb to 26 bits so h is nearly reduced.
        long carry2 = h2 + (h1 >> 26);
        long f2 = carry2 & 0x3ffffffL;
        long carry3 = h3 + (carry2 >> 26);
        long f3 = carry3 & 0x3ffffffL;
        long carry4 = h4 + (carry3 >> 26);
        long f4 = carry4 & 0x3ffffffL;
        long carry0 = (carry4 >> 26) * 5L + h0;
        long f0 = carry0 & 0x3ffffffL;
        // g is h+5-2^130, where -67108864 is -2^26 taken off the top limb. g4 is negative exactly
        // when h < 2^130-5.
        long g0 = f0 + 5L;
        long f1 = (h1 & 0x3ffffffL) + (carry0 >> 26);
        long g1 = f1 + (g0 >> 26);
        long g2 = (g1 >> 26) + f2;
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) + -67108864L;
        // All ones when g4 is negative, which keeps h; otherwise it selects g = h-p. The choice is
        // made by masking, without a branch.
        long mask = g4 >> 63;
        long inverseMask = ~mask;
        long sel1 = f1 & mask | g1 & 0x3ffffffL & inverseMask;
        long sel2 = f2 & mask | g2 & 0x3ffffffL & inverseMask;
        long sel3 = f3 & mask | g3 & 0x3ffffffL & inverseMask;
        // The five 26-bit limbs are repacked into four 32-bit words, and the key's second half
        // (bytes 16-31) is added word by word.
        long out0 = readLe32(key, 16) + ((f0 & mask | g0 & 0x3ffffffL & inverseMask | sel1 << 26) & 0xffffffffL);
        long out1 = readLe32(key, 20) + ((sel2 << 20 | sel1 >> 6) & 0xffffffffL);
        long out2 = readLe32(key, 24) + ((sel3 << 14 | sel2 >> 12) & 0xffffffffL);
        long out3 = readLe32(key, 28) + ((sel3 >> 18 | (f4 & mask | g4 & inverseMask) << 8) & 0xffffffffL);
        byte[] tag = new byte[16];
        writeLe32(tag, out0 & 0xffffffffL, 0);
        // The carry from each 32-bit sum moves into the next word. The carry out of the last word
        // is dropped, so the tag is the sum modulo 2^128.
        long sum1 = out1 + (out0 >> 32);
        writeLe32(tag, sum1 & 0xffffffffL, 4);
        long sum2 = out2 + (sum1 >> 32);
        writeLe32(tag, sum2 & 0xffffffffL, 8);
        writeLe32(tag, out3 + (sum2 >> 32) & 0xffffffffL, 12);
        return tag;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void resume(Resumable continuation, Object result) {
        resumeCancellable(continuation, result, null);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void logDebug(Object argument, String tag, String format) {
        Log.d(prefixTag(tag), String.format(format, argument));
    }

    public static String prefixTag(String tag) {
        return "TransportRuntime.".concat(tag);
    }

    public static void writeJsonElement(JsonElement element, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    /**
     * A continuation that is not a DispatchedResumable is resumed directly. Otherwise the result
     * becomes a state: a failure is wrapped in FailedState, and a success is wrapped in
     * CancellableResult when onCancellation is given, or kept as is otherwise.
     */
    public static final void resumeCancellable(Resumable continuation, Object result, Function1 onCancellation) {
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedResumable) {
            kotlinx.coroutines.internal.DispatchedResumable dispatched = (kotlinx.coroutines.internal.DispatchedResumable) continuation;
            Throwable failure = Outcomes.failureOf(result);
            Object state;
            if (failure == null) {
                if (onCancellation != null) {
                    state = new CancellableResult(result, onCancellation);
                } else {
                    state = result;
                }
            } else {
                state = new FailedState(failure);
            }
            TaskDispatcher dispatcher = dispatched.dispatcher;
            Resumable delegate = dispatched.delegate;
            dispatched.getContext();
            // When the dispatcher needs to dispatch, the state is stored with resume mode 1 and
            // the dispatcher runs the continuation later. Otherwise it runs now on this thread's
            // loop.
            boolean needsDispatch = dispatcher.needsDispatch();
            boolean cancelled = true;
            if (needsDispatch) {
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                // Each thread lazily gets its own loop, stored in the ThreadLocal for later calls
                // on that thread.
                ThreadLocal<TaskLoop> loops = TaskLoops.current;
                TaskLoop loop = loops.get();
                if (loop == null) {
                    loop = new ThreadTaskLoop(Thread.currentThread());
                    loops.set(loop);
                }
                // The count's upper 32 bits track inline runs already active on this thread. If
                // one is active, the task is queued instead of run, so nested resumes do not
                // deepen the stack. For example, a count of 0 becomes 4294967296 here, and a
                // nested call sees that value and enqueues.
                long useCount = loop.useCount;
                if (useCount >= 4294967296L) {
                    dispatched.pendingState = state;
                    dispatched.resumeMode = 1;
                    loop.enqueue(dispatched);
                } else {
                    loop.useCount = 4294967296L + useCount;
                    try {
                        // If the context's job is no longer active, the continuation is resumed
                        // with the job's cancellation instead of the result.
                        Cancellable job = (Cancellable) dispatched.getContext().get(Cancellable.Key.INSTANCE);
                        if (job != null && !job.isActive()) {
                            CancellationException cancellation = job.getCancellation();
                            dispatched.cancelCompletedResult(state, cancellation);
                            dispatched.resume(ResultKt.createFailure(cancellation));
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            Object countOrElement = dispatched.countOrElement;
                            CoroutineContextHolder context = delegate.getContext();
                            // The delegate's thread-context elements are installed for the call
                            // and restored in the finally block, even when resume throws.
                            Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
                            UndispatchedTask undispatched;
                            if (oldValue != ThreadContexts.NO_THREAD_ELEMENTS) {
                                undispatched = Completions.undispatchedFor(delegate, context);
                            } else {
                                undispatched = null;
                            }
                            try {
                                delegate.resume(result);
                            } finally {
                                if (undispatched != null) {
                                    throw null;
                                }
                                ThreadContexts.restoreThreadContext(context, oldValue);
                            }
                        }
                        // Drains tasks queued by nested resumes before the loop is released.
                        while (loop.processNext()) {}
                    } catch (Throwable e) {
                        // A throwable from the resume or the drain goes to handleFatalException.
                        // If that also throws, the loop is still released before rethrowing.
                        try {
                            dispatched.handleFatalException(e, null);
                        } catch (Throwable e2) {
                            loop.release();
                            throw e2;
                        }
                    }
                    loop.release();
                }
            }
        } else {
            continuation.resume(result);
        }
    }
}
