/*
 * Shows one medal card for the current user and shares a PNG snapshot of it through four channels.
 * getBundleData reads the MedalBean stored under "item", and onFirstUserVisible fills the card
 * views or finishes when the bean is missing. Each share tap first reuses mFile; without it, a
 * scheduled TimerTask has saveViewToPicture draw rlShareContent into a bitmap and write it under
 * the external cache's medal folder, then the matching share method sends
 * XUtils.getShareMedalInfo(mFile). Once a snapshot is saved, later shares from this fragment reuse
 * it.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.sharesdk.OnShareListener;
import com.caltabex.norletor.sharesdk.ShareHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.b.a_2;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.g;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.UUID;

@c(a = R.layout.fragment_share_medal)
public class FragmentShareMedal extends FragmentBind {
    @BindView(R.id.rlShareContent)
    RelativeLayout rlShareContent;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvTiaoJian)
    TextView tvTiaoJian;
    @BindView(R.id.tvLv)
    TextView tvLv;
    /**
     * Filled from the bundle's "item" entry; it stays null when that entry is missing, which makes
     * onFirstUserVisible finish the screen.
     */
    private MedalBean mMedalBean;
    /**
     * Null until saveViewToPicture writes a snapshot and never reset, so every later tap on any of
     * the four channels shares that same file. It is volatile because the write happens inside a
     * scheduled TimerTask while the reads happen in click handlers.
     */
    private volatile File mFile;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mMedalBean = bundle.getParcelable("item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (mMedalBean == null) {
            finish();
            return;
        }
        a_2.a(ivImg, mMedalBean.getImg());
        // The card text comes from the medal bean and the current user; UserHelper.getUser() is
        // dereferenced twice here, so a user must be present.
        XUtils.setHeadImg(civ_header, UserHelper.getUser().headImg);
        d.a(tvUserName, UserHelper.getUser().getName());
        d.a(tvName, mMedalBean.name);
        d.a(tvRule, mMedalBean.getTiaojian());
        // tvTiaoJian gets a fixed slogan rather than a bean field.
        d.a(tvTiaoJian, "加油！成长的路上“新学习”陪你");
        d.a(tvLv, mMedalBean.getLvStr());
    }

    @OnClick(R.id.ll_wx)
    public void onClickWx() {
        // mFile is assigned inside saveViewToPicture only after a write succeeds, so it is non-null
        // after any earlier successful save.
        if (mFile != null) {
            shareWx();
            return;
        }
        // A tap with no saved snapshot takes one inside a TimerTask scheduled with delay 0L. Both outcomes
        // are posted to PgyStudyApp.mHanlder, so sharing and toasts run on that handler rather
        // than inside the task.
        com.fast.library.tools.c.a().a(new TimerTask() {
            @Override
            public void run() {
                if (saveViewToPicture(rlShareContent)) {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            shareWx();
                        }
                    });
                } else {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            e.a().a("图片保存失败");
                        }
                    });
                }
            }
        }, 0L);
    }

    @OnClick(R.id.ll_circle)
    public void onClickWxCircle() {
        if (mFile != null) {
            shareWxCircle();
            return;
        }
        // Taps made before any snapshot has been written each schedule their own save; whichever
        // succeeds last is the file that mFile keeps.
        com.fast.library.tools.c.a().a(new TimerTask() {
            @Override
            public void run() {
                if (saveViewToPicture(rlShareContent)) {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            shareWxCircle();
                        }
                    });
                } else {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            e.a().a("图片保存失败");
                        }
                    });
                }
            }
        }, 0L);
    }

    @OnClick(R.id.ll_qq)
    public void onClickQQ() {
        // Same reuse-or-snapshot flow as onClickWx, ending in shareQQ.
        if (mFile != null) {
            shareQQ();
            return;
        }
        com.fast.library.tools.c.a().a(new TimerTask() {
            @Override
            public void run() {
                if (saveViewToPicture(rlShareContent)) {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            shareQQ();
                        }
                    });
                } else {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            e.a().a("图片保存失败");
                        }
                    });
                }
            }
        }, 0L);
    }

    @OnClick(R.id.ll_wb)
    public void onClickWeibo() {
        // Same flow again, ending in shareWeiBo.
        if (mFile != null) {
            shareWeiBo();
            return;
        }
        com.fast.library.tools.c.a().a(new TimerTask() {
            @Override
            public void run() {
                if (saveViewToPicture(rlShareContent)) {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            shareWeiBo();
                        }
                    });
                } else {
                    PgyStudyApp.mHanlder.post(new Runnable() {
                        @Override
                        public void run() {
                            e.a().a("图片保存失败");
                        }
                    });
                }
            }
        }, 0L);

    }

    /**
     * Called only once mFile is set, either directly from a tap or from a runnable posted after a
     * successful save. Only success gives feedback; cancel and failure are silent.
     */
    private void shareWx() {
        ShareHelper.onShareWechat(activity(), XUtils.getShareMedalInfo(mFile), new OnShareListener() {
            @Override
            public void shareSuccess(String shareName) {
                e.a().a("分享成功");
            }

            @Override
            public void shareCancel(String shareName) {
            }

            @Override
            public void shareFailed(String shareName) {
            }
        });
    }

    /**
     * Moments variant, with the same file and the same success-only toast.
     */
    private void shareWxCircle() {
        ShareHelper.onShareWechatMoments(activity(), XUtils.getShareMedalInfo(mFile), new OnShareListener() {
            @Override
            public void shareSuccess(String shareName) {
                e.a().a("分享成功");
            }

            @Override
            public void shareCancel(String shareName) {
            }

            @Override
            public void shareFailed(String shareName) {
            }
        });
    }

    private void shareQQ() {
        ShareHelper.onShareQQ(activity(), XUtils.getShareMedalInfo(mFile), new OnShareListener() {
            @Override
            public void shareSuccess(String shareName) {
                e.a().a("分享成功");
            }

            @Override
            public void shareCancel(String shareName) {
            }

            @Override
            public void shareFailed(String shareName) {
            }
        });
    }

    private void shareWeiBo() {
        ShareHelper.onShareSinaWeibo(activity(), XUtils.getShareMedalInfo(mFile), new OnShareListener() {
            @Override
            public void shareSuccess(String shareName) {
                e.a().a("分享成功");
            }

            @Override
            public void shareCancel(String shareName) {
            }

            @Override
            public void shareFailed(String shareName) {
            }
        });
    }

    /**
     * Draws the view at its measured size into a new ARGB_8888 bitmap at 4 bytes per pixel, so a
     * 720 by 400 card takes 720 × 400 × 4 = 1,152,000 bytes. The view must already be laid out
     * with nonzero width and height, because Bitmap.createBitmap rejects zero dimensions with
     * IllegalArgumentException.
     */
    private Bitmap copyByCanvas2(View view) {
        //创建一个新的位图，宽高和View的测量宽高一致  
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //创建画布  
        Canvas canvas = new Canvas(bitmap);
        //把提供的View绘制到画布上  
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    private boolean saveViewToPicture(View view) {
        Bitmap bitmap = copyByCanvas2(view);
        // Each save gets a new random UUID name in the medal folder, so earlier snapshots are not
        // overwritten.
        File file = new File(getContext().getExternalCacheDir() + File.separator + "medal", UUID.randomUUID().toString());
        g.b(file);
        FileOutputStream fos = null;
        try {
            g.c(file.getParentFile());
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            mFile = file;
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on both paths; fos is still null here when the stream was never opened.
            g.a(fos);
        }
    }

    /**
     * Title text for the title bar, shown with a back button per the two overrides below.
     */
    @Override
    public String bindTitleBarText() {
        return "分享我的勋章";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
