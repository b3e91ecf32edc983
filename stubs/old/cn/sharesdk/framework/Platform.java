/*
 * share and showUser report through onError with SHARE or ACTION_USER_INFOR. Without a listener
 * they do nothing. ShareParams.get casts the stored value, so a wrong type throws
 * ClassCastException.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (WeChat, QQ, Weibo …). No client app is installed here, so
 * sharing and sign-in end in onError; no account is ever authorised.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener actionListener) {
        listener = actionListener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(SHARE);
    }

    private void fail(int action) {
        if (listener != null) listener.onError(this, action, new IllegalStateException(getName() + " client not installed"));
    }

    public static class PlatformDb {
        String userId;

        public String getUserId() {
            return userId;
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public <T> T get(String key, Class<T> type) {
            return type.cast(values.get(key));
        }

        public void setShareType(int type) {
            set("shareType", type);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setTitleUrl(String url) {
            set("titleUrl", url);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public void setImageUrl(String url) {
            set("imageUrl", url);
        }

        public void setImagePath(String path) {
            set("imagePath", path);
        }

        public void setMusicUrl(String url) {
            set("musicUrl", url);
        }
    }
}
