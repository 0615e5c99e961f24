/*
 * Registers the app module's screens with ARouter by mapping each route path string to a RouteMeta
 * that names the activity class to open for it. ARouter hands its shared route table to loadInto
 * when it needs this group's routes, and later resolves a navigation request by exact string match
 * against these keys. Every entry is built the same way: type ACTIVITY, the target class, the path
 * repeated, group "app", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. The
 * class keeps no state of its own, so its only effect is the writes it makes into the caller's
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnezo.medical.common.BindPhoneNumberActivity;
import com.jalnezo.medical.common.FAQActivity;
import com.jalnezo.medical.common.ForgetPasswordActivity;
import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.common.PrivacyServiceActivity;
import com.jalnezo.medical.common.SelectUnitActivity;
import com.jalnezo.medical.common.SelectUniversityActivity;
import com.jalnezo.medical.common.SplashActivity;
import com.jalnezo.medical.common.TermsServiceActivity;
import com.jalnezo.medical.common.WelcomeActivity;
import com.jalnezo.medical.message.GroupMemberActivity;
import com.jalnezo.medical.message.SelectContactActivity;
import com.jalnezo.medical.mine.AboutUsActivity;
import com.jalnezo.medical.mine.FeedbackActivity;
import com.jalnezo.medical.mine.InternshipStatisticsActivity;
import com.jalnezo.medical.mine.ModifyPasswordActivity;
import com.jalnezo.medical.mine.PhoneNumberChangeActivity;
import com.jalnezo.medical.mine.SettingActivity;
import com.jalnezo.medical.newwork.AddDiseaseOrSkillActivity;
import com.jalnezo.medical.newwork.AddSummaryActivity;
import com.jalnezo.medical.newwork.AddTrainOrCaseHistoryActivity;
import com.jalnezo.medical.newwork.AddWeeklyActivity;
import com.jalnezo.medical.newwork.AllInternshipLogActivity;
import com.jalnezo.medical.newwork.EditInternshipRotationActivity;
import com.jalnezo.medical.newwork.EvaluationDepartmentActivity;
import com.jalnezo.medical.newwork.EvaluationDepartmentDetailActivity;
import com.jalnezo.medical.newwork.EvaluationDepartmentListActivity;
import com.jalnezo.medical.newwork.EvaluationTeachingActivity;
import com.jalnezo.medical.newwork.EvaluationTeachingDetailActivity;
import com.jalnezo.medical.newwork.EvaluationTeachingListActivity;
import com.jalnezo.medical.newwork.InternshipLogActivity;
import com.jalnezo.medical.newwork.InternshipLogDetailActivity;
import com.jalnezo.medical.newwork.InternshipOutlineActivity;
import com.jalnezo.medical.newwork.InternshipProcessActivity;
import com.jalnezo.medical.newwork.InternshipProcessDetailActivity;
import com.jalnezo.medical.newwork.InternshipProgramActivity;
import com.jalnezo.medical.newwork.InternshipProgramDetailActivity;
import com.jalnezo.medical.newwork.InternshipRotationActivity;
import com.jalnezo.medical.newwork.InternshipRotationDetailActivity;
import com.jalnezo.medical.newwork.InternshipWeeklyActivity;
import com.jalnezo.medical.newwork.InternshipWeeklyDetailActivity;
import com.jalnezo.medical.newwork.LeaveActivity;
import com.jalnezo.medical.newwork.LeaveApplyActivity;
import com.jalnezo.medical.newwork.LeaveApplyDetailActivity;
import com.jalnezo.medical.newwork.SelectEvaluationTeacherActivity;
import com.jalnezo.medical.newwork.SelectInternshipProgramActivity;
import com.jalnezo.medical.newwork.SelectListActivity;
import com.jalnezo.medical.newwork.SelectProjectActivity;
import com.jalnezo.medical.newwork.SelectTeacherActivity;
import com.jalnezo.medical.newwork.SelectTeacherTypeActivity;
import com.jalnezo.medical.newwork.SpecialtyRankActivity;
import com.jalnezo.medical.newwork.SummaryActivity;
import com.jalnezo.medical.newwork.SummaryDetailActivity;
import com.jalnezo.medical.newwork.TeacherEvaluationActivity;
import com.jalnezo.medical.newwork.TeacherEvaluationDetailActivity;
import com.jalnezo.medical.newwork.TeachingAssessmentActivity;
import com.jalnezo.medical.signin.AddressIsNotActivity;
import com.jalnezo.medical.signin.SignInInfoActivity;
import com.jalnezo.medical.work.CompanyChangeActivity;
import com.jalnezo.medical.work.CompanyChangeDetailActivity;
import com.jalnezo.medical.work.EmploymentInfoCollectionActivity;
import com.jalnezo.medical.work.EmploymentInfoCollectionDetailActivity;
import com.jalnezo.medical.work.EnterpriseQualificationActivity;
import com.jalnezo.medical.work.EnterpriseQualificationDetailActivity;
import com.jalnezo.medical.work.IndependentAccommodationActivity;
import com.jalnezo.medical.work.IndependentAccommodationDetailActivity;
import com.jalnezo.medical.work.InternshipFileActivity;
import com.jalnezo.medical.work.NoticeDetailActivity;
import com.jalnezo.medical.work.NoticeListActivity;
import com.jalnezo.medical.work.PhoneChangeActivity;
import com.jalnezo.medical.work.PhoneChangeDetailActivity;
import com.jalnezo.medical.work.ScanQRCodeActivity;
import com.jalnezo.medical.work.ScanQRCodeResultActivity;
import com.jalnezo.medical.work.SubmitPhotosActivity;
import com.jalnezo.medical.work.SubmitPhotosDetailActivity;
import com.jalnezo.medical.work.SubmitSampleOneActivity;
import com.jalnezo.medical.work.SubmitSampleTwoActivity;
import com.jalnezo.medical.work.SystemTemplateActivity;
import com.jalnezo.medical.work.course.VideoCourseDetailActivity;
import com.jalnezo.medical.work.course.VideoCourseListActivity;
import com.jalnezo.medical.work.weekly.EditWeeklyReportActivity;
import com.jalnezo.medical.work.weekly.WeeklyReportDetailActivity;
import com.jalnezo.medical.work.weekly.WeeklyReportListActivity;
import com.jalnezo.medical.work.weekly.WriteWeeklyReportActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, the ARouter contract for one named group of routes. Every key written
 * here starts with "/app/", and every RouteMeta names "app" as its group. When adding a route,
 * keep the key prefix and the group argument in agreement with each other and with this group.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes 85 entries, one per line, into the caller's map, and never reads, clears or returns
   * anything. Keys with other values already in the map are left as they are. A key already
   * present is replaced, because Map.put overwrites. All 85 paths in the body are distinct, so no
   * line here overwrites another. Calling the method twice leaves the same key-to-class mapping,
   * but with fresh RouteMeta objects. A null atlas makes the first put throw NullPointerException
   * before anything is written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the third argument to RouteMeta.build are the same string on every line.
    // Keep them identical when editing: lookup goes by the key, while the RouteMeta carries the
    // path it reports. For example, a request for "/app/about_us" finds this entry and yields
    // AboutUsActivity.
    atlas.put("/app/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/about_us", "app", null, -1, Integer.MIN_VALUE));
    // Matching is by exact string, with no prefix or case folding. "/app/address_is_not" resolves
    // to AddressIsNotActivity, but "/app/address_is_not/" or "/App/address_is_not" finds no entry
    // in this group.
    atlas.put("/app/address_is_not", RouteMeta.build(RouteType.ACTIVITY, AddressIsNotActivity.class, "/app/address_is_not", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/bind_phone_number", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNumberActivity.class, "/app/bind_phone_number", "app", null, -1, Integer.MIN_VALUE));
    // A list screen and its detail screen are two separate entries with two separate keys.
    // "/app/company_change" opens CompanyChangeActivity, and "/app/company_change_detail" opens
    // CompanyChangeDetailActivity. Removing one leaves the other reachable.
    atlas.put("/app/company_change", RouteMeta.build(RouteType.ACTIVITY, CompanyChangeActivity.class, "/app/company_change", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/company_change_detail", RouteMeta.build(RouteType.ACTIVITY, CompanyChangeDetailActivity.class, "/app/company_change_detail", "app", null, -1, Integer.MIN_VALUE));
    // This path has no "work" segment even though its class sits in a weekly subpackage. Package
    // layout plays no part in the key, so moving a class between packages only changes the import,
    // not the route.
    atlas.put("/app/edit_weekly_report", RouteMeta.build(RouteType.ACTIVITY, EditWeeklyReportActivity.class, "/app/edit_weekly_report", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/employment_info_collection", RouteMeta.build(RouteType.ACTIVITY, EmploymentInfoCollectionActivity.class, "/app/employment_info_collection", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/employment_info_collection_detail", RouteMeta.build(RouteType.ACTIVITY, EmploymentInfoCollectionDetailActivity.class, "/app/employment_info_collection_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/enterprise_qualification", RouteMeta.build(RouteType.ACTIVITY, EnterpriseQualificationActivity.class, "/app/enterprise_qualification", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/enterprise_qualification_detail", RouteMeta.build(RouteType.ACTIVITY, EnterpriseQualificationDetailActivity.class, "/app/enterprise_qualification_detail", "app", null, -1, Integer.MIN_VALUE));
    // The null fifth argument means the entry carries no declared parameter-type map. The same
    // holds for every other line, so none of these routes records typed parameters here.
    atlas.put("/app/faq", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/app/faq", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedback", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/forget_password", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/app/forget_password", "app", null, -1, Integer.MIN_VALUE));
    // Classes from different feature packages share this one group. GroupMemberActivity comes from
    // the message package, yet its key sits under "/app/" like the rest. Grouping follows the path
    // prefix, not where the class lives.
    atlas.put("/app/group_member", RouteMeta.build(RouteType.ACTIVITY, GroupMemberActivity.class, "/app/group_member", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/independent_accommodation", RouteMeta.build(RouteType.ACTIVITY, IndependentAccommodationActivity.class, "/app/independent_accommodation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/independent_accommodation_detail", RouteMeta.build(RouteType.ACTIVITY, IndependentAccommodationDetailActivity.class, "/app/independent_accommodation_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/internship_file", RouteMeta.build(RouteType.ACTIVITY, InternshipFileActivity.class, "/app/internship_file", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/internship_statistics", RouteMeta.build(RouteType.ACTIVITY, InternshipStatisticsActivity.class, "/app/internship_statistics", "app", null, -1, Integer.MIN_VALUE));
    // Priority -1 and extra Integer.MIN_VALUE are identical on every line, so no route is set
    // apart from another by these two fields. Changing them on one line affects only that route.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    // The value is the Class object itself, not an instance. The activity is created only when
    // navigation to "/app/main" actually launches it, so registering the route builds no screen.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/app/modify_password", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/notice_detail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/app/notice_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/notice_list", RouteMeta.build(RouteType.ACTIVITY, NoticeListActivity.class, "/app/notice_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/phone_change", RouteMeta.build(RouteType.ACTIVITY, PhoneChangeActivity.class, "/app/phone_change", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/phone_change_detail", RouteMeta.build(RouteType.ACTIVITY, PhoneChangeDetailActivity.class, "/app/phone_change_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/phone_number_change", RouteMeta.build(RouteType.ACTIVITY, PhoneNumberChangeActivity.class, "/app/phone_number_change", "app", null, -1, Integer.MIN_VALUE));
    // The key and the class name differ here: "/app/privacy_policy" opens PrivacyServiceActivity.
    // Callers use the key string, so renaming the class needs only the import and this argument
    // changed, while changing the key breaks every caller that uses the old string.
    atlas.put("/app/privacy_policy", RouteMeta.build(RouteType.ACTIVITY, PrivacyServiceActivity.class, "/app/privacy_policy", "app", null, -1, Integer.MIN_VALUE));
    // "/app/scan_qr_code" and "/app/scan_qr_code_result" are separate exact keys. A shared prefix
    // does not make one route nest under the other, so each must be requested by its full string.
    atlas.put("/app/scan_qr_code", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/app/scan_qr_code", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/scan_qr_code_result", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeResultActivity.class, "/app/scan_qr_code_result", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/select_contact", RouteMeta.build(RouteType.ACTIVITY, SelectContactActivity.class, "/app/select_contact", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/select_unit", RouteMeta.build(RouteType.ACTIVITY, SelectUnitActivity.class, "/app/select_unit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/select_university", RouteMeta.build(RouteType.ACTIVITY, SelectUniversityActivity.class, "/app/select_university", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/sign_in_info", RouteMeta.build(RouteType.ACTIVITY, SignInInfoActivity.class, "/app/sign_in_info", "app", null, -1, Integer.MIN_VALUE));
    // Each line builds a new RouteMeta through the static factory and stores it directly. Nothing
    // here checks that SplashActivity or any other class is actually an activity. The ACTIVITY
    // type is simply declared for each entry.
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/submit_photos", RouteMeta.build(RouteType.ACTIVITY, SubmitPhotosActivity.class, "/app/submit_photos", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/submit_photos_detail", RouteMeta.build(RouteType.ACTIVITY, SubmitPhotosDetailActivity.class, "/app/submit_photos_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/submit_sample_one", RouteMeta.build(RouteType.ACTIVITY, SubmitSampleOneActivity.class, "/app/submit_sample_one", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/submit_sample_two", RouteMeta.build(RouteType.ACTIVITY, SubmitSampleTwoActivity.class, "/app/submit_sample_two", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/system_template", RouteMeta.build(RouteType.ACTIVITY, SystemTemplateActivity.class, "/app/system_template", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/terms_service", RouteMeta.build(RouteType.ACTIVITY, TermsServiceActivity.class, "/app/terms_service", "app", null, -1, Integer.MIN_VALUE));
    // Both video course routes use classes from the course subpackage, but their keys sit directly
    // under "/app/" with no extra segment.
    atlas.put("/app/video_course_detail", RouteMeta.build(RouteType.ACTIVITY, VideoCourseDetailActivity.class, "/app/video_course_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/video_course_list", RouteMeta.build(RouteType.ACTIVITY, VideoCourseListActivity.class, "/app/video_course_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/weekly_report_detail", RouteMeta.build(RouteType.ACTIVITY, WeeklyReportDetailActivity.class, "/app/weekly_report_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/weekly_report_list", RouteMeta.build(RouteType.ACTIVITY, WeeklyReportListActivity.class, "/app/weekly_report_list", "app", null, -1, Integer.MIN_VALUE));
    // Keys are written in ascending string order, but the order has no effect on lookup. Order
    // would matter only if two lines shared a key, since the later put would win.
    atlas.put("/app/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/app/welcome", "app", null, -1, Integer.MIN_VALUE));
    // Routes from here down add a second segment, "work", yet still pass group "app". The group
    // argument follows the first segment only: "/app/work/add_disease_or_skill" belongs to "app",
    // not to "work".
    atlas.put("/app/work/add_disease_or_skill", RouteMeta.build(RouteType.ACTIVITY, AddDiseaseOrSkillActivity.class, "/app/work/add_disease_or_skill", "app", null, -1, Integer.MIN_VALUE));
    // The key and the class name differ: "/app/work/add_internship_weekly" opens
    // AddWeeklyActivity. It is a different route from "/app/write_weekly_report" and
    // "/app/edit_weekly_report", which open other classes.
    atlas.put("/app/work/add_internship_weekly", RouteMeta.build(RouteType.ACTIVITY, AddWeeklyActivity.class, "/app/work/add_internship_weekly", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/add_summary", RouteMeta.build(RouteType.ACTIVITY, AddSummaryActivity.class, "/app/work/add_summary", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/add_train_or_case_history", RouteMeta.build(RouteType.ACTIVITY, AddTrainOrCaseHistoryActivity.class, "/app/work/add_train_or_case_history", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/all_internship_log", RouteMeta.build(RouteType.ACTIVITY, AllInternshipLogActivity.class, "/app/work/all_internship_log", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/edit_internship_rotation", RouteMeta.build(RouteType.ACTIVITY, EditInternshipRotationActivity.class, "/app/work/edit_internship_rotation", "app", null, -1, Integer.MIN_VALUE));
    // The department evaluation flow uses three keys: the base path, "_detail" and "_list". They
    // open EvaluationDepartmentActivity, EvaluationDepartmentDetailActivity and
    // EvaluationDepartmentListActivity respectively, and each is an independent entry.
    atlas.put("/app/work/evaluation_department", RouteMeta.build(RouteType.ACTIVITY, EvaluationDepartmentActivity.class, "/app/work/evaluation_department", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/evaluation_department_detail", RouteMeta.build(RouteType.ACTIVITY, EvaluationDepartmentDetailActivity.class, "/app/work/evaluation_department_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/evaluation_department_list", RouteMeta.build(RouteType.ACTIVITY, EvaluationDepartmentListActivity.class, "/app/work/evaluation_department_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/evaluation_teaching", RouteMeta.build(RouteType.ACTIVITY, EvaluationTeachingActivity.class, "/app/work/evaluation_teaching", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/evaluation_teaching_detail", RouteMeta.build(RouteType.ACTIVITY, EvaluationTeachingDetailActivity.class, "/app/work/evaluation_teaching_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/evaluation_teaching_list", RouteMeta.build(RouteType.ACTIVITY, EvaluationTeachingListActivity.class, "/app/work/evaluation_teaching_list", "app", null, -1, Integer.MIN_VALUE));
    // "/app/work/internship_log" and "/app/work/all_internship_log" are distinct keys. They open
    // InternshipLogActivity and AllInternshipLogActivity, so neither is an alias of the other.
    atlas.put("/app/work/internship_log", RouteMeta.build(RouteType.ACTIVITY, InternshipLogActivity.class, "/app/work/internship_log", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_log_detail", RouteMeta.build(RouteType.ACTIVITY, InternshipLogDetailActivity.class, "/app/work/internship_log_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_outline", RouteMeta.build(RouteType.ACTIVITY, InternshipOutlineActivity.class, "/app/work/internship_outline", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_process", RouteMeta.build(RouteType.ACTIVITY, InternshipProcessActivity.class, "/app/work/internship_process", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_process_detail", RouteMeta.build(RouteType.ACTIVITY, InternshipProcessDetailActivity.class, "/app/work/internship_process_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_program", RouteMeta.build(RouteType.ACTIVITY, InternshipProgramActivity.class, "/app/work/internship_program", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_program_detail", RouteMeta.build(RouteType.ACTIVITY, InternshipProgramDetailActivity.class, "/app/work/internship_program_detail", "app", null, -1, Integer.MIN_VALUE));
    // The rotation screens span three keys in two places. "/app/work/edit_internship_rotation"
    // appears further up because "e" sorts before "i". The two here open
    // InternshipRotationActivity and InternshipRotationDetailActivity.
    atlas.put("/app/work/internship_rotation", RouteMeta.build(RouteType.ACTIVITY, InternshipRotationActivity.class, "/app/work/internship_rotation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_rotation_detail", RouteMeta.build(RouteType.ACTIVITY, InternshipRotationDetailActivity.class, "/app/work/internship_rotation_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_weekly", RouteMeta.build(RouteType.ACTIVITY, InternshipWeeklyActivity.class, "/app/work/internship_weekly", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/internship_weekly_detail", RouteMeta.build(RouteType.ACTIVITY, InternshipWeeklyDetailActivity.class, "/app/work/internship_weekly_detail", "app", null, -1, Integer.MIN_VALUE));
    // The three leave routes do not follow the class names in a uniform way. "leave_apply" opens
    // LeaveApplyActivity, "leave_detail" opens LeaveApplyDetailActivity, and "leave_list" opens
    // LeaveActivity. Callers must use these exact keys.
    atlas.put("/app/work/leave_apply", RouteMeta.build(RouteType.ACTIVITY, LeaveApplyActivity.class, "/app/work/leave_apply", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/leave_detail", RouteMeta.build(RouteType.ACTIVITY, LeaveApplyDetailActivity.class, "/app/work/leave_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/leave_list", RouteMeta.build(RouteType.ACTIVITY, LeaveActivity.class, "/app/work/leave_list", "app", null, -1, Integer.MIN_VALUE));
    // Six selection screens follow under "/app/work/select_". Each key is distinct and maps
    // one-to-one to its class, for example "/app/work/select_teacher" to SelectTeacherActivity and
    // "/app/work/select_teacher_type" to SelectTeacherTypeActivity.
    atlas.put("/app/work/select_evaluation_teacher", RouteMeta.build(RouteType.ACTIVITY, SelectEvaluationTeacherActivity.class, "/app/work/select_evaluation_teacher", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/select_internship_program", RouteMeta.build(RouteType.ACTIVITY, SelectInternshipProgramActivity.class, "/app/work/select_internship_program", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/select_list", RouteMeta.build(RouteType.ACTIVITY, SelectListActivity.class, "/app/work/select_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/select_project", RouteMeta.build(RouteType.ACTIVITY, SelectProjectActivity.class, "/app/work/select_project", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/select_teacher", RouteMeta.build(RouteType.ACTIVITY, SelectTeacherActivity.class, "/app/work/select_teacher", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/select_teacher_type", RouteMeta.build(RouteType.ACTIVITY, SelectTeacherTypeActivity.class, "/app/work/select_teacher_type", "app", null, -1, Integer.MIN_VALUE));
    // Like every entry above, this one goes into the caller's map unconditionally. There is no
    // flag or check that could skip a route, so all 85 are always registered together.
    atlas.put("/app/work/specialty_rank", RouteMeta.build(RouteType.ACTIVITY, SpecialtyRankActivity.class, "/app/work/specialty_rank", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/summary", RouteMeta.build(RouteType.ACTIVITY, SummaryActivity.class, "/app/work/summary", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/summary_detail", RouteMeta.build(RouteType.ACTIVITY, SummaryDetailActivity.class, "/app/work/summary_detail", "app", null, -1, Integer.MIN_VALUE));
    // "/app/work/teacher_evaluation" and "/app/work/evaluation_teaching" are separate routes to
    // different classes, TeacherEvaluationActivity and EvaluationTeachingActivity. Swapping the
    // two keys would send callers to the other screen.
    atlas.put("/app/work/teacher_evaluation", RouteMeta.build(RouteType.ACTIVITY, TeacherEvaluationActivity.class, "/app/work/teacher_evaluation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/teacher_evaluation_detail", RouteMeta.build(RouteType.ACTIVITY, TeacherEvaluationDetailActivity.class, "/app/work/teacher_evaluation_detail", "app", null, -1, Integer.MIN_VALUE));
    // TeachingAssessmentActivity is the last of the "/app/work/" routes. After this line, the
    // order returns to single-segment keys.
    atlas.put("/app/work/teaching_assessment", RouteMeta.build(RouteType.ACTIVITY, TeachingAssessmentActivity.class, "/app/work/teaching_assessment", "app", null, -1, Integer.MIN_VALUE));
    // This key sorts after every "/app/work/" key because "o" comes before "r" at the first
    // differing character, so it comes last. Its position does not affect lookup.
    // "/app/write_weekly_report" opens WriteWeeklyReportActivity.
    atlas.put("/app/write_weekly_report", RouteMeta.build(RouteType.ACTIVITY, WriteWeeklyReportActivity.class, "/app/write_weekly_report", "app", null, -1, Integer.MIN_VALUE));
  }
}
