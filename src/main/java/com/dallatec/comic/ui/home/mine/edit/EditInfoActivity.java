/*
 * Each click handler opens a dialog, date picker or gallery, builds a request through newParams,
 * sets just the one chosen value on it and calls presenter.editInfo. showInfo reads every shown
 * value back through UserUtil and ConfigService, never from a response, so an edit shows only once
 * those hold the new value. The head image returns through onActivityResult under REQUEST_HEAD.
 */
package com.dallatec.comic.ui.home.mine.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.SP;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.EditUserNameAndSignDialog;
import com.dallatec.comic.dialog.SelectPhotoAlbumDialog;
import com.dallatec.comic.dialog.SelectSexDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.EditInfoContract;
import com.dallatec.comic.mvp.presenter.EditInfoPresenter;
import com.dallatec.comic.ui.choice.PersonalityLabelActivity;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoParams;
import com.dallatec.comic.ui.store.bean.TaskFinishBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.FileUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.CommonItemLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 编辑资料：头像、昵称、性别、生日、签名各改一项就提交一次，成功后按本地保存的资料刷新；
 * 兴趣标签在 PersonalityLabelActivity 里改
 */
public class EditInfoActivity extends BaseMvpActivity<EditInfoContract.IEditInfoPresenter> implements EditInfoContract.IEditInfoView {

    /**
     * Matched in onActivityResult so only the head-image pick triggers an upload.
     */
    private static final int REQUEST_HEAD = 1;

