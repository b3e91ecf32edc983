/*
 * Builds a post-composing form: a title, content, a choice of plate (theme) and up to three
 * picture slots. The plates and a default index come from the bundle, and on first visibility the
 * plate list and a three-column picture grid are built. Text edits and whole-grid changes both run
 * changeAction(), which copies the form into the shared mRequest and updates the submit button.
 * Tapping a slot records its index in ID, asks for camera permission and opens ActivityTakePhoto.
 * The photo returns as an EventBus event, is uploaded, and the returned string is stored in that
 * slot. Submit sends mRequest through Api.sendPost, then toasts the reply and closes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CoursePlateBean;
import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.SendPostReqeust;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.permission.OnPermissionListener;
import com.caltabex.norletor.permission.SoonPermission;
import com.caltabex.norletor.ui.activity.ActivityTakePhoto;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_send_course_post)
public class FragmentSendPost extends FragmentBind {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    private ArrayList<CoursePlateBean> plates;
    /**
     * An index into plates, not a plate id. A missing "Source" key yields Android's default 0, and
     * an index out of range falls back to the first plate.
     */
    private int defPlateId = 0;
    private g mAdapterImg;
    /**
     * Starts with a single empty NameBean that acts as the add-picture slot. After that, the
     * adapter's data, not this list, is what changeAction and the upload code read.
     */
    private ArrayList<NameBean> imgList = new ArrayList<>(1);
    /**
     * Stays null when no plates were passed. In that case themeId in mRequest is never written.
     */
    private CoursePlateBean selectedPlate = null;

    /**
     * Shared request object. changeAction fills title, content, images and theme on every edit,
     * and onClick refreshes title, content and theme before sending.
     */
    private SendPostReqeust mRequest = new SendPostReqeust(getHttpTaskKey());

    /**
     * The tapped slot index as a string ("0", "1" or "2"). The upload callback reads it when the
     * reply arrives, so the slot last tapped by then receives the picture.
     */
    private String ID;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        plates = bundle.getParcelableArrayList("Item");
        defPlateId = bundle.getInt("Source");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // initImgs must run before the text watchers are added, because changeAction reads
        // mAdapterImg, which initImgs creates.
        initPlate();
        initImgs();
        d.a(rbAction, "提交");
        // The button starts in the false state until the first text edit or grid change runs
        // changeAction.
        d.b(rbAction, false);

        etTitle.addTextChangedListener(textWatcher);
        etContent.addTextChangedListener(textWatcher);
    }

    private XTextWatcher textWatcher = new XTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            changeAction();
        }
    };

    /**
     * The slot index is passed on as a string so that it can be carried through ActivityTakePhoto
     * and matched against the returned event. The observer overrides only onChanged, so only
     * whole-data change notifications rerun changeAction, while item-range notifications do not.
     */
    private void initImgs() {
        imgList.add(new NameBean());
        mAdapterImg = new g(imgList);
        ImgProvider imgProvider = new ImgProvider();
        imgProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b>() {
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                selectedImg(String.valueOf(position));
            }
        });
        mAdapterImg.register(NameBean.class, imgProvider);
        rvPic.addItemDecoration(new com.fast.library.Adapter.divider.a_2(3, s.a(10.0F), false));
        rvPic.setLayoutManager(new GridLayoutManager(activity(), 3));
        rvPic.setAdapter(mAdapterImg);
        mAdapterImg.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changeAction();
            }
        });
    }

    private class ImgProvider extends com.fast.library.Adapter.multi.c<NameBean> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_upload_img;
        }

        /**
         * A slot whose name passes q.b shows the uploaded image and a delete icon. Any other slot
         * shows the add icon.
         */
        @Override
        protected void convert(e helper, NameBean item, int position) {
            if (q.b(item.name)) {
                helper.d(R.id.iv_del);
                XUtils.setNormalImg(helper.c(R.id.iv_img), item.name);
                helper.a(R.id.iv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the grid without the deleted position and keeps only entries
                        // whose name passes q.b, copying each name into a fresh NameBean. An empty
                        // add slot is appended when two or fewer remain. For example, deleting
                        // position 1 from [A,B,C] gives [A,C], and then [A,C,+].
                        ArrayList<NameBean> list = new ArrayList<>(mAdapterImg.getData().size());
                        for (int i = 0; i < mAdapterImg.getData().size(); i++) {
                            if (i != position) {
                                NameBean bean = (NameBean) mAdapterImg.getData().get(i);
                                if (q.b(bean.name)) {
                                    NameBean nameBean = new NameBean();
                                    nameBean.name = bean.name;
                                    list.add(nameBean);
                                }
                            }
                        }
                        if (list.size() <= 2) {
                            list.add(new NameBean());
                        }
                        mAdapterImg.refresh(list);
                    }
                });
            } else {
                helper.a(R.id.iv_img, R.drawable.icon_add_pic);
                helper.e(R.id.iv_del);
            }
        }
    }

    private void initPlate() {
        if (plates == null || plates.isEmpty()) {
            d.a(rvItems);
        } else {
            // For example, defPlateId 5 with three plates falls back to plates.get(0).
            if (defPlateId >= 0 && defPlateId < plates.size()) {
                selectedPlate = plates.get(defPlateId);
            } else {
                selectedPlate = plates.get(0);
            }

            g adapter = new g(plates);
            SelectedProvider provider = new SelectedProvider();
            provider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b>() {
                @Override
                public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                    CoursePlateBean bean = (CoursePlateBean) item;
                    // Plates are compared by id, so tapping the current plate does nothing. Any
                    // other tap redraws every row so the check mark moves. Changing the plate does
                    // not run changeAction, but onClick copies the selected theme again before
                    // sending.
                    if (bean.id != selectedPlate.id) {
                        selectedPlate = bean;
                        rvItems.getAdapter().notifyDataSetChanged();
                    }
                }
            });
            adapter.register(CoursePlateBean.class, provider);
            rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
            rvItems.setLayoutManager(new LinearLayoutManager(activity()));
            rvItems.setAdapter(adapter);
        }
    }

    private class SelectedProvider extends com.fast.library.Adapter.multi.c<CoursePlateBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_plate_selected;
        }

        @Override
        protected void convert(e helper, CoursePlateBean item, int position) {
            ImageView imageView = helper.c(R.id.iv_check);
            helper.a(R.id.tv_name, item.name);
            // Exactly one row is checked: the one whose id equals the selected plate's id.
            imageView.setSelected(selectedPlate != null && selectedPlate.id == item.id);
        }
    }

    @Override
    @OnClick({R.id.rb_action})
    public void onClick(View v) {
        if (v.getId() == R.id.rb_action) {
            String s = etContent.getText().toString();
            String s1 = etTitle.getText().toString();
            // Title, content and theme are copied again here, but the images are taken from the
            // last changeAction run.
            mRequest.content = s;
            mRequest.title = s1;
            if (selectedPlate != null) {
                mRequest.themeId = selectedPlate.id;
            }
            Api.get().sendPost(mRequest, new f<String>() {
                @Override
                public void onSuccess(String s) {
                    // On success the server's reply string is shown as a toast before the screen
                    // closes.
                    shortToast(s);
                    finish();
                }
            });
        }
    }

    private void changeAction() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        mRequest.content = content;
        mRequest.title = title;
        // The cast requires the adapter's data list to be an ArrayList at run time.
        mRequest.setImgs((ArrayList<NameBean>) mAdapterImg.getData());

        if (selectedPlate != null) {
            mRequest.themeId = selectedPlate.id;
        }
        // This reads mRequest.imgs after setImgs, so the image list must be stored first. The
        // button's state needs a title, plus either images or content.
        boolean b = q.b(mRequest.title) && (q.b(mRequest.imgs) || q.b(mRequest.content));
        d.b(rbAction, b);
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "发帖";
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * ID is stored before the dialog opens, because handleEvent later matches the returned photo
     * against it. The first listener passed to the dialog leads to ActivityTakePhoto.take and the
     * second to ActivityTakePhoto.select. Both first request camera permission, and a denial or
     * cancel does nothing.
     */
    public void selectedImg(String id) {
        ID = id;
        DialogHelper.uploadPic("选择图片", activity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoonPermission.with(FragmentSendPost.this)
                        .camera()
                        .setPermissionListener(new OnPermissionListener() {
                            @Override
                            public void onGranted() {
                                ActivityTakePhoto.take(activity(), id);
                            }

                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoonPermission.with(FragmentSendPost.this)
                        .camera()
                        .setPermissionListener(new OnPermissionListener() {
                            @Override
                            public void onGranted() {
                                ActivityTakePhoto.select(activity(), id);
                            }

                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();
            }
        }).showSelected();
    }

    /**
     * Delivered on the main thread, because the fragment registers with EventBus. Events that
     * isTakePhotoType does not match to the current ID are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2<File> event) {
        if (ActivityTakePhoto.isTakePhotoType(event, ID)) {
            File file = event.a;
            Api.get().uploadPic(file, new f<String>() {
                @Override
                public void onSuccess(String s) {
                    // ID is the index of the picture slot that was tapped
                    if ("0".equals(ID)) {
                        // A slot-0 result puts the upload at 0 and keeps the later entries. An
                        // add slot follows when there were none.
                        ArrayList<NameBean> list = new ArrayList<>(3);
                        NameBean nameBean1 = new NameBean();
                        nameBean1.name = s;
                        NameBean nameBean2 = new NameBean();
                        list.add(nameBean1);
                        for (int i = 1; i < mAdapterImg.getData().size(); i++) {
                            list.add((NameBean) mAdapterImg.getData().get(i));
                        }
                        // For example, the add slot alone, [+], with a result X becomes [X,+],
                        // while [A,B,C] with slot 0 replaced becomes [X,B,C].
                        if (list.size() == 1) {
                            list.add(nameBean2);
                        }
                        mAdapterImg.refresh(list);
                    } else if ("1".equals(ID)) {
                        // A slot-1 result keeps slot 0, puts the upload at 1 and keeps slot 2,
                        // or puts an add slot at 2 when there was none.
                        ArrayList<NameBean> list = new ArrayList<>(3);
                        NameBean nameBean1 = new NameBean();
                        NameBean nameBean2 = new NameBean();
                        nameBean2.name = s;
                        list.add(((NameBean) mAdapterImg.getData().get(0)));
                        list.add(nameBean2);
                        for (int i = 2; i < mAdapterImg.getData().size(); i++) {
                            list.add((NameBean) mAdapterImg.getData().get(i));
                        }
                        // For example, [A,+] with a result X at slot 1 becomes [A,X,+].
                        if (list.size() == 2) {
                            list.add(nameBean1);
                        }
                        mAdapterImg.refresh(list);
                    } else if ("2".equals(ID)) {
                        // A slot-2 result keeps slots 0 and 1 and puts the upload at 2, with no
                        // add slot after it, so the grid ends at three pictures. Slot 2 is shown
                        // only once the grid has three entries, so get(0) and get(1) exist. For
                        // example, [A,B,+] becomes [A,B,C].
                        ArrayList<NameBean> list = new ArrayList<>(3);
                        NameBean nameBean1 = new NameBean();
                        nameBean1.name = s;
                        list.add((NameBean) mAdapterImg.getData().get(0));
                        list.add((NameBean) mAdapterImg.getData().get(1));
                        list.add(nameBean1);
                        mAdapterImg.refresh(list);
                    }
                }
            });
        }
    }
}
