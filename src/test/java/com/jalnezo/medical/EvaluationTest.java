/*
 * Robolectric tests drive the Work tab's evaluation screens as the logged-in student and check
 * their toasts, row texts and history against the app's server. Each test starts from the
 * MainActivity returned by login(), opens an item by its title and moves from screen to screen
 * through next(). Within a test, a submission made earlier is read back later from its history
 * list. The score checks rest on the option values the comments give: index 0 very good 25, 1 good
 * 20, 2 fair 15 and 3 poor 5. Overall totals are the sum of the four answers.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.newwork.EvaluationDepartmentDetailActivity;
import com.jalnezo.medical.newwork.EvaluationDepartmentListActivity;
import com.jalnezo.medical.newwork.EvaluationTeachingDetailActivity;
import com.jalnezo.medical.newwork.EvaluationTeachingListActivity;
import com.jalnezo.medical.newwork.SelectEvaluationTeacherActivity;
import com.jalnezo.medical.newwork.TeacherEvaluationDetailActivity;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.lidong.photopicker.PhotoPreviewActivity;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluations from the Work tab: of the teacher and of the department of the current rotation
 * with their history, the evaluations the student received, and the teaching assessment (the
 * evaluation address sent to a teacher, or shown with its QR code).
 */
public class EvaluationTest extends AppTestBase {

    /**
     * Submits a full teaching evaluation, then finds it first in the history and opens its detail.
     */
    @Test
    public void teachingEvaluationSubmittedShowsInHistoryWithScoreAndDetail() throws Exception {
        MainActivity main = login();
        Activity form = openWorkItem(main, "带教评价");
        assertEquals("带教评价", text(form, R.id.tv_title_bar_title));
        assertEquals("北京协和医院", text(form, R.id.et_employer));
        assertEquals("心内科", text(form, R.id.et_department));
        RecyclerView questions = form.findViewById(R.id.recycler_view);
        assertEquals("1.带教态度认真负责", text(row(questions, 0), R.id.tv_title));
        // The form has four questions, so the highest answered total is 100.
        assertEquals(4, questions.getAdapter().getItemCount());

        // The teachers of the rotation's department.
        tap(form.findViewById(R.id.ll_teacher));
        // The teacher picker lists the teachers of the current rotation's department, each as
        // department, name and phone.
        SelectEvaluationTeacherActivity picker = next();
        RecyclerView teachers = picker.findViewById(R.id.recycler_view);
        assertEquals("心内科 — 陈静  139****0003", text(row(teachers, 0), R.id.tv_name));
        assertEquals(2, teachers.getAdapter().getItemCount());
        row(teachers, 0).performClick();
        // Robolectric does not pass a finished activity's result back on its own, so the picker's
        // result is handed to the form by hand. Without this the form never shows the chosen
        // teacher.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("陈静", text(form, R.id.tv_teacher));

        // 很好 25 + 较好 20 + 很好 25 + 一般 15.
        answer(questions, 0, 0);
        answer(questions, 1, 1);
        answer(questions, 2, 0);
        answer(questions, 3, 2);
        // The slider's score is kept apart from the total worked out from the answers, so the
        // detail shows both.
        fill(form, 88, "讲解细致，希望多些操作机会");
        tap(form.findViewById(R.id.bt_submit));
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        Activity again = openWorkItem(main, "带教评价");
        tap(again.findViewById(R.id.iv_title_bar_right));
        EvaluationTeachingListActivity history = next();
        View first = row(history.findViewById(R.id.recycler_view), 0);
        assertEquals("陈静", text(first, R.id.tv_name));
        // The listed score is the answer total of 25 + 20 + 25 + 15 = 85, not the slider's 88.
        assertEquals("85.0分", text(first, R.id.tv_score));
        assertEquals("北京协和医院——心内科", text(first, R.id.tv_department));

        first.performClick();
        EvaluationTeachingDetailActivity detail = next();
        RecyclerView answers = detail.findViewById(R.id.recycler_view);
        View last = row(answers, 3);
        assertEquals("4.关心学生，言传身教", text(last, R.id.tv_title));
        // The fourth question was given option 2, which is listed as fair.
        assertEquals("一般", text(last, R.id.rb_answer));
        assertEquals("陈静", text(detail, R.id.tv_teacher));
        assertEquals("讲解细致，希望多些操作机会", text(detail, R.id.tv_suggestion));
        // The all-score field keeps the slider value as a whole number, while the total score
        // keeps the one decimal place of the answer sum.
        assertEquals("88", text(detail, R.id.tv_all_score));
        assertEquals("85.0", text(detail, R.id.tv_total_score));
    }

