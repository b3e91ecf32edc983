/*
 * Runs a keyword search screen whose result goes back to the caller as an event, not as a list
 * shown here. On first visibility it wires the search field and the action button so that keyboard
 * actions and button taps all reach search(). It then loads the union-school names from
 * Api.queryAllUnionSchool and shows them as tags. Tapping a tag stores a school filter in
 * unionSchool. search() sends the text and that filter in a "QUERY_KELI" event through b.a and
 * closes the fragment, while the cancel button closes it without sending anything.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONArray;

@c(a = R.layout.fragment_search_keli)
public class FragmentSearchKeli extends FragmentBind {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rb_action)
    RoundButton rbAction;

    @BindView(R.id.tag_group)
    TagGroup tagGroup;

    /**
     * Holds the school filter sent as the "Item" extra. It stays empty until a tag other than the
     * first is tapped, and goes back to empty when the first tag is tapped.
     */
    private String unionSchool = "";
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.a(rbAction, "确定");
        XUtils.showSoftInput(activity(), etSearch);
        // Four IME actions (go, search, next and done) run the same search. Returning false for
        // every action leaves the keyboard's default handling of that action in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO :
                    case EditorInfo.IME_ACTION_SEARCH :
                    case EditorInfo.IME_ACTION_NEXT :
                    case EditorInfo.IME_ACTION_DONE :
                        search();
                        break;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button's state is recomputed from the current full
                // text and never from the edited fragment s.
                d.b(rbAction,q.b(etSearch.getText().toString()));
            }
        });
        rbAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        Api.get().queryAllUnionSchool(new f<String>() {
            @Override
            public void onSuccess(String s) {
                ArrayList<String> str = new ArrayList<>();
                try {
                    // The names are read from the "list" entry of the reply. If parsing throws
                    // part-way, the names added before the failure stay in str, and the finally
                    // block still decides what to show.
                    JSONArray array = new JSONArray(i.e(s, "list"));
                    for (int index = 0; index < array.length(); index++) {
                        str.add(array.getString(index));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if (str.isEmpty()){
                        d.a(tagGroup);
                    }else {
                        // the first tag stands for all schools
                        str.add(0, "全部联盟校");
                        // The listener is attached before the tags are set. Its position argument
                        // counts the prepended tag.
                        tagGroup.setOnTagClickListener(listener);
                        tagGroup.setTags(str);
                        tagGroup.b(0);
                    }
                }
            }
        });

    }

    /**
     * Maps a tag position to the filter. Position 0 is the prepended tag and clears the filter,
     * and any other position reads that tag's text. For example, a server list ["A","B"] becomes
     * the tags ["全部联盟校","A","B"], and tapping position 2 sets unionSchool to "B".
     */
    private TagGroup.b listener = new TagGroup.b() {
        @Override
        public void onTagClick(int position) {
            if (position == 0){
                unionSchool = "";
            }else {
                unionSchool = tagGroup.getTags()[position];
            }
        }
    };

    private void search() {
        String search = etSearch.getText().toString();
        // The event is built and the fragment closed only when q.b accepts the text. Otherwise
        // nothing is sent and the screen stays open.
        if (q.b(search)){
            a_2<String> event = new a_2<>("QUERY_KELI", search);
            event.a("Item", unionSchool);
            b.a(event);
            // finish() follows b.a, so the event is handed off before the fragment closes.
            finish();
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean fixStatusBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @OnClick(R.id.rb_cancel)
    public void onClick() {
        finish();
    }
}
