/*
 * Keeps the signed-in user's profile, token and identity in static caches backed by SpHelper
 * stores, and runs the steps that follow a profile fetch. In getUserInfo's onSuccess the bean is
 * cached and stored first. Then authLogin, the shop-cart sync, saveUserIdentity, the download
 * binding and loginQy run in that order. getUser, getToken and getUserIdentity load lazily and
 * cache, and loginOut nulls the caches so the next read reloads. Login-day counts and sign and
 * medal data are keyed by telephone, and loginOut does not touch them.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentityRequest;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.observer.UserIdentityObserver;
import com.fast.frame.ActivityFrame;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.a_2;
import com.fast.library.tools.c;
import com.fast.library.utils.e;
import com.fast.library.utils.i;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.youzan.androidsdk.YouzanSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

/**
 * 用户信息
 */
public class UserHelper {

    private static UserBean sUserBean;

    private static String sUserIdentity;

    private static String sToken;

    /**
     * Identity observers; the register methods keep null and duplicate entries out of this list.
     */
    private static ArrayList<IObserver> identityObserverList = new ArrayList<>();

    public static void registerIdentityObserver(UserIdentityObserver observer){
        if (observer == null || identityObserverList.contains(observer)){
            return;
        }
        identityObserverList.add(observer);
    }

    public static void unRegisterIdentityObserver(UserIdentityObserver observer){
        if (observer == null || !identityObserverList.contains(observer)){
            return;
        }
        identityObserverList.remove(observer);
    }

    /**
     * Reads the "date;count" entry authLogin wrote for this telephone. For example, "<now>;5"
     * whose date passes q.a against now returns "5". An older date, a missing entry or a value
     * that does not split into two parts returns "1".
     */
    public static String getLoginDay(){
        HashMap<String,String> loginDay = i.a(SpHelper.getSp().c("LoginDay"));
        String day = "1";
        if (loginDay != null){
            String now = e.b("yyyy-MM-dd");
            if (loginDay.containsKey(getUser().telphone)){
                String[] dayStr = loginDay.get(getUser().telphone).split(";");
                if (dayStr != null && dayStr.length == 2){
                    if (q.a(dayStr[0],now)){
                        day = dayStr[1];
                    }
                }
            }
        }
        return day;
    }

    /**
     * The key joins the yyyy-MM-dd stamp and the telephone, so the flag is per user per day;
     * toSign and notSign build the same key.
     */
    public static boolean hasSign(){
        String key = e.b("yyyy-MM-dd") + getUser().telphone;
        return SpHelper.getSpSign().b(key);
    }

    public static void toSign(){
        String key = e.b("yyyy-MM-dd") + getUser().telphone;
        SpHelper.getSpSign().a(key,0);
    }

    public static void notSign(){
        String key = e.b("yyyy-MM-dd") + getUser().telphone;
        SpHelper.getSpSign().d(key);
    }

    public static void saveMedal(MedalBean.Result result){
        c.a().a(new TimerTask() {
            @Override
            public void run() {
                // The user is resolved when the task runs, not when saveMedal is called; getMedal
                // reads this same key.
                String key = "medal" +  getUser().telphone;
                SpHelper.getSpSign().a(key,i.a(result));
            }
        },0);
    }

    public static MedalBean.Result getMedal(){
        String key = "medal" +  getUser().telphone;
        String json = SpHelper.getSpSign().c(key);
        if (q.b(json)){
            return i.d(json,MedalBean.Result.class);
        }
        return null;
    }

    public static boolean isLogin(){
        return SpHelper.getSp().b("UserInfo") && q.b(getToken());
    }

    public static void saveToken(String token){
        SpHelper.getSp().a("Token",token);
    }

    public static String getToken(){
        // The store is read only when q.a holds for the cache, and the result stays cached until
        // loginOut clears it.
        if (q.a(sToken)) {
            sToken = SpHelper.getSp().c("Token");
        }
        return sToken;
    }

    public static UserBean getUser() {
        if (sUserBean == null) {
            sUserBean = new UserBean().toBean(SpHelper.getSp().c("UserInfo"));
        }

        // This fallback means getUser never returns null, which callers that read telphone
        // directly rely on.
        if (sUserBean == null) {
            sUserBean = new UserBean();
        }
        return sUserBean;
    }

    /**
     * Keeps a map of telephone to "date;count" under LoginDay. Nothing is written when no one is
     * logged in, when the telephone fails q.b, or when the entry's date already matches now. A
     * missing entry becomes now;1, and an older one becomes now plus m.b(oldCount, "1"). The whole
     * map, other users included, is written back in one go.
     */
    public static void authLogin() {
        if (isLogin() && q.b(getUser().telphone)) {
            HashMap<String,String> loginDay;
            String now = e.b("yyyy-MM-dd");
            if (!SpHelper.getSp().b("LoginDay")){
                loginDay = new HashMap<>(1);
                loginDay.put(getUser().telphone,now + ";1");
            }else {
                loginDay = i.a(SpHelper.getSp().c("LoginDay"));
                if (loginDay != null) {
                    if (loginDay.containsKey(getUser().telphone)){
                        String[] dayStr = loginDay.get(getUser().telphone).split(";");
                        if (dayStr != null && dayStr.length == 2){
                            if (q.a(dayStr[0],now)) {
                                // 今天已记录过登录
                                return;
                            } else {
                                String day = m.b(dayStr[1], "1");
                                loginDay.put(getUser().telphone,now + ";" + day);
                            }
                        }
                    }else {
                        loginDay.put(getUser().telphone,now + ";1");
                    }
                }
            }
            SpHelper.getSp().a("LoginDay",i.a(loginDay));
        }

    }


