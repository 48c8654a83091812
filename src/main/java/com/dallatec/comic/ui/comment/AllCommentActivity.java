/*
 * Shows a reply list with a bottom input bar and manages the soft keyboard around it.
 * onCreateActivity sets the title, registers AndroidBug5497Workaround for the window, and then
 * fills the list with fifty names. Tapping a row puts "回复 " plus that name in the input hint and
 * opens the keyboard. A touch that starts on the list hides the keyboard, through both the list's
 * touch listener and dispatchTouchEvent.
 */
package com.dallatec.comic.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.comment.adapter.AllCommentAdapter;
import com.dallatec.comic.util.AndroidBug5497Workaround;
import com.dallatec.comic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复全部评论
 */

public class AllCommentActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomInput;
    private AllCommentAdapter commentAdapter;

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AllCommentActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_all_comment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<String> data = new ArrayList<>();
        // The names run from "昵称 0" to "昵称 49".
        for (int i = 0; i < 50; i++) {
            data.add("昵称 " + i);
        }
        commentAdapter = new AllCommentAdapter(data);
        recyclerView.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = commentAdapter.getData().get(position);
                etInput.setHint("回复 " + name);

                showKeyboard(etInput);
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    hideKeyboard(etInput);
                }

                // Returning false lets the list still scroll and handle item clicks after the
                // keyboard is hidden.
                return false;
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a gesture counts, and only when isBottomInputVisible reports true.
        // Checking at the window level sees the touch before any child of the list can consume it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if (isBottomInputVisible()){
                Rect rect = new Rect();
                recyclerView.getGlobalVisibleRect(rect);
                if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                    hideKeyboard(etInput);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    protected boolean isBottomInputVisible() {
        // True when the bar's bottom edge lies above the full screen height, for example 1500
        // against a 1920 screen. A bar whose bottom reaches 1920 gives false.
        return llBottomInput.getBottom() < ScreenUtils.getScreenHeight(context);
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The reply-count title is a fixed string.
        initToolbar("6条回复");
        //实现键盘与获取焦点的EditText互动的类
        AndroidBug5497Workaround.assistActivity(this);
        initAdapter();
    }
}
