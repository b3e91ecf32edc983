/*
 * Represents one seat or table in a row-seated meeting, with its row, prices, seat counts and time
 * window. It is parcelled as an element of MeetBean.meetingTableVos and sorted through compareTo
 * so that rows can be grouped. Price getters pass the stored doubles to m.a and return its String,
 * while the four string setters store m.b's result. getSeatState combines remaining seats with the
 * current time into a state code, which isNormal reads.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.e;
import com.fast.library.utils.m;

public class MeetingTableVos implements Parcelable, b, Comparable<MeetingTableVos> {

    private int id;
    private int line;
    private double price;
    private double glPrice;
    private double slPrice;
    private double jyPrice;
    private double qyPrice;
    private int seatNum;
    private int useSeatNum;
    private String lineName;
    private String tableName;
    private String startTime;
    private String endTime;
    private int chooseSeatNum;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so both must change
     * together.
     */
    protected MeetingTableVos(Parcel in) {
        id = in.readInt();
        line = in.readInt();
        price = in.readDouble();
        glPrice = in.readDouble();
        slPrice = in.readDouble();
        jyPrice = in.readDouble();
        qyPrice = in.readDouble();
        seatNum = in.readInt();
        useSeatNum = in.readInt();
        lineName = in.readString();
        tableName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        chooseSeatNum = in.readInt();
    }

    public static final Creator<MeetingTableVos> CREATOR = new Creator<MeetingTableVos>() {
        @Override
        public MeetingTableVos createFromParcel(Parcel in) {
            return new MeetingTableVos(in);
        }

        @Override
        public MeetingTableVos[] newArray(int size) {
            return new MeetingTableVos[size];
        }
    };

    public MeetingTableVos() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(line);
        dest.writeDouble(price);
        dest.writeDouble(glPrice);
        dest.writeDouble(slPrice);
        dest.writeDouble(jyPrice);
        dest.writeDouble(qyPrice);
        dest.writeInt(seatNum);
        dest.writeInt(useSeatNum);
        dest.writeString(lineName);
        dest.writeString(tableName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(chooseSeatNum);
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    /**
     * Returns m.a applied to price, which is a String rather than the raw double; the other four
     * price getters work the same way.
     */
    public String getPrice() {
        return m.a(price);
    }

    public String getGlPrice() {
        return m.a(glPrice);
    }

    public String getSlPrice() {
        return m.a(slPrice);
    }

    public String getQyPrice() {
        return m.a(qyPrice);
    }

    public String getJyPrice() {
        return m.a(jyPrice);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getUseSeatNum() {
        return useSeatNum;
    }

    public void setUseSeatNum(int useSeatNum) {
        this.useSeatNum = useSeatNum;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Unlike setPrice, which takes a double, these four setters take strings and store the double
     * that m.b produces from them.
     */
    public void setQyPrice(String qyPrice) {
        this.qyPrice = m.b(qyPrice);
    }

    public void setGlPrice(String glPrice) {
        this.glPrice = m.b(glPrice);
    }

    public void setJyPrice(String jyPrice) {
        this.jyPrice = m.b(jyPrice);
    }

    public void setSlPrice(String slPrice) {
        this.slPrice = m.b(slPrice);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setChooseSeatNum(int chooseSeatNum) {
        this.chooseSeatNum = chooseSeatNum;
    }

    public int getChooseSeatNum() {
        return chooseSeatNum;
    }

    /**
     * Joins lineName and tableName with no separator, so "A" and "3" give "A3"; under
     * String.format, a null part appears as "null".
     */
    public String getShowSeat() {
        return String.format("%1$s%2$s", lineName, tableName);
    }

    /**
     * Clamped at zero: seatNum 10 with useSeatNum 4 gives 6, and with useSeatNum 12 gives 0 rather
     * than -2.
     */
    public int getResidueSeatNum() {
        return Math.max(seatNum - useSeatNum, 0);
    }

    /**
     * True only for state 0; states 2 and 3 are not normal.
     */
    public boolean isNormal() {
        return getSeatState() == 0;
    }

    /**
     * 0:可选, 2:已结束, 3:无剩余座位
     */
    public int getSeatState() {
        // Both time strings and the current time are turned into longs by e.b and e.a with the
        // same pattern, so the comparisons below are between like values.
        long startTimeL = e.b(startTime, "yyyy-MM-dd HH:mm:ss");
        long endTimeL = e.b(endTime, "yyyy-MM-dd HH:mm:ss");
        long ct = e.a("yyyy-MM-dd HH:mm:ss");
        // Remaining seats are checked first, so with none left the result is 3 whatever the time.
        // With seats left, a current time before the start or inside the window gives 0, and one
        // at or after the end gives 2. For example, with start 100 and end 200, a current time of
        // 150 gives 0 and 200 gives 2. No path returns 1.
        if (getResidueSeatNum() > 0) {
            if (ct < startTimeL) {
                return 0;
            } else {
                if (ct >= endTimeL) {
                    return 2;
                }
            }
            return 0;
        } else {
            return 3;
        }
    }

    @Override
    public int compareTo(MeetingTableVos o) {
        if (o.getLine() == this.getLine()) {
            return this.getId() - o.getId();
        } else {
            return this.getLine() - o.getLine();
        }
    }
}
