/*
 * Gathers small adapters and static helpers used across the app. The class implements a set of
 * single-method interfaces, and its companion instances are handed to callers that expect a JSON
 * object parser, a task continuation, a key-parameter serializer, a map constructor or a
 * string-to-bytes transformer. AppUtils declares no instance fields, so every instance behaves the
 * same way. The companion also holds lookup tables and helpers. frameLength reads its rate and
 * bitrate tables, and the color helpers share a 0..100 scale. computeHash, modPow and offerTopK
 * work on hashes reduced modulo 1073807359, and the script helpers run callbacks over ScriptArray
 * elements.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.JsonReader
import android.util.Log
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import bytes.ByteString
import client.AdLoader
import client.ResultHolder
import com.google.android.gms.internal.ads.b1_2
import com.google.android.gms.internal.ads.FingerprintHash
import com.google.android.gms.internal.ads.ProtoParametersSerialization
import com.google.android.gms.internal.ads.d90
import com.google.android.gms.internal.ads.FingerprintEntry
import com.google.android.gms.internal.ads.KeyTemplate
import com.google.android.gms.internal.ads.AdExecutors
import com.google.android.gms.internal.ads.ke
import com.google.android.gms.internal.ads.l70
import com.google.android.gms.internal.ads.m70
import com.google.android.gms.internal.ads.ResultConsumer
import com.google.android.gms.internal.ads.AdFutures
import com.google.android.gms.internal.ads.ValueNode
import com.google.android.gms.internal.ads.ResultHolderSupplier
import com.google.android.gms.internal.ads.ParametersSerializer
import com.google.android.gms.internal.ads.AdListenableFuture
import com.google.android.gms.internal.ads.tj
import com.google.android.gms.internal.ads.AdLog
import com.google.android.gms.internal.ads.ChaCha20Poly1305KeyFormat
import com.google.android.gms.internal.ads.ResponseStep
import com.google.android.gms.internal.ads.ChaCha20Poly1305Variant
import com.google.android.gms.internal.ads.ChaCha20Poly1305Parameters
import com.google.android.gms.internal.ads.ChaCha20Poly1305ProtoSerialization
import com.google.android.gms.internal.measurement.FlagSource
import com.google.android.gms.internal.measurement.ScriptArray
import com.google.android.gms.internal.measurement.ScriptFailure
import com.google.android.gms.internal.measurement.ScriptNumber
import com.google.android.gms.internal.measurement.ScriptMethod
import com.google.android.gms.internal.measurement.ScriptFunction
import com.google.android.gms.internal.measurement.ScriptValue
import com.google.android.gms.internal.measurement.ArgumentChecks
import com.airbnb.lottie.LottieComposition
import kotlin.coroutines.CoroutineContext
import crypto.Parameters
import functions.Transformer
import handlers.CoroutineHandlers
import kotlinx.coroutines.CoroutineExceptionHandler
import com.airbnb.lottie.parser.moshi.JsonReader as LottieJsonReader
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.PointFParser
import app.tasks2.AdLogger
import model.ReportThread
import model.ReportFrameList
import org.json.JSONException
import org.json.JSONObject
import parsers.FrameParsers
import report.JsonTransform
import com.airbnb.lottie.utils.Utils as LottieUtils
import script.ScriptScope
import settings.AppSettings
import settings.DefaultSettings
import tasks.Continuation
import k5.Task
import values.KeyframesParser
import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.PriorityQueue
import java.util.TreeMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * The class has no state, so what an instance does depends only on which interface method is
 * called on it.
 */
