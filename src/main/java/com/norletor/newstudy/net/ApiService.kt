/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface in which every method is a
 * suspend function, so each call runs as one request from a coroutine and returns the decoded
 * reply. Every method wraps its payload in BaseResponse, and the paged list endpoints take a page
 * number and return a BasePage. Most arguments reach the server as URL query parameters, even on
 * POST; form fields, JSON bodies and multipart parts are used only where a method is annotated for
 * them. Several server paths are shared by two or three methods, which differ only in a fixed
 * default argument or in the type the reply is decoded into. Under Retrofit's suspend support, an
 * HTTP error status is thrown as an HttpException and a transport failure as an IOException, so
 * callers must catch both.
 */
package com.norletor.newstudy.net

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
import com.norletor.newstudy.vo.OurContact
import com.norletor.newstudy.vo.PackageDetails
import com.norletor.newstudy.vo.PointsRecord
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.PurchasedMeet
import com.norletor.newstudy.vo.ReOpenReceipt
import com.norletor.newstudy.vo.ReceiptContent
import com.norletor.newstudy.vo.ReceiptViewItem
import com.norletor.newstudy.vo.RecordPoint
import com.norletor.newstudy.vo.Region
import com.norletor.newstudy.vo.ReplyItem
import com.norletor.newstudy.vo.RoleType
import com.norletor.newstudy.vo.SearchHotKey
import com.norletor.newstudy.vo.SearchResult
import com.norletor.newstudy.vo.ServerPerson
import com.norletor.newstudy.vo.SignEveryday
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import com.norletor.newstudy.vo.Upgrade
import com.norletor.newstudy.vo.User
import com.norletor.newstudy.vo.UserComment
import com.norletor.newstudy.vo.UserNotch
import com.norletor.newstudy.vo.UserPoints
import com.norletor.newstudy.vo.VideoQuestion
import com.norletor.newstudy.vo.WXPayEntity
import com.norletor.newstudy.vo.WebContent

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the configured
 * base URL instead of replacing that path. The implementation is a proxy that Retrofit generates
 * from these annotations.
 */
interface ApiService {

    /**
     * randStr and ticket travel in the query string with the phone number, and the reply is
     * decoded as a String. sendBindCode posts the same three parameters to another path and
     * decodes a Boolean instead.
     */
    @POST("new/send/sms/code")
    suspend fun sendCode(@Query("telephone") phone: String, @Query("randStr") randStr: String, @Query("ticket") ticket: String): BaseResponse<String>

    /**
     * Signs in with a phone number and a code, both sent as query parameters. The reply decodes to
     * the same User type that login, phoneLogin, wxLogin and both bind-phone calls return.
     */
    @POST("new/share/codeLogin")
    suspend fun codeLogin(@Query("telephone") phone: String, @Query("code") code: String): BaseResponse<User>

    @POST("new/rest/pwd/sms/code")
    suspend fun sendResetCode(@Query("telephone") phone: String): BaseResponse<String>

    @FormUrlEncoded
    @POST("new/rest/pwd")
    suspend fun modifyPwd(@Field("telephone") phone: String, @Field("code") code: String, @Field("newPassword") newPwd: String): BaseResponse<Boolean>

    /**
     * Same form encoding as modifyPwd, so the phone number and password go in the body, not the
     * query string.
     */
    @FormUrlEncoded
    @POST("new/share/login")
    suspend fun login(@Field("telephone") phone: String, @Field("password") pwd: String): BaseResponse<User>

    /**
     * The Kotlin parameter is named aliToken, but it goes on the wire as the accessToken query
     * parameter.
     */
    @POST("new/share/telephoneLogin")
    suspend fun phoneLogin(@Query("accessToken") aliToken: String): BaseResponse<User>

    /**
     * This GET changes account state. The code argument is the only value sent, and the reply is a
     * Boolean.
     */
    @GET("new/bind/wx")
    suspend fun bindWX(@Query("code") code: String): BaseResponse<Boolean>

    /**
     * Takes no arguments, so nothing in this call itself chooses which binding is removed.
     */
    @GET("new/ubind/wx")
    suspend fun unbindWX(): BaseResponse<Boolean>

    @POST("new/bind/phone/smsCode")
    suspend fun sendBindCode(@Query("telephone") phone: String, @Query("randStr") randStr: String, @Query("ticket") ticket: String): BaseResponse<Boolean>

    /**
     * Shares new/bind/phone with wxBindPhone. This variant sends aliyunAccessToken in place of
     * smsCode and telephone. bindPhoneBaseParams is a single String, so any structured value must
     * be serialised by the caller before the call.
     */
    @POST("new/bind/phone")
    suspend fun wxQuickBindPhone(@Query("aliyunAccessToken") token: String, @Query("bindPhoneBaseParams") param: String): BaseResponse<User>

