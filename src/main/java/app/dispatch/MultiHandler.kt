package app.dispatch

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import adapter.TransactionCallback
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import app.fragments.ItemDetailFragment
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import app.ledger.TransactionDto

// Shared callback object; `mode` selects the role where one method serves several.
class MultiHandler(@JvmField var mode: Int, flag: Boolean) : TransactionCallback {
    /**
     * Role object for the current mode; each method casts it to the type that role expects, so a
     * mismatched target fails with a ClassCastException at the first call.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used by roles whose only state is the target.
     */
    constructor(target: Any?, mode: Int) : this(mode, false) {
        this.target = target
    }

    /**
     * With no extras given, the lookup starts from CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty)

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) : this(20, false) {
        this.target = ViewModelProvider(store, factory, defaultCreationExtras)
    }

    /**
     * Owners that have no default factory fall back to NewInstanceFactory and empty extras, so the
     * lookup is never built without a factory.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory.instance,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    /* The first commit's constructor. Its mode-25 ad request data and its request pool serve
     * library code merged into this class by the app's shrinker, which stays out of the build; the
     * constructor after this comment keeps the mode only.
    /**
     * Mode 25 prepares ad request data; every other mode gets an empty request pool that release()
     * later fills.
     */
    constructor(mode: Int) : this(mode, false) {
        when (mode) {
            25 -> {
                val requestData = RequestData()
                this.target = requestData
                // This entry can be taken out again by addAdMobExtras when the emulator live ads
                // flag is set.
                requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            else -> this.target = ArrayDeque<PooledRequest>(0)
        }
    }
    */
    constructor(mode: Int) : this(mode, false)

    constructor(bytes: ByteArray, length: Int) : this(13, false) {
        // The limit bounds reads to the first `length` bytes even when the array is longer.
        // Calling limit through Buffer binds to the base-class method, which every runtime has.
        this.target = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(length) as ByteBuffer
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    fun requestFocusDeferred() {
        val view = this.target as? View ?: return
        // Text editors take focus themselves. Other views hand over whatever already holds focus,
        // falling back to the content root.
        val findViewById = (if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        }) ?: view.rootView.findViewById<View>(android.R.id.content)
        // The task is posted only while the window has focus, so it runs later on that view's
        // queue.
        if (findViewById != null && findViewById.hasWindowFocus()) {
            findViewById.post(
                ViewTask(
                    findViewById,
                    1
                )
            )
        }
    }
    */

    override fun onTransactionClick(t: TransactionDto) {
        val num = t.id
        val target = this.target as AllTransactionsActivity
        // An id of exactly 0 only shows a toast. A null id passes this test but opens nothing, and
        // a negative customerId returns without feedback.
        if (num == null || num.toInt() != 0) {
            if (t.customerId < 0) {
                return
            }
            val supportFragmentManager = target.supportFragmentManager

            t.id?.let {
                val currentId = it.toInt()
                val itemDetailFragment = ItemDetailFragment()
                val arguments = Bundle()
                arguments.putInt("id", currentId)
                arguments.putString("param2", "2")
                itemDetailFragment.setArguments(arguments)
                itemDetailFragment.show(supportFragmentManager, "bottomSheet")
            }
        } else {
            Toast.makeText(target, "Inventory entry", 1).show()
        }
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    override fun perform(view: View): Boolean {
        // Moves one page back. The change is gated on a flag of the target pager, and the action
        // reports handled either way.
        val currentItem = (view as ViewPager2).currentItem - 1
        val viewPager2 = (this.target as TargetBox).value as ViewPager2
        if (viewPager2.I) {
            viewPager2.b(currentItem)
        }
        return true
    }

    override fun getChildStart(view: View): Int {
        val marginLayoutParams = view.layoutParams as ChildLayoutParams
        val rect = (view.layoutParams as ChildLayoutParams).decorInsets
        // Start includes the decoration inset and the margin: top 100, inset 8, margin 4 gives 88.
        return view.top - rect.top - marginLayoutParams.topMargin
    }

    override fun onResultReceived(code: Int, exception: Serializable?) {
        val str: String
        when (code) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> str = ""
        }
        // Codes 6 to 8 carry an exception and are logged as errors. Unknown codes log an empty
        // message, yet every code is still set as the result.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, exception as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onResult(value: Any?) {
        val activityResult = value as ResultData
        val activity = this.target as ProxyBillingActivityV2
        val data = activityResult.data
        // The receiver gets the billing response code even when the dialog was cancelled.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.c
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // Anything other than RESULT_OK (-1) with response 0 is logged. The activity finishes in
        // every case.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode)
        }
        activity.finish()
    }

    override fun endPadding(): Int {
        return (this.target as ExtendedFloatingActionButton).R
    }

    override fun onResponse(url: String?, responseCode: Int, iOException: IOException?, body: ByteArray?, map: MutableMap<String?, MutableList<String?>?>?) {
        (this.target as RequestHandler).handleResponse(url, responseCode, iOException, body, map)
    }

