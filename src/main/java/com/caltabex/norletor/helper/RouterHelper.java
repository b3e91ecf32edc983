/*
 * Static navigation helpers that turn a screen request into a fragment hosted by
 * ActivityBindFragment, or into a direct activity, web page or third-party screen launch. Most
 * methods pack their arguments into a new Bundle under short string keys and hand it to
 * startFragment, which pairs the fragment's class name with that bundle through FragmentConfig. A
 * few methods branch on data before navigating. startBanner and startCourseVideo pick a
 * destination from an item's type checks, while startShopping and startSelectTable consult
 * UserHelper and MeetDataHelper. startAbout and the course branch of startBanner wait for an Api
 * response before anything opens. The class holds no state of its own, and each bundle is built
 * fresh per call.
 */
package com.caltabex.norletor.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.CommunityBean;
import com.caltabex.norletor.bean.ConfirmCourseBuyBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.CourseClassBean;
import com.caltabex.norletor.bean.CourseClassifyBean;
import com.caltabex.norletor.bean.CoursePlateBean;
import com.caltabex.norletor.bean.GenseeBean;
import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.WelcomeImgBean;
import com.caltabex.norletor.bean.YouZanConfig;
import com.caltabex.norletor.common.ActivityBindFragment;
import com.caltabex.norletor.common.CommonRouter;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.fragment.FragmentConfig;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AboutRequest;
import com.caltabex.norletor.helper.epub.EpubHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.tengxun.SuperPlayerActivity;
import com.caltabex.norletor.ui.activity.ActivityGuide;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.caltabex.norletor.ui.activity.ActivityTICRoom;
import com.caltabex.norletor.ui.activity.ReplayDettRoomActivity;
import com.caltabex.norletor.ui.fragment.FragmentAbout;
import com.caltabex.norletor.ui.fragment.FragmentAccountSafe;
import com.caltabex.norletor.ui.fragment.FragmentAddCardCourse;
import com.caltabex.norletor.ui.fragment.FragmentAddCardNo;
import com.caltabex.norletor.ui.fragment.FragmentAllBook;
import com.caltabex.norletor.ui.fragment.FragmentAllCourseAppraise;
import com.caltabex.norletor.ui.fragment.FragmentAllEveryNewsAppraise;
import com.caltabex.norletor.ui.fragment.FragmentAllListenBookAppraise;
import com.caltabex.norletor.ui.fragment.FragmentAllUnionKeli;
import com.caltabex.norletor.ui.fragment.FragmentAppraiseDetail;
import com.caltabex.norletor.ui.fragment.FragmentBindPhone;
import com.caltabex.norletor.ui.fragment.FragmentBookDetail;
import com.caltabex.norletor.ui.fragment.FragmentCardCenter;
import com.caltabex.norletor.ui.fragment.FragmentChangePwd;
import com.caltabex.norletor.ui.fragment.FragmentCollect;
import com.caltabex.norletor.ui.fragment.FragmentCommentDetail;
import com.caltabex.norletor.ui.fragment.FragmentCommunity;
import com.caltabex.norletor.ui.fragment.FragmentCommunityDetail;
import com.caltabex.norletor.ui.fragment.FragmentConfirmCourse;
import com.caltabex.norletor.ui.fragment.FragmentConfirmOrder;
import com.caltabex.norletor.ui.fragment.FragmentCoupon;
import com.caltabex.norletor.ui.fragment.FragmentCourseCarConfirm;
import com.caltabex.norletor.ui.fragment.FragmentCourseCarReceipt;
import com.caltabex.norletor.ui.fragment.FragmentCourseDetail;
import com.caltabex.norletor.ui.fragment.FragmentCoursePackageList;
import com.caltabex.norletor.ui.fragment.FragmentCourseShopCar;
import com.caltabex.norletor.ui.fragment.FragmentCurrentPlayNewKnowledge;
import com.caltabex.norletor.ui.fragment.FragmentDownload;
import com.caltabex.norletor.ui.fragment.FragmentDownloadSetting;
import com.caltabex.norletor.ui.fragment.FragmentDownloading;
import com.caltabex.norletor.ui.fragment.FragmentDuiHuanMa;
import com.caltabex.norletor.ui.fragment.FragmentEBookDetail;
import com.caltabex.norletor.ui.fragment.FragmentEbook;
import com.caltabex.norletor.ui.fragment.FragmentEditUserInfo;
import com.caltabex.norletor.ui.fragment.FragmentFeedBack;
import com.caltabex.norletor.ui.fragment.FragmentFindPassword;
import com.caltabex.norletor.ui.fragment.FragmentGoodsOrderDetail;
import com.caltabex.norletor.ui.fragment.FragmentGoodsService;
import com.caltabex.norletor.ui.fragment.FragmentKaiReceipt;
import com.caltabex.norletor.ui.fragment.FragmentKeliDetail;
import com.caltabex.norletor.ui.fragment.FragmentListenBook;
import com.caltabex.norletor.ui.fragment.FragmentLogin;
import com.caltabex.norletor.ui.fragment.FragmentMedal;
import com.caltabex.norletor.ui.fragment.FragmentMeetChooseRow;
import com.caltabex.norletor.ui.fragment.FragmentMeetSelecteSession;
import com.caltabex.norletor.ui.fragment.FragmentMeeting;
import com.caltabex.norletor.ui.fragment.FragmentMeetingConfirm;
import com.caltabex.norletor.ui.fragment.FragmentMeetingDetail;
import com.caltabex.norletor.ui.fragment.FragmentMeetingOrderDetail;
import com.caltabex.norletor.ui.fragment.FragmentMeetingUserInfo;
import com.caltabex.norletor.ui.fragment.FragmentMeetingUserInfoSelected;
import com.caltabex.norletor.ui.fragment.FragmentMeetingUserInfoWrite;
import com.caltabex.norletor.ui.fragment.FragmentMessage;
import com.caltabex.norletor.ui.fragment.FragmentNewKnowledge;
import com.caltabex.norletor.ui.fragment.FragmentOnLineMeetingUserInfo;
import com.caltabex.norletor.ui.fragment.FragmentOnlineOrderDetail;
import com.caltabex.norletor.ui.fragment.FragmentOnlinePay;
import com.caltabex.norletor.ui.fragment.FragmentOrder;
import com.caltabex.norletor.ui.fragment.FragmentOrderList;
import com.caltabex.norletor.ui.fragment.FragmentOrderSuccess;
import com.caltabex.norletor.ui.fragment.FragmentPayTransfer;
import com.caltabex.norletor.ui.fragment.FragmentPdf;
import com.caltabex.norletor.ui.fragment.FragmentPgy;
import com.caltabex.norletor.ui.fragment.FragmentPgyCourse;
import com.caltabex.norletor.ui.fragment.FragmentPgyNews;
import com.caltabex.norletor.ui.fragment.FragmentPicture;
import com.caltabex.norletor.ui.fragment.FragmentPlayVideoSetting;
import com.caltabex.norletor.ui.fragment.FragmentPostDetail;
import com.caltabex.norletor.ui.fragment.FragmentProfessionalCourse;
import com.caltabex.norletor.ui.fragment.FragmentProfessionalHome;
import com.caltabex.norletor.ui.fragment.FragmentPushSetting;
import com.caltabex.norletor.ui.fragment.FragmentReceipt;
import com.caltabex.norletor.ui.fragment.FragmentReceiptDetail;
import com.caltabex.norletor.ui.fragment.FragmentReceiverInfo;
import com.caltabex.norletor.ui.fragment.FragmentRegister;
import com.caltabex.norletor.ui.fragment.FragmentSearch;
import com.caltabex.norletor.ui.fragment.FragmentSearchKeli;
import com.caltabex.norletor.ui.fragment.FragmentSendPost;
import com.caltabex.norletor.ui.fragment.FragmentSetting;
import com.caltabex.norletor.ui.fragment.FragmentShareMedal;
import com.caltabex.norletor.ui.fragment.FragmentShopList;
import com.caltabex.norletor.ui.fragment.FragmentSign;
import com.caltabex.norletor.ui.fragment.FragmentSwitchIdentity;
import com.caltabex.norletor.ui.fragment.FragmentToCourseAppraise;
import com.caltabex.norletor.ui.fragment.FragmentToDailyNewsAppraise;
import com.caltabex.norletor.ui.fragment.FragmentUnion;
import com.caltabex.norletor.ui.fragment.FragmentUnionBlock;
import com.caltabex.norletor.ui.fragment.FragmentUpdateInformation;
import com.caltabex.norletor.ui.fragment.FragmentUserAccount;
import com.caltabex.norletor.ui.fragment.FragmentUserCenter;
import com.caltabex.norletor.ui.fragment.FragmentYouZan;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.gensee.fastsdk.GenseeLive;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;

