/*
 * Shows one video course and its chapters: initData reads the course id, sendRequest asks the
 * presenter for details, and getVideoCourseDetailSuccess fills the header, the chapter grid and
 * the player. It also loads the first chapter and asks for that chapter's reviews. mMediaCourseId
 * and mLikeNumber describe the chapter now in the player. itemClick replaces them, and the like,
 * review and delete calls all send mMediaCourseId. Presenter results come back through the
 * VideoCourseDetailView callbacks, which update the like row, the review list and the toasts.
 */
package com.jalnezo.medical.work.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.widget.videoplayer.MyJzvdStd;
import com.jalnezo.medical.work.adapter.VideoCoursePlayListAdapter;
import com.jalnezo.medical.work.adapter.VideoCourseReviewAdapter;
import com.jalnezo.medical.work.mvp.model.VideoCourseDetailModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseReviewModel;
import com.jalnezo.medical.work.mvp.presenter.VideoCourseDetailPresenter;
import com.jalnezo.medical.work.mvp.view.VideoCourseDetailView;
import com.gyf.barlibrary.ImmersionBar;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.ExpandableTextView;
import com.youcheng.publiclibrary.widget.GridSpacingItemDecoration;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频课程详情界面
 */
@Route(path = "/app/video_course_detail")
public class VideoCourseDetailActivity extends MvpActivity<VideoCourseDetailPresenter> implements VideoCourseDetailView, VideoCoursePlayListAdapter.Callback{
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;   //整个界面的layout
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;  //整个页面的内容布局
    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;  //封面展示界面
    @BindView(R.id.iv_cover)
    ImageView ivCover;  //封面图片
    @BindView(R.id.tv_title)
    TextView tvCourseTitle;  //课程title
    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;  //课程总数目
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.my_jz_video)
    MyJzvdStd myJzVideo; //视频控件

    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;  //评论理论整个布局
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;  //评论列表
    @BindView(R.id.et_review)
    EditText etReview; //评论输入框

    @BindView(R.id.rl_like)
    RelativeLayout rlLike;  //点赞布局
    @BindView(R.id.cb_like)
    CheckBox cbLike;   //点赞按钮
    @BindView(R.id.tv_like)
    TextView tvLike;   //点赞数显示

    @BindView(R.id.rl_review)
    RelativeLayout rlReview; //评论发送布局
    @BindView(R.id.tv_release)
    TextView tvRelease; //发布按钮文字


    /**
     * Created on the first review list in updateReviewUI and refreshed after that, so it stays
     * null until a list arrives.
     */
    private VideoCourseReviewAdapter mVideoCourseReviewAdapter;   //评论适配器

    /**
     * Stays 0 when the intent carries no nested bundle, and 0 is then what sendRequest sends.
     */
    private int mCourseId = 0;   //课程ID
    /**
     * Null until the course details arrive with at least one chapter; itemClick replaces it when
     * another chapter is chosen.
     */
    private  String mMediaCourseId;   //媒体课程ID
    private VideoCoursePlayListAdapter mVideoCoursePlayListAdapter;  //视频播放列表适配器

    /**
     * Loaded from the current chapter's model on each chapter change, then moved by one in
     * updateLikeView for each tap on the like row.
     */
    private int mLikeNumber;  //点赞数

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Links rlContent to loadDataLayout, which sendRequest, requestFailure and
        // getVideoCourseDetailSuccess switch between loading, error and success.
        loadDataLayout.setBindView(rlContent);
        initTitleView();
        initRecyclerView();
        initVideoPlayer();

        // The like row and the send row swap places with the keyboard; INVISIBLE keeps the hidden
        // row's space, so the bottom bar does not jump.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean opened, int keyboardHeightInPx) {
                if(opened){
                    rlLike.setVisibility(View.INVISIBLE);
                    rlReview.setVisibility(View.VISIBLE);
                }else{
                    rlReview.setVisibility(View.INVISIBLE);
                    rlLike.setVisibility(View.VISIBLE);
                }
            }
        });

        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the colour follows the input; submitReview checks for empty text on its
                // own.
                if(s.length() > 0){
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity,R.color.green_28));
                }else {
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_88));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 初始化标题栏
     */
    private void initTitleView(){
        tvTitleBarTitle.setText(R.string.course_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        // The id sits in a Bundle under the key "bundle" inside the extras, and getInt returns 0
        // when "course_id" is absent.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if(bundle != null){
                mCourseId = bundle.getInt("course_id");
            }
        }
        // Sent whether or not an id was found.
        sendRequest();
    }

    /**
     * 发送请求
     */
    private void sendRequest(){
        loadDataLayout.showLoading();
        mvpPresenter.getVideoCourseDetail(mCourseId);
    }

    /**
     * Starts empty so the size checks in onClick work before any data arrives;
     * getVideoCourseDetailSuccess replaces it with the server's list.
     */
    private  List<VideoCourseDetailModel.CourseMedia> mCourseMediaList = new ArrayList<>(); //课程章节列表
    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        // The manager's span count and spanCount must both be 5, or the item decoration spaces the
        // cells for the wrong number of columns.
        GridLayoutManager manager = new GridLayoutManager(this,5);
        int spanCount = 5;
        int spacing = 32;
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //评论列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReviews.setLayoutManager(linearLayoutManager);
        // dip2px(0) gives 0, so the divider is white and has no height.
        rvReviews.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, UIUtil.dip2px(mActivity,0), ContextCompat.getColor(this,R.color.white)
        ));
    }

    private void initVideoPlayer(){
        // These are static fields shared by every Jzvd player, and onPause sets them again.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @OnClick({R.id.iv_title_bar_left,R.id.load_data_layout, R.id.rl_cover, R.id.rl_like, R.id.rl_review})
    public void onClick(View view){
        // One handler serves all five bound views and tells them apart by identity.
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);  //关闭页面
        }else if(view.equals(loadDataLayout)){
            // Tapping the load layout, for example while it shows the error state, sends the
            // request again.
            sendRequest();
        }else if(view.equals(rlCover)){

            // Playback uses the first chapter set up in getVideoCourseDetailSuccess, so with no
            // chapters the tap does nothing.
            if(mCourseMediaList.size() > 0){
                rlCover.setVisibility(View.GONE);
                myJzVideo.startVideo();
            }

        }else if(view.equals(rlLike)){
            if(mCourseMediaList.size() == 0){
                ToastUtils.showToast(this,getResources().getString(R.string.like_failed_beause_of_lesson_is_null),R.mipmap.icon_toast_error);
                return;
            }

            // A tap on the row does not toggle the checkbox. Checked therefore means the chapter
            // is liked now, and this tap unlikes it.
            // The count and checkbox change before the server answers. For example, 5 likes while
            // checked shows 4 at once.
            if(cbLike.isChecked()){
                updateLikeView(0,true);
            }else{
                updateLikeView(1,true);
            }
            // Sends the id of the chapter whose counter was just changed.
            mvpPresenter.likeMediaCourse(mMediaCourseId);

        }else if(view.equals(rlReview)){  //评论提交
            submitReview();
        }
    }

    private void submitReview(){
        String reviewText = etReview.getText().toString();
        // isEmpty rejects only zero-length text; text made only of spaces is still sent.
        if (TextUtils.isEmpty(reviewText)){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_comment),R.mipmap.icon_toast_error);
            return;
        }

        // The field is cleared only in reviewSuccess, so the text stays when posting fails.
        mvpPresenter.reviewMediaCourse(mMediaCourseId,reviewText);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_video_course_detail_2;
    }

    @Override
    public void requestFailure(int requestCode, String error) {
        super.requestFailure(requestCode, error);
        // requestCode is not checked, so every failure that reaches here replaces the content with
        // the error state.
        loadDataLayout.showError();
    }

    //获得课程信息成功
    @Override
    public void getVideoCourseDetailSuccess(VideoCourseDetailModel.Object object) {
        loadDataLayout.showSuccess();
        etReview.setHint(getResources().getString(R.string.leave_comments_here));
        // updateLikeView overwrites this when chapters exist, so a course with no chapters shows
        // 0.
        tvLike.setText("0");
        // This is the model's own list; updateLikeView changes its items in place, and the
        // play-list adapter gets the same list.
        mCourseMediaList = object.getCoursemedia();   //获得课程章节列表
        tvCourseTitle.setText(object.getCourse().getName());  //设置标题
        expandableTextView.setText(object.getCourse().getIntroduction());   //设置描述
        GlideUtils.loadDefaultPicture(mActivity,object.getCourse().getPic_url(),ivCover);
        // The total comes from the course's media_num, not from the size of the chapter list.
        tvCourseNumber.setText(String.format(getResources().getString(R.string.total), String.valueOf(object.getCourse().getMedia_num())));   //设置总数目

        mVideoCoursePlayListAdapter = new VideoCoursePlayListAdapter(mActivity,object.getCoursemedia(),this);
        recyclerView.setAdapter(mVideoCoursePlayListAdapter);

        //有课程段
        if(mCourseMediaList.size() > 0){
            // Marks the first chapter as selected in the grid.
            mVideoCoursePlayListAdapter.index = 0;
            mVideoCoursePlayListAdapter.notifyDataSetChanged();
            myJzVideo.setUp(mCourseMediaList.get(0).getUrl(),mCourseMediaList.get(0).getName(),Jzvd.SCREEN_WINDOW_NORMAL);
            mMediaCourseId = mCourseMediaList.get(0).getId();
            mLikeNumber = mCourseMediaList.get(0).getLike();
            // operate false only copies the server's like state to the checkbox and adapter; the
            // count stays as loaded.
            updateLikeView(mCourseMediaList.get(0).getIslike(),false);
            // Asks for page "1" of the first chapter's reviews.
            mvpPresenter.getCourseReviewList(mCourseMediaList.get(0).getId(),"1");


        }
    }

    //获得评论列表成功
    @Override
    public void getReviewListSuccess(VideoCourseReviewModel.Object object) {
        // The adapter is built or refreshed even for an empty or null list, so old reviews do not
        // stay in it.
        updateReviewUI( object.getList());
        if(object.getList() != null && object.getList().size()>0){
            llReviews.setVisibility(View.VISIBLE);
        }else{
            llReviews.setVisibility(View.GONE);
        }
    }


    //评论成功
    @Override
    public void reviewSuccess(VideoCourseReviewModel.Object object) {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.comment_success),R.mipmap.icon_toast_right);
        // Clearing the text also sets the send button back to gray through the TextWatcher.
        etReview.setText("");
        // The list returned after posting replaces the shown one, and the section is shown because
        // it now has at least the new review.
        updateReviewUI(object.getList());
        llReviews.setVisibility(View.VISIBLE);
    }

    //更新界面
    private void updateReviewUI(List<VideoCourseReviewModel.ReviewModelItem> list){
        // The long-press listener is registered once, on the adapter that is created first.
        if(mVideoCourseReviewAdapter == null){
            mVideoCourseReviewAdapter = new VideoCourseReviewAdapter(mActivity,list);
            rvReviews.setAdapter(mVideoCourseReviewAdapter);
            mVideoCourseReviewAdapter.setOnRecyclerViewItemLongClickListener(mReviewItemLongClick);
        }else{
            mVideoCourseReviewAdapter.refresh(list);
        }
    }


    //评论失败
    @Override
    public void reviewFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.comment_failed),R.mipmap.icon_toast_error);
    }

    //删除评论成功
    @Override
    public void deleteReviewSuccess(VideoCourseReviewModel.Object object) {
        // Handles the returned list like getReviewListSuccess, hiding the section when the last
        // review is gone.
        updateReviewUI(object.getList());
        if(object.getList() != null && object.getList().size()>0){
            llReviews.setVisibility(View.VISIBLE);
        }else{
            llReviews.setVisibility(View.GONE);
        }
    }

