/*
 * Declares the data operations the app's screens call. Most methods are void and take their inputs
 * first: an id, a key string, or a BaseRequest subclass whose getReqeustParams builds the
 * parameter set. The last parameter is of type f, parameterized by the expected payload, such as a
 * bean or an ArrayList of beans. A few methods return a String directly, and courseRead takes no
 * result parameter at all.
 */
package com.caltabex.norletor.common.http;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.CarCourseBean;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.bean.CollectBean;
import com.caltabex.norletor.bean.CommunityBean;
import com.caltabex.norletor.bean.CommunityDetailBean;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.CourseClassBean;
import com.caltabex.norletor.bean.CourseClassifyBean;
import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.bean.ExpertAppraiseBean;
import com.caltabex.norletor.bean.ExpertDynamicBean;
import com.caltabex.norletor.bean.FloorBean;
import com.caltabex.norletor.bean.FloorReturnVosBean;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.bean.InvoiceConfig;
import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.bean.Live.ReplayVideoInfoBean;
import com.caltabex.norletor.bean.Live.RoomInfo;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.bean.MeetResourceBean;
import com.caltabex.norletor.bean.MessageBean;
import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.bean.NewsBean;
import com.caltabex.norletor.bean.NoticeBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.bean.PingJiaBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.bean.PushSettingBean;
import com.caltabex.norletor.bean.SearchConfigBean;
import com.caltabex.norletor.bean.SearchResultV2Bean;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.caltabex.norletor.bean.SignInfoBean;
import com.caltabex.norletor.bean.TokenDataBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.bean.WelcomeImgBean;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.fast.frame.c.f;
import com.youzan.androidsdk.YouzanToken;

import java.io.File;
import java.util.ArrayList;

public interface IDataCenter {

    /**
     * Detail lookups keyed by an int id; each yields a single bean of the matching type rather
     * than a list.
     */
    void courseDetail(int id, f<CourseBean> result);

    void communityPlate(int id, f<CommunityDetailBean> result);

    void goodsDetail(int id, f<GoodsBean> result);

    void keliDetail(int id, f<KeliBean> result);

    void meetingDetail(int id, f<MeetBean> result);

    /**
     * InvoiceConfig is requested with both companyId and type as strings, while invokeDetail takes
     * only invoiceType.
     */
    void getInvoiceConfig(String companyId, String type, f<InvoiceConfig> result);

    void invokeDetail(String invoiceType, f<InvoiceVoDetail> result);

    /**
     * Takes no input besides the result parameter, which is typed as a list of
     * MeetingApplyDescsBean.
     */
    void getMeetingUser(f<ArrayList<MeetingApplyDescsBean>> result);

    void toSign(String courseId, f<String> result);

    /**
     * The unread count is typed as String, not as a number, and is keyed by a String openId.
     */
    void unReadMsgCount(String openId, f<String> result);

    void meetingOrderList(BaseRequest request, f<ArrayList<MeetOrderDetailBean>> result);

    /**
     * Its name starts with a capital letter, as OldMessage's does; callers must use these exact
     * spellings.
     */
    void SelectEnableMessage(BaseRequest request, f<String> result);

    void meetOrderDetail(String orderNo, f<MeetOrderDetailBean> result);

    void getFindShopBook(f<ArrayList<BookBean>> result);

    void recommendEbook(f<ArrayList<EBookBean>> result);

    void ebookDetail(int id, f<EBookBean> result);

    /**
     * eBookConfirm, courseConfirmOrder, keliConfirm, listenBookConfirm and confirmOrder each take
     * a BaseRequest and yield String.
     */
    void eBookConfirm(BaseRequest requestParams, f<String> result);

    /**
     * The course cart list takes no input, while delete and add are both keyed by a String
     * sellerId.
     */
    void courseShopCarList(f<ArrayList<CarCourseBean>> result);

    void delCourseShopCar(String sellerId, f<String> result);

    void addCourseShopCar(String sellerId, f<String> result);

    /**
     * courseOrderDetail and courseOrderList take the same request type, but the detail yields one
     * OrderDetailBean and the list an ArrayList of them.
     */
    void courseOrderDetail(BaseRequest request, f<OrderDetailBean> result);

    void courseOrderList(BaseRequest request, f<ArrayList<OrderDetailBean>> result);

    void coursePackageClass(BaseRequest request, f<ArrayList<CourseBean>> result);

