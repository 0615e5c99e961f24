/*
 * Fetches the member list of a group or of a class and reports it to a GroupMemberView. Both
 * methods build the ApiStores service from MyAppClient's Retrofit instance and register the call
 * with addDisposable. They handle replies the same way: a body whose code equals RESULT_SUCCESS
 * passes its result to getMemberSuccess, and any other code or an onFailure call goes to
 * requestFailure. The callbacks call mvpView directly.
 */
package com.jalnezo.medical.message.mvp.presenter;

import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.jalnezo.medical.message.mvp.view.GroupMemberView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class GroupMemberPresenter extends BasePresenter<GroupMemberView> {
    /**
     * groupId goes straight to ApiStores.getGroupMember. getClassMember reports to the same view
     * callback with the same model type, so the view cannot tell which request answered.
     */
    public void getGroupMember(String groupId){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getGroupMember(groupId),
                new ApiCallback<GroupMemberModel>() {
                    @Override
                    public void onSuccess(GroupMemberModel model) {
                        // A body that arrives with a non-success code counts as an error, and its
                        // own code is forwarded to requestFailure.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getMemberSuccess(model.getResult());
                        }else {
                            // When the English setting is on, the message is the one
                            // HttpResultEnMsg.choseResult maps from the code; otherwise the
                            // server's info text is used.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) :model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures reported by ApiCallback keep their own code and message, with
                        // no English mapping.
                        mvpView.requestFailure(code,msg);
                    }

                    // No work is needed here, since success and failure already notify the view.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same flow as getGroupMember, but it calls getClassMember and reports through the same view
     * methods.
     */
    public void getClassMember(String classId) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getClassMember(classId),
                new ApiCallback<GroupMemberModel>() {
                    @Override
                    public void onSuccess(GroupMemberModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getMemberSuccess(model.getResult());
                        }else {
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) :model.getInfo());
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code,msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