/**
 * Keys such as Item, Source and Code are reused across destinations with different value types.
 * Item is an int for detail screens, a String in startPdf and startAppraiseDetail, and a
 * Parcelable for YouZan pages. A receiving fragment must read each key with the type its launcher
 * here writes, because a Bundle getter returns its default rather than the value when the type
 * differs.
 */
public class RouterHelper {
    /**
     * Shared launch path for nearly every screen here. The fragment is not added directly: it is
     * named by its class name and hosted by a new ActivityBindFragment, with the bundle travelling
     * inside the config that FragmentConfig.getConfig builds.
     */
    public static void startFragment(ActivityFrame activity, Class<? extends FragmentBind> clazz, Bundle bundle) {
        // A null activity or fragment class makes the call a silent no-op, so there is no
        // navigation and no exception here. The bundle itself may be null and is passed on as is.
        if (activity == null || clazz == null) {
            return;
        }
        // Only the class name string goes into the config, not a fragment instance, so arguments
        // reach the fragment solely through the bundle.
        activity.showActivity(ActivityBindFragment.class, FragmentConfig.getConfig(clazz.getName(), bundle));
    }

    /**
     * Goes through skipActivity rather than the showActivity call used by startFragment, as do the
     * startMain overloads; the guide screen is an activity, not a bound fragment.
     */
    public static void startGuide(ActivityFrame frame) {
        frame.skipActivity(ActivityGuide.class);
    }