    /**
     * Requests the code that unregister later sends with the same telephone value.
     */
    @POST("new/apply/logout/sms/code")
    suspend fun sendLogoutCode(@Query("telephone") phone: String): BaseResponse<String>

    @POST("new/apply/logout")
    suspend fun unregister(@Query("telephone") tel: String, @Query("code") code: String): BaseResponse<Boolean>

    /**
     * Same path as wxQuickBindPhone, but identifies the phone by number plus SMS code.
     * bindPhoneBaseParams is again passed through as one opaque string.
     */
    @POST("new/bind/phone")
    suspend fun wxBindPhone(@Query("smsCode") code: String, @Query("telephone") phone: String, @Query("bindPhoneBaseParams") param: String): BaseResponse<User>

    @POST("new/share/weixinAuth")
    suspend fun wxLogin(@Query("code") code: String): BaseResponse<User>

    @GET("mine/home")
    suspend fun getUserInfo(): BaseResponse<DynamicUser>

    /**
     * sourceFrom defaults to 1, so a call with no argument sends sourceFrom=1. The Kotlin default
     * is applied at the call site before Retrofit sees the value.
     */
    @GET("mine/new/sign")
    suspend fun userSign(@Query("sourceFrom") source: Int = 1): BaseResponse<SignEveryday>

    /**
     * The part name smuggles a filename into the Content-Disposition header, which becomes
     * form-data; name="file"; filename="headImg.jpg". Every avatar upload is therefore labelled
     * with that fixed name, whatever bytes the RequestBody holds.
     */
    @Multipart
    @POST("new/userinfo")
    suspend fun modifyUserAvatar(@Part("file\"; filename=\"headImg.jpg") file: RequestBody): BaseResponse<User>

    /**
     * Each map entry becomes a URL-encoded query parameter on this POST, and an empty map sends
     * none. The path is the same one modifyUserAvatar uses for its multipart upload.
     */
    @POST("new/userinfo")
    suspend fun modifyUserInfo(@QueryMap params: Map<String, String>): BaseResponse<User>

    /**
     * Overloaded with the launch-ad getAD further down. A call such as getAD(3) resolves here,
     * because Kotlin prefers the candidate that needs no default arguments. It hits carousel/list
     * with type=3.
     */
    @GET("carousel/list")
    suspend fun getAD(@Query("type") type: Int): BaseResponse<List<BannerItem>>

    @POST("course/news/good")
    suspend fun getHomeLatestCourse(): BaseResponse<List<LatestCourse>>

    @GET("cultivate/home/cards")
    suspend fun getHomeManager(): BaseResponse<List<HomeManager>>

    /**
     * Paged by the page query parameter. Each page arrives as a BasePage of the same HomeManager
     * type that getHomeManager returns as a plain list.
     */
    @GET("cultivate/manage/courses")
    suspend fun getManagerList(@Query("page") page: Int): BaseResponse<BasePage<HomeManager>>

    /**
     * Filter and page values come only through the map, so the caller must put the paging keys in
     * it itself.
     */
    @POST("course/query")
    suspend fun getTabCourse(@QueryMap params: Map<String, String>): BaseResponse<BasePage<TabCourse>>

    @GET("course/classify/and/labels")
    suspend fun getCourseFilter(): BaseResponse<CourseFilter>

    /**
     * The type=AGREEMENT query is fixed in the relative URL, so this method takes no arguments.
     * getTicket uses the same path with type=TICKET.
     */
    @GET("common/about/us?type=AGREEMENT")
    suspend fun getAgreement(): BaseResponse<WebContent>

    @GET("common/about/us?type=TICKET")
    suspend fun getTicket(): BaseResponse<WebContent>

    @POST("purchase/home/learn")
    suspend fun getLatestLearn(): BaseResponse<List<LatestLearn>>

    @POST("course/detail")
    suspend fun getCourseDetails(@Query("id") id: Int): BaseResponse<CourseDetail>

    @GET("common/abouts/concat/info")
    suspend fun getContactInfo(): BaseResponse<OurContact>

    @POST("course/items")
    suspend fun getCourseMaster(@Query("id") id: Int): BaseResponse<List<CourseMaster>>

    @POST("course/chapters")
    suspend fun getCourseItems(@Query("id") id: Int): BaseResponse<List<CourseChapter>>

