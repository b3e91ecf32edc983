/*
 * Image view that shows one drawable built from a normal and a pressed icon, and whose tap leads
 * through the static jump method to RouterHelper.startMqTalk. Each constructor calls init once.
 * The tap path needs the view's context to be an ActivityFrame and UserHelper.checkLogin to return
 * true.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.frame.ActivityFrame;
import com.fast.library.view.a_2;

/**
 * @describe 联系客服
 */

public class CustomServiceIconView extends AppCompatImageView {

    public CustomServiceIconView(Context context) {
        super(context);
        init();
    }

    public CustomServiceIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomServiceIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        a_2.a_3 builder = a_2.b();
        builder.a(getResources().getDrawable(R.drawable.com_bottom_ic_service_normal))
                .c(getResources().getDrawable(R.drawable.com_bottom_ic_service_pressed));
        setImageDrawable(builder.a());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is a wrapper rather than the activity itself, this check fails
                // and the tap does nothing.
                if (getContext() instanceof ActivityFrame){
                    jump(((ActivityFrame)getContext()));
                }
            }
        });
    }

    /**
     * Static, so code without this view can use the same login gate; when checkLogin returns
     * false, nothing else runs here.
     */
    public static void jump(ActivityFrame context){
        if (UserHelper.checkLogin(context)){
            RouterHelper.startMqTalk(context);
        }
    }
}
