/*
 * Stores DailyBean rows with LitePal, scoped to the logged-in user's phone number, which add saves
 * in userId and every lookup filters on. add saves a bean only if that user has no row with the
 * same id. update fills md5 from a downloaded file, findLocalFile lists rows whose md5 is set, and
 * delete removes a row. Results go synchronously to an optional callback.
 */
package com.caltabex.norletor.db.helper;

import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.download.service.dbcontrol.bean.SQLDownLoadInfo;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.frame.c.f;
import com.fast.library.utils.l;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class DailyDaoHelper {

    public static void update(int id, SQLDownLoadInfo sqlDownLoadInfo) {
        DailyBean dailyBean = findOne(id, UserHelper.getUser().telphone);
        // Nothing is written when the bean is not stored for this user or no download info is
        // given.
        if (dailyBean == null||sqlDownLoadInfo == null) {
            return;
        }
        File file = new File(sqlDownLoadInfo.getFilePath());
        // md5 is set only for an existing regular file. Otherwise it keeps its old value, and a
        // row whose md5 is still null is not listed by findLocalFile.
        if (file.isFile() && file.exists()) {
            dailyBean.md5 = l.a(file);
            // Writes the changed fields to the row with this bean's id.
            dailyBean.update(dailyBean.id);

        }
    }

    public static void add(DailyBean dailyBean, f<Boolean> callback) {
        String telphone = UserHelper.getUser().telphone;
        DailyBean tempDailyBean = findOne(dailyBean.id, telphone);
        // A duplicate id for the same user reports false and leaves the stored row unchanged. The
        // passed bean is not saved.
        if (tempDailyBean != null) {
            if (callback != null) {
                callback.onSuccess(false);
            }
        } else {
            dailyBean.userId = telphone;
            dailyBean.save();
            if (callback != null) {
                callback.onSuccess(true);
            }
        }
    }

    public static void findLocalFile(f<List<DailyBean>> callback) {
        String telphone = UserHelper.getUser().telphone;
        List<DailyBean> all = null;
        try {
            // Picks rows with md5 set for this user. A query failure is printed, and the callback
            // then gets null rather than an empty list.
            all = LitePal.where("not(md5 isNull) and userId=?", telphone).find(DailyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) {
            callback.onSuccess(all);
        }

    }

    private static DailyBean findOne(int id, String telphone) {
        DailyBean dailyBean = LitePal.where("id = ? and userId = ?", String.valueOf(id), telphone).findFirst(DailyBean.class);
        return dailyBean;
    }

    public static void delete(int id, f<Boolean> callback) {
        DailyBean dailyBean = findOne(id, UserHelper.getUser().telphone);
        if (dailyBean != null) {
            dailyBean.delete();
        }
        // The callback gets true even when no row matched the id.
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
