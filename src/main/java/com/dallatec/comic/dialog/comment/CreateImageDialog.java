/*
 * Dialog fragment that builds a share image from a URL and an image URL, shows it, and lets the
 * user save it or save and share it. newInstance stores both strings as arguments. initView reads
 * them from onViewCreated, and onActivityCreated then passes them to UiUtil.createShareImage. On
 * success the callback keeps the bitmap and file path, which onClick later hands to
 * SaveImageBitmapUtil and the optional CreateListener.
 */
package com.dallatec.comic.dialog.comment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.BaseDialogFragment;
import com.dallatec.comic.util.ImageUtilCallBack;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.SaveImageBitmapUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;

/**
 * * 生成图片弹窗
 */

public class CreateImageDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Filled by initView and the generation callback; all of these stay null if the fragment has
     * no arguments or generation fails.
     */
    ImageView ivImg;
    TextView tvSave;
    TextView tvCreatePic;
    String url;
    String imgUrl;
    Bitmap bitmap;
    String imgPath;

    /**
     * Optional; it can be set through setListener at any time and is checked for null on each
     * click.
     */
    private CreateListener createListener;

    private void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments the views and URLs are left unset and no click listeners are attached.
        if (bundle == null) {
            return;
        }
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        tvSave = (TextView) view.findViewById(R.id.tvSave);
        tvCreatePic = (TextView) view.findViewById(R.id.tvCreatePic);

        url = bundle.getString("url");
        imgUrl = bundle.getString("img_url");
        tvSave.setOnClickListener(this);
        tvCreatePic.setOnClickListener(this);
    }


    public static CreateImageDialog newInstance(String url, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("img_url", imgUrl);
        CreateImageDialog fragment = new CreateImageDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fragment calls onActivityCreated after onViewCreated, so url, imgUrl and ivImg are
        // already set by initView when generation starts here.
        UiUtil.createShareImage(getActivity(), url, imgUrl, new ImageUtilCallBack() {
            @Override
            public void generateFiled() {
                // The toast reads "image generation error"; bitmap stays null, so later clicks
                // skip the gallery save.
                ToastUtil.show("图片生成异常");
            }

            @Override
            public void generateSuccess(String imgPath, Bitmap bitmap) {
                LogUtil.loge("generateSuccess", "" + ivImg);
                // Stored so onClick can save this same bitmap and pass its path to the listener
                // without generating it again.
                CreateImageDialog.this.bitmap = bitmap;
                CreateImageDialog.this.imgPath = imgPath;
                CreateImageDialog.this.ivImg.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // Both buttons save to the gallery under the user id. The final flag is true for
                // the plain save and false on the share path, and only the plain save dismisses
                // the dialog.
                if (bitmap != null) {
                    SaveImageBitmapUtil.saveImageToGallery(getActivity(), bitmap, String.valueOf(UserUtil.getUserId()), true);
                }
                if (createListener != null) {
                    createListener.saveImage();
                }
                dismiss();
                break;
            case R.id.tvCreatePic:
                if (bitmap != null) {
                    SaveImageBitmapUtil.saveImageToGallery(getActivity(), bitmap, String.valueOf(UserUtil.getUserId()), false);
                }
                if (createListener != null) {
                    // Called even when generation failed, in which case imgPath and bitmap are
                    // null.
                    createListener.saveAndShare(imgPath, bitmap);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_create_image, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog window exists, to centre the
        // image.
        setGravity(Gravity.CENTER);
        setWindowAnimations(-1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void setListener(CreateListener listener) {
        this.createListener = listener;
    }

    /**
     * Uses a fixed tag, so callers pass only the FragmentManager.
     */
    public void show(FragmentManager manager) {
        show(manager, "CreateImageDialog");
    }

    /**
     * Callbacks for the two buttons: saveImage after the plain save, and saveAndShare with the
     * generated path and bitmap.
     */
    public interface CreateListener {
        void saveImage();

        void saveAndShare(String path, Bitmap bitmap);
    }
}
