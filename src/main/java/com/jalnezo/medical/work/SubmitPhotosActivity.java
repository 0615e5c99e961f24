/*
 * Lets the user pick up to eight photos for one item, shows them in a three-column grid with an
 * "add" cell, uploads each new pick through the presenter and submits the uploaded URLs. The
 * shared state is mImageUrlList: it holds photo entries plus an optional literal "add" marker,
 * which loadAdapter appends and which addPicture, previewPicture and onClick strip before the list
 * is used. Picking runs through requestPicturePermission, addPicture, onActivityResult,
 * checkAndUpload and then one uploadImageSuccess per photo. The grid is rebuilt only when no
 * uploads are pending, and a successful submit posts an event and closes the screen.
 */
package com.jalnezo.medical.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.SubmitPhotosPresenter;
import com.jalnezo.medical.work.mvp.view.SubmitPhotosView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/submit_photos")
public class SubmitPhotosActivity extends MvpPermissionActivity<SubmitPhotosPresenter> implements SubmitPhotosView, SubmitPhotosAdapter.Callback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    final private int MAX_PICTURE_NUMBER = 8; //添加时候的上限图片数量

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private SubmitPhotosAdapter mSubmitPhotosAdapter;


    /**
     * This list is handed to the adapter. The "add" marker is a real entry in it, so every size
     * check has to allow for it.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    /**
     * Holds the local paths from the latest pick. mWaitUploadSize counts the upload results still
     * awaited for them.
     */
    private List<String> mWaitUploadList = new ArrayList<>();
    private int mWaitUploadSize = 0;


    private String mTitle = "";//标题
    private int mItemType = 0;//主条目id

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(this, R.color.white)));
        loadAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // The title and item type arrive in a nested "bundle" extra. Without that extra they stay
        // "" and 0, and the hint keeps its layout text.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mItemType = bundle.getInt("item_type_id");
            }
        }
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        // Only the two listed item type ids change the hint; any other id leaves it untouched.
        switch (mItemType) {
            case 100007:
                tvHint.setText("请将你的学费证明拍照上传");
                break;
            case 100008:
                tvHint.setText("请将你的实习保险拍照上传");
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btSubmit)) {
            // The marker is dropped first so that it is never submitted or counted. For example,
            // one photo plus "add" submits one entry, while "add" alone leaves an empty list.
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
            if (mImageUrlList.size() > 0) {
                mvpPresenter.submitPhotos(mItemType, StringUtils.listToString(mImageUrlList));
            } else {
                ToastUtils.showToast(this, "请选择图片！", R.mipmap.icon_toast_error);
                // Puts back the marker removed above; otherwise the grid would show nothing to
                // tap.
                loadAdapter();
            }
        }
    }

    /**
     * EasyPermissions calls this again once request 1002 is granted, which opens the picker
     * without a second tap. The code passed to requestPermissions must match the annotation.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album),
                    1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        if (mImageUrlList.size() > 0) { //每次加载集合的时候，防止包含add字符的情况
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
        }
        // Gives the slots left once the marker is gone: with 3 photos, the picker allows 8 - 3 = 5
        // more. If the marker were still counted, the limit would be one too low.
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());   // 最多选择照片数量
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }


    @Override
    public void deletePhoto(String path) {
        if (mImageUrlList.contains(path)) {
            mImageUrlList.remove(path);
        }
        loadAdapter();
    }

    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The marker is removed so that the preview holds photos only. Because loadAdapter appends
        // the marker last, the tapped position still points at the same photo.
        if (mImageUrlList != null) {
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list stays empty when the result is not OK. The else branch then only reloads the
        // grid, which restores the marker that addPicture or previewPicture removed.
        ArrayList<String> list = new ArrayList<String>();

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    //这里是选择图片
                    list = data.getStringArrayListExtra("select_result");
                    checkAndUpload(list, true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    //从预览界面返回
                    list = data.getStringArrayListExtra("preview_result");
                    // The preview returns the remaining paths, and these replace the whole list.
                    // If the extra is missing, the current list is kept.
                    if (list != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(list);
                    }
                    checkAndUpload(list, false);
                    break;
                default:
                    break;
            }
        } else {
            checkAndUpload(list, false);
        }
    }


    /**
     * Only fresh picks are queued and handed to photoCompression one by one, and the grid then
     * waits for the upload callbacks. In every other case the grid is simply reloaded.
     */
    private void checkAndUpload(ArrayList<String> list, boolean is_first_choose) {
        if (is_first_choose) {  //是第一次选择图片，那么
            mWaitUploadList.clear();
            mWaitUploadList.addAll(list);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    //去上传图片
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            loadAdapter();
        }
    }

    private void loadAdapter() {
        //筛选当前list是否需要添加"add"
        if (mImageUrlList.size() == 0 || mImageUrlList.size() >= MAX_PICTURE_NUMBER) {
            if (mImageUrlList.size() == 0) {
                mImageUrlList.add("add");
            }
        } else {//小于最大图片数量的时候
            if (!mImageUrlList.contains("add")) {
                mImageUrlList.add("add");
            }
        }


        // The adapter is created once; after that it is only refreshed with the same list.
        if (mSubmitPhotosAdapter == null) {
            //初始化adapter
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * @Description: 添加图点击监听
     */
    @Override
    public void onItemClick(int position) {
        // Reads the adapter's entry at the tapped position. The marker starts the permission check
        // and then the picker; any other entry opens the preview at that position.
        if (mSubmitPhotosAdapter.getmList().get(position).equals("add")) {
            requestPicturePermission();
        } else {
            previewPicture(position);
        }
    }

    /**
     * 图片上传成功监听
     *
     * @param imagePath
     */
    @Override
    public void uploadImageSuccess(String imagePath, String realUel) {
        // Each success appends the uploaded URL, not the local path, and counts down by one. With
        // 3 picks, the grid reloads only after the third callback, when the count reaches 0.
        mWaitUploadSize--;
        mImageUrlList.add(realUel);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    /**
     * 图片上传失败监听
     */
    @Override
    public void uploadImageFailure() {
    }

    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object data) {
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        // The item type is attached so that the posted data records which item this submission was
        // for.
        data.setItemTypeId(mItemType);
        EventBusUtils.post(new EventMessage<>(1002, data));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_submit_photos;
    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }
}
