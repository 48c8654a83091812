/*
 * Static helpers for the app's screens. They build a shareable poster image, make empty-state
 * views and rounded backgrounds, check form input, set up a two-link agreement line, style
 * buttons, and open the picture picker and the comment, barrage and long-press dialogs. The poster
 * path is the only one that keeps state between calls. createShareImage resets two static load
 * flags and bumps a call counter, then two Glide loads each set one flag, and beginCreateImage
 * saves the view once both are set. The dialog helpers at the end each check login first and open
 * the login dialog activity instead when the user is signed out.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UiUtil {
    /**
     * Set by the background-image callback and read with bLoadFinish in beginCreateImage. It is
     * static and shared by every createShareImage call, which is why shareGeneration exists to
     * tell the callbacks of an older call apart.
     */
    private static boolean aLoadFinish;//加载底图是否完成
    private static boolean bLoadFinish;//加载头像是否完成
    /**
     * Incremented by each createShareImage call that passes the empty-URL check. Each avatar
     * callback, and the background success callback, compares the number it captured with this
     * one. For example, call 1 captures 1 and call 2 bumps the counter to 2, so call 1's late
     * avatar result sees 1 != 2 and returns without touching the flags.
     */
    private static int shareGeneration;//当前createShareImage调用序号

    /**
     * Reached from the load callbacks. Nothing happens until both flags are true, so whichever
     * load finishes second triggers the save and the first returns here with no effect. The view
     * and the caller's callback are then handed to ImageUtil.viewSaveToImage.
     */
    private static void beginCreateImage(View view, ImageUtilCallBack imageUtilCallBackUtil) {
        if (aLoadFinish && bLoadFinish) {
            // The File.separator prefix makes the name a path segment, e.g. "/glide_cache".
            String fileName = File.separator + "glide_cache";
            ImageUtil.viewSaveToImage(view, fileName, imageUtilCallBackUtil);
        }
    }

    /**
     * @param color       color值
     * @param alphaFactor 需要增加的透明值   0 --- 1 ，越小越透明
     * @return 修改过的r
     */
    public static int changeAlpha(int color, float alphaFactor) {
        // 获取阿尔法值,是一个0-255值,越大越不透明
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int alpha = Color.alpha(color);
        // argb 颜色的alpha*alphaFactor
        alpha = (int) ((alpha) * alphaFactor) ;
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 评论区域打开相册
     *
     * @param mFragment Fragment
     */
    public static void commentOpenPic(Fragment mFragment, List<LocalMedia> selectList) {
        // Opens the picker for at most 3 images, 4 per row, with a camera entry and compression
        // into the image cache dir. Passing selectList preselects what was already chosen, so
        // reopening keeps it. The result comes back to the fragment under
        // NewCommentDialog.IMAGE_REQUEST_CODE, so the fragment's result handler must match that
        // code.
        PictureSelector.create(mFragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频,ofAudio()
                .theme(R.style.picture_white_style)//主题样式设置 R.style.picture.white.style
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .maxSelectNum(3)// 最大图片选择数量
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMedia(selectList)
                .compressSavePath(FileUtil.getImageCacheDir())
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(NewCommentDialog.IMAGE_REQUEST_CODE);
    }

    /**
     * 创建分享图片
     *
     * @param qrUrl                    二维码链接
     * @param imgBgUrl                 边框背景图片链接
     * @param imageUtilCallBackUtil 图片创建回调
     */
    public static void createShareImage(Context context, String qrUrl, String imgBgUrl, ImageUtilCallBack imageUtilCallBackUtil) {
        // An empty QR link fails at once, before the flags or the counter change, so a call still
        // in flight is not cut off by it.
        if (TextUtils.isEmpty(qrUrl)) {
            imageUtilCallBackUtil.generateFiled();
            return;
        }
        // Both flags are reset and the call number moves on before the loads start, so a completion
        // left over from an earlier call cannot trigger an early save.
        aLoadFinish = false;
        bLoadFinish = false;
        final int generation = ++shareGeneration;
        Log.e("imgBgUrl", imgBgUrl);
        // Inflated with no parent and not attached anywhere here; it exists only as the source of
        // the saved image.
        View layout = LayoutInflater.from(context).inflate(R.layout.share_qr_code_layout, null, false);
        ImageView iv_qrCode = layout.findViewById(R.id.iv_qr);
        RoundedImageView rivBgImg = layout.findViewById(R.id.ivCover);
        ImageView rivUserImg = layout.findViewById(R.id.iv_cover);
        TextView tvName = layout.findViewById(R.id.tv_name);
        // Only this ScrollView subtree is passed to the save step, so views in the layout outside
        // it are not part of the image.
        ScrollView scrollView = layout.findViewById(R.id.iv_scroll);
        TextView tvShareText = layout.findViewById(R.id.tv_share_text);

        // The QR bitmap is built synchronously at 960 px with the launcher icon passed as the
        // logo, so it is already in place before either async load can finish.
        Bitmap qrBitmap = QRCode.createQRCodeWithLogo(qrUrl, 960, BitmapFactory.decodeResource(ResUtil.getResources(), R.mipmap.ic_launcher));
        iv_qrCode.setImageBitmap(qrBitmap);

        // Three runs of text, with only the middle run red and bold.
        tvShareText.setText(SpannableStringUtils.getBuilder("我想继续").append("免费看").setForegroundColor(Color.parseColor("#ff0000")).setBold().append("，急需你的支援").create());
        tvName.setText(UserUtil.getUserName());
        // A background success sets aLoadFinish and tries to save. A failure reports generateFiled
        // to the caller straight away.
        Glide.with(context).load(imgBgUrl)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Without this check, a result from an older call would set the shared
                        // flag for the current call and could trigger its save before its own
                        // background arrived.
                        if (generation != shareGeneration) return;
                        aLoadFinish = true;
                        // The drawable is set before the save check so it is already in the view
                        // when the view is rendered.
                        rivBgImg.setImageDrawable(resource);
                        beginCreateImage(scrollView, imageUtilCallBackUtil);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        imageUtilCallBackUtil.generateFiled();
                    }
                });
        // The avatar never fails the share. On error the default avatar is shown and the flag is
        // still set, so the background load is the only one that can report generateFiled.
        Glide.with(context).load(UserUtil.getUserImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (generation != shareGeneration) return;
                rivUserImg.setImageDrawable(ResUtil.getDrawable(R.drawable.user_img_defult));
                bLoadFinish = true;
                beginCreateImage(scrollView, imageUtilCallBackUtil);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (generation != shareGeneration) return;
                bLoadFinish = true;
                rivUserImg.setImageDrawable(resource);
                beginCreateImage(scrollView, imageUtilCallBackUtil);
            }

        });

    }

    /**
     * 获取背景图片
     */
    public static GradientDrawable getBackgroundDrawable(int bgColor, int borderColor, int width, int radius) {
        // width is the stroke width and radius the corner radius, both in pixels. For example,
        // (white, grey, 2, 8) gives a white fill, a 2 px grey border and 8 px corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setStroke(width, borderColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * 空数据页
     *
     * @param context 上下文
     * @param msg     提示文字
     * @return View
     */
    public static View getEmpty(Context context, String msg) {
        return getEmpty(context, msg, R.drawable.ic_load_empty_normal);
    }

    public static View getEmpty(Context context, String msg, @DrawableRes int resId) {
        // Inflated without a parent, so the caller decides where to add it; the layout's root
        // params are not applied until then.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = inflate.findViewById(R.id.tv_empty);
        tvEmpty.setText(msg);
        ImageView ivEmpty = inflate.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(resId);
        return inflate;
    }

    /**
     * Same as getEmpty but inflates the ticket layout, which must also contain the tv_empty and
     * iv_empty ids.
     */
    public static View getEmptyTicket(Context context, String msg, @DrawableRes int resId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_ticket_empty, null);
        TextView tvEmpty = inflate.findViewById(R.id.tv_empty);
        tvEmpty.setText(msg);
        ImageView ivEmpty = inflate.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(resId);
        return inflate;
    }

    /**
     * 本地保存的数据转化为具体的类型
     *
     * @param tClass 映射的类型class
     * @param str    保存的数据
     * @param <T>    映射的类型
     * @return 具体的类型
     */
    public static <T> List<T> getLocalSaveBean(Class<T> tClass, String str) {
        // Empty or null input returns null, but input that fails to parse returns a list. A
        // failure partway through keeps the elements parsed before it, so callers must handle
        // null, empty and partial results.
        if (TextUtils.isEmpty(str)) return null;
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        try {
            // The input must be a JSON array, and each element is mapped to tClass on its own;
            // e.g. "[{…},{…}]" yields two items.
            JsonArray array = new JsonParser().parse(str).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, tClass));
            }
        } catch (Exception e) {
            LogUtil.loge("getLocalSaveBean", "error");
        }
        LogUtil.loge("getLocalSaveBean", list.size() + "");
        return list;
    }

    /**
     * 简单判断字符串是否为手机号
     */
    public static boolean isPhone(String phone) {
        // Only the length is checked, so any 11-character string passes, letters included.
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    /**
     * 判断手机号码：11位且以1开头
     */
    public static boolean isPhoneRex(String phone) {
        // Any 11-character string starting with "1" passes; the remaining characters are not
        // checked for digits.
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * 简单判断验证码是否为4位
     */
    public static boolean isCode(String code) {
        // Length only: any 4 characters pass.
        return !TextUtils.isEmpty(code) && code.length() == 4;
    }

    /**
     * 简单判断密码
     */
    public static boolean isPwd(String pwd) {
        // At least 6 characters of any kind, with no upper limit.
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 6;
    }

    /**
     * 通过正则判断密码
     */
    public static boolean isPwdRex(String pwd) {
        // Needs 6 to 20 characters with at least one digit and one ASCII letter anywhere. "abc123"
        // passes, "abcdef" fails with no digit, and "abc12" fails at 5 characters.
        String regx = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,20})$";
        return !TextUtils.isEmpty(pwd) && pwd.matches(regx);
    }

    /**
     * 修改加载动画颜色
     */
    public static void modifyProgressDialogColor(ProgressDialog progress) {
        try {//反射处理
            // Reads ProgressDialog's private mProgress field by reflection. If the field is absent
            // or null, the exception is caught and printed and the dialog keeps its default color.
            Field field = progress.getClass().getDeclaredField("mProgress");
            field.setAccessible(true);
            ProgressBar bar = (ProgressBar) field.get(progress);
            bar.getIndeterminateDrawable().setColorFilter(ResUtil.getColor(R.color.tab_color), PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置TextView下文字
     *
     * @param mTvAgreement TextView
     */
    public static void setAgreementPrivacyTextView(Activity mActivity, TextView mTvAgreement) {

        // Both spans open the page in BaseWebActivity and differ only in title and URL.
        // updateDrawState gives them the tab color, fake bold and no underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://h5.comic-app.example/app/account/protocol";
                BaseWebActivity.start(mActivity, ResUtil.getString(R.string.user_agree), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResUtil.getColor(R.color.tab_color));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickablePrivateSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://h5.comic-app.example/app/account/privacy";
                BaseWebActivity.start(mActivity, "用户隐私政策", url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResUtil.getColor(R.color.tab_color));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };

        // 设置clickableSpan的触发区域设置,以及 和TextView设置到一起去
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意");
        spannableStringBuilder.append("《漫画用户协议》");
        spannableStringBuilder.append("及");
        spannableStringBuilder.append("《用户隐私政策》");
        // The agreement span starts after the 7-character lead-in and covers the 8-character
        // title, so its range is [7, 15). The privacy span is counted back from the end, [16, 24)
        // of 24 characters. Both ranges come from the appended pieces, so changing their text or
        // order means updating these offsets.
        spannableStringBuilder.setSpan(clickableSpan, "我已阅读并同意".length(), "我已阅读并同意".length() + "《漫画用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickablePrivateSpan, spannableStringBuilder.length() - "《用户隐私政策》".length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableStringBuilder);
    }

    /**
     * 设置按钮颜色
     *
     * @param btnOk     按钮
     * @param clickable 是否可以点击
     */
    public static void setNormalBtnUi(TextView btnOk, boolean clickable) {
        // Background, text color and clickability are set together so the look always matches the
        // state.
        if (clickable) {
            btnOk.setBackgroundResource(R.drawable.normal_btn);
            btnOk.setTextColor(ResUtil.getColor(R.color.white));
        } else {
            btnOk.setBackgroundResource(R.drawable.normal_btn_not_clickable);
            btnOk.setTextColor(ResUtil.getColor(R.color.colorCCC));
        }
        // setClickable(false) stops clicks, but the view stays enabled.
        btnOk.setClickable(clickable);
    }

    /**
     * 设置用户等级
     *
     * @param userLevelImg 用户等级图片控件
     * @param level        用户等级
     */
    public static void setUserLevel(ImageView userLevelImg, int level) {
        // Visibility is set on every call, so a view that was hidden for an earlier item shows
        // again when it is reused.
        userLevelImg.setVisibility(View.VISIBLE);
        userLevelImg.setImageResource(EnumLevel.getEnum(level).getImage());
    }

    /**
     * 弹出新版评论框
     *
     * @param mActivity          Activity
     * @param fragmentManager    fragmentManager
     * @param hintStr            提示
     * @param maxTxtLength       最大文字长度
     * @param onSendBarrageListener 发送弹幕回调监听
     */
    public static void showBarrageDialogHideQuickBarrage(Activity mActivity, FragmentManager fragmentManager, String hintStr, int maxTxtLength, NewCommentDialog.OnSendBarrageListener onSendBarrageListener) {
        // Signed-out users get the login dialog instead; no comment box opens and the listener is
        // never attached.
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(mActivity);
            return;
        }
        // The same arguments are used as in the comment-listener overload below; the two differ
        // only in which listener is attached.
        NewCommentDialog newCommentDialog = NewCommentDialog.newInstance(hintStr, false, false, false,true, maxTxtLength, true);
        newCommentDialog.show(fragmentManager);
        newCommentDialog.setOnSendBarrageListener(onSendBarrageListener);
    }
    /**
     * 弹出新版评论框
     *
     * @param mActivity          Activity
     * @param fragmentManager    fragmentManager
     * @param hintStr            提示
     * @param maxTxtLength       最大文字长度
     * @param onSendCommentListener 发表评论回调监听
     */
    public static void showBarrageDialogHideQuickBarrage(Activity mActivity, FragmentManager fragmentManager, String hintStr, int maxTxtLength, NewCommentDialog.OnSendCommentListener onSendCommentListener) {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(mActivity);
            return;
        }
        NewCommentDialog newCommentDialog = NewCommentDialog.newInstance(hintStr, false, false, false,true, maxTxtLength, true);
        newCommentDialog.show(fragmentManager);
        newCommentDialog.setOnSendCommentListener(onSendCommentListener);
    }

    /**
     * 弹出新版评论框
     *
     * @param mActivity          Activity
     * @param fragmentManager    fragmentManager
     * @param hintStr            提示
     * @param isCommentReplyType 是否发表回复评论
     * @param onSendCommentListener 发表评论回调监听
     */
    public static void showCommentDialog(Activity mActivity, FragmentManager fragmentManager, String hintStr, boolean isCommentReplyType, NewCommentDialog.OnSendCommentListener onSendCommentListener) {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(mActivity);
            return;
        }
        // Uses the two-argument factory with the reply flag rather than the seven-argument form
        // used by the barrage helpers.
        NewCommentDialog newCommentDialog = NewCommentDialog.newInstance(hintStr, isCommentReplyType);
        newCommentDialog.show(fragmentManager);
        newCommentDialog.setOnSendCommentListener(onSendCommentListener);
    }

    /**
     * 评论长按弹窗
     *
     * @param act                    Activity
     * @param userId                 评论者用户id
     * @param userName               评论者用户名
     * @param content                评论内容
     * @param picNum                 评论图片数量
     * @param commentId              评论id
     * @param objectId               举报对象id（评论本身时为评论id，回复时为回复id）
     * @param isReply                是否为回复
     * @param longClickReplyOrDeleteListener 弹窗回调
     */
    public static void showCommentLongClickDialog(FragmentActivity act, long userId, String userName, String content, int picNum, int commentId, int objectId, boolean isReply, CommentLongClickDialog.LongClickReplyOrDeleteListener longClickReplyOrDeleteListener) {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(act);
            return;
        }
        CommentLongClickDialog d = CommentLongClickDialog.newInstance(
                userId,
                userName,
                content,
                picNum,
                commentId,
                objectId,
                isReply
        );
        // Shown through the activity's support fragment manager, which is why this needs a
        // FragmentActivity. The listener is attached after show().
        d.show(act.getSupportFragmentManager());
        d.setLongClickReplyOrDeleteListener(longClickReplyOrDeleteListener);
    }
}