    /**
     * Each refusal appears in turn as its own toast, in this order: teacher, all answers,
     * suggestion, then overall score.
     */
    @Test
    public void teachingFormRefusesWithoutTeacherEveryAnswerSuggestionOrScore() throws Exception {
        MainActivity main = login();
        Activity form = openWorkItem(main, "带教评价");
        RecyclerView questions = form.findViewById(R.id.recycler_view);
        row(questions, 3);
        View submit = form.findViewById(R.id.bt_submit);
        // On an empty form, the missing teacher is the first thing reported.
        tap(submit);
        assertEquals("请选择带教老师", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.ll_teacher));
        SelectEvaluationTeacherActivity picker = next();
        // A teacher with no phone is listed with none.
        View noPhone = row(picker.findViewById(R.id.recycler_view), 1);
        // When a teacher has no phone, the name is followed by its separating spaces and nothing
        // else.
        assertEquals("心内科 — 孙伟  ", text(noPhone, R.id.tv_name));
        noPhone.performClick();
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("孙伟", text(form, R.id.tv_teacher));

        // Four taps, but the first question answered twice: one question is still unanswered.
        answer(questions, 0, 0);
        answer(questions, 0, 3);
        answer(questions, 1, 0);
        answer(questions, 2, 0);
        fill(form, 90, "很好");
        tap(submit);
        // Each question keeps a single answer, so answering the first question twice still leaves
        // the fourth unanswered.
        assertEquals("请完成所有评价项", ShadowToast.getTextOfLatestToast());

        answer(questions, 3, 0);
        // A suggestion made only of a space counts as empty.
        fill(form, 90, " ");
        tap(submit);
        assertEquals("请填写意见建议", ShadowToast.getTextOfLatestToast());
        fill(form, 0, "很好");
        tap(submit);
        // With every other field filled, a slider at 0 is the only thing that blocks the submit.
        assertEquals("总评分不能为0", ShadowToast.getTextOfLatestToast());
        // None of the refusals closed the form, so it can still be corrected and sent.
        assertFalse(form.isFinishing());

