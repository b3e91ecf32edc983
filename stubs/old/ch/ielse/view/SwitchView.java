package ch.ielse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the SwitchView toggle widget: a view that flips on click and tells its listener. */
public class SwitchView extends View {
    public interface a_2 {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private boolean opened;
    private a_2 listener;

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
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnStateChangedListener(a_2 listener) {
        this.listener = listener;
    }
}
