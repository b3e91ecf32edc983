/*
 * Holds a seat's row, column and kind, giving a row:column key or a display label.
 */
package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

public class SeatItem implements b{

	public byte type = 2;

	public String text;

	public int seatType;

	public int row;

	public int column;

	public SeatItem(String text) {
		this.text = text;
	}

	public SeatItem(byte type, String text) {
		this.type = type;
		this.text = text;
	}

	public String getSeat() {

		return row + ":" + column;
	}

	public String getShowSeat() {
		String seat = "";
		// With row 3 and column 5, seatType 1 gives 3排5号, 2 gives 3桌5号, and any other value gives
		// an empty string.
		switch (seatType) {
			case 1://排
				seat = row + "排" + column + "号";
				break;
			case 2://桌
				seat = row + "桌" + column + "号";
				break;
		}
		return seat;
	}
}