    /**
     * couponId and count are nullable, and Retrofit omits a query parameter whose value is null.
     * Passing only a course id therefore sends courseId alone.
     */
    @GET("order/confirm/buy/course")
    suspend fun getOrderPreInfo(@Query("courseId") id: Int, @Query("couponId") couponId: Int?, @Query("handSelCount") count: Int?): BaseResponse<OrderPreInfo>

    /**
     * OrderParams is serialised by whichever converter the Retrofit instance was built with and
     * sent as the request body.
     */
    @POST("order/create/course")
    suspend fun createOrder(@Body param: OrderParams): BaseResponse<OrderCommit>

    /**
     * orderType is an Int here, while wxPay and aliPay send their orderType as a String.
     */
    @POST("pay/done/order/result")
    suspend fun queryOrder(@Query("orderId") orderId: Int, @Query("orderType") orderType: Int): BaseResponse<OrderResult>

    /**
     * Shares pay/course/order with aliPay. The two differ only in the payType default, WX here,
     * and in the reply type: a WXPayEntity object instead of a String.
     */
    @POST("pay/course/order")
    suspend fun wxPay(@Query("orderId") id: Int, @Query("orderType") type: String, @Query("payType") payType: String = "WX"): BaseResponse<WXPayEntity>

    /**
     * The same request as wxPay, with payType=ALIPAY, and the reply payload decoded as a plain
     * String.
     */
    @POST("pay/course/order")
    suspend fun aliPay(@Query("orderId") id: Int, @Query("orderType") type: String, @Query("payType") payType: String = "ALIPAY"): BaseResponse<String>

    @GET("mine/orders")
    suspend fun getMyOrder(@Query("page") page: Int, @Query("orderType") type: Int): BaseResponse<BasePage<MyOrder>>

    @GET("order/course/detail")
    suspend fun getCourseOrderDetails(@Query("orderId") id: Int): BaseResponse<OrderCourseDetails>

    /**
     * Shares card/coupon/list with queryCouponList, but sends type and page and decodes Coupon
     * pages rather than OffersAndGift.
     */
    @POST("card/coupon/list")
    suspend fun getCoupon(@Query("type") type: Int, @Query("page") page: Int): BaseResponse<BasePage<Coupon>>

    /**
     * reSelectCouponParams is one string query parameter, so the caller must encode any list of
     * coupons into it first.
     */
    @POST("order/select/coupon")
    suspend fun getOrderCoupon(@Query("productId") id: Int, @Query("productType") type: Int, @Query("reSelectCouponParams") couponParam: String): BaseResponse<List<Coupon>>

    @POST("purchase/courses")
    suspend fun getPurchasedCourse(@Query("courseName") key: String): BaseResponse<PurchasedCourse>

    /**
     * getCourseFollow, getMeetFollow and getMasterFollow all call mine/focus. Only the focusType
     * default (1, 2 or 3) and the page element type differ. Passing another focusType through one
     * of them would decode the reply into the wrong element type.
     */
    @GET("mine/focus")
    suspend fun getCourseFollow(@Query("page") page: Int, @Query("focusType") type: Int = 1): BaseResponse<BasePage<TabCourse>>

    @GET("mine/focus")
    suspend fun getMeetFollow(@Query("page") page: Int, @Query("focusType") type: Int = 2): BaseResponse<BasePage<TabMeet>>

    @GET("mine/focus")
    suspend fun getMasterFollow(@Query("page") page: Int, @Query("focusType") type: Int = 3): BaseResponse<BasePage<CourseMaster>>

    @GET("mine/score")
    suspend fun getPoints(): BaseResponse<UserPoints>

    /**
     * The three score-detail methods differ only in the type default: 0 here, 1 for
     * getPointsDetailIn and 2 for getPointsDetailOut.
     */
    @GET("mine/score/detail")
    suspend fun getPointsDetail(@Query("page") page: Int, @Query("type") type: Int = 0): BaseResponse<BasePage<PointsRecord>>

    @GET("mine/score/detail")
    suspend fun getPointsDetailIn(@Query("page") page: Int, @Query("type") type: Int = 1): BaseResponse<BasePage<PointsRecord>>

    @GET("mine/score/detail")
    suspend fun getPointsDetailOut(@Query("page") page: Int, @Query("type") type: Int = 2): BaseResponse<BasePage<PointsRecord>>

    /**
     * label defaults to null, so the parameter is left out and only page is sent unless a label is
     * given.
     */
    @POST("free/course/list")
    suspend fun getFreeList(@Query("page") page: Int, @Query("label") label: Int? = null): BaseResponse<BasePage<FreeCourse>>

    @POST("free/course/labels")
    suspend fun getFreeLabel(): BaseResponse<List<FreeCourseLabel>>

