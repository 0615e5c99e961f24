/*
 * Obtains a single high-accuracy location fix from the AMap client and refines its address with an
 * asynchronous reverse-geocode lookup. The constructor builds the client and the geocoder.
 * startLocation requests a fix; the location listener stores the fix's fields and queries the
 * geocoder at that coordinate, and onRegeocodeSearched replaces the address and reports success.
 * Failures in either step go to gdLocationFailed, with a toast for failed fixes. The status
 * callback is used without a null check, so setGDLocationStatusCallback must be called before any
 * fix arrives.
 */
package com.jalnezo.medical.utils.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 高德地图定位
 */

public class GDLocationUtils implements  GeocodeSearch.OnGeocodeSearchListener{

    /**
     * Used for resources, toasts and the geocoder; the location client itself is given the
     * application context.
     */
    private Context mContext;


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Filled from the latest successful fix; it holds the fix's own address only until the
     * reverse-geocode lookup replaces it.
     */
    private String mAddress;
    private String mDistrict;
    /**
     * Coordinates stay 0.0 until a successful fix or an explicit setter call.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    private double mAltitude;
    private float mRadius;
    private float mSpeed;
    private String mStreet;
    private String mCity;
    private String mCityCode;
    private String mProvince;
    private String mTime;
    private String mLocationType;
    private String mFloor;
    private GeocodeSearch mGeocodeSearch;
    /**
     * locationListener is already assigned when initLocation runs, because field initializers
     * execute before the constructor body even though it is declared further down.
     */
    public GDLocationUtils(Context context){
        mContext = context;
        initLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位参数
        mLocationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        mLocationClient.setLocationListener(locationListener);

        // 实例化地理编码搜索的类
        mGeocodeSearch = new GeocodeSearch(mContext);
        // 设置地理编码搜索的监听
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Configures a one-shot fix: high accuracy with GPS first, the sign-in purpose, a single
        // result that waits for the freshest wifi scan, and address data included.
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);

        //可选，设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //可选，设置是否单次定位
        mOption.setOnceLocation(true);

        //可选，设置是否等待wifi刷新，取最近的一次高精度定位结果
        mOption.setOnceLocationLatest(true);

        //可选，设置是否返回地址信息
        mOption.setNeedAddress(true);
        if(mLocationClient!=null){
            mLocationClient.setLocationOption(mOption);
        }
        return mOption;
    }

    /**
     * 开始定位
     */
    public void startLocation(){
        // Stopping first resets any request still in flight, so each call starts a fresh one-shot
        // fix.
        if(mLocationClient!=null){
            mLocationClient.stopLocation();//停止定位
            mLocationClient.startLocation();//开始定位
        }
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 marks a usable fix; any other code, or a null result, takes the failure
            // branch.
            if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
                mAddress = aMapLocation.getAddress();
                mDistrict = aMapLocation.getDistrict();
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                mAltitude = aMapLocation.getAltitude();
                mRadius = aMapLocation.getAccuracy();
                mSpeed = aMapLocation.getSpeed();
                mStreet = aMapLocation.getStreet();
                mCity = aMapLocation.getCity();
                mCityCode =  aMapLocation.getCityCode();
                mProvince = aMapLocation.getProvince();
                // Converts the fix's epoch-millisecond time to a yyyy-MM-dd HH:mm:ss string in the
                // device's default time zone, with a new formatter for each fix.
                long accTime = aMapLocation.getTime();
                SimpleDateFormat simpleDateFormat;
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(accTime);
                mTime = simpleDateFormat.format(date);
                mLocationType = aMapLocation.getProvider();
                mFloor =  aMapLocation.getFloor();

                // Success is not reported here: gdLocationSuccess fires only once the
                // reverse-geocode lookup answers, so the caller reads the refined address.
                LatLng latLng = new LatLng(mLatitude, mLongitude);
                getAddressByLatlng(latLng);

            }else {

                // Failure is reported before the null check, so a null result still notifies the
                // caller but shows no toast.
                mGDLocationStatusCallback.gdLocationFailed();

                if (aMapLocation == null) {
                    return;
                }

                // Codes without a dedicated message fall to the default case, which logs the
                // client's detail text and shows a generic retry message.
                switch (aMapLocation.getErrorCode()){

                    case 11:
                        //提示检查SIM卡
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.please_check_SIMCard), R.mipmap.icon_toast_error);
                        break;
                    case 12:
                        //缺少定位权限
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.locate_fail_due_to_no_premission), R.mipmap.icon_toast_error);
                        break;
                    case 14:
                        //信号差导致定位失败
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.locate_fail_due_to_poor_signal), R.mipmap.icon_toast_error);
                        break;
                    case 18:
                        //飞行模式导致定位失败
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.locate_fail_due_to_fly_mode), R.mipmap.icon_toast_error);
                        break;
                    case 19:
                        //没有SIM卡导致定位失败
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.locate_fail_due_to_no_simCard), R.mipmap.icon_toast_error);
                        break;
                    default:
                        System.out.println("失败原因:"+aMapLocation.getLocationDetail());
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.locate_fail_try_again_later), R.mipmap.icon_toast_error);
                        break;
                }


            }

        }
    };

    public String getmAddress() {
        return mAddress;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * Setters let a caller override stored values; the next successful fix overwrites them again.
     */
    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public String getCity() {
        return mCity;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setAddrStr(String addrStr) {
        this.mAddress = addrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setRadius(float radius) {
        this.mRadius = radius;
    }

    public void setAltitude(double altitude) {
        this.mAltitude = altitude;
    }

    public double getAltitude() {
        return mAltitude;
    }


    /**
     * The answer to this query arrives later in onRegeocodeSearched, not as a return value.
     */
    private void getAddressByLatlng(LatLng latLonPoint) {
        // 第一个参数表示坐标点，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint point = new LatLonPoint(latLonPoint.latitude,latLonPoint.longitude );
        RegeocodeQuery query = new RegeocodeQuery(point, 500,GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Replaces the address from the fix with the geocoder's formatted address, then reports
        // success. A failed lookup reports failure instead.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            mGDLocationStatusCallback.gdLocationFailed();
            return;
        }
        mAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mGDLocationStatusCallback.gdLocationSuccess();
    }

    /**
     * Only reverse lookups are issued by this class, so forward-geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    private GDLocationStatusCallback mGDLocationStatusCallback;
    public void setGDLocationStatusCallback(GDLocationStatusCallback GDLocationStatusCallback) {
        mGDLocationStatusCallback = GDLocationStatusCallback;
    }

    /**
     * gdLocationFailed covers both a bad fix and a failed address lookup; gdLocationSuccess comes
     * only from a successful lookup.
     */
    public interface GDLocationStatusCallback {
        void gdLocationFailed();
        void gdLocationSuccess();
    }


    /**
     * 地图添加标记
     * */
    public void drawMarkers(AMap aMap, double lati, double longi) {
        // Centres the camera on the point at zoom level 18, then adds a fixed, visible pin there
        // and opens its info window.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati,longi),18));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lati,longi));
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(210));

        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_pin_two) );
        markerOptions.draggable(false);//不可拖动
        markerOptions.visible(true);

        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();// 显示信息窗口
    }

}