    void courseConfirmOrder(BaseRequest request, f<String> result);

    void findCourse(BaseRequest request, f<ArrayList<CourseBean>> result);

    void expertStar(int expertId, f<String> result);

    void getUserInfo(String userId, f<UserBean> result);

    void updateUserInfo(BaseRequest request, f<String> result);

    /**
     * Region and job lists take no input: provinces and cities both come as CityBean lists, and
     * jobs as NameBean lists.
     */
    void getProvice(f<ArrayList<CityBean>> result);

    void getCitys(f<ArrayList<CityBean>> result);

    void getJob(f<ArrayList<NameBean>> result);

    void queryBanner(BaseRequest request, f<ArrayList<BannerBean>> result);

    /**
     * getApi and getResourcesApi return their String directly instead of through a result
     * parameter.
     */
    String getApi();

    String getResourcesApi();

    void queryFloorDetail(BaseRequest request, f<FloorBean> result);

    void starFloor(int postId, f<String> result);

    void sendMeg(BaseRequest request, f<String> result);

    void raiseHand(BaseRequest request, f<String> result);

    void returnFloor(BaseRequest request, f<String> result);

    void queryFloorReturn(BaseRequest request, f<ArrayList<FloorReturnVosBean>> result);

    void recordIn(BaseRequest request, f<String> result);

    void findDaily(BaseRequest request, f<ArrayList<DailyBean>> result);

    void dailyNewsDetail(int id, f<DailyBean> result);

    void collectDailyNews(int id, f<String> result);

    void expertHome(int id, f<ProfessionalBean> result);

    void expertFollow(int expertId, f<String> result);

    void expertDailyNews(int id, f<ArrayList<DailyBean>> result);

    void expertCourse(int id, f<ArrayList<CourseBean>> result);

    void expertMeeting(int id, f<ArrayList<CourseBean>> result);

    /**
     * Unlike the other expert lists, books are typed with the nested
     * ShopPlateBean.CommoditiesBean.
     */
    void expertBook(int id, f<ArrayList<ShopPlateBean.CommoditiesBean>> result);

    void myCollect(BaseRequest request, f<ArrayList<CollectBean>> result);

    /**
     * Takes the invoice id as its own String argument, alongside the request object.
     */
    void customerInvoice(String invoiceId, BaseRequest params, f<String> result);

    void myRealOrder(BaseRequest request, f<ArrayList<OrderDetailBean>> result);

    void collectEbook(int id, f<String> result);

    /**
     * login and codeLogin both yield TokenDataBean, whereas checkLogin, with the same request
     * type, yields only a String.
     */
    void login(BaseRequest request, f<TokenDataBean> result);

    void checkLogin(BaseRequest request, f<String> result);

    /**
     * Takes no request and yields the Youzan SDK's YouzanToken.
     */
    void loginYouZan(f<YouzanToken> result);

    void addGoods(BaseRequest request, f<String> result);


    void allCommunity(BaseRequest request, f<ArrayList<CommunityBean>> result);

    void myCoummunity(f<ArrayList<CommunityBean>> result);

    void returnPost(BaseRequest request, f<String> result);

    void starPost(int postId, f<String> result);

    void sendPost(BaseRequest request, f<String> result);

    void collectGoods(int id, f<String> result);

    /**
     * The only method with neither a result parameter nor a return value, so the caller gets no
     * outcome back.
     */
    void courseRead(int id);

    void queryAllUnionSchool(f<String> result);

    void search(BaseRequest request, f<ArrayList<SearchResultV2Bean>> result);

    /**
     * unionCourse, queryAllUnionCourse and getFindUnion all yield lists of the nested
     * UnionCourseItem.UnionCourse type.
     */
    void unionCourse(BaseRequest request, f<ArrayList<UnionCourseItem.UnionCourse>> result);

    void queryPosts(BaseRequest request, f<ArrayList<CoursePostBean>> result);

    void courseClassify(String sellerId, f<ArrayList<CourseClassifyBean>> result);

    void courseClass(BaseRequest request, f<ArrayList<CourseClassBean>> result);

    void recommentMeeting(BaseRequest request, f<ArrayList<MeetBean>> result);

    void dailyNews(BaseRequest request, f<ArrayList<DailyBean>> result);

    void professionalList(BaseRequest request, f<ArrayList<ProfessionalBean>> result);

    void courseProfess(BaseRequest request, f<ArrayList<ProfessionalBean>> result);

