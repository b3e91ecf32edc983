/*
 * Implements IDataCenter by turning each data call into one request sent through b_2. A
 * BaseRequest subclass supplies the parameters through getReqeustParams, an Api.Method constant
 * names the endpoint, sometimes with an id appended or formatted in, and an Api callback factory
 * adapts the reply to the typed listener f. Request hosts and share-page hosts both switch between
 * a test set and an online set on BuildConfig.AppDebug. A few methods chain calls: collecting a
 * course unit or a meeting re-reads its detail, saving push settings re-reads them, and uploading
 * a picture fetches a token before sending the file through the Qiniu UploadManager. The class
 * holds only static constants, so one instance can serve every caller.
 */
package com.caltabex.norletor.common.http;

import com.caltabex.norletor.BuildConfig;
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
import com.caltabex.norletor.bean.YouZanConfig;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.common.request.EmptyRequest;
import com.caltabex.norletor.common.request.IdentityRequest;
import com.caltabex.norletor.common.request.YouzanLoginRequest;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.fast.frame.c.f;
import com.fast.library.b_2;
import com.fast.library.http.a.e;
import com.fast.library.http.m;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.youzan.androidsdk.YouzanToken;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 实现从网络接口获取数据
 */
public class OnlineDataCenter implements IDataCenter {

    /**
     * Debug and release hosts for API calls. getApi picks between them on BuildConfig.AppDebug, so
     * a debug build gets TEST_API from that method and any other build gets ONLINE_API.
     */
    private static final String TEST_API = "https://api-test.edu-app.example";
    private static final String ONLINE_API = "https://api.edu-app.example";
    /**
     * Hosts for the public share pages. Each get*ShareUrl method below picks between them with the
     * same AppDebug test that getApi uses, so share links and API calls built here come from the
     * same environment.
     */
    private static final String TEST_SHARE_API = "http://share-test.edu-app.example";
    private static final String ONLINE_SHARE_API = "https://share.edu-app.example";

    @Override
    public String getApi() {
        return BuildConfig.AppDebug ? TEST_API : ONLINE_API;
    }

    /***************************** Home ***************************************************/
    @Override
    public void welcomePage(BaseRequest request, f<ArrayList<WelcomeImgBean>> listener) {
        // The caller's request is passed through unchanged, and getListCallBack is given
        // WelcomeImgBean.class so the reply reaches the listener as an ArrayList of that type.
        // Most list readers below have this same shape and differ only in the b_2 entry point, the
        // Api.Method constant and the element class.
        b_2.a(Api.Method.WelcomePage, request.getReqeustParams(), Api.getListCallBack(WelcomeImgBean.class, listener));
    }

    @Override
    public void queryBanner(BaseRequest request, f<ArrayList<BannerBean>> listener) {
        // Banner slots and findAdvertise both deliver BannerBean lists from different constants,
        // so any change to BannerBean affects both screens.
        b_2.b(Api.Method.QueryBanner, request.getReqeustParams(),
                Api.getListCallBack(BannerBean.class, listener));
    }

    @Override
    public void search(BaseRequest request, f<ArrayList<SearchResultV2Bean>> listener) {
        b_2.b(Api.Method.Search, request.getReqeustParams(), Api.getListCallBack(SearchResultV2Bean.class, listener));
    }

    @Override
    public void searchConfig(String token, f<ArrayList<SearchConfigBean>> listener) {
        // EmptyRequest.get takes the explicit token argument here. Methods that receive no token
        // from their caller use EmptyRequest.get(null) instead.
        b_2.b(Api.Method.SearchConfig, EmptyRequest.get(token).getReqeustParams(),
                Api.getListCallBack(SearchConfigBean.class, listener));
    }

    @Override
    public void getSmsVerVerification(BaseRequest request, f<String> listener) {
    }

