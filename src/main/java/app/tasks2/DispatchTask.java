/*
 * Wraps a numbered action and two untyped payloads in a Runnable, so the work can be posted to an
 * executor or handler and run later. run() switches on kind and casts first and second to the
 * types that branch expects. A caller must pair each kind with matching payloads, or the task
 * throws ClassCastException when it runs. The branches cover ad preloading and cancellation, view
 * callbacks, copying a stream into a file descriptor, player messages and analytics events,
 * seek-map setup, and measurement consent, conditional-property and screen reports. Any kind other
 * than 0 to 14 runs the service-connected handler instead.
 */
package app.tasks2;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.EventTime;
import com.google.android.gms.internal.ads.dj2;
import com.google.android.gms.internal.ads.UnseekableSeekMap;
import com.google.android.gms.internal.ads.ExoUtil;
import com.google.android.gms.internal.ads.SeekMap;
import com.google.android.gms.internal.ads.AdFuture;
import com.google.android.gms.internal.ads.i21;
import com.google.android.gms.internal.ads.ib2;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.ExoPlayerImpl;
import com.google.android.gms.internal.ads.ExoLog;
import com.google.android.gms.internal.ads.DecoderCounters;
import com.google.android.gms.internal.ads.ProgressiveMediaPeriod;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.sp1;
import com.google.android.gms.internal.ads.PlayerMessage;
import com.google.android.gms.internal.ads.ViewHandler;
import com.google.android.gms.internal.ads.AdWebViewHolder;
import com.google.android.gms.internal.ads.ExoPlaybackException;
import com.google.android.gms.internal.ads.MediaPeriodId;
import adclient.yj;
import com.google.android.gms.internal.ads.ExoPlayerImplInternal;
import com.google.android.gms.internal.ads.AdRenderer;

import g5.MeasurementCore;
import measurement.ConditionalProperty;
import measurement.ConditionalPropertyHelper;
import measurement.ConsentHandler;
import measurement.ScreenEvent;
import measurement.ScreenService;
import measurement.ConditionalValue;
import measurement.ServiceHolder;
import measurement.ScreenTracker;
import measurement.EventManager;
import measurement.EventParams;
import measurement.ConsentSettings;
import measurement.MeasurementLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Future;

import adclient.AdEventListener;
import adconfig.AdSdkConfig;
import callbacks.AnalyticsErrorEvent;
import handlers.DecoderCountersEvent;