    /**
     * When q.a holds for the bean's identity, the identity from getUserIdentity is uploaded with
     * an empty success handler. Otherwise the bean's identity is adopted through the public
     * overload. It reads sUserBean directly, so it must run after the bean is set.
     */
    private static void saveUserIdentity(){
        if (q.a(sUserBean.identity)){
            Api.get().saveUserIdentity(new IdentityRequest(getUserIdentity()), new f<String>() {
                @Override
                public void onSuccess(String s) {

                }
            });
        }else {
            saveUserIdentity(sUserBean.identity);
        }
    }

    public static void saveUserIdentity(String userIdentity){
        // Observers are called synchronously, in registration order, only when q.a does not hold
        // for the old and new values; the store is written every time.
        if (!q.a(sUserIdentity,userIdentity)){
            sUserIdentity = userIdentity;
            if (identityObserverList != null && !identityObserverList.isEmpty()){
                for (IObserver observer : identityObserverList){
                    observer.onChanged(sUserIdentity);
                }
            }
        }
        SpHelper.getSp().a("UserIdentity",userIdentity);
    }

    public static String getUserIdentity(){
        // Tries the cache, then the UserIdentity entry, then TEACHER_VALUE when neither passes
        // q.a.
        if (q.a(sUserIdentity)) {
            sUserIdentity = SpHelper.getSp().c("UserIdentity");
            if (q.a(sUserIdentity)){
                sUserIdentity = XConstant.UserIdentity.TEACHER_VALUE;
            }
        }
        return sUserIdentity;
    }

    /**
     * Replaces the cached and stored bean without error toasts, but runs none of getUserInfo's
     * post-login steps.
     */
    public static void refreshUserInfo(ActivityFrame frame,f<UserBean> ff){
        Api.get().getUserInfo(frame.getHttpTaskKey(), new f<UserBean>() {
            @Override
            public boolean showToastError() {
                return false;
            }
            @Override
            public void onSuccess(UserBean userBean) {
                sUserBean = userBean;
                SpHelper.getSp().a("UserInfo",i.a(userBean));
                if (ff != null) {
                    ff.onSuccess(sUserBean);
                }
            }
        });
    }

    public static void getUserInfo(ActivityFrame frame, f<UserBean> f){
        Api.get().getUserInfo(frame.getHttpTaskKey(), new f<UserBean>() {

            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                frame.dismissLoading();
                // A failed fetch still finishes login: a bean with the stored LoginPhone value as
                // both nickname and telephone goes through onSuccess below.
                UserBean userBean = new UserBean();
                userBean.nickName = SpHelper.getSp().c("LoginPhone");
                userBean.telphone = userBean.nickName;
                onSuccess(userBean);
            }

            @Override
            public void onStart() {
                frame.showLoading("登录中");
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // Order matters here. UserInfo is stored before authLogin and loginQy, which pass
                // through isLogin, and sUserBean is set before saveUserIdentity reads its
                // identity.
                b.a(XConstant.EventType.LOGIN_SUCCESS);
                frame.dismissLoading();
                sUserBean = userBean;
                SpHelper.getSp().a("UserInfo",i.a(userBean));
                if (f != null) {
                    f.onSuccess(sUserBean);
                }
                authLogin();
                ShopCarHelper.syncShopCar();
                saveUserIdentity();
                DownloadHelper.getInstance().bindUser(userBean.telphone);
                loginQy();
            }
        });
    }

    /**
     * A null frame returns false without routing; otherwise a logged-out user is sent to
     * RouterHelper.startLogin and false is returned.
     */
    public static boolean checkLogin(ActivityFrame frame){
        boolean isLogin = false;
        if (frame != null) {
            isLogin = isLogin();
            if (!isLogin){
                RouterHelper.startLogin(frame);
            }
        }
        return isLogin;
    }

    public static void loginQy(){
        if (isLogin()) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = "" + getUser().id;
            // String.format inserts each field into a single-quoted array, so a null field appears
            // there as the text "null".
            userInfo.data = String.format("[{'key':'real_name','value':'%s'}," +
                    "{'key':'mobile_phone','value':'%s','hidden':false}," +
                    "{'key':'email','value':'%s'}," +
                    "{'index':1,'key':'sex','lable':'性别','value':'%s'}," +
                    "{'index':2,'key':'address','lable':'地址','value':'%s'}," +
                    "{'index':3,'key':'job','lable':'职位','value':'%s'}]", getUser().getName(), getUser().telphone, getUser().email, getUser().getSex(), getUser().address, getUser().jobName);
            Unicorn.setUserInfo(userInfo);
        }
    }

    public static void loginOut() {
        // Only the caches, UserInfo and Token are cleared; the stored UserIdentity stays, so
        // getUserIdentity reloads it on the next read.
        sUserIdentity = null;
        sUserBean = null;
        sToken = null;
        SpHelper.getSp().d("UserInfo");
        SpHelper.getSp().d("Token");
        ShopCarHelper.clearCarGoods();
        YouzanSDK.userLogout(a_2.a());
        Unicorn.logout();
    }

}
