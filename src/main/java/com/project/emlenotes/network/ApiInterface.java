/*
 * Declares every backend request as a Retrofit method, each a form, multipart or body POST whose
 * @Field or @Part names become the keys the server reads. Most methods return an RxJava
 * Observable, which sends the request on subscribe and emits one parsed response, or an error such
 * as an HttpException for a non-2xx status. The Call forms are enqueued by hand, and the single
 * Completable form ignores the body. Retrofit turns values to text, so int, long and boolean
 * fields arrive as decimal or true/false strings, and a null field value is left out of the form.
 */
package com.project.emlenotes.network;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.ContactUsResponse;
import com.project.emlenotes.data.DownloadResponse;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.data.exams.ExamDetails;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.data.exams.LogExamDetailsResponse;
import com.project.emlenotes.data.exams.LogExamsResponse;
import com.project.emlenotes.data.exams.QuestionsResponse;
import com.project.emlenotes.data.exams.emle.CategoryQuestionResponse;
import com.project.emlenotes.data.exams.emle.NewCategoriesResponse;
import com.project.emlenotes.data.exams.emle.PdfFilesResponse;
import com.project.emlenotes.data.exams.emle.PdfYearsResponse;
import com.project.emlenotes.data.exams.emle.PurchaseResponse;
import com.project.emlenotes.data.explore.ExploreResponse;
import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.data.library.CourseInfo;
import com.project.emlenotes.data.library.LibraryResponse;
import com.project.emlenotes.data.settings.ProfileResponse;
import com.project.emlenotes.data.signup.UniversityResponse;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's calls, each a POST to BASE_URL + path.
 */
public interface ApiInterface {

    // Account

    @FormUrlEncoded
    @POST("login.php")
    Observable<APIResponse> Login(@Field("email") String email,
                                  @Field("password") String password,
                                  @Field("device_id") String device_id,
                                  @Field("type") String type,
                                  @Field("version_code") int version_code);

    /**
     * Signs in with a stored session_id instead of email and password, still sending device_id and
     * version_code as Login does.
     */
    @FormUrlEncoded
    @POST("login_with_session_id.php")
    Observable<APIResponse> LoginWithSessionId(@Field("type") String type,
                                               @Field("session_id") String session_id,
                                               @Field("device_id") String device_id,
                                               @Field("version_code") int version_code);

    /**
     * Only email and type are sent; the reply is the same generic APIResponse the other account
     * checks return.
     */
    @FormUrlEncoded
    @POST("check_email.php")
    Observable<APIResponse> checkEmail(@Field("email") String email,
                                       @Field("type") String type);

    /**
     * Phone counterpart of checkEmail, with the same type field and APIResponse result.
     */
    @FormUrlEncoded
    @POST("check_phone.php")
    Observable<APIResponse> checkPhone(@Field("phone") String phone,
                                       @Field("type") String type);

    /**
     * Needs no session_id, unlike the profile calls, and parses into UniversityResponse.
     */
    @FormUrlEncoded
    @POST("get_universities.php")
    Observable<UniversityResponse> getUniversities(@Field("type") String type);

    /**
     * The student's fields follow StudentSignUpModel's constructor order.
     */
    @FormUrlEncoded
    @POST("sign_up_student.php")
    Observable<APIResponse> SignUpStudent(@Field("type") String type,
                                          @Field("device_id") String device_id,
                                          @Field("app_id") String app_id,
                                          @Field("name") String name,
                                          @Field("email") String email,
                                          @Field("password") String password,
                                          @Field("university") String university,
                                          @Field("faculty") String faculty,
                                          @Field("grade") String grade,
                                          @Field("image") String image,
                                          @Field("birthday") String birthday,
                                          @Field("phone") String phone);

    /**
     * Sends a code to the phone (empty code) or checks the code the user typed.
     */
    @FormUrlEncoded
    @POST("confirm_code.php")
    Observable<APIResponse> confirmCode(@Field("session_id") String session_id,
                                        @Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("type") String type);

    /**
     * Sends last_password together with new_password in one form, keyed by the current session_id.
     */
    @FormUrlEncoded
    @POST("change_password.php")
    Observable<APIResponse> ChangePassword(@Field("session_id") String session_id,
                                           @Field("last_password") String last_password,
                                           @Field("new_password") String new_password);

    /**
     * session_id is the only field; device_id is not sent here, unlike Login and
     * LoginWithSessionId.
     */
    @FormUrlEncoded
    @POST("change_device.php")
    Observable<APIResponse> ChangeDevice(@Field("session_id") String session_id);

