/*
 * Runs a bottom input dialog that sends either a comment or a barrage, with an optional text color
 * and up to three images that upload while the user types. newInstance packs the mode flags into
 * the arguments bundle, and initView reads them back before it sets the hint, input length
 * filters, color list and quick barrage templates. Picked images arrive in onActivityResult, and
 * addPic rebuilds the thumbnails and starts uploads through OssService. MyProgressCallback finds
 * each thumbnail through uploadViews by a sequence id and updates its overlay. Send passes text,
 * color and comma-joined object keys to a listener, and onDismiss deletes uploaded objects that a
 * sent comment does not use.
 */
package com.dallatec.comic.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.adapter.QuickBarrageAdapter;
import com.dallatec.comic.dialog.comment.BarrageTemplates;
import com.dallatec.comic.dialog.comment.ColorAdapter;
import com.dallatec.comic.dialog.comment.ColorBean;
import com.dallatec.comic.dialog.comment.UploadBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.util.oss.OssService;
import com.dallatec.comic.widget.CommentEditText;
import com.dallatec.comic.widget.MaxTextLengthFilter;
import com.dallatec.comic.widget.barrage.Rotate3dAnimation;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * onCreateDialog builds the view and runs initView before onActivityCreated creates ossService, so
 * no upload can start until the activity has been created.
 */
public class NewCommentDialog extends BaseDialogFragment {
    /**
     * onActivityResult treats a result as an image pick only when it carries this code, and it
     * also re-shows the keyboard for a cancelled result with this code.
     */
    public static final int IMAGE_REQUEST_CODE = 24;

    private CommentEditText editText;
    private TextView tvSend;
    private ImageView ivSelectColor;
    private LinearLayout llSelectColor;
    private LinearLayout llSelectPic;
    private RecyclerView rvColor;
    private ColorAdapter colorAdapter;
    private OssService ossService;
    private ImageView ivSelectPic;
    private LinearLayout llPic;
    private LinearLayout llAddPic;
    /**
     * Holds the current picks. onActivityResult replaces it wholesale, a mode switch or dismiss
     * clears it, and three or more entries hide the add tile.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Each entry pairs a local path with the object key of a finished upload. addPic reuses a key
     * for a path already listed here, and onDismiss deletes these objects.
     */
    private List<UploadBean> uploadImg = new ArrayList<>();
    /**
     * Set only when a comment, not a barrage, is handed to its listener. onDismiss uses it to keep
     * the objects that comment refers to.
     */
    private boolean isSend = false;
    private FlexboxLayout fblQuickBarrage;
    private RecyclerView rvQuickBarrage;
    private boolean isOpenLeftIv;
    private OnSendBarrageListener onSendBarrageListener;
    private OnSendCommentListener onSendCommentListener;
    private LinearLayout llQuickBarrage;
    /**
     * True means comment mode and false means barrage mode. initView overwrites the default from
     * the arguments, and the left toggle flips it.
     */
    private boolean isCurrentComment = true;
    private ImageView ivLeft;
    private View quickBarrageContainer;
    private boolean hideQuickBarrage;
    private boolean isComicComment;
    private boolean colorIsLock;
    private boolean picIsLock;
    /**
     * Maps an upload id to the thumbnail that was at the upload's index when the upload began. A
     * retry adds a new id for the same view.
     */
    private final Map<Integer, View> uploadViews = new HashMap<>();
    /**
     * Grows by one for each upload, including retries, so every upload gets its own id in
     * uploadViews.
     */
    private int uploadSeq;

