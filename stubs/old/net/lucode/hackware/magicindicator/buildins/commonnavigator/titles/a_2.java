package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d;

/** Stand-in for SimplePagerTitleView: a centred title in the normal or the selected colour. */
public class a_2 extends TextView implements d {
    private int normalColor;
    private int selectedColor;

    public a_2(Context context) {
        super(context);
        // Only centred; SimplePagerTitleView also pads the text and keeps one ellipsized line.
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected(boolean selected) {
        setTextColor(selected ? selectedColor : normalColor);
    }
}