    @POST("free/course/relate/recommend")
    suspend fun getFreeRecommend(@Query("freeCourseId") id: Int): BaseResponse<List<TabCourse>>

    /**
     * The toggle calls for courses, meetings and experts each send only an id. Nothing client-side
     * says whether the call stars or unstars, and the Boolean reply is the only result.
     */
    @POST("course/collect")
    suspend fun toggleCourseStar(@Query("id") id: Int): BaseResponse<Boolean>

    @POST("meeting/collect")
    suspend fun toggleMeetStar(@Query("id") id: Int): BaseResponse<Boolean>

    @POST("expert/star")
    suspend fun toggleMasterStar(@Query("id") id: Int): BaseResponse<Boolean>

    @POST("expert/list")
    suspend fun getMasterList(@Query("page") page: Int): BaseResponse<BasePage<CourseMaster>>

    /**
     * isAnnual is sent as an Int flag, not a Boolean.
     */
    @POST("meeting/list")
    suspend fun getMeetList(@Query("isAnnual") isAnnual: Int, @Query("page") page: Int): BaseResponse<BasePage<TabMeet>>

    @POST("meeting/detail")
    suspend fun getMeetDetails(@Query("id") id: Int): BaseResponse<MeetDetail>

    @POST("order/meeting/persons/selects")
    suspend fun getServerPerson(): BaseResponse<List<ServerPerson>>

    /**
     * getMeetOrderPreInfo and createMeetOrder post the same OrderMeetParams body type to different
     * paths.
     */
    @POST("order/confirm/buy/meeting")
    suspend fun getMeetOrderPreInfo(@Body param: OrderMeetParams): BaseResponse<OrderPreMeetInfo>

    @GET("order/meeting/prepare/select")
    suspend fun getMeetPrepare(@Query("meetingId") id: Int): BaseResponse<MeetPrepare>

    @POST("order/create/meeting")
    suspend fun createMeetOrder(@Body param: OrderMeetParams): BaseResponse<OrderCommit>

    @GET("order/meeting/detail")
    suspend fun getMeetOrderDetails(@Query("orderId") id: Int): BaseResponse<OrderMeetDetails>

    @POST("order/edit/meeting/person")
    suspend fun modifyParticipant(@Body params: ModifyPerson): BaseResponse<Boolean>

    @POST("expert/detail")
    suspend fun getMasterDetails(@Query("id") id: Int): BaseResponse<MasterDetail>

    /**
     * getMasterMeet and getMasterCourse page by expertId plus page and decode different element
     * types.
     */
    @POST("expert/meeting/list")
    suspend fun getMasterMeet(@Query("expertId") id: Int, @Query("page") page: Int): BaseResponse<BasePage<TabMeet>>

    @POST("expert/course/list")
    suspend fun getMasterCourse(@Query("expertId") id: Int, @Query("page") page: Int): BaseResponse<BasePage<TabCourse>>

    @GET("search/history/and/hot")
    suspend fun getSearchHotKey(): BaseResponse<SearchHotKey>

    @POST("search/keyWords")
    suspend fun searchKey(@Query("keyWords") key: String, @Query("searchType") type: Int): BaseResponse<List<SearchResult>>

    @POST("purchase/meeting")
    suspend fun getPurchasedMeet(@Query("meetingName") key: String): BaseResponse<PurchasedMeet>

    @POST("course/packages")
    suspend fun getCoursePackage(@Query("id") id: Int): BaseResponse<PackageDetails>

    @POST("card/coupon/exchange")
    suspend fun exchangeCoupon(@Query("cardNo") code: String, @Query("exchangeType") type: Int): BaseResponse<Boolean>

    /**
     * type defaults to 1, and cardNo replaces the page parameter that getCoupon sends to the same
     * path.
     */
    @POST("card/coupon/list")
    suspend fun queryCouponList(@Query("cardNo") code: String, @Query("type") type: Int = 1): BaseResponse<BasePage<OffersAndGift>>

    @POST("order/invoice")
    suspend fun reOpenReceipt(@Body params: ReOpenReceipt): BaseResponse<Boolean>

    @GET("order/invoice/conf")
    suspend fun getReceiptContent(@Query("type") type: String): BaseResponse<ReceiptContent>

    @GET("order/invoice/detail")
    suspend fun getReceiptDetails(@Query("invoiceId") id: Int): BaseResponse<ReceiptViewItem>

    /**
     * sortType defaults to 2 when the caller omits it.
     */
    @GET("course/work/commit/list")
    suspend fun getHomeworkComment(@Query("workId") id: Int, @Query("page") page: Int, @Query("sortType") sort: Int = 2): BaseResponse<BasePage<UserComment>>

