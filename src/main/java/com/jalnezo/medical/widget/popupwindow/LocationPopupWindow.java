/*
 * Presents a two-column location picker. The left column lists provinces with an extra "全国" entry
 * at index 0, and the right column shows either district (area) or city entries for the chosen
 * province, all taken from the LocationUtils singleton. Tapping a province rebuilds the right
 * column's adapter and reports the choice through SelectListener, and tapping a right-column item
 * reports it and dismisses. setSelectProvinceAndArea restores an earlier selection, and it expects
 * setProvinceData and a listener to be set first. This subclass uses its own layout and two
 * RecyclerViews, so the base recyclerView field is never assigned here.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.data.LocationUtils;
import com.jalnezo.medical.utils.model.AreaModel;
import com.jalnezo.medical.utils.model.CityModel;
import com.jalnezo.medical.utils.model.ProvinceModel;
import com.jalnezo.medical.widget.popupwindow.adapter.LocationAreaPopupWindowAdapter;
import com.jalnezo.medical.widget.popupwindow.adapter.LocationCityPopupWindowAdapter;
import com.jalnezo.medical.widget.popupwindow.adapter.LocationProvincePopupWindowAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationPopupWindow extends BaseListPopupWindow {
    /**
     * The area and city adapters take turns in rvArea. These fields are never cleared, so after
     * switching provinces both can hold an adapter at once.
     */
    private LocationProvincePopupWindowAdapter mLocationProvincePopupWindowAdapter;
    private LocationAreaPopupWindowAdapter mLocationAreaPopupWindowAdapter;
    private LocationCityPopupWindowAdapter mLocationCityPopupWindowAdapter;
    /**
     * rvProvince, rvArea and mAreaLinearLayoutManager are set inside initWidget during the base
     * constructor; they have no initializers, which is what keeps those values. Adding one, even
     * "= null", would erase them.
     */
    private RecyclerView rvProvince, rvArea;
    /**
     * Belongs to rvArea, while the inherited mLinearLayoutManager drives the province column, so
     * the base scrollToPosition scrolls provinces.
     */
    private LinearLayoutManager mAreaLinearLayoutManager;
    private SelectListener mSelectListener;
    /**
     * Reads the tapped AreaModel from the area adapter currently in use, reports its position, id
     * and name (empty strings if the item is null), then dismisses. This initializer runs after
     * the base constructor, which is fine because it is only attached later.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener mAreaItemClickListener = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            String code = "";
            String name = "";
            AreaModel areaModel;
            areaModel = mLocationAreaPopupWindowAdapter.getmList().get(position);
            if (areaModel != null) {
                name = areaModel.getName();
                code = areaModel.getId();
            }
            // mSelectListener has to be set through setmSelectListener before any tap reaches this
            // line.
            mSelectListener.selectedAreaOrCityPosition(position, code, name);
            dismiss();
        }
    };
    /**
     * Same as the area listener, but it reads CityModel items from the city adapter.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener mCityItemClickListener = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            String code = "";
            String name = "";
            CityModel cityModel;
            cityModel = mLocationCityPopupWindowAdapter.getmList().get(position);
            if (cityModel != null) {
                name = cityModel.getName();
                code = cityModel.getId();
            }
            mSelectListener.selectedAreaOrCityPosition(position, code, name);
            dismiss();
        }
    };

    public LocationPopupWindow(Context context) {
        super(context);
    }

    /**
     * Runs from the base constructor, so it reads only the base fields mInflater, mContext and
     * mView and assigns this class's uninitialized view fields.
     */
    @Override
    public void initWidget() {
        mView = mInflater.inflate(R.layout.popupwindow_location, null);
        llPopupLayout = (LinearLayout) mView.findViewById(R.id.ll_popup_layout);
        rvProvince = (RecyclerView) mView.findViewById(R.id.rv_province);
        rvArea = (RecyclerView) mView.findViewById(R.id.rv_area);
        // The cast requires ll_popup_layout to sit in a RelativeLayout in popupwindow_location.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llPopupLayout.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llPopupLayout.setLayoutParams(layoutParams);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProvince.setLayoutManager(mLinearLayoutManager);
        mAreaLinearLayoutManager = new LinearLayoutManager(mContext);
        mAreaLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArea.setLayoutManager(mAreaLinearLayoutManager);
    }

    /**
     * Fills the province column. If "全国" is missing, it is inserted at index 0 of the list
     * returned by getmPList, and the contains check keeps repeated calls from adding it twice.
     */
    public void setProvinceData() {
        List<String> list = LocationUtils.getInstance().getmPList();
        if (!list.contains("全国")) {
            list.add(0, "全国");
        }
        // The first call creates and attaches the adapter, and later calls refresh it. The click
        // listener below is set again on every call.
        if (mLocationProvincePopupWindowAdapter == null) {
            mLocationProvincePopupWindowAdapter = new LocationProvincePopupWindowAdapter(mContext, list);
            rvProvince.setAdapter(mLocationProvincePopupWindowAdapter);
        } else {
            mLocationProvincePopupWindowAdapter.refresh(list);
        }
        mLocationProvincePopupWindowAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String code = "";
                String name = "";
                // Position 0 reports code "0" and name "全国", clears the right column with an empty
                // city adapter and dismisses. The highlight and the listener call at the end still
                // run afterwards.
                if (position == 0) {
                    code = "0";
                    name = "全国";
                    mLocationCityPopupWindowAdapter = new LocationCityPopupWindowAdapter(mContext, new ArrayList<CityModel>());
                    rvArea.setAdapter(mLocationCityPopupWindowAdapter);
                    dismiss();
                } else {
                    // getmPList includes the leading entry while the city and province data do
                    // not, so those are indexed one lower. For example, tapping position 3 reads
                    // the name at index 3 but the cities and id at index 2.
                    int targetPosition = position - 1;
                    name = LocationUtils.getInstance().getmPList().get(position);
                    // The name of the province's first city decides which kind of list goes in the
                    // right column.
                    String firstCit = LocationUtils.getInstance().getCt().get(targetPosition).get(0);
                    code = LocationUtils.getInstance().getmProvinceList().get(targetPosition).getId();
                    // "重庆市" is matched by name first and gets its own area list. A province whose
                    // first city is "市辖区" gets its municipal-district areas, and any other
                    // province gets its city list.
                    if (name.equals("重庆市")) {
                        List<AreaModel> areaModels = LocationUtils.getInstance().getCQAreaList();
                        mLocationAreaPopupWindowAdapter = new LocationAreaPopupWindowAdapter(mContext, areaModels);
                        rvArea.setAdapter(mLocationAreaPopupWindowAdapter);
                    } else if (firstCit.equals("市辖区")) {
                        List<AreaModel> areaModels = LocationUtils.getInstance().getMunicipalDistrictsAreaByPosition(targetPosition);
                        mLocationAreaPopupWindowAdapter = new LocationAreaPopupWindowAdapter(mContext, areaModels);
                        rvArea.setAdapter(mLocationAreaPopupWindowAdapter);
                    } else {
                        mLocationCityPopupWindowAdapter = new LocationCityPopupWindowAdapter(mContext, LocationUtils.getInstance().getmProvinceList().get(targetPosition).getCityList());
                        rvArea.setAdapter(mLocationCityPopupWindowAdapter);
                    }
                    // Both fields can be non-null, so the listener is attached to each one that
                    // exists, which covers whichever adapter is now in rvArea.
                    if (mLocationAreaPopupWindowAdapter != null) {
                        mLocationAreaPopupWindowAdapter.setOnRecyclerViewItemClickListener(mAreaItemClickListener);
                    }
                    if (mLocationCityPopupWindowAdapter != null) {
                        mLocationCityPopupWindowAdapter.setOnRecyclerViewItemClickListener(mCityItemClickListener);
                    }
                }
                // Highlights the tapped province and then reports it; this happens for every
                // position, including 0.
                mLocationProvincePopupWindowAdapter.setSelect(position);
                mSelectListener.selectedProvincePosition(position, code, name);
            }
        });
    }

    /**
     * Works like the base setPopup, but it hit-tests against llPopupLayout, the whole two-column
     * box, because the base recyclerView field is unset in this subclass.
     */
    @Override
    public void setPopup() {
        // 设置View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_animation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // 选择框相对父布局的边界
                int popupYHeight = llPopupLayout.getBottom();
                int bottomLeft = llPopupLayout.getLeft();
                int bottomRight = llPopupLayout.getRight();
                System.out.println("--popupLL.getBottom()--:"
                        + llPopupLayout.getBottom());

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击区域不在列表中销毁弹出框
                    if ((y > popupYHeight || x < bottomLeft || x > bottomRight)) {
                        System.out.println("---点击位置在列表下方--");
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    public LocationProvincePopupWindowAdapter getmLocationProvincePopupWindowAdapter() {
        return mLocationProvincePopupWindowAdapter;
    }

    public void setmLocationProvincePopupWindowAdapter(LocationProvincePopupWindowAdapter mLocationProvincePopupWindowAdapter) {
        this.mLocationProvincePopupWindowAdapter = mLocationProvincePopupWindowAdapter;
    }

    public SelectListener getmSelectListener() {
        return mSelectListener;
    }

    public void setmSelectListener(SelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    /**
     * Positions use the province column's indexing, with "全国" at 0. Example: (5, 2) uses data
     * index 4, builds the matching right-column adapter, selects and scrolls to entry 2, then
     * highlights province 5. When provincePosition is 0 it only scrolls, and no highlight is set.
     */
    public void setSelectProvinceAndArea(int provincePosition, int areaPosition) {
        mLinearLayoutManager.scrollToPosition(provincePosition);
        // 全国没有市区可选
        if (provincePosition != 0) {
            int targetPosition = provincePosition - 1;
            String name = LocationUtils.getInstance().getmPList().get(provincePosition);
            String firstCit = LocationUtils.getInstance().getCt().get(targetPosition).get(0);
            LocationUtils.getInstance().getmProvinceList().get(targetPosition).getId();
            // The same three-way choice as the province tap handler, so the right column ends in
            // the state a manual tap would leave.
            if (name.equals("重庆市")) {
                List<AreaModel> areaModels = LocationUtils.getInstance().getCQAreaList();
                mLocationAreaPopupWindowAdapter = new LocationAreaPopupWindowAdapter(mContext, areaModels);
                rvArea.setAdapter(mLocationAreaPopupWindowAdapter);
                mLocationAreaPopupWindowAdapter.setSelect(areaPosition);
                mAreaLinearLayoutManager.scrollToPosition(areaPosition);
            } else if (firstCit.equals("市辖区")) {
                List<AreaModel> areaModels = LocationUtils.getInstance().getMunicipalDistrictsAreaByPosition(targetPosition);
                mLocationAreaPopupWindowAdapter = new LocationAreaPopupWindowAdapter(mContext, areaModels);
                rvArea.setAdapter(mLocationAreaPopupWindowAdapter);
                mLocationAreaPopupWindowAdapter.setSelect(areaPosition);
                mAreaLinearLayoutManager.scrollToPosition(areaPosition);
            } else {
                mLocationCityPopupWindowAdapter = new LocationCityPopupWindowAdapter(mContext, LocationUtils.getInstance().getmProvinceList().get(targetPosition).getCityList());
                rvArea.setAdapter(mLocationCityPopupWindowAdapter);
                mLocationCityPopupWindowAdapter.setSelect(areaPosition);
                mAreaLinearLayoutManager.scrollToPosition(areaPosition);
            }
            if (mLocationAreaPopupWindowAdapter != null) {
                mLocationAreaPopupWindowAdapter.setOnRecyclerViewItemClickListener(mAreaItemClickListener);
            }
            if (mLocationCityPopupWindowAdapter != null) {
                mLocationCityPopupWindowAdapter.setOnRecyclerViewItemClickListener(mCityItemClickListener);
            }
            // Requires setProvinceData to have run, since that is where the province adapter is
            // created.
            mLocationProvincePopupWindowAdapter.setSelect(provincePosition);
        }
    }


    /**
     * selectedProvincePosition fires on each province tap, with code "0" for the "全国" entry.
     * selectedAreaOrCityPosition fires on a right-column tap, with that column's position, just
     * before the popup dismisses.
     */
    public interface SelectListener {
        void selectedProvincePosition(int proPos, String code, String name);

        void selectedAreaOrCityPosition(int areaPos, String code, String name);
    }
}