    private void addPic() {
        // Thumbnails are rebuilt from mediaList on every call. Because of that, child i of llPic
        // is always the view for mediaList item i while this loop runs.
        llPic.removeAllViews();
        for (int i = 0; i < mediaList.size(); i++) {
            LocalMedia localMedia = mediaList.get(i);
            String pathStr = analysisMedia(localMedia);
            final String path = pathStr;
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_comment_add_pic, llPic, false);
            final FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            // The view must be added before uploadOssImg below, because that method looks up the
            // thumbnail with llPic.getChildAt(i).
            llPic.addView(view);


            boolean isExitPic = false;
            String url = null;
            // When several entries share the path, the last one's key wins.
            for (UploadBean bean : uploadImg) {
                if (pathStr.equals(bean.getPath())) {
                    isExitPic = true;
                    url = bean.getObjectKey();
                }
            }

            // Only a path with no finished upload is uploaded again. Re-picking an image that
            // already uploaded costs no second upload.
            if (!isExitPic) {
                uploadOssImg(path, i);
            } else {
                // A tag holding the object key marks the thumbnail as finished.
                // getSelectPicObjectKey collects these tags when the comment is sent.
                if (url != null) flProgress.setTag(url);
            }

            ImageView iv = view.findViewById(R.id.iv);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            GlideImgUtils.bindNetImage(iv, pathStr);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the pick and its view brings back the add tile through
                    // checkPicNumber, since the list is then under three.
                    mediaList.remove(localMedia);
                    llPic.removeView(view);
                    checkPicNumber();
                    // No tag means the upload is still running or has failed. In that case nothing
                    // is deleted here, but a later success still records the key in uploadImg, and
                    // onDismiss deletes it.
                    if (flProgress.getTag() != null) {
                        deleteOssImg((String) flProgress.getTag());
                        // Drops the uploadImg entries for this path so onDismiss does not delete
                        // the same object again.
                        for (int j = 0; j < uploadImg.size(); j++) {
                            UploadBean bean = uploadImg.get(j);
                            if (bean.getPath().equals(path)) {
                                uploadImg.remove(bean);
                            }
                        }
                    }
                }
            });

            // The position is looked up at tap time so a retry reports progress to this
            // thumbnail.
            view.findViewById(R.id.tv_upload_fail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadOssImg(path, llPic.indexOfChild(view));
                }
            });
        }
        checkPicNumber();
    }

    private String analysisMedia(LocalMedia localMedia) {
        // Picks the file to show and upload. A compressed item uses its compressed path. An
        // uncompressed item that was cut uses the cut path. Any other item uses the original path.
        String pathStr;
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            pathStr = localMedia.getCutPath();
        } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
            pathStr = localMedia.getPath();
        } else {
            pathStr = localMedia.getCompressPath();
        }
        return pathStr;
    }

    private void checkPicNumber() {
        // Caps the picks at three by hiding the add tile. With two picks it shows, and with three
        // it is gone.
        llAddPic.setVisibility(mediaList.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    private void handleComicComment() {
        // Only comment mode with the comic flag prefills the #漫评# tag and puts the cursor after
        // it.
        if (isCurrentComment) {
            if (isComicComment) {
                editText.setText("#漫评#");
                editText.setSelection(editText.getText().length());
                editText.setOnKeyListener((v, keyCode, event) -> {
                    // On a delete key press, text that trims to exactly the tag is cleared. Text
                    // where the cursor sits right after a leading tag has the tag stripped. For
                    // "#漫评#abc" with the cursor at 4, head is the tag, and the text becomes "abc".
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String newContent = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(newContent) && "#漫评#".equals(newContent)) {
                            editText.setText("");
                        }

                        // Trimming can make newContent shorter than the selection offset, and
                        // substring then throws. The catch swallows that, so the key press is left
                        // alone.
                        try {
                            int selectionStart = editText.getSelectionStart();
                            int selectionEnd = editText.getSelectionEnd();
                            String head = newContent.substring(0, selectionStart);
                            if (!TextUtils.isEmpty(newContent) && selectionStart == selectionEnd && "#漫评#".equals(head)) {
                                newContent = newContent.replace("#漫评#", "");
                                editText.setText(newContent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning false lets the editor still handle the key itself.
                    return false;
                });

                // Keeps the cursor out of the tag. Any selection that starts at 0 to 3 is pushed
                // to 4, the end of the four-character tag.
                editText.setOnSelectionChangedListener((fromIndex, endIndex) -> {
                    String content = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content) && content.startsWith("#漫评#") && fromIndex >= 0 && fromIndex < "#漫评#".length()) {
                        editText.setSelection("#漫评#".length());
                    }
                });
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBarrageView(View view) {
        fblQuickBarrage = view.findViewById(R.id.fbl_quick_barrage);
        rvQuickBarrage = view.findViewById(R.id.rv_quick_barrage);
        llQuickBarrage = view.findViewById(R.id.ll_quick_barrage);
        quickBarrageContainer = view.findViewById(R.id.quick_barrage_container);

        ivLeft = view.findViewById(R.id.iv_left);

        // Without the left toggle the icon is hidden and setup stops early. The mode switch, the
        // more-barrage panel and the template list are then never wired.
        ivLeft.setVisibility(isOpenLeftIv ? View.VISIBLE : View.GONE);

        if (!isOpenLeftIv) return;

        ivLeft.setImageResource(isCurrentComment ? R.drawable.ic_comment : R.drawable.ic_barrage);
        // getArguments() is non-null here, because isOpenLeftIv can only be true after being read
        // from the arguments.
        ivSelectPic.setVisibility(isCurrentComment && !getArguments().getBoolean("is_reply") ? View.VISIBLE : View.GONE);
        // The quick barrage row shows only in barrage mode, and only when the arguments do not
        // hide it.
        llQuickBarrage.setVisibility(isCurrentComment || hideQuickBarrage ? View.GONE : View.VISIBLE);

        editText.setHint(ResUtil.getString(isCurrentComment ? R.string.comment_hint : R.string.send_barrage_hint));

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle clears the text, flips the mode and reloads the colors for the new
                // mode. It then resets the panels and filters. handleComicComment runs last so the
                // tag is written under the new mode's filter.
                editText.setText("");
                isCurrentComment = !isCurrentComment;
                if (isCurrentComment) {
                    quickBarrageContainer.setVisibility(View.GONE);
                    showKeyboard();
                }
                switchColorAdapterData();
                switchCommentBarrage();
                handleComicComment();
            }
        });

        view.findViewById(R.id.fl_more_barrage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, and the panel appears 70 ms later.
                hideKeyboard();
                HandlerUtils.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        quickBarrageContainer.setVisibility(View.VISIBLE);
                    }
                }, 70);
            }
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input closes the panel. Returning false lets the touch still move
                // the cursor and focus the field.
                quickBarrageContainer.setVisibility(View.GONE);
                return false;
            }
        });

        initQuickBarrageRv();
    }

    private void initColorAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvColor.setLayoutManager(linearLayoutManager);
        // Comment and barrage modes read separate color lists from the remote config, each a JSON
        // array of ColorBean.
        String json = ConfigService.getStringValue(isCurrentComment ? "comment_text_color_array" : "barrage_text_color_array");
        LogUtil.loge("newCommentDialog", "colorJson = " + json);
        List<ColorBean> colorBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<ColorBean>>() {
            }.getType();
            colorBeans = new Gson().fromJson(json, type);
            if (colorBeans == null) return;
            if (colorBeans.size() > 0) {
                // The first color is preselected and applied to the input text, so a send without
                // a color choice uses it.
                colorBeans.get(0).setSelect(true);
                editText.setTextColor(Color.parseColor(colorBeans.get(0).getColor()));
            }
        }
        // An empty or missing JSON gives the adapter an empty list, and the color strip then shows
        // nothing.
        colorAdapter = new ColorAdapter(colorBeans, colorIsLock);

        rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A locked user gets a toast naming level 10 in either mode, and the current
                // selection stays as it is.
                if (isCurrentComment) {
                    if (colorIsLock) {
                        ToastUtil.show(String.format(ResUtil.getString(R.string.comment_lock_color), 10));
                        return;
                    }
                } else {
                    if (colorIsLock) {
                        ToastUtil.show(String.format(ResUtil.getString(R.string.barrage_lock_color), 10));
                        return;
                    }
                }
                // Single selection: only the tapped position is marked, and its color goes
                // straight onto the input text.
                for (int i = 0; i < colorAdapter.getData().size(); i++) {
                    ColorBean colorBean = colorAdapter.getData().get(i);
                    if (position == i) {
                        colorBean.setSelect(true);
                        editText.setTextColor(Color.parseColor(colorBean.getColor()));
                    } else {
                        colorBean.setSelect(false);
                    }
                }
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initQuickBarrageRv() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvQuickBarrage.setLayoutManager(layoutManager);

        List<BarrageTemplates> list = new ArrayList<>();
        String barrageTemplates = ConfigService.getStringValue("barrageTemplates");
        // Missing or malformed template JSON leaves the list empty. The exception is only printed.
        if (!TextUtils.isEmpty(barrageTemplates)) {
            try {
                Type type = new TypeToken<List<BarrageTemplates>>() {
                }.getType();
                List<BarrageTemplates> barrageTemplatesList = new Gson().fromJson(barrageTemplates, type);
                if (barrageTemplatesList != null) {
                    list.addAll(barrageTemplatesList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        QuickBarrageAdapter quickBarrageAdapter = new QuickBarrageAdapter(list);
        rvQuickBarrage.setAdapter(quickBarrageAdapter);
        quickBarrageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a template sends its text at once with empty color strings and closes
                // the dialog. Without a listener the tap does nothing.
                BarrageTemplates item = (BarrageTemplates) adapter.getData().get(position);
                if (onSendBarrageListener != null) {
                    onSendBarrageListener.onSendBarrage(item.getContent(), "", "");
                    dismiss();
                }
            }
        });

        // 1. 流式布局设置好展示三个弹幕
        List<BarrageTemplates> data = quickBarrageAdapter.getData();
        // With four or more templates, random indexes are drawn until the set holds three
        // different entries; otherwise every template is used. The HashSet's iteration order
        // decides the display order.
        Set<BarrageTemplates> resultSet = new HashSet<>();
        // 获得三个随机数（数组长度内）
        if (data.size() > 3) {
            while (resultSet.size() < 3) {
                int randomIndex = (int) (Math.random() * data.size());
                resultSet.add(data.get(randomIndex));
            }
        } else {
            resultSet.addAll(data);
        }
        // 清空原有数据然后重新刷入数据
        fblQuickBarrage.removeAllViews();
        for (BarrageTemplates templates : resultSet) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_quick_barrage, fblQuickBarrage, false);
            TextView tvQuickBarrage = view.findViewById(R.id.tv_quick_barrage);
            tvQuickBarrage.setText(templates.getContent());
            tvQuickBarrage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendBarrageListener.onSendBarrage(templates.getContent(), "", "");
                    dismiss();
                }
            });
            fblQuickBarrage.addView(view);

            LinearLayout llContainer = view.findViewById(R.id.ll_container);
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) llContainer.getLayoutParams();
            // Keeps the layout's left margin and zeroes the other three so the chips sit tightly
            // in the wrapping row.
            layoutParams.setMargins(layoutParams.leftMargin, 0, 0, 0);
            llContainer.setLayoutParams(layoutParams);
        }
    }

    private void initView(View view) {
        editText = view.findViewById(R.id.et_input);
        // The keyboard is shown through a delayed post, so it runs after the dialog view is
        // attached.
        showKeyboard();
        tvSend = view.findViewById(R.id.tv_send);
        ivSelectPic = view.findViewById(R.id.iv_select_pic);
        ivSelectColor = view.findViewById(R.id.iv_select_color);

        // The mode flags must be read before the filters, hint and initBarrageView below, since
        // all of them branch on these flags.
        if (getArguments() != null) {
            isOpenLeftIv = getArguments().getBoolean("isOpenLeftIv");
            isCurrentComment = getArguments().getBoolean("isCurrentComment");
            hideQuickBarrage = getArguments().getBoolean("hideQuickBarrage");
            isComicComment = getArguments().getBoolean("isComicComment");
        }

        // Falls back to the default comment hint when there are no arguments or the hint string is
        // empty.
        editText.setHint((getArguments() == null || TextUtils.isEmpty(getArguments().getString("hint_str"))) ? ResUtil.getString(R.string.comment_hint) : getArguments().getString("hint_str"));

        if (getArguments() != null && getArguments().getBoolean("is_reply")) {
            // 回复，不能选择图片
            ivSelectPic.setVisibility(View.GONE);
            // A reply cannot attach images, and it is capped at 150 characters.
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(150, ResUtil.getString(R.string.input_error))});
        } else {

            ivSelectPic.setVisibility(View.VISIBLE);
            // Below level 1 the limit is 0 with the "cannot send" message, so nothing can be
            // typed. Otherwise the limit is 150 for comments or 20 for barrages.
            if (UserUtil.getUserLevel() < 1) {
                editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(0, ResUtil.getString(isCurrentComment ? R.string.no_send_comment : R.string.no_send_barrage))});
            } else {
                editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(isCurrentComment ? 150 : 20, ResUtil.getString(isCurrentComment ? R.string.input_error : R.string.barrage_max_input))});
            }
        }

        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = null;
                String inputTxt = editText.getText().toString();

                // Checks run in this order: a comic comment that is only the tag, blank text,
                // unfinished images, then the network. The tag test compares the untrimmed text,
                // so "#漫评# " passes it and then fails the blank-text check only if it is all
                // spaces, which it is not.
                if (isCurrentComment && isComicComment && "#漫评#".equals(inputTxt)) {
                    msg = "评论不能为空哟~";
                } else {
                    if (TextUtils.isEmpty(inputTxt.trim())) {
                        if (!hideQuickBarrage) {
                            // Blank text gets the comment wording when pictures and colors are
                            // hidden or the dialog is in comment mode, and the barrage wording
                            // otherwise. When quick barrage is hidden, the barrage wording is
                            // always used.
                            msg = (getArguments() != null && getArguments().getBoolean("isHidePicColor")) || isCurrentComment ? "评论不能为空哟~" : "弹幕不能为空哟~";
                        } else {
                            msg = "弹幕不能为空呦~";
                        }
                        ToastUtil.show(msg);
                        return;
                    }

                    boolean isSuccess = true;
                    // A visible overlay means an upload is still running or has failed, because
                    // the fail callback keeps it visible. Only a successful upload sets it to
                    // INVISIBLE.
                    if (llPic.getChildCount() > 0) {
                        for (int i = 0; i < llPic.getChildCount(); i++) {
                            View view = llPic.getChildAt(i);
                            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
                            if (flProgress.getVisibility() == View.VISIBLE) {
                                isSuccess = false;
                            }
                        }
                    }

                    if (!isSuccess) {
                        msg = ResUtil.getString(R.string.comment_img_no_finish);
                    } else {
                        if (NetUtil.isNetworkConnected()) {
                            if (!isCurrentComment) {
                                // Without a listener for the current mode, the send is silently
                                // ignored and the dialog stays open.
                                if (onSendBarrageListener == null) return;
                                onSendBarrageListener.onSendBarrage(editText.getText().toString(), colorAdapter.getBarrageSelectColor(), colorAdapter.getBarrageSelectColor16());
                            } else {
                                if (onSendCommentListener == null) return;
                                isSend = true;
                                // Only comment mode sends image keys, and only it sets isSend so
                                // onDismiss keeps those objects.
                                onSendCommentListener.onSendComment(editText.getText().toString(), colorAdapter.getSelectColor(), getSelectPicObjectKeyStr());
                            }
                            dismiss();
                            return;
                        } else {
                            msg = ResUtil.getString(R.string.request_connect_fail);
                        }
                    }
                }
                ToastUtil.show(msg);
            }
        });

        llSelectColor = view.findViewById(R.id.ll_select_color);
        TextView tvColorLock = view.findViewById(R.id.tv_color_lock);

        // Colors are locked below level 10 in both modes.
        if (isCurrentComment) {
            colorIsLock = UserUtil.getUserLevel() < 10;
        } else {
            colorIsLock = UserUtil.getUserLevel() < 10;
        }

        tvColorLock.setVisibility(colorIsLock ? View.VISIBLE : View.GONE);
        tvColorLock.setText(String.format(ResUtil.getString(R.string.comment_color_lock), 10));
        view.findViewById(R.id.iv_select_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(isCurrentComment ? getContext() : getContext(), isCurrentComment ? "dianjicaisepinglun" : hideQuickBarrage ? "zhuantidanmucaise" : "caisedanmudianji", isCurrentComment ? "点击彩色评论" : hideQuickBarrage ? "专题弹幕彩色" : "用户发彩色弹幕按钮点击");
                llSelectPic.setVisibility(View.GONE);
                llQuickBarrage.setVisibility(View.GONE);
                // Tapping again while colors show, and the list is not empty, hides them
                // (INVISIBLE keeps their space). It then brings back the quick barrage row in
                // barrage mode and the image strip if images were picked. Otherwise the color
                // panel opens.
                if (llSelectColor.isShown() && colorAdapter.getData().size() > 0) {
                    llSelectColor.setVisibility(View.INVISIBLE);
                    if (!isCurrentComment && !hideQuickBarrage) {
                        llQuickBarrage.setVisibility(View.VISIBLE);
                    }
                    if (mediaList.size() <= 0) return;
                    llSelectPic.setVisibility(View.VISIBLE);
                } else {
                    llSelectColor.setVisibility(View.VISIBLE);
                }
            }
        });

        // Images are locked below level 3.
        picIsLock = UserUtil.getUserLevel() < 3;

        llSelectPic = view.findViewById(R.id.ll_select_pic);
        ivSelectPic.setImageResource(picIsLock ? R.drawable.ic_comment_select_pic_lock : R.drawable.ic_comment_select_pic);
        view.findViewById(R.id.iv_select_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(getContext(), "dianjitupianpinglun", "图片评论");
                if (picIsLock) {
                    ToastUtil.show(String.format(ResUtil.getString(R.string.comment_lock_pic), 3));
                    return;
                }
                llSelectColor.setVisibility(View.GONE);
                // With picks already made and the strip hidden, the tap only reveals the strip.
                // Otherwise it opens the picker with the current list.
                if (mediaList.size() > 0 && !llSelectPic.isShown()) {
                    llSelectPic.setVisibility(View.VISIBLE);
                } else {
                    UiUtil.commentOpenPic(NewCommentDialog.this, mediaList);
                }
            }
        });
        llPic = view.findViewById(R.id.ll_pic);
        llAddPic = view.findViewById(R.id.ll_add_pic);
        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.commentOpenPic(NewCommentDialog.this, mediaList);
            }
        });

        // rvColor must be found before initColorAdapter, which sets its layout manager and
        // adapter.
        rvColor = view.findViewById(R.id.rv_color);
        initColorAdapter();
        view.findViewById(R.id.view_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.fl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the top area closes the dialog only when neither the image strip nor
                // the color panel is showing, so the first tap does not discard an open panel.
                if (!llSelectPic.isShown() && !llSelectColor.isShown()) {
                    dismiss();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputTxt = editText.getText().toString();
                // The send label turns gray while the input is empty and takes the tab color once
                // there is text.
                tvSend.setTextColor(ResUtil.getColor(TextUtils.isEmpty(inputTxt) ? R.color.colorB5 : R.color.tab_color));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // In barrage mode Enter key events are consumed, so barrages stay on one line.
                if (!isCurrentComment && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // Runs after the image, color and text views are found, because it sets their visibility
        // and hint.
        initBarrageView(view);

        // Pictures and colors hidden forces a 20-character limit and hides image picking. The
        // color button stays visible only when quick barrage is also hidden.
        if (getArguments() != null && getArguments().getBoolean("isHidePicColor")) {
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(20, "最多可输入20个字")});
            ivSelectPic.setVisibility(View.GONE);
            ivSelectColor.setVisibility(hideQuickBarrage ? View.VISIBLE : View.GONE);
        }
        // -1 means no override. Any other value replaces every earlier filter, because this runs
        // last.
        if (getArguments() != null && getArguments().getInt("maxTxtLength") != -1) {
            int maxTxtLength = getArguments().getInt("maxTxtLength");
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(maxTxtLength, String.format("最多可输入%s个字", maxTxtLength))});
        }

        // Applied last, so the tag is set after every filter has been chosen.
        handleComicComment();
    }

    public static NewCommentDialog newInstance(String hintStr, boolean isReply) {
        // Defaults to comment mode with no toggle, no length override (-1) and no comic tag.
        return newInstance(hintStr, isReply, false, true, false, -1, false);
    }

    public static NewCommentDialog newInstance(String hintStr, boolean isReply, boolean isOpenLeftIv, boolean isCurrentComment, boolean isHidePicColor, int maxTxtLength, boolean hideQuickBarrage) {
        return newInstance(hintStr, isReply, isOpenLeftIv, isCurrentComment, isHidePicColor, maxTxtLength, hideQuickBarrage, false);
    }

    /**
     * @param hintStr            提示
     * @param isReply            回复、弹幕不能上传图片
     * @param isOpenLeftIv       是否开启左边切换
     * @param isCurrentComment   是否是弹幕还是评论
     * @param isHidePicColor     是否隐藏图片与颜色
     * @param maxTxtLength       最大文字长度
     * @param hideQuickBarrage   是否隐藏快捷弹幕
     * @param isComicComment     是否是漫评
     */
    public static NewCommentDialog newInstance(String hintStr, boolean isReply, boolean isOpenLeftIv, boolean isCurrentComment, boolean isHidePicColor, int maxTxtLength, boolean hideQuickBarrage, boolean isComicComment) {
        // Each key written here is read back by name in initView, initBarrageView or
        // switchCommentBarrage.
        Bundle bundle = new Bundle();
        bundle.putString("hint_str", hintStr);
        bundle.putBoolean("is_reply", isReply);
        bundle.putBoolean("isOpenLeftIv", isOpenLeftIv);
        bundle.putBoolean("isCurrentComment", isCurrentComment);
        bundle.putBoolean("isHidePicColor", isHidePicColor);
        bundle.putInt("maxTxtLength", maxTxtLength);
        bundle.putBoolean("hideQuickBarrage", hideQuickBarrage);
        bundle.putBoolean("isComicComment", isComicComment);
        NewCommentDialog newCommentDialog = new NewCommentDialog();
        newCommentDialog.setArguments(bundle);
        return newCommentDialog;
    }

    public static NewCommentDialog newInstanceBarrage(String hintStr, boolean isReply, boolean isCurrentComment, boolean isComicComment) {
        // Enables the left toggle so the user can switch between barrage and comment modes.
        return newInstance(hintStr, isReply, true, isCurrentComment, false, -1, false, isComicComment);
    }

    public static NewCommentDialog newInstanceComicComment(String hintStr, boolean isReply, boolean isComicComment) {
        return newInstance(hintStr, isReply, false, true, false, -1, false, isComicComment);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Delayed 30 ms so the field is attached before it takes focus. Focus is requested first,
        // because the input method shows only for the focused view.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm =
                        (InputMethodManager)
                                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 30);
    }

    private void switchColorAdapterData() {
        // Replaces the adapter data in place rather than building a new adapter. Empty JSON leaves
        // the previous mode's colors showing.
        String json = ConfigService.getStringValue(isCurrentComment ? "comment_text_color_array" : "barrage_text_color_array");
        List<ColorBean> colorBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<ColorBean>>() {
            }.getType();
            colorBeans = new Gson().fromJson(json, type);
            if (colorBeans == null) return;
            if (colorBeans.size() > 0) {
                colorBeans.get(0).setSelect(true);
                editText.setTextColor(Color.parseColor(colorBeans.get(0).getColor()));
            }
            colorAdapter.setNewData(colorBeans);
        }
    }

    private void switchCommentBarrage() {
        if (!isOpenLeftIv) return;
        // The rotation direction follows the new mode.
        Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(ivLeft, !isCurrentComment);
        ivLeft.startAnimation(rotate3dAnimation);
        ivLeft.setImageResource(isCurrentComment ? R.drawable.ic_comment : R.drawable.ic_barrage);
        llQuickBarrage.setVisibility(isCurrentComment || hideQuickBarrage ? View.GONE : View.VISIBLE);
        editText.setHint(ResUtil.getString(isCurrentComment ? R.string.comment_hint : R.string.send_barrage_hint));
        ivSelectPic.setVisibility(isCurrentComment && !getArguments().getBoolean("is_reply") ? View.VISIBLE : View.GONE);
        // Dropping the picks clears the thumbnails and mediaList but not uploadImg, so objects
        // already uploaded are still deleted on dismiss.
        llPic.removeAllViews();
        llSelectColor.setVisibility(View.GONE);
        mediaList.clear();
        llSelectPic.setVisibility(View.GONE);
        // Resets the filter the same way the non-reply branch of initView does, so reply,
        // pictures-and-colors-hidden and maxTxtLength limits are not reapplied after a switch.
        if (UserUtil.getUserLevel() < 1) {
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(0, ResUtil.getString(isCurrentComment ? R.string.no_send_comment : R.string.no_send_barrage))});
        } else {
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(isCurrentComment ? 150 : 20, ResUtil.getString(isCurrentComment ? R.string.input_error : R.string.barrage_max_input))});
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Endpoint and bucket come from system properties, falling back to built-in defaults when
        // they are unset.
        ossService = new OssService(getActivity(), System.getProperty(OssService.ENDPOINT_PROPERTY, "oss-cn-hangzhou.aliyuncs.com"),
                System.getProperty(OssService.BUCKET_PROPERTY, "YOUR_OSS_BUCKET"));
        ossService.initOSSClient();
    }

    public void deleteOssImg(String url) {
        ossService.beginDelete(url);
    }

    public List<String> getSelectPicObjectKey() {
        // Collects the tags in thumbnail order. Only finished uploads have one, so pending or
        // failed thumbnails are left out.
        List<String> url = new ArrayList<>();
        for (int i = 0; i < llPic.getChildCount(); i++) {
            View view = llPic.getChildAt(i);
            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            if (flProgress.getTag() != null) {
                url.add((String) flProgress.getTag());
            }
        }
        return url;
    }

    /**
     * 换成字符串
     *
     * @return 多个图片逗号分割
     */
    public String getSelectPicObjectKeyStr() {
        StringBuilder stringBuffer = new StringBuilder();
        List<String> picList = getSelectPicObjectKey();
        // Joins the keys with commas and cuts the trailing one. Keys a and b give "a,b," and then
        // "a,b". With no keys the result is "".
        for (int i = 0; i < picList.size(); i++) {
            stringBuffer.append(picList.get(i));
            stringBuffer.append(",");
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            String originalStr = stringBuffer.toString();
            return originalStr.substring(0, originalStr.length() - 1);
        }
        return "";
    }

    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this code replaces mediaList with the picker's full result.
        // It then shows the image strip and rebuilds the thumbnails.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    llSelectPic.setVisibility(View.VISIBLE);
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    addPic();
                    break;
            }
        }
        // Runs for any result with this code, cancelled or not, and re-shows the keyboard after 50
        // ms.
        if (requestCode == IMAGE_REQUEST_CODE) {
            HandlerUtils.postDelay(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 50);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The view is inflated and wired by initView before the builder takes it. Without an
            // activity, the base dialog is returned instead.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_comment, null);
            initView(view);
            builder.setView(view);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // After a sent comment with attached images, only uploads it does not use are deleted. For
        // example, with uploads a, b and c and attached a and c, only b is deleted. Otherwise
        // every upload is deleted.
        if (isSend && getSelectPicObjectKey().size() != 0) {
            for (UploadBean bean : uploadImg) {
                boolean isExit = false;
                for (String str : getSelectPicObjectKey()) {
                    if (bean.getObjectKey().equals(str)) {
                        isExit = true;
                    }
                }
                if (!isExit) {
                    deleteOssImg(bean.getObjectKey());
                }
            }
        } else {
            for (UploadBean bean : uploadImg) {
                deleteOssImg(bean.getObjectKey());
            }
        }

        // Both listeners are told about the dismiss, whichever mode was active.
        if (onSendCommentListener != null) {
            onSendCommentListener.onDismiss();
        }
        if (onSendBarrageListener != null) {
            onSendBarrageListener.onDismiss();
        }
        mediaList.clear();
        super.onDismiss(dialog);
    }

    public void setOnSendBarrageListener(OnSendBarrageListener onSendBarrageListener) {
        this.onSendBarrageListener = onSendBarrageListener;
    }

    public void setOnSendCommentListener(OnSendCommentListener onSendCommentListener) {
        this.onSendCommentListener = onSendCommentListener;
    }

    public void show(FragmentManager fragmentManager) {
        // When no user is logged in, nothing is shown and nothing signals that.
        if (UserUtil.isLogin()) {
            show(fragmentManager, "newCommentDialog");
        }
    }

    /**
     * Drives the overlay of the thumbnail registered for the upload. start and progress show the bar,
     * failure swaps the bar for the retry text, and success hides the overlay and stores the key.
     */
    public class MyProgressCallback implements OssService.ProgressCallback {

        @Override
        public void onFileUpLoadSuccess(String url, String path, int index) {
            // The key is recorded before the view check, so an upload whose thumbnail was removed
            // is still deleted on dismiss.
            uploadImg.add(new UploadBean(path, url));
            // Upload callbacks find their thumbnail through the view registered for the upload.
            // A callback whose thumbnail was removed or rebuilt is dropped.
            View view = uploadView(index);
            if (view == null) return;
            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            // INVISIBLE rather than VISIBLE is what lets the send check treat this image as done.
            flProgress.setVisibility(View.INVISIBLE);
            flProgress.setTag(url);
        }

        @Override
        public void onFileUpLoadFail(int index) {
            View view = uploadView(index);
            if (view == null) return;
            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            // The overlay stays visible on failure so send keeps refusing until a retry succeeds
            // or the thumbnail is deleted.
            flProgress.setVisibility(View.VISIBLE);
            ProgressBar progressBar = flProgress.findViewById(R.id.pb_progress);
            progressBar.setVisibility(View.INVISIBLE);
            TextView tvFail = flProgress.findViewById(R.id.tv_upload_fail);
            tvFail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressCallback(double progress, int index) {
            View view = uploadView(index);
            if (view == null) return;
            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            flProgress.setVisibility(View.VISIBLE);
            ProgressBar progressBar = flProgress.findViewById(R.id.pb_progress);
            progressBar.setVisibility(View.VISIBLE);
            // The progress is truncated to an int, so 42.9 shows as 42.
            progressBar.setProgress((int) progress);
            TextView tvFail = flProgress.findViewById(R.id.tv_upload_fail);
            tvFail.setVisibility(View.GONE);
        }

        @Override
        public void start(int index) {
            View view = uploadView(index);
            if (view == null) return;
            FrameLayout flProgress = view.findViewById(R.id.fl_progress);
            flProgress.setVisibility(View.VISIBLE);
            ProgressBar progressBar = flProgress.findViewById(R.id.pb_progress);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            TextView tvFail = flProgress.findViewById(R.id.tv_upload_fail);
            tvFail.setVisibility(View.GONE);
        }
    }

    public void uploadOssImg(String path, int index) {
        // Objects go under temp_comment/ followed by the user id and the current time in
        // milliseconds, with a .jpg extension.
        String fileName = UserUtil.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        String objectKey = "temp_comment/" + fileName;
        int id = uploadSeq++;
        // The view is registered before the upload begins, so even the first callback can find it.
        // The index must be the thumbnail's current position in llPic.
        uploadViews.put(id, llPic.getChildAt(index));
        ossService.beginUpload(getActivity(), objectKey, path, id, new MyProgressCallback());
    }

    private View uploadView(int id) {
        View view = uploadViews.get(id);
        // A view no longer attached to llPic gives null. Rebuilt or deleted thumbnails are
        // detached, so their late callbacks are ignored.
        return view != null && view.getParent() == llPic ? view : null;
    }

    public interface OnSendBarrageListener {

        /**
         * The quick barrage paths pass empty strings for both colors, and a typed barrage passes
         * the selected color in two forms.
         */
        void onSendBarrage(String content, String color, String hexColor);

        void onDismiss();
    }


    public interface OnSendCommentListener {
        /**
         * picObjectKey is the comma-joined list from getSelectPicObjectKeyStr, or "" when no image
         * finished uploading.
         */
        void onSendComment(String content, String color, String picObjectKey);

        void onDismiss();
    }
}