    /**
     * The coupon calls differ in shape: exchangeCoupon yields String, findCoupon one CouponBean
     * from a request, and getCoupon a list keyed by couponId.
     */
    void exchangeCoupon(BaseRequest request, f<String> result);

    void findCoupon(BaseRequest request, f<CouponBean> result);

    void getCoupon(String couponId, f<ArrayList<CouponBean>> result);

    void coursePosts(BaseRequest request, f<ArrayList<CoursePostBean>> result);

    void storeOrder(int goodId, f<String> result);

    void getCommodity(BaseRequest request, f<ArrayList<GoodsBean>> result);

    void fileList(BaseRequest request, f<String> result);

    void sendOrderSms(BaseRequest request, f<String> result);

    /**
     * setPushSetting and getPushSetting both yield PushSettingBean; only the setter takes a
     * request.
     */
    void setPushSetting(BaseRequest params, f<PushSettingBean> result);

    void getPushSetting(f<PushSettingBean> result);

    void modifyGoods(BaseRequest requestParams, f<String> result);

    void courseCouponApply(BaseRequest requestParams, f<String> result);

    void pgyNews(BaseRequest requestParams, f<ArrayList<NewsBean>> result);

    void unionDynamics(BaseRequest requestParams, f<ArrayList<NewsBean>> result);

    void listenBookDetail(int dailyId, f<BookBean> result);

    void listenBookCollect(int dailyId, f<String> result);

    void unionCourseList(BaseRequest requestParams, f<ArrayList<OrderDetailBean>> result);

    /**
     * The only method declared with PageRequest rather than BaseRequest, so its parameters carry
     * pageSize and pageNo through PageRequest.add.
     */
    void eBookList(PageRequest requestParams, f<ArrayList<EBookBean>> result);

    void eBookOrderList(BaseRequest requestParams, f<ArrayList<OrderDetailBean>> result);

    void listenBookConfirm(BaseRequest requestParams, f<String> result);

    void listenBookOrderList(BaseRequest requestParams, f<ArrayList<OrderDetailBean>> result);

    void updateCommonUser(BaseRequest requestParams, f<String> result);

    void unionDynamicsDetail(int id, f<NewsBean> result);

    void schoolNewsDetail(int id, f<NewsBean> result);

    void myEbook(f<ArrayList<EBookBean>> result);

    /**
     * The nations argument is an int, and the companies come back as NameBean entries.
     */
    void getCompany(int nations, f<ArrayList<NameBean>> result);

    void myCourse(f<ArrayList<CourseBean>> result);

    void myCoursePackage(f<ArrayList<CourseBean>> result);

    void myListenBook(f<ArrayList<CourseBean>> result);

    /**
     * The four share-URL methods each return a String directly from an int id.
     */
    String getCourseShareUrl(int courseId);

    String getMeetShareUrl(int meetId);

    String getListenShareUrl(int bookId);

    String getDailyNewsShareUrl(int dailyId);

    void onlineMeeting(f<ArrayList<CourseBean>> result);

    void feedBack(BaseRequest params, f<String> result);

    void myUnionCourse(f<ArrayList<CourseBean>> result);

    void unionNews(BaseRequest params, f<ArrayList<NewsBean>> result);

    /**
     * Yields the nested MedalBean.Result for one String user id, whereas checkNewMedal yields a
     * list of MedalBean.
     */
    void getAllMedal(String userId, f<MedalBean.Result> result);

    void cameraChange(BaseRequest params, f<String> result);

    void aboutUs(BaseRequest params, f<String> result);

    void expertHomeAppraise(BaseRequest params, f<ArrayList<ExpertAppraiseBean>> result);

    void getListenPingJia(BaseRequest params, f<ArrayList<PingJiaBean>> result);

    void getPingJia(BaseRequest params, f<ArrayList<PingJiaBean>> result);

    void meetExpert(int meetingId, f<ArrayList<ProfessionalBean>> result);

    void meetResources(int meetingId, f<ArrayList<MeetResourceBean>> result);

    void sendCode(BaseRequest params, f<String> result);

    void smsSendCode(BaseRequest params, f<String> result);

    void queryAllUnionCourse(BaseRequest params, f<ArrayList<UnionCourseItem.UnionCourse>> result);

    void codeLogin(BaseRequest params, f<TokenDataBean> result);

    void checkNewMedal(String userId, f<ArrayList<MedalBean>> result);

