/*
 * Drives each internship item form the way the app's router opens it, then checks the server's
 * copy through the matching detail screen. A form is filled with the base class's helpers and
 * submitted to the test server. The item it posts on the event bus is caught by the Submitted
 * listener, whose item id opens the detail, so a detail can only be opened after its form's
 * submit() has returned. Tests that need a position call AddressBook.standAt before opening the
 * form, so the fix is there when the form asks for it.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.work.CompanyChangeActivity;
import com.jalnezo.medical.work.CompanyChangeDetailActivity;
import com.jalnezo.medical.work.EmploymentInfoCollectionActivity;
import com.jalnezo.medical.work.EmploymentInfoCollectionDetailActivity;
import com.jalnezo.medical.work.EnterpriseQualificationActivity;
import com.jalnezo.medical.work.EnterpriseQualificationDetailActivity;
import com.jalnezo.medical.work.IndependentAccommodationActivity;
import com.jalnezo.medical.work.IndependentAccommodationDetailActivity;
import com.jalnezo.medical.work.SubmitPhotosActivity;
import com.jalnezo.medical.work.SubmitPhotosDetailActivity;
import com.jalnezo.medical.work.SubmitSampleOneActivity;
import com.jalnezo.medical.work.SubmitSampleTwoActivity;
import com.jalnezo.medical.work.adapter.SamplePictureAdapter;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.lidong.photopicker.PhotoPreviewActivity;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The general-internship item forms, opened by their routes as ARouter opens them, and their
 * details: each form's submission is stored by the server, its detail shows it and withdraws it;
 * a rejected item's detail leads back to its form; the forms refuse what they must. The device is
 * a Chinese one: the pickers' tables follow the device's language.
 */
@Config(qualifiers = "zh-rCN", shadows = AddressBook.class)
public class ItemFormTest extends AppTestBase {

    /** Hears what the forms and details post when an item is submitted or withdrawn (event 1002). */
    public static class Submitted {
        /**
         * Newest item posted with code 1002. It stays null until one arrives, and submit() clears
         * it before each submission.
         */
        SubmitItemSuccessModel.Object last;

        /**
         * The bus delivers every EventMessage here; any code other than 1002 is ignored, so
         * unrelated posts leave last untouched.
         */
        @Subscribe
        public void on(EventMessage<?> event) {
            if (event.getCode() == 1002) {
                // Each later 1002 event overwrites the earlier item, so only the most recent
                // submission or withdrawal is kept.
                last = (SubmitItemSuccessModel.Object) event.getData();
            }
        }
    }

    /**
     * JUnit 4 makes a fresh test instance for each test method, so every test starts with its own
     * listener whose last is null.
     */
    private final Submitted submitted = new Submitted();

    @Before
    public void listen() {
        // Registered before each test so that events posted while a form submits reach the
        // listener. Unregistering in stopListening keeps a finished test's listener from hearing
        // the next test's events.
        EventBusUtils.register(submitted);
    }

    @After
    public void stopListening() {
        EventBusUtils.unregister(submitted);
    }

