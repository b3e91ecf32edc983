/*
 * Keeps app settings and cached lists in five named p stores created once when the class loads,
 * and loads province and city lists either from those stores or from the network through Api.
 * Small values such as download type, version name, message flag, latest notice and search data go
 * to the main store under the names in Key. Provinces and cities each have their own store holding
 * the list plus a value derived from it. Saves are handed to b.b and rewrite a list only when that
 * derived value changed. The callback form of getCityInfo loads provinces, then cities, groups
 * cities under their province by parentId, and hands both lists to the callback on the UI thread.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.bean.NoticeBean;
import com.caltabex.norletor.bean.SearchConfigBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.ui.listeners.OnGetCityCallBack;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.c.b;
import com.fast.library.utils.a_2;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.p;
import com.fast.library.utils.q;

import java.util.ArrayList;
import java.util.HashMap;

public class SpHelper {

    /**
     * Main store used by every method here that does not name one of the stores below.
     */
    private static p mSp = p.a("PgyStudy");
    /**
     * Holds only Key.City and Key.CityMd5, written by saveCityInfo and cleared by getCityInfo when
     * the cached list reads back empty.
     */
    private static p mSpCity = p.a("PgyStudycity");
    /**
     * Province counterpart of mSpCity, holding only Key.Provice and Key.ProviceMd5.
     */
    private static p mSpProvice = p.a("PgyStudyprovice");
    /**
     * This store and mWelComeAd are only exposed through getSpSign and getWelComeAd; no method
     * here reads or writes them.
     */
    private static p mSign = p.a("PgyStudysign");
    private static p mWelComeAd = p.a("PgyStudywelcome_ad");

    public static p getSp() {
        return mSp;
    }

    public static p getWelComeAd() {
        return mWelComeAd;
    }

    public static p getSpSign() {
        return mSign;
    }

    public static void saveDownloadType(int type) {
        getSp().a(Key.DownloadType, type);
    }

    public static int readDownloadType() {
        // Returns 0 until saveDownloadType has stored a value.
        return getSp().b(Key.DownloadType, 0);
    }

    public static String getVersionName() {
        return getSp().c(Key.VersionName);
    }

    public static void saveVersionName() {
        // Stores what a_2.c() returns, which getVersionName then reads back.
        getSp().a(Key.VersionName, a_2.c());
    }

    /**
     * Returns false without writing when q.a reports that bean.createTime matches the stored
     * notice's createTime, so the same notice is reported once. Otherwise bean replaces the stored
     * notice and the result is true. Example: stored createTime A and bean createTime A gives
     * false; bean createTime B stores B and gives true.
     */
    public static boolean hasNotice(NoticeBean bean) {
        if (getSp().b(Key.Notice)) {
            NoticeBean old = (NoticeBean) new NoticeBean().toBean(getSp().c(Key.Notice));
            if (q.a(bean.createTime, old.createTime)) {
                return false;
            }
        }
        // Reached both for the first notice ever and for any notice whose createTime differs from
        // the stored one.
        getSp().a(Key.Notice, i.a(bean));
        return true;
    }

    /**
     * A null map removes key, but an empty map leaves the old value in place, so passing an empty
     * map does not clear history.
     */
    public static void saveSearchHistory(String key, HashMap<String, String> data) {
        if (data == null)
            getSp().d(key);
        else if (!data.isEmpty())
            getSp().a(key, i.a(data));
    }

    /**
     * Same rule as saveSearchHistory: null removes, empty keeps the old value, anything else is
     * written under key.
     */
    public static void saveSearchHot(String key, HashMap<String, String> data) {
        if (data == null)
            getSp().d(key);
        else if (!data.isEmpty())
            getSp().a(key, i.a(data));
    }

    /**
     * Unlike the two map savers, an empty list also removes the entry, and the key is always
     * Key.SearchHot.
     */
    public static void saveSearchHot1(ArrayList<SearchConfigBean> data) {
        if (data == null || data.isEmpty())
            getSp().d(Key.SearchHot);
        else
            getSp().a(Key.SearchHot, i.a(data));
    }

    public static boolean getHasMessage() {
        // Returns false until saveHasMessage has stored a value.
        return getSp().b(Key.HasMessage, false);
    }

    public static void saveHasMessage(boolean hasNewMessage) {
        getSp().a(Key.HasMessage, hasNewMessage);
    }

    public static HashMap<String, String> getSearchHistory(String key) {
        HashMap<String, String> data = new HashMap<>();
        String json = getSp().c(key);
        // When q.b rejects the stored string, the fresh empty map is returned instead of a parsed
        // one.
        if (q.b(json)) {
            data = (HashMap<String, String>) i.a(json);
        }
        return data;
    }

    /**
     * Reads the list written by saveSearchHot1 and keeps only each entry's name, in stored order;
     * the result is empty when q.b rejects the stored string.
     */
    public static ArrayList<String> getSearchHot() {
        ArrayList<String> data = new ArrayList<>();
        String json = getSp().c(Key.SearchHot);
        if (q.b(json)) {
            ArrayList<SearchConfigBean> configs = (ArrayList<SearchConfigBean>) i.b(json, SearchConfigBean.class);
            for (SearchConfigBean bean : configs) {
                data.add(bean.name);
            }
        }
        return data;
    }

    /**
     * The work is passed to b.b as a Runnable. i.a(citys) gives json, and l.a(json) gives md5.
     * Both keys are rewritten only when md5 differs from the stored Key.CityMd5, so saving an
     * identical list leaves the store unchanged.
     */
    public static void saveCityInfo(final ArrayList<CityBean> citys) {
        b.b(new Runnable() {
            @Override
            public void run() {
                String json = i.a(citys);
                String md5 = l.a(json);
                if (!q.a(mSpCity.c(Key.CityMd5), md5)) {
                    // The list and Key.CityMd5 are written together so the stored md5 always
                    // belongs to the stored list; getCityInfo also removes both together.
                    mSpCity.a(Key.City, json);
                    mSpCity.a(Key.CityMd5, md5);
                }
            }
        });
    }

    /**
     * Same compare-then-write pattern as saveCityInfo, over the province store and the Provice and
     * ProviceMd5 keys.
     */
    public static void saveProviceInfo(final ArrayList<CityBean> provices) {
        b.b(new Runnable() {
            @Override
            public void run() {
                String json = i.a(provices);
                String md5 = l.a(json);
                if (!q.a(mSpProvice.c(Key.ProviceMd5), md5)) {
                    mSpProvice.a(Key.Provice, json);
                    mSpProvice.a(Key.ProviceMd5, md5);
                }
            }
        });
    }

    /**
     * The city load starts only after the province load succeeds, so a province failure never
     * requests cities. Grouping is provinces × cities comparisons: for provinces with ids 1, 2, 3
     * and cities c1, c2, c3 with parentId 1, 1, 3, citys becomes [[c1, c2], [], [c3]]. That is one
     * inner list per province, in province order, and empty where no city matches.
     */
    public static void getCityInfo(final ActivityFrame activityFrame, final OnGetCityCallBack callBack) {
        getProviceInfo(activityFrame, new f<ArrayList<CityBean>>() {
            @Override
            public void onStart() {
                activityFrame.showLoading(false);
            }

            @Override
            public void onSuccess(final ArrayList<CityBean> provice) {
                getCityInfo(activityFrame, new f<ArrayList<CityBean>>() {
                    @Override
                    public void onSuccess(final ArrayList<CityBean> cityBeen) {
                        b.b(new Runnable() {
                            @Override
                            public void run() {
                                // Index n of citys matches index n of provice, which is how
                                // getCitySuccess pairs the two lists.
                                final ArrayList<ArrayList<CityBean>> citys = new ArrayList<>(provice.size());
                                for (CityBean provice : provice) {
                                    ArrayList<CityBean> cs = new ArrayList<>();
                                    for (CityBean city : cityBeen) {
                                        if (provice.id == city.parentId) {
                                            cs.add(city);
                                        }
                                    }
                                    citys.add(cs);
                                }

                                // The grouping ran inside the b.b Runnable, so dismissLoading and
                                // the callback are posted back with runOnUiThread.
                                activityFrame.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityFrame.dismissLoading();
                                        if (callBack != null)
                                            callBack.getCitySuccess(provice, citys);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failure in either stage dismisses the loading shown in onStart and
                        // toasts the message; callBack is not told about it.
                        activityFrame.dismissLoading();
                        activityFrame.shortToast(message);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                activityFrame.dismissLoading();
                activityFrame.shortToast(message);
            }
        });
    }

    /**
     * Cache first: when Key.City exists and listener is not null, the stored list is parsed inside
     * a b.b Runnable, then onSuccess and onFinish are called through runOnUiThread. With a null
     * listener the cached branch does nothing. Without the key, the list is fetched from Api,
     * passed to saveCityInfo and forwarded to listener.
     */
    public static void getCityInfo(final ActivityFrame activityFrame, final f<ArrayList<CityBean>> listener) {
        if (mSpCity.b(Key.City)) {
            if (listener != null) {
                listener.onStart();
                b.b(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<CityBean> citys = (ArrayList<CityBean>) i.b(mSpCity.c(Key.City), CityBean.class);
                        // An empty cached list counts as no cache: both keys are removed and the
                        // method calls itself, and that call takes the network branch because
                        // Key.City is gone.
                        if (citys.isEmpty()) {
                            activityFrame.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mSpCity.d(Key.City);
                                    mSpCity.d(Key.CityMd5);
                                    getCityInfo(activityFrame, listener);
                                }
                            });
                        } else
                            activityFrame.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(citys);
                                    listener.onFinish();
                                }
                            });
                    }
                });
            }
        } else {
            Api.get().getCitys(new f<ArrayList<CityBean>>() {
                @Override
                public void onStart() {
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
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }

                @Override
                public void onSuccess(ArrayList<CityBean> cityBeen) {
                    // saveCityInfo is called before listener.onSuccess, and it writes only when
                    // the list differs from what is stored.
                    saveCityInfo(cityBeen);
                    if (listener != null) {
                        listener.onSuccess(cityBeen);
                    }
                }

                @Override
                public boolean showToastError() {
                    // Returns false so that error handling goes through listener.onError instead.
                    return false;
                }
            });
        }
    }

    /**
     * Same cache-first flow as the listener form of getCityInfo, over the province store,
     * including the clear-and-reload step when the cached list is empty.
     */
    public static void getProviceInfo(final ActivityFrame activityFrame, final f<ArrayList<CityBean>> listener) {
        if (mSpProvice.b(Key.Provice)) {
            if (listener != null) {
                listener.onStart();
                b.b(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<CityBean> proviceBeen = (ArrayList<CityBean>) i.b(mSpProvice.c(Key.Provice), CityBean.class);
                        if (proviceBeen.isEmpty()) {
                            activityFrame.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mSpProvice.d(Key.Provice);
                                    mSpProvice.d(Key.ProviceMd5);
                                    getProviceInfo(activityFrame, listener);
                                }
                            });
                        } else
                            activityFrame.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(proviceBeen);
                                    listener.onFinish();
                                }
                            });
                    }
                });
            }
        } else {
            Api.get().getProvice(new f<ArrayList<CityBean>>() {
                @Override
                public void onStart() {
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
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }

                @Override
                public void onSuccess(ArrayList<CityBean> cityBeen) {
                    saveProviceInfo(cityBeen);
                    if (listener != null) {
                        listener.onSuccess(cityBeen);
                    }
                }

                @Override
                public boolean showToastError() {
                    return false;
                }
            });
        }
    }

    /**
     * Fetches provinces with no listener and passes only a non-empty result to saveProviceInfo, so
     * an empty reply never replaces the stored list.
     */
    public static void refreshProviceInfo() {
        Api.get().getProvice(new f<ArrayList<CityBean>>() {
            @Override
            public void onSuccess(final ArrayList<CityBean> cityBeen) {
                if (!cityBeen.isEmpty())
                    b.b(new Runnable() {
                        @Override
                        public void run() {
                            saveProviceInfo(cityBeen);
                        }
                    });
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    /**
     * City counterpart of refreshProviceInfo, with the same rule for empty results.
     */
    public static void refreshCityInfo() {
        Api.get().getCitys(new f<ArrayList<CityBean>>() {
            @Override
            public void onSuccess(final ArrayList<CityBean> cityBeen) {
                if (!cityBeen.isEmpty())
                    b.b(new Runnable() {
                        @Override
                        public void run() {
                            saveCityInfo(cityBeen);
                        }
                    });
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    /**
     * Names under which values are stored in the p stores. ShowYinSi stores under ShowYinSi1, so
     * changing a constant's string makes data saved under the old name unreachable.
     */
    public interface Key {
        String UserInfo = "UserInfo";

        String HasMessage = "HasMessage";

        String VersionName = "VersionName";

        String FindNotice = "FindNotice";

        //课程分类
        String CourseClassify = "CourseClassify";
        //发现场景搜索key
        String FindSearchKey = "FindSearchKey";
        //手机号
        String LoginPhone = "LoginPhone";
        //本次登录的用户身份
        String UserIdentity = "UserIdentity";
        //本次登录的token
        String Token = "Token";
        //公告记录
        String Notice = "Notice";
        //搜索历史记录
        String SearchHistory = "SearchHistory";
        //搜索热词
        String SearchHot = "SearchHot";
        //签到记录
        String Sign = "Sign";
        String YouZanToken = "YouZanToken";
        //查看隐私政策
        String ShowYinSi = "ShowYinSi1";
        //后台播放
        String BackGroundPlay = "BackGroundPlay";
        //登录日期
        String LoginDay = "LoginDay";
        //推送开关
        String PushSwitch = "PushSwitch";
        //下载方式
        String DownloadType = "DownloadType";
        //城市信息
        String City = "City";
        /**
         * CityMd5 and ProviceMd5 hold only the md5 values that saveCityInfo and saveProviceInfo
         * compare before rewriting the lists.
         */
        String CityMd5 = "CityMd5";
        String Provice = "Provice";
        String ProviceMd5 = "ProviceMd5";
        //发票内容
        String InvoiceContent = "InvoiceContent";
    }
}