    /**
     * Returns a ProfileResponse rather than the generic APIResponse the update calls get back.
     */
    @FormUrlEncoded
    @POST("get_profile_data.php")
    Observable<ProfileResponse> getProfileData(@Field("session_id") String session_id,
                                               @Field("type") String type);

    /**
     * Sends the four editable text fields together; the picture has its own multipart call,
     * updateImage.
     */
    @FormUrlEncoded
    @POST("update_profile_data.php")
    Observable<APIResponse> updateProfileData(@Field("session_id") String session_id,
                                              @Field("type") String type,
                                              @Field("name") String name,
                                              @Field("grade") String grade,
                                              @Field("university") String university,
                                              @Field("faculty") String faculty);

    /**
     * The picture goes in the part built by ProfileActivity.updateImage (form name "image").
     */
    @Multipart
    @POST("update_image.php")
    Observable<APIResponse> updateImage(@Part("session_id") RequestBody session_id,
                                        @Part("type") RequestBody type,
                                        @Part MultipartBody.Part image);

    // Home, library, explore, courses and chapters; the Call forms feed the Room-cached loads.

    @FormUrlEncoded
    @POST("home.php")
    Observable<HomeResponse> home(@Field("session_id") String session_id);

    /**
     * Returns the same HomeResponse as home, but as a Call that is enqueued rather than
     * subscribed.
     */
    @FormUrlEncoded
    @POST("get_local_home.php")
    Call<HomeResponse> getLocalHome(@Field("session_id") String session_id);

    /**
     * Also sends app_id, which the home calls leave out.
     */
    @FormUrlEncoded
    @POST("library.php")
    Observable<LibraryResponse> library(@Field("session_id") String session_id,
                                        @Field("app_id") String app_id);

    /**
     * Call twin of library, with the same two fields and the LibraryResponse type.
     */
    @FormUrlEncoded
    @POST("get_local_library.php")
    Call<LibraryResponse> getLocalLibrary(@Field("session_id") String session_id,
                                          @Field("app_id") String app_id);

    /**
     * Sends the same session_id and app_id pair as library.
     */
    @FormUrlEncoded
    @POST("get_explore_data.php")
    Observable<ExploreResponse> getExploreData(@Field("session_id") String session_id,
                                               @Field("app_id") String app_id);

    /**
     * course_id picks the course; the body parses straight into CourseInfo.
     */
    @FormUrlEncoded
    @POST("get_course_data.php")
    Observable<CourseInfo> getCourseData(@Field("session_id") String session_id,
                                         @Field("app_id") String app_id,
                                         @Field("course_id") String course_id);

    /**
     * Besides chapter_id it sends valid_installer, installer and version_name, so the boolean
     * arrives as the text true or false.
     */
    @FormUrlEncoded
    @POST("get_chapter_data.php")
    Observable<ChapterInfo> getChapterData(@Field("session_id") String session_id,
                                           @Field("app_id") String app_id,
                                           @Field("chapter_id") String chapter_id,
                                           @Field("valid_installer") boolean valid_installer,
                                           @Field("installer") String installer,
                                           @Field("version_name") String version_name);

    /**
     * Same six fields as getChapterData, returned as a Call so it can be enqueued instead of
     * subscribed.
     */
    @FormUrlEncoded
    @POST("get_local_chapter_data.php")
    Call<ChapterInfo> getLocalChapterData(@Field("session_id") String session_id,
                                          @Field("app_id") String app_id,
                                          @Field("chapter_id") String chapter_id,
                                          @Field("valid_installer") boolean valid_installer,
                                          @Field("installer") String installer,
                                          @Field("version_name") String version_name);

    // Lessons

    @FormUrlEncoded
    @POST("check_download_video.php")
    Observable<DownloadResponse> checkDownloadVideo(@Field("session_id") String session_id,
                                                    @Field("app_id") String app_id,
                                                    @Field("lesson_id") String lesson_id);

    /**
     * Takes lesson_id before app_id; callers must pass arguments in this order even though the
     * keys are named, or the values land under the wrong keys.
     */
    @FormUrlEncoded
    @POST("get_lesson_security.php")
    Observable<SecurityResponse> getLessonSecurity(@Field("session_id") String session_id,
                                                   @Field("lesson_id") String lesson_id,
                                                   @Field("app_id") String app_id);