class AppUtils : Continuation, ResultConsumer, ResponseStep, ResultHolderSupplier, ParametersSerializer<Parameters>, com.google.gson.internal.ObjectConstructor<Any>, AppSettings,
    JsonTransform.ObjectParser, Transformer {

    /**
     * Delegates to the shared FlagSource instance on every call, so the value follows its current
     * flags and is not cached here.
     */
    override fun get(): Any? {
        val defaults = DefaultSettings.ALL
        return FlagSource.INSTANCE.getFlags().n()
    }

    /**
     * Keys may arrive in any order and unknown keys are skipped. All required properties are
     * checked together once the object is closed, and every missing one is reported in a single
     * message.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        val encoder = JsonTransform.ENCODER
        // The reader must be positioned at the start of an object. The matching endObject below
        // leaves the stream aligned for whatever the caller reads next.
        reader.beginObject()
        var name: String? = null
        var importance: Int? = null
        var frames: ReportFrameList? = null
        while (reader.hasNext()) {
            val key = reader.nextName()
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (key) {
                "frames" -> frames = JsonTransform.parseArray(reader, FrameParsers.FRAME)
                "name" -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Each absent property adds its name with a leading space. Missing importance and frames
        // gives "Missing required properties: importance frames", and an empty string means
        // everything was found.
        var missing = if (name == null) " name" else ""
        if (importance == null) {
            missing = missing + " importance"
        }
        if (frames == null) {
            missing = StringFormat.concat(missing, " frames")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The non-null assertion cannot fail here, because a null importance would have made
        // missing non-empty and thrown above.
        return ReportThread(name, importance!!, frames)
    }

    /**
     * Acts only as a failure logger. A failed settings task is logged with its exception under the
     * Crashlytics tag, and both outcomes return null, so the next step receives no value.
     */
    override fun then(task: Task<*>): Any? {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    /**
     * Builds a key template that names the ChaCha20-Poly1305 key type, carries the default
     * key-format bytes and sets the output-prefix code chosen from the variant.
     */
    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        // A Parameters object of any other class fails this cast with ClassCastException, not
        // GeneralSecurityException.
        val chachaParameters = parameters as ChaCha20Poly1305Parameters
        val registration = ChaCha20Poly1305ProtoSerialization.REGISTRATION
        val formatBuilder = KeyTemplate.newBuilder()
        // The type URL names the key type the template describes. The value is the key format's
        // default instance as bytes, so it carries only default field values.
        formatBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")
        formatBuilder.setValue(ChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString())
        val tink = ChaCha20Poly1305Variant.TINK
        val variant = chachaParameters.variant
        val outputPrefix: Int
        // Each known variant maps to a fixed output-prefix code: TINK gives 2, CRUNCHY gives 5 and
        // NO_PREFIX gives 4. An unknown variant throws instead of serializing with a guessed prefix.
        if (tink.equals(variant)) {
            outputPrefix = 2
        } else if (ChaCha20Poly1305Variant.CRUNCHY.equals(variant)) {
            outputPrefix = 5
        } else {
            if (!ChaCha20Poly1305Variant.NO_PREFIX.equals(variant)) {
                throw GeneralSecurityException("Unable to serialize variant: " + variant.name)
            }
            outputPrefix = 4
        }
        formatBuilder.setOutputPrefixTypeValue(outputPrefix)
        val format = formatBuilder.build() as KeyTemplate
        return ProtoParametersSerialization(format)
    }

    /**
     * Always returns null, so any caller asking this supplier for a ResultHolder gets none.
     */
    override fun a(): ResultHolder? {
        return null
    }

    /**
     * Encodes with the platform default charset, so the same string can give different bytes on
     * devices with different defaults. Any non-String input fails the cast.
     */
    override fun apply(o: Any?): Any {
        return (o as String).toByteArray(Charset.defaultCharset())
    }

    /**
     * Logs the signals as JSON indented by two spaces and returns the same object unchanged, so it
     * can sit inside a processing chain. toString(2) is the call that may throw JSONException.
     */
    @Throws(JSONException::class)
    override fun g_4(o: Any?): Any? {
        val json = o as JSONObject
        AdLogger.log("Ad request signals:")
        AdLogger.log(json.toString(2))
        return json
    }

    /**
     * Casts its argument to AdLoader and notifies that loader's listener. Any other argument type
     * throws ClassCastException.
     */
    override fun g(o: Any?) {
        (o as AdLoader).notifyListener()
    }

    /**
     * Each call returns a fresh, empty TreeMap that orders keys by their natural ordering. Keys
     * put into it must therefore be mutually comparable, and null keys are rejected.
     */
    override fun construct(): Any {
        return TreeMap<Any?, Any?>()
    }

    companion object {
        @JvmField
        val DEFAULT_SERIALIZER: tj = tj(0)
        @JvmField
        val DEFAULT_CONVERTER: m70 = m70(0)
        /**
         * The INSTANCE_ fields are separate AppUtils objects. Because the class holds no fields,
         * they are interchangeable apart from identity.
         */
        @JvmField
        val INSTANCE_R: AppUtils = AppUtils()
        @JvmField
        val SECOND_SERIALIZER: tj = tj(2)
        @JvmField
        val THIRD_FACTORY: d90 = d90(3)
        @JvmField
        val FOURTH_FACTORY: ke = ke(4)
        @JvmField
        val SIXTH_FACTORY: ke = ke(6)
        @JvmField
        val INSTANCE_W: AppUtils = AppUtils()
        @JvmField
        val INSTANCE_X: AppUtils = AppUtils()
        @JvmField
        val FIFTH_FACTORY: l70 = l70(2)
        @JvmField
        val FOURTH_MAPPER: d90 = d90(4)
        @JvmField
        val INSTANCE_A: AppUtils = AppUtils()
        @JvmField
        val INSTANCE_B: AppUtils = AppUtils()
        @JvmField
        val LAYER_VALUES: IntArray = intArrayOf(1, 2, 3, 6)
        /**
         * frameLength indexes this array with sampleRateIndex 0..2. Order matters because
         * frameLength chooses its formula by comparing the selected rate with 44100 and 32000.
         */
        @JvmField
        val SAMPLE_RATES: IntArray = intArrayOf(48000, 44100, 32000)
        @JvmField
        val LOW_SAMPLE_RATES: IntArray = intArrayOf(24000, 22050, 16000)
        @JvmField
        val CHANNEL_COUNTS: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
        /**
         * Nineteen entries, indexed by bitrateCode shr 1 in frameLength for the 48000 and 32000
         * rates. The entry is multiplied by 4 or by 6 respectively.
         */
        @JvmField
        val BITRATES_LOW: IntArray = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)
        /**
         * Parallel to BITRATES_LOW with the same nineteen slots. It is used only for the 44100
         * rate, where the padding bit is added before the value is doubled.
         */
        @JvmField
        val BITRATES_44100: IntArray = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)
        @JvmField
        val INSTANCE_I: AppUtils = AppUtils()
        @JvmField
        val INSTANCE_J: AppUtils = AppUtils()
        @JvmField
        val INSTANCE_K: AppUtils = AppUtils()
        @JvmField
        val LMS_MATRIX: Array<FloatArray> = arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))
        @JvmField
        val XYZ_TO_RGB_MATRIX: Array<FloatArray> = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))
        /**
         * Scaled so that Y is 100, the same 0..100 range srgbToLinear returns for a full-intensity
         * component.
         */
        @JvmField
        val D65_WHITE_POINT: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)
        /**
         * The middle row sums to 1.0, so a linear input of 100 in every channel gives a Y of
         * exactly 100.
         */
        @JvmField
        val SRGB_TO_XYZ_MATRIX: Array<FloatArray> = arrayOf(floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))
        /**
         * When this array is passed to obtainStyledAttributes, each id's position is the index
         * used to read its value back. Reordering entries would shift every reader's index.
         */
        @JvmField
        val LOTTIE_ATTRS: IntArray = intArrayOf(
            com.ixratia.flower.photo.frame.app.R.attr.lottie_autoPlay,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_cacheComposition,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_colorFilter,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_enableMergePathsForKitKatAndAbove,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_fallbackRes,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_fileName,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_imageAssetsFolder,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_loop,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_progress,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_rawRes,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_renderMode,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_repeatCount,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_repeatMode,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_scale,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_speed,
            com.ixratia.flower.photo.frame.app.R.attr.lottie_url
        )
        @JvmField
        val AD_ATTRS: IntArray = intArrayOf(
            com.ixratia.flower.photo.frame.app.R.attr.adSize,
            com.ixratia.flower.photo.frame.app.R.attr.adSizes,
            com.ixratia.flower.photo.frame.app.R.attr.adUnitId
        )
        /**
         * Framework attributes come first because arrays passed to obtainStyledAttributes must be
         * sorted by id, and framework ids are numerically lower than app ids.
         */
        @JvmField
        val PAGE_INDICATOR_ATTRS: IntArray = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.background,
            com.ixratia.flower.photo.frame.app.R.attr.centered,
            com.ixratia.flower.photo.frame.app.R.attr.fillColor,
            com.ixratia.flower.photo.frame.app.R.attr.pageColor,
            com.ixratia.flower.photo.frame.app.R.attr.radius,
            com.ixratia.flower.photo.frame.app.R.attr.snap,
            com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth
        )

        /** Escapes each byte C-style; bytes outside printable ASCII become three-digit octal escapes. */
        @JvmStatic
        fun escapeString(buffer: ByteString): String {
            // The capacity is the byte count, which is only a lower bound because each escape adds
            // characters.
            val builder = StringBuilder(buffer.size())
            for (i in 0 until buffer.size()) {
                val value = buffer.byteAt(i)
                // The nested checks handle the double quote, apostrophe and backslash first by
                // prefixing a backslash. The control bytes 7 through 13 then get their
                // single-letter escapes, and every other byte reaches the range test.
                if (value != 34) {
                    if (value != 39) {
                        if (value != 92) {
                            if (value != 7) {
                                if (value != 8) {
                                    if (value != 9) {
                                        if (value != 10) {
                                            if (value != 11) {
                                                if (value != 12) {
                                                    if (value != 13) {
                                                        // The range test also catches bytes above 127, which
                                                        // read as negative signed values. The three digits
                                                        // take bits 7-6, 5-3 and 2-0, so 0xFF (-1) becomes
                                                        // \377 and 0x01 becomes \001.
                                                        if (value < 32 || value > 126) {
                                                            builder.append('\\')
                                                            builder.append((((value ushr 6) and 3) + 48).toChar())
                                                            builder.append((((value ushr 3) and 7) + 48).toChar())
                                                            builder.append(((value and 7) + 48).toChar())
                                                        } else {
                                                            builder.append(value.toChar())
                                                        }
                                                    } else {
                                                        builder.append("\\r")
                                                    }
                                                } else {
                                                    builder.append("\\f")
                                                }
                                            } else {
                                                builder.append("\\v")
                                            }
                                        } else {
                                            builder.append("\\n")
                                        }
                                    } else {
                                        builder.append("\\t")
                                    }
                                } else {
                                    builder.append("\\b")
                                }
                            } else {
                                builder.append("\\a")
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }

        /**
         * Prefers the CoroutineExceptionHandler found in the context. When there is none, or the
         * handler itself throws, the error goes to CoroutineHandlers.handleFallback instead.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                val handler = context.get(CoroutineExceptionHandler.Key)
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                var error = exception
                // If the handler rethrew the very same exception, it is passed on unchanged.
                // Otherwise the handler's failure is wrapped with the original attached as
                // suppressed, so both traces reach the fallback.
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    error = wrapped
                }
                CoroutineHandlers.handleFallback(context, error)
                return
            }
            CoroutineHandlers.handleFallback(context, exception)
        }

        /**
         * Checks the active network first and returns true as soon as it reports connected or
         * connecting. A failure while reaching the ConnectivityManager returns false without
         * checking Wi-Fi.
         */
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            var connected = false
            val conn: ConnectivityManager
            val isConnected: Boolean
            try {
                conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = conn.activeNetworkInfo
                isConnected = networkInfo?.isConnectedOrConnecting ?: false
                if (isConnected) {
                    return isConnected
                }
            } catch (e: Exception) {
                return connected
            }
            try {
                val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Wi-Fi counts only when it is enabled and its state reads CONNECTED.
                val wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                val state = wifiInfo?.state
                // A null state becomes the string "null", which never matches, so missing Wi-Fi
                // info reads as not connected.
                if (wifi.isWifiEnabled && state.toString().equals("CONNECTED", ignoreCase = true)) {
                    connected = true
                }
            } catch (e: Exception) {
                // isConnected is always false at this point, because a true value already returned
                // above. An exception during the Wi-Fi check therefore yields false.
                connected = isConnected
            }
            return connected
        }

        /**
         * With isDp set, keyframe values are scaled by the device density from dpScale. Otherwise
         * a scale of 1 keeps the raw values.
         */
        @JvmStatic
        fun parseFloat(reader: LottieJsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue {
            return AnimatableFloatValue(KeyframesParser.parse(if (isDp) LottieUtils.dpScale() else 1.0f, composition, FloatParser.INSTANCE, reader))
        }

        /**
         * Points are always density-scaled, whereas parseFloat lets the caller choose.
         */
        @JvmStatic
        fun parsePoint(reader: LottieJsonReader, composition: LottieComposition): AnimatablePointValue {
            return AnimatablePointValue(KeyframesParser.parse(LottieUtils.dpScale(), composition, PointFParser.INSTANCE, reader))
        }

        /** Rolling hash over the first [parts] words, modulo 1073807359. */
        @JvmStatic
        fun computeHash(words: Array<String>, parts: Int): Long {
            // Each word's value is shifted by 2147483647 before the reduction, so a negative value
            // from FingerprintHash.a still gives a non-negative residue as long as it is not below -2147483647.
            var hash: Long = (FingerprintHash.a(words[0]) + 2147483647L) % 1073807359L
            // Requires 1 <= parts <= words.size, and parts 1 returns the first word's residue
            // alone. With parts 2 the result is (r0 * 16785407 + r1) mod 1073807359, where r0 and
            // r1 are the two word residues.
            for (i in 1 until parts) {
                // hash is below 1073807359, just over 2^30, and the multiplier is below 2^25, so
                // the product fits in a Long before reduction.
                val shifted = hash * 16785407L % 1073807359L
                hash = ((FingerprintHash.a(words[i]) + 2147483647L) % 1073807359L + shifted) % 1073807359L
            }
            return hash
        }

        /**
         * Returns a table-derived length for one rate and bitrate pair, or -1 for out-of-range
         * input.
         */
        @JvmStatic
        fun frameLength(sampleRateIndex: Int, bitrateCode: Int): Int {
            // sampleRateIndex selects an entry of SAMPLE_RATES and must be 0..2. bitrateCode holds the bitrate slot
            // in its upper bits and a padding flag in bit 0. Any value out of range returns -1.
            if (sampleRateIndex >= 0 && sampleRateIndex < 3 && bitrateCode >= 0) {
                val bitrateIndex = bitrateCode shr 1
                if (bitrateIndex < 19) {
                    val sampleRate = SAMPLE_RATES[sampleRateIndex]
                    if (sampleRate == 44100) {
                        // For 44100 with bitrateCode 3, slot 1 gives 87 plus padding 1, which is
                        // doubled to 176.
                        val words = BITRATES_44100[bitrateIndex] + (bitrateCode and 1)
                        return words + words
                    }
                    // The padding bit is ignored for the other two rates. 48000 with code 4 uses
                    // slot 2 and gives 48 * 4 = 192, and 32000 with code 0 gives 32 * 6 = 192.
                    val bitrate = BITRATES_LOW[bitrateIndex]
                    if (sampleRate == 32000) {
                        return bitrate * 6
                    }
                    return bitrate * 4
                }
            }
            return -1
        }

        /**
         * Expects a component of 0..255 and returns linear light scaled to 0..100, so 255 gives
         * 100. Values at or below 0.04045 after normalizing use the linear branch: 10 gives 0.0392
         * / 12.92 * 100, about 0.30.
         */
        @JvmStatic
        fun srgbToLinear(component: Int): Float {
            val normalized = component / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        /** Maps 2xx and 4xx status codes to 0 and everything else to 1. */
        @JvmStatic
        fun classifyStatus(status: Int): Int {
            // The ranges are checked in order. Anything outside 200..499, including negative
            // codes, falls through to 1, so 500 gives 1 and 404 gives 0.
            if (status >= 200 && status <= 299) {
                return 0
            }
            if (status >= 300 && status <= 399) {
                return 1
            }
            if (status >= 400 && status <= 499) {
                return 0
            }
            return 1
        }

        /** Relative luminance (0..100) for a lightness of 50. */
        @JvmStatic
        fun midToneLuminance(): Float {
            // (66 / 116) cubed is about 0.1842, so the result is about 18.42.
            val lightness = 50.0f.toDouble()
            return Math.pow((lightness + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        /**
         * Maps indices 0..8 to index + 1. Any other value, including negatives, gives 0.
         */
        @JvmStatic
        fun toCode(index: Int): Int {
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                else -> 0
            }
        }

        /**
         * Square-and-multiply modulo 1073807359. modPow(5, b) calls modPow(2, b²) and multiplies
         * by b, and that call reduces to modPow(1, b⁴), giving b⁵.
         */
        @JvmStatic
        fun modPow(exponent: Int, base: Long): Long {
            // The recursion stops only at exponent 1, so the exponent must be positive. The base
            // is returned unreduced here, and keeping it below the modulus keeps base * base
            // within a Long.
            if (exponent == 1) return base
            return if (exponent and 1 == 0) (modPow(exponent shr 1, base * base % 1073807359L) % 1073807359L) else (modPow(exponent shr 1, base * base % 1073807359L) % 1073807359L * base % 1073807359L)
        }

        /**
         * Keeps waiting on the future through interrupts and remembers that one happened. The
         * thread's interrupt flag is restored before returning or rethrowing, so the caller still
         * sees the interruption.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false
            while (true) {
                val value = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) Thread.currentThread().interrupt()
                    throw e
                }
                if (interrupted) Thread.currentThread().interrupt()
                return value
            }
        }

        @JvmStatic
        fun enqueueSubscription(release: AdListenableFuture, block: String) {
            AdFutures.addCallback(release, b1_2(block, 2), AdExecutors.DIRECT)
        }

        @JvmStatic
        fun equalsNullable(first: String?, second: Any?): Boolean {
            // Returns true when both are the same reference, including both null. A null first
            // with a non-null second returns false.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                // For a non-null first, String.equals returns false for any second that is not a
                // String, even if its text matches.
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        /**
         * Calls the function with (element, index, array) for each index the array reports as
         * present. It stores the function's result, not the element, at the same index, so skipped
         * indices leave gaps.
         */
        @JvmStatic
        fun filterMap(array: ScriptArray, scope: ScriptScope, function: ScriptFunction, includeAbove: Boolean?, includeAtOrBelow: Boolean?): ScriptArray {
            val result = ScriptArray()
            val iterator = array.indices()
            while (iterator.hasNext()) {
                val index = iterator.next() as Int
                if (!array.has(index)) continue
                val value = function.apply(scope, Arrays.asList<ScriptValue>(array.get(index), ScriptNumber(index.toDouble()), array))
                // As soon as a result's boolean equals includeAbove, iteration stops and the
                // partial result is returned. A null includeAbove never matches, so it never stops
                // early.
                if (value.toBoolean().equals(includeAbove)) return result
                // When includeAtOrBelow is set, only results whose boolean equals it are kept. A
                // null includeAtOrBelow keeps every result.
                if (includeAtOrBelow != null && !value.toBoolean().equals(includeAtOrBelow)) continue
                result.set(index, value)
            }
            return result
        }

        /**
         * Joins count words starting at start with single spaces. For words [a, b, c, d], start 1
         * and count 2 give "b c", and count 1 returns words[start] alone.
         */
        @JvmStatic
        fun buildShingle(words: Array<String>, start: Int, count: Int): String {
            val end = count + start
            // A range that runs past the end logs the problem and returns an empty string instead
            // of throwing.
            if (words.size < end) {
                AdLog.d("Unable to construct shingle")
                return ""
            }
            val builder = StringBuilder()
            var i = start
            while (true) {
                val last = end - 1
                if (i >= last) {
                    return builder.append(words[last]).toString()
                }
                builder.append(words[i])
                builder.append(' ')
                i++
            }
        }

        /**
         * Folds the array with a script callback that receives (accumulator, element, index,
         * array), either front to back or back to front. The optional second argument is the
         * initial accumulator.
         */
        @JvmStatic
        fun reduceArray(array: ScriptArray, scope: ScriptScope, args: ArrayList<*>, forward: Boolean): ScriptValue? {
            ArgumentChecks.requireAtLeast("reduce", 1, args)
            ArgumentChecks.requireAtMost("reduce", 2, args)
            val callback = scope.evaluate(args[0] as ScriptValue)
            if (callback !is ScriptMethod) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: ScriptValue?
            if (args.size == 2) {
                accumulator = scope.evaluate(args[1] as ScriptValue)
                if (accumulator is ScriptFailure) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.length() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val method = callback as ScriptMethod
            val length = array.length()
            // Going forward the loop runs from 0 to length - 1. Going backward it runs from length
            // - 1 down to 0, with step giving the direction.
            var i = if (forward) 0 else length - 1
            var step = -1
            val last = if (forward) length - 1 else 0
            if (forward) {
                step = 1
            }
            // Without an initial value, the element at the starting index seeds the accumulator
            // and is not passed to the callback. For length 3 backward, the seed is element 2 and
            // the callback sees indices 1 and 0.
            if (accumulator == null) {
                accumulator = array.get(i)
                i += step
            }
            // Multiplying by step makes one test serve both directions. Going backward, i = -1
            // gives (0 + 1) * -1 < 0, which ends the loop.
            while ((last - i) * step >= 0) {
                if (array.has(i)) {
                    // Indices the array reports as absent are skipped, so holes never reach the
                    // callback.
                    accumulator = method.apply(scope, Arrays.asList(accumulator, array.get(i), ScriptNumber(i.toDouble()), array))
                    if (accumulator is ScriptFailure) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                i += step
            }
            return accumulator
        }

        /**
         * Adds the child's string value only when it is non-null and non-empty. A value that is
         * not a String fails the cast.
         */
        @JvmStatic
        fun addNonEmpty(results: ArrayList<String>, child: ValueNode) {
            val raw = child.value() as String?
            if (raw != null && !TextUtils.isEmpty(raw)) {
                results.add(raw)
            }
        }

        /** Keeps the [k] highest-ranked entries in [queue]. */
        @JvmStatic
        fun offerTopK(k: Int, hash: Long, text: String, count: Int, queue: PriorityQueue<FingerprintEntry>) {
            // The candidate is built once and used both for the membership check and for
            // insertion.
            val candidate = FingerprintEntry(text, hash, count)
            // While the queue is not at size k, every candidate is considered. Once it is full, a
            // candidate needs a count of at least the head's c and a hash of at least the head's
            // a.
            if (queue.size != k || (queue.peek().c <= count && queue.peek().a <= hash)) {
                // An entry already in the queue by equals is not added again, so duplicates never
                // take two slots.
                if (!queue.contains(candidate)) {
                    queue.add(candidate)
                    // After an insertion pushes the size past k, the head is removed, which brings
                    // the queue back to k entries.
                    if (queue.size > k) queue.poll()
                }
            }
        }
    }
}