    /**
     * pageSize defaults to 2, so each page of replies holds at most two items unless the caller
     * passes a larger size.
     */
    @POST("course/work/reply/list")
    suspend fun getChildComment(@Query("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int = 2): BaseResponse<BasePage<ChildComment>>

    @POST("course/work/reply")
    suspend fun replyComment(@Query("id") id: Int, @Query("commentType") type: Int, @Query("content") content: String): BaseResponse<ReplyItem>

    @POST("course/star/course/work")
    suspend fun starComment(@Query("id") id: Int, @Query("starType") type: Int): BaseResponse<AnnualPoint>

    @Multipart
    @POST("course/work/commit")
    suspend fun commitHomework(@Part partList: List<MultipartBody.Part>): BaseResponse<AnnualPoint>

    @GET("course/work/detail")
    suspend fun getHomeworkDetail(@Query("workId") id: Int): BaseResponse<HomeworkDetail>

    @GET("course/cert")
    suspend fun getCertification(@Query("courseId") id: Int): BaseResponse<CourseCertification>

    @POST("new/reg/gift/score/info")
    suspend fun annualPoint(): BaseResponse<AnnualPoint>

    @POST("identity/switch")
    suspend fun commitRoleType(@Query("identityCodes") codes: String): BaseResponse<Boolean>

    @POST("identity/optionals")
    suspend fun getRoleType(): BaseResponse<RoleType>

    /**
     * courseReplayRecord and courseReplayRecordNew send identical query parameters. They differ in
     * path and reply type: Boolean versus RecordPoint.
     */
    @POST("course/view/record")
    suspend fun courseReplayRecord(@Query("courseItemId") id: Int, @Query("timeLong") time: Long, @Query("totalTime") total: Long): BaseResponse<Boolean>

    @POST("course/view/record/new")
    suspend fun courseReplayRecordNew(@Query("courseItemId") id: Int, @Query("timeLong") time: Long, @Query("totalTime") total: Long): BaseResponse<RecordPoint>

    @POST("course/live/view/record")
    suspend fun courseLiveRecord(@Query("courseItemId") id: Int): BaseResponse<Boolean>

    /**
     * Mirrors courseReplayRecord for meetings, keyed by meetingTimesItemId instead of
     * courseItemId.
     */
    @POST("meeting/online/view/record")
    suspend fun meetReplayRecord(@Query("meetingTimesItemId") id: Int, @Query("timeLong") time: Long, @Query("totalTime") total: Long): BaseResponse<Boolean>

    @POST("meeting/online/live/view/record")
    suspend fun meetLiveRecord(@Query("meetingTimesItemId") id: Int): BaseResponse<Boolean>

    @GET("common/last/version")
    suspend fun checkVersion(): BaseResponse<MyVer>

    @GET("common/region/data")
    suspend fun getCityData(): BaseResponse<List<Region>>

    @GET("message/list")
    suspend fun getNotification(@Query("groupId") id: Int, @Query("page") page: Int): BaseResponse<BasePage<Notification>>

    @GET("message/center")
    suspend fun getNotificationType(): BaseResponse<List<NotificationType>>

    /**
     * Both parameters have defaults, so getAD() with no arguments can only resolve to this
     * overload. It sends frequency=3 and type=QD.
     */
    @POST("common/welcome/page")
    suspend fun getAD(@Query("frequency") frequency: Int = 3, @Query("type") type: String = "QD"): BaseResponse<List<LaunchAD>>

    @GET("mine/up/tech/level/info")
    suspend fun getUserNotch(): BaseResponse<UserNotch>

    @POST("new/up/tech/level/info")
    suspend fun getLevel(): BaseResponse<Upgrade>

    @GET("course/item/questions")
    suspend fun getVideoQuestions(@Query("courseItemId") id: Int): BaseResponse<List<VideoQuestion>>

    /**
     * choiceIndices is a single String, and Retrofit sends it as given, so the caller must join
     * several indices into one value itself.
     */
    @POST("course/answer/item/question")
    suspend fun commitVideoQuestion(@Query("questionId") id: String, @Query("choiceIndices") ids: String): BaseResponse<Boolean>

    /**
     * price is converted with Double.toString, so 12.5 goes out as "12.5" but 10000000.0 goes out
     * as "1.0E7".
     */
    @POST("order/offline/pay/sms")
    suspend fun sendMsg(@Query("price") price: Double, @Query("productId") productId: Int, @Query("productType") type: Int): BaseResponse<Boolean>

}
