package ch.ielse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the SwitchView toggle widget: a view in the on or off colour that, clicked, tells its listener (or flips). */
public class SwitchView extends View {
    public interface a_2 {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private boolean opened;
    private a_2 listener;
    private int onColor = 0xff4cd964;
    private int offColor = 0xffcccccc;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener == null) setOpened(!opened);
            else if (opened) listener.toggleToOff(this);
            else listener.toggleToOn(this);
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        setSelected(opened);
        setBackgroundColor(opened ? onColor : offColor);
    }

    /** The colours of the on state and of its dark edge (here the on colour only). */
    public void a(int primary, int primaryDark) {
        onColor = primary;
        setOpened(opened);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnStateChangedListener(a_2 listener) {
        this.listener = listener;
    }
}
