/*
 * Runs one banner ad slot: it builds an AdMob banner, places it in a holder view, and fills the
 * slot with cross-promotion content when there is no network or a load fails. Callers set the
 * holder with setBannerHolder and the banner with setAdmobBannerAd before loadBannerAds.
 * loadBannerAds clears the holder, checks connectivity and hands off to attachBanner, which sizes
 * the holder and requests an ad. An exception while attaching, or a failure reported by the
 * banner's listener, leads to loadFallbackPromo. On listener failures, and on handleAdFailure, a
 * RetryRunnable is posted on the handler after 30 seconds while maxRetries is above zero. With
 * adType 2 the fallback shows a native ad through the shared NativeAdManager instead.
 */
package app.ads3

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.ErrorReporter
import app.ads2.CrossPromoUtils
import app.ads2.PromoManager
import app.ads4.AdViewHolder
import app.photo.DeviceInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.BannerSizeChooser
import com.google.firebase.analytics.FirebaseAnalytics
import com.velnonor.library.advert.view.PosterAdView
import com.ixratia.flower.photo.frame.app.R

class BannerController(val context: Context) {

    @JvmField
    var bannerHolder: View? = null
    val errorReporter: ErrorReporter
    /**
     * Retries are posted only while this is above zero.
     */
    @JvmField
    var maxRetries = 4
    /**
     * Delay before a retry runs; set to 30000 ms each time a retry is scheduled.
     */
    @Volatile
    var refreshDelayMillis: Long = 0
    /**
     * Single reusable retry runnable; the banner failure path removes it from the handler and
     * builds a new one.
     */
    var refreshTask: RetryRunnable? = null
    var promoConfig: PromoManager? = PromoManager()
    /**
     * container, nativeListener, nativeId and position are read only by the adType 2 branch of
     * loadFallbackPromo.
     */
    var container: ViewGroup? = null
    var banner: AdViewHolder? = null
    var handler:Handler ?= null
    var nativeListener: AdEventListener? = null
    var nativeId = ""
    var position = 0
    var nativeLoader: NativeAdManager? = null
    var adType = 0

    init {

        errorReporter = ErrorReporter(context)
        // Handler() binds to the looper of the constructing thread, so the controller must be
        // created on a thread that has a looper.
        if (handler == null) {
            handler = Handler()
        }
    }