//删除评论失败
    @Override
    public void deleteReviewFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.delete_comment_failed),R.mipmap.icon_toast_error);
    }

    //长按弹出复制/删除菜单
    private BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener mReviewItemLongClick = new BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener() {

        @Override
        public void onItemLongClick(int position) {
            // position indexes the adapter's own list.
            final VideoCourseReviewModel.ReviewModelItem reviewModelItem  = mVideoCourseReviewAdapter.getmList().get(position);
            if(reviewModelItem != null){
                boolean isMine;
                // Integer.valueOf parses the stored account id, and a non-numeric id throws
                // NumberFormatException.
                if(reviewModelItem.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())){
                    isMine = true;
                }else{
                    isMine = false;
                }
                // Anchor view for the menu, looked up by child index in rvReviews.
                View view = rvReviews.getChildAt(position);
                // isMine tells the menu whether the review belongs to the logged-in account.
                OptionsPickerViewUtils.showDeleteReview(mActivity, new OptionsPickerViewUtils.setClickListener() {
                    @Override
                    public void clickCopy() {
                        UIUtil.copyToClipboard(mActivity,reviewModelItem.getContent());
                        ToastUtils.showToast(mActivity,getResources().getString(R.string.copy_success),R.mipmap.icon_toast_right);
                    }

                    @Override
                    public void clickDelete() {  //删除评论
                        // The result arrives in deleteReviewSuccess or deleteReviewFailure.
                        mvpPresenter.deleteReviewMediaCourse(mMediaCourseId,reviewModelItem.getReview_id());
                    }
                }, view, isMine);
            }

        }
    };

    /**
     * isLike 0 means not liked and any other value means liked. operate true means a user tap and
     * moves the count by one; for example, 5 with isLike 1 becomes 6 and the chapter's like is
     * stored as 6. With operate false only the checkbox and islike change.
     */
    private void updateLikeView( int isLike, boolean operate){
        if(isLike == 0){
            //取消点赞
            if(operate){
                mLikeNumber--;
            }
            cbLike.setChecked(false);
        }else{
            //点赞
            if(operate){
                mLikeNumber++;
            }
            cbLike.setChecked(true);
        }

        tvLike.setText(String.valueOf(mLikeNumber));

        //更新adapter
        for (VideoCourseDetailModel.CourseMedia courseMedia : mCourseMediaList){
            if(courseMedia.getId().equals(mMediaCourseId)){
                courseMedia.setIslike(isLike);
                if(operate){
                    courseMedia.setLike(mLikeNumber);
                }
                break;
            }
        }
        // Null before the course details arrive.
        if(mVideoCoursePlayListAdapter != null){
            mVideoCoursePlayListAdapter.refresh(mCourseMediaList);
        }
    }

    @Override
    public void itemClick(VideoCourseDetailModel.CourseMedia courseMedia) {
        // The like state comes from the chapter model, which updateLikeView keeps up to date after
        // each tap.
        rlCover.setVisibility(View.GONE);
        myJzVideo.changeUrl(courseMedia.getUrl(),courseMedia.getName(),0);
        myJzVideo.startVideo();
        mMediaCourseId = courseMedia.getId();
        mLikeNumber = courseMedia.getLike();
        updateLikeView(courseMedia.getIslike(),false);
        // Hides the previous chapter's reviews until getReviewListSuccess brings this chapter's
        // list.
        llReviews.setVisibility(View.GONE);
        mvpPresenter.getCourseReviewList(mMediaCourseId,"1");
    }

    @Override
    public void onBackPressed() {
        // Returns true when the player handles the press itself, for example by leaving full
        // screen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // Landscape means the player went full screen, so the bars are hidden; portrait brings
        // back the activity's normal bar setup.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).reset().fullScreen(true).init();
        } else {
            initImmersionBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Sets the shared orientation statics back in case another screen changed them.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(myJzVideo != null){
            // Releases every Jzvd player, not only myJzVideo.
            Jzvd.releaseAllVideos();
        }
    }
}
