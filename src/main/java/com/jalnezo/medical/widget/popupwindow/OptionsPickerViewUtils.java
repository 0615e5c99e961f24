/*
 * Shows choice pickers and list popups for filter and form fields, and hands each choice back
 * through a small callback interface. Most methods either build a bottom wheel picker from the
 * pickerview library or open a custom list popup below an anchor view with a caller-supplied
 * dismiss listener. The items shown are mostly name lists read from singleton data holders. The
 * picked index is then used to read the matching id from a parallel id list, so each name list and
 * its id list must keep the same order and length. The custom location popup keeps its last
 * positions, id and name in static fields that every call shares.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.data.AccommodationTypeUtils;
import com.jalnezo.medical.utils.data.CompanySizeUtils;
import com.jalnezo.medical.utils.data.CompanyTypeUtils;
import com.jalnezo.medical.utils.data.IndustryUtils;
import com.jalnezo.medical.utils.data.LocationUtils;
import com.jalnezo.medical.utils.data.PayUtils;
import com.jalnezo.medical.utils.data.PositionTypeUtils;
import com.jalnezo.medical.utils.model.AreaModel;
import com.jalnezo.medical.utils.model.CityModel;
import com.jalnezo.medical.utils.model.ProvinceModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import razerdp.util.SimpleAnimationUtils;

/**
 * Describe: 条件筛选PopupWindow工具类
 */

public class OptionsPickerViewUtils {

    /**
     * 默认内容文字大小
     */
    private final static int DEFAULT_CONTENT_TEXT_SIZE = 14;
    /**
     * 默认内容文字上下间距
     */
    private final static int DEFAULT_LINE_SPACING_MULTIPLIER = 2;
    /**
     * 默认标题背景颜色
     */
    private final static int DEFAULT_TITLE_BACKGROUND = R.color.white;
    /**
     * Last province position picked in the custom location popup. Being static, it survives
     * between popups and is reported back with every location callback.
     */
    private static int mSelectedProvincePosition;
    /**
     * Last second-level position picked in the custom location popup. When province position 0 is
     * picked, the value left from an earlier pick is the one reported.
     */
    private static int mSelectedAreaOrCityPosition;
    /**
     * Set only when a province other than position 0 is picked. It is reported when the second
     * level's position 0 is chosen, and it starts as an empty string.
     */
    private static String mLocationId = "";//记录选择地区省一级的Id
    /**
     * Updated and read together with mLocationId above.
     */
    private static String mLocationName = "";//记录选择地区省一级的自组的全称