public final class DispatchTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Payload whose type depends on kind; it is cast only inside run(), so a mismatch shows up
     * when the task executes, not when it is built.
     */
    public final Object first;
    /**
     * Second payload, typed per kind like first; in the default branch it must be the
     * ServiceHolder whose monitor guards the connection.
     */
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Holds the holder's lock so that clearing connecting and installing the service happen as one
     * step. If the tracker is already connected, the new ScreenService is dropped, but connecting
     * is still cleared. Otherwise the service is stored before markActive and runPending, so that
     * queued work finds it set.
     */
    private final void onServiceConnected() {
        synchronized ((ServiceHolder) second) {
            ((ServiceHolder) second).connecting = false;
            if (!((ServiceHolder) second).tracker.isConnected()) {
                MeasurementLogger logger = ((ServiceHolder) second).tracker.host.logger;
                MeasurementCore.checkCreated(logger);
                logger.verbose.log("Connected to service");
                ScreenTracker tracker = ((ServiceHolder) second).tracker;
                ScreenService service = (ScreenService) first;
                tracker.checkState();
                Preconditions.checkNotNull(service);
                tracker.service = service;
                tracker.markActive();
                tracker.runPending();
            }
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; none falls through into the next.
        switch (kind) {
            case 0:
                u3.AdSdkSingletons mobileAds = u3.AdSdkSingletons.instance;
                // Preparing and loading are exclusive: when the preloader is not ready for this
                // context and id pair it is only prepared, and no AdLoadRunnable is queued on this
                // run.
                if (!mobileAds.preloader.isReady(((AdRequestInfo) first).context, ((AdRequestInfo) first).primaryId, ((AdRequestInfo) first).secondaryId)) {
                    mobileAds.preloader.prepare(((AdRequestInfo) first).context, ((AdRequestInfo) first).primaryId, ((AdRequestInfo) first).secondaryId);
                    return;
                } else {
                    ((sp1) second).execute(new AdLoadRunnable((AdRequestInfo) first, 0));
                    return;
                }
            case 1:
                // Passes cancellation one way: second is cancelled with interruption only if first
                // was already cancelled when this runs; a later cancel of first is not seen here.
                if (((AdFuture) first).isCancelled()) {
                    ((Future) second).cancel(true);
                    return;
                }
                return;
            case 2:
                ((AdWebViewHolder) first).p.K("pubVideoCmd", (Map) second);
                return;
            case 3:
                AdRenderer renderer = (AdRenderer) first;
                renderer.u((View) second, renderer.j.P());
                return;
            case 4:
                final ViewHandler viewHandler = (ViewHandler) first;
                final View view = (View) second;
                // Both the config flag and yj.y.a must be true for the view to reach the handler;
                // if either is false the task does nothing. The flag is unboxed, so a missing
                // (null) value throws.
                if (((Boolean) AdSdkConfig.instance.flags.get(AdFlags.m4)).booleanValue() && yj.y.a) {
                    viewHandler.a(view);
                    return;
                }
                return;
            case 5:
                ((i21) first).t.d.c.h((AdEventListener) second);
                return;
            case 6:
                ((ka1) first).t.d.h((AdEventListener) second);
                return;
            case 7:
                InputStream inputStream = (InputStream) first;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) second;
                // Try-with-resources closes both the input and the AutoCloseOutputStream, which
                // also closes the descriptor, so the reader on the other end sees end of stream.
                // copyStream is told not to close them itself and copies in 1024-byte chunks.
                try (InputStream in = inputStream;
                        OutputStream outputStream =
                                new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    IOUtils.copyStream(in, outputStream, false, 1024);
                } catch (IOException e) {
                    // copy and close failures are ignored
                }
                return;
            case 8:
                PlayerMessage message = (PlayerMessage) second;
                // A playback exception from delivering the message is logged and rethrown
                // unchecked, so it ends this Runnable instead of being swallowed.
                try {
                    ExoPlayerImplInternal.F(message);
                    return;
                } catch (ExoPlaybackException e) {
                    ExoLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 9:
                ib2 callback = (ib2) first;
                Exception exc = (Exception) second;
                // reads the static field; the value is unused
                int i = ExoUtil.a;
                AnalyticsCollector collector = ((ExoPlayerImpl) callback.b).p.p;
                EventTime eventInfo = collector.G();
                // Reports second's exception through the player's analytics collector as event
                // 1029, stamped with the EventTime that G() returns.
                collector.D(eventInfo, 1029, new AnalyticsErrorEvent(11, eventInfo, exc));
                return;
            case 10:
                ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod) first;
                SeekMap seekMap = (SeekMap) second;
                // When C is set, the seek map is replaced by an UnseekableSeekMap built from
                // -9223372036854775807L and 0L; otherwise the given map is kept. K still takes its
                // duration from the given map, not from J.
                mediaPeriod.J = mediaPeriod.C == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L, 0L);
                mediaPeriod.K = seekMap.getDurationUs();
                // durationUnset is true only when Q is false and the map's duration equals the
                // marker value. For example, with Q false and that duration, L becomes true and M
                // becomes 7; any other duration gives L false and M 1.
                boolean durationUnset = !mediaPeriod.Q && seekMap.getDurationUs() == -9223372036854775807L;
                mediaPeriod.L = durationUnset;
                mediaPeriod.M = true != durationUnset ? 1 : 7;
                mediaPeriod.t.f(mediaPeriod.K, seekMap.isSeekable(), mediaPeriod.L);
                // n() is skipped when G is already set, so it runs at most from this path while G
                // is false.
                if (mediaPeriod.G) {
                    return;
                }
                mediaPeriod.n();
                return;
            case 11:
                dj2 outputHandler = (dj2) first;
                DecoderCounters stats = (DecoderCounters) second;
                // the empty block only acquires and releases the monitor
                synchronized (stats) {
                }
                // reads the static field; the value is unused
                int i2 = ExoUtil.a;
                AnalyticsCollector eventCollector = ((ExoPlayerImpl) outputHandler.b).p.p;
                // The EventTime is built from the collector's current s.t period id, and the
                // counters are reported as event 1020.
                EventTime resultInfo = eventCollector.E((MediaPeriodId) eventCollector.s.t);
                eventCollector.D(resultInfo, 1020, new DecoderCountersEvent(7, resultInfo, stats));
                return;
            case 12:
                ConsentHandler consentHandler = (ConsentHandler) second;
                // ensureReady must come before process so the processor is set up before it
                // receives the ConsentSettings.
                consentHandler.processor.ensureReady();
                consentHandler.processor.process((ConsentSettings) first);
                return;
            case 13:
                ConditionalPropertyHelper helper = (ConditionalPropertyHelper) second;
                Bundle bundle = (Bundle) first;
                helper.checkThread();
                helper.checkInitialized();
                // These checks sit outside the try, so a null bundle or value throws
                // NullPointerException and an empty name or origin throws IllegalArgumentException
                // out of run().
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(bundle.get("value"));
                MeasurementCore owner = helper.owner;
                // When measurement is disabled the property is logged and dropped; nothing is sent
                // to the service.
                if (!owner.isEnabled()) {
                    MeasurementLogger logger = owner.logger;
                    MeasurementCore.checkCreated(logger);
                    logger.verbose.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // getLong yields 0 for an absent key, so a bundle without triggered_timestamp
                // builds a value stamped 0.
                ConditionalValue value = new ConditionalValue(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                EventParams startupEventParams;
                EventParams startupEventParams2;
                EventParams startupEventParams3;
                // The triggered, timed-out and expired event params are built in that order. An
                // IllegalArgumentException from any of them abandons the whole property silently,
                // so a half-built property is never sent.
                try {
                    EventManager eventManager = owner.eventManager;
                    MeasurementCore.checkCreated(eventManager);
                    bundle.getString("app_id");
                    startupEventParams =
                            eventManager.createEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true);
                    eventManager = owner.eventManager;
                    MeasurementCore.checkCreated(eventManager);
                    bundle.getString("app_id");
                    startupEventParams2 =
                            eventManager.createEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    eventManager = owner.eventManager;
                    MeasurementCore.checkCreated(eventManager);
                    bundle.getString("app_id");
                    startupEventParams3 =
                            eventManager.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Each event-params object goes next to its own setting: the timed-out params
                // follow trigger_event_name ahead of trigger_timeout, the triggered params follow
                // trigger_timeout, and the expired params follow time_to_live. The property starts
                // with its active flag false.
                ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), origin, value, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), startupEventParams2, bundle.getLong("trigger_timeout"), startupEventParams, bundle.getLong("time_to_live"), startupEventParams3);
                owner.service().sendConditionalProperty(property);
                return;
            case 14:
                ScreenTracker screenTracker = (ScreenTracker) second;
                ScreenService screenService = screenTracker.service;
                MeasurementCore host = screenTracker.host;
                // Without a bound service the screen report is lost; it is logged as an error, not
                // queued.
                if (screenService == null) {
                    MeasurementLogger trackerLogger = host.logger;
                    MeasurementCore.checkCreated(trackerLogger);
                    trackerLogger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenEvent screenEvent = (ScreenEvent) first;
                    // A null screen event still sends a report, with id 0 and null name and class,
                    // so the service learns that no screen is current.
                    if (screenEvent == null) {
                        screenService.sendCurrentScreen(0L, null, null, host.context.getPackageName());
                    } else {
                        screenService.sendCurrentScreen(screenEvent.screenId, screenEvent.screenName, screenEvent.screenClass, host.context.getPackageName());
                    }
                    // The tracker is marked active only after a successful send. A RemoteException
                    // skips this and is logged rather than thrown.
                    screenTracker.markActive();
                    return;
                } catch (RemoteException e) {
                    MeasurementLogger failureLogger = screenTracker.host.logger;
                    MeasurementCore.checkCreated(failureLogger);
                    failureLogger.error.logWithArg(e, "Failed to send current screen to the service");
                    return;
                }
            default:
                // Reached for every kind outside 0 to 14, including negative values, so those
                // kinds need a ScreenService in first and a ServiceHolder in second.
                onServiceConnected();
                return;
        }
    }

    // Same as the other constructor, with the payloads given in reverse order.
    public DispatchTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