    /**
     * Carries the same installer and version_name fields as the chapter calls, keyed by lesson_id
     * instead of chapter_id, and sends no app_id.
     */
    @FormUrlEncoded
    @POST("get_lesson.php")
    Observable<LessonResponse> getLesson(@Field("session_id") String session_id,
                                         @Field("lesson_id") String lesson_id,
                                         @Field("valid_installer") boolean valid_installer,
                                         @Field("installer") String installer,
                                         @Field("version_name") String version_name);

    /**
     * duration is the playback position reached, total_duration the lesson's length.
     */
    @FormUrlEncoded
    @POST("save_lesson_in_continue_watching.php")
    Completable saveLessonInContinueWatching(@Field("session_id") String session_id,
                                             @Field("app_id") String app_id,
                                             @Field("lesson_id") String lesson_id,
                                             @Field("duration") long duration,
                                             @Field("total_duration") int total_duration);

    // Exams: revision log, question bank, mock exam, PDFs, purchase, contact

    @FormUrlEncoded
    @POST("get_log_exams.php")
    Observable<LogExamsResponse> getLogExams(@Field("session_id") String session_id);

    /**
     * exam_session picks one logged session and type is sent with it.
     */
    @FormUrlEncoded
    @POST("get_log_exam_details.php")
    Observable<LogExamDetailsResponse> getLogExamDetails(@Field("session_id") String session_id,
                                                         @Field("exam_session") String exam_session,
                                                         @Field("type") String type);

    /**
     * Fetches one logged question by question_id, parsed as a QuestionsResponse.
     */
    @FormUrlEncoded
    @POST("get_log_question.php")
    Observable<QuestionsResponse> getLogQuestion(@Field("session_id") String session_id,
                                                 @Field("question_id") String question_id,
                                                 @Field("type") String type);

    /**
     * Sends the problem text with the question_id it concerns, and returns the generic
     * APIResponse.
     */
    @FormUrlEncoded
    @POST("send_problem.php")
    Observable<APIResponse> sendProblem(@Field("session_id") String session_id,
                                        @Field("question_id") String question_id,
                                        @Field("problem") String problem);

    /**
     * exam_id picks the exam whose ExamDetails come back.
     */
    @FormUrlEncoded
    @POST("get_exam_details.php")
    Observable<ExamDetails> getExamDetails(@Field("session_id") String session_id,
                                           @Field("exam_id") String exam_id);

    /**
     * Ends a study session or an exam, with the last question's answer and bookmark flag.
     */
    @FormUrlEncoded
    @POST("end_session_or_exam.php")
    Observable<ExamResultResponse> endSessionORExam(@Field("session_id") String session_id,
                                                    @Field("type") String type,
                                                    @Field("exam_session") String exam_session,
                                                    @Field("question_id") String question_id,
                                                    @Field("user_answer") String user_answer,
                                                    @Field("bookmark") String bookmark);

    /**
     * Takes only session_id and parses into NewCategoriesResponse.
     */
    @FormUrlEncoded
    @POST("get_new_categories.php")
    Observable<NewCategoriesResponse> getNewCategories(@Field("session_id") String session_id);

    /**
     * Reuses NewCategoriesResponse, so previous exams arrive in the same shape as the new
     * categories.
     */
    @FormUrlEncoded
    @POST("get_previous_exams.php")
    Observable<NewCategoriesResponse> getPreviousExams(@Field("session_id") String session_id);

    /**
     * The body is the JSON object built by the question screens.
     */
    @POST("get_category_question.php")
    Observable<CategoryQuestionResponse> getCategoryQuestion(@Body JSONObject data);

    /**
     * version is an int, sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("check_purchase.php")
    Observable<PurchaseResponse> checkPurchase(@Field("session_id") String session_id,
                                               @Field("version") int version);

    /**
     * Takes only session_id; getPdfFiles is the call that takes a year.
     */
    @FormUrlEncoded
    @POST("get_pdf_years.php")
    Observable<PdfYearsResponse> getPdfYears(@Field("session_id") String session_id);

    /**
     * type: 1 model, 2 trial, 3 official.
     */
    @FormUrlEncoded
    @POST("get_pdf_files.php")
    Observable<PdfFilesResponse> getPdfFiles(@Field("session_id") String session_id,
                                             @Field("year") String year,
                                             @Field("type") int type);

    /**
     * Takes no fields, so it is a plain POST with an empty body.
     */
    @POST("get_contact_data.php")
    Observable<ContactUsResponse> getContactData();
}
