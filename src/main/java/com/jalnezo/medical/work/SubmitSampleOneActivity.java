/*
 * Lets a student submit photos for a sample form whose step texts depend on the item type passed
 * in the intent bundle. initData reads the title and item type, fills the three step texts, sets
 * up both lists, then asks the presenter for the sample. getSampleInfoSuccess shows the decoded
 * download link and the sample pictures. Picked photos go to the presenter's photoCompression, and
 * each remote path reported back through uploadImageSuccess is appended to mImageUrlList. That
 * list also holds an "add" placeholder entry while fewer than MAX_PICTURE_NUMBER images exist.
 * Submitting strips the placeholder and sends the joined list; on success the screen posts an
 * event and closes.
 */
package com.jalnezo.medical.work;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.SamplePictureAdapter;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.jalnezo.medical.work.mvp.presenter.SubmitSampleOnePresenter;
import com.jalnezo.medical.work.mvp.view.SubmitSampleOneView;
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
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 提交样表一(同意书样表、申请表样表)
 */
@Route(path = "/app/submit_sample_one")
public class SubmitSampleOneActivity extends MvpPermissionActivity<SubmitSampleOnePresenter> implements SubmitSampleOneView, SubmitPhotosAdapter.Callback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    //标题
    private String mTitle = "";
    //itemType
    private int mItemType = 0;
    //下载地址
    private String mDownloadUrl = "";

    //标题
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    //加载数据布局
    @BindView(R.id.layout_load_data)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    //第一步
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_download_url)
    TextView tvDownloadUrl;
    @BindView(R.id.bt_copy)
    Button btCopy;
    //第二步
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.recycler_view_sample)
    RecyclerView recyclerViewSample;
    //第三步
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    //选择图片的适配器
    private SubmitPhotosAdapter mSubmitPhotosAdapter;
    //设置允许添加的图片最大数
    private final int MAX_PICTURE_NUMBER = 8;
    //已选择的图片列表集合
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    //待上传的图片列表集合
    private List<String> mWaitUploadList = new ArrayList<>();
    //待上传的图片数量
    private int mWaitUploadSize = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_submit_sample_one;
    }

    /**
     * Binds the load-state layout to rlParent so the loading, error and success states cover the
     * form. Tapping refresh in the error state repeats requestSample, so a failed sample request
     * can be retried without leaving the screen.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadDataLayout.setBindView(rlParent);
        loadDataLayout.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSample();
            }
        });
    }

    /**
     * Reads the title and item type from a nested Bundle stored under "bundle" in the intent
     * extras; if either level is missing, both keep their defaults ("" and 0). initTitleView runs
     * first, so both RecyclerViews already have layout managers when the sample request is made.
     */
    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null){
                //标题
                mTitle = bundle.getString("title");
                //itemType_ID
                mItemType = bundle.getInt("item_type_id");
            }
        }
        initTitleView();
        requestSample();
    }

    /**
     * 请求样表
     */
    private void requestSample(){
        //显示加载框
        loadDataLayout.showLoading();
        // The result comes back through getSampleInfoSuccess or requestFailure, which replace the
        // loading state with the content or with the error layout.
        mvpPresenter.getSampleInfo(mItemType);
    }

    /**
     * 初始化标题
     */
    private void initTitleView(){
        //标题
        tvTitleBarTitle.setText(mTitle);
        //返回图标
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        //添加文字说明
        String one = null,two = null,three = null;
        // Only the two known item types get step texts. Any other value leaves one, two and three
        // null, and setText(null) then shows all three steps empty.
        switch (mItemType){
            case 100009:
                //同意书
                //第一步
                one = "将同意书的下载链接地址发送给监护人";
                //第二步
                two = "监护人打印同意书，按照要求手动填写完成后，将同意书拍照发送给学生（需填写完整、拍摄清晰，参考如下案例）";
                //第三步
                three = "在此处提交照片，等待指导教师审核";
                break;
            case 100010:
                //申请表
                //第一步
                one = "复制下载链接，下载并打印申请表";
                //第二步
                two = "手动填写申请表，填写完成后拍下照片（需填写完整、拍摄清晰，参考如下案例）";
                //第三步
                three = "在此处提交照片，等待指导教师审核";
                break;
        }
        tvOne.setText(one);
        tvTwo.setText(two);
        tvThree.setText(three);
        //初始化RecycleView
        initRecyclerView();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        //1、设置样本图片样式
        //设置横向滑动布局
        //构造布局样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Sample pictures scroll sideways in one row, with a white divider between items.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerViewSample.setLayoutManager(linearLayoutManager);
        //Items之间填充
        recyclerViewSample.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, ContextCompat.getColor(this, R.color.white)));

        //2、设置选择图片样式
        //构造网格样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        //设置竖向滑动布局
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Chosen photos use a four-column vertical grid. The two dividers give separate white gaps
        // in each direction, sized 10 and 24 in whatever units RecycleViewDivider takes.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 24, ContextCompat.getColor(this, R.color.white)));

        //3、加载选择图片适配器
        loadAdapter();
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_copy, R.id.bt_submit})
    public void onClick(View view) {
        // Clicks from the back icon, the copy button and the submit button all land here, told
        // apart by comparing the view with the bound fields.
        if (view.equals(ivTitleBarLeft)){
            //退出
            AppActivityManager.getInstance().killActivity(this);
        }else if (view.equals(btCopy)){
            //复制链接
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                // Copy does nothing until a download URL has been loaded. The decoded URL serves
                // as both the clip label and the clip text.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(mDownloadUrl, mDownloadUrl);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(this, "下载链接已复制到粘贴板", R.mipmap.icon_toast_right);
            }
        }else if (view.equals(btSubmit)){
            //提交
            if (mImageUrlList.contains("add")){
                // The placeholder must be removed before counting; otherwise a list holding only
                // "add" would be sent as one photo.
                mImageUrlList.remove("add");
            }
            if (mImageUrlList.size() > 0){
                // For example, ["p1","p2","add"] becomes ["p1","p2"], which
                // StringUtils.listToString joins for the presenter.
                mvpPresenter.submitPhotos(mItemType, StringUtils.listToString(mImageUrlList));
            }else {
                ToastUtils.showToast(this, "请选择图片！", R.mipmap.icon_toast_error);
                // With nothing picked, the placeholder was just removed, so loadAdapter puts "add"
                // back to keep the grid's add cell visible.
                loadAdapter();
            }
        }
    }

    @Override
    public void requestFailure(int int_request_code, String str_error_msg) {
        // Any failed request reported here swaps the content for the error layout, whose refresh
        // listener re-runs requestSample.
        super.requestFailure(int_request_code, str_error_msg);
        //显示错误布局
        loadDataLayout.showError();
    }

    @Override
    public void uploadImageFailure() {

    }

    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object submit_model) {
        //消息通知
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        // The item type is stamped onto the model before it is broadcast with event code 1002, so
        // receivers can tell which form was submitted. The screen then closes itself.
        submit_model.setItemTypeId(mItemType);
        EventBusUtils.post(new EventMessage<>(1002, submit_model));
        AppActivityManager.getInstance().killActivity(this);
    }

    /**
     * 样表加载成功
     */
    @Override
    public void getSampleInfoSuccess(final SubmitSampleOneModel.Object submit_sample_one_object) {
        //隐藏加载框
        loadDataLayout.showSuccess();
        //刷新数据
        try {
            // The server URL is percent-decoded for display and copying. If decoding throws,
            // mDownloadUrl keeps its previous value, initially empty, and the copy button then
            // does nothing.
            mDownloadUrl = URLDecoder.decode(submit_sample_one_object.getData_url(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvDownloadUrl.setText(mDownloadUrl);
        SamplePictureAdapter adapter = new SamplePictureAdapter(this, submit_sample_one_object.getSamplePicUrlList());
        recyclerViewSample.setAdapter(adapter);
        //用户点击事件
        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Tapping a sample opens the full sample list in the preview screen, starting at
                // the tapped index.
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SubmitSampleOneActivity.this);
                intent.setCurrentItem(i);//当前点击的图片的位置
                intent.setPhotoPaths(submit_sample_one_object.getSamplePicUrlList());
                startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * 请求图片权限
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        // @AfterPermissionGranted(1002) makes EasyPermissions call this method again once the
        // request with code 1002 is granted. A first tap that has to ask for camera and storage
        // access therefore still ends in the picker.
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            //用户已授予权限
            addPicture();
        } else {
            //拍照和读取文件权限
            String rationale = getResources().getString(R.string.access_to_album);
            EasyPermissions.requestPermissions(this, rationale, 1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    /**
     * 选择图片
     */
    private void addPicture() {
        //添加照片
        PhotoPickerIntent intent = new PhotoPickerIntent(SubmitSampleOneActivity.this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }

        // The "add" placeholder is removed before the remaining quota is computed: three photos
        // plus "add" give 8 - 3 = 5 more. The placeholder comes back the next time loadAdapter
        // runs, such as after a cancelled pick or after the last upload finishes.
        if (mImageUrlList.size() > 0 && mImageUrlList.contains("add")){
            //如果是添加到白图 那么要去掉
            mImageUrlList.remove("add");
        }
        //最多选择照片数量：还可选择的图片数量
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    /**
     * 删除照片
     *
     * @param selectedPhotoPath
     */
    @Override
    public void deletePhoto(String selectedPhotoPath) {
        // ArrayList.remove drops only the first matching path. The grid is rebuilt afterwards, so
        // the add cell reappears once fewer than eight images remain.
        if (mImageUrlList.contains(selectedPhotoPath)){
            mImageUrlList.remove(selectedPhotoPath);
        }
        loadAdapter();
    }

    /**
     * 预览图片
     *
     * @param position
     */
    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // Strips the placeholder so the preview pages only through real images.
        if (mImageUrlList != null && mImageUrlList.contains("add")){
            //如果是添加到白图 那么要去掉
            mImageUrlList.remove("add");
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> list = new ArrayList<>();
        // Any non-OK result only refreshes the grid, which restores the "add" placeholder removed
        // before the picker or preview was opened.
        if (resultCode == Activity.RESULT_OK) {
            //处理返回来的值做对应的操作
            switch (requestCode) {
                // The picker's selection goes to compression and upload; mImageUrlList grows only
                // as uploads succeed.
                case RequestCode.REQUEST_CODE_CAMERA:
                    //获取选择结果集
                    list = data.getStringArrayListExtra("select_result");
                    //检测、上传
                    checkAndUpload(list,true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    //获取预览结果
                    list = data.getStringArrayListExtra("preview_result");
                    // The preview result replaces mImageUrlList wholesale before the grid is
                    // refreshed.
                    if (list != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(list);
                    }
                    //检测、上传
                    checkAndUpload(list,false);
                    break;
            }
        } else {
            //检测、上传
            checkAndUpload(list,false);
        }
    }

    /**
     * 检查图片，如需要，就上传
     */
    private void checkAndUpload(ArrayList<String> list, boolean is_select) {
        // A new selection replaces any pending batch and resets the countdown that
        // uploadImageSuccess decrements. Each image is handed to the presenter in order, and the
        // grid is refreshed only when the countdown reaches zero.
        if (is_select) {
            mWaitUploadList.clear();
            mWaitUploadList.addAll(list);
            //待上传的图片数量
            mWaitUploadSize = mWaitUploadList.size();
            //需要压缩的图片数量
            int compress_size = mWaitUploadSize;
            if (compress_size > 0){
                for (int i = 0; i < compress_size; i++) {
                    //压缩并上传图片
                    mvpPresenter.photoCompression(SubmitSampleOneActivity.this, mWaitUploadList.get(i));
                }
            }
        }else {
            //刷新图片列表
            loadAdapter();
        }
    }

    /**
     * 加载Adapter
     */
    private void loadAdapter() {
        //当前选择的图片
        int currentSize = mImageUrlList.size();
        // Adds the "add" placeholder when the list is empty, or when it is under the limit and
        // lacks one. At eight images none is added, so the grid stops offering more: 3 photos
        // become 4 cells, while 8 photos stay 8.
        if (currentSize != 0 && currentSize < MAX_PICTURE_NUMBER) {
            //当集合中没有“添加”按钮就加上
            if (!mImageUrlList.contains("add")){
                mImageUrlList.add("add");
            }
        }else if (currentSize == 0){
            mImageUrlList.add("add");
        }

        // The adapter is created once, with this activity as its delete callback; later calls pass
        // the same list to refresh.
        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * 点击事件
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Looks up the tapped entry in the adapter's own list. The placeholder cell starts the
        // permission-then-picker path, and any other cell opens the preview.
        String info = mSubmitPhotosAdapter.getmList().get(position);
        if (info.equals("add")) {
            //添加图片权限
            requestPicturePermission();
        } else {
            //预览图片
            previewPicture(position);
        }
    }

    /**
     * 上传成功返回远程图片地址
     *
     * @param remote_path
     */
    @Override
    public void uploadImageSuccess(String local_path, String remote_path) {
        // Each upload reply counts down the batch set in checkAndUpload. The remote path is
        // appended straight away, but the grid is rebuilt only after the last reply; for example,
        // two picks refresh once, on the second success.
        mWaitUploadSize -= 1;
        //加入已上传图片列表集合
        mImageUrlList.add(remote_path);
        if (mWaitUploadSize <= 0) {
            //刷新图片列表
            loadAdapter();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void onActivityResultForAppSetting() {

    }
}