    /**
     * PopupWindow选择行业
     */
    public static void showIndustryPopupWindow(Activity context, final selectIndustryListener mSelectIndustryListener, int selected) {
        // Single-wheel picker. On confirm, only options1 matters: it indexes both the industry id
        // list and the name list, so the two lists must stay aligned.
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectIndustryListener.selectIndustry(options1, IndustryUtils.getInstance().getmIndustryIdList().get(options1), IndustryUtils.getInstance().getmIndustryNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).setTitleBgColor(ContextCompat.getColor(context, DEFAULT_TITLE_BACKGROUND)).build();
        // One list gives one wheel, so options2 and options3 in the callback carry nothing useful
        // here.
        pvOptions.setPicker(IndustryUtils.getInstance().getmIndustryNameList());//一级选择器
        // -1 means no earlier choice, and the wheel is left at the library's default position.
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectIndustryListener {
        /**
         * position is the wheel or list index, and industryID and industryName are the entries at
         * that index.
         */
        void selectIndustry(int position, int industryID, String industryName);
    }

    /**
     * PopupWindow选择行业[带几个不限内容]
     */
    public static void showIndustryPopupWindow(Activity context, View v, final selectIndustryListener mSelectIndustryListener, PopupWindow.OnDismissListener mOnDismissListener, int selected) {
        final List<String> mIndustryNameList = new ArrayList<>(IndustryUtils.getInstance().getmIndustryNameList());
        final List<Integer> mIndustryIdList = new ArrayList<>(IndustryUtils.getInstance().getmIndustryIdList());
        // Puts an "all industries" entry with id 0 at index 0 of copies of both lists, so the
        // shared lists stay as they are. Every real entry sits one position later, and the
        // caller's selected index must count the added entry.
        if (!mIndustryNameList.contains("所有行业") && !mIndustryIdList.contains(0)) {
            // Nothing is inserted if either the label or id 0 is already present. In that case
            // indices are not shifted, and position 0 is a real entry.
            mIndustryNameList.add(0, "所有行业");
            mIndustryIdList.add(0, 0);
        }
        // Custom drop-down list, used instead of the wheel picker. It gets the copied lists that
        // include the added "all" entry.
        final IndustryPopupWindow mIndustryPopupWindow = new IndustryPopupWindow(context);
        mIndustryPopupWindow.setData(mIndustryNameList);
        // Highlights the row at selected and then scrolls to it. An index of 3 here points at the
        // third real industry, because of the added entry at 0.
        mIndustryPopupWindow.getmBaseListPopupWindowAdapter().setSelect(selected);
        mIndustryPopupWindow.scrollToPosition(selected);
        mIndustryPopupWindow.getmBaseListPopupWindowAdapter().setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 reports id 0 with the "all" label, and position n reports the real
                // entry n-1 of the shared lists.
                mSelectIndustryListener.selectIndustry(position, mIndustryIdList.get(position), mIndustryNameList.get(position));
                // Closes the list after the callback has run.
                mIndustryPopupWindow.dismiss();
            }
        });
        mIndustryPopupWindow.setOnDismissListener(mOnDismissListener);
        // Shown directly below the anchor view v.
        mIndustryPopupWindow.showAsDropDown(v);
    }

    /**
     * PopupWindow选择公司规模
     */
    public static void showCompanySizePopupWindow(Activity context, final selectCompanySizeListener mSelectCompanySizeListener, int selected) {
        // Same single-wheel pattern as the industry picker, but no title background colour is set
        // here.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both size bounds are read as strings from CompanySizeUtils for the same index,
                // through indexByLowSize and indexByUpSize. sizeRang is the display name at that
                // index.
                mSelectCompanySizeListener.selectCompanySize(options1, CompanySizeUtils.getInstance().indexByLowSize(options1), CompanySizeUtils.getInstance().indexByUpSize(options1), CompanySizeUtils.getInstance().getmCompanySizeNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        pvOptions.setPicker(CompanySizeUtils.getInstance().getmCompanySizeNameList());//一级选择器
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectCompanySizeListener {
        /**
         * position is the wheel index. lowSizeStr and upSizeStr are the two bound strings, and
         * sizeRang is the shown label.
         */
        void selectCompanySize(int position, String lowSizeStr, String upSizeStr, String sizeRang);
    }

    /**
     * PopupWindow选择公司类型
     */
    public static void showCompanyTypePopupWindow(Activity context, final selectCompanyTypeListener mSelectCompanyTypeListener, int selected) {
        // Single-wheel company type picker, which maps the index to the id and name lists of
        // CompanyTypeUtils.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectCompanyTypeListener.selectCompany(options1, CompanyTypeUtils.getInstance().getmCompanyTypeIdList().get(options1), CompanyTypeUtils.getInstance().getmCompanyTypeNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        pvOptions.setPicker(CompanyTypeUtils.getInstance().getmCompanyTypeNameList());//一级选择器
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectCompanyTypeListener {
        /**
         * companyID and companyName come from the same index of the parallel lists.
         */
        void selectCompany(int position, int companyID, String companyName);
    }

    /**
     * PopupWindow选择薪酬
     */
    public static void showPayPopupWindow(Activity context, final selectPayListener mSelectPayListener, int selected) {
        // Single-wheel pay picker. Its index picks the id and label from PayUtils.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectPayListener.selectPay(options1, PayUtils.getInstance().getmPayIdList().get(options1), PayUtils.getInstance().getmPayNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        pvOptions.setPicker(PayUtils.getInstance().getmPayNameList());//一级选择器
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectPayListener {
        /**
         * payID and payName are read at position from the parallel pay lists.
         */
        void selectPay(int position, int payID, String payName);
    }

    /**
     * PopupWindow选择职位类型
     */
    public static void showPositionTypePopupWindow(Activity context, final selectPositionTypeListener mSelectPositionTypeListener, int selected) {
        // Single-wheel position type picker. Unlike the overload below, it has no "all" entry, so
        // indices match the shared lists directly.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectPositionTypeListener.selectPositionType(options1, PositionTypeUtils.getInstance().getmPositionTypeIdList().get(options1), PositionTypeUtils.getInstance().getmPositionTypeNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        pvOptions.setPicker(PositionTypeUtils.getInstance().getmPositionTypeNameList());//一级选择器
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectPositionTypeListener {
        /**
         * typeId is read from the id list at the same index as typeName.
         */
        void selectPositionType(int position, int typeId, String typeName);
    }

    /**
     * PopupWindow选择职位类型[带几个不限内容]
     */
    public static void showPositionTypePopupWindow(Activity context, View v, final selectPositionTypeListener mSelectPositionTypeListener, PopupWindow.OnDismissListener mOnDismissListener, int selected) {
        // Local copies, so that inserting the "all" entry leaves the PositionTypeUtils lists
        // untouched.
        final List<String> positionTypeList = new ArrayList<>(PositionTypeUtils.getInstance().getmPositionTypeNameList());
        final List<Integer> idList = new ArrayList<>(PositionTypeUtils.getInstance().getmPositionTypeIdList());
        // Same "all" entry as for industries, with id 0 at index 0 of the copies.
        if (!positionTypeList.contains("所有职位") && !idList.contains(0)) {
            // As with industries, nothing is added if the label or id 0 already exists, and
            // indices then stay unshifted.
            positionTypeList.add(0, "所有职位");
            idList.add(0, 0);
        }
        final PositionTypePopupWindow mPositionTypePopupWindow = new PositionTypePopupWindow(context);
        // setData must run before getmBaseListPopupWindowAdapter, because the adapter is only
        // created inside the first setData call and is null until then.
        mPositionTypePopupWindow.setData(positionTypeList);
        // Highlights the row at selected, counting the added "all" entry at 0.
        mPositionTypePopupWindow.getmBaseListPopupWindowAdapter().setSelect(selected);
        mPositionTypePopupWindow.getmBaseListPopupWindowAdapter().setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id is read from the local id list by position, so it must line up with
                // the name list that now starts with the "all" entry.
                mSelectPositionTypeListener.selectPositionType(position, idList.get(position), positionTypeList.get(position));
                // Closes the list after the callback has run.
                mPositionTypePopupWindow.dismiss();
            }
        });
        mPositionTypePopupWindow.setOnDismissListener(mOnDismissListener);
        mPositionTypePopupWindow.showAsDropDown(v);
    }

    /**
     * PopupWindow地址三级联动
     */
    public static void showLocationPopupWindow(Activity context, final selectLocationListener mSelectLocationListener, int provincePosition, int cityPosition, int areaPosition) {
        // Three-wheel province, city and area picker, fed by the nested lists of LocationUtils.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // The province name at options1, and below it the city name at options2 inside
                // that province's city list.
                String provinceStr = LocationUtils.getInstance().getmPList().get(options1);
                String cityStr = LocationUtils.getInstance().getCt().get(options1).get(options2);
                String areaStr = "";
                String areaId;
                // If the chosen city has no areas, the area name stays empty and the city's own id
                // is used. For example, province 2, city 1 with an empty area list reports the id
                // of city 1 in province 2.
                if (LocationUtils.getInstance().getPcd().get(options1).get(options2).size() > 0) {
                    areaStr = LocationUtils.getInstance().getPcd().get(options1).get(options2).get(options3);
                    areaId = LocationUtils.getInstance().getmProvinceList().get(options1).getCityList().get(options2).getAreaModelList().get(options3).getId();
                } else {
                    areaId = LocationUtils.getInstance().getmProvinceList().get(options1).getCityList().get(options2).getId();
                }
                // When the province and city names match, the city name is left out so it isn't
                // doubled. Province "A", city "A" and area "B" give "AB", while province "A", city
                // "C" and area "B" give "ACB".
                if (provinceStr.equals(cityStr)) {
                    tx = provinceStr + areaStr;
                } else {
                    tx = provinceStr + cityStr + areaStr;
                }
                // All three wheel indices are reported. options3 has no matching area when the
                // city has none.
                mSelectLocationListener.selectLocation(options1, options2, options3, areaId, tx);
                // Logs the picked indices as the tag, and the id and text as the message, at error
                // level.
                Log.e(String.valueOf(options1) + "-" + String.valueOf(options2) + "-" + String.valueOf(options3), areaId + "===" + tx);
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        // The lists must nest in step: getCt().get(i) holds the cities of province i, and
        // getPcd().get(i).get(j) holds the areas of city j in that province.
        pvOptions.setPicker(LocationUtils.getInstance().getmPList(), LocationUtils.getInstance().getCt(), LocationUtils.getInstance().getPcd());//三级选择器
        // Preselects only when all three positions are given. A single -1 leaves every wheel at
        // its default.
        if (provincePosition != -1 && cityPosition != -1 && areaPosition != -1) {
            pvOptions.setSelectOptions(provincePosition, cityPosition, areaPosition);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectLocationListener {
        /**
         * The third index is either the area position or a reserved field. The custom popup below
         * always passes 0 for it.
         */
        void selectLocation(int provincePosition, int cityOrAreaPosition, int areaPositionOrReservedField, String id, String name);
    }

    /**
     * PopupWindow地址三级联动[自定义PopupWindow]
     */
    public static void showLocationPopupWindow(Activity context, View v, final selectLocationListener mSelectLocationListener, PopupWindow.OnDismissListener mOnDismissListener, int selectedProvincePosition, int selectedCityOrAreaPosition) {
        // Custom two-level popup: a province list, then a city-or-area list.
        final LocationPopupWindow mLocationPopupWindow = new LocationPopupWindow(context);
        // Loads the province list before the listener and the initial selection are set.
        mLocationPopupWindow.setProvinceData();
        mLocationPopupWindow.setmSelectListener(new LocationPopupWindow.SelectListener() {
            @Override
            public void selectedProvincePosition(int position, String provinceID, String provinceName) {
                // Logs the picked province id and name at error level.
                Log.e(provinceID + "=====", provinceName);
                // Stored in the static field, so a later second-level pick reports this province
                // position.
                mSelectedProvincePosition = position;
                // Province position 0 ends the choice at once. It reports the province's own id
                // and name together with the last stored second-level position, then closes.
                if (position == 0) {
                    mSelectLocationListener.selectLocation(mSelectedProvincePosition, mSelectedAreaOrCityPosition, 0, provinceID, provinceName);
                    mLocationPopupWindow.dismiss();
                } else {
                    // Any other province only records its id and name. The popup stays open for
                    // the second-level choice.
                    mLocationId = provinceID;
                    mLocationName = provinceName;
                }
            }

            @Override
            public void selectedAreaOrCityPosition(int position, String areaID, String areaName) {
                // The second-level pick always ends the choice and closes the popup.
                mSelectedAreaOrCityPosition = position;
                // Second-level position 0 stands for the whole province and reports the stored
                // province id and name. For example, province 3 with id P, then position 0, gives
                // selectLocation(3, 0, 0, P, province name).
                if (position == 0) {
                    mSelectLocationListener.selectLocation(mSelectedProvincePosition, mSelectedAreaOrCityPosition, 0, mLocationId, mLocationName);
                } else {
                    // Any other position reports that city or area's own id and name.
                    mSelectLocationListener.selectLocation(mSelectedProvincePosition, mSelectedAreaOrCityPosition, 0, areaID, areaName);
                }
                mLocationPopupWindow.dismiss();
            }
        });
        // Restores the caller's earlier province and city-or-area positions in the two lists.
        mLocationPopupWindow.setSelectProvinceAndArea(selectedProvincePosition, selectedCityOrAreaPosition);
        mLocationPopupWindow.setOnDismissListener(mOnDismissListener);
        mLocationPopupWindow.showAsDropDown(v);
    }

    /**
     * PopupWindow选择住宿
     */
    public static void showAccommodationTypePopupWindow(Activity context, final selectAccommodationTypeListener mSelectAccommodationTypeListener, int selected) {
        // Single-wheel accommodation picker, which maps the index to AccommodationTypeUtils' id
        // and name lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectAccommodationTypeListener.selectAccommodationType(options1, AccommodationTypeUtils.getInstance().getmAccommodationTypeIdList().get(options1), AccommodationTypeUtils.getInstance().getmAccommodationTypeNameList().get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).build();
        pvOptions.setPicker(AccommodationTypeUtils.getInstance().getmAccommodationTypeNameList());
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectAccommodationTypeListener {
        /**
         * accommodationId and accommodationName are read at position from the parallel lists.
         */
        void selectAccommodationType(int position, int accommodationId, String accommodationName);
    }

    /**
     * PopupWindow选择学院
     */
    public static void showCollegePopupWindow(Activity context, View v, final selectCollegeListener mSelectCollegeListener, PopupWindow.OnDismissListener mOnDismissListener, List<VideoCourseModel.Department> data, int selected) {
        // Unlike the other list popups, this one shows department objects that the caller passes
        // in, not a singleton list.
        final CollegePopupWindow collegePopupWindow = new CollegePopupWindow(context);
        collegePopupWindow.setData(data);
        // Highlights the row at selected and then scrolls to it.
        collegePopupWindow.getmCollegePopupWindowAdapter().setSelect(selected);
        collegePopupWindow.scrollToPosition(selected);
        collegePopupWindow.getmCollegePopupWindowAdapter().setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is read back from the adapter's own list by position. A null entry
                // skips the callback, but the popup still closes.
                VideoCourseModel.Department departmentClassify = collegePopupWindow.getmCollegePopupWindowAdapter().getmList().get(position);
                if (departmentClassify != null) {
                    String TCollege = departmentClassify.getName();
                    // The English name is used only when the app's English setting is on and ename
                    // is non-empty. Otherwise the default name is kept.
                    if (departmentClassify.getEname() != null && !departmentClassify.getEname().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo())
                        TCollege = departmentClassify.getEname();
                    mSelectCollegeListener.selectCollege(position, departmentClassify.getId(), TCollege);
                }
                collegePopupWindow.dismiss();
            }
        });
        collegePopupWindow.setOnDismissListener(mOnDismissListener);
        collegePopupWindow.showAsDropDown(v);
    }

    /**
     * 回调 处理关联数据点击事件
     */
    public interface selectCollegeListener {
        /**
         * departmentClassifyId is the department's id, and departmentName is the name chosen by
         * language.
         */
        void selectCollege(int position, int departmentClassifyId, String departmentName);
    }

    /**
     * 选择筛选帅选框UI变化
     */
    public static void selectedScreening(Context mContext, TextView view, boolean isSelected) {
        // Switches a filter tab between open and closed looks: a green up arrow with green text,
        // or a down arrow with gray text.
        Drawable drawable;
        int textColor;
        if (isSelected) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_up_green);
            textColor = ContextCompat.getColor(mContext, R.color.green_28);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_down);
            textColor = ContextCompat.getColor(mContext, R.color.gray_44);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Otherwise it would have no size and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setTextColor(textColor);
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 离开时间
     */
    public static void selectedLeaveDatePopupWindow(Activity context, final selectedLeaveDateListener mSelectedLeaveDateListener, Date selectedDate) {
        // The allowed range runs from today up to the same day one year later. set(y, m, d) keeps
        // the current time of day on both ends.
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        endDate.set(selectedCalendar.get(Calendar.YEAR) + 1, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));

        Calendar selectedLeaveDateCalendar = Calendar.getInstance();
        // With no earlier date, the picker opens at the current time.
        if (selectedDate != null)
            selectedLeaveDateCalendar.setTime(selectedDate);
        // Reports the date picked on the wheels unchanged.
        TimePickerBuilder timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mSelectedLeaveDateListener.selectedLeaveDate(date);
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).setTitleBgColor(ContextCompat.getColor(context, DEFAULT_TITLE_BACKGROUND)).setRangDate(startDate, endDate).setDate(selectedLeaveDateCalendar);
        timePicker.build().show();
    }

    /**
     * Receives the date picked in the leave date picker.
     */
    public interface selectedLeaveDateListener {
        void selectedLeaveDate(Date leaveDate);
    }

    /**
     * 轮转时间
     */
    public static void selectedRotationDatePopupWindow(Activity context, final selectedRotationListener mSelectedRotationListener, Date date) {
        // A null date starts the picker at now. Unlike the leave date picker, no date range is
        // set.
        Calendar selectedCalendar = Calendar.getInstance();
        if (date != null)
            selectedCalendar.setTime(date);
        else
            selectedCalendar.setTime(new Date());
        TimePickerBuilder timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mSelectedRotationListener.selectedRotationDate(date);
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).setTitleBgColor(ContextCompat.getColor(context, DEFAULT_TITLE_BACKGROUND)).setDate(selectedCalendar);
        timePicker.build().show();
    }

    /**
     * Receives the date picked in the rotation date picker.
     */
    public interface selectedRotationListener {
        void selectedRotationDate(Date date);
    }

    /**
     * PopupWindow选择性别
     */
    public static void showGenderPopupWindow(Activity context, final selectGenderListener mSelectGenderListener, int selected) {
        // Built from string resources on every call, with index 0 as the man entry and index 1 as
        // the women entry.
        final List<String> genderList = new ArrayList<>();
        genderList.add(context.getResources().getString(R.string.man));
        genderList.add(context.getResources().getString(R.string.women));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is both the reported id and the index into genderList.
                mSelectGenderListener.selectGender(options1, genderList.get(options1));
            }
        }).setContentTextSize(DEFAULT_CONTENT_TEXT_SIZE).setLineSpacingMultiplier(DEFAULT_LINE_SPACING_MULTIPLIER).setTitleBgColor(ContextCompat.getColor(context, DEFAULT_TITLE_BACKGROUND)).build();
        pvOptions.setPicker(genderList);//一级选择器
        if (selected != -1) {
            pvOptions.setSelectOptions(selected);
        }
        pvOptions.show();
    }

    public interface selectGenderListener {
        /**
         * genderId is the wheel index: 0 for the man entry and 1 for the women entry.
         */
        void selectGender(int genderId, String genderName);
    }

    /**
     * PopupWindow删除回复
     */
    public static void showDeleteReview(Activity context, final setClickListener mSetClickListener, View v, boolean isMe) {
        // isMe is passed to the popup's constructor.
        final DeleteReviewPopupWindow deleteReviewPopupWindow = new DeleteReviewPopupWindow(context, isMe);
        // Centred on screen, with a scale-in animation to show and a scale-out animation to
        // dismiss.
        deleteReviewPopupWindow.setPopupGravity(Gravity.CENTER).setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)).setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        // Each button runs its callback first and then closes the popup.
        deleteReviewPopupWindow.setCopyButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetClickListener.clickCopy();
                deleteReviewPopupWindow.dismiss();
            }
        });
        deleteReviewPopupWindow.setDeleteButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetClickListener.clickDelete();
                deleteReviewPopupWindow.dismiss();
            }
        });
        // showPopupWindow is given v, the anchor view passed by the caller.
        deleteReviewPopupWindow.showPopupWindow(v);
    }

    /**
     * clickCopy and clickDelete match the popup's copy and delete buttons.
     */
    public interface setClickListener {
        void clickCopy();

        void clickDelete();
    }
}
