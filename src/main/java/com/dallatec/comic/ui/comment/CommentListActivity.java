/*
 * Comment sheet that slides in over the screen and hosts either a comment fragment or a reply
 * fragment in fl_main. The start methods put the object id and the flags into the intent. initView
 * reads them and, if is_comment is true, calls initCommentFragment, otherwise initReplyFragment,
 * passing object_id as the id in both cases. Tapping the pad above the sheet finishes the
 * activity, and both opening and closing skip the window transition animation.
 */
package com.dallatec.comic.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.comment.fagment.CommentFragment;
import com.dallatec.comic.ui.comment.fagment.ReplyFragment;
import com.dallatec.comic.util.ScreenUtils;
import com.gw.swipeback.SwipeBackLayout;

/**
 * 评论列表
 *
 */
public class CommentListActivity extends BaseActivity {
    @BindView(R.id.view_pad)
    View viewPad;
    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout mSwipeBackLayout;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    CommentFragment commentFragment;
    ReplyFragment replyFragment;
    private FragmentManager fragmentManager;
    private boolean comment;
    private boolean isComic;
    private boolean isComicComment; //是漫画的评论


    /**
     * The context is cast to Activity, so it must be one. The flags this overload omits read as
     * false later.
     */
    public static void start(Context context, int objectId, boolean isComment) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("object_id", objectId);
        intent.putExtra("is_comment", isComment);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * is_comic and IS_COMIC_COMMENT are passed on only to the comment fragment.
     */
    public static void start(Context context, int objectId, boolean isComment,boolean isComic,boolean isComicComment) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("object_id", objectId);
        intent.putExtra("is_comment", isComment);
        intent.putExtra("is_comic", isComic);
        intent.putExtra("IS_COMIC_COMMENT", isComicComment);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_list;
    }

    private void initAdapter() {
        mSwipeBackLayout.setSwipeFromEdge(false);
        mSwipeBackLayout.setDirectionMode(4);
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        ViewGroup.LayoutParams layoutParams = viewPad.getLayoutParams();
        // The pad takes a third of the screen height, for example 640 px of a 1920 px screen.
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 3;
        viewPad.setLayoutParams(layoutParams);
        comment = getIntent().getBooleanExtra("is_comment", false);
        isComic = getIntent().getBooleanExtra("is_comic", false);
        isComicComment = getIntent().getBooleanExtra("IS_COMIC_COMMENT", false);
        if (comment) {
            // A missing object_id reads as 0, and both init methods then return without adding a
            // fragment.
            int commentId = getIntent().getIntExtra("object_id", 0);
            initCommentFragment(commentId);
        } else {
            int replyId = getIntent().getIntExtra("object_id", 0);
            initReplyFragment(replyId);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public void initCommentFragment(int commentId) {
        if (commentId == 0) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Any reply fragment is removed before the comment fragment comes back.
        if (replyFragment != null) {
            ft.remove(replyFragment);
        }
        // The comment fragment is built once. Later calls just show it again, and it keeps the
        // arguments from its first creation.
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_comment", comment);
            bundle.putInt("comment_id", commentId);
            bundle.putBoolean("IS_COMIC_COMMENT", isComicComment);
            if (isComic) {
                bundle.putBoolean("is_comic", true);
            }
            commentFragment.setArguments(bundle);
            ft.add(R.id.fl_main, commentFragment);
        } else {
            ft.show(commentFragment);
        }

        // commitAllowingStateLoss lets the change go through even after the activity state has
        // been saved, at the cost of that change not being restored.
        ft.commitAllowingStateLoss();
    }


    public void initReplyFragment(int replyId) {
        if (replyId == 0) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (commentFragment != null) {
            // The comment fragment is hidden, not removed, so initCommentFragment can show it
            // again.
            ft.hide(commentFragment);
        }
        // Each call creates a new ReplyFragment and stores it, so initCommentFragment removes only
        // the latest one.
        replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_comment", comment);
        bundle.putInt("reply_id", replyId);
        replyFragment.setArguments(bundle);
        ft.add(R.id.fl_main, replyFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The layout is made visible and animated first, and initView then adds the fragment.
        rlMain.setVisibility(View.VISIBLE);
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.comment_in));
        initView();
        initAdapter();

        viewPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
