/*
 * Identity picker: the user taps rows to choose among five identity types, and the choice is
 * stored as a comma-separated code string such as "TEA,JZ,". Taps and the initial state both go
 * through selected, which updates identityMap and then repaints every icon from the map. The done
 * button turns the map into codes in saveUserIdentity; on a first-time visit the string is saved
 * and the main screen opened, otherwise it is sent through the Api. On a first-time visit the back
 * key is consumed, so the user cannot back out.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.EditUserRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.frame.c.f;
import com.fast.library.ui.c;
import com.fast.library.utils.q;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@c(a = R.layout.fragment_switch_identity)
public class FragmentSwitchIdentity extends FragmentBind {
    @BindView(R.id.iv_president)
    ImageView ivPresident;
    @BindView(R.id.iv_president_check)
    ImageView ivPresidentCheck;

    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.iv_teacher_check)
    ImageView ivTeacherCheck;

    @BindView(R.id.iv_patriarch)
    ImageView ivPatriarch;
    @BindView(R.id.iv_patriarch_check)
    ImageView ivPatriarchCheck;

    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.iv_education_check)
    ImageView ivEducationCheck;

    @BindView(R.id.iv_not_all)
    ImageView ivNotAll;
    /**
     * Used as a set of selected type indices 0 to 4, each stored as both key and value; through
     * selected, index 3 never shares the map with another index.
     */
    private HashMap<Integer, Integer> identityMap = new HashMap<>();
    /**
     * 是否是初次选择用户身份
     */
    private boolean isFirst;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // A missing IsFirst key gives false, so the screen then acts as an ordinary identity
        // change.
        isFirst = bundle.getBoolean("IsFirst", false);
    }

    @Override
    public String bindTitleBarText() {
        return "切换身份";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press and keeps a first-time user here;
        // isShowTitleBarBack also returns false, so the title bar offers no back button either.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFirst) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (isFirst) {
            selected(1);
        } else {
            String identity = UserHelper.getUserIdentity();
            // When either q.a check on the stored string passes, only entry 3 is selected.
            if (q.a((CharSequence) identity) || q.a((CharSequence) identity, (CharSequence) "OTHER")) selected(3);
            else {
                // Each code is passed to selected, which toggles: "JZ,TEA" selects 2 then 1,
                // giving {1, 2}, while a code repeated twice turns its entry off again. split
                // drops the trailing empty piece left by the trailing comma that saveUserIdentity
                // writes.
                String[] identitys = identity.split(",");
                for (String myidentity : identitys) {
                    switch (myidentity) {
                        case "JZ": // 家长
                            selected(2);
                            break;
                        case "TEA": // 教师
                            selected(1);
                            break;
                        case "XZ": // 校长
                            selected(0);
                            break;
                        case "JYXZBM": // 教育行政
                            selected(4);
                            break;
                        // An unknown code selects 3, which clears entries added by earlier codes,
                        // and a later known code clears 3 again; for example, "TEA,XX,JZ" ends as
                        // {2}.
                        default: // 不局限于以上身份
                            selected(3);
                            break;
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.rl_president, R.id.rl_teacher, R.id.rl_patriarch, R.id.rb_done, R.id.rl_not_all, R.id.rl_education})
    public void onClick(View v) {
        // The done button saves without changing the selection; every other listed id forwards its
        // type index to selected.
        switch ((v.getId())) {
            case R.id.rb_done: // 完成选择
                saveUserIdentity();
                break;
            case R.id.rl_president: // 校长
                selected(0);
                break;
            case R.id.rl_teacher: // 教师
                selected(1);
                break;
            case R.id.rl_patriarch: // 家长
                selected(2);
                break;
            case R.id.rl_education: // 教育行政
                selected(4);
                break;
            case R.id.rl_not_all: // 不局限于以上身份
                selected(3);
                break;
        }
    }

    /**
     * 选择状态
     *
     * @param type [0,1,2,3,4] 分别对应 [ 校长 ,教师 ,家长 ,不局限于以上身份, 教育行政]
     */
    public void selected(int type) {
        // Index 3 is exclusive: picking it replaces everything with {3}, while picking another
        // type first drops 3 and then toggles that type. From {0, 1}, selected(3) gives {3}, then
        // selected(1) gives {1}, and selected(1) again gives an empty map.
        if (type == 3) {
            identityMap.clear();
            identityMap.put(type, type);
        } else {
            if (identityMap.containsKey(3)) identityMap.clear();
            if (identityMap.containsKey(type)) identityMap.remove(type);
            else identityMap.put(type, type);
        }
        // All nine icons are reset before the map is replayed, so a type removed by the toggle
        // ends up unselected; type 3 has a single icon with no separate check mark.
        ivPatriarch.setSelected(false);
        ivPatriarchCheck.setSelected(false);
        ivPresident.setSelected(false);
        ivPresidentCheck.setSelected(false);
        ivTeacher.setSelected(false);
        ivTeacherCheck.setSelected(false);
        ivEducation.setSelected(false);
        ivEducationCheck.setSelected(false);
        ivNotAll.setSelected(false);
        Iterator<Map.Entry<Integer, Integer>> iterator = identityMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> item = iterator.next();
            switch (item.getKey()) {
                case 0:
                    ivPresident.setSelected(true);
                    ivPresidentCheck.setSelected(true);
                    break;
                case 1:
                    ivTeacher.setSelected(true);
                    ivTeacherCheck.setSelected(true);
                    break;
                case 2:
                    ivPatriarch.setSelected(true);
                    ivPatriarchCheck.setSelected(true);
                    break;
                case 3:
                    ivNotAll.setSelected(true);
                    break;
                case 4:
                    ivEducation.setSelected(true);
                    ivEducationCheck.setSelected(true);
                    break;
            }
        }
    }

    private void saveUserIdentity() {
        StringBuilder identity = new StringBuilder();
        // An empty selection is saved as OTHER, the same as choosing 3.
        if (identityMap.isEmpty() || identityMap.containsKey(3)) identity.append("OTHER");
        else {
            Iterator<Map.Entry<Integer, Integer>> iterator = identityMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> item = iterator.next();
                // Each chosen code is followed by a comma, so the result keeps a trailing comma:
                // {1, 2} gives "TEA,JZ," or "JZ,TEA," depending on HashMap iteration order.
                switch (item.getKey()) {
                    case 0://  校长
                        identity.append("XZ");
                        identity.append(",");
                        break;
                    case 1: // 教师
                        identity.append("TEA");
                        identity.append(",");
                        break;
                    case 2: // 家长
                        identity.append("JZ");
                        identity.append(",");
                        break;
                    case 4: // 教育行政
                        identity.append("JYXZBM");
                        identity.append(",");
                        break;
                }
            }
        }
        // The local value is stored only once it is accepted, or at once on the first visit.
        if (isFirst) {
            UserHelper.saveUserIdentity(identity.toString());
            RouterHelper.startMain(activity());
        } else {
            // identity is read here and again in onSuccess; the builder is not changed after this
            // point, so both calls produce the same string.
            EditUserRequest httpParameters = new EditUserRequest(getHttpTaskKey());
            httpParameters.identity = identity.toString();
            Api.get().updateUserInfo(httpParameters, new f<String>() {
                @Override
                public void onStart() {
                    // showLoading here is paired with dismissLoading in both onError and
                    // onSuccess.
                    showLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    // On error the loading indicator goes away, a message is shown, and the screen stays open.
                    dismissLoading();
                    Toast.makeText(activity(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String data) {
                    UserHelper.saveUserIdentity(identity.toString());
                    dismissLoading();
                    finish();
                }
            });
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

}