    /**
     * Picks the fallback by slot and ad type: the "recycler" slot shows promos in custom_banner2,
     * adType 2 shows a native ad, and anything else shows promos in custom_banner; exceptions in
     * the promo branches are caught and printed.
     */
    fun loadFallbackPromo(location: String) {

        Log.d("promo_size", "onBannerAdFail: called null")
        val isRecycler = location == "recycler"
        if (isRecycler) {
            val holderView = bannerHolder
            Log.d("nativeads", "loadCrossPromotion: inside load cross promo")
            try {
                promoConfig?.bannerLayoutId = R.layout.custom_banner2
                promoConfig?.adHolder =holderView
                promoConfig?.columns = 1
                promoConfig?.visibility = View.GONE
                val promoResults = CrossPromoUtils.getMixedPromos(context)
                promoConfig?.apps = promoResults
                promoConfig?.showPromo(context)
                // Analytics runs after showPromo in its own try, so an analytics failure is
                // swallowed and leaves the shown promo in place.
                try {
                    val bundle = Bundle()
                    bundle.putString("nativeads", "" + promoResults.size)
                    FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", bundle)

                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (adType == 2) {
            val group = container
            val listener = nativeListener
            // Without both a container and a listener, this branch shows nothing.
            if(group !=null && listener !=null){
                val holderView = bannerHolder
                Log.d("bannerController", "loadBannerAdsNAtive: values$nativeId $position")
                clearView(bannerHolder)

                // A new controller, not this one, is registered with the listener; the
                // NativeAdManager instance is created once from the application context and then
                // shared.
                val controller = BannerController(context)
                if (NativeAdManager.instance == null) {
                    NativeAdManager.instance = NativeAdManager(context.applicationContext, nativeId)
                }
                nativeLoader = NativeAdManager.instance
                nativeLoader?.setAdListener(controller, listener, "recyclerBanner")
                nativeLoader?.showNativeAd(position, holderView, group)

            }

        }else{
            try {
                promoConfig?.bannerLayoutId = R.layout.custom_banner
                promoConfig?.adHolder = bannerHolder
                promoConfig?.columns = 1
                promoConfig?.visibility = View.GONE
                val promoResults = CrossPromoUtils.getMixedPromos(context)
                promoConfig?.apps = promoResults
                promoConfig?.showPromo(context)
                Log.d("promo_size", "initInterAdController: " + promoResults.size)
                try {
                    val phoneAnalytics = Bundle()
                    phoneAnalytics.putString("PROMO_SIZE", "" + promoResults.size)
                    FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", phoneAnalytics)
                } catch (e: Exception) {
                    Log.d("promo_size", "initInterAdController: 1 " + e.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("promo_size", "initInterAdController: 2 " + e.message)
            }

        }

    }

    /**
     * Expects holder to be a PosterAdView and banner to be set; a wrong type, a missing banner or
     * any other exception falls through to loadFallbackPromo with the same slot.
     */
    fun attachBanner(holder: View?, slot: String) {
        try {
            val adView = holder as PosterAdView
            clearView(holder)
            val adViewHolder = banner!!
            // The holder gets the pixel height of the chosen ad size; layout params are created
            // first when the view has none, so the height can be set.
            val height = adViewHolder.sizeChooser.adSize().getHeightInPixels(context)
            if (adView.layoutParams ==null) {
                adView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            adView.layoutParams.height = height
            adView.setBackgroundColor(context.resources.getColor(R.color.white))
            adView.addView(banner?.getAdView())
            val currentBanner = banner
            if (currentBanner != null) {
                val builder = AdRequest.Builder()
                val adRequest = builder.build()
                val viewBanner = currentBanner.adView
                viewBanner?.loadAd(adRequest)
            }
        }catch (e:Exception){
            loadFallbackPromo(slot)
            e.printStackTrace()
        }

    }

    /**
     * The FrameLayout check is outside any try, so a holder of another type makes this method
     * throw to the caller instead of falling back.
     */
    fun loadBannerAds(slot: String) {

        clearView(bannerHolder)
        if (DeviceInfo.isNetworkAvailable(context)) {
            val container = bannerHolder
            if (container !is FrameLayout) {
                throw Exception("BannerHolder view is not a framelayout or AdNetworkShowListener is not set yet check setAdNetworkShowListener")
            }
            // The retry runnable is created once and reused by later loads.
            if (refreshTask ==null) {
                refreshTask = RetryRunnable(this,slot)
            }

                attachBanner(container,slot)

        }else{
            Log.d("x8.g", "loadBannerAds: ")
            loadFallbackPromo(slot)
        }

    }
    /**
     * Besides emptying the holder, this destroys the current banner; an exception, such as a
     * holder that is not a ViewGroup, only prints its stack trace.
     */
    fun clearView(holder: View?) {
        try {
            (holder as ViewGroup).removeAllViews()
            banner?.destroy()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Replaces the current banner with a new AdViewHolder for unitId, sized by BannerSizeChooser
     * from layoutType; its events go through a wrapper that forwards each one to listener when
     * that is non-null.
     */
    fun setAdmobBannerAd(unitId: String, layoutType: Int, listener: AdEventListener?) {
        Log.d("promo_size", "setAdmobBannerAd: called")
        banner?.destroy()
        val adListener:AdEventListener = object : AdEventListener() {
            // On failure: report the code, pass the failure on, destroy the banner, cancel any
            // pending retry, show the fallback, then schedule a new retry in 30 s.
            override fun onAdFailed(errorCode: Int, errorMessage: String?) {
                errorReporter.reportError(errorCode.toString())
                Log.wtf("xyz", "hi " + (listener == null))
                Log.d("promo_size", "setAdmobBannerAd: failed called")
                listener?.onAdFailed(errorCode,errorMessage)
                try {
                    banner?.destroy()
                    // The pending refresh is removed before a new one is posted.
                    refreshTask?.let { handler?.removeCallbacks(it) }
                    refreshTask = null
                } catch (ignored: Exception) {
                }
                // An empty slot never matches "recycler", so this shows the adType 2 native ad or
                // the custom_banner promo.
                loadFallbackPromo("")
                if (refreshTask == null) {
                    refreshTask = RetryRunnable(this@BannerController,"")
                }
                if (handler != null) {
                    refreshDelayMillis = 30000L
                    if (maxRetries > 0) {
                        refreshTask?.let { handler?.postDelayed(it, refreshDelayMillis) }
                    }
                }
            }



            override fun onAdOpened() {
                Log.d("promo_size", "setAdmobBannerAd: failed called")
                if (listener != null) {
                    listener.onAdOpened()
                }
            }

            override fun onAdClosed() {
                Log.d("promo_size", "setAdmobBannerAd: OnAdClosed called")
                if (listener != null) {
                    listener.onAdClosed()
                }
            }

            override fun onAdLeftApp() {
                Log.d("promo_size", "setAdmobBannerAd: on AdLoaded called")
                if (listener != null) {
                    listener.onAdLeftApp()
                }
            }

            override fun onAdImpression() {
                Log.d("promo_size", "setAdmobBannerAd: OnAdOpened called")
                if (listener != null) {
                    listener.onAdImpression()
                }
            }
        }
        banner = AdViewHolder(context,BannerSizeChooser(context, layoutType),unitId,adListener)
    }

    /**
     * A native ad load owned by this loader failed: the slot shows the fallback promo and, as after
     * a failed banner, the banner is tried again in 30 s while retries remain.
     */
    fun handleAdFailure(slot: String) {
        loadFallbackPromo(slot)
        // Reuses a pending runnable if one exists; slot is used only when a new one is built.
        if (refreshTask == null) {
            refreshTask = RetryRunnable(this, slot)
        }
        if (handler != null) {
            refreshDelayMillis = 30000L
            if (maxRetries > 0) {
                refreshTask?.let { handler?.postDelayed(it, refreshDelayMillis) }
            }
        }
    }

    /**
     * Only PosterAdView holders are accepted, matching the cast in attachBanner; any other view
     * throws.
     */
    fun setBannerHolder(holder: View?) {
        if(holder !is PosterAdView){
            throw Exception("viewholder must be posteradview")
        }
        this.bannerHolder = holder
    }
}
