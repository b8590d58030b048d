/*
 * Loads one kind of ad into a FrameLayout, chosen by its XML attributes. The constructor reads the
 * priority, layout type and slot, looks up banner and native ad ids by resource name, and inflates
 * a holder layout. onFinishInflate then calls loadAdByPriority, and every later set of adListener
 * calls it again. loadAdByPriority picks a banner, native or cross-promotion path by priority, and
 * also shows cross promotion when the network is down. Native ads go through a NativeAdManager
 * singleton shared by every instance.
 */
package com.velnonor.library.advert.view

import android.os.Bundle
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixratia.flower.photo.frame.app.R

import app.ads2.CrossPromoUtils
import app.ads2.PromoManager
import app.ads3.AdEventListener
import app.ads3.BannerController
import app.ads3.NativeAdManager
import app.photo.DeviceInfo

import listener.PosterAdListener

/**
 * This View is use for ad loading in the any part of the view
 */
public class PosterAdView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    /**
     * Read from attribute index 0 with default -1; that value matches no branch in
     * loadAdByPriority, so only the offline cross promotion check runs.
     */
    var adPriority = 0
    var adLayoutType = 0
    var mBannerAdId: String? = null
    var mNativeAdId: String? = null
    var adFrame: FrameLayout? = null
    var adSlot = 0
    var nativeAdManager: NativeAdManager? = null
    var bannerController: BannerController? = null

    /**
     * Listener for ad events
     *
     */
    @JvmField
    var callback: AdCallback? = null
    /**
     * Set by setAppOpenAd; when true, priority 0 loads nothing and priority 1 falls through to
     * plain banner loading.
     */
    var appOpenVisible = false
    var crossPromoConfig: PromoManager? = null
    var mCurrentContext: Context? = context

    /**
     * Interface to get callback from the view
     *
     */
    interface AdCallback {
        fun onAdEvent()
    }

    /**
     * Default listener given to every banner and native loader; replacing it through adListener
     * also reloads the ad.
     */
    var mAdListener: AdEventListener = PosterAdListener(this)

    /**
     * Use to init PosterAdView
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(
            set, R.styleable.PosterAdView, 0, 0
        )
        try {
            // Styleable values are read by index: 0 is the priority, 1 the layout type and 3 the
            // slot.
            adPriority = attributes!!.getInteger(0, -1)
            adLayoutType = attributes.getInteger(1, 0)
            adSlot = attributes.getInteger(3, 0)
            attributes.getBoolean(2, true)
        } finally {
            // recycle runs even when a read throws, returning the TypedArray for reuse.
            attributes!!.recycle()
        }
        try {
            // Ids are resolved by resource name at runtime; if the name is absent, getIdentifier
            // yields 0, getString throws, and the id stays null, which later calls turn into an
            // empty string.
            mBannerAdId = context.applicationContext.getString(
                context.applicationContext.resources.getIdentifier(
                    "admob_banner_id", "string", context.applicationContext
                        .packageName
                )
            )
        } catch (e: Exception) {
        }
        try {
            mNativeAdId = context.applicationContext.getString(
                context.applicationContext.resources.getIdentifier(
                    "admob_native_ad_id", "string", context.applicationContext
                        .packageName
                )
            )
        } catch (e: Exception) {
        }

        // Loading cross promotion configuration
        crossPromoConfig = PromoManager()
        // Inflate loading view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root attaches the holder layout as a child, so onFinishInflate
        // can find adFrameLayout in it.
        inflater.inflate(R.layout.native_ad_holder, this)
        mCurrentContext = context
    }

    /**
     * Sets up the PromoManager to show promos in adHolder as one column of custom_banner2 items,
     * starting hidden, then logs how many promo apps were mixed in. If any of this throws, it
     * falls back to a banner loader plus the shared native ad for this view's slot.
     */
    fun loadCrossPromotion(adHolder: FrameLayout) {
        val slot = adSlot
        val layoutType = adLayoutType
        val context = mCurrentContext
        Log.d("nativeads", "loadCrossPromotion: inside load cross promo")
        try {
            if (crossPromoConfig != null) {
                crossPromoConfig!!.bannerLayoutId = R.layout.custom_banner2
            }
            if (crossPromoConfig != null) {
                crossPromoConfig!!.adHolder = adHolder
            }
            if (crossPromoConfig != null) {
                crossPromoConfig!!.columns = 1
            }
            if (crossPromoConfig != null) {
                crossPromoConfig!!.visibility = GONE
            }
            val apps = CrossPromoUtils.getMixedPromos(context)
            if (crossPromoConfig != null) crossPromoConfig!!.apps = apps
            if (crossPromoConfig != null) crossPromoConfig!!.showPromo(
                context
            )
            try {
                val bundle = Bundle()
                bundle.putString("nativeads", "" + apps.size)
                if (context != null) FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", bundle)
            } catch (exception: Exception) {
                // This fallback runs only when logging the analytics event throws, and loads the
                // same banner and native setup as the outer catch.
                val loader = BannerController(getContext())
                loader.setAdmobBannerAd(
                    mBannerAdId ?: "",
                        layoutType,
                mAdListener
                )
                loader.setBannerHolder(this)
                val id: String = mNativeAdId ?: ""
                // NativeAdManager.instance is shared: the first view to get here fixes its native ad
                // id, later views reuse it whatever their own id.
                if (NativeAdManager.instance == null) {
                    NativeAdManager.instance = NativeAdManager(getContext().applicationContext, id)
                }
                nativeAdManager = NativeAdManager.instance
                if (nativeAdManager != null) nativeAdManager!!.setAdListener(loader, mAdListener, "recycler")

                if (nativeAdManager != null) nativeAdManager!!.showNativeAd(
                    slot,
                    this,
                    this
                )
            }
        } catch (e: Exception) {
            val loader = BannerController(getContext())
            loader.setAdmobBannerAd(
                mBannerAdId ?: "",
                layoutType,
                mAdListener
            )
            loader.setBannerHolder(this)
            val id: String = mNativeAdId ?: ""
            if (NativeAdManager.instance == null) {
                NativeAdManager.instance =
                    NativeAdManager(
                        getContext().applicationContext,
                        id
                    )
            }
            nativeAdManager = NativeAdManager.instance
            if (nativeAdManager != null) nativeAdManager!!.setAdListener(loader, mAdListener, "recycler")

            if (nativeAdManager != null) nativeAdManager!!.showNativeAd(slot, this, this)
            e.printStackTrace()
        }
    }

    /**
     * Called from the calling view to set the visibility of the the app Open Ad
     */
    fun setAppOpenAd(appOpenVisible: Boolean) {
        Log.d("IsVisible", "setAppOpenAd: $appOpenVisible")
        this.appOpenVisible = appOpenVisible
    }

    /**
     * Branches on adPriority. 1 builds a banner loader and shows the shared native ad; 2 loads a
     * native-typed fallback promo with an empty banner id; 3 shows cross promotion; 0 loads a
     * banner with a fallback promo; any other positive value loads plain banners. Example:
     * priority 1 with appOpenVisible true fails the first test and the 0 test, so it reaches the
     * >0 branch and calls loadBannerAds.
     */
    fun loadAdByPriority() {
        val slot = adSlot
        val layoutType = adLayoutType
        if (adPriority == 1 && !appOpenVisible) {
            val loader = BannerController(
                context
            )
            loader.setAdmobBannerAd(
                mBannerAdId ?: "",
                layoutType,
                mAdListener
            )
            loader.setBannerHolder(this)
            val id: String = mNativeAdId ?: ""
            if (NativeAdManager.instance == null) {
                NativeAdManager.instance = NativeAdManager(context.applicationContext, id)
            }
            nativeAdManager = NativeAdManager.instance
            if (nativeAdManager != null) nativeAdManager!!.setAdListener(loader, mAdListener, "recycler")
            if (nativeAdManager != null) nativeAdManager!!.showNativeAd(slot, this, this)
        } else if (adPriority == 2) {
            bannerController = BannerController(
                context
            )
            bannerController!!.setBannerHolder(this)
            if (bannerController != null) bannerController!!.setAdmobBannerAd(
                "",
                layoutType,
                mAdListener
            )
            // The native fields are set only when init resolved a native id; otherwise the
            // fallback promo runs with just the banner setup.
            if (mNativeAdId != null) {
                if (bannerController != null) {
                    bannerController!!.adType = 2
                    bannerController!!.nativeListener = mAdListener
                    bannerController!!.nativeId = mNativeAdId!!
                    bannerController!!.container = this
                }
            }
            if (bannerController != null) bannerController!!.loadFallbackPromo("recyclerBanner")
        } else if (adPriority == 3) {
            loadCrossPromotion(this)
        } else if (adPriority == 0 && !appOpenVisible) {
            bannerController =
                BannerController(context)
            bannerController!!.setBannerHolder(this)
            if (bannerController != null) bannerController!!.setAdmobBannerAd(
                mBannerAdId ?: "",
                layoutType,
                mAdListener
            )
            if (bannerController != null) bannerController!!.loadFallbackPromo("")
        } else if(adPriority > 0){
            bannerController =
                BannerController(context)
            bannerController!!.setBannerHolder(this)
            if (bannerController != null) bannerController!!.setAdmobBannerAd(
                mBannerAdId ?: "",
                layoutType,
                mAdListener
            )
            if (bannerController != null) bannerController!!.loadBannerAds("")
        }

        // Loading cross promo if internet connection is not good
        if (null != mCurrentContext) {
            Log.d("nativeads", "mCurrentContext is not null")
            if (!DeviceInfo.isNetworkAvailable((mCurrentContext)!!)) {
                Log.d("nativeads", "onCreateDialog: native called")
                loadCrossPromotion(this)
            }
        }
    }

    /**
     * Each set builds new loaders through loadAdByPriority, replacing bannerController and
     * nativeAdManager.
     */
    var adListener: AdEventListener
        get() = mAdListener
        set(adListener) {
            mAdListener = adListener
            loadAdByPriority()
        }

    /**
     * Runs once the view's XML children are inflated; it caches the ad frame and starts the first
     * load with the default listener.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        Log.d("PosterAdView", "onFinishInflate: called")
        val adProgress: ProgressBar? = findViewById(R.id.adProgress)
        adFrame = findViewById(R.id.adFrameLayout)
        Log.d("nativeads", "onFinishInflate: called $adSlot")
        loadAdByPriority()
    }
}
