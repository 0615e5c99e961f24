/*
 * Callbacks for a video course detail screen: the course detail, its review list, and paired
 * success and failure results for posting and for deleting a review. Both success callbacks carry
 * a VideoCourseReviewModel.Object, the same type as the review list.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.VideoCourseDetailModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseReviewModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface VideoCourseDetailView extends BaseView {
    void getVideoCourseDetailSuccess(VideoCourseDetailModel.Object course);
    void getReviewListSuccess(VideoCourseReviewModel.Object courseReview);
    void reviewSuccess(VideoCourseReviewModel.Object courseReview);
    void reviewFailure();
    void deleteReviewSuccess(VideoCourseReviewModel.Object courseReview);
    void deleteReviewFailure();
}
