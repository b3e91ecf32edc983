/*
 * Screen for editing a receiver's name, phone and address, started with a
 * ConfirmOrderRequest.ReceiveUserInfo under the bundle key "Item". On first visibility it attaches
 * watchers to the three fields and then fills them from that object, and every text change
 * re-evaluates the confirm button through changeButton. Confirm goes ahead only when checkMobile
 * accepts the phone text. The edited values are then written into the object, which is handed to
 * b.a with the key "SELECTED_RECEIVER_INFO" before the screen finishes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.request.ConfirmOrderRequest;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.fast.frame.a.b;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

@c(a = R.layout.fragment_goods_receiver_info)
public class FragmentReceiverInfo extends FragmentBind {
    @BindView(R.id.et_username)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;

    /**
     * Must be non-null by the time onFirstUserVisible runs, because the fields are filled from it
     * there.
     */
    private ConfirmOrderRequest.ReceiveUserInfo info;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Without an "Item" entry in the bundle this stays null.
        info = bundle.getParcelable("Item");

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Watchers are added before the setText calls below, so filling in the stored values also
        // triggers changeButton and the button state matches the prefilled text.
        etName.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });

        etTel.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });

        etAddress.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });

        etName.setText(info.receiveUser);
        etTel.setText(info.receiveTelphone);
        etAddress.setText(info.receiveAddress);
    }

    /**
     * Combines the q.b result for all three fields' text and passes it with rbConfirm to d.b. The
     * && chain stops at the first field that fails.
     */
    public void changeButton() {
        boolean is = q.b(etName.getText().toString())
                && q.b(etTel.getText()
                .toString()) && q.b(etAddress.getText().toString());

        d.b(rbConfirm, is);
    }

    /**
     * Returns true only when the phone text passes both q.b and q.e, with q.e tried only after
     * q.b. Name and address get no check of their own here.
     */
    private boolean checkMobile() {
        String mobile = etTel.getText().toString();
        if (q.b(mobile)) {
            if (q.e(mobile)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String bindTitleBarText() {
        // Title bar text meaning "edit receiving information".
        return "收货信息修改";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @OnClick(R.id.rb_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_confirm:
                if (checkMobile()) {
                    // The values are copied into info before it is passed on, so the object handed
                    // to b.a carries the edited text.
                    info.receiveUser = etName.getText().toString();
                    info.receiveTelphone = etTel.getText().toString();
                    info.receiveAddress = etAddress.getText().toString();
                    b.a("SELECTED_RECEIVER_INFO", info);
                    finish();
                } else {
                    // The toast asks the user to check the receiver's contact phone, and the
                    // screen stays open.
                    shortToast("请检查收货人联系电话");
                }

                break;

            default:
                break;
        }
    }
}
