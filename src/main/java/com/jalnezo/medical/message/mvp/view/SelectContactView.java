package com.jalnezo.medical.message.mvp.view;

import com.jalnezo.medical.message.mvp.model.SelectContactModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * A page of the teacher contacts, with the next page's token.
 */
public interface SelectContactView extends BaseView {

    void getContactSuccess(SelectContactModel model);
}
