/*
 * Shared entry point for network calls, with endpoint URLs built from one host and factories for e
 * callbacks. Each factory wraps an f listener in an Envelope, which checks the server's envelope
 * and logs the user out when the token has expired. Only a successful envelope reaches the
 * factory's parse step, whose result goes to listener.onSuccess; every other outcome reaches
 * listener.onError. Factories differ in three ways: which envelope kind they read, what parse
 * returns (a list, a model, the payload string or the message), and how a refusal is reported.
 */
package com.caltabex.norletor.common.http;

import com.caltabex.norletor.helper.UserHelper;
import com.fast.frame.c.f;
import com.fast.library.http.a.e;
import com.fast.library.utils.i;

import java.util.ArrayList;

/**
 * The data center the screens call (Api.get()), the paths of its endpoints and the callbacks that
 * turn a response envelope into what each f listener takes. BaseResponse answers carry the payload
 * under "obj", BaseResponse2 answers (live rooms) under "data"; a 401 status logs the user out.
 */
public class Api extends OnlineDataCenter {

    /**
     * Created eagerly when Api is loaded; Method.HOST also reads it, so the data center exists
     * before any URL constant is built.
     */
    private static final Api INSTANCE = new Api();

    public static Api get() {
        return INSTANCE;
    }

    /**
     * Hands the payload string and clazz to i.b and passes what it returns to listener.onSuccess;
     * it uses the "obj" envelope kind.
     */
    public static <T> e getListCallBack(final Class<T> clazz, final f<ArrayList<T>> listener) {
        return new Envelope<ArrayList<T>>(listener, false) {
            @Override
            ArrayList<T> parse(String msg, String data) {
                return i.b(data, clazz);
            }
        };
    }

    /**
     * Like getListCallBack, but the payload goes through i.d for a single clazz instance.
     */
    public static <T> e getModelCallBack(final Class<T> clazz, final f<T> listener) {
        return new Envelope<T>(listener, false) {
            @Override
            T parse(String msg, String data) {
                return i.d(data, clazz);
            }
        };
    }

    /**
     * Passes the raw payload string on untouched, for callers that read it themselves.
     */
    public static e getStringCallBack(final f<String> listener) {
        return new Envelope<String>(listener, false) {
            @Override
            String parse(String msg, String data) {
                return data;
            }
        };
    }

    /** Success only: the listener gets the server's message. */
    public static e getEmptyCallBack(final f<String> listener) {
        // parse ignores data and returns msg, which Envelope has already turned from null into "".
        return new Envelope<String>(listener, false) {
            @Override
            String parse(String msg, String data) {
                return msg;
            }
        };
    }

    /** An answer of the server's own shape, without the envelope: handed on as it came. */
    public static e getDefinedCallBack(final f<String> listener) {
        return new Envelope<String>(listener, false) {
            @Override
            public void onSuccess(String body) {
                listener.onSuccess(body);
            }

            @Override
            String parse(String msg, String data) {
                return data;
            }
        };
    }

    /**
     * Same as getModelCallBack, but reads the second envelope kind, taking the payload from "data"
     * and the message from BaseResponse2.message.
     */
    public static <T> e getModelCallBack2(final Class<T> clazz, final f<T> listener) {
        return new Envelope<T>(listener, true) {
            @Override
            T parse(String msg, String data) {
                return i.d(data, clazz);
            }
        };
    }

    /**
     * Second-envelope version of getStringCallBack.
     */
    public static e getStringCallBack2(final f<String> listener) {
        return new Envelope<String>(listener, true) {
            @Override
            String parse(String msg, String data) {
                return data;
            }
        };
    }

    /** As getStringCallBack, but a refusal also hands the listener its payload (order confirmations). */
    public static e getStringCallBack3(final f<String> listener) {
        return new Envelope<String>(listener, false) {
            @Override
            void refused(int status, String msg, String data) {
                listener.onError(status, msg, data);
            }

            @Override
            String parse(String msg, String data) {
                return data;
            }
        };
    }

    /**
     * Shared response handling for all factories except the onSuccess override in
     * getDefinedCallBack. Subclasses supply only parse, and optionally refused, while the status,
     * message and logout logic stays here.
     */
    private abstract static class Envelope<T> extends e {
        final f<T> listener;
        /**
         * Chooses the envelope kind: true reads BaseResponse2 and the "data" key, false reads
         * BaseResponse and the "obj" key.
         */
        private final boolean second;

