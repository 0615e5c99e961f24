package com.jalnezo.medical.message.mvp.view;

import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Member list of a group or a class: its teachers, students and notice.
 */
public interface GroupMemberView extends BaseView {

    void getMemberSuccess(GroupMemberModel.Object object);
}
