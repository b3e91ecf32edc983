package com.fast.library.d;

/** Stand-in for the "fast" framework's styled text part: text, colour (Integer), size (sp), strike-through, bold, click. */
public class c {
    String text = "";
    Integer color;
    float size;
    boolean strike;
    boolean bold;
    b click;

    public c a(String value) {
        text = value == null ? "" : value;
        return this;
    }

    public c a(Integer value) {
        color = value;
        return this;
    }

    public c a(float sp) {
        size = sp;
        return this;
    }

    public c a(boolean strikeThrough) {
        strike = strikeThrough;
        return this;
    }

    public c b(boolean isBold) {
        bold = isBold;
        return this;
    }

    public c a(b listener) {
        click = listener;
        return this;
    }
}
