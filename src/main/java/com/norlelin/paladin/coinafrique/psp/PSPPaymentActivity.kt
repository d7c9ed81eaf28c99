/*
 * Runs a payment provider's checkout page inside a WebView and returns the outcome to the caller
 * as an activity result. A caller starts it with startPayment, which serialises the checkout data
 * to JSON. onCreate parses that JSON, configures the WebView and loads the payment page by GET or
 * POST. The WebViewClient inspects each page start: a failure URL finishes the activity as
 * cancelled, while a success URL or an empty URL asks PSPViewModel for the transaction status. The
 * view model posts loading, success or error resources to LiveData, and handleCheckResult maps
 * them to result codes that are returned together with the checkout data JSON.
 */
package com.norlelin.paladin.coinafrique.psp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PSPDataNotFoundException
import com.norlelin.paladin.coinafrique.boost.data.PSPMethodNotSupported
import com.norlelin.paladin.coinafrique.boost.data.TransactionState
import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.service.ExternalService
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD
import com.google.gson.Gson

import java.io.File
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_psppayment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class PSPPaymentActivity : AppCompatActivity(){

    private val logTag = LogUtils.makeLogTag(PSPPaymentActivity.toString())
    private val viewModel: PSPViewModel by viewModel()
    private lateinit var checkoutData: PSPCheckoutData
    private var progressDialog: ProgressDialog?=null

    /**
     * True between onResume and onPause; the progress dialog is only shown while this is true.
     */
    private var resumed=true
    /**
     * True while an ordinary payment page loads. Once a result URL or an empty URL is seen it
     * becomes false, so onPageFinished stops dismissing the dialog that now reports the status
     * check.
     */
    private var pageLoading=true



    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        this.idPSPWebView.let {
            it.isVerticalScrollBarEnabled = true
            it.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            it.isScrollbarFadingEnabled = false
            it.settings.javaScriptEnabled= true
            it.settings.domStorageEnabled=true
            it.settings.setSupportMultipleWindows(true)
            it.settings.javaScriptCanOpenWindowsAutomatically=true
            it.webChromeClient = object : WebChromeClient() {}

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewClient(checkoutData: PSPCheckoutData) {


        // Holds the provider's cookie string. It is refreshed after every finished page and sent
        // as a header on the invoice download, so DownloadManager requests the invoice with the
        // same session cookies the page used.
        var cookie: String? = ""
        this.idPSPWebView.webViewClient= object : WebViewClient(){


            override fun onLoadResource(view: WebView?, url: String) {

                // The invoice resource is handed to DownloadManager through the view model instead
                // of being shown in the page. It uses the cookies captured so far, or an empty
                // string if no page has finished yet.
                if (url=="https://checkout.cinetpay.com/payment/invoice"){

                    viewModel.downloadInvoice(cookie ?: "",this@PSPPaymentActivity)
                }else{
                    super.onLoadResource(view, url)
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (pageLoading)
                    progressDialog?.dismiss()
                // Removes the target attribute from the first element with class btn-next, so
                // following that button navigates inside this WebView instead of asking for a new
                // window.
                view?.evaluateJavascript("javascript:(function() { document.getElementsByClassName(\"btn-next\").item(0).removeAttribute(\"target\"); })()") {

                }

                cookie = CookieManager.getInstance().getCookie("https://checkout.cinetpay.com");

            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                // From API 21 on, third-party cookies must be enabled per WebView. Older versions
                // only have the global accept switch.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(view!!, true)
                } else {
                    CookieManager.getInstance().setAcceptCookie(true)
                }

                LOGD(logTag,"Loading this page : $url")


                val successUrl=checkoutData.payment_result_success_url
                val failureUrl=checkoutData.payment_result_failure_url


                var failure=failureUrl?.replace("https","")?.replace("http","")?.replace("/","")
                var success=successUrl?.replace("https","")?.replace("http","")?.replace("/","")

                var cleanUrl= url?.replace("https","")?.replace("http","")?.replace("/","").toString()

                LOGD(logTag,"SUCCESS URL : $success")
                LOGD(logTag,"FAILURE URL : $failure")
                LOGD(logTag,"CLEAN URL : $cleanUrl")
                // The branches are tested in order. An empty URL triggers a status check, and the
                // failure URL is tested before the success URL. If a reduced URL contains both, it
                // therefore counts as cancelled.
                when{
                    url.isNullOrEmpty()->{
                        view?.visibility=View.INVISIBLE

                        pageLoading=false
                        checkTransaction2()
                    }
                    cleanUrl.contains(failure.toString()) -> {

                        view?.visibility=View.INVISIBLE
                        pageLoading=false

                        finishCancelled()
                    }

                    cleanUrl.contains(success.toString())->{
                        view?.visibility=View.INVISIBLE
                        pageLoading=false
                        checkTransaction2()
                    }

                    else->{
                        // Any other URL is an ordinary checkout page: it is made visible again and
                        // the loading dialog is shown only while the activity is resumed.
                        view?.visibility=View.VISIBLE
                        pageLoading=true
                        if (resumed){
                            progressDialog?.show()
                        }
                    }
                }

            }



            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }


        }
    }

    /**
     * Only builds a File path under the public Downloads directory. Nothing is created or written
     * here.
     */
    fun saveFileToExternalStorage(fileName:String): File {
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
    }


    /**
     * A status request is sent on every call, but the observer is registered only once. Because
     * registration is tied to this activity's lifecycle, repeated success or empty URLs don't
     * deliver duplicate callbacks for each new result.
     */
    private fun checkTransaction2() {


        viewModel.checkTransaction(checkoutData.transaction_ref)
        if (viewModel.observeCheckTransaction().hasObservers())
            return
        viewModel.observeCheckTransaction().observe(this, Observer {
            handleCheckResult(it)
        })
    }

    /**
     * SUCCESS maps Failure, Processing and Success to the matching finish method, and any other
     * value leaves the activity open. Every ERROR, whichever code it carries, finishes as failed.
     * LOADING hides the WebView and switches the dialog to the processing message.
     */
    private fun handleCheckResult(resource: Resource<TransactionState>) {

        when(resource.status){

            ResourceState.SUCCESS->{
                progressDialog?.dismiss()
                val txState= resource.data

                when (txState){

                    TransactionState.Failure-> finishFailed()
                    TransactionState.Processing->finishProcessing()
                    TransactionState.Success->finishSucceeded()
                    else ->{

                    }
                }

            }

            ResourceState.ERROR->{
                progressDialog?.dismiss()

                finishFailed()
            }

            ResourceState.LOADING->{
                this.idPSPWebView.visibility=View.GONE
                progressDialog?.setMessage("Traitement du paiement...")
                if (resumed)
                    progressDialog?.show()
            }
        }
    }

    /**
     * Returns null if the extras are missing, if the checkout_data key is absent, or if Gson
     * yields null. The caller in onCreate treats null as fatal.
     */
    private fun parseCheckoutData(extras: Bundle?): PSPCheckoutData? {

        if(extras == null)
            return null

        val data= extras.getString("checkout_data")?: return null

        return data.fromJson(gson)
    }

    private fun handleKikiaPayGetPayment(checkoutData: PSPCheckoutData ,func:(data: String) -> Unit){

        // Builds a form-encoded query from the request data items. For example, keys a and b with
        // values "x y" and "1" give "a=x+y&b=1", because URLEncoder turns spaces into plus signs.
        var data = checkoutData
                .payment_request_data
                .joinToString("&", transform = {
                    "${it.data_key}=${URLEncoder.encode(it.data_value)}"
                })

        func(data)

    }

    private fun handlePostPayment(checkoutData: PSPCheckoutData, func:(data: String) -> Unit){
        // The POST body joins keys as given and URL-encoded values.
        var data = checkoutData
                .payment_request_data
                .joinToString("&", transform = {
                    "${it.data_key}=${URLEncoder.encode(it.data_value)}"
                })

        func(data)

    }

    private fun launchPaymentWithWebView(checkoutData: PSPCheckoutData){
        // The method string is compared case-sensitively. Only exactly "post" or "get" starts a
        // payment; anything else is logged as a non-fatal exception, shown as a failure toast and
        // closes the activity.
        if (checkoutData.payment_request_method=="post") {

            handlePostPayment(checkoutData) {

                LOGD(logTag,"Payment URL = ${checkoutData.payment_request_url}")
                // postUrl sends the form string as the request body bytes, encoded with the
                // platform default charset.
                idPSPWebView.postUrl(checkoutData.payment_request_url,it.toByteArray())

            }
        } else if(checkoutData.payment_request_method=="get"){

            handleKikiaPayGetPayment(checkoutData){

                // For GET, the form string is appended after a question mark to the request URL.
                val url="${checkoutData.payment_request_url}?$it"

                LOGD(logTag,"Payment URL = $url")
                idPSPWebView.loadUrl(url)

            }

        }else{
            CrashlyticsEvent.logNonFatalException(PSPMethodNotSupported("We only support post and get method for psp communication."))
            FirebaseAnalyticsTracker.getInstance().methodNotSupportedEvent()
            Toast.makeText(this,R.string.psp_failed,Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Does nothing, so choosing to continue only closes the dialog and leaves the checkout page as
     * it is.
     */
    private fun onContinuePayment(di: DialogInterface, i: Int) {

    }

    private fun onCancelConfirmed(di: DialogInterface, i: Int) {
        finishCancelled()
    }

    /**
     * Like the other finish methods, this returns the checkout data as JSON under
     * PSP_CHECKOUT_DATA with its own result code and then closes the activity. checkoutData must
     * already be set, so none of them can run before onCreate has parsed it.
     */
    private fun finishCancelled() {
        with(Intent()){

            putExtra(PSP_CHECKOUT_DATA, checkoutData.toJson(gson))

            setResult(PSP_RESULT_CANCELLED, this)

            finish()
        }
    }

    private fun finishFailed() {
        with(Intent()){

            putExtra(PSP_CHECKOUT_DATA, checkoutData.toJson(gson))

            setResult(PSP_RESULT_FAILED, this)

            finish()
        }
    }

    private fun finishProcessing() {
        with(Intent()){

            putExtra(PSP_CHECKOUT_DATA, checkoutData.toJson(gson))

            setResult(PSP_RESULT_PROCESSING, this)

            finish()
        }
    }

    private fun finishSucceeded() {
        with(Intent()){

            putExtra(PSP_CHECKOUT_DATA, checkoutData.toJson(gson))

            setResult(PSP_RESULT_SUCCEED, this)

            finish()
        }

    }

    /**
     * super is not called, so back never closes the activity directly. Leaving requires confirming
     * cancel, which returns PSP_RESULT_CANCELLED.
     */
    override fun onBackPressed() {


        AlertDialog.Builder(this)
                .setTitle(R.string.app_title)
                .setMessage(getString(R.string.str_psp_backpress_alert_message))
                .setPositiveButton(R.string.str_psp_continue_payment, this::onContinuePayment)
                .setNegativeButton(R.string.str_psp_cancel_payment, this::onCancelConfirmed)
                .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psppayment)
        // The title is read through the application context rather than this activity.
        title=CoinAfriqueApplication.instance.context.getString(R.string.psp_paymentt_default_title)

        setupWebView()

        // Missing or unparsable checkout data throws here and ends the activity during creation.
        checkoutData = parseCheckoutData(intent?.extras)!!


        // The dialog cannot be cancelled by the user, so it stays up until code dismisses it,
        // either on page finish, on a status result or in onStop.
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
            setMessage(getString(R.string.str_psp_loading_page))
            setCancelable(false)
        }


        // The client is attached before the first load so that the opening page's callbacks
        // already show the dialog and match result URLs.
        setupWebViewClient(checkoutData)

        launchPaymentWithWebView(checkoutData)
    }

    override fun onPause() {
        super.onPause()
        resumed=false
    }

    override fun onResume() {
        super.onResume()
        resumed=true
    }

    /**
     * The dialog is dismissed whenever the activity stops. The LOADING branch and ordinary page
     * starts show it again only if the activity is resumed.
     */
    override fun onStop() {

        progressDialog?.dismiss()
        super.onStop()
    }

    /**
     * Owns the transaction status check and the invoice download. Its LiveData outlives the
     * activity's observers and always holds the latest resource.
     */
    class PSPViewModel(private val transactionRepository: BoostTransactionRepositoryInt): ViewModel() {
        val TAG = "PSPViewModel"
        private val checkResult = MutableLiveData<Resource<TransactionState>>()
        private val externalService: ExternalService by PSPPaymentActivity.inject()

        companion object {
            // These are the error codes passed to Resource.error. handleCheckResult treats both
            // the same way.
            const val NO_DATA_FOUND = 200
            const val NO_INTERNET = 300
        }

        /**
         * LOADING is posted first, and the repository is then queried on the IO dispatcher.
         * postValue is needed because the results arrive off the main thread. NoDataException and
         * InternetErrorException become error resources.
         */
        fun checkTransaction(transactionRef: String) {
            checkResult.postValue(Resource.loading())

            viewModelScope.launch(Dispatchers.IO) {

                try {
                    val resultState = transactionRepository.getTransactionStatus(transactionRef)
                    checkResult.postValue(Resource.success(resultState))

                } catch (exception: NoDataException) {

                    checkResult.postValue(Resource.error(NO_DATA_FOUND))
                } catch (exception: InternetErrorException) {

                    checkResult.postValue(Resource.error(NO_INTERNET))
                }

            }

        }

        fun observeCheckTransaction(): LiveData<Resource<TransactionState>> {
            return checkResult
        }


        fun downloadInvoice(cookies: String, context: Context) {
            viewModelScope.launch(Dispatchers.IO) {
                // The invoice is always requested from the fixed invoice URL and saved under the
                // fixed name invoice.pdf.
                val downloadRequest = DownloadManager.Request(Uri.parse("https://checkout.cinetpay.com/payment/invoice"))
                downloadRequest.addRequestHeader("cookie", cookies)
                // On Android Q and later it goes to the public Downloads folder. Earlier versions
                // use the app-specific external Downloads folder of the given context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    downloadRequest.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "invoice.pdf"
                    )
                } else {
                    downloadRequest.setDestinationInExternalFilesDir(
                        context, Environment.DIRECTORY_DOWNLOADS,
                        "invoice.pdf"
                    )
                }
                downloadRequest.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(context.getString(R.string.download_invoice))

                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(downloadRequest)
            }
        }
    }

    /**
     * Also serves as a Koin component, so the shared Gson instance can be injected lazily for the
     * whole activity.
     */
    companion object : KoinComponent {

        const val PSP_CHECKOUT_DATA ="data"
        /**
         * These result codes are what callers receive in onActivityResult, alongside the checkout
         * data JSON under the key "data".
         */
        const val PSP_RESULT_CANCELLED= 300
        const val PSP_RESULT_FAILED = 200
        const val PSP_RESULT_SUCCEED=100
        const val PSP_RESULT_PROCESSING = 400

        private val gson: Gson by inject()

        /**
         * Throws PSPDataNotFoundException if data is null, if serialising it yields null, or if
         * requestCode is 0. Because 0 is the default, callers must always pass a request code. The
         * check runs after the intent is built but before anything is started.
         */
        @JvmStatic
         fun startPayment(context: Activity, requestCode:Int=0,data: PSPCheckoutData?) {

                if (data == null)
                    throw PSPDataNotFoundException("You should provide PSP data to start the process.")


                val jsonData = data.toJson(gson)
                             ?: throw PSPDataNotFoundException("Something wrong happens when trying to convert to json")

                val intent = Intent(context, PSPPaymentActivity::class.java)
                intent.putExtra("checkout_data", jsonData)
                intent.putExtra("request_code",requestCode)
            if (requestCode==0)
                throw PSPDataNotFoundException("You should provide a request code different to 0 ")
                context.startActivityForResult(intent, requestCode)

        }
        /**
         * Same checks as the Activity overload. The intent uses the fragment's context and is
         * started through the fragment, so the fragment receives the result.
         */
        @JvmStatic
         fun startPayment(context: Fragment, requestCode:Int=0, data: PSPCheckoutData?) {

                if (data == null)
                    throw PSPDataNotFoundException("You should provide PSP data to start the process.")

                val jsonData = data.toJson(gson)
                        ?: throw PSPDataNotFoundException("Something wrong happens when trying to convert to json")

                val intent = Intent(context.context, PSPPaymentActivity::class.java)
                intent.putExtra("checkout_data", jsonData)
            intent.putExtra("request_code",requestCode)
            if (requestCode==0)
                throw PSPDataNotFoundException("You should provide a request code different to 0 ")
            context.startActivityForResult(intent, requestCode)

        }
    }
}

/**
 * Deserialises a checkout JSON string with the given Gson instance. parseCheckoutData relies on
 * this to rebuild the data that startPayment put into the intent.
 */
fun String.fromJson(gson: Gson): PSPCheckoutData? = gson.fromJson(this, PSPCheckoutData::class.java)
/**
 * Serialises checkout data to JSON. startPayment uses it to build the intent extra, and the finish
 * methods use it to return the data with the result.
 */
fun PSPCheckoutData.toJson(gson: Gson): String? = gson.toJson(this, PSPCheckoutData::class.java)