    private ImageView ivHead;
    private CommonItemLayout ciName;
    private CommonItemLayout ciSex;
    private CommonItemLayout ciBirth;
    private CommonItemLayout ciSign;
    private CommonItemLayout ciLabel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_edit_info;
    }

    @Override
    public EditInfoContract.IEditInfoPresenter getPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("编辑资料");
        ivHead = findViewById(R.id.iv_head);
        ciName = findViewById(R.id.ci_name);
        ciSex = findViewById(R.id.ci_sex);
        ciBirth = findViewById(R.id.ci_birth);
        ciSign = findViewById(R.id.ci_sign);
        ciLabel = findViewById(R.id.ci_label);

        // The gallery opens only from the dialog's album callback; it allows one image, compressed
        // into the image cache dir, and the result comes back under REQUEST_HEAD.
        findViewById(R.id.ll_head).setOnClickListener(v -> {
            SelectPhotoAlbumDialog dialog = SelectPhotoAlbumDialog.newInstance();
            dialog.setOnSelectPhoneAlbumListener(() -> PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .compress(true)
                    .compressSavePath(FileUtil.getImageCacheDir())
                    .forResult(REQUEST_HEAD));
            dialog.show(getSupportFragmentManager());
        });
        ciName.setOnClickListener(v -> {
            // 10 是昵称模式，空昵称由对话框拦下
            EditUserNameAndSignDialog dialog = EditUserNameAndSignDialog.newInstance(10);
            dialog.setOnFinishListener(name -> {
                EditInfoParams params = newParams();
                // Only name is added; signature and tags ride along from newParams and sex stays
                // at its unset default.
                params.setName(name);
                presenter.editInfo(params);
            });
            dialog.show(getSupportFragmentManager());
        });
        ciSign.setOnClickListener(v -> {
            EditUserNameAndSignDialog dialog = EditUserNameAndSignDialog.newInstance(30);
            dialog.setOnFinishListener(sign -> {
                EditInfoParams params = newParams();
                // Overwrites the current signature that newParams filled in, so the new text is
                // sent instead.
                params.setSignature(sign);
                presenter.editInfo(params);
            });
            dialog.show(getSupportFragmentManager());
        });
        ciSex.setOnClickListener(v -> {
            // The stored sex is passed in as the dialog's starting value.
            SelectSexDialog dialog = SelectSexDialog.newInstance(UserUtil.getUserSex());
            dialog.setOnSelectSexListener(gender -> {
                EditInfoParams params = newParams();
                // The chosen value goes into the request as given; showInfo decides how it is
                // labelled.
                params.setSex(gender);
                presenter.editInfo(params);
            });
            dialog.show(getSupportFragmentManager());
        });
        ciBirth.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // A stored birthday of 0 or less counts as unset, so the picker opens on today
            // instead.
            if (UserUtil.getUserBirthday() > 0) {
                calendar.setTimeInMillis(UserUtil.getUserBirthday());
            }
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                Calendar birth = Calendar.getInstance();
                // clear() zeroes the time of day, so the value is local midnight of the picked
                // day; month stays zero-based, as both DatePicker and Calendar.set use it.
                birth.clear();
                birth.set(year, month, dayOfMonth);
                EditInfoParams params = newParams();
                // Sent as a decimal string of epoch milliseconds, the same unit getUserBirthday
                // returns and showInfo formats.
                params.setBirth(String.valueOf(birth.getTimeInMillis()));
                presenter.editInfo(params);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at the current moment so a future birthday can't be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        });
        ciLabel.setOnClickListener(v -> PersonalityLabelActivity.start(this));
        showInfo();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreateActivity, so on first open showInfo fills the
        // rows twice.
        super.onResume();
        // 从兴趣标签页回来时刷新
        showInfo();
    }

    /**
     * signature 和 interestTags 每次都会发出去，所以带上当前值，免得改别的项时把它们清空
     */
    private EditInfoParams newParams() {
        // A fresh object per edit, so a value set for one request never leaks into the next.
        EditInfoParams params = new EditInfoParams();
        // 没有签名时发空串：参数表里不能有 null
        params.setSignature(TextUtils.isEmpty(UserUtil.getUserSign()) ? "" : UserUtil.getUserSign());
        // Stored tags are space-separated; trim runs first so edge spaces don't become empty
        // entries, e.g. " a b " becomes "a,b", and an empty store sends "".
        params.setLabelStr(ConfigService.getStringValue(SP.INTESTING_LABEL, "").trim().replace(" ", ","));
        return params;
    }

    private void showInfo() {
        // Reads only the locally stored profile.
        GlideImgUtils.loadHeader(ivHead, UserUtil.getUserImg());
        ciName.setRightTxt(UserUtil.getUserName());
        int sex = UserUtil.getUserSex();
        // 1 shows 男 and 2 shows 女; 0, -1 or any other value shows 未设置.
        ciSex.setRightTxt(sex == 1 ? "男" : sex == 2 ? "女" : "未设置");
        long birth = UserUtil.getUserBirthday();
        // Formatted as yyyy-MM-dd in the default time zone, matching the local midnight the date
        // picker sends.
        ciBirth.setRightTxt(birth > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(birth)) : "未设置");
        String sign = UserUtil.getUserSign();
        ciSign.setRightTxt(TextUtils.isEmpty(sign) ? ResUtil.getString(R.string.not_sign) : sign);
        // Shown with spaces as stored, while requests send the comma-joined form.
        String label = ConfigService.getStringValue(SP.INTESTING_LABEL, "").trim();
        ciLabel.setRightTxt(TextUtils.isEmpty(label) ? "未设置" : label);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // An empty selection sends nothing.
            if (medias.isEmpty()) {
                return;
            }
            LocalMedia media = medias.get(0);
            EditInfoParams params = newParams();
            // Puts a file path, not image data, into the request; the compressed copy is preferred
            // when compression ran.
            params.setHeadImageBase64(media.isCompressed() ? media.getCompressPath() : media.getPath());
            presenter.editInfo(params);
        }
    }

    /**
     * 任务完成的提示已经由 NetCallback 统一弹出
     */
    @Override
    public void editSuccess(List<TaskFinishBean> dataBean) {
        // Redraws from local storage only, so any change not yet saved there won't appear.
        showInfo();
    }
}