        // The later answer to the first question is the one kept: 较差 5 + 3 × 25.
        fill(form, 90, "很好");
        tap(submit);
        waitFor(form::isFinishing);
        tap(openWorkItem(main, "带教评价").findViewById(R.id.iv_title_bar_right));
        EvaluationTeachingListActivity history = next();
        // 5 + 25 + 25 + 25 = 80, which shows the later answer (option 3) replaced the first
        // (option 0).
        assertEquals("80.0分", text(row(history.findViewById(R.id.recycler_view), 0), R.id.tv_score));
    }

    /**
     * The department form is checked the same way as the teaching form, but it names the
     * department of the current rotation and has no teacher field.
     */
    @Test
    public void departmentEvaluationOfTheCurrentRotationThenItsHistoryAndDetail() throws Exception {
        MainActivity main = login();
        Activity form = openWorkItem(main, "科室评价");
        assertEquals("心内科", text(form, R.id.et_department));
        RecyclerView questions = form.findViewById(R.id.recycler_view);
        assertEquals("1.科室管理规范有序", text(row(questions, 0), R.id.tv_title));
        answer(questions, 0, 1);
        answer(questions, 1, 1);
        answer(questions, 2, 0);
        fill(form, 66, "带教安排合理");
        tap(form.findViewById(R.id.bt_submit));
        // The department form refuses with its own message while the fourth question is
        // unanswered.
        assertEquals("请完成所有科室评价项", ShadowToast.getTextOfLatestToast());

        // 较好 20 + 较好 20 + 很好 25 + 较差 5.
        answer(questions, 3, 3);
        tap(form.findViewById(R.id.bt_submit));
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        tap(openWorkItem(main, "科室评价").findViewById(R.id.iv_title_bar_right));
        EvaluationDepartmentListActivity history = next();
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        View first = row(rows, 0);
        // The history holds just this one entry, the one submitted above.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("北京协和医院——心内科", text(first, R.id.tv_name));
        // 20 + 20 + 25 + 5 = 70.
        assertEquals("70.0分", text(first, R.id.tv_score));
        // The list date is the submission day in year.month.day form, so it is worked out at run
        // time.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(first, R.id.tv_date));

        first.performClick();
        EvaluationDepartmentDetailActivity detail = next();
        assertEquals("2.教学安排合理充实", text(row(detail.findViewById(R.id.recycler_view), 1), R.id.tv_title));
        assertEquals("心内科", text(detail, R.id.tv_department));
        assertEquals("带教安排合理", text(detail, R.id.tv_suggestion));
        assertEquals("66", text(detail, R.id.tv_all_score));
        assertEquals("70.0", text(detail, R.id.tv_total_score));
    }

    /**
     * Evaluations the student received are listed newest first. Each detail shows its per-item
     * answers and two scores.
     */
    @Test
    public void receivedEvaluationsLatestFirstThenDetailScoredByTheForm() throws Exception {
        MainActivity main = login();
        Activity list = openWorkItem(main, "老师评价");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View latest = row(rows, 0);
        // Only the student's own: two of the three the seed holds.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("北京协和医院 普通外科", text(latest, R.id.tv_employer));
        assertEquals("赵磊", text(latest, R.id.tv_name));
        assertEquals("75.0分", text(latest, R.id.tv_score));
        // Row 0 is dated after row 1 (2026-08-28), which shows the newest-first order.
        assertEquals("2026-10-23", text(latest, R.id.tv_date));

        row(rows, 1).performClick();
        TeacherEvaluationDetailActivity detail = next();
        View index = row(detail.findViewById(R.id.recycler_view), 1);
        assertEquals("理论知识", text(index, R.id.tv_title));
        assertEquals("较好", text(index, R.id.tv_score));
        assertEquals("陈静", text(detail, R.id.tv_teacher));
        assertEquals("心内科", text(detail, R.id.tv_department));
        assertEquals("2026-08-28", text(detail, R.id.tv_date));
        // The detail's total score and all-score differ, 90 and 92, so the two fields come from
        // separate values.
        assertEquals("90.0分", text(detail, R.id.tv_total_score));
        assertEquals("92.0分", text(detail, R.id.tv_all_score));
    }

    /**
     * Sending the link to the same teacher a second time is refused, and the screen still closes.
     */
    @Test
    public void assessmentAddressIsSentToATeacherOnce() throws Exception {
        MainActivity main = login();
        Activity picker = openWorkItem(main, "教学考核");
        // On this screen the teacher field cannot be typed in, and the add area is hidden, so a
        // teacher can only be picked from the list.
        assertFalse(picker.findViewById(R.id.et_teacher).isEnabled());
        assertEquals(View.GONE, picker.findViewById(R.id.addlayout).getVisibility());
        row(picker.findViewById(R.id.recycler_view), 0).performClick();
        // Nothing is sent until the dialog that names the teacher is confirmed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定把评价链接发送给陈静老师吗？", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        confirm.findViewById(R.id.bt_positive).performClick();
        waitFor(picker::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        Activity again = openWorkItem(main, "教学考核");
        row(again.findViewById(R.id.recycler_view), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitFor(again::isFinishing);
        // The second confirmed send ends with a "sent already" toast instead of "sent".
        assertEquals("已发送过，请勿重复发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assessmentShowsTheAddressAndItsQrCode() throws Exception {
        MainActivity main = login();
        // The route is opened directly with the rotation group as its item type. The title and
        // route string have to match those the Work tab passes.
        Bundle bundle = new Bundle();
        bundle.putString("title", "教学考核");
        bundle.putSerializable("item_type", rotationGroup());
        main.pushActivity("/app/work/teaching_assessment", bundle);
        Activity assessment = next();
        // The message loads from the server, so the test waits until the text is no longer empty.
        waitFor(() -> !text(assessment, R.id.tv_content).isEmpty());
        String message = text(assessment, R.id.tv_content);
        // The address points at the local test server, so its port is part of the expected prefix.
        assertTrue(message, message.startsWith("张晓明同学请您评价其本轮实习，评价网址：http://127.0.0.1:" + server.port() + "/"));
        // Everything from the scheme onward is taken as the address the QR code must hold.
        String url = message.substring(message.indexOf("http://"));
        ImageView qr = assessment.findViewById(R.id.iv_qr_code);
        // Waits until the image no longer comes from the placeholder resource. A drawable that is
        // not a bitmap reads as 0 and also ends the wait, which is why the assertion follows.
        waitFor(() -> createdFrom(qr) != R.mipmap.icon_cloud_default);
        assertNotEquals("the QR image, not the placeholder or the error image", R.mipmap.icon_cloud_default, createdFrom(qr));

        // Tapping the code previews its image, which reads back as the address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(qr);
        PhotoPreviewActivity preview = next();
        // The preview receives the image as the first entry of its photo list; that entry is a URL
        // the decoder can read.
        String imgurl = preview.getIntent().getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS).get(0);
        assertEquals(url, decodeQr(imgurl));
    }

    /** The Work tab's group carrying the seed student's current rotation (801, 心内科 of 北京协和医院). */
    private static WorkModel.ItemType rotationGroup() {
        // Only the rotation's numeric ids, names and isCurrent flag are set. The same object fills
        // both isRotation and otherRotation.
        String rotation = "{\"rotary_id\":801,\"hospital_id\":71,\"hospital_name\":\"北京协和医院\","
                + "\"hospital_ename\":\"Peking Union Medical College Hospital\",\"department_id\":711,"
                + "\"department_name\":\"心内科\",\"department_ename\":\"Cardiology\",\"isCurrent\":1}";
        return new Gson().fromJson("{\"name\":\"轮转与记录\",\"isRotation\":" + rotation
                + ",\"otherRotation\":" + rotation + "}", WorkModel.ItemType.class);
    }

    /** Taps a view; ButterKnife takes the next tap only after the main thread has run on. */
    private void tap(View view) {
        // Each tap is followed by letting the main looper run, so a later tap in the same test is
        // not dropped.
        view.performClick();
        idleFor(0);
    }

    /** Chooses an option of a question. */
    private void answer(RecyclerView questions, int question, int option) throws Exception {
        // Each question row holds its own inner list of options. The option is picked by its
        // position in that inner list, starting at 0.
        row(row(questions, question).findViewById(R.id.recycler_view), option).performClick();
    }

    /** Sets the overall score and the suggestion of a form. */
    private static void fill(Activity form, int score, String suggestion) {
        ((SeekBar) form.findViewById(R.id.seekBar_zpf)).setProgress(score);
        ((EditText) form.findViewById(R.id.et_suggestion)).setText(suggestion);
    }

    /**
     * Gives the resource id that Robolectric records for a bitmap decoded from a resource. A
     * bitmap made at run time, such as a QR code, has none, and any drawable that is not a bitmap
     * gives 0.
     */
    private static int createdFrom(ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable
                ? shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId() : 0;
    }

    /** The text of the QR code in the image at a URL. */
    private static String decodeQr(String imageUrl) throws Exception {
        // Fetches and decodes the image from the URL. A missing or unreadable image makes the test
        // fail.
        BufferedImage image = ImageIO.read(new URL(imageUrl));
        // Reads all pixels as packed ARGB ints, one row after another, with the scan width equal
        // to the image width.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // The hybrid binarizer turns luminance into black and white by local thresholds. The QR
        // reader fails by throwing when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