    @Override
    public void courseCouponApply(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.CardCourseCoupon, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void sendOrderSms(BaseRequest request, f<String> listener) {
        b_2.b(Api.Method.SendOrderEms, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void myCoursePackage(f<ArrayList<CourseBean>> listener) {
        // TokenRequest.get() builds the parameters itself, so the caller passes only a listener.
        // onlineMeeting below uses the same request and the same CourseBean element type.
        b_2.b(Api.Method.MyCoursePackage, TokenRequest.get().getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void onlineMeeting(f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.OnlineMeeting, TokenRequest.get().getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void courseClassify(String token, f<ArrayList<CourseClassifyBean>> listener) {
        b_2.b(Api.Method.CourseClassify, EmptyRequest.get(token).getReqeustParams(), Api.getListCallBack(CourseClassifyBean.class, listener));
    }

    @Override
    public void checkLogin(BaseRequest request, f<String> listener) {
        // checkLogin, like login and codeLogin, goes through b_2.a. The caller must have filled
        // the request's parameters before this call, because getReqeustParams is read immediately.
        b_2.a(Api.Method.CheckLogin, request.getReqeustParams(), Api.getStringCallBack(listener));
    }


    @Override
    public void eBookList(PageRequest request, f<ArrayList<EBookBean>> listener) {
        b_2.b(Api.Method.EbookList, request.getReqeustParams(), Api.getListCallBack(EBookBean.class, listener));
    }

    @Override
    public void collectEbook(int id, f<String> listener) {
        // Anonymous TokenRequest subclass. add runs super.add first so the parameters TokenRequest
        // contributes stay in place, and only then appends the ebook id as a decimal string, e.g.
        // id 7 is sent as "7". Dropping the super call would send only the id.
        TokenRequest request = new TokenRequest() {
            @Override
            public void add(m p) {
                super.add(p);
                addParams("id", String.valueOf(id));
            }
        };
        // Every collect action in this class pairs b_2.a with getEmptyCallBack, including the
        // course, goods, daily-news, listen-book, course-unit and meeting variants.
        b_2.a(Api.Method.EbookCollect, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void ebookDetail(int i, f<EBookBean> listener) {
        // The id is concatenated straight onto Api.Method.EbookDetail with no separator, so that
        // constant must already end where the id begins; id 12 yields EbookDetail + "12".
        // schoolNewsDetail and courseDetail build their paths the same way. dailyNewsDetail,
        // keliDetail and meetingDetail insert "/" themselves.
        b_2.b(Api.Method.EbookDetail + i, TokenRequest.get().getReqeustParams(), Api.getModelCallBack(EBookBean.class, listener));
    }

    @Override
    public void findAdvertise(BaseRequest request, f<ArrayList<BannerBean>> listener) {
        b_2.b(Api.Method.FindAdvertise, request.getReqeustParams(), Api.getListCallBack(BannerBean.class, listener));
    }

    @Override
    public void recommendEbook(f<ArrayList<EBookBean>> listener) {
        // The IdentityRequest is built from UserHelper.getUserIdentity() at call time, so the
        // recommendation follows the identity UserHelper reports at the moment of the call, not
        // when the screen was opened.
        b_2.b(Api.Method.RecommendEbook,
                new IdentityRequest(UserHelper.getUserIdentity()).getReqeustParams(),
                    Api.getListCallBack(EBookBean.class,listener));
    }

    @Override
    public void unionNews(BaseRequest request, f<ArrayList<NewsBean>> listener) {
        b_2.b(Api.Method.UnionNews, request.getReqeustParams(), Api.getListCallBack(NewsBean.class, listener));
    }

    @Override
    public void toListenPingJia(BaseRequest request, f<String> listener) {
        // Writing a listen-book comment and reading listen-book comments use separate constants
        // (ToListenBookComment with b_2.a, ListenBookComment with b_2.b). The daily-news pair just
        // below follows the same split, and both readers return PingJiaBean lists.
        b_2.a(Api.Method.ToListenBookComment, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void getListenPingJia(BaseRequest request, f<ArrayList<PingJiaBean>> listener) {
        b_2.b(Api.Method.ListenBookComment, request.getReqeustParams(), Api.getListCallBack(PingJiaBean.class, listener));
    }

    @Override
    public void toPingJiaDailyNews(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.TO_EVERYDAY_NEW_PINGJIA, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void getPingJia(BaseRequest request, f<ArrayList<PingJiaBean>> listener) {
        b_2.b(Api.Method.EVERYDAY_NEW_PINGJIA, request.getReqeustParams(), Api.getListCallBack(PingJiaBean.class, listener));
    }

    @Override
    public void getFindUnion(f<ArrayList<UnionCourseItem.UnionCourse>> listener) {
        // Shares UnionCourseItem.UnionCourse as element type with queryAllUnionCourse and
        // unionCourse. Only the endpoint and the request differ; this one is keyed by the user
        // identity.
        b_2.b(Api.Method.FindUnion, new IdentityRequest(UserHelper.getUserIdentity()).getReqeustParams(),
                Api.getListCallBack(UnionCourseItem.UnionCourse.class, listener));

    }


    @Override
    public void getFindShopBook(f<ArrayList<BookBean>> listener) {
        // Listen books found for the current identity arrive as BookBean, the same type
        // allListenBook and bookRecomment deliver.
        b_2.b(Api.Method.FindShop,
                new IdentityRequest(UserHelper.getUserIdentity()).getReqeustParams(),
                    Api.getListCallBack(BookBean.class, listener));
    }
    /******************************会议申办*************************************************/

    @Override
    public void getMeetingUser(f<ArrayList<MeetingApplyDescsBean>> listener) {
        // Meeting-application descriptions are read with no caller parameters at all, through
        // EmptyRequest.get(null), and mapped to MeetingApplyDescsBean.
        b_2.b(Api.Method.Meeting_User, EmptyRequest.get(null).getReqeustParams(),
                Api.getListCallBack(MeetingApplyDescsBean.class, listener));
    }

    @Override
    public void getInvoiceConfig(String s, String key, f<InvoiceConfig> listener) {
        // TokenRequest subclass that keeps its inherited parameters through super.add and then
        // adds type taken from key, e.g. key "2" sends type=2.
        TokenRequest request = new TokenRequest() {
            @Override
            public void add(m p) {
                super.add(p);
                addParams("type", key);
            }
        };
        b_2.b(Api.Method.InvoiceConf, request.getReqeustParams(), Api.getModelCallBack(InvoiceConfig.class, listener));
    }

    @Override
    public void unReadMsgCount(String s, f<String> listener) {
        b_2.b(Api.Method.UnReadMsg, TokenRequest.get().getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void invokeDetail(String key, f<InvoiceVoDetail> listener) {
        // InvoiceDetail is used two ways. Here it gets "/" + key appended and goes through b_2.b
        // into an InvoiceVoDetail. customerInvoice uses the bare constant through b_2.a.
        b_2.b(Api.Method.InvoiceDetail + "/" + key, TokenRequest.get().getReqeustParams(),
                Api.getModelCallBack(InvoiceVoDetail.class, listener));
    }

    @Override
    public void customerInvoice(String s, BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.InvoiceDetail, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }
    /**********************联盟课程****************************************/

    @Override
    public void getUnionBlock(f<ArrayList<UnionBlockItem.Block>> listener) {
        b_2.b(Api.Method.UNION_BLOCK, EmptyRequest.get(null).getReqeustParams(),
                Api.getListCallBack(UnionBlockItem.Block.class, listener));
    }

    /**
     * %d formats the int id in decimal, so id 42 gives the chosen share host followed by
     * /Share/course.html?id=42. The meeting, listen and daily-news variants below differ only in
     * the page name.
     */
    @Override
    public String getCourseShareUrl(int id) {
        return String.format("%s/Share/course.html?id=%d", BuildConfig.AppDebug ? TEST_SHARE_API : ONLINE_SHARE_API, id);
    }

    @Override
    public String getMeetShareUrl(int id) {
        return String.format("%s/Share/meeting.html?id=%d", BuildConfig.AppDebug ? TEST_SHARE_API : ONLINE_SHARE_API, id);
    }

    @Override
    public String getListenShareUrl(int id) {
        return String.format("%s/Share/listen.html?id=%d", BuildConfig.AppDebug ? TEST_SHARE_API : ONLINE_SHARE_API, id);
    }

    @Override
    public String getDailyNewsShareUrl(int id) {
        return String.format("%s/Share/dailynews.html?id=%d", BuildConfig.AppDebug ? TEST_SHARE_API : ONLINE_SHARE_API, id);
    }

    @Override
    public String getResourcesApi() {
        // Returns a fixed host with a trailing slash. Unlike getApi and the share URLs, it is not
        // switched by BuildConfig.AppDebug.
        return "http://img.edu-app.example/";
    }

    /**
     * 有赞商城免登录凭证，获取后需要进行缓存
     */
    @Override
    public void loginYouZan(final f<YouzanToken> listener) {

        // Targets a full external URL instead of an Api.Method constant and supplies its own
        // anonymous e callback instead of an Api factory, because the reply is parsed right here.
        // A code of 0 is success; anything else goes to the listener with the reply's msg.
        b_2.a("https://uic.youzan.com/sso/open/login", new YouzanLoginRequest().getReqeustParams(), new e() {
            @Override
            public void onStart() {
                // Each forwarding method checks listener for null, so loginYouZan may be called
                // with no listener and still reaches the SpHelper write on success.
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onSuccess(String response) {
                // When q.b rejects the response, the else branch calls this callback's own
                // onFailure with code -1 and message "Empty". The listener then sees it as an
                // ordinary error.
                if (q.b(response)) {
                    int code = i.f(response, "code");
                    // Only code 0 counts as success. For example, a reply with code 1 goes to
                    // onError carrying 1 and the reply's msg field, and nothing is written to
                    // SpHelper.
                    if (code == 0) {
                        String data = i.e(response, "data");
                        // cookie_value, cookie_key and access_token are read from the nested data
                        // value into a YouZanConfig.Token. The token passes through i.a and is
                        // handed to SpHelper under the key YouZanToken before the listener is
                        // notified.
                        YouZanConfig.Token token = new YouZanConfig.Token();
                        token.cookie_value = i.e(data, "cookie_value");
                        token.cookie_key = i.e(data, "cookie_key");
                        token.access_token = i.e(data, "access_token");
                        SpHelper.getSp().a("YouZanToken", i.a(token));
                        if (listener != null) {
                            // The listener is given token.getToken(), the YouzanToken form, not
                            // the YouZanConfig.Token object that was handed to SpHelper.
                            listener.onSuccess(token.getToken());
                        }
                    } else if (listener != null) {
                        listener.onError(code, i.e(response, "msg"));
                    }
                } else {
                    onFailure(-1, "Empty");
                }
            }

            @Override
            public void onFailure(int code, String strMsg) {
                if (listener != null) {
                    listener.onError(code, strMsg);
                }
            }
        });
    }

    @Override
    public void getCitys(f<ArrayList<CityBean>> listener) {
        // Cities and provinces (getProvice below) both come back as CityBean lists and differ only
        // in the Api.Method constant.
        b_2.b(Api.Method.AllCity, EmptyRequest.get(null).getReqeustParams(),
                Api.getListCallBack(CityBean.class, listener));

    }

    @Override
    public void getProvice(f<ArrayList<CityBean>> listener) {
        b_2.b(Api.Method.AllProvince, EmptyRequest.get(null).getReqeustParams(),
                Api.getListCallBack(CityBean.class, listener));
    }

    @Override
    public void starFloor(final int id, f<String> listener) {
        // A BaseRequest(null) subclass that does not call super.add, so floorId is the only
        // parameter it adds itself. The many one-id requests below (postId, id, meetingId,
        // expertId, communityId and so on) follow the same pattern, always sending the int as its
        // decimal string.
        b_2.a(Api.Method.StarFloor, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("floorId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void messageList(BaseRequest request, f<ArrayList<MessageBean>> listener) {
        b_2.b(Api.Method.MyMessage, request.getReqeustParams(), Api.getListCallBack(MessageBean.class, listener));
    }

    @Override
    public void meetOrder(BaseRequest request, f<String> listener) {
        // Uses getStringCallBack3, the same factory as courseConfirmOrder. The other order
        // confirmations in this class (keli, listen book, ebook, goods) use getStringCallBack.
        b_2.a(Api.Method.MeetingOrder, request.getReqeustParams(), Api.getStringCallBack3(listener));
    }

    @Override
    public void collectDailyNews(final int id, f<String> listener) {
        b_2.a(Api.Method.CollectionDailyNews, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void dailyNewsDetail(final int id, f<DailyBean> listener) {
        // Unlike the other BaseRequest(null) subclasses, this one adds token itself, read from
        // UserHelper.getToken() when the parameters are built. The id travels in the path after
        // "/" rather than as a parameter.
        b_2.b(Api.Method.DailyNews + "/" + id, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("token", UserHelper.getToken());
            }
        }.getReqeustParams(), Api.getModelCallBack(DailyBean.class, listener));

    }

    @Override
    public void starPost(final int id, f<String> listener) {
        b_2.a(Api.Method.StarPost, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("postId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));

    }

    @Override
    public void returnFloor(BaseRequest request, f<String> listener) {
        // Replies to a floor and replies to a post go to separate constants, both through b_2.a
        // with getEmptyCallBack. The request must already carry the target id and text.
        b_2.a(Api.Method.ReturnFloor, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }


    @Override
    public void returnPost(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ReturnPost, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void queryFloorDetail(BaseRequest request, f<FloorBean> listener) {
        // One floor's detail is read as a FloorBean, and its replies come separately from
        // queryFloorReturn as FloorReturnVosBean items.
        b_2.b(Api.Method.FloorDetail, request.getReqeustParams(), Api.getModelCallBack(FloorBean.class, listener));
    }

    @Override
    public void queryFloorReturn(BaseRequest request, f<ArrayList<FloorReturnVosBean>> listener) {
        b_2.b(Api.Method.FloorReturn, request.getReqeustParams(),
                Api.getListCallBack(FloorReturnVosBean.class, listener));
    }

    @Override
    public void queryPosts(BaseRequest request, f<ArrayList<CoursePostBean>> listener) {
        b_2.b(Api.Method.QueryPosts, request.getReqeustParams(),
                Api.getListCallBack(CoursePostBean.class, listener));
    }

    @Override
    public void queryAllUnionCourse(BaseRequest request, f<ArrayList<UnionCourseItem.UnionCourse>> listener) {
        b_2.b(Api.Method.QueryUnionCourse, request.getReqeustParams(),
                Api.getListCallBack(UnionCourseItem.UnionCourse.class, listener));
    }

    @Override
    public void queryAllUnionSchool(f<String> listener) {
        // Calls the two-argument b_2.a overload with no request parameters at all and uses
        // getDefinedCallBack. getJob and the token step of uploadPic also use the no-parameter
        // overload.
        b_2.a(Api.Method.QueryUnionSchool, Api.getDefinedCallBack(listener));
    }

    @Override
    public void searchGoods(final String key, f<ArrayList<GoodsBean>> listener) {
        b_2.b(Api.Method.SearchGoods, new BaseRequest(null) {
            @Override
            public void add(m params) {
                // queryStr carries the key exactly as given; this method does no trimming or
                // encoding of it.
                addParams("queryStr", key);
            }
        }.getReqeustParams(), Api.getListCallBack(GoodsBean.class, listener));
    }

    @Override
    public void entryCommunity(final int id, f<String> listener) {
        // Entering a community sends communityId through b_2.a. communityPlate below reads the
        // community's detail with its own id parameter into a CommunityDetailBean.
        b_2.a(Api.Method.EnterCommunity, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("communityId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));

    }

    @Override
    public void communityPlate(final int id, f<CommunityDetailBean> listener) {
        b_2.b(Api.Method.CommunityPlate, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("communityid", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getModelCallBack(CommunityDetailBean.class, listener));

    }

    @Override
    public void sendPost(BaseRequest request, f<String> listener) {
        // Sending a post and sending a slip reply both go through b_2.a with getEmptyCallBack, so
        // on success the listener learns only that the call completed.
        b_2.a(Api.Method.SendPost, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void returnSlip(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ReturnSlip,request.getReqeustParams(),Api.getEmptyCallBack(listener));
    }

    @Override
    public void meetResources(final int id, f<ArrayList<MeetResourceBean>> listener) {
        b_2.b(Api.Method.MeetingResources, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("meetingId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(MeetResourceBean.class, listener));
    }

    /**
     * Chains two calls. On success the collect reply is set aside and keliDetail re-reads the
     * course unit with the same id, so the caller's f<KeliBean> receives the refreshed bean. An
     * error from the collect step goes straight to listener.onError, and no detail request is
     * made.
     */
    @Override
    public void collectKeli(final int id, final f<KeliBean> listener) {
        b_2.a(Api.Method.CollectKeli, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(new f<String>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                keliDetail(id, listener);
            }
        }));
    }

    @Override
    public void keliConfirm(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.KeliConfirmOrder, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void keliContent(int id, f<String> listener) {
        // CourseIdRequest is built with null as its first argument and the course id. appraiseTop
        // builds the same request for its top appraisals.
        CourseIdRequest request = new CourseIdRequest(null, id);
        b_2.b(Api.Method.KeliContent, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void keliDetail(int id, f<KeliBean> listener) {
        // Reads UnionCourse + "/" + id, the same base constant unionCourse uses for the list, so a
        // course unit's detail and the union course list share one path prefix.
        b_2.b(Api.Method.UnionCourse + "/" + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(KeliBean.class, listener));
    }

    @Override
    public void meetExpert(final int id, f<ArrayList<ProfessionalBean>> listener) {
        b_2.b(Api.Method.MeetingExpert, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("meetingId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(ProfessionalBean.class, listener));

    }

    @Override
    public void unionDynamics(BaseRequest request, f<ArrayList<NewsBean>> listener) {
        b_2.b(Api.Method.UnionDynamics, request.getReqeustParams(), Api.getListCallBack(NewsBean.class, listener));
    }

    @Override
    public void unionDynamicsDetail(int id, f<NewsBean> listener) {
        // Detail of one union dynamic hangs off the UnionDynamics list constant with "/" + id and
        // is mapped to a single NewsBean.
        b_2.b(Api.Method.UnionDynamics + "/" + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(NewsBean.class, listener));

    }

    @Override
    public void unionCourse(BaseRequest request, f<ArrayList<UnionCourseItem.UnionCourse>> listener) {
        b_2.b(Api.Method.UnionCourse, request.getReqeustParams(), Api.getListCallBack(UnionCourseItem.UnionCourse.class, listener));
    }

    @Override
    public void recommentMeeting(BaseRequest request, f<ArrayList<MeetBean>> listener) {
        // The IdentityRequest takes null as its first argument and the identity from
        // UserHelper.getUserIdentity() at call time.
        b_2.b(Api.Method.MeetingRecomment,
                new IdentityRequest(null, UserHelper.getUserIdentity()).getReqeustParams(),
                    Api.getListCallBack(MeetBean.class,listener));
    }


    @Override
    public void meetingDetail(final int id, f<MeetBean> listener) {
        // Reads MeetingList + "/" + id, so the detail path sits under the constant allMeeting uses
        // for the list. collectMeeting calls this method to refresh after collecting.
        b_2.b(Api.Method.MeetingList + "/" + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(MeetBean.class, listener));
    }

    /**
     * Same chain as collectKeli. A successful collect triggers meetingDetail(id, listener), so the
     * listener receives the updated MeetBean. A failed collect is passed to listener.onError, and
     * no re-read happens.
     */
    @Override
    public void collectMeeting(final int id, final f<MeetBean> listener) {
        b_2.a(Api.Method.CollectMeeting, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(new f<String>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);

            }

            @Override
            public void onSuccess(String data) {
                meetingDetail(id,listener);
            }
        }));
    }

    @Override
    public void allMeeting(BaseRequest request, f<ArrayList<MeetBean>> listener) {
        b_2.b(Api.Method.MeetingList, request.getReqeustParams(), Api.getListCallBack(MeetBean.class, listener));
    }

    @Override
    public void storeOrder(final int orderId, f<String> listener) {
        b_2.a(Api.Method.StoreOrder, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("orderId", String.valueOf(orderId));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void getPushSetting(f<PushSettingBean> listener) {
        // Reading and saving push settings share the PUSH_SETTING constant; getPushSetting uses
        // b_2.b and setPushSetting uses b_2.a.
        b_2.b(Api.Method.PUSH_SETTING, EmptyRequest.get(null).getReqeustParams(),
                Api.getModelCallBack(PushSettingBean.class, listener));
    }

    /**
     * Write then read. The caller's request is sent through b_2.a; on success the settings are
     * fetched again so the listener receives a PushSettingBean instead of the write's empty reply.
     */
    @Override
    public void setPushSetting(BaseRequest request, final f<PushSettingBean> listener) {
        b_2.a(Api.Method.PUSH_SETTING, request.getReqeustParams(),
                Api.getEmptyCallBack(new f<String>() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    // Calls onFinish itself after onError, because on this path no second request
                    // runs whose callback could deliver onFinish to the caller.
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                        listener.onFinish();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // After the write succeeds, the settings are re-read with
                        // EmptyRequest.get(null) from the same PUSH_SETTING constant that
                        // getPushSetting uses. Only this inner callback forwards onFinish, so the
                        // caller's finish arrives after the refreshed bean rather than after the
                        // write.
                        b_2.b(Api.Method.PUSH_SETTING, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(PushSettingBean.class, new f<PushSettingBean>() {
                            @Override
                            public void onFinish() {
                                listener.onFinish();
                            }

                            @Override
                            public void onSuccess(PushSettingBean data) {
                                listener.onSuccess(data);
                            }
                        }));
                    }
                }));
    }

    @Override
    public void getCoupon(final String type, f<ArrayList<CouponBean>> listener) {
        // Uses BaseRequest's no-argument constructor and writes type straight through params.a
        // instead of addParams. searchRoom and searchRecord set roomid the same way.
        b_2.b(Api.Method.Coupon, new BaseRequest() {
            @Override
            public void add(m params) {
                params.a("type", type);
            }
        }.getReqeustParams(), Api.getListCallBack(CouponBean.class, listener));
    }

    @Override
    public void exchangeCoupon(BaseRequest request, f<String> listener) {
        // Exchanging a coupon posts to the same Coupon constant that getCoupon reads, but through
        // b_2.a and with the caller's request.
        b_2.a(Api.Method.Coupon, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void listenBookCollect(final int id, f<String> listener) {
        b_2.a(Api.Method.CollectListenBook, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void listenBookConfirm(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ConfirmListenBook, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void eBookConfirm(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.EbookConfirmOrder, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void listenBookDetail(final int id, f<BookBean> listener) {
        // Api.Method.ListenBookDetail is used as a String.format template, so it must hold a
        // placeholder that accepts an int, such as %d. For id 5, that placeholder becomes 5. A
        // template with a second placeholder would throw MissingFormatArgumentException.
        b_2.b(String.format(Api.Method.ListenBookDetail, id), EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(BookBean.class, listener));
    }

    @Override
    public void bindPlatform(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.BindPlatform, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void expertPingJia(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ExpertPingJia, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void expertHomeAppraise(BaseRequest request, f<ArrayList<ExpertAppraiseBean>> listener) {
        b_2.b(Api.Method.ExpertHomeAppraise, request.getReqeustParams(), Api.getListCallBack(ExpertAppraiseBean.class, listener));
    }

    @Override
    public void expertStar(final int id, f<String> listener) {
        // Starring an expert uses getStringCallBack, while following an expert (expertFollow) uses
        // getEmptyCallBack. Both send only expertId.
        b_2.a(Api.Method.ExpertStar, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void expertCourse(final int id, f<ArrayList<CourseBean>> listener) {
        // The expert tab readers (course, book, daily news, meeting) each send only expertId and
        // differ in constant and element type. Courses and meetings both map to CourseBean.
        b_2.b(Api.Method.ExpertCourse, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void expertBook(final int id, f<ArrayList<ShopPlateBean.CommoditiesBean>> listener) {
        b_2.b(Api.Method.ExpertBook, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(ShopPlateBean.CommoditiesBean.class, listener));
    }

    @Override
    public void expertDailyNews(final int id, f<ArrayList<DailyBean>> listener) {
        b_2.b(Api.Method.ExpertDailyNews, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(DailyBean.class, listener));
    }

    @Override
    public void expertMeeting(final int id, f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.ExpertMeeting, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void expertHomeDynamic(BaseRequest request, f<ArrayList<ExpertDynamicBean>> listener) {
        b_2.b(Api.Method.ExpertHomeDynamic, request.getReqeustParams(), Api.getListCallBack(ExpertDynamicBean.class, listener));
    }

    @Override
    public void expertFollow(final int id, f<String> listener) {
        b_2.a(Api.Method.ExpertFollow, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void expertHome(final int id, f<ProfessionalBean> listener) {
        // The id is formatted into the ExpertHome template and also sent again as expertId. The
        // template therefore needs a placeholder that accepts an int, while the other expert
        // readers pass the id only as a parameter.
        b_2.b(String.format(Api.Method.ExpertHome, id), new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("expertId", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getModelCallBack(ProfessionalBean.class, listener));

    }

    @Override
    public void allCommunity(BaseRequest request, f<ArrayList<CommunityBean>> listener) {
        b_2.b(Api.Method.AllCommunity, request.getReqeustParams(), Api.getListCallBack(CommunityBean.class, listener));
    }

    @Override
    public void earningAccount(BaseRequest request, f<String> listener) {
        // Earnings come back as the raw string through getStringCallBack, read with b_2.b.
        b_2.b(Api.Method.EarningAccount, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void courseRead(final int courseId) {
        // No listener is taken. The course item id is posted as courseItemId, and the outcome
        // stays inside the anonymous callback.
        b_2.a(Api.Method.CourseRead, new BaseRequest(null) {
            @Override
            public void add(m params) {
                addParams("courseItemId", String.valueOf(courseId));
            }
        }.getReqeustParams(), Api.getStringCallBack(new f<String>() {
            // The empty onSuccess and the false from showToastError are the only handling this
            // request gets; nothing propagates to a caller.
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public boolean showToastError() {
                return false;
            }
        }));
    }

    @Override
    public void resetPwd(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.RestPwd, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void allListenBook(BaseRequest request, f<ArrayList<BookBean>> listener) {
        b_2.b(Api.Method.AllBook, request.getReqeustParams(), Api.getListCallBack(BookBean.class, listener));
    }

    @Override
    public void register(BaseRequest request, f<String> listener) {
        // Registration goes through b_2.a with getStringCallBack, so the listener receives the
        // reply as a string rather than a TokenDataBean as login does.
        b_2.a(Api.Method.REGIST, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void bindPhone(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.BindPhone, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void findCoupon(BaseRequest request, f<CouponBean> listener) {
        b_2.a(Api.Method.CouponFind, request.getReqeustParams(), Api.getModelCallBack(CouponBean.class, listener));
    }

    @Override
    public void thirdAuth(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ThirdAuth, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void sendCode(BaseRequest request, f<String> listener) {
        // Sending a code uses b_2.b, while smsSendCode uses b_2.a on LoginCode. Both use
        // getEmptyCallBack.
        b_2.b(Api.Method.SendCode, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void smsSendCode(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.LoginCode, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void getCompany(final int cityId, f<ArrayList<NameBean>> listener) {
        // cityId is sent as its decimal string, e.g. 310 becomes "310". The company names come
        // back as NameBean, the same type getJob returns.
        BaseRequest request = new BaseRequest() {
            @Override
            public void add(m params) {
                addParams("cityId", String.valueOf(cityId));
            }
        };
        b_2.b(Api.Method.Company, request.getReqeustParams(), Api.getListCallBack(NameBean.class, listener));
    }

    @Override
    public void getJob(f<ArrayList<NameBean>> listener) {
        // No request object is built; the two-argument b_2.a overload is called with only the
        // endpoint and the callback.
        b_2.a(Api.Method.Job, Api.getListCallBack(NameBean.class, listener));
    }

    @Override
    public void getUserInfo(String token, f<UserBean> listener) {
        // The token argument goes into EmptyRequest.get(token). updateUserInfo posts to the same
        // UserInfo constant through b_2.a.
        b_2.b(Api.Method.UserInfo, EmptyRequest.get(token).getReqeustParams(), Api.getModelCallBack(UserBean.class, listener));
    }

    @Override
    public void login(BaseRequest request, f<TokenDataBean> listener) {
        // Password login and code login (codeLogin) both go through b_2.a and map the reply to
        // TokenDataBean. They differ only in the Api.Method constant.
        b_2.a(Api.Method.Login, request.getReqeustParams(), Api.getModelCallBack(TokenDataBean.class, listener));
    }

    @Override
    public void codeLogin(BaseRequest request, f<TokenDataBean> listener) {
        b_2.a(Api.Method.CodeLogin, request.getReqeustParams(), Api.getModelCallBack(TokenDataBean.class, listener));
    }

    @Override
    public void professionalList(BaseRequest request, f<ArrayList<ProfessionalBean>> listener) {
        b_2.b(Api.Method.ProfessionalList, request.getReqeustParams(), Api.getListCallBack(ProfessionalBean.class, listener));
    }

    @Override
    public void saveUserIdentity(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.SaveIdentity, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void changePwd(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ChangePwd, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void findDaily(BaseRequest request, f<ArrayList<DailyBean>> listener) {
        b_2.b(Api.Method.FindDaily, request.getReqeustParams(), Api.getListCallBack(DailyBean.class, listener));
    }

    @Override
    public void findCourse(BaseRequest request, f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.FindCourse, request.getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void feedBack(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.FeedBack, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void pgyNews(BaseRequest request, f<ArrayList<NewsBean>> listener) {
        b_2.b(Api.Method.SchoolNews, request.getReqeustParams(), Api.getListCallBack(NewsBean.class, listener));
    }

    @Override
    public void pgyCourse(BaseRequest request, f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.PgyCourse, request.getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void myCourse(f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.MyCourse, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void getSignInfo(String token, f<SignInfoBean> listener) {
        // getSignInfo and checkNewMedal pass the caller's token into EmptyRequest.get. toSign
        // posts to the same SignInfo constant through b_2.a.
        b_2.b(Api.Method.SignInfo, EmptyRequest.get(token).getReqeustParams(), Api.getModelCallBack(SignInfoBean.class, listener));
    }

    @Override
    public void getAllMedal(String token, f<MedalBean.Result> listener) {
        b_2.b(Api.Method.MedalInfo, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(MedalBean.Result.class, listener));
    }

    @Override
    public void checkNewMedal(String token, f<ArrayList<MedalBean>> listener) {
        b_2.b(Api.Method.NewMedalInfo, EmptyRequest.get(token).getReqeustParams(), Api.getListCallBack(MedalBean.class, listener));
    }

    @Override
    public void toSign(String token, f<String> listener) {
        // Signing in reuses the SignInfo constant read by getSignInfo, switching to b_2.a and
        // getEmptyCallBack.
        b_2.a(Api.Method.SignInfo, EmptyRequest.get(token).getReqeustParams(), Api.getEmptyCallBack(listener));
    }


    @Override
    public void myListenBook(f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.MyListenBook, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void myEbook(f<ArrayList<EBookBean>> listener) {
        b_2.b(Api.Method.MyEbook, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(EBookBean.class, listener));
    }

    @Override
    public void myUnionCourse(f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.MyUnionCourse, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(CourseBean.class, listener));
    }


    @Override
    public void updateUserInfo(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.UserInfo, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void myCoummunity(f<ArrayList<CommunityBean>> listener) {
        b_2.b(Api.Method.MyCommunity, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(CommunityBean.class, listener));
    }

    @Override
    public void findNotice(f<NoticeBean> listener) {
        // The notice is fetched through b_2.a yet mapped with getModelCallBack, one of the few
        // reads here that use that entry point; findCoupon and the login calls are others.
        b_2.a(Api.Method.Notice, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(NoticeBean.class, listener));
    }

    @Override
    public void bookRecomment(String token, f<ArrayList<BookBean>> listener) {
        // Builds the IdentityRequest from the caller's token plus the current identity from
        // UserHelper.
        b_2.b(Api.Method.BookRecomment, new IdentityRequest(token, UserHelper.getUserIdentity()).getReqeustParams(),
                Api.getListCallBack(BookBean.class, listener));
    }

    @Override
    public void findExpert(f<ArrayList<ProfessionalBean>> listener) {
        b_2.b(Api.Method.FindExpert, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(ProfessionalBean.class, listener));
    }

    @Override
    public void dailyNews(BaseRequest request, f<ArrayList<DailyBean>> listener) {
        b_2.b(Api.Method.DailyNews, request.getReqeustParams(), Api.getListCallBack(DailyBean.class, listener));
    }

    @Override
    public void getCommodity(BaseRequest request, f<ArrayList<GoodsBean>> listener) {
        b_2.b(Api.Method.Commodity, request.getReqeustParams(), Api.getListCallBack(GoodsBean.class, listener));
    }

    @Override
    public void modifyGoods(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.ModifyGoods, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void goodsDetail(int id, f<GoodsBean> listener) {
        // The id is turned into a string with String.valueOf before formatting, so the GoodsDetail
        // template's placeholder can be %s; id 9 becomes "9".
        b_2.b(String.format(Api.Method.GoodsDetail, String.valueOf(id)), EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(GoodsBean.class, listener));
    }

    @Override
    public void addGoods(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.AddGoods, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void shopCarList(f<ArrayList<CarGoodsBean>> listener) {
        // The goods cart list is read from the AddGoods constant that addGoods posts to, through
        // b_2.b. courseShopCarList and addCourseShopCar share CourseGoods the same way.
        b_2.b(Api.Method.AddGoods, EmptyRequest.get(null).getReqeustParams(),
                Api.getListCallBack(CarGoodsBean.class, listener));
    }

    @Override
    public void courseShopCarList(f<ArrayList<CarCourseBean>> listener) {
        b_2.b(Api.Method.CourseGoods, EmptyRequest.get(null).getReqeustParams(), Api.getListCallBack(CarCourseBean.class, listener));
    }

    @Override
    public void addCourseShopCar(final String courseId, f<String> listener) {
        b_2.a(Api.Method.CourseGoods, new BaseRequest() {
            @Override
            public void add(m params) {
                addParams("courseId", courseId);
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void delCourseShopCar(final String id, f<String> listener) {
        // Removing a course from the cart uses its own DelCourseGoods constant through b_2.b, with
        // the cart row id passed as given.
        b_2.b(Api.Method.DelCourseGoods, new BaseRequest() {
            @Override
            public void add(m params) {
                addParams("id", id);
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void confirmOrder(BaseRequest request, f<String> listener) {
        // Goods orders and their payment each return the raw reply string through
        // getStringCallBack. The request must already hold the order fields.
        b_2.a(Api.Method.ConfirmOrder, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void toPay(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.Pay, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void getOrderInfo(String no, f<OrderDetailBean> listener) {
        // no is passed as-is into the OrderDetail format template, so the template's placeholder
        // must accept a String.
        b_2.b(String.format(Api.Method.OrderDetail, no), EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void collectGoods(final int goodsId, f<String> listener) {
        b_2.a(Api.Method.CollectGoods, new BaseRequest() {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(goodsId));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void myCollect(BaseRequest request, f<ArrayList<CollectBean>> listener) {
        b_2.b(Api.Method.MyCollect, request.getReqeustParams(), Api.getListCallBack(CollectBean.class, listener));
    }

    @Override
    public void myRealOrder(BaseRequest request, f<ArrayList<OrderDetailBean>> listener) {
        b_2.b(Api.Method.MyRealOrder, request.getReqeustParams(), Api.getListCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void shopPlate(String token, f<ArrayList<ShopPlateBean>> listener) {
        b_2.b(Api.Method.ShopPlate, EmptyRequest.get(token).getReqeustParams(), Api.getListCallBack(ShopPlateBean.class, listener));
    }

    @Override
    public void schoolNewsDetail(int id, f<NewsBean> listener) {
        // Concatenated with no separator, like ebookDetail; SchoolNews is also the list constant
        // used by pgyNews.
        b_2.b(Api.Method.SchoolNews + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(NewsBean.class, listener));
    }

    @Override
    public void courseDetail(int id, f<CourseBean> listener) {
        // The id is appended directly to PgyCourseDetail, so that constant must end where the id
        // starts.
        b_2.b(Api.Method.PgyCourseDetail + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(CourseBean.class, listener));
    }

    @Override
    public void collectCourse(final int id, f<String> listener) {
        b_2.a(Api.Method.CollectCourse, new BaseRequest() {
            @Override
            public void add(m params) {
                addParams("id", String.valueOf(id));
            }
        }.getReqeustParams(), Api.getEmptyCallBack(listener));

    }

    @Override
    public void appraiseTop(int id, f<ArrayList<CourseAppraiseBean>> listener) {
        // Top appraisals are keyed by a CourseIdRequest built from the id alone. appraiseAll takes
        // a full caller request against the CourseAppraise constant.
        CourseIdRequest request = new CourseIdRequest(null, id);
        b_2.b(Api.Method.CourseAppraiseTop, request.getReqeustParams(),
                Api.getListCallBack(CourseAppraiseBean.class, listener));

    }

    @Override
    public void appraiseAll(BaseRequest request, f<ArrayList<CourseAppraiseBean>> listener) {
        b_2.b(Api.Method.CourseAppraise, request.getReqeustParams(), Api.getListCallBack(CourseAppraiseBean.class, listener));
    }

    @Override
    public void toAppraise(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.DoCourseAppraise, request.getReqeustParams(), Api.getEmptyCallBack(listener));
    }

    @Override
    public void courseProfess(BaseRequest request, f<ArrayList<ProfessionalBean>> listener) {
        b_2.b(Api.Method.CourseExpert, request.getReqeustParams(), Api.getListCallBack(ProfessionalBean.class, listener));
    }

    @Override
    public void coursePosts(BaseRequest request, f<ArrayList<CoursePostBean>> listener) {
        b_2.b(Api.Method.CourseTiez, request.getReqeustParams(), Api.getListCallBack(CoursePostBean.class, listener));
    }

    @Override
    public void aboutUs(BaseRequest request, f<String> listener) {
        b_2.b(Api.Method.AboutUs, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void courseClass(BaseRequest request, f<ArrayList<CourseClassBean>> listener) {
        b_2.b(Api.Method.CourseClass, request.getReqeustParams(),
                Api.getListCallBack(CourseClassBean.class, listener));
    }

    @Override
    public void coursePackageClass(BaseRequest request, f<ArrayList<CourseBean>> listener) {
        b_2.b(Api.Method.CoursePackageList, request.getReqeustParams(),
                Api.getListCallBack(CourseBean.class, listener));
    }

    @Override
    public void courseConfirmOrder(BaseRequest request, f<String> listener) {
        // Uses getStringCallBack3, shared with meetOrder.
        b_2.a(Api.Method.CourseOrder, request.getReqeustParams(), Api.getStringCallBack3(listener));
    }

    @Override
    public void courseOrderDetail(BaseRequest request, f<OrderDetailBean> listener) {
        b_2.b(Api.Method.CustomerOrderDetail, request.getReqeustParams(), Api.getModelCallBack(OrderDetailBean.class, listener));

    }

    @Override
    public void meetOrderDetail(String id, f<MeetOrderDetailBean> listener) {
        // The meeting order detail path is MeetingOrderList + "/" + id, the same base constant
        // meetingOrderList reads.
        b_2.b(Api.Method.MeetingOrderList + "/" + id, EmptyRequest.get(null).getReqeustParams(), Api.getModelCallBack(MeetOrderDetailBean.class, listener));

    }


    @Override
    public void uploadPic(final File file, final f<String> listener) {
        // Two steps. The QiQiuToken endpoint is called with no parameters to get an upload token,
        // and only its onSuccess starts the actual file upload. Any error from the token step
        // reaches the listener through onError, and no upload is attempted.
        b_2.a(Api.Method.QiQiuToken, Api.getStringCallBack(new f<String>() {
            @Override
            public void onStart() {
               // Every forwarding method here checks listener for null, so uploadPic can be called
               // without a listener and the upload still runs.
               if(listener !=null){
                   listener.onStart();
               }
            }

            @Override
            public void onError(int code, String msg) {
                if(listener !=null){
                    listener.onError(code,msg);
                }
            }

            @Override
            public void onFinish() {
               if(listener !=null){
                   listener.onFinish();
               }
            }

            @Override
            public void onSuccess(final String token) {
                // A new UploadManager is created for every upload.
                UploadManager uploadManager = new UploadManager();
                // Each picture gets a fresh key: a 36-character random UUID string plus ".jpg", 40
                // characters in total. Key collisions are therefore negligible, and the extension
                // is ".jpg" whatever the file's real format.
                final String key = UUID.randomUUID().toString() + ".jpg";
                // The token delivered by the first request authorises the put, and the final null
                // passes no upload options.
                uploadManager.put(file, key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // On info.isOK() the listener gets info.path joined directly with
                                // the key; otherwise it gets info.statusCode and info.error. The
                                // handler's key parameter shadows the outer key variable.
                                if (info.isOK()) {
                                    if(listener !=null){
                                        listener.onSuccess(info.path + key);
                                    }
                                } else {
                                    if(listener !=null){
                                        listener.onError(info.statusCode,info.error);
                                    }
                                }
                            }
                        }, null);
            }
        }));
    }

    /**
     * The course, listen-book, union-course and ebook order lists all map to OrderDetailBean; only
     * meetingOrderList uses MeetOrderDetailBean.
     */
    @Override
    public void courseOrderList(BaseRequest request, f<ArrayList<OrderDetailBean>> listener) {
        b_2.b(Api.Method.CourseOrderList, request.getReqeustParams(), Api.getListCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void listenBookOrderList(BaseRequest request, f<ArrayList<OrderDetailBean>> listener) {
        b_2.b(Api.Method.ListenBookOrderList, request.getReqeustParams(), Api.getListCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void meetingOrderList(BaseRequest request, f<ArrayList<MeetOrderDetailBean>> listener) {
        b_2.b(Api.Method.MeetingOrderList, request.getReqeustParams(), Api.getListCallBack(MeetOrderDetailBean.class, listener));
    }

    @Override
    public void unionCourseList(BaseRequest request, f<ArrayList<OrderDetailBean>> listener) {
        b_2.b(Api.Method.UnionCourseOrderList, request.getReqeustParams(), Api.getListCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void eBookOrderList(BaseRequest request, f<ArrayList<OrderDetailBean>> listener) {
        b_2.b(Api.Method.EbookOrderList, request.getReqeustParams(), Api.getListCallBack(OrderDetailBean.class, listener));
    }

    @Override
    public void updateCommonUser(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.UpdateCommonUser, request.getReqeustParams(), Api.getStringCallBack(listener));
    }

    @Override
    public void roomLogin(BaseRequest request, f<String> listener) {
        // The live-room calls from here to the end use the getStringCallBack2 and
        // getModelCallBack2 factories instead of the ones used elsewhere in the class.
        b_2.a(Api.Method.RoomLogin, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    /**
     * 查询直播间信息
     */
    @Override
    public void searchRoom(final String roomId, f<RoomInfo> listener) {
        // roomid, in lower case, is written straight onto params with params.a, and the reply is
        // mapped to RoomInfo through getModelCallBack2.
        b_2.b(Api.Method.SearchRoom, new BaseRequest() {
            @Override
            public void add(m params) {
                params.a("roomid", roomId);
            }
        }.getReqeustParams(), Api.getModelCallBack2(RoomInfo.class, listener));
    }

    @Override
    public void OldMessage(BaseRequest request, f<String> listener) {
        // Old messages, enabled-message selection and the file list (SelectEnableMessage,
        // fileList) all read through b_2.b and return raw strings through getStringCallBack2.
        b_2.b(Api.Method.OldMessage, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    @Override
    public void sendMeg(BaseRequest request, f<String> listener) {
        // Sending a message, raising a hand, switching the camera and recording entry into the
        // room all go through b_2.a with getStringCallBack2, using the caller's request unchanged.
        b_2.a(Api.Method.SendMeg, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    /**
     * 举手
     */
    @Override
    public void raiseHand(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.RaiseHand, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    @Override
    public void cameraChange(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.CameraChange, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    @Override
    public void SelectEnableMessage(BaseRequest request, f<String> listener) {
        b_2.b(Api.Method.SelectEnableMessage, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    @Override
    public void fileList(BaseRequest request, f<String> listener) {
        b_2.b(Api.Method.fileList, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    /**
     * 记录进入直播间
     */
    @Override
    public void recordIn(BaseRequest request, f<String> listener) {
        b_2.a(Api.Method.recordIn, request.getReqeustParams(), Api.getStringCallBack2(listener));
    }

    /**
     * 回放
     */
    @Override
    public void searchRecord(final String roomId, f<ReplayVideoInfoBean> listener) {
        // Same request shape as searchRoom, with roomid set through params.a, but the reply is
        // mapped to ReplayVideoInfoBean for replay.
        b_2.b(Api.Method.searchRecord, new BaseRequest() {
            @Override
            public void add(m params) {
                params.a("roomid", roomId);
            }
        }.getReqeustParams(), Api.getModelCallBack2(ReplayVideoInfoBean.class, listener));
    }

}