    /**
     * The count is stored under the int key Item, the same key other launchers use for ids, so the
     * receiving fragment reads it as its item value.
     */
    public static void startEveryNewsAllAppraise(ActivityFrame activity, int containNum) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", containNum);
        startFragment(activity, FragmentAllEveryNewsAppraise.class, bundle);
    }

    public static void startListenBookAllAppraise(ActivityFrame activity) {
        startFragment(activity, FragmentAllListenBookAppraise.class, null);
    }

    /**
     * Four values travel together: source as an int under Source, the id as a String under Item,
     * the title, and num as an int under Code. Here id is a String, while most detail launchers
     * store an int under Item.
     */
    public static void startAppraiseDetail(ActivityFrame activity, String title, String id, int source, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("Source", source);
        bundle.putString("Item", id);
        bundle.putString("Title", title);
        bundle.putInt("Code", num);

        startFragment(activity, FragmentAppraiseDetail.class, bundle);
    }

    /**
     * Plain web launches from startBanner and startBookDetail go through this pass-through to
     * CommonRouter.startWeb with a title and URL.
     */
    public static void startWeb(Context context, String title, String url) {
        CommonRouter.startWeb(context, title, url);
    }

    /**
     * The PDF URL rides under Item as a String; startCourseVideo reuses this launcher for PDF
     * course items.
     */
    public static void startPdf(ActivityFrame frame, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Item", url);

        startFragment(frame, FragmentPdf.class, bundle);
    }

    /**
     * Three overloads open ActivityMain through skipActivity: with no extras, with a caller-built
     * bundle forwarded unchanged, or with a welcome-screen ad item.
     */
    public static void startMain(ActivityFrame frame) {
        frame.skipActivity(ActivityMain.class);
    }

    public static void startMain(ActivityFrame frame, Bundle bundle) {
        frame.skipActivity(ActivityMain.class, bundle);
    }

    public static void startMain(ActivityFrame frame, WelcomeImgBean adItem) {
        Bundle bundle = new Bundle();
        // adItem is lower camel case, unlike the capitalised keys of the fragment launchers, and
        // must be read back under exactly that spelling.
        bundle.putParcelable("adItem", adItem);
        frame.skipActivity(ActivityMain.class, bundle);
    }

    public static void startLogin(ActivityFrame frame) {
        startFragment(frame, FragmentLogin.class, null);
    }

    public static void startRegister(ActivityFrame frame) {
        startFragment(frame, FragmentRegister.class, null);
    }

    public static void startFindPass(ActivityFrame frame) {
        startFragment(frame, FragmentFindPassword.class, null);
    }

    public static void startChangePass(ActivityFrame frame) {
        startFragment(frame, FragmentChangePwd.class, null);
    }

    @Deprecated
    public static void startUpdateInformation(ActivityFrame frame, String tel, String type, String psw) {

        // The type argument is stored under Code rather than under a key named for it.
        Bundle b = new Bundle();
        b.putString("Tel", tel);
        b.putString("Code", type);
        b.putString("Password", psw);
        startFragment(frame, FragmentUpdateInformation.class, b);
    }

    /**
     * Shows server-provided about text in a web page, unlike startAbout(ActivityFrame), which
     * opens the local FragmentAbout screen. The activity is captured by the callback, so it must
     * still be usable when the response arrives.
     */
    public static void startAbout(final ActivityFrame activity, String type) {
        // The request is tied to the activity's HTTP task key. The same request object is read
        // again in onSuccess for its title, which is why it is final.
        final AboutRequest request = new AboutRequest(activity.getHttpTaskKey(), type);
        Api.get().aboutUs(request, new f<String>() {
            @Override
            public void onStart() {
                // Loading is shown in onStart and dismissed in onFinish, so the indicator is
                // paired with those two callbacks rather than placed inside onSuccess.
                activity.showLoading();
            }

            @Override
            public void onFinish() {
                activity.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                // The web page is opened with no URL, using the result of i.e on the response with
                // the key content as its body.
                CommonRouter.startWeb(activity, request.getTitle(), null, i.e(response, "content"));
            }
        });
    }

    public static void startBindPhone(ActivityFrame frame,String source){
        Bundle bundle = new Bundle();
        // source goes under Source as a String; it is the only value FragmentBindPhone receives.
        bundle.putString("Source",source);
        startFragment(frame,FragmentBindPhone.class,bundle);
    }

    public static void startOrder(ActivityFrame frame) {
        startFragment(frame, FragmentOrder.class, null);
    }

    public static void startAbout(ActivityFrame frame) {
        startFragment(frame, FragmentAbout.class, null);
    }

    public static void startMedal(ActivityFrame frame) {
        startFragment(frame, FragmentMedal.class, null);
    }

    public static void shareMedal(ActivityFrame frame, MedalBean medalBean) {
        Bundle bundle = new Bundle();
        // The medal goes under lower-case item, which differs from the Item key used by most
        // launchers.
        bundle.putParcelable("item", medalBean);
        startFragment(frame, FragmentShareMedal.class, bundle);
    }

    public static void startQyTalk(ActivityFrame frame) {
        // Opens the Unicorn customer-service screen directly with a fixed window title. This
        // bypasses startFragment and its null guard.
        Unicorn.openServiceActivity(frame, "新学习-超级客服", new ConsultSource("", "", ""));
    }

    public static void startMqTalk(ActivityFrame mActivityFrame) {
        // Second entry point to the same service screen; both names end in startQyTalk.
        startQyTalk(mActivityFrame);
    }

    /**
     * FragmentPgyNews is shared by three launchers that differ in the Source string. Here it is
     * the caller's code; the two launchers below use the fixed values Union and UnionHuoDongNew
     * and also add an int id under Item.
     */
    public static void startPgyNews(ActivityFrame frame, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", code);
        startFragment(frame, FragmentPgyNews.class, bundle);
    }

    public static void startUnionDynamic(ActivityFrame frame, int id) {
        Bundle bundle = new Bundle();
        // For example, startUnionDynamic(frame, 7) yields Source=Union and Item=7, while
        // startUnionDynamicNews(frame, 7) yields Source=UnionHuoDongNew with the same Item.
        bundle.putString("Source", "Union");
        bundle.putInt("Item", id);
        startFragment(frame, FragmentPgyNews.class, bundle);
    }

    public static void startUnionDynamicNews(ActivityFrame frame, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", "UnionHuoDongNew");
        bundle.putInt("Item", id);
        startFragment(frame, FragmentPgyNews.class, bundle);
    }

    /**
     * FragmentPgyCourse is told which catalogue to show by the Item string. Both startPgyCourse
     * overloads and course-list banners send PT, while startKjkCourse sends KJK.
     */
    public static void startPgyCourse(ActivityFrame frame) {
        Bundle bundle = new Bundle();
        bundle.putString("Item", "PT");
        startFragment(frame, FragmentPgyCourse.class, bundle);
    }

    public static void startPgyCourse(ActivityFrame frame, CourseClassifyBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("Item", "PT");
        // The classification goes under courseClassify, in addition to the same PT marker as the
        // no-argument overload.
        bundle.putParcelable("courseClassify",item);
        startFragment(frame, FragmentPgyCourse.class, bundle);
    }

    public static void startKjkCourse(ActivityFrame frame){
        Bundle bundle = new Bundle();
        bundle.putString("Item", "KJK");
        // The KJK launcher also fixes JumpId, the key that a course-list banner fills from its own
        // jumpId in startBanner.
        bundle.putInt("JumpId",12);
        startFragment(frame, FragmentPgyCourse.class, bundle);
    }

    public static void startAllKeli(ActivityFrame activity, int containNum) {
        Bundle bundle = new Bundle();
        // containNum goes under Item as an int, the same shape as the news appraisal count.
        bundle.putInt("Item", containNum);
        startFragment(activity, FragmentAllUnionKeli.class, bundle);

    }

    public static void startKeliDetail(ActivityFrame activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        startFragment(activity, FragmentKeliDetail.class, bundle);
    }

    public static void startEBookDetail(ActivityFrame activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        startFragment(activity, FragmentEBookDetail.class, bundle);
    }

    public static void readEBook(ActivityFrame activity, String path) {
        // E-books are opened through the EpubHelper singleton with a path rather than through a
        // fragment.
        EpubHelper.getInstance().openBook(activity, path);
    }

    public static void startMeeting(ActivityFrame frame) {
        startFragment(frame, FragmentMeeting.class, null);
    }

    public static void startMeeting(ActivityFrame frame, int index) {
        Bundle bundle = new Bundle();
        // index is the key FragmentMeeting receives; startBanner passes a meeting-list banner's
        // jumpId here as that index.
        bundle.putInt("index", index);
        startFragment(frame, FragmentMeeting.class, bundle);
    }

    public static void startUnion(ActivityFrame frame) {
        startFragment(frame, FragmentUnion.class, null);
    }

    public static void startEbook(ActivityFrame frame) {
        startFragment(frame, FragmentEbook.class, null);
    }

    public static void startMeetingDetail(ActivityFrame activity, int id) {
        Bundle b = new Bundle();
        b.putInt("Item", id);
        startFragment(activity, FragmentMeetingDetail.class, b);
    }

    /**
     * Course detail and online meetings share FragmentCourseDetail. Only startOnlineMeeting adds
     * the OnlineMeet flag, so this launcher leaves it absent.
     */
    public static void startCourseDetail(ActivityFrame activity, int id) {
        Bundle b = new Bundle();
        b.putInt("Item", id);
        startFragment(activity, FragmentCourseDetail.class, b);
    }

    public static void startOnlineMeeting(ActivityFrame frame, int id) {
        Bundle b = new Bundle();
        b.putInt("Item", id);
        b.putBoolean("OnlineMeet", true);
        startFragment(frame, FragmentCourseDetail.class, b);
    }

    public static void startCoursePackageList(ActivityFrame frame, int id) {
        Bundle b = new Bundle();
        b.putInt("Item", id);
        startFragment(frame, FragmentCoursePackageList.class, b);
    }

    /**
     * Routes a banner tap by testing its type predicates in a fixed order; the first true one
     * wins, and a banner matching none of them does nothing. item must not be null, since its
     * predicates are called first.
     */
    public static void startBanner(final ActivityFrame activity, BannerBean item) {
        if (item.isUrl()) {
            // A URL banner opens only when q.b accepts its link. Otherwise the tap is dropped
            // rather than falling through to another branch.
            if (q.b(item.link)) {
                startWeb(activity, item.name, item.link);
            }
        } else if (item.isBook()) {
            // Book banners pass both jumpId and link, and startBookDetail prefers the link. A book
            // banner whose link q.b accepts therefore opens as a web page.
            startBookDetail(activity, item.jumpId,item.link);
        } else if (item.isCourse()) {
            // The course branch cannot choose a screen from the banner alone: it fetches the
            // course and routes on the response. Nothing opens until onSuccess runs, and no
            // loading indicator is shown here.
            Api.get().courseDetail(item.jumpId, new f<CourseBean>() {
                @Override
                public void onSuccess(CourseBean response) {
                    // The chosen screen receives the response id, not the banner's jumpId. For
                    // example, isMeeting 1 opens FragmentCourseDetail with OnlineMeet true, and
                    // any other value opens it without that flag.
                    if (response.isMeeting == 1) {// 1 为线上会议
                        startOnlineMeeting(activity, response.id);
                    } else {
                        startCourseDetail(activity, response.id);
                    }
                }
            });
        } else if (item.isMeeting()) {
            startMeetingDetail(activity, item.jumpId);
        } else if (item.isMeetingList()) {
            // A meeting-list banner reuses jumpId as the index for FragmentMeeting.
            startMeeting(activity, item.jumpId);
        } else if (item.isCourseList()) {
            // Same bundle shape as startPgyCourse with the PT marker, plus the banner's jumpId
            // under JumpId.
            Bundle bundle = new Bundle();
            bundle.putString("Item", "PT");
            bundle.putInt("JumpId", item.jumpId);
            startFragment(activity, FragmentPgyCourse.class, bundle);
        }
    }

    public static void startUserCenter(ActivityFrame activity) {
        startFragment(activity, FragmentUserCenter.class, null);
    }

    public static void startEditUser(ActivityFrame activity, Parcelable item) {
        Bundle bundle = new Bundle();
        // Any Parcelable can be passed as the data to edit; it is stored under Edit.
        bundle.putParcelable("Edit", item);
        startFragment(activity, FragmentEditUserInfo.class, bundle);
    }

    public static void startUserAccount(ActivityFrame activity) {
        startFragment(activity, FragmentUserAccount.class, null);
    }

    public static void startUserAccountSafe(ActivityFrame activity) {
        startFragment(activity, FragmentAccountSafe.class, null);
    }

    public static void startFeed(ActivityFrame activity) {
        startFragment(activity, FragmentFeedBack.class, null);
    }

    /**
     * Used for the first identity choice. IsFirst is true, and the current activity is finished
     * after the launch request, so it does not stay beneath the identity screen.
     */
    public static void startFirstIdentity(ActivityFrame activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFirst", true);
        startFragment(activity, FragmentSwitchIdentity.class, bundle);
        activity.finish();
    }

    /**
     * Later identity switches set IsFirst false and keep the current activity open.
     */
    public static void startSwitchUserIdentity(ActivityFrame activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFirst", false);
        startFragment(activity, FragmentSwitchIdentity.class, bundle);
    }

    public static void startSearch(ActivityFrame activity, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", code);
        startFragment(activity, FragmentSearch.class, bundle);
    }

    public static void startSign(ActivityFrame activity) {
        startFragment(activity, FragmentSign.class, null);
    }

    /**
     * Search with a preset keyword under Key; the two-argument overload leaves Key out.
     */
    public static void startSearch(ActivityFrame activity, String code, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", code);
        bundle.putString("Key", key);
        startFragment(activity, FragmentSearch.class, bundle);
    }

    public static void startSearchKeli(ActivityFrame activity) {
        startFragment(activity, FragmentSearchKeli.class, null);
    }

    public static void startPgy(ActivityFrame activity) {
        startFragment(activity, FragmentPgy.class, null);
    }

    public static void startShopping(ActivityFrame activity) {
        // The shop opens only when UserHelper.isLogin() is true; otherwise the login screen opens
        // instead.
        if (UserHelper.isLogin()) {
            Bundle bundle = new Bundle();
            // The YouZan config is a Parcelable carried under Item, the same shape startYouZan
            // builds; its title field is set after create.
            YouZanConfig config = YouZanConfig.create("https://j.youzan.com/QfUsOY", "商城");
            config.title = "商城";
            bundle.putParcelable("Item", config);
            startFragment(activity, FragmentYouZan.class, bundle);
        } else {
            startLogin(activity);
        }
    }

    public static void startNewKnowledge(ActivityFrame frame) {
        startFragment(frame, FragmentNewKnowledge.class, null);
    }

    public static void startCurrentPlayNewKnowledge(ActivityFrame activity) {
        startFragment(activity, FragmentCurrentPlayNewKnowledge.class, null);
    }

    /**
     * One code switches between two unrelated screens. RealShopOrder opens a YouZan web order
     * page, while any other code goes to FragmentOrderList with the code under Source.
     */
    public static void startOrderList(ActivityFrame frame, String code) {

        // The comparison is made through q.a on the two strings, so only a code it matches against
        // RealShopOrder takes the web branch.
        if (q.a((CharSequence) code, (CharSequence) "RealShopOrder")) {
            Bundle bundle = new Bundle();
            YouZanConfig config = YouZanConfig.create("https://h5.youzan.com/v2/orders/all?kdt_id=YOUR_KDT_ID");
            config.title = "实物订单";
            bundle.putParcelable("Item", config);
            startFragment(frame, FragmentYouZan.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Source", code);
            startFragment(frame, FragmentOrderList.class, bundle);
        }
    }

    public static void startCardCenter(ActivityFrame activity) {
        startFragment(activity, FragmentCardCenter.class, null);
    }

    public static void startAddCardNo(ActivityFrame activity) {
        startFragment(activity, FragmentAddCardNo.class, null);
    }

    public static void startAddCardCourse(ActivityFrame activity) {
        startFragment(activity, FragmentAddCardCourse.class, null);
    }

    public static void startListenBook(ActivityFrame activity) {
        startFragment(activity, FragmentListenBook.class, null);
    }

    public static void startAllCourseAppraise(ActivityFrame activity, int item) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", item);
        startFragment(activity, FragmentAllCourseAppraise.class, bundle);
    }

    /**
     * The link takes precedence. When q.b accepts it, a web page with a fixed title opens and the
     * item id is not used; otherwise FragmentBookDetail gets the id under Item.
     */
    public static void startBookDetail(ActivityFrame activity, int item,String link) {
        if(q.b(link)){
            startWeb(activity,"详情",link);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("Item", item);
            startFragment(activity, FragmentBookDetail.class, bundle);
        }
    }

    public static void startAllBook(ActivityFrame activity) {
        startFragment(activity, FragmentAllBook.class, null);
    }

    public static void startToCourseAppraise(ActivityFrame activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        startFragment(activity, FragmentToCourseAppraise.class, bundle);
    }

    /**
     * @param activity
     * @param id       每日新闻
     */
    public static void startToDailyNewsAppraise(ActivityFrame activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        // Source distinguishes the two appraisal kinds that share FragmentToDailyNewsAppraise: 1
        // here, 2 from startToListenBookAppraise.
        bundle.putInt("Source", 1);
        startFragment(activity, FragmentToDailyNewsAppraise.class, bundle);
    }

    /**
     * Same screen and Item key as the daily-news appraisal, with Source 2.
     */
    public static void startToListenBookAppraise(ActivityFrame activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        bundle.putInt("Source", 2);
        startFragment(activity, FragmentToDailyNewsAppraise.class, bundle);
    }

    public static void startPostDetail(ActivityFrame activity, Parcelable item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", item);
        startFragment(activity, FragmentPostDetail.class, bundle);
    }

    @Deprecated
    public static void startShopList(ActivityFrame activity, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putInt("SHOP_TYPE", shopType);
        startFragment(activity, FragmentShopList.class, bundle);
    }

    public static void startMessage(ActivityFrame activity) {
        startFragment(activity, FragmentMessage.class, null);
    }

    public static void startDownload(ActivityFrame activity) {
        startFragment(activity, FragmentDownload.class, null);
    }

    public static void startDownloading(ActivityFrame activity) {
        startFragment(activity, FragmentDownloading.class, null);
    }

    public static void startCommunity(ActivityFrame frame, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", source);
        // source goes under Source as a String.
        startFragment(frame, FragmentCommunity.class, bundle);
    }

    /**
     * This cart is a YouZan web page, not FragmentCourseShopCar, which startCourseShopCar opens
     * for courses.
     */
    public static void startShopCar(ActivityFrame frame) {
        Bundle bundle = new Bundle();
        YouZanConfig config = YouZanConfig.create("https://h5.youzan.com/v2/trade/cart?kdt_id=YOUR_KDT_ID");
        config.title = "购物车";
        bundle.putParcelable("Item", config);
        startFragment(frame, FragmentYouZan.class, bundle);
    }

    @Deprecated
    public static void startGoodsDetail(ActivityFrame frame, int id,String url) {
           startGoodsDetail(frame,url);
    }

    /**
     * Product details open as a YouZan page with a fixed title; the deprecated overload above
     * forwards here with its URL.
     */
    public static void startGoodsDetail(ActivityFrame frame,String url) {
        startYouZan(frame,"商品详情",url);
    }

    /**
     * Common builder for YouZan pages: create from the URL, override the title, and pass the
     * config as a Parcelable under Item to FragmentYouZan.
     */
    public static void startYouZan(ActivityFrame frame,String title,String url){
        Bundle bundle = new Bundle();
        YouZanConfig config = YouZanConfig.create(url);
        config.title = title;
        bundle.putParcelable("Item", config);
        startFragment(frame, FragmentYouZan.class, bundle);
    }

    public static void startConfirmOrder(ActivityFrame frame, ArrayList<CarGoodsBean> arrayList) {
        Bundle bundle = new Bundle();
        // The goods list is not put in as parcelables. It is handed to i.a, and the returned
        // String is stored under Item, so the receiver reads Item as a String.
        bundle.putString("Item", i.a(arrayList));
        startFragment(frame, FragmentConfirmOrder.class, bundle);
    }

    public static void startReciverInfo(ActivityFrame frame, Parcelable item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", item);
        startFragment(frame, FragmentReceiverInfo.class, bundle);
    }

    public static void startGoodsService(ActivityFrame frame, Parcelable item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", item);
        startFragment(frame, FragmentGoodsService.class, bundle);
    }

    /**
     * Both payment launchers pass the order id and code as Strings and finish the current activity
     * after the launch request, so the order screen is not left beneath the payment flow.
     * startPaySuccess does not finish.
     */
    public static void startOnlinePay(ActivityFrame frame, String id, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("Item", id);
        bundle.putString("Source", code);
        startFragment(frame, FragmentOnlinePay.class, bundle);
        frame.finish();
    }

    public static void startPayTransfer(ActivityFrame frame, String id, String code) {

        Bundle bundle = new Bundle();
        bundle.putString("Item", id);
        bundle.putString("Source", code);
        startFragment(frame, FragmentPayTransfer.class, bundle);
        frame.finish();
    }

    public static void startPaySuccess(ActivityFrame frame, String id, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("Item", id);
        bundle.putString("Source", code);
        startFragment(frame, FragmentOrderSuccess.class, bundle);
    }

    public static void startCollect(ActivityFrame activity) {
        startFragment(activity, FragmentCollect.class, null);
    }

    public static void startGoodsOrderDetail(ActivityFrame frame, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        startFragment(frame, FragmentGoodsOrderDetail.class, bundle);
    }

    /**
     * Online order details keep the id as an int under Item and the order kind as a String under
     * Source.
     */
    public static void startOnlineOrderDetail(ActivityFrame frame, String code, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        bundle.putString("Source", code);
        startFragment(frame, FragmentOnlineOrderDetail.class, bundle);
    }

    public static void startMeetingOrderDetail(ActivityFrame frame, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", id);
        startFragment(frame, FragmentMeetingOrderDetail.class, bundle);
    }

    public static void duihuanma(ActivityFrame frame, String orderId) {
        Bundle bundle = new Bundle();
        // The order id goes under the lower camel case key orderId.
        bundle.putString("orderId", orderId);
        startFragment(frame, FragmentDuiHuanMa.class, bundle);
    }

    /**
     * Seat selection runs only when MeetDataHelper.isMeet() is true. Row type is checked before
     * session type, and a meeting that is neither opens nothing.
     */
    public static void startSelectTable(ActivityFrame frame) {
        if (!MeetDataHelper.isMeet()) {
            return;
        }

        if (MeetDataHelper.isRowType()) {
            startFragment(frame, FragmentMeetChooseRow.class, null);
        } else if (MeetDataHelper.isSessionType()) {
            startFragment(frame, FragmentMeetSelecteSession.class, null);
        }
    }

    /**
     * Each path becomes one PicInfo, in argument order. With no paths or a null array, no Item
     * list is put in the bundle, yet the fragment is still started with that empty bundle.
     */
    public static void startPicture(ActivityFrame frame, String... pathArry) {
        Bundle bundle = new Bundle();

        ArrayList<FragmentPicture.PicInfo> list = new ArrayList<>();

        if (pathArry != null && pathArry.length > 0) {
            for (String path : pathArry) {
                FragmentPicture.PicInfo info = FragmentPicture.PicInfo.create(path);
                list.add(info);
            }

            // The list is put after the loop, so the bundle carries it only when at least one path
            // was given.
            bundle.putParcelableArrayList("Item", list);
        }

        startFragment(frame, FragmentPicture.class, bundle);
    }


    public static void startDownloadSetting(ActivityFrame frame) {
        startFragment(frame, FragmentDownloadSetting.class, null);
    }

    public static void startMeetingUserInfo(ActivityFrame frame) {
        startFragment(frame, FragmentMeetingUserInfo.class, null);
    }

    public static void startOnlineMeetingUserInfo(ActivityFrame frame) {
        startFragment(frame, FragmentOnLineMeetingUserInfo.class, null);
    }

    /**
     * Three overloads open FragmentMeetingUserInfoWrite with different key sets. One sends a
     * location id under Code with ShowGoOn, one an online marker, and one an update flag with an
     * Id.
     */
    public static void startWriteMeetingUserInfo(ActivityFrame frame, int locationId, boolean enableLocation) {
        Bundle bundle = new Bundle();
        bundle.putInt("Code", locationId);
        bundle.putBoolean("ShowGoOn", enableLocation);

        startFragment(frame, FragmentMeetingUserInfoWrite.class, bundle);
    }

    public static void startWriteMeetingUserInfo(ActivityFrame frame) {

        Bundle bundle = new Bundle();
        // online is stored as the String 1 rather than as a boolean, so it must be read with
        // getString.
        bundle.putString("online", "1");
        startFragment(frame, FragmentMeetingUserInfoWrite.class, bundle);
    }

    public static void startWriteMeetingUserInfo(ActivityFrame frame, boolean updateInfo, int itemId) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("UpdateInfo", updateInfo);
        bundle.putInt("Id", itemId);

        startFragment(frame, FragmentMeetingUserInfoWrite.class, bundle);
    }

    /**
     * code must not be null, because contains is called on it.
     */
    public static void startSelectedMeetingUserInfo(ActivityFrame frame, int itemId, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("Code", itemId);

        // type is true only when code contains the fixed marker text anywhere. For example, a code
        // with that text before or after other words still yields true.
        bundle.putBoolean("type", code.contains("亲子套票"));
        startFragment(frame, FragmentMeetingUserInfoSelected.class, bundle);
    }

    public static void startProfessionalDetail(ActivityFrame frame, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("Item", userId);
        startFragment(frame, FragmentProfessionalHome.class, bundle);
    }

    /**
     * Expert courses reuse Item for the user id and add the caller's source under Source.
     */
    public static void startExpertCourse(ActivityFrame frame, String source, int userId) {

        Bundle b = new Bundle();
        b.putInt("Item", userId);
        b.putString("Source", source);
        startFragment(frame, FragmentProfessionalCourse.class, b);
    }

    public static void startSetting(ActivityFrame frame) {
        startFragment(frame, FragmentSetting.class, null);
    }

    public static void startPushSetting(ActivityFrame frame) {
        startFragment(frame, FragmentPushSetting.class, null);
    }


    public static void startVideoSetting(ActivityFrame frame) {
        startFragment(frame, FragmentPlayVideoSetting.class, null);
    }


    public static void startCommunityDetail(ActivityFrame activity, CommunityBean item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", item);
        startFragment(activity, FragmentCommunityDetail.class, bundle);
    }

    public static void startCourseShopCar(ActivityFrame activity) {
        startFragment(activity, FragmentCourseShopCar.class, null);
    }

    /**
     * The two startConfirmCourse overloads open different fragments. No argument opens
     * FragmentConfirmCourse, while a buy item opens FragmentCourseCarConfirm with it under
     * lower-case item.
     */
    public static void startConfirmCourse(ActivityFrame activity) {
        startFragment(activity, FragmentConfirmCourse.class, null);
    }

    public static void startConfirmCourse(ActivityFrame activity, ConfirmCourseBuyBean buyItem) {
        Bundle b = new Bundle();
        b.putParcelable("item", buyItem);
        startFragment(activity, FragmentCourseCarConfirm.class, b);
    }

    public static void startConfirmMeet(ActivityFrame activity) {
        startFragment(activity, FragmentMeetingConfirm.class, null);
    }

    /**
     * The coupon screen receives the caller's source, the selection type as an int under Select,
     * and the money amount as a String under Code.
     */
    public static void startCoupon(ActivityFrame frame, String source, int type, String money) {

        Bundle bundle = new Bundle();
        bundle.putString("Source", source);
        bundle.putInt("Select", type);
        bundle.putString("Code", money);
        startFragment(frame, FragmentCoupon.class, bundle);
    }

    public static void startSendPost(ActivityFrame frame, ArrayList<CoursePlateBean> item) {
        // Defaults jumpId to 0 in the full overload.
        startSendPost(frame, item, 0);
    }

    /**
     * jumpId is stored as an int under Source, not under a key of its own.
     */
    public static void startCommentDetail(ActivityFrame frame, Parcelable item, int jumpId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", item);
        bundle.putInt("Source", jumpId);
        startFragment(frame, FragmentCommentDetail.class, bundle);
    }

    public static void startSendPost(ActivityFrame frame, ArrayList<CoursePlateBean> item, int jumpId) {
        // A null plate list opens nothing. A non-null one, even if empty, goes under Item as a
        // parcelable list with jumpId under Source.
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("Item", item);
            bundle.putInt("Source", jumpId);
            startFragment(frame, FragmentSendPost.class, bundle);
        }
    }

    /**
     * Chooses how a course lesson plays by testing its type predicates in order: online, PPT, PDF,
     * then video, and otherwise a fixed notice through e.a(). A null item returns at once.
     */
    public static void startCourseVideo(ActivityFrame frame, CourseClassBean.CourseItemVosBean item) {

        if (item == null) {
            return;
        }

        if (item.isOnline()) {
            // The live config is built from mediaId and studentComm, with k copied from zhanshiK
            // before isConfigRight is checked.
            GenseeBean info = new GenseeBean(item.mediaId, item.studentComm);
            info.k = item.zhanshiK;

            // If the live config is not right, the lesson falls back to its links page when q.b
            // accepts links. With neither, nothing opens.
            if (info.isConfigRight()) {
                GenseeLive.startLive(frame, info.getConfig(), info.getParam());
            } else if(q.b(item.links)){
                CommonRouter.startWeb(frame, CommonRouter.WebConfig.getConfig()
                        .setUrl(item.links)
                        .setTitle(item.title)
                        .setScreenLight(true)
                        .useReceivedTitle(false)
                        .create());
            }
        } else if (item.isPPT()) {
            // PPT lessons open as a web page built from getPPTUrl with the title hiding on
            // rotation. useReceivedTitle(false) keeps the lesson title instead of the page's own.
            CommonRouter.startWeb(frame, CommonRouter.WebConfig.getConfig()
                    .setTitle(item.title)
                    .setUrl(item.getPPTUrl())
                    .setTitle(item.title)
                    .rotateAutoHideTitle(true)
                    .setScreenLight(true)
                    .useReceivedTitle(false)
                    .create());
        } else if (item.isPDF()) {

            startPdf(frame, item.title, item.getPDFUrl());
        } else if (item.isVideo()) {

            // Within video lessons the checks run in order: rich text, player activity, links,
            // replay room, then the plain video URL. Because links is checked before isDettRoom, a
            // replay-room lesson whose links q.b accepts opens as a web page instead.
            if (item.isTuWen()) {
                // Rich-text lessons load getRichText as page content rather than a URL.
                CommonRouter.startWeb(frame, CommonRouter.WebConfig.getConfig()
                        .setTitle(item.title)
                        .setWebContent(item.getRichText())
                        .setTitle(item.title)
                        .rotateAutoHideTitle(true)
                        .setScreenLight(true)
                        .useReceivedTitle(false)
                        .create());
            } else if (item.isTengXun()) {
                // The player activity gets mediaId and fileTitle, not the lesson title used by the
                // web branches.
                Bundle b = new Bundle();
                b.putString("id", item.mediaId);
                b.putString("title", item.fileTitle);

                frame.showActivity(SuperPlayerActivity.class, b);
            } else if (q.b(item.links)) {
                CommonRouter.startWeb(frame, CommonRouter.WebConfig.getConfig()
                        .setUrl(item.links)
                        .setTitle(item.title)
                        .setScreenLight(true)
                        .useReceivedTitle(false)
                        .create());
            } else if (item.isDettRoom()){
                startReplayDettRoom(frame,item.roomId);
            } else {
                // Final fallback for video lessons: the web page is pointed at getVideoUrl.
                CommonRouter.startWeb(frame, CommonRouter.WebConfig.getConfig()
                        .setUrl(item.getVideoUrl())
                        .setTitle(item.title)
                        .setScreenLight(true)
                        .useReceivedTitle(false)
                        .create());
            }
        } else {
            // Reached only when none of the online, PPT, PDF or video predicates hold.
            e.a().a("直播还未开始！");
        }
    }

    public static void startReceipt(ActivityFrame frame, Parcelable item, String id) {
        // The invoice Parcelable goes under Item and the id String under Source.
        Bundle b = new Bundle();

        b.putParcelable("Item", item);
        b.putString("Source", id);
        startFragment(frame, FragmentReceipt.class, b);
    }

    public static void startKaiReceipt(ActivityFrame frame, String resource, String itemId, String totalMoney) {
        // The invoice-issue screen reads lower-case orderid and money keys, with the resource
        // under Source; the amount is a String.
        Bundle b = new Bundle();
        b.putString("Source", resource);
        b.putString("orderid", itemId);
        b.putString("money", totalMoney);
        startFragment(frame, FragmentKaiReceipt.class, b);
    }

    public static void startReceiptDetail(ActivityFrame frame, InvoiceVoDetail item, int type) {
        // Type is an int alongside the invoice detail Parcelable under Item.
        Bundle b = new Bundle();

        b.putParcelable("Item", item);
        b.putInt("Type", type);
        startFragment(frame, FragmentReceiptDetail.class, b);
    }

    public static void startCourseCarReceipt(ActivityFrame frame, Parcelable item, String id) {//课程购物车跳转进的发票界面
        // Same Item and Source keys as startReceipt, but opening FragmentCourseCarReceipt.
        Bundle b = new Bundle();

        b.putParcelable("Item", item);
        b.putString("Source", id);
        startFragment(frame, FragmentCourseCarReceipt.class, b);
    }


    /**
     * The parameter named id is a Parcelable and is stored as one under Item.
     */
    public static void startUnionBlock(ActivityFrame frame, Parcelable id) {
        Bundle b = new Bundle();

        b.putParcelable("Item", id);
        startFragment(frame, FragmentUnionBlock.class, b);
    }

    /**
     * Both room launchers bypass startFragment and call the activities' static start methods, so
     * the null guard in startFragment does not apply.
     */
    public static void startTicRoom(ActivityFrame frame,String roomId) {
        ActivityTICRoom.start(frame,roomId);
    }

    public static void startReplayDettRoom(ActivityFrame frame,String roomId) {
        ReplayDettRoomActivity.start(frame,roomId);
    }
}
