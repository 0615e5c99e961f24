/*
 * Fetches today's check-in information, measures the distance between two positions, and submits
 * an in-range check-in. The two request methods report back only through the attached view. The
 * two distance methods are plain calculations with no server call and no state, so they can be
 * called in any order.
 */
package com.jalnezo.medical.signin.mvp.presenter;

import android.location.Location;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.signin.mvp.model.SignModel;
import com.jalnezo.medical.signin.mvp.view.SignInView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Loads today's check-in state with the unit's position, decides whether the current position is
 * close enough to it, and submits the check-in.
 */
public class SignInPresenter extends BasePresenter<SignInView> {

    /**
     * 获取签到信息
     */
    public void getSignInfo() {
        // No loading message is shown for this request, and onFinish is left empty to match, so
        // there is nothing to dismiss.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getSignInInfo(), new ApiCallback<SignModel>() {
            @Override
            public void onSuccess(SignModel model) {
                // Only RESULT_SUCCESS hands the model to the view. Any other code is reported the
                // same way as a failed request.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSignInfoSuccess(model);
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                            HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 签到
     *
     * @param stat 1: within the allowed distance of the unit
     */
    public void submitSignIn(String lng, String lat, int stat, String distance, String addr) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitSignIn(lng, lat, stat, distance, addr),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.signInSuccess();
                        } else {
                            // A refusal carries the server's reason (e.g. another device).
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                                    HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request reaches the view as signInFailure, with neither code
                        // nor message. This differs from the refusal case above and from
                        // AddressIsNotPresenter.
                        mvpView.signInFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    /**
     * 计算两点之间的距离（米）
     */
    public float calculationDistance(Double longitude1, Double latitude1, double longitude2, double latitude2) {
        // Location.distanceBetween writes the distance in metres into results[0], so one slot is
        // enough when no bearings are wanted.
        float[] results = new float[1];
        // The Android method takes latitude first, while this method takes longitude first, so
        // each pair is swapped here. The boxed first pair is unboxed, so a null throws
        // NullPointerException.
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }

    /**
     * 当前位置是否在允许的签到距离（米）之内
     */
    public boolean addressIsRight(Double longitude1, Double latitude1, double longitude2, double latitude2, Double distance) {
        // The boundary counts as inside: with distance 500 and a measured 500.0 m the result is
        // true. The float distance is widened to double for the comparison, and a null distance
        // throws on unboxing.
        return calculationDistance(longitude1, latitude1, longitude2, latitude2) <= distance;
    }
}
