/*
 * Daily audio item that LitePal stores, that can be passed in a Parcel, and that is shown as an
 * adapter row. getMusic turns it into a Music for playback. It uses the downloaded file at
 * filePath only when isLocalFile confirms that file against md5, and otherwise uses the online
 * fileUrl. clone copies the fields into a new instance.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.music.Music;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.l;
import com.fast.library.utils.q;

import java.io.File;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DailyBean extends LitePalSupport implements Parcelable, b {
    /**
     * LitePal keeps id unique in the table.
     */
    @Column(unique = true)
    public int     id;
    public String  content;
    public String  title;
    public String  coverImg;
    public String  createTime;
    public String  fileUrl;
    public boolean collection;
    public String  md5;
    public String  filePath;
    public boolean isBook = false;

    public String userId;

    public DailyBean() {

    }

    /**
     * hasComment is not written to the Parcel and not copied by clone, so it comes back false in
     * both cases.
     */
    public boolean hasComment;

    protected DailyBean(Parcel in) {
        id = in.readInt();
        content = in.readString();
        title = in.readString();
        coverImg = in.readString();
        createTime = in.readString();
        fileUrl = in.readString();
        // Booleans travel as bytes, 1 for true. collection is read before isBook, matching
        // writeToParcel.
        collection = in.readByte() != 0;
        isBook = in.readByte() != 0;
        md5 = in.readString();
        filePath = in.readString();
        userId = in.readString();
    }

    public static final Creator<DailyBean> CREATOR = new Creator<DailyBean>() {
        @Override
        public DailyBean createFromParcel(Parcel in) {
            return new DailyBean(in);
        }

        @Override
        public DailyBean[] newArray(int size) {
            return new DailyBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(coverImg);
        dest.writeString(createTime);
        dest.writeString(fileUrl);
        dest.writeByte((byte) (collection ? 1 : 0));
        dest.writeByte((byte) (isBook ? 1 : 0));
        dest.writeString(md5);
        dest.writeString(filePath);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * fileName reuses title. coverPath is resolved through XUtils.getImg whichever source is
     * chosen.
     */
    public Music getMusic() {
        Music music = new Music();
        music.id = id;
        music.title = title;
        music.fileName = title;
        music.coverPath = XUtils.getImg(coverImg);
        music.isBook = isBook;
        if (isLocalFile()) {
            music.path = filePath;
            music.type = Music.Type.LOCAL;
        } else {
            music.path = XUtils.getFileUrl(fileUrl);
            music.type = Music.Type.ONLINE;
        }
        return music;
    }

    public String getUrl() {
        return XUtils.getFileUrl(fileUrl);
    }

    /**
     * Returns true only when filePath and md5 both pass q.b, filePath names an existing regular
     * file, and l.a of that file matches md5 under q.a. Any failed check falls back to the online
     * URL in getMusic.
     */
    public boolean isLocalFile() {
        if (q.b(filePath)) {
            File file = new File(filePath);
            return q.b(filePath) && q.b(md5) && file.isFile() && file.exists() && q.a(l.a(file), md5);
        } else
            return false;
    }

    /**
     * Builds the copy with the default constructor and copies eleven fields by hand, leaving out
     * hasComment.
     */
    public DailyBean clone() {
        DailyBean bean = new DailyBean();
        bean.id = id;
        bean.content = content;
        bean.title = title;
        bean.coverImg = coverImg;
        bean.createTime = createTime;
        bean.fileUrl = fileUrl;
        bean.collection = collection;
        bean.md5 = md5;
        bean.filePath = filePath;
        bean.isBook = isBook;
        bean.userId = userId;
        return bean;
    }
}