        Envelope(f<T> listener, boolean second) {
            this.listener = listener;
            this.second = second;
        }

        /**
         * Called only when the envelope reports success; msg is never null here, but data may be
         * whatever i.e returned for the key.
         */
        abstract T parse(String msg, String data);

        /**
         * Default refusal report passes only status and msg; getStringCallBack3 overrides it to
         * add data.
         */
        void refused(int status, String msg, String data) {
            listener.onError(status, msg);
        }

        @Override
        public void onStart() {
            listener.onStart();
        }

        @Override
        public void onSuccess(String body) {
            int status;
            String msg;
            boolean success;
            boolean expired;
            if (second) {
                BaseResponse2 response = i.d(body, BaseResponse2.class);
                // A body that yields no BaseResponse2 ends with onError(-1, ...) right away, so
                // parse, logout and refused are all skipped.
                if (response == null) {
                    listener.onError(-1, "数据解析失败");
                    return;
                }
                // For the second kind, status is read from the body's "status" key with i.f, not
                // from the response object.
                status = i.f(body, "status");
                msg = response.message;
                success = response.isSuccess();
                expired = response.isTokenExpire();
            } else {
                BaseResponse response = i.d(body, BaseResponse.class);
                // Same early exit for the first envelope kind: status -1 with a fixed message.
                if (response == null) {
                    listener.onError(-1, "数据解析失败");
                    return;
                }
                status = response.status;
                msg = response.msg;
                success = response.isSuccess();
                expired = response.isTokenExpire();
            }
            // The key is "data" when second is true and "obj" otherwise; for example,
            // getModelCallBack2 reads "data" while getModelCallBack reads "obj".
            String data = i.e(body, second ? "data" : "obj");
            // Normalising here means both parse and refused always receive a non-null message.
            msg = msg == null ? "" : msg;
            if (success) {
                listener.onSuccess(parse(msg, data));
                return;
            }
            // An expired token logs the user out before the listener hears of the refusal, so
            // error handlers already see the logged-out state.
            if (expired) {
                UserHelper.loginOut();
            }
            refused(status, msg, data);
        }

        @Override
        public void onFailure(int code, String msg) {
            // Transport failures keep their own code but never hand the listener a null message.
            listener.onError(code, msg == null ? "" : msg);
        }

        @Override
        public void onFinish() {
            listener.onFinish();
        }
    }

    /**
     * Endpoint URLs; each constant is HOST plus a path, and the ones ending in a placeholder or a
     * slash need an id filled in or appended by the caller.
     */
    public static class Method {
        /**
         * Computed once, when Method is first used, from INSTANCE.getApi(); a later change in what
         * getApi() returns does not reach these constants.
         */
        private static final String HOST = INSTANCE.getApi() + "/";

