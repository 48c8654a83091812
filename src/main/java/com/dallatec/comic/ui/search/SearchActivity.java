/*
 * Runs the search screen, where the input field decides which of two fragments fills the
 * container: a history and hot list while the field is empty, a result list otherwise. Each
 * fragment is created on the first switch that needs it, then kept and toggled with hide and show
 * transactions. A query reaches the results from the keyboard's search action, which can fall back
 * to the hint, or from a history pick passed through a listener.
 */
package com.dallatec.comic.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.search.fragment.SearchHistoryHotFragment;
import com.dallatec.comic.ui.search.fragment.SearchResultFragment;
import com.dallatec.comic.ui.search.i.SendSearchContentListener;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

/**
 * @描述: 搜索页面
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivSearchClear)
    ImageView ivSearchClear;
    // 强引用
    private SearchHistoryHotFragment historyHotFragment;
    /**
     * Kept with historyHotFragment so the same instances are shown again; both stay null until the
     * first switch that needs them.
     */
    private SearchResultFragment resultFragment;

    private FragmentManager fragmentManager;


    /**
     * The history fragment calls this with a chosen term: the text is set first, because
     * switchResultFragment reads its key from the field, then the cursor moves to the end and the
     * results are shown.
     */
    private SendSearchContentListener sendSearchContentListener = new SendSearchContentListener() {
        @Override
        public void sendSearchContent(String content) {
            etInput.setText(content);
            etInput.setSelection(etInput.getText().toString().length());
            switchResultFragment();
            hideKeyboard(etInput);
        }
    };

    private void initList() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, whether from backspacing or the clear button, swaps back to history;
                // non-empty text only shows the clear icon, so results change only on submit or a
                // history pick.
                if (TextUtils.isEmpty(s)) {
                    ivSearchClear.setVisibility(View.INVISIBLE);
                    switchHistoryHotFragment();
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Example: with an empty field and a hint passed to start, the hint becomes
                    // the key; if the hint is empty or equals the default search_hint string, a
                    // toast asks for input and nothing is searched.
                    String key = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        key = etInput.getHint().toString();
                        if (TextUtils.isEmpty(key) || ResUtil.getString(R.string.search_hint).equals(key)) {
                            ToastUtil.show("请输入要搜索的内容");
                            return false;
                        }
                        // The fallback is written into the field because switchResultFragment
                        // takes its key from the field, not from this local.
                        etInput.setText(key);
                    }
                    hideKeyboard(etInput);
                    showResultFragment(key);
                }
                return false;
            }
        });
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(etInput);
            }
        }, 100);
    }

    /**
     * Switches first, then records s in history; the record is skipped if historyHotFragment was
     * never created.
     */
    private void showResultFragment(String s) {
        switchResultFragment();
        if (historyHotFragment != null) historyHotFragment.insertHistory(s);
    }

    /**
     * The hint extra is read in onCreateActivity, where it becomes the placeholder and the
     * fallback search key.
     */
    public static void start(Context context, String hint) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("hint", hint));
    }

    private void switchHistoryHotFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (resultFragment != null) {
            transaction.hide(resultFragment);
            // Resets the result pager to page 0 each time results are hidden, so the next search
            // opens on the first page.
            resultFragment.setViewPagerCurrent(0);
        }
        if (historyHotFragment == null) {
            historyHotFragment = new SearchHistoryHotFragment();
            transaction.add(R.id.flContainer, historyHotFragment);
        } else {
            transaction.show(historyHotFragment);
        }
        transaction.commit();
        // The listener is set again after every switch; historyHotFragment cannot be null here
        // because the branch above creates it.
        historyHotFragment.setSendSearchContentListener(sendSearchContentListener);
    }

    private void switchResultFragment() {
        String key = etInput.getText().toString();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (historyHotFragment != null) transaction.hide(historyHotFragment);
        if (resultFragment == null) {
            // The first call creates the fragment with the key as its argument; later calls reuse
            // it and pass the new key through updateSearchContent.
            resultFragment = SearchResultFragment.newInstance(key);
            transaction.add(R.id.flContainer, resultFragment);
        } else {
            transaction.show(resultFragment);
            resultFragment.updateSearchContent(key);
        }
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search;
    }

    /**
     * Skips the superclass call and writes nothing to outState, so the support fragment manager
     * state is not saved.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        String hint = intent.getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
        switchHistoryHotFragment();

        initList();
    }

    @OnClick({R.id.tvCancel, R.id.ivSearchClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivSearchClear:
                // Clearing fires onTextChanged with empty text, which hides the icon and switches
                // back to history.
                etInput.setText(null);
                hideKeyboard(etInput);
                break;
        }
    }
}