    override fun get(): Any? {
        return when (this.mode) {
            // Mode 18 returns its target unchanged. Other modes expect the target to be another
            // MultiHandler wrapping a Context, and each call opens a new EventDatabase.
            18 -> target
            else -> EventDatabase((this.target as MultiHandler).target as Context, "com.google.android.datatransport.events", EventDatabase.currentVersion)
        }
    }

    override fun getHeight(): Int {
        return (this.target as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun getWidth(): Int {
        val extendedFloatingActionButton = this.target as ExtendedFloatingActionButton
        // Example: measured 200, collapsed padding 16, start 12, end 20 gives 200 - 32 + 12 + 20 =
        // 200.
        return (extendedFloatingActionButton.measuredWidth - (extendedFloatingActionButton.collapsedPadding * 2)) + extendedFloatingActionButton.Q + extendedFloatingActionButton.R
    }

    override fun execute(): Any {
        val providerBundle = this.target as ProviderBundle
        return Uploader(
            providerBundle.first as TaskProvider,
            providerBundle.second as TaskProvider,
            providerBundle.third as TaskProvider,
            providerBundle.fourth as TaskProvider,
            providerBundle.fifth as WorkQueue,
            providerBundle.sixth as WorkQueue,
            providerBundle.seventh as RuntimeComponent
        )
    }

    override fun getParentStart(): Int {
        return (this.target as LayoutController).topPadding()
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Mode 9 reads from assets and mode 10 from resources. Mode 10 delegates to the registry's
        // Uri-to-AssetFileDescriptor loader, and all other modes load by Uri.
        return when (this.mode) {
            9 -> ResourceLoader(
                0,
                this.target as AssetManager?,
                this
            )
            10 -> {
                val uriLoader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceLoader(
                    this.target as Resources?,
                    uriLoader
                )
            }
            else -> UriLoader(this)
        }
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun getParentEnd(): Int {
        val layoutController = this.target as LayoutController
        // Height 800 with bottom padding 24 gives an end of 776.
        return layoutController.heightPx - layoutController.bottomPadding()
    }

    override fun buildUriFetcher(uri: Uri?): DataFetcher<*> {
        return m_2(
            1,
            uri,
            this.target as ContentResolver?
        )
    }

    override fun startPadding(): Int {
        return (this.target as ExtendedFloatingActionButton).Q
    }

    override fun onComplete(mediaView: MediaView) {
        val frameLayout = this.target as NativeAdLayout
        val iFacebookAdViewController = frameLayout.videoListener
        if (iFacebookAdViewController != null) {
            iFacebookAdViewController.onVideoComplete()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AdView.`access$001`(this.target as AdView?, configuration)
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onPostMessage(
        webView: WebView,
        invocationHandler: InvocationHandler,
        uri: Uri,
        isMainFrame: Boolean,
        invocationHandler2: InvocationHandler
    ) {
        val webMessageBoundaryInterface =
            BoundaryProxies.castTo(WebMessageBoundaryInterface::class.java, invocationHandler) as WebMessageBoundaryInterface
        val ports: Array<InvocationHandler> = webMessageBoundaryInterface.getPorts()
        val portImpls = arrayOfNulls<MessagePortImpl>(ports.size)
        for (index in ports.indices) {
            val portHandler: InvocationHandler = ports[index]
            val portImpl = MessagePortImpl(17, false)
            portImpl.delegate = BoundaryProxies.castTo(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            portImpls[index] = portImpl
        }
        // Typed payloads are read only when the feature is supported. A payload type other than 0
        // (string) or 1 (array buffer) yields null, and the listener is then not called.
        val message: MessageData? = if (WebViewFeatures.payloadFeature.isSupported()) {
            val webMessagePayloadBoundaryInterface =
                BoundaryProxies.castTo(
                    WebMessagePayloadBoundaryInterface::class.java,
                    webMessageBoundaryInterface.getMessagePayload()
                ) as WebMessagePayloadBoundaryInterface
            val type: Int =
                webMessagePayloadBoundaryInterface.getType()
            when (type) {
                0 -> MessageData(webMessagePayloadBoundaryInterface.getAsString())
                1 -> MessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer())
                else -> null
            }
        } else {
            MessageData(
                webMessageBoundaryInterface.getData()
            )
        }
        if (message != null) {
            val isomorphicObjectBoundaryInterface: IsomorphicObjectBoundaryInterface =
                BoundaryProxies.castTo(JsReplyProxyBoundaryInterface::class.java, invocationHandler2) as JsReplyProxyBoundaryInterface
            val replyProxy =
                isomorphicObjectBoundaryInterface.getOrCreatePeer(PeerFactory(isomorphicObjectBoundaryInterface, 3)) as ReplyProxy?
            val listener: MessageListener = this.target as MessageListener
            listener.onPostMessage(
                webView,
                message,
                uri,
                isMainFrame,
                replyProxy
            )
        }
    }

    override fun onVolumeChange(mediaView: MediaView?, f: Float) {
    }

    fun addAdMobExtras(bundle: Bundle) {
        val requestData = this.target as RequestData
        val name = AdMobAdapter::class.java.name
        requestData.networkExtras.putBundle(name, bundle)
        // The bundle is stored under the adapter's class name. Setting "_emulatorLiveAds" removes
        // the test device that mode 25 added.
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            requestData.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    override fun buildAssetFetcher(assetManager: AssetManager?, str: String?): DataFetcher<*> {
        return j(assetManager, str, 1)
    }

    override fun getChildAt(index: Int): View {
        return (this.target as LayoutController).childAt(index)
    }

    override fun getChildEnd(view: View): Int {
        val marginLayoutParams = view.layoutParams as ChildLayoutParams
        val rect = (view.layoutParams as ChildLayoutParams).decorInsets
        // End includes the decoration inset and the margin: bottom 300, inset 8, margin 4 gives
        // 312.
        return view.bottom + rect.bottom + marginLayoutParams.bottomMargin
    }

    override fun construct(): Any {
        val cls = this.target as Class<*>?
        try {
            // Any failure is rethrown as a RuntimeException that names the class.
            return UnsafeCreator.instance.newInstance(cls)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e)
        }
    }
    */

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val classReference = Reflection.getOrCreateKotlinClass(modelClass) as ClassReference
        // Local and anonymous classes get no name and are rejected below. A primitive array such
        // as IntArray maps to "kotlin.IntArray", and object arrays map to "kotlin.Array".
        val canonicalName: String? = classReference.qualifiedName
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The same class always yields the same key, so repeated requests return the stored
        // instance.
        val str = "androidx.lifecycle.ViewModelProvider.DefaultKey:${canonicalName}"
        return (this.target as ViewModelProvider).get(str, modelClass)
    }

    fun readShort(offset: Int): Short {
        val byteBuffer = this.target as ByteBuffer
        // getShort here takes an absolute index, and the check requires two bytes at that index.
        // With limit 10, offset 8 reads bytes 8 and 9 big-endian, while offset 9 returns -1. Bytes
        // FF FF also read as -1.
        return if (byteBuffer.remaining() - offset >= 2) {
            byteBuffer.getShort(offset)
        } else {
            -1
        }
    }

    fun hideSoftInput() {
        // A null target does nothing; the keyboard is hidden for the view's window token.
        val view = this.target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    /**
     * Synchronized because requests are offered to the shared deque from any thread. Both fields
     * are cleared so pooled entries keep no references.
     */
    @Synchronized
    fun release(request: PooledRequest) {
        request.first = null
        request.second = null
        (this.target as ArrayDeque<PooledRequest>).offer(request)
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbarController = this.target as ToolbarController
        val menuShowing = toolbarController.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = toolbarController.windowCallback
        // 108 is the support action bar panel and 0 the options panel. An overflow menu that is
        // showing is closed; otherwise the menu opens only if preparation succeeds.
        if (menuShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    fun removeChildAt(index: Int) {
        val recyclerView = this.target as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.r(childAt)
            childAt.clearAnimation()
        }
        // The view at this index is removed even when getChildAt found no child.
        recyclerView.removeViewAt(index)
    }

    override fun zza(th: Throwable) {
        // The failure is reported and logged before any retry.
        AdsRuntime.instance.exceptionReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val signalGenerator = this.target as SignalGenerator
        val retryCount = signalGenerator.retryCount
        ReportUtil.send(
            signalGenerator.eventReporter,
            "sgf",
            Pair("sgf_reason", th.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", 6.toString()),
            Pair("scar", "true"),
            Pair("sgi_rn", retryCount.get().toString())
        )
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th)
        // Retries happen only when the flag is on and initialization has not succeeded. With a
        // limit of 3, the counter values 0, 1 and 2 retry, and the fourth failure stops.
        if (AdSdkContainer.instance.flags.zzb(
                zzbbm.zzjE
            ) as Boolean && !signalGenerator.initialized.get()) {
            val andIncrement = retryCount.getAndIncrement()
            if (andIncrement < (AdSdkContainer.instance.flags.zzb(
                    zzbbm.zzjF
                ) as Int)
            ) {
                signalGenerator.initializeWebView()
            }
        }
    }

    override fun zzb(obj: Any?) {
        AdLog.debug("Initialized webview successfully for SDKCore.")
        if (AdSdkContainer.instance.flags.zzb(
                zzbbm.zzjE
            ) as Boolean) {
            val signalGenerator = this.target as SignalGenerator
            ReportUtil.send(
                signalGenerator.eventReporter,
                "sgs",
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", 6.toString()),
                Pair("scar", "true"),
                Pair("sgi_rn", signalGenerator.retryCount.get().toString())
            )
            // The initialized flag is set only when the same flag that gates retries is on.
            signalGenerator.initialized.set(true)
        }
    }
    */
}
