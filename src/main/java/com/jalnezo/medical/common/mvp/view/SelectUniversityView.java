/*
 * Hands the view the school items as they were parsed, for it to index and sort; only success has
 * its own callback in this interface.
 */
package com.jalnezo.medical.common.mvp.view;

import com.jalnezo.medical.common.mvp.model.UniversityModel;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

/**
 * The university list for the login screen. A failed or refused request goes to requestFailure.
 */
public interface SelectUniversityView extends BaseView {

    void getUniversityListSuccess(List<UniversityModel.UniversityModelItem> universityModelItemList);
}