    void resetPwd(BaseRequest params, f<String> result);

    void expertHomeDynamic(BaseRequest params, f<ArrayList<ExpertDynamicBean>> result);

    /**
     * Takes no input, and the list uses the nested UnionBlockItem.Block type.
     */
    void getUnionBlock(f<ArrayList<UnionBlockItem.Block>> result);

    void expertPingJia(BaseRequest params, f<String> result);

    void keliContent(int bookId, f<String> result);

    void register(BaseRequest params, f<String> result);

    void changePwd(BaseRequest params, f<String> result);

    void bindPlatform(BaseRequest params, f<String> result);

    /**
     * Keyed by a String activityNo and yields a SignInfoBean.
     */
    void getSignInfo(String activityNo, f<SignInfoBean> result);

    void thirdAuth(BaseRequest params, f<String> result);

    void getFindUnion(f<ArrayList<UnionCourseItem.UnionCourse>> result);

    void returnSlip(BaseRequest params, f<String> result);

    void allListenBook(BaseRequest params, f<ArrayList<BookBean>> result);

    void shopCarList(f<ArrayList<CarGoodsBean>> result);

    void getOrderInfo(String orderNo, f<OrderDetailBean> result);

    void bindPhone(BaseRequest params, f<String> result);

    void OldMessage(BaseRequest params, f<String> result);

    void toPay(BaseRequest requestParam, f<String> result);

    void messageList(BaseRequest requestParams, f<ArrayList<MessageBean>> result);

    void earningAccount(BaseRequest requestParams, f<String> result);

    void saveUserIdentity(BaseRequest params, f<String> result);

    void toPingJiaDailyNews(BaseRequest requestParams, f<String> result);

    void toListenPingJia(BaseRequest requestParams, f<String> result);

    void meetOrder(BaseRequest requestParams, f<String> result);

    void keliConfirm(BaseRequest requestParams, f<String> result);

    /**
     * collectKeli and collectMeeting yield the full bean, while collectCourse, collectGoods,
     * collectEbook and collectDailyNews yield String.
     */
    void collectKeli(int keliId, f<KeliBean> result);

    void findNotice(f<NoticeBean> result);

    void confirmOrder(BaseRequest requestParams, f<String> result);

    void collectCourse(int courseId, f<String> result);

    void collectMeeting(int meetingId, f<MeetBean> result);

    void allMeeting(BaseRequest requestParams, f<ArrayList<MeetBean>> result);

    void getSmsVerVerification(BaseRequest requestParams, f<String> result);

    /**
     * The result parameter keeps the name quesearchConfignery; the payload is a list of
     * SearchConfigBean selected by a String key.
     */
    void searchConfig(String key, f<ArrayList<SearchConfigBean>> quesearchConfignery);

    void shopPlate(String goodsId, f<ArrayList<ShopPlateBean>> result);

    void appraiseTop(int couseId, f<ArrayList<CourseAppraiseBean>> result);

    void appraiseAll(BaseRequest requestParams, f<ArrayList<CourseAppraiseBean>> result);

    /**
     * In searchRecord, searchRoom and roomLogin the result parameter is named f, the same as its
     * type; they yield ReplayVideoInfoBean, RoomInfo and String respectively.
     */
    void searchRecord(String recordId, f<ReplayVideoInfoBean> f);

    void searchRoom(String roomId, f<RoomInfo> f);

    void roomLogin(BaseRequest request, f<String> f);

    void bookRecomment(String bookId, f<ArrayList<BookBean>> result);

    void entryCommunity(int communityId, f<String> result);

    void findAdvertise(BaseRequest request, f<ArrayList<BannerBean>> result);

    void findExpert(f<ArrayList<ProfessionalBean>> result);

    void pgyCourse(BaseRequest request, f<ArrayList<CourseBean>> result);

    /**
     * Takes a bare keyword string instead of a request object, unlike search, which yields
     * SearchResultV2Bean lists.
     */
    void searchGoods(String keyword, f<ArrayList<GoodsBean>> result);

    void toAppraise(BaseRequest request, f<String> result);

    /**
     * Takes a File directly rather than a request object, and the result is typed String.
     */
    void uploadPic(File file, f<String> result);

    /**
     * Welcome images come as a list of WelcomeImgBean, built from a request.
     */
    void welcomePage(BaseRequest request, f<ArrayList<WelcomeImgBean>> result);
}
