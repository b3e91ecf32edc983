package com.norletor.newstudy.viewmodel

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.norletor.newstudy.App
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.CustomLoginDialogBarBinding
import com.norletor.newstudy.databinding.CustomLoginDialogBindBarBinding
import com.norletor.newstudy.net.OAuthManager
import com.norletor.newstudy.repository.ApiRepository
import com.norletor.newstudy.tools.UpdateTool
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.Coupon
import com.norletor.newstudy.vo.Notification
import com.norletor.newstudy.vo.PointsRecord
import com.norletor.newstudy.vo.TXSlide
import com.norletor.newstudy.vo.User
import com.norletor.newstudy.vo.UserPoints
import com.prirelin.common.dip
import com.prirelin.common.get
import com.prirelin.common.getSync
import com.prirelin.common.put
import com.prirelin.common.putSync
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

@HiltViewModel
class UserViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val oAuthManager: OAuthManager,
    private val gson: Gson,
    private val app: App,
    private val updateTool: UpdateTool,
) : ViewModel() {

    val ad = liveData { apiRepo.getAD()?.let { emit(it) } }

    val userData = MutableLiveData<User>()

    // true: the user has no identity yet and goes to role selection; false: home.
    val loginToRoleSelect = MutableLiveData<Boolean>()

    // bindPhoneBaseParams of a WeChat login that still needs a phone.
    val wxBind = MutableLiveData<String>()

    // The stored token is what every request sends.
    private fun loadToken(): String = dataStore.getSync("token", "").also { oAuthManager.token = it }

    init {
        loadToken()
        viewModelScope.launch {
            gson.fromJson(dataStore["user", ""], User::class.java)?.let { userData.value = it }
        }
    }

    fun isLogin(): Boolean = loadToken().isNotEmpty()

    // True until the privacy consent has been agreed.
    fun firstIn(): Boolean = !dataStore.getSync("user_agree", false)

    fun userAgree() {
        dataStore.putSync("user_agree", true)
    }

    private suspend fun saveUser(user: User) {
        dataStore.put("user", gson.toJson(user))
        userData.value = user
    }

    private suspend fun onLogin(user: User) {
        if (user.needBindPhone == 1) {
            wxBind.value = user.bindPhoneBaseParams.orEmpty()
            return
        }
        val token = user.token.orEmpty()
        dataStore.put("token", token)
        oAuthManager.token = token
        saveUser(user)
        loginToRoleSelect.value = user.needSelectIdentity == 1
    }

    private fun login(block: suspend () -> User?) {
        viewModelScope.launch { block()?.let { onLogin(it) } }
    }

    fun apiLogin(phone: String, pwd: String) = login { apiRepo.login(phone, pwd) }

    fun apiCodeLogin(phone: String, code: String) = login { apiRepo.codeLogin(phone, code) }

    fun apiWXLogin(code: String) = login { apiRepo.wxLogin(code) }

    fun wxBindPhone(code: String, phone: String, params: String) = login { apiRepo.wxBind(code, phone, params) }

    // Seconds left before another code may be sent; 0 = idle.
    val sendInterval = MutableLiveData(0)
    private var intervalJob: Job? = null

    private fun startInterval() {
        intervalJob?.cancel()
        intervalJob = viewModelScope.launch {
            for (i in 60 downTo 1) {
                sendInterval.value = i
                delay(1000)
            }
            sendInterval.value = 0
        }
    }

    fun sendCode(phone: String, slide: TXSlide, nav: NavController? = null) {
        viewModelScope.launch {
            apiRepo.sendCode(phone, slide.randstr, slide.ticket)?.let {
                startInterval()
                // LoginCodeFragment reads the phone from "code".
                nav?.navigate(R.id.action_to_verifyCode, bundleOf("code" to phone))
            }
        }
    }

    fun sendBindCode(phone: String, slide: TXSlide) {
        viewModelScope.launch { apiRepo.sendBindCode(phone, slide.randstr, slide.ticket)?.let { startInterval() } }
    }

    fun sendResetCode(phone: String) {
        viewModelScope.launch { apiRepo.sendResetCode(phone)?.let { startInterval() } }
    }

    fun sendLogoutCode(phone: String) {
        viewModelScope.launch { apiRepo.sendLogoutCode(phone)?.let { startInterval() } }
    }

    fun modifyPwd(phone: String, code: String, pwd: String) = liveData {
        apiRepo.modifyPwd(phone, code, pwd)?.let { emit(it) }
    }

    private var authHelper: PhoneNumberAuthHelper? = null

    // One-tap auth page with the given bar; the access token it hands back is exchanged by login.
    private fun oneTap(context: Context, bar: View, exchange: suspend (String) -> User?) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenSuccess(token: String) = login { exchange(token) }
            override fun onTokenFailed(reason: String) {
                Timber.d("一键登录不可用:$reason")
            }
        }).apply {
            setAuthBar(bar)
            getLoginToken(context)
        }
    }

    fun phoneLogin(context: Context) {
        val bar = CustomLoginDialogBarBinding.inflate(LayoutInflater.from(context))
        bar.btnClose.setOnClickListener { quitLogin() }
        bar.btnSwitch.setOnClickListener { quitLogin() }
        bar.btnWx.setOnClickListener { wxLogin(context) }
        oneTap(context, bar.root) { apiRepo.phoneLogin(it) }
    }

    fun phoneBind(activity: Activity, params: String) {
        val bar = CustomLoginDialogBindBarBinding.inflate(activity.layoutInflater)
        bar.btnClose.setOnClickListener { quitLogin() }
        bar.btnSwitch.setOnClickListener { quitLogin() }
        oneTap(activity, bar.root) { apiRepo.wxQuickBindPhone(it, params) }
    }

    fun quitLogin() {
        authHelper?.quitLoginPage()
        authHelper = null
    }

    override fun onCleared() {
        quitLogin()
    }

    // The answer comes back through WXEntryActivity as the FlowBus event "wx_login".
    fun wxLogin(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        api.registerApp("YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            Toast.makeText(app, "您还未安装微信客户端！", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, app.dip(128))
                show()
            }
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wx_login"
        })
    }

    fun bindWX(code: String) {
        viewModelScope.launch { if (apiRepo.bindWX(code) == true) modifyUserWX(1) }
    }

    fun unbindWX() = liveData { apiRepo.unbindWX()?.let { emit(it) } }

    fun modifyUserWX(bindWx: Int) {
        userData.value?.let {
            it.bindWx = bindWx
            viewModelScope.launch { saveUser(it) }
        }
    }

    fun logout() {
        dataStore.putSync("token", "")
        dataStore.putSync("user", "")
        oAuthManager.token = ""
    }

    fun unregister(phone: String, code: String) = liveData {
        apiRepo.unregister(phone, code)?.let { emit(it) }
    }

    val roleData = liveData { apiRepo.getRole()?.let { emit(it) } }

    // Skipping the role page commits no identity; home follows whatever the answer.
    fun commitRole() = liveData { emit(apiRepo.commitRole("") ?: false) }

    // LoginActivity starts MainActivity on false.
    fun toHome() {
        loginToRoleSelect.value = false
    }

    fun modifyUserInfo(params: Map<String, String>, onDone: (() -> Unit)? = null) {
        viewModelScope.launch {
            apiRepo.modifyUserInfo(params)?.let {
                saveUser(it)
                onDone?.invoke()
            }
        }
    }

    fun modifyUserAvatar(file: File) {
        viewModelScope.launch {
            apiRepo.modifyUserAvatar(file.asRequestBody("image/jpeg".toMediaType()))?.let { saveUser(it) }
        }
    }

    fun getCityData(callback: (String?) -> Unit) {
        viewModelScope.launch { callback(apiRepo.getCityData()) }
    }

    val annualPoint = liveData { apiRepo.annualPoint()?.let { emit(it) } }

    val level = liveData { apiRepo.getLevel()?.let { emit(it) } }

    fun checkVersion() = liveData { apiRepo.checkVersion()?.let { emit(it) } }

    val version = checkVersion()

    fun download(activity: Activity, url: String) = updateTool.download(activity, url)

    fun myInfo() = liveData { apiRepo.getUserInfo()?.let { emit(it) } }

    fun userSign() = liveData { apiRepo.userSign()?.let { emit(it) } }

    val userPoints: LiveData<UserPoints> = liveData { apiRepo.getPoints()?.let { emit(it) } }

    fun updatePoints() {
        viewModelScope.launch {
            apiRepo.getPoints()?.let { (userPoints as MutableLiveData<UserPoints>).postValue(it) }
        }
    }

    // Page 1 replaces the list, later pages append to it.
    private fun <T> MutableLiveData<BasePage<T>>.load(page: Int, block: suspend () -> BasePage<T>?) {
        viewModelScope.launch {
            block()?.let {
                postValue(BasePage((if (page == 1) listOf() else value?.data ?: listOf()) + it.data, it.hasMore))
            }
        }
    }

    val pointsDetail = MutableLiveData<BasePage<PointsRecord>>()
    val pointsDetailIn = MutableLiveData<BasePage<PointsRecord>>()
    val pointsDetailOut = MutableLiveData<BasePage<PointsRecord>>()

    fun getPointDetail(page: Int) = pointsDetail.load(page) { apiRepo.getPointsDetail(page) }

    fun getPointDetailIn(page: Int) = pointsDetailIn.load(page) { apiRepo.getPointsDetailIn(page) }

    fun getPointDetailOut(page: Int) = pointsDetailOut.load(page) { apiRepo.getPointsDetailOut(page) }

    val availableCoupon = MutableLiveData<BasePage<Coupon>>()
    val usedCoupon = MutableLiveData<BasePage<Coupon>>()
    val overdueCoupon = MutableLiveData<BasePage<Coupon>>()

    // tab 1 = available, 2 = unavailable, 3 = overdue
    fun getUserCoupon(tab: Int, page: Int) = when (tab) {
        1 -> availableCoupon
        2 -> usedCoupon
        else -> overdueCoupon
    }.load(page) { apiRepo.getCoupon(tab, page) }

    fun exchangeCoupon(cardNo: String, type: Int) = liveData {
        apiRepo.exchangeCoupon(cardNo, type)?.let { emit(it) }
    }

    fun queryCouponList(cardNo: String) = liveData { apiRepo.queryCouponList(cardNo)?.let { emit(it) } }

    val notificationType = liveData { apiRepo.getNotificationType()?.let { emit(it) } }

    val notificationList = MutableLiveData<BasePage<Notification>>()

    fun getNotification(groupId: Int, page: Int) =
        notificationList.load(page) { apiRepo.getNotification(groupId, page) }

    val userNotch = liveData { apiRepo.getUserNotch()?.let { emit(it) } }

    val contactInfo = liveData { apiRepo.getContactInfo()?.let { emit(it) } }

    val agreement = liveData { apiRepo.getAgreement()?.let { emit(it) } }

    val searchHistoryList = MutableLiveData<List<String>>()
    val searchBuyHistoryList = MutableLiveData<List<String>>()

    // Newest first, no duplicates, at most 10, kept in DataStore as a JSON array.
    private fun history(key: String, list: MutableLiveData<List<String>>, change: (List<String>) -> List<String>) {
        viewModelScope.launch {
            val old = gson.fromJson(dataStore[key, "[]"], Array<String>::class.java).toList()
            val new = change(old)
            if (new != old) dataStore.put(key, gson.toJson(new))
            list.value = new
        }
    }

    fun getSearchHistory() = history("search_history", searchHistoryList) { it }

    fun addSearchHistory(key: String) =
        history("search_history", searchHistoryList) { (listOf(key) + (it - key)).take(10) }

    fun clearSearchHistory() = history("search_history", searchHistoryList) { emptyList() }

    fun getSearchBuyHistory() = history("search_buy_history", searchBuyHistoryList) { it }

    fun addSearchBuyHistory(key: String) =
        history("search_buy_history", searchBuyHistoryList) { (listOf(key) + (it - key)).take(10) }

    fun clearSearchBuyHistory() = history("search_buy_history", searchBuyHistoryList) { emptyList() }
}
