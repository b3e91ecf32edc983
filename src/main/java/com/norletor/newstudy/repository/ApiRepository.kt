/*
 * Wraps each call of an injected ApiService so that callers get a payload or null, and adds a city
 * list cached in DataStore. Each public suspend function runs its service call inside runCatching.
 * It then passes the Result to req in one of three ways: directly, through the suspend-lambda
 * overload, or through the reqResult extension. All three routes end in the same Result-taking
 * req. That helper rethrows cancellation and shows a toast for failures and non-zero codes. It
 * also keeps one field, intervalTime, to space out 401 messages. getCityData returns a cached JSON
 * string when it is still valid; otherwise it fetches the list, reshapes it into picker province
 * and city entities, and stores the result.
 */
package com.norletor.newstudy.repository

import android.view.Gravity
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.newstudy.App
import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.AnnualPoint
import com.norletor.newstudy.vo.BannerItem
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.BaseResponse
import com.norletor.newstudy.vo.ChildComment
import com.norletor.newstudy.vo.Coupon
import com.norletor.newstudy.vo.CourseCertification
import com.norletor.newstudy.vo.CourseChapter
import com.norletor.newstudy.vo.CourseDetail
import com.norletor.newstudy.vo.CourseFilter
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.DynamicUser
import com.norletor.newstudy.vo.FreeCourse
import com.norletor.newstudy.vo.FreeCourseLabel
import com.norletor.newstudy.vo.HomeManager
import com.norletor.newstudy.vo.HomeworkDetail
import com.norletor.newstudy.vo.LatestCourse
import com.norletor.newstudy.vo.LatestLearn
import com.norletor.newstudy.vo.LaunchAD
import com.norletor.newstudy.vo.MasterDetail
import com.norletor.newstudy.vo.MeetDetail
import com.norletor.newstudy.vo.MeetPrepare
import com.norletor.newstudy.vo.ModifyPerson
import com.norletor.newstudy.vo.MyOrder
import com.norletor.newstudy.vo.MyVer
import com.norletor.newstudy.vo.Notification
import com.norletor.newstudy.vo.NotificationType
import com.norletor.newstudy.vo.OffersAndGift
import com.norletor.newstudy.vo.OrderCommit
import com.norletor.newstudy.vo.OrderCourseDetails
import com.norletor.newstudy.vo.OrderMeetDetails
import com.norletor.newstudy.vo.OrderMeetParams
import com.norletor.newstudy.vo.OrderParams
import com.norletor.newstudy.vo.OrderPreInfo
import com.norletor.newstudy.vo.OrderPreMeetInfo
import com.norletor.newstudy.vo.OrderResult
import com.norletor.newstudy.vo.PackageDetails
import com.norletor.newstudy.vo.PointsRecord
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.PurchasedMeet
import com.norletor.newstudy.vo.ReOpenReceipt
import com.norletor.newstudy.vo.ReceiptContent
import com.norletor.newstudy.vo.ReceiptViewItem
import com.norletor.newstudy.vo.RecordPoint
import com.norletor.newstudy.vo.ReplyItem
import com.norletor.newstudy.vo.RoleType
import com.norletor.newstudy.vo.SearchHotKey
import com.norletor.newstudy.vo.SearchResult
import com.norletor.newstudy.vo.ServerPerson
import com.norletor.newstudy.vo.SignEveryday
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import com.norletor.newstudy.vo.User
import com.norletor.newstudy.vo.UserComment
import com.norletor.newstudy.vo.UserPoints
import com.norletor.newstudy.vo.WXPayEntity
import com.norletor.newstudy.vo.WebContent
import com.prirelin.common.FancyCache
import com.prirelin.common.dip
import com.prirelin.common.get
import com.prirelin.common.put
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService,
    private val dataStore: DataStore<Preferences>,
    private val app: App,
    private val gson: Gson,
) {   
    /**
     * Wall-clock milliseconds of the last 401 toast shown. It starts at 0, so the first 401 always
     * passes the two-second check.
     */
    private var intervalTime = 0L

    // Short toast shown in the middle of the screen, lifted by 128dp
    private fun String?.toast() {
        Toast.makeText(app, this, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, app.dip(128))
            show()
        }
    }

    /**
     * Returns data only when the response code is 0. A cancellation is rethrown; any other thrown
     * exception, a null response or any other code yields null, so every caller must handle null.
     */
    private fun <T> req(block: Result<BaseResponse<T>>): T? {
        // exceptionOrNull is null on success, so this block runs only when the service call threw.
        // runCatching also catches CancellationException, so rethrowing it keeps a cancelled
        // coroutine cancelled instead of carrying on with a null result.
        block.exceptionOrNull()?.run {
            if (this is CancellationException) throw this
            // Host-lookup failures are only printed and produce no toast. Every other exception
            // shows its message to the user and is also printed.
            if (this is UnknownHostException) {
                println("--->>>无网络 异常")
            } else {
                "出现异常:${this.message}".toast()
                println("出现异常:${this.message}")
            }
        }
        // getOrNull is null whenever an exception was captured, so the code check below is skipped
        // and the method returns null.
        val resp = block.getOrNull()
        // A var is used because it is assigned inside the run lambda. It stays null on every path
        // except code 0.
        var data: T? = null
        resp?.run {
            // Code 0 with a null data field still returns null, so a null result can mean a
            // failure, a rejected code or an empty payload.
            when (code) {
                0 -> {
                    data = this.data
                }
                // Example: a 401 at t=10000 shows a toast and sets intervalTime. A second 401 at
                // 11500 gives 1500, which is not over 2000, so it is silent. One at 12100 gives
                // 2100 and is shown. Exactly 2000 ms later is still suppressed, because the check
                // is strict.
                401 -> {
                    // Throttle the message to at most one every 2 seconds
                    if (System.currentTimeMillis() - intervalTime > 2000) {
                        intervalTime = System.currentTimeMillis()
                        msg.toast()
                    }
                }
                else -> {
                    // Any code other than 0 or 401 shows the server's msg every time, with no
                    // throttle, and yields null.
                    msg.toast()
                }
            }
        }
        return data
    }

    /**
     * The block is invoked inside runCatching, so anything the suspend service call throws is
     * captured and takes the same path as the explicit runCatching form.
     */
    private suspend fun <T> req(block: suspend () -> BaseResponse<T>): T? = req(runCatching { block() })

    /**
     * An extension's receiver becomes its first JVM parameter, which would give this function the
     * same JVM signature as req(Result). The distinct JVM name lets the two coexist.
     */
    @JvmName("reqResult")
    private fun <T> Result<BaseResponse<T>>.req(): T? = req(this)

    /**
     * The return type is inferred from the service's envelope type. The same holds for the other
     * expression-bodied calls with no declared type.
     */
    suspend fun getAgreement() = req(runCatching { api.getAgreement() })

    suspend fun getTicket() = req(runCatching { api.getTicket() })

    /**
     * The multipart body is passed through unchanged; the result is whatever payload the server
     * returns under code 0.
     */
    suspend fun modifyUserAvatar(file: RequestBody) =
        req(runCatching { api.modifyUserAvatar(file) })

    suspend fun modifyUserInfo(params: Map<String, String>) =
        req(runCatching { api.modifyUserInfo(params) })

    suspend fun checkVersion() = req(runCatching { api.checkVersion() })

    suspend fun unbindWX() = req(runCatching { api.unbindWX() })
    /**
     * The code argument goes straight to the service. A failure or non-zero code yields null, with
     * a toast shown by req.
     */
    suspend fun bindWX(code: String) = req(runCatching { api.bindWX(code) })

    suspend fun getAD() = req(runCatching { api.getAD() })

    /*
     * One instance is shared across the injection scope, so this class must hold no per-caller state.
     */
    // Auth
    suspend fun phoneLogin(aliToken: String) = req<User>(runCatching { api.phoneLogin(aliToken) })
    /**
     * The explicit type argument fixes the result to User?. Compilation fails if the service's
     * envelope does not carry a User.
     */
    suspend fun wxLogin(code: String) = req<User>(runCatching { api.wxLogin(code) })
    suspend fun wxBind(sms: String, tel: String, unionId: String) =
        req<User>(runCatching { api.wxBindPhone(sms, tel, unionId) })
    suspend fun wxQuickBindPhone(token: String, phone: String) =
        req<User>(runCatching { api.wxQuickBindPhone(token, phone) })
    suspend fun codeLogin(phone: String, code: String) = req<User>(runCatching { api.codeLogin(phone, code) })
    suspend fun login(phone: String, pwd: String) = req<User>(runCatching { api.login(phone, pwd) })
    /**
     * Returns the String payload of the reply, or null under the same rules as every other call
     * here.
     */
    suspend fun sendResetCode(phone: String) = req<String>(runCatching { api.sendResetCode(phone) })
    suspend fun sendLogoutCode(phone: String) = req<String>(runCatching { api.sendLogoutCode(phone) })
    /**
     * A null result means the request failed or was rejected. True or false is the server's own
     * answer under code 0.
     */
    suspend fun unregister(phone: String, code: String) = req<Boolean>(runCatching { api.unregister(phone, code) })

    /*
     * Suspend calls that wrap the API service response in a Result and pass it on to req.
     */
    /**
     * Nullable randStr and ticket are passed to the API service as empty strings when null.
     */
    suspend fun sendCode(phone: String, randStr: String?, ticket: String?): String?
            = req { api.sendCode(phone, randStr.orEmpty(), ticket.orEmpty()) }

    /**
     * Null randStr and ticket are turned into empty strings here, in the same way as sendCode.
     */
    suspend fun sendBindCode(phone: String, randStr: String?, ticket: String?): Boolean?
            = req { api.sendBindCode(phone, randStr.orEmpty(), ticket.orEmpty()) }

    suspend fun modifyPwd(phone: String, code: String, pwd: String): Boolean?
            = req { api.modifyPwd(phone, code, pwd) }

    /**
     * Overloads the no-argument getAD. The type is forwarded as given, and the payload is a list
     * of banner items.
     */
    suspend fun getAD(type: Int): List<BannerItem>? = req { api.getAD(type ) }

    suspend fun getRole(): RoleType? = req { api.getRoleType() }

    suspend fun getPoints(): UserPoints? = req { api.getPoints() }

    /**
     * The page number is forwarded unchanged. The In and Out variants below take the same path,
     * each through its own service call.
     */
    suspend fun getPointsDetail(page: Int): BasePage<PointsRecord>?
            = req { api.getPointsDetail(page)}

    suspend fun getPointsDetailIn(page: Int): BasePage<PointsRecord>?
            = req { api.getPointsDetailIn(page)}

    suspend fun getPointsDetailOut(page: Int): BasePage<PointsRecord>?
            = req { api.getPointsDetailOut(page)}

    // Each call wraps the API response in a Result and hands it to req(), which unwraps the payload.
    suspend fun getNotificationType(): List<NotificationType>? = req(runCatching { api.getNotificationType() })
    suspend fun getNotification(id: Int, page: Int): BasePage<Notification>? = req(runCatching { api.getNotification(id, page) })
    suspend fun getCoupon(type: Int, page: Int): BasePage<Coupon>? = req(runCatching { api.getCoupon(type, page) })
    suspend fun commitRole(codes: String): Boolean? = req(runCatching { api.commitRoleType(codes) })
    suspend fun latestCourse(): List<LatestCourse>? = req(runCatching { api.getHomeLatestCourse() })
    suspend fun latestLearn(): List<LatestLearn>? = req(runCatching { api.getLatestLearn() })
    suspend fun getHomeManager(): List<HomeManager>? = req(runCatching { api.getHomeManager() })

    suspend fun getManagerList(page: Int): BasePage<HomeManager>? = req(runCatching { api.getManagerList(page) })
    /**
     * id defaults to null and is forwarded as null when omitted.
     */
    suspend fun freeList(page: Int, id: Int?=null): BasePage<FreeCourse>? = req(runCatching { api.getFreeList(page, id) })

    // Each call wraps the api response in a Result, which req then unwraps.
    suspend fun freeLabel(): List<FreeCourseLabel>? = req(runCatching { api.getFreeLabel() })

    suspend fun getFreeRecommend(id: Int): List<TabCourse>? = req(runCatching { api.getFreeRecommend(id) })

    suspend fun getSearchHot(): SearchHotKey? = req(runCatching { api.getSearchHotKey() })

    suspend fun searchKey(key: String, type: Int): List<SearchResult>? = req(runCatching { api.searchKey(key, type) })

    /**
     * The filter map is forwarded unchanged; building its keys is left to the caller.
     */
    suspend fun getTabCourse(params: Map<String, String>): BasePage<TabCourse>? = req(runCatching { api.getTabCourse(params) })

    suspend fun getCourseFilter(): CourseFilter? = req(runCatching { api.getCourseFilter() })

    suspend fun getCourseDetail(id: Int): CourseDetail? = req(runCatching { api.getCourseDetails(id) })

    suspend fun getCertification(id: Int): CourseCertification? = req(runCatching { api.getCertification(id) })

    /**
     * A null result is a failed request. True or false is the state the server reports after the
     * toggle.
     */
    suspend fun toggleCourseStar(id: Int): Boolean? = req(runCatching { api.toggleCourseStar(id) })

    suspend fun toggleMeetStar(id: Int): Boolean? = req(runCatching { api.toggleMeetStar(id) })

    suspend fun getCourseItems(id: Int): List<CourseChapter>? = req(runCatching { api.getCourseItems(id) })

    suspend fun getHomeworkDetail(id: Int): HomeworkDetail? = req(runCatching { api.getHomeworkDetail(id) })

    /**
     * The multipart parts are sent as given. The AnnualPoint payload comes back only when the code
     * is 0.
     */
    suspend fun commitHomework(parts: List<MultipartBody.Part>): AnnualPoint? =
        req(runCatching { api.commitHomework(parts) })

    suspend fun getHomeworkComment(id: Int, page: Int): BasePage<UserComment>? =
        req(runCatching { api.getHomeworkComment(id, page) })

    /**
     * The id, type and text are forwarded unchanged. The created reply is returned, or null under
     * req's rules.
     */
    suspend fun replyComment(id: Int, type: Int, content: String): ReplyItem? =
        req(runCatching { api.replyComment(id, type, content) })

    suspend fun getChildComment(id: Int, page: Int): BasePage<ChildComment>? =
        req(runCatching { api.getChildComment(id, page) })

    suspend fun starComment(id: Int, type: Int): AnnualPoint? =
        req(runCatching { api.starComment(id, type) })

    // Suspend calls that fetch course, meeting, order and server data from the API,
    // each wrapped in runCatching and unwrapped through req.
    suspend fun getCourseMaster(id: Int): List<CourseMaster>? {
        // The block form has the same behaviour as the single-expression forms: runCatching first,
        // then req.
        return req(runCatching { api.getCourseMaster(id) })
    }

    suspend fun getCoursePackage(id: Int): PackageDetails? {
        return req(runCatching { api.getCoursePackage(id) })
    }

    suspend fun getMeetList(type: Int, page: Int): BasePage<TabMeet>? {
        return req(runCatching { api.getMeetList(type, page) })
    }

    suspend fun getMeetDetail(id: Int): MeetDetail? {
        return req(runCatching { api.getMeetDetails(id) })
    }

    suspend fun getMeetPrepare(id: Int): MeetPrepare? {
        return req(runCatching { api.getMeetPrepare(id) })
    }

    suspend fun getMeetOrderPreInfo(param: OrderMeetParams): OrderPreMeetInfo? {
        return req(runCatching { api.getMeetOrderPreInfo(param) })
    }

    /**
     * Takes the same parameter object as getMeetOrderPreInfo, so the caller can reuse one value
     * for both steps.
     */
    suspend fun createMeetOrder(param: OrderMeetParams): OrderCommit? {
        return req(runCatching { api.createMeetOrder(param) })
    }

    suspend fun getServerPerson(): List<ServerPerson>? {
        return req(runCatching { api.getServerPerson() })
    }

    /*
     * One instance is shared by every injection point, so all callers go through the same ApiService.
     */
    // ── Teacher ───────────────────────────────────────────────────────────────
    suspend fun getMasterList(page: Int): BasePage<CourseMaster>? = req(runCatching { api.getMasterList(page) })

    // ── Teacher detail ────────────────────────────────────────────────────────
    suspend fun getMasterDetails(id: Int): MasterDetail? = req(runCatching { api.getMasterDetails(id) })
    /**
     * The master toggle follows the same result rules as the course and meet toggles.
     */
    suspend fun toggleMasterStar(id: Int): Boolean? = req(runCatching { api.toggleMasterStar(id) })

    suspend fun getMasterCourse(id: Int, page: Int): BasePage<TabCourse>? = req(runCatching { api.getMasterCourse(id, page) })

    suspend fun getMasterMeet(id: Int, page: Int): BasePage<TabMeet>? = req(runCatching { api.getMasterMeet(id, page) })

    // ── Purchases ─────────────────────────────────────────────────────────────
    suspend fun getPurchasedCourse(key: String = ""): PurchasedCourse? = req(runCatching { api.getPurchasedCourse(key) })

    suspend fun getPurchasedMeet(key: String = ""): PurchasedMeet? = req(runCatching { api.getPurchasedMeet(key) })

    suspend fun getCourseFollow(page: Int): BasePage<TabCourse>? = req(runCatching { api.getCourseFollow(page) })

    // Suspend calls that fetch follow lists, orders, receipts and course order details
    // from the API service, each result passed through req.
    // 我关注的课程会
    suspend fun getMeetFollow(page: Int): BasePage<TabMeet>? {
        // The captured Result is held in a local and then passed to req. The behaviour is
        // identical to the inline form.
        val o = runCatching { api.getMeetFollow(page) }
        return req(o)
    }

    // 我关注的大师
    suspend fun getMasterFollow(page: Int): BasePage<CourseMaster>? {
        val o = runCatching { api.getMasterFollow(page) }
        return req(o)
    }

    // ========== 订单 ==========

    // 我的订单列表
    suspend fun getMyOrder(page: Int, type: Int): BasePage<MyOrder>? {
        val o = runCatching { api.getMyOrder(page, type) }
        return req(o)
    }

    // 下单前信息
    suspend fun getOrderPreInfo(id: Int, coupon: Int?, count: Int? = null): OrderPreInfo? {
        // coupon and count may be null and are forwarded as null. count defaults to null when
        // omitted.
        val o = runCatching { api.getOrderPreInfo(id, coupon, count) }
        return req(o)
    }

    // 开票须知
    suspend fun getReceiptContent(type: String): ReceiptContent? {
        val o = runCatching { api.getReceiptContent(type) }
        return req(o)
    }

    // 提交订单
    suspend fun createOrder(param: OrderParams): OrderCommit? {
        val o = runCatching { api.createOrder(param) }
        return req(o)
    }

    // 查询订单状态
    suspend fun queryOrder(id: Int, type: Int): OrderResult? {
        // Each call makes one request; it does not poll. Repeating the query is up to the caller.
        val o = runCatching { api.queryOrder(id, type) }
        return req(o)
    }

    // 订单详情
    suspend fun getCourseOrderDetails(id: Int): OrderCourseDetails? {
        val o = runCatching { api.getCourseOrderDetails(id) }
        return req(o)
    }

    /*
     * Suspend functions that call the remote API for meeting, course, payment and
     * live or replay record requests, and wrap each result for the shared request helper.
     */
     suspend fun getMeetOrderDetails(id: Int): OrderMeetDetails? = req(runCatching { api.getMeetOrderDetails(id) })

    // === 订单 / 优惠券 / 支付 / 直播 ===
     suspend fun getOrderCoupon(id: Int, type: Int, coupon: String): List<Coupon>? =
        req(runCatching { api.getOrderCoupon(id, type, coupon) })

     /**
      * Returns the String payload from the server for the given order id and type, or null.
      */
     suspend fun aliPay(id: Int, orderType: String): String? =
        req(runCatching { api.aliPay(id, orderType) })

     suspend fun wxPay(id: Int, orderType: String): WXPayEntity? =
        req(runCatching { api.wxPay(id, orderType) })

     /**
      * price is a Double and is forwarded unchanged, along with the id and type.
      */
     suspend fun sendMsg(price: Double, id: Int, type: Int): Boolean? =
        req(runCatching { api.sendMsg(price, id, type) })

     suspend fun meetLiveRecord(id: Int): Boolean? =
        req(runCatching { api.meetLiveRecord(id) })

     suspend fun courseLiveRecord(id: Int): Boolean? =
        req(runCatching { api.courseLiveRecord(id) })

     /**
      * time and total are forwarded unchanged as Longs. courseReplayRecord below takes the same
      * path.
      */
     suspend fun meetReplayRecord(id: Int, time: Long, total: Long): Boolean? =
        req(runCatching { api.meetReplayRecord(id, time, total) })

     suspend fun courseReplayRecord(id: Int, time: Long, total: Long): Boolean? =
        req(runCatching { api.courseReplayRecord(id, time, total) })

    /*
     * Holds suspend wrappers that call the API service and pass each outcome through
     * the shared result helper.
     */
    suspend fun courseReplayRecordNew(
        id :Int, time: Long, total: Long
    ): RecordPoint? {
        // Uses the reqResult extension, which hands the Result straight to req(Result), so the
        // outcome matches the other wrappers.
        return runCatching {
            api.courseReplayRecordNew(id, time, total)
        }.req()
    }

    suspend fun queryCouponList(code: String): BasePage<OffersAndGift>? {
        return runCatching {
            api.queryCouponList(code)
        }.req()
    }

    /**
     * The code and type are forwarded; a null result covers both failure and a rejected code.
     */
    suspend fun exchangeCoupon(code: String, type: Int): Boolean? {
        return runCatching {
            api.exchangeCoupon(code,type)
        }.req()
    }

    suspend fun getUserInfo(): DynamicUser? {
        return runCatching {
            api.getUserInfo()
        }.req()
    }

    /**
     * Returns the SignEveryday payload, or null when the request fails or the code is not 0.
     */
    suspend fun userSign(): SignEveryday?{
        return runCatching {
            api.userSign()
        }.req()
    }

    suspend fun reOpenReceipt(params: ReOpenReceipt) :Boolean?{
        return runCatching {
            api.reOpenReceipt(params)
        }.req()
    }

    suspend fun getReceiptDetails(id: Int): ReceiptViewItem?{
        return runCatching {
            api.getReceiptDetails(id)
        }.req()
    }

    suspend fun modifyParticipant(param: ModifyPerson): Boolean? {
        return runCatching {
            api.modifyParticipant(param)
        }.req()
    }

    /**
     * The return type is inferred. The same holds for the following calls up to getContactInfo.
     */
    suspend fun getUserNotch() = req(runCatching {
        api.getUserNotch()
    })

    suspend fun annualPoint() = req(runCatching {
        api.annualPoint()
    })

    suspend fun getLevel() = req(runCatching {
        api.getLevel()
    })

    suspend fun getVideoQuestions(id:Int) = req(runCatching {
        api.getVideoQuestions(id)
    })

    /**
     * Both identifiers are Strings and are passed to the service in the given order.
     */
    suspend fun commitVideoQuestion(id:String,ids:String) = req(runCatching {
        api.commitVideoQuestion(id, ids)
    })

    suspend fun getContactInfo() = req(runCatching {
        api.getContactInfo()
    })

    /**
     * Steps in order: read the cache, return it if still valid, otherwise clear an expired entry,
     * fetch from the server, convert, store and return. The returned value is a JSON string, not
     * objects.
     */
    suspend fun getCityData():String? {
        val key = "city"
        val oldResult = dataStore.get(key, "")
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson can restore t
            // as a String.
            val type = object  : TypeToken<FancyCache<String>>(){}.type
            val fancyCache = Gson().fromJson<FancyCache<String>>(oldResult,type)
            // validity is compared against current epoch milliseconds. The cache is used up to and
            // including that instant.
            if (System.currentTimeMillis() <= fancyCache.validity) {
                // If t is null while still valid, the entry is left in place. The method falls
                // through to the network and overwrites the entry after a successful fetch.
                fancyCache.t?.let { return it }
            }else{
                // The expired entry is removed before fetching. If the fetch then fails, the
                // method returns null and no city cache remains.
                dataStore.edit { it.remove(stringPreferencesKey(key)) }
            }
        }catch (e: Exception){
            // missing or unreadable cache: load from the server instead
        }
        // On any failure or non-zero code, the method returns null before touching the cache.
        val data = req(runCatching { api.getCityData() })?: return null

        val cities = mutableListOf<ProvinceEntity>()
        // Each top-level item becomes a ProvinceEntity. Its numeric id is turned into the string
        // code, and its children become CityEntity items in the same way.
        data.forEach {
            val cl = mutableListOf<CityEntity>()
            val city = ProvinceEntity().apply {
                name = it.name
                code = it.id.toString()
            }
            // Null children leave cl empty, so the province is still added, with an empty city
            // list.
            it.children?.forEach { child ->
                val ct = CityEntity().apply {
                    name = child.name
                    code = child.id.toString()
                }
                cl.add(ct)
            }
            city.cityList = cl
            cities.add(city)
        }
        // The same JSON text is stored and returned. A fresh fetch and a later cache hit therefore
        // give callers the same shape of string.
        val json = gson.toJson(cities)
        // cached for three days (in milliseconds)
        dataStore.put(key,json,259200000)
        return json
    }
}