    @Test
    public void companyChangeIsStoredShownAndWithdrawn() throws Exception {
        MainActivity main = login();
        // Set before the form opens, because the form reads the position as it starts; the waitFor
        // below relies on this fix.
        AddressBook.standAt(39.9087, 116.3975, "北京市东城区东长安街1号");
        CompanyChangeActivity form = open(main, "/app/company_change", "实习单位变更", null);
        // The located address arrives asynchronously, so the test waits for it before the rest of
        // the form is filled.
        waitFor(() -> text(form, R.id.tv_address).equals("北京市东城区东长安街1号"));
        type(form, R.id.et_reason, "原单位实习岗位调整");
        // The counter shows characters typed over the limit: the reason typed above has 9
        // characters, giving "9/90".
        assertEquals("9/90", text(form, R.id.tv_reason_number));
        type(form, R.id.et_company_name, "北京协和医院");
        // Only the first wheel is moved (row 0); the other wheels keep the rows they open on,
        // which gives the district asserted next.
        pick(form, R.id.tv_location, 0);
        assertEquals("北京市东城区", text(form, R.id.tv_location));
        type(form, R.id.et_company_address, "帅府园1号");
        pick(form, R.id.tv_industry, 3);
        type(form, R.id.et_work, "临床实习");
        pick(form, R.id.tv_pay, 2);
        type(form, R.id.et_company_contact_name, "李主任");
        type(form, R.id.et_company_contact_phone, "13911112222");
        submit(form);
        // The posted item's type identifies which kind of form produced it.
        assertEquals(WorkConstants.WORK_COMPANY_CHANGE, submitted.last.getItemTypeId());

        // The detail is keyed by the item id the form's event carried; open() stores it under
        // "item_id".
        CompanyChangeDetailActivity detail = open(main, "/app/company_change_detail", "实习单位变更", submitted.last.getItm_id());
        // The detail loads from the server asynchronously, so an empty company name means it has
        // not arrived yet.
        waitFor(() -> !text(detail, R.id.tv_company_name).isEmpty());
        assertEquals("原单位实习岗位调整", text(detail, R.id.tv_reason));
        // The detail joins a province name, the picked location (which already begins with that
        // province) and the typed street, so the province appears twice.
        assertEquals("北京市北京市东城区帅府园1号", text(detail, R.id.tv_company_address));
        // Industry row 3 and pay row 2 from the form come back as these labels, from the
        // Chinese-language tables the qualifier selects.
        assertEquals("医疗健康", text(detail, R.id.tv_industry));
        assertEquals("临床实习", text(detail, R.id.tv_jobs));
        assertEquals("3000-5000元", text(detail, R.id.tv_salary));
        assertEquals("李主任", text(detail, R.id.tv_company_tutor_name));
        // The tutor's name is not entered on the form; it comes from the logged-in student's data
        // on the server.
        assertEquals("刘强", text(detail, R.id.tv_tutor_name));
        // Withdrawing closes the detail, so it must be the last step on this screen.
        withdraw(detail);

        // Withdrawn, it is gone: its detail fails to load.
        CompanyChangeDetailActivity gone = open(main, "/app/company_change_detail", "实习单位变更", submitted.last.getItm_id());
        // The withdrawn id no longer loads, and the failure shows only as a toast that arrives
        // later, hence the wait.
        waitFor(() -> "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, gone.findViewById(R.id.sv_content).getVisibility());
    }

    @Test
    public void employmentInfoIsStoredShownAndWithdrawn() throws Exception {
        MainActivity main = login();
        EmploymentInfoCollectionActivity form = open(main, "/app/employment_info_collection", "就业信息收集", null);
        type(form, R.id.et_company_name, "北京协和医院");
        pick(form, R.id.tv_industry, 3);
        pick(form, R.id.tv_company_type, 4);
        type(form, R.id.et_company_code, "12100000400000624D");
        pick(form, R.id.tv_company_size, 4);
        pick(form, R.id.tv_company_location, 0);
        type(form, R.id.et_company_address, "帅府园1号");
        type(form, R.id.et_work, "住院医师");
        pick(form, R.id.tv_pay, 4);
        type(form, R.id.et_company_contact, "人事处");
        type(form, R.id.et_company_contact_phone, "010-69156114");
        submit(form);
        assertEquals(WorkConstants.WORK_JOB_INFORMATION, submitted.last.getItemTypeId());

        EmploymentInfoCollectionDetailActivity detail = open(main, "/app/employment_info_collection_detail", "就业信息收集", submitted.last.getItm_id());
        waitFor(() -> !text(detail, R.id.tv_company_name).isEmpty());
        assertEquals("北京协和医院", text(detail, R.id.tv_company_name));
        assertEquals("事业单位", text(detail, R.id.tv_company_type));
        assertEquals("12100000400000624D", text(detail, R.id.tv_company_code));
        // Company size row 4 on the form is shown as this headcount range.
        assertEquals("1000-9999人", text(detail, R.id.tv_company_size));
        assertEquals("北京市北京市东城区帅府园1号", text(detail, R.id.tv_company_address));
        assertEquals("住院医师", text(detail, R.id.tv_jobs));
        assertEquals("8000-12000元", text(detail, R.id.tv_salary));
        assertEquals("010-69156114", text(detail, R.id.tv_company_contact_phone));
        withdraw(detail);
    }

    @Test
    public void rejectedQualificationLeadsBackToItsForm() throws Exception {
        MainActivity main = login();
        EnterpriseQualificationActivity form = open(main, "/app/enterprise_qualification", "企业资质", null);
        type(form, R.id.et_company_name, "北京协和医院");
        pick(form, R.id.tv_industry, 3);
        pick(form, R.id.tv_company_type, 4);
        pick(form, R.id.tv_company_size, 5);
        type(form, R.id.et_company_code, "12100000400000624D");
        // The licence picture is required (see formsRefuseMissingOrWrongFields), so it is attached
        // before submitting.
        attachPhoto(form);
        submit(form);
        // The id is kept locally because the rejection and both detail openings below all need it.
        int itemId = submitted.last.getItm_id();

        EnterpriseQualificationDetailActivity detail = open(main, "/app/enterprise_qualification_detail", "企业资质", itemId);
        waitFor(() -> !text(detail, R.id.tv_company_name).isEmpty());
        assertEquals("医疗健康", text(detail, R.id.tv_industry));
        assertEquals("10000人以上", text(detail, R.id.tv_company_size));
        RecyclerView license = detail.findViewById(R.id.recycler_view);
        assertEquals(1, license.getAdapter().getItemCount());
        // The licence was uploaded to the test server, and the detail shows it by a URL on that
        // server's port.
        assertTrue(((SubmitPhotosDetailAdapter) license.getAdapter()).getmList().get(0).getUrl().startsWith("http://127.0.0.1:" + server.port() + "/"));
        // While the item is pending, the detail offers a withdrawal.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_cancel_audit).getVisibility());

        // Reviews the item server-side with state -1 and this suggestion; true means the server
        // found the item.
        assertTrue(server.reviewItem(itemId, -1, "营业执照照片不清晰"));
        // A fresh detail is opened because the earlier one loaded before the review and still
        // shows the pending state.
        EnterpriseQualificationDetailActivity rejected = open(main, "/app/enterprise_qualification_detail", "企业资质", itemId);
        waitFor(() -> !text(rejected, R.id.tv_suggestion).isEmpty());
        // The suggestion is shown behind a fixed label prefix.
        assertEquals("修改意见：营业执照照片不清晰", text(rejected, R.id.tv_suggestion));
        assertEquals("刘强", text(rejected, R.id.tv_reviewer_name));
        // Resubmitting from a rejected item starts its own form again, returned by next().
        click(rejected, R.id.bt_resubmit);
        EnterpriseQualificationActivity again = next();
        assertEquals("企业资质", text(again, R.id.tv_title_bar_title));
    }

    @Test
    public void accommodationIsLocatedStoredShownAndWithdrawn() throws Exception {
        MainActivity main = login();
        AddressBook.standAt(39.9590, 116.2980, "北京市海淀区中关村大街27号");
        IndependentAccommodationActivity form = open(main, "/app/independent_accommodation", "自主住宿", null);
        // The switch turns locating on; without it the location stays empty and submission is
        // refused (see formsRefuseMissingOrWrongFields).
        click(form, R.id.switch_view);
        waitFor(() -> text(form, R.id.tv_location).equals("北京市海淀区中关村大街27号"));
        type(form, R.id.et_address_detail, "3号楼502室");
        pick(form, R.id.tv_accommodation_type, 1);
        // Checked before attachPhoto, while the form still has no photo.
        refusedWithoutPhoto(form, "请添加住宿地点照片！");
        attachPhoto(form);
        submit(form);

        IndependentAccommodationDetailActivity detail = open(main, "/app/independent_accommodation_detail", "自主住宿", submitted.last.getItm_id());
        waitFor(() -> !text(detail, R.id.tv_location).isEmpty());
        // The detail shows the located address followed directly by the typed detail, with no
        // separator.
        assertEquals("北京市海淀区中关村大街27号3号楼502室", text(detail, R.id.tv_location));
        assertEquals("自行租房", text(detail, R.id.tv_accommodation_type));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        withdraw(detail);
    }

    @Test
    public void photosAreStoredShownAndWithdrawn() throws Exception {
        MainActivity main = login();
        Bundle tuition = new Bundle();
        // The shared photo form takes its kind from item_type_id; that kind picks its hint and the
        // item type posted on submit.
        tuition.putInt("item_type_id", WorkConstants.WORK_TUITION_COLLECTION);
        SubmitPhotosActivity form = open(main, "/app/submit_photos", "学费证明", tuition);
        assertEquals("请将你的学费证明拍照上传", text(form, R.id.tv_hint));
        refusedWithoutPhoto(form, "请选择图片！");
        attachPhoto(form);
        RecyclerView photos = form.findViewById(R.id.recycler_view);
        List<String> shown = ((SubmitPhotosAdapter) photos.getAdapter()).getmList();
        // After the first upload the add tile sits at position 1, so this tap adds a second photo.
        pickPhoto(form, row(photos, 1), "second.png");
        // The adapter list is live: three entries are the two photos and the add tile, and the
        // second entry turns into an http URL once its upload is done.
        waitFor(() -> shown.size() == 3 && shown.get(1).startsWith("http"));
        // The second photo's URL is kept so that its removal can be checked after the preview.
        String second = shown.get(1);
        // The photos come before the add tile: the second tile is the second photo. One removed
        // in the preview is not submitted.
        row(photos, 1).performClick();
        PhotoPreviewActivity preview = next();
        // The preview opens on the tapped photo: the second of two.
        assertEquals("2/2", text(preview, android.R.id.title));
        // The preview's second button removes the photo it shows.
        preview.findViewById(android.R.id.button2).performClick();
        preview.onBackPressed();
        // Robolectric does not hand a finished activity's result back by itself, so the preview's
        // result code and intent are passed to the form by hand, and the form updates its list
        // from them.
        shadowOf(form).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // shown is the adapter's own list, so the preview's removal is visible here without
        // reading it again.
        assertFalse(shown.contains(second));
        submit(form);
        assertEquals(WorkConstants.WORK_TUITION_COLLECTION, submitted.last.getItemTypeId());

        // The same bundle is reused: it already holds item_type_id and the title, and now gains
        // the item id for the detail.
        tuition.putInt("item_id", submitted.last.getItm_id());
        SubmitPhotosDetailActivity detail = open(main, "/app/submit_photos_detail", "学费证明", tuition);
        waitFor(() -> !text(detail, R.id.tv_user_name).isEmpty());
        assertEquals("学费证明", text(detail, R.id.tv_hint));
        // One photo remains: the one removed in the preview was not submitted.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        withdraw(detail);
    }

    @Test
    public void consentFormFollowsTheSampleAndIsResubmittedAfterRejection() throws Exception {
        MainActivity main = login();
        Bundle consent = new Bundle();
        consent.putInt("item_type_id", 100009);
        SubmitSampleOneActivity form = open(main, "/app/submit_sample_one", "监护人同意书", consent);
        waitFor(() -> !text(form, R.id.tv_download_url).isEmpty());
        // The download address comes from the server once the form has loaded, hence the wait
        // before it.
        assertTrue(text(form, R.id.tv_download_url).endsWith("/fieldwork/files/consent_form.txt"));
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycler_view_sample)).getAdapter().getItemCount());
        click(form, R.id.bt_copy);
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the shown download address on the clipboard as the first clip item.
        assertEquals(text(form, R.id.tv_download_url), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        refusedWithoutPhoto(form, "请选择图片！");
        attachPhoto(form);
        submit(form);
        int itemId = submitted.last.getItm_id();
        assertEquals(100009, submitted.last.getItemTypeId());

        // An empty suggestion is allowed; the detail then shows a "none" wording after the label.
        assertTrue(server.reviewItem(itemId, -1, ""));
        consent.putInt("item_id", itemId);
        SubmitPhotosDetailActivity detail = open(main, "/app/submit_photos_detail", "监护人同意书", consent);
        // The resubmit button appears only after the rejected item has loaded, so its visibility
        // marks the end of loading.
        waitFor(() -> detail.findViewById(R.id.bt_resubmit).getVisibility() == View.VISIBLE);
        assertEquals("修改意见：无", text(detail, R.id.tv_suggestion));
        click(detail, R.id.bt_resubmit);
        // The photo detail sends the resubmission to the sample form, not to the plain photo form,
        // which shows it chooses the form by item type.
        SubmitSampleOneActivity again = next();
        waitFor(() -> !text(again, R.id.tv_download_url).isEmpty());
        assertEquals("将同意书的下载链接地址发送给监护人", text(again, R.id.tv_one));
    }

    @Test
    public void agreementSampleShowsItsFormAndExample() throws Exception {
        MainActivity main = login();
        Bundle agreement = new Bundle();
        agreement.putInt("item_type_id", WorkConstants.WORK_EMPLOYMENT_AGREEMENT);
        SubmitSampleTwoActivity sample = open(main, "/app/submit_sample_two", "就业协议", agreement);
        waitFor(() -> !text(sample, R.id.tv_download_url).isEmpty());
        assertTrue(text(sample, R.id.tv_download_url).endsWith("/fieldwork/files/employment_agreement.txt"));
        assertEquals("复制下载链接，导出并打印三份就业协议", text(sample, R.id.tv_one));
        RecyclerView pictures = sample.findViewById(R.id.recycler_view_sample);
        // The first sample picture is the agreement's example image, checked by the end of its
        // URL.
        assertTrue(((SamplePictureAdapter) pictures.getAdapter()).getmList().get(0).endsWith("sample_employment_agreement.png"));
    }

    @Test
    public void formsRefuseMissingOrWrongFields() throws Exception {
        MainActivity main = login();
        // The company change needs a position fix: without the location permission there is none.
        CompanyChangeActivity change = open(main, "/app/company_change", "实习单位变更", null);
        // No position was set for this test, so the form gets no fix, however complete the fields
        // are.
        fillCompanyChange(change);
        click(change, R.id.bt_submit);
        assertEquals("定位失败，请定位成功后提交", ShadowToast.getTextOfLatestToast());
        // A refused submission leaves the form open.
        assertFalse(change.isFinishing());

        // Every field of the employment information is required, the employer first.
        EmploymentInfoCollectionActivity employment = open(main, "/app/employment_info_collection", "就业信息收集", null);
        // With every field empty, the employer name is checked first; after it is filled, the
        // industry is the next one refused.
        click(employment, R.id.bt_submit);
        assertEquals("请输入就业单位名称", ShadowToast.getTextOfLatestToast());
        type(employment, R.id.et_company_name, "北京协和医院");
        click(employment, R.id.bt_submit);
        assertEquals("请选择所属行业", ShadowToast.getTextOfLatestToast());

        // The credit code has 18 characters; the licence picture is required.
        EnterpriseQualificationActivity qualification = open(main, "/app/enterprise_qualification", "企业资质", null);
        type(qualification, R.id.et_company_name, "北京协和医院");
        pick(qualification, R.id.tv_industry, 3);
        pick(qualification, R.id.tv_company_type, 4);
        pick(qualification, R.id.tv_company_size, 1);
        // This code has 16 characters, so it fails the 18-character check; the 18-character one
        // below gets past it to the picture check.
        type(qualification, R.id.et_company_code, "1210000040000062");
        click(qualification, R.id.bt_submit);
        assertEquals("请输入18位统一社会信用代码", ShadowToast.getTextOfLatestToast());
        type(qualification, R.id.et_company_code, "12100000400000624D");
        click(qualification, R.id.bt_submit);
        assertEquals("请上传企业营业执照照片", ShadowToast.getTextOfLatestToast());
        // The add tile is back for the picture.
        assertEquals("add", ((SubmitPhotosAdapter) ((RecyclerView) qualification.findViewById(R.id.recycler_view)).getAdapter()).getmList().get(0));

        // The accommodation needs its position.
        IndependentAccommodationActivity lodging = open(main, "/app/independent_accommodation", "自主住宿", null);
        type(lodging, R.id.et_address_detail, "3号楼502室");
        click(lodging, R.id.bt_submit);
        // Only the address detail is typed, and the location switch is never turned on, so there
        // is no position.
        assertEquals("请打开定位并获取当前所在位置", ShadowToast.getTextOfLatestToast());
        assertFalse(lodging.isFinishing());
    }

    @Test
    public void secondPendingItemOfAKindAndUnknownSampleAreRefusedByTheServer() throws Exception {
        MainActivity main = login();
        AddressBook.standAt(39.9087, 116.3975, "北京市东城区东长安街1号");
        CompanyChangeActivity first = open(main, "/app/company_change", "实习单位变更", null);
        // The address is awaited so that the submission carries a position.
        waitFor(() -> !text(first, R.id.tv_address).isEmpty());
        fillCompanyChange(first);
        // The first change is stored and stays pending, which is what makes the second one a
        // duplicate.
        submit(first);

        CompanyChangeActivity second = open(main, "/app/company_change", "实习单位变更", null);
        waitFor(() -> !text(second, R.id.tv_address).isEmpty());
        fillCompanyChange(second);
        click(second, R.id.bt_submit);
        // The duplicate is refused by the server, not by the form, so the toast arrives
        // asynchronously.
        waitFor(() -> "该事项已申请，不能重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());

        Bundle unknown = new Bundle();
        // Item type 100013 has no sample on the server, which answers with a "no record" toast.
        unknown.putInt("item_type_id", 100013);
        SubmitSampleTwoActivity sample = open(main, "/app/submit_sample_two", "协议", unknown);
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        // With no record loaded, the whole content layout stays hidden.
        assertEquals(View.GONE, sample.findViewById(R.id.rl_parent).getVisibility());
    }

    /**
     * Fills every company-change field with the same values as the first test. It does not wait
     * for a location, so callers wait for it first when they need one.
     */
    private void fillCompanyChange(CompanyChangeActivity form) {
        type(form, R.id.et_reason, "原单位实习岗位调整");
        type(form, R.id.et_company_name, "北京协和医院");
        pick(form, R.id.tv_location, 0);
        type(form, R.id.et_company_address, "帅府园1号");
        pick(form, R.id.tv_industry, 3);
        type(form, R.id.et_work, "临床实习");
        pick(form, R.id.tv_pay, 2);
        type(form, R.id.et_company_contact_name, "李主任");
        type(form, R.id.et_company_contact_phone, "13911112222");
    }

    /** Opens a screen by its route from the main screen, as ARouter does, with a title (and an item id). */
    private <T extends Activity> T open(MainActivity main, String route, String title, Object extra) throws Exception {
        // A Bundle extra is used and changed in place (callers reusing it see the title added), an
        // Integer becomes "item_id", and null gives a new bundle. For example, an extra of 7 gives
        // a bundle with the title and item_id=7.
        Bundle bundle = extra instanceof Bundle ? (Bundle) extra : new Bundle();
        bundle.putString("title", title);
        if (extra instanceof Integer) {
            bundle.putInt("item_id", (Integer) extra);
        }
        // The main screen starts the routed screen, and next() returns the activity it started.
        main.pushActivity(route, bundle);
        T screen = next();
        // The title bar shows the title extra, which proves the route reached the right screen and
        // the bundle was read.
        assertEquals(title, text(screen, R.id.tv_title_bar_title));
        return screen;
    }

    /** Taps a picker field and confirms the row of its first wheel (the others as they open). */
    private void pick(Activity screen, int field, int row) {
        click(screen, field);
        // The picker opens as a dialog, so the latest dialog's decor view holds the wheels and the
        // confirm button.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find returns the first NumberPicker in the sheet, which is the first wheel.
        find(sheet, NumberPicker.class, null).setValue(row);
        // The confirm button is found by its text, which follows the device's language.
        find(sheet, TextView.class, screen.getString(android.R.string.ok)).performClick();
    }

    /** Submits a form and waits until the server took it and the form closed. */
    private void submit(Activity form) throws InterruptedException {
        // Cleared so that the id check below passes only on an event posted by this submission.
        submitted.last = null;
        click(form, R.id.bt_submit);
        // The form closes only after the server accepted the item, so finishing marks success.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A stored item gets a positive id; a missing event would fail here with a
        // NullPointerException.
        assertTrue(submitted.last.getItm_id() > 0);
    }

    /** Withdraws the pending item a detail shows and waits until the detail closed. */
    private void withdraw(Activity detail) throws InterruptedException {
        // Only a pending item shows the withdraw button, so this also checks the item is still
        // pending.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_cancel_audit).getVisibility());
        click(detail, R.id.bt_cancel_audit);
        waitFor(detail::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
    }

    /** Submits a form that has no photo yet: it is refused with this toast and stays open. */
    private void refusedWithoutPhoto(Activity form, String toast) {
        click(form, R.id.bt_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request is made, so the toast can be checked right away.
        assertFalse(form.isFinishing());
    }

    /**
     * Puts a photo on the device, taps the add tile, chooses the photo in the picker and waits until
     * it is compressed, uploaded and shown.
     */
    private void attachPhoto(Activity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.recycler_view);
        // Lets the recycler lay out its add tile first; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        idleFor(100);
        // On an empty form the add tile is the only tile, at position 0.
        pickPhoto(form, photos.findViewHolderForAdapterPosition(0).itemView, "item.png");
        List<String> shown = ((SubmitPhotosAdapter) photos.getAdapter()).getmList();
        // The entry becomes an http URL only after the upload finishes, which is the signal that
        // the photo is in place.
        waitFor(() -> !shown.isEmpty() && shown.get(0).startsWith("http"));
        assertTrue(shown.get(0).startsWith("http"));
        idleFor(100);
    }
}
