/*
 * Holds in static fields the single product being bought: a course, a book, a Keli item or an
 * e-book. The meeting is kept separately by MeetDataHelper. Each setter clears the other three
 * first, so at most one is non-null. getId, getPrice, getTitle and getImg read whichever is set,
 * checking course, book, Keli and e-book in that order, and return 0 or an empty string when none
 * is set.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.request.MeetConfirmRequest;
import com.caltabex.norletor.helper.meet.MeetDataHelper;

public class CourseDataHelper {
    private static CourseBean sCourse;
    private static BookBean sBook;
    private static KeliBean sKeli;
    private static EBookBean sEBookBean;
    /**
     * The booking the seat screens fill; nothing creates it, so it is null until a caller does.
     */
    public static MeetConfirmRequest mMeetReqeust;

    /**
     * Leaves mMeetReqeust and the meeting untouched; only the four product fields are reset.
     */
    public static void clear() {
        sCourse = null;
        sBook = null;
        sKeli = null;
        sEBookBean = null;
    }

    public static void setKeli(KeliBean bean) {
        // Clearing first keeps the single-product rule that the getters' order of checks depends
        // on; every setter does the same.
        clear();
        sKeli = bean;
    }

    public static void setCourse(CourseBean bean) {
        clear();
        sCourse = bean;
    }

    public static void setBook(BookBean bean) {
        clear();
        sBook = bean;
    }

    public static void setEBook(EBookBean bean) {
        clear();
        sEBookBean = bean;
    }

    public static EBookBean getEBookBean() {
        return sEBookBean;
    }

    public static KeliBean getKeli() {
        return sKeli;
    }

    /**
     * The meeting the user picked, kept by MeetDataHelper.
     */
    public static MeetBean getMeet() {
        return MeetDataHelper.getMeet();
    }

    public static CourseBean getCourse() {
        return sCourse;
    }

    public static BookBean getBook() {
        return sBook;
    }

    public static boolean isCourse() {
        return sCourse != null;
    }

    public static boolean isBook() {
        return sBook != null;
    }

    public static boolean isEBook() {
        return sEBookBean != null;
    }

    public static boolean isKeli() {
        return sKeli != null;
    }

    public static int getId() {
        if (isCourse()) {
            return sCourse.id;
        }
        if (isBook()) {
            return sBook.id;
        }
        if (isKeli()) {
            return sKeli.id;
        }
        if (isEBook()) {
            return sEBookBean.id;
        }
        // 0 means no product is set, for example right after clear().
        return 0;
    }

    public static String getPrice() {
        String price = "";
        if (isCourse()) {
            price = sCourse.getPrice();
        } else if (isBook()) {
            price = sBook.getPrice();
        } else if (isKeli()) {
            // Keli and e-book prices are converted with String.valueOf, while course and book
            // already give strings.
            price = String.valueOf(sKeli.getPrice());
        } else if (isEBook()) {
            price = String.valueOf(sEBookBean.getPrice());
        }
        return price;
    }

    public static String getTitle() {
        // Despite its name, this variable holds the title, and the same goes for the image URL in
        // getImg.
        String price = "";
        if (isCourse()) {
            price = sCourse.title;
        } else if (isBook()) {
            price = sBook.title;
        } else if (isKeli()) {
            price = sKeli.title;
        } else if (isEBook()) {
            price = sEBookBean.title;
        }
        return price;
    }

    public static String getImg() {
        String price = "";
        if (isCourse()) {
            price = sCourse.coverImg;
        } else if (isBook()) {
            price = sBook.coverImg;
        } else if (isKeli()) {
            price = sKeli.coverImg;
        } else if (isEBook()) {
            price = sEBookBean.coverImg;
        }
        return price;
    }

    public static String getReceiptContent() {
        // Every product type gets the same fixed receipt text.
        return "教育咨询服务费";
    }
}