        public static final String AboutUs = HOST + "common/about/us";
        public static final String AddGoods = HOST + "shop/car/goods";
        public static final String AllBook = HOST + "listen/book/list";
        public static final String AllCity = HOST + "common/city/all";
        public static final String AllCommunity = HOST + "community/list";
        public static final String AllProvince = HOST + "common/province/all";
        public static final String BindPhone = HOST + "user/bind/phone";
        public static final String BindPlatform = HOST + "user/bind/platform";
        public static final String BookRecomment = HOST + "listen/book/recommend";
        public static final String CameraChange = HOST + "room/camera/change";
        public static final String CardCourseCoupon = HOST + "card/course/coupon";
        public static final String ChangePwd = HOST + "user/change/pwd";
        public static final String CheckLogin = HOST + "user/check/login";
        public static final String CodeLogin = HOST + "user/code/login";
        public static final String CollectCourse = HOST + "course/collect";
        public static final String CollectGoods = HOST + "shop/goods/collect";
        public static final String CollectKeli = HOST + "union/course/collect";
        public static final String CollectListenBook = HOST + "listen/book/collect";
        public static final String CollectMeeting = HOST + "meeting/collect";
        public static final String CollectionDailyNews = HOST + "daily/news/collect";
        public static final String Commodity = HOST + "shop/commodity/list";
        public static final String CommunityPlate = HOST + "community/plate";
        public static final String Company = HOST + "common/company";
        public static final String ConfirmListenBook = HOST + "order/confirm/listen/book";
        public static final String ConfirmOrder = HOST + "order/confirm/goods";
        public static final String Coupon = HOST + "coupon";
        public static final String CouponFind = HOST + "coupon/find";
        public static final String CourseAppraise = HOST + "course/appraise/list";
        public static final String CourseAppraiseTop = HOST + "course/appraise/top";
        public static final String CourseClass = HOST + "course/class";
        public static final String CourseClassify = HOST + "course/classify";
        public static final String CourseExpert = HOST + "course/expert";
        public static final String CourseGoods = HOST + "shop/car/course";
        public static final String CourseOrder = HOST + "order/confirm/course";
        public static final String CourseOrderList = HOST + "order/course/list";
        public static final String CoursePackageList = HOST + "course/package/list";
        public static final String CourseRead = HOST + "course/read";
        public static final String CourseTiez = HOST + "course/posts";
        public static final String CustomerOrderDetail = HOST + "order/customer/detail";
        public static final String DailyNews = HOST + "daily/news";
        public static final String DelCourseGoods = HOST + "shop/car/course/del";
        public static final String DoCourseAppraise = HOST + "course/appraise";
        public static final String DuiHuanma = HOST + "coupon/exchange/code";
        public static final String EVERYDAY_NEW_PINGJIA = HOST + "daily/news/appraise/list";
        public static final String EarningAccount = HOST + "common/earning/account";
        public static final String EbookCollect = HOST + "ebook/collect";
        public static final String EbookConfirmOrder = HOST + "order/confirm/ebook";
        /**
         * Ends with a slash, so the caller appends the ebook id to form the full path.
         */
        public static final String EbookDetail = HOST + "ebook/detail/";
        public static final String EbookList = HOST + "ebook/list";
        public static final String EbookOrderList = HOST + "order/ebook/list";
        public static final String EnterCommunity = HOST + "community/enter";
        public static final String ExpertBook = HOST + "expert/book/list";
        public static final String ExpertCourse = HOST + "expert/course/list";
        public static final String ExpertDailyNews = HOST + "expert/daily/news/list";
        public static final String ExpertFollow = HOST + "expert/follow";
        /**
         * A format string: String.format(ExpertHome, 12) gives HOST + "expert/home/12"; the
         * argument must be an integer because of %d.
         */
        public static final String ExpertHome = HOST + "expert/home/%d";
        public static final String ExpertHomeAppraise = HOST + "expert/home/appraise";
        public static final String ExpertHomeDynamic = HOST + "expert/home/dynamic";
        public static final String ExpertMeeting = HOST + "expert/meeting/list";
        public static final String ExpertPingJia = HOST + "expert/appraise";
        public static final String ExpertStar = HOST + "expert/star";
        public static final String FeedBack = HOST + "user/feedback";
        public static final String FindAdvertise = HOST + "find/advertise";
        public static final String FindCourse = HOST + "find/course";
        public static final String FindDaily = HOST + "find/daily";
        public static final String FindExpert = HOST + "find/expert";
        public static final String FindShop = HOST + "find/shop";
        public static final String FindUnion = HOST + "find/union";
        public static final String FloorDetail = HOST + "community/floor/detail";
        public static final String FloorReturn = HOST + "community/floor/return";
        /**
         * Filled with String.format and a string argument (%s); the result is HOST + "shop/goods/"
         * + that value.
         */
        public static final String GoodsDetail = HOST + "shop/goods/%s";
        public static final String InvoiceConf = HOST + "order/invoice/conf";
        public static final String InvoiceDetail = HOST + "order/invoice/detail";
        public static final String Job = HOST + "common/job";
        public static final String KeliConfirmOrder = HOST + "order/confirm/union/course";
        public static final String KeliContent = HOST + "union/course/content";
        public static final String ListenBookComment = HOST + "listen/book/appraise/list";
        /**
         * Takes an integer id through %d, like ExpertHome.
         */
        public static final String ListenBookDetail = HOST + "listen/book/%d";
        public static final String ListenBookOrderList = HOST + "order/listen/book/list";
        public static final String Login = HOST + "user/login";
        public static final String LoginCode = HOST + "user/login/code";
        public static final String MedalInfo = HOST + "user/medal";
        public static final String MeetingExpert = HOST + "meeting/expert";
        public static final String MeetingList = HOST + "meeting/list";
        public static final String MeetingOrder = HOST + "order/confirm/meeting";
        public static final String MeetingOrderList = HOST + "order/meeting/list";
        public static final String MeetingRecomment = HOST + "meeting/recommend";
        public static final String MeetingResources = HOST + "meeting/resources";
        public static final String Meeting_User = HOST + "meeting/user";
        public static final String ModifyGoods = HOST + "shop/car/goods/modify";
        public static final String MyCollect = HOST + "mine/collect";
        public static final String MyCommunity = HOST + "mine/community";
        public static final String MyCourse = HOST + "mine/course";
        public static final String MyCoursePackage = HOST + "mine/course/package";
        public static final String MyEbook = HOST + "mine/ebook";
        public static final String MyListenBook = HOST + "mine/listen/book";
        public static final String MyMessage = HOST + "message/list";
        public static final String MyRealOrder = HOST + "order/goods/list";
        public static final String MyUnionCourse = HOST + "mine/union/course";
        public static final String NewMedalInfo = HOST + "user/medal/new";
        public static final String Notice = HOST + "common/notice";
        public static final String OldMessage = HOST + "room/message/history";
        public static final String OnlineMeeting = HOST + "mine/online/meeting";
        /**
         * Takes the order key as a string through %s.
         */
        public static final String OrderDetail = HOST + "order/goods/%s";
        public static final String PUSH_SETTING = HOST + "user/push/setting";
        public static final String Pay = HOST + "order/pay";
        public static final String PgyCourse = HOST + "school/course/list";
        /**
         * Used by appending the course id after the trailing slash.
         */
        public static final String PgyCourseDetail = HOST + "course/detail/";
        public static final String ProfessionalList = HOST + "expert/list";
        public static final String QiQiuToken = HOST + "common/upload/token";
        public static final String QueryBanner = HOST + "carousel/list";
        public static final String QueryPosts = HOST + "community/posts";
        public static final String QueryUnionCourse = HOST + "union/course/query";
        public static final String QueryUnionSchool = HOST + "union/school/all";
        public static final String REGIST = HOST + "user/register";
        public static final String RaiseHand = HOST + "room/raise/hand";
        public static final String RecommendEbook = HOST + "ebook/recommend";
        public static final String RestPwd = HOST + "user/rest/pwd";
        public static final String ReturnFloor = HOST + "community/floor/reply";
        public static final String ReturnPost = HOST + "community/post/reply";
        public static final String ReturnSlip = HOST + "order/goods/return";
        public static final String RoomLogin = HOST + "room/login";
        public static final String SaveIdentity = HOST + "user/identity";
        /**
         * Also ends in a slash for an appended value.
         */
        public static final String SchoolNews = HOST + "school/news/";
        public static final String Search = HOST + "search";
        public static final String SearchConfig = HOST + "search/config";
        public static final String SearchGoods = HOST + "shop/goods/search";
        public static final String SearchRoom = HOST + "room/search";
        public static final String SelectEnableMessage = HOST + "room/message/enable";
        public static final String SendCode = HOST + "common/send/code";
        public static final String SendMeg = HOST + "room/message/send";
        public static final String SendOrderEms = HOST + "order/send/sms";
        public static final String SendPost = HOST + "community/post/send";
        public static final String ShopPlate = HOST + "shop/plate";
        public static final String SignInfo = HOST + "mine/sign";
        public static final String StarFloor = HOST + "community/floor/star";
        public static final String StarPost = HOST + "community/post/star";
        public static final String StoreOrder = HOST + "order/goods/receive";
        public static final String TO_EVERYDAY_NEW_PINGJIA = HOST + "daily/news/appraise";
        public static final String ThirdAuth = HOST + "user/third/auth";
        public static final String ToListenBookComment = HOST + "listen/book/appraise";
        public static final String UNION_BLOCK = HOST + "union/block";
        public static final String UnReadMsg = HOST + "message/unread";
        public static final String UnionCourse = HOST + "union/course";
        public static final String UnionCourseOrderList = HOST + "order/union/course/list";
        public static final String UnionDynamics = HOST + "union/dynamics";
        public static final String UnionNews = HOST + "union/news";
        public static final String UpdateCommonUser = HOST + "meeting/common/user";
        public static final String UpdateVersion = HOST + "common/last/version";
        public static final String UserInfo = HOST + "user/info";
        public static final String WelcomePage = HOST + "common/welcome/page";
        public static final String fileList = HOST + "room/file/list";
        public static final String recordIn = HOST + "room/record/in";
        public static final String searchRecord = HOST + "room/record/search";
    }
}
