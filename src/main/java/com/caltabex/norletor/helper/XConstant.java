/*
 * Holds app-wide constants: storage directory paths, event and extra keys, and the string and int
 * codes the app uses for types, states and identities. The path fields are computed once when the
 * class loads, from o.a and the APP name. Each path ends with a separator, so callers append a
 * file name directly. The nested interfaces group related codes, and their fields are implicitly
 * public, static and final.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.BuildConfig;
import com.fast.library.a_2;
import com.fast.library.utils.o;

import java.io.File;

public class XConstant {

    public static final String APP = "PgyStudy";
    public static final String SOURCE = "ANDROID";

    /**
     * Unlike the other paths, this one starts from o.a(a_2.a()) rather than o.a(), so it can sit
     * under a different root; a root R gives R/PgyStudy/temp/.
     */
    public static final String TEMP_FILE = o.a(a_2.a()) + File.separator + APP + File.separator + "temp" + File.separator;
    public static final String DOWNLOAD_FILE = o.a() + File.separator + APP + File.separator + "download" + File.separator;

    public static final String APP_UPDATE_FILE = o.a() + File.separator + APP + File.separator;

    public static final String UPLOAD_IMAGE_CACHE = o.a() + File.separator + APP + File.separator + "image" + File.separator;

    /**
     * Event keys; UserHelper passes LOGIN_SUCCESS to b.a after a profile fetch succeeds.
     */
    public interface EventType {

        String PGY_CENTER_SHARE = "PGY_CENTER_SHARE";

        String PGY_CENTER_MYCOURSE = "PGY_CENTER_MYCOURSE";

        String PGY_CENTER_COURSE = "PGY_CENTER_COURSE";

        String PGY_CENTER_NEWS = "PGY_CENTER_NEWS";

        String SELECTED_RECEIVER_INFO = "SELECTED_RECEIVER_INFO";

        String LOGIN_SUCCESS = "LOGIN_SUCCESS";


        String ALL_COURSE_APPRAISE = "ALL_COURSE_APPRAISE";

        String COURSE_TO_APPRAISE_SUCCESS = "COURSE_TO_APPRAISE_SUCCESS";

        String REPLAY_VIDEO_VP_INDEX = "REPLAY_VIDEO_VP_INDEX";

        String REPLAY_VIDEO_POSITION = "REPLAY_VIDEO_POSITION";


        String SHOP_CENTER_BOXES = "SHOP_CENTER_BOXES";

        String SHOP_CENTER_UDISK = "SHOP_CENTER_UDISK";

        String SHOP_CENTER_MAGAZINE = "SHOP_CENTER_MAGAZINE";

        String SHOP_CENTER_BOOK = "SHOP_CENTER_BOOK";

        String SELECTED_COUPON = "SELECTED_COUPON";

        String CONFIRM_GOODS = "CONFIRM_GOODS";

        String FIND_CENTER_SCHOOL = "FIND_CENTER_SCHOOL";


        String FIND_CENTER_SHOPPING = "FIND_CENTER_SHOPPING";

        /**
         * Shares the value "SELECTED_POST" with the SELECTED_POST key below, so code matching on
         * the string cannot tell the two apart.
         */
        String FIND_PLAY_EVERY_DAY = "SELECTED_POST";

        String FIND_EVENY_DAY_MORE = "FIND_EVENY_DAY_MORE";

        String FIND_CENTER_PGY = "FIND_CENTER_PGY";

        String FIND_CENTER_MEETTING = "FIND_CENTER_MEETTING";

        String FIND_CENTER_TING = "FIND_CENTER_TING";

        String ADD_GOODS = "ADD_GOODS";

        String RETURN_GOODS = "RETURN_GOODS";

        String PAY_ORDER_SUCCESS = "PAY_ORDER_SUCCESS";

        String RECEIPT_SETTING = "RECEIPT_SETTING";

        String REFRESH_KELI_BEAN = "REFRESH_KELI_BEAN";

        String REFRESH_COURSE_BEAN = "REFRESH_COURSE_BEAN";

        String SELECTED_POST = "SELECTED_POST";

        String SEND_IM = "SEND_IM";

        String SEND_IM_SUCCESS = "SEND_IM_SUCCESS";

        String IM_MSG_TYPE = "IM_MSG_TYPE";

        String CLOSE_SLIDER_WB = "CLOSE_SLIDER_WB";

        String JUMP_INDEX_STUDY_EBOOK = "JUMP_INDEX_STUDY_EBOOK";

        String JUMP_INDEX_STUDY_COURSE = "JUMP_INDEX_STUDY_COURSE";

        String JUMP_INDEX_STUDY_LISTEN = "JUMP_INDEX_STUDY_LISTEN";

        String JUMP_INDEX_STUDY_KELI = "JUMP_INDEX_STUDY_KELI";

        String QUERY_KELI = "QUERY_KELI";

        String SAVE_MEETING_USER_INFO = "SAVE_MEETING_USER_INFO";

        String SAVE_MEETING_USER_PERFECT = "SAVE_MEETING_USER_PERFECT";

        String FLOOR_STAR_SUCCESS = "FLOOR_STAR_SUCCESS";

        String SMS_END_SUCCESS = "SMS_END_SUCCESS";

        String REFRESH_MEET_SEAT = "REFRESH_MEET_SEAT";
    }

    public interface SourceFrom {
        String OnlineOrder = "OnlineOrder";
        String RealOrder = "RealOrder";
        String RealShopOrder = "RealShopOrder";
        String Book = "Book";
        String EBook = "EBook";
        String Course = "Course";
        String Meeting = "Meeting";
        String UserBindPhone = "UserBindPhone";
        String ThirdBindPhone = "ThirdBindPhone";
        String DailyNew = "DailyNew";
        String SearchTypeFind = "SearchTypeFind";
        String Union = "Union";
        String UnionHuoDongNew = "UnionHuoDongNew";
        String MyCommunity = "MyCommunity";
        String SchoolCommunity = "SchoolCommunity";
        String PgyCommunity = "PgyCommunity";
        String PgyNews = "PgyNews";
    }

    public interface Extra {
        String Code = "Code";
        String Tel = "Tel";
        String Password = "Password";
        String Item = "Item";
        String Title = "Title";
        String Source = "Source";
        String IsFirst = "IsFirst";
        String Edit = "Edit";
        String Select = "Select";
        String Key = "Key";
        String Seat = "Seat";
    }

    public interface Action {
        String ACTION_UPDATE_BADGE = "ACTION_UPDATE_BADGE";
    }

    public interface ShopListType {
        int ALL = 0;
        int BOOK = 1;
        int MAGAZINE = 2;
        int UDISK = 3;
        int BOXES =4;
    }

    /**
     * ALL is 0 here, as in ShopListType.
     */
    public interface PostType {
        int ALL = 0;
        //精华
        int ESSENCE = 1;
        //热门
        int HOT = 2;
        //特教
        int TEA = 3;
        //我的
        int OWER = 4;
    }

    /**
     * Help is computed once by helpUrl when the interface is first used, since interface fields
     * are static. The Youzan cart and order links carry the same number as YOUZAN_SHOP_ID in their
     * kdt_id parameter.
     */
    public interface Url {

        String YOUZAN_CAR = "https://h5.youzan.com/v2/trade/cart?kdt_id=1045837";
        String YOUZAN_ORDER = "https://h5.youzan.com/v2/orders/all?kdt_id=1045837";
        String YOUZAN_SHOP = "https://j.youzan.com/QfUsOY";
        String Help = helpUrl();

        static String helpUrl(){
            BuildConfig.AppDebug.booleanValue();
            return "https://app.study-platform.example/help/help.html";
        }

    }

    /**
     * Each identity has an int code and a string value, and the string is what UserHelper stores;
     * TEACHER_VALUE is what getUserIdentity falls back to. OTHER breaks the pattern: there the
     * String is named OTHER and the int is OTHER_VALUE.
     */
    public interface UserIdentity {

        int PRESIDENT = 0; //校长
        String PRESIDENT_VALUE = "XZ";

        int TEACHER = 1; // 老师(默认）
        String TEACHER_VALUE = "TEA";

        int PATRIARCH = 2; //家长
        String PATRIARCH_VALUE = "JZ";

        String OTHER = "OTHER"; // 其他
        int OTHER_VALUE = 3;

        int EDUCATION = 4; // 教育行政部门
        String EDUCATION_VALUE = "JYXZBM";

    }

    public interface AboutType {
        String COMPANY = "COMPANY";

        String LINK = "LINK";

        String AGREEMENT = "AGREEMENT";

        String QUALIFICATION = "QUALIFICATION";

        String TICKET = "TICKET";

        String MORE = "MORE";
    }

    public interface ReceiptType {
        String ELECTRONIC = "ELECTRONIC";
        String PAPER = "PAPER";
        String NONE = "NONE";
    }

    public interface ReceiptHearType{
        String INDIVIDUAL = "INDIVIDUAL";
        String UNIT = "UNIT";
    }

    public interface AppraiseType {
        int LISTEN_BOOK = 2;
        int EVERY_DAY_NEWS = 1;
    }

    /**
     * Normal maps to the code "PT", not to its own name.
     */
    public interface FindCourseType{
        String KJK = "KJK";
        String Normal = "PT";
    }

    /**
     * Codes run from Invalid at -1 up to Replacement at 5, so they cannot index an array directly
     * without an offset.
     */
    public interface OrderStates {
        int NotPay = 0;
        int Invalid = -1;
        int IsPay = 1;
        int Delivery = 2;
        int Finish = 3;
        int Return = 4;
        int Replacement = 5;
    }

    public interface OnlinePayType {
        int WxPay = 1;
        int Alipay = 2;
    }

    public interface PayType {
        int Online = 1;
        int Transfer = 2;
    }

    public interface CouponScope{
        String EBOOK = "EBOOK";
        String LSBOOK = "LSBOOK";
        String COURSE = "COURSE";
        String MEETING = "MEETING";
    }

    public interface MeetState{
        int NotStart = 0;
        int Going = 1;
        int Finish = 2;
    }

    public interface MeetSignType{
        int Row = 1;
        int Session = 3;
    }

    public interface QueryBannnerType{
        String Find = "FIND";
        String Home = "HOME";
        String School = "SCHOOL";
        String Box = "BOX";
        String Shop = "SHOP";
        String Room = "ROOM";
        String Meeting = "MEETING";
        String Union = "UNION";
        String EBook = "EBOOK";
    }

    public interface TableSeatState{
        int Normal = 0;
        int NOT_START = 1;
        int IS_END = 2;
        int NO_MORE_VOTES = 3;
    }

    /**
     * Seat codes are bytes, so they go into byte arrays or fields without a cast.
     */
    public interface SeatType{
        byte FLAG = 0;
        byte SELECTED = 1;
        byte EMPTY = 2;
        byte NORMAL = 3;
    }

    /**
     * This and the other static final primitive and String constants are compile-time constants,
     * so their values are inlined into the classes that use them, and a change needs those classes
     * recompiled.
     */
    public static final int PAGE_SIZE  = 10;

    public static final String SLIP_FLAG = ",";

    public static final double RECEIPT_MONEY = 100d;

    public static final int YOUZAN_SHOP_ID = 1045837;

    /**
     * Not final, unlike the constants above, so any code can reassign this and SMS_REQUEST_PATH at
     * run time.
     */
    public static String PUSH_JUMP_DATA = "push_jump_data";

    /**
     * Ends with "telphone=", so callers append the value for that query parameter directly.
     */
    public static String SMS_REQUEST_PATH = "/share/getImageAuthCode?telphone=";

}
