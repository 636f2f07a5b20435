/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method maps one server
 * endpoint, always by POST, to a Call whose payload is a Result wrapping the parsed data type.
 * Most methods are form-encoded, so each @Field argument becomes one key of an
 * application/x-www-form-urlencoded body; most of the others pass a RequestBody the caller has
 * built whole, and one sends no body at all. Calling a method sends nothing: the returned Call
 * goes out only on execute or enqueue, and each Call instance runs once, so a retry needs clone.
 * The static service field is the instance callers share. Many paths are declared more than once,
 * under different Java names or as overloads, so the @POST path and the @Field keys, not the
 * method name, decide what reaches the server.
 */
package com.company.lepayTeacher.model.api;

import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.Balance;
import com.company.lepayTeacher.model.entity.BatchApprovalResponse;
import com.company.lepayTeacher.model.entity.BindInformation;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ChargeChannel;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.model.entity.ChargeOrder;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.ClassNotifyDetail;
import com.company.lepayTeacher.model.entity.ClassPersonBean;
import com.company.lepayTeacher.model.entity.ClassRoomItem;
import com.company.lepayTeacher.model.entity.ClassroomDetailRep;
import com.company.lepayTeacher.model.entity.Comment;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;
import com.company.lepayTeacher.model.entity.CommonWebIndexDetail;
import com.company.lepayTeacher.model.entity.ConsumptionRechargeBean;
import com.company.lepayTeacher.model.entity.CreatOrderResponse;
import com.company.lepayTeacher.model.entity.DepartmentEntity;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionDetail;
import com.company.lepayTeacher.model.entity.DetentionItem;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;
import com.company.lepayTeacher.model.entity.EditHomeworkRep;
import com.company.lepayTeacher.model.entity.EntryDetailEntity;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.model.entity.FloorList;
import com.company.lepayTeacher.model.entity.FunctionRoom;
import com.company.lepayTeacher.model.entity.FunctionRoomAuth;
import com.company.lepayTeacher.model.entity.FunctionRoomDetail;
import com.company.lepayTeacher.model.entity.FunctionRoomDis;
import com.company.lepayTeacher.model.entity.FunctionRoomListItem;
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;
import com.company.lepayTeacher.model.entity.Grade;
import com.company.lepayTeacher.model.entity.GradeDetail;
import com.company.lepayTeacher.model.entity.GradeFilter;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.model.entity.GroupAndMembers;
import com.company.lepayTeacher.model.entity.GroupHome;
import com.company.lepayTeacher.model.entity.GroupInfo;
import com.company.lepayTeacher.model.entity.GroupJopPersonsModel;
import com.company.lepayTeacher.model.entity.HomeWork;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;
import com.company.lepayTeacher.model.entity.HomeworkSubmitDetailData;
import com.company.lepayTeacher.model.entity.IsH5Charge;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.LeaveDetail;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.LeaveItem;
import com.company.lepayTeacher.model.entity.LeaveType;
import com.company.lepayTeacher.model.entity.LimitCharge;
import com.company.lepayTeacher.model.entity.LockersAccessRecord;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.MessageCenter;
import com.company.lepayTeacher.model.entity.NewNotification;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.NoticeWrap;
import com.company.lepayTeacher.model.entity.NotificationMainIndex;
import com.company.lepayTeacher.model.entity.NotificationWrap;
import com.company.lepayTeacher.model.entity.NotifyStatus;
import com.company.lepayTeacher.model.entity.Open;
import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.model.entity.OpinionsInfo;
import com.company.lepayTeacher.model.entity.OutTrainingDetail;
import com.company.lepayTeacher.model.entity.OutTrainingItem;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.PEPointsBean;
import com.company.lepayTeacher.model.entity.PEQuotaBean;
import com.company.lepayTeacher.model.entity.PEStudentBean;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.model.entity.PayOrderInfo;
import com.company.lepayTeacher.model.entity.PayrollDetail;
import com.company.lepayTeacher.model.entity.PayrollInfo;
import com.company.lepayTeacher.model.entity.PersonalDetail;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.QRCode;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.RepairPersonDetail;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.ScheduleSignRecord;
import com.company.lepayTeacher.model.entity.ScheduleTotalData;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendListEntity;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendStatisticsEntity;
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.model.entity.SleepMonAndWeekItem;
import com.company.lepayTeacher.model.entity.SpoDayItem;
import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;
import com.company.lepayTeacher.model.entity.StudentLeaveClassListType;
import com.company.lepayTeacher.model.entity.StyleDetail;
import com.company.lepayTeacher.model.entity.StyleItem;
import com.company.lepayTeacher.model.entity.SuggestEntity;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.model.entity.UpdateInfo;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.entity.WbOrderDetail;
import com.company.lepayTeacher.model.entity.WbOrderInfo;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.model.entity.WbProductItem;
import com.company.lepayTeacher.model.entity.ZuzhiRep;
import com.company.lepayTeacher.model.entity.accident.AccidentDetailEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.entity.achieve.AchieveDetail;
import com.company.lepayTeacher.model.entity.achieve.AchieveItem;
import com.company.lepayTeacher.model.entity.applyForVisitorsDetailDataModel;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassAttendanceEntity;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassStudentAttendanceEntity;
import com.company.lepayTeacher.model.entity.attendanceV2.DepartmentAttendanceEntity;
import com.company.lepayTeacher.model.entity.attendanceV2.PersonAttendanceEntity;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.model.entity.classEvaluationGridtableModel;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationSemesterInfoModel;
import com.company.lepayTeacher.model.entity.classEvaluationStatisticsModel;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeBindClassEntity;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateBean;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.model.entity.dailyRecord.TodayActivitieDetail;
import com.company.lepayTeacher.model.entity.delay.DelayDetailsInfo;
import com.company.lepayTeacher.model.entity.delay.ReceiveItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentItemType;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.educationEvaluationClassRecordModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGradeStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupClassModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.model.entity.feedback.DepartmentResp;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;
import com.company.lepayTeacher.model.entity.gAttendanceStatisticItemEntity;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.model.entity.generalOAAddItemModle;
import com.company.lepayTeacher.model.entity.generalOAApprobalDetailModel;
import com.company.lepayTeacher.model.entity.generalOAHomeFragmentListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;
import com.company.lepayTeacher.model.entity.notice.NoticeCategory;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.model.entity.process.PEBarGraphBean;
import com.company.lepayTeacher.model.entity.process.PEClassStatisticBean;
import com.company.lepayTeacher.model.entity.process.PECumulativeListBean;
import com.company.lepayTeacher.model.entity.process.PERecordListBean;
import com.company.lepayTeacher.model.entity.process.PESemesterBean;
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;
import com.company.lepayTeacher.model.entity.questionnaireMainModle;
import com.company.lepayTeacher.model.entity.remoteDoor.RemoteDoorItem;
import com.company.lepayTeacher.model.entity.roleListModel;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;
import com.company.lepayTeacher.model.entity.studentHonourApplyPageDataModel;
import com.company.lepayTeacher.model.entity.studentHonourHomeAuthModel;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.model.entity.studentInfo.MasterClassType;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonGradeClassTreeEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.model.entity.teacherScoreCommodityListDataModel;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;
import com.company.lepayTeacher.model.entity.teacherScoreInfoFragmentListModel;
import com.company.lepayTeacher.model.entity.teacherScoreRecordListItemModel;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumAuditListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDraftsListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import com.company.lepayTeacher.model.entity.technologyMuseumHomeListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumPensonalCommentListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumSearchListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumTypeListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassStudentListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * As an interface field it is implicitly public static final and is read once, when ApiService
     * is first initialized; if RetrofitClients.authService is later pointed at another object,
     * this field still holds the first one.
     */
    ApiService service = RetrofitClients.authService;

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("teachers/login")
    Call<Result<User>> loginByPassword(
            @Field("username") String username,
            @Field("password") String password,
            @Field("pushId") String cid,
            @Field("version") String version,
            @Field("mobileModel") String mobile_model,
            @Field("systemModel") String system_model
    );


    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("site/register")
    Call<Result<User>> register(
            @Field("username") String username,
            @Field("code") String code,
            @Field("password") String password,
            @Field("pushId") String cid,
            @Field("version") String version,
            @Field("mobileModel") String mobile_model,
            @Field("systemModel") String system_model
    );

    /**
     * Posts the caller's RequestBody unchanged, and that body's own media type becomes the
     * Content-Type, so the caller fixes the encoding the endpoint receives.
     */
    @POST("teacher/common/set-info")
    Call<Result<Object>> submitTeacherInfo(@Body RequestBody body);

    /**
     * The values passed as card_no and active_id go out under cardNo and activeCode, the same two
     * keys personBind posts to teacher/person/bind.
     */
    @FormUrlEncoded
    @POST("teacher/card/card-info")
    Call<Result<BindInformation>> cardCardInfo(
            @Field("cardNo") String card_no,
            @Field("activeCode") String active_id
    );
    /**
     * 获取七牛Token
     */
    @FormUrlEncoded
    @POST("common/qi-niu/upload-picture")
    Call<Result<QiUpToken>> getQiniuToken(
            @Field("personId") String personId
    );

    /**
     * Sends the same request as getQiniuToken: same upload-picture path, the single personId key
     * and the same QiUpToken result, so either name can be used for a picture token.
     */
    @FormUrlEncoded
    @POST("common/qi-niu/upload-picture")
    Call<Result<QiUpToken>> getQiniuUpToken(
            @Field("personId") String personId
    );

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("password/find")
    Call<Result<String>> passwordFind(
            @Field("username") String username,
            @Field("code") String code,
            @Field("newPassword") String new_password
    );

    /**
     * This three-String overload of register posts to password/find with the same keys as
     * passwordFind, not to site/register; Java picks the endpoint purely by argument count, three
     * Strings here and seven for the other register.
     */
    @FormUrlEncoded
    @POST("password/find")
    Call<Result<String>> register(
            @Field("username") String username,
            @Field("code") String code,
            @Field("newPassword") String new_password
    );

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("site/send-code")
    Call<Result<String>> sendVerificationCode(
            @Field("mobile") String mobile,
            @Field("type") int type
    );

    /**
     * Same path and keys as sendVerificationCode and sendSmsCode; the int type is always sent as
     * decimal text, for example 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("site/send-code")
    Call<Result<String>> sendVerifyCode(
            @Field("mobile") String mobile,
            @Field("type") int type
    );

    /**
     * A third declaration of the site/send-code request; for the same mobile and type, all three
     * produce identical requests.
     */
    @FormUrlEncoded
    @POST("site/send-code")
    Call<Result<String>> sendSmsCode(
            @Field("mobile") String mobile,
            @Field("type") int type
    );

    /**
     * 校验旧密码
     */
    @FormUrlEncoded
    @POST("common/common/check-password")
    Call<Result<Object>> requestPasswordReset(
            @Field("password") String old_password
    );

    /**
     * The key is the lowercase pushid, while loginByPassword and register send pushId; the request
     * carries exactly this spelling, so it must stay as written to match what this endpoint reads.
     */
    @FormUrlEncoded
    @POST("teacher/account/info")
    Call<Result<User>> accountInfo(
            @Field("pushid") String pushid
    );

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("common/common/logout")
    Call<Result<String>> logout(
            @Field("pushid") String pushid
    );

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("teacher/account/cancel")
    Call<Result<String>> accountCancel(
            @Field("uid") String personId,
            @Field("token") String pwd
    );

    /**
     * Both parameters are primitive ints, so both keys are always present, each sent as decimal
     * text such as code 120 becoming "120".
     */
    @FormUrlEncoded
    @POST("version/upgrade")
    Call<Result<UpdateInfo>> versionUpgrade(
            @Field("code") int code,
            @Field("system") int system
    );

    /**
     * Single-key request; a null personId is skipped by Retrofit, which leaves an empty form body
     * rather than failing.
     */
    @FormUrlEncoded
    @POST("teacher/person-honor/auth")
    Call<Result<studentHonourHomeAuthModel>> fetchHonourAuth(@Field("personId") String personId);

    /**
     * page and pageSize are Strings here, so callers pass text such as "1" and "20"; classId or
     * name passed as null are left out of the body, while the int status is always sent.
     */
    @FormUrlEncoded
    @POST("teacher/person-honor/list")
    Call<Result<List<studentHonourHomeListDataModel>>> fetchHonourList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("classId") String classId,
            @Field("name") String name,
            @Field("status") int status
    );

    /**
     * Returns the data the apply screen needs before submitAward is sent.
     */
    @FormUrlEncoded
    @POST("teacher/person-honor/apply-page")
    Call<Result<studentHonourApplyPageDataModel>> fetchApplyDetail(
            @Field("personId") String personId
    );

    /**
     * Unlike the form-encoded honour calls around it, this takes a ready RequestBody, so the
     * structure of the submitted award is set entirely by the caller.
     */
    @POST("teacher/person-honor/apply")
    Call<Result<Object>> submitAward(@Body RequestBody body);

    /**
     * Both ids are Strings and go out as given, with no conversion; a null recordId would drop
     * that key.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/detail")
    Call<Result<teacherPlatformDeatilModel>> getPlatformDetail(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Posts to teacher-honor/change and carries a reason text with the record, whereas the
     * teacher-honor/delete path is reached through updateApplyRecord.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/change")
    Call<Result<Object>> deleteApplyRecord(
            @Field("personId") String personId,
            @Field("recordId") String recordId,
            @Field("reason") String reason
    );

    /**
     * Posts to teacher-honor/delete with only personId and recordId and no reason key.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/delete")
    Call<Result<Object>> updateApplyRecord(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * The result is a list of the nested ContentsBean type, the same type that getPlatformDetail
     * returns inside its model. typeId is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/questions")
    Call<Result<List<teacherPlatformDeatilModel.ContentsBean>>> getPlatformContents(
            @Field("personId") String personId,
            @Field("typeId") int typeId
    );

    /**
     * The second argument, named studentId, is sent under serverCode; the payload is a plain
     * String. requestCustomModule builds the identical request.
     */
    @FormUrlEncoded
    @POST("common/common/get-server-url")
    Call<Result<String>> getServerUrl(
            @Field("personId") String personId,
            @Field("serverCode") String studentId
    );

    /**
     * Same path, keys and result as getServerUrl, so the two are interchangeable for the same
     * arguments.
     */
    @FormUrlEncoded
    @POST("common/common/get-server-url")
    Call<Result<String>> requestCustomModule(
            @Field("personId") String personId,
            @Field("serverCode") String studentId
    );

    /**
     * Uses the same path as fetchBodyExamList, fetchBodyExamListByName and
     * fetchBodyExamListByGrade. All four post a caller-built body to one endpoint and differ only
     * in their Java name.
     */
    @POST("teacher/body-examination/list")
    Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByNameGrade(@Body RequestBody body);

    /**
     * Uses the common/ prefix rather than teacher/, unlike the other body-examination calls, and
     * takes only personId.
     */
    @FormUrlEncoded
    @POST("common/body-examination/quotas")
    Call<Result<List<CommonBodyExaminationQuotasEntity>>> getBodyExaminationQuotas(
            @Field("personId") String personId
    );

    /**
     * Shares its path with submitPersonSurvey. This variant sends no date range
     * fields at all.
     */
    @FormUrlEncoded
    @POST("teacher/body-examination/person-survey")
    Call<Result<TeacherBodyExaminationPersonSurveyEntity>> getPersonSurvey(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("quota") String quota
    );

    /**
     * Same endpoint as getPersonSurvey, with startDate and endDate added. The date
     * strings are sent as given, with no client-side format check.
     */
    @FormUrlEncoded
    @POST("teacher/body-examination/person-survey")
    Call<Result<TeacherBodyExaminationPersonSurveyEntity>> submitPersonSurvey(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("quota") String quota,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate
    );

    /**
     * Returns a list of CommonGradeClassTreeEntity roots from the studentPhysicalExamination
     * package, a different type from the CommonSchoolGradeClassTreeBean list of
     * getSchoolGradeClassTree.
     */
    @FormUrlEncoded
    @POST("teacher/common/grade-class-tree")
    Call<Result<List<CommonGradeClassTreeEntity>>> getGradeClassTree(
            @Field("personId") String personId
    );

    /**
     * Overloads the one-argument getPersonalDetail, which posts to teacher/contact/contact-info;
     * three Strings select this body-examination endpoint. date is sent as given, with no
     * formatting applied here.
     */
    @FormUrlEncoded
    @POST("teacher/body-examination/personal-detail")
    Call<Result<TeacherBodyExaminationPersonalDetailBean>> getPersonalDetail(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("date") String date
    );

    /**
     * Saves results from a caller-built body; the payload is typed Object, so callers get the
     * Result status and only an untyped value back.
     */
    @POST("teacher/body-examination/save-personal")
    Call<Result<Object>> submitBodyExamResult(@Body RequestBody body);

    /**
     * Paged goods list; page and pageSize are primitive ints and always present, so page 1 with
     * pageSize 10 sends page=1 and pageSize=10.
     */
    @FormUrlEncoded
    @POST("teacher/integral/goods-list")
    Call<Result<List<teacherScoreCommodityListDataModel>>> getCommodityList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * goodsId is an int, the same type submitScore sends when it places an order for a good.
     */
    @FormUrlEncoded
    @POST("teacher/integral/goods-detail")
    Call<Result<teacherScoreGoodDetailModel>> getGoodDetail(
            @Field("personId") String personId,
            @Field("goodsId") int goodsId
    );

    /**
     * month is a long and is sent as plain decimal digits with no date formatting, so whatever
     * number the caller encodes for the month is what the server receives.
     */
    @FormUrlEncoded
    @POST("teacher/integral/turnover")
    Call<Result<List<teacherScoreRecordListItemModel>>> getScoreRecordList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("month") long month
    );

    /**
     * 积分规则
     */
    @FormUrlEncoded
    @POST("teacher/integral/rule")
    Call<Result<List<teacherScoreInfoFragmentListModel>>> getScoreInfoList(
            @Field("personId") String personId,
            @Field("type") int type
    );

    /**
     * 积分信息
     */
    @FormUrlEncoded
    @POST("teacher/integral/info")
    Call<Result<Object>> submitCommodity(
            @Field("personId") String personId
    );

    /**
     * 积分下单
     */
    @FormUrlEncoded
    @POST("teacher/integral/make-order")
    Call<Result<Object>> submitScore(
            @Field("personId") String personId,
            @Field("goodsId") int goodsId,
            @Field("num") int num,
            @Field("channel") int channel
    );

    /**
     * Posts only personId to the two-dimensional-code chip-no path and returns the payload as a
     * single String.
     */
    @FormUrlEncoded
    @POST("common/two-dimensional-code/chip-no")
    Call<Result<String>> fetchServiceText(
            @Field("personId") String personId
    );

    /**
     * The leading slash makes this path absolute: Retrofit resolves it against the host of the
     * base URL and drops any path segment the base URL carries, so a base ending in /api/ would
     * lose that segment for this call, unlike the relative paths elsewhere.
     */
    @FormUrlEncoded
    @POST("/common/new-ic/consume-records-v1")
    Call<Result<List<ConsumptionRechargeBean>>> getConsumptionRecords(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Root-relative path as in getConsumptionRecords, with the same paging fields.
     */
    @FormUrlEncoded
    @POST("/common/new-ic/charge-records-v1")
    Call<Result<List<ConsumptionRechargeBean>>> getRechargeRecords(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Absolute path like the other new-ic v1 calls; getNewIcBalance sends the same request and
     * returns the same CommonNewIcBalanceV1Bean.
     */
    @FormUrlEncoded
    @POST("/common/new-ic/balance-v1")
    Call<Result<CommonNewIcBalanceV1Bean>> getIcBalance(
            @Field("personId") String personId
    );

    /**
     * Identical to getIcBalance in path, key and result type.
     */
    @FormUrlEncoded
    @POST("/common/new-ic/balance-v1")
    Call<Result<CommonNewIcBalanceV1Bean>> getNewIcBalance(
            @Field("personId") String personId
    );

    /**
     * Returns a school-to-grade-to-class tree. Compare getGradeClassTree, which starts at grade
     * level.
     */
    @FormUrlEncoded
    @POST("teacher/common/school-grade-class-tree")
    Call<Result<List<CommonSchoolGradeClassTreeBean>>> getSchoolGradeClassTree(
            @Field("personId") String personId
    );

    /**
     * Mall product list paged by page and pageSize; both ints are always sent.
     */
    @FormUrlEncoded
    @POST("common/mall/product-list")
    Call<Result<List<WbProductItem>>> getProducts(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Creates a mall order from a caller-built body and returns WbOrderInfo; getPayOrder later
     * takes the order number as a String, while getWbOrderDetail and cancelWbOrder take an int
     * orderId.
     */
    @POST("common/mall/make-order")
    Call<Result<WbOrderInfo>> createWbOrder(@Body RequestBody body);

    /**
     * status leads the field list and, as an int, is always sent; Retrofit writes form fields in
     * parameter order, so personId comes last in the body.
     */
    @FormUrlEncoded
    @POST("common/mall/order-list")
    Call<Result<List<WbOrderItem>>> getWbOrderList(
            @Field("status") int status,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("common/mall/order-detail")
    Call<Result<WbOrderDetail>> getWbOrderDetail(
            @Field("orderId") int orderId
    );

    /**
     * Keyed by the orderNo text plus an int channel, unlike the order detail and cancel calls,
     * which identify the order by an int orderId.
     */
    @FormUrlEncoded
    @POST("common/mall/pay-order")
    Call<Result<PayOrderInfo>> getPayOrder(
            @Field("orderNo") String orderNo,
            @Field("channel") int channel
    );

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("common/mall/cancel-order")
    Call<Result<String>> cancelWbOrder(
            @Field("orderId") int orderId
    );

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("common/mall/del-order")
    Call<Result<String>> confirmWbOrder(
            @Field("orderId") int orderId
    );

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("common/common/opinion")
    Call<Result<String>> submitAction(
            @Field("personId") String personId,
            @Field("question") String question,
            @Field("schoolId") String schoolId
    );

    /**
     * 意见反馈列表
     */
    @FormUrlEncoded
    @POST("common/common/opinion-list")
    Call<Result<List<SuggestEntity>>> fetchSuggestions(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("schoolId") String schoolId
    );

    /**
     * Posts to teacher/repair/delete with the report id, an int sent as decimal text, and
     * personId.
     */
    @FormUrlEncoded
    @POST("teacher/repair/delete")
    Call<Result<String>> confirmRepairReport(
            @Field("id") int id,
            @Field("personId") String personId
    );

    /**
     * 新建报修
     */
    @POST("teacher/repair/new-apply")
    Call<Result<String>> submitRepairApply(@Body RequestBody json);

    /**
     * Paged by page alone; no pageSize key is sent, unlike getRepairReports.
     */
    @FormUrlEncoded
    @POST("teacher/repair/show")
    Call<Result<List<RepairReportType>>> getRepairTypes(
            @Field("page") int page,
            @Field("personId") String personId
    );

    /**
     * status and repairType are Strings, so passing null drops either filter key; startTime and
     * endTime are primitive longs and are always sent, even when the caller passes 0.
     */
    @FormUrlEncoded
    @POST("teacher/repair/new-list")
    Call<Result<List<RepairReportEntity>>> getRepairReports(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("status") String status,
            @Field("repairType") String repairType,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime
    );

    /**
     * Same id and personId pair as confirmRepairReport, sent to the detail path instead.
     */
    @FormUrlEncoded
    @POST("teacher/repair/detail")
    Call<Result<RepairPersonDetail>> getRepairDetail(
            @Field("id") int id,
            @Field("personId") String personId
    );

    /**
     * Posts the response opinion text for report id; the three-argument login below sends the
     * identical request.
     */
    @FormUrlEncoded
    @POST("teacher/repair/response-opinion")
    Call<Result<String>> submitVisit(
            @Field("id") int id,
            @Field("responseOpinion") String responseOpinion,
            @Field("personId") String personId
    );

    /**
     * Despite its name, this login goes to teacher/repair/response-opinion with the same keys as
     * submitVisit; Java chooses it over the other login overloads when the call has an int
     * followed by two Strings.
     */
    @FormUrlEncoded
    @POST("teacher/repair/response-opinion")
    Call<Result<String>> login(
            @Field("id") int id,
            @Field("responseOpinion") String responseOpinion,
            @Field("personId") String personId
    );


    /**
     * Sends a dealReply text for report id to teacher/repair/reply, while submitVisit uses
     * responseOpinion on another path.
     */
    @FormUrlEncoded
    @POST("teacher/repair/reply")
    Call<Result<String>> submitDeal(
            @Field("id") int id,
            @Field("dealReply") String dealReply,
            @Field("personId") String personId
    );

    /**
     * 维修评价
     */
    @FormUrlEncoded
    @POST("teacher/repair/comment")
    Call<Result<String>> submitRecord(
            @Field("id") int id,
            @Field("score") int score,
            @Field("comment") String comment,
            @Field("personId") String personId
    );

    /**
     * Sends seven String keys to common/log/rong-yun; any argument passed as null is skipped, so
     * callers may leave out values they do not have, such as errorCode and errorMsg.
     */
    @FormUrlEncoded
    @POST("common/log/rong-yun")
    Call<Result<String>> deviceLogin(
            @Field("rUserId") String rUserId,
            @Field("rToken") String rToken,
            @Field("mobileModel") String mobileModel,
            @Field("systemModel") String systemModel,
            @Field("appVersion") String appVersion,
            @Field("errorCode") String errorCode,
            @Field("errorMsg") String errorMsg
    );

    /**
     * Overloaded with the four-argument getNotices, which posts to teacher/class-notice/list and
     * returns a NotificationWrap; supplying schoolId as a fifth argument selects this article-list
     * endpoint and its List<Notice> result.
     */
    @FormUrlEncoded
    @POST("common/common/article-list")
    Call<Result<List<Notice>>> getNotices(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId,
            @Field("schoolId") String schoolId
    );

    /**
     * Same field set as getNotices but without schoolId.
     */
    @FormUrlEncoded
    @POST("teacher/home/student-style-list")
    Call<Result<List<Notice>>> homeStudentStyleList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId
    );

    /**
     * Banner entries come back as Ad items, keyed only by personId.
     */
    @FormUrlEncoded
    @POST("teacher/home/new-banner")
    Call<Result<List<Ad>>> homeNewBanner(
            @Field("personId") String personId
    );

    /**
     * Returns MainTitleModel entries from teacher/home/new-navigation, keyed only by personId.
     */
    @FormUrlEncoded
    @POST("teacher/home/new-navigation")
    Call<Result<List<MainTitleModel>>> homeNewNavigation(
            @Field("personId") String personId
    );

    /**
     * 获取二维码
     */
    @FormUrlEncoded
    @POST("codeCreate")
    Call<Result<QRCode>> codeCreate(
            @Field("card_user_id") String card_user_id,
            @Field("pay_pwd") String pay_pwd
    );

    /**
     * Uses a snake_case field name, card_user_id, like the other short root-level paths such as
     * codeCreate and fetchChargeDetails.
     */
    @FormUrlEncoded
    @POST("classSchedule")
    Call<Result<String>> classSchedule(
            @Field("card_user_id") String card_user_id
    );

    /**
     * Returns MasterClassType entries; the head-master student calls that follow take class and
     * student ids as longs.
     */
    @FormUrlEncoded
    @POST("teacher/student/get-head-master-classes")
    Call<Result<List<MasterClassType>>> getMasterClassTypes(
            @Field("personId") String personId
    );

    /**
     * classId is a long and always sent; kw is a String, so kw null sends only page, pageSize,
     * personId and classId.
     */
    @FormUrlEncoded
    @POST("teacher/student/get-head-master-students-list")
    Call<Result<List<MasterStudentInfoEntity>>> getMasterStudentList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("classId") long classId,
            @Field("kw") String kw
    );

    /**
     * studentId is a long sent as decimal text, the same type updateStudentPic uses for the
     * student.
     */
    @FormUrlEncoded
    @POST("teacher/student/get-head-master-student-detail")
    Call<Result<MasterStudentInfoEntity>> getMasterStudentInfo(
            @Field("personId") String personId,
            @Field("studentId") long studentId
    );

    /**
     * 保存学生头像
     */
    @FormUrlEncoded
    @POST("teacher/student/save-student-portrait")
    Call<Result<String>> updateStudentPic(
            @Field("personId") String personId,
            @Field("studentId") long studentId,
            @Field("pic") String pic
    );

    /**
     * type comes first and, as an int, is always sent; the result is a list of ChargeChannel
     * entries.
     */
    @FormUrlEncoded
    @POST("teacher/card/charge-channel")
    Call<Result<List<ChargeChannel>>> getChargeChannels(
            @Field("type") int type,
            @Field("personId") String personId
    );

    /**
     * 生成充值订单
     */
    @FormUrlEncoded
    @POST("teacher/card/make-recharge-order")
    Call<Result<CreatOrderResponse>> createOrder(
            @Field("personId") String personId,
            @Field("amount") String amount
    );

    /**
     * Reads the current card limits as LimitCharge; icCardLimit and icCancelLimit post to the
     * sibling card-limit and cancel-limit paths, and songLuckyCardLimitShow reads the same type
     * from another path.
     */
    @FormUrlEncoded
    @POST("common/ic/card-limit-show")
    Call<Result<LimitCharge>> icCardLimitShow(
            @Field("personId") String person_id
    );

    /**
     * Returns every Card entry the server lists for personId, as a list.
     */
    @FormUrlEncoded
    @POST("teacher/account/cards")
    Call<Result<List<Card>>> fetchCards(
            @Field("personId") String personId
    );

    /**
     * The second argument, named cardNo, is sent under the key amount.
     */
    @FormUrlEncoded
    @POST("common/common/payee-type")
    Call<Result<IsH5Charge>> getH5ChargeState(
            @Field("personId") String personId,
            @Field("amount") String cardNo
    );

    /**
     * type, page and pageSize are ints and always present; cardNo comes last and, as a String, can
     * be null to leave it out.
     */
    @FormUrlEncoded
    @POST("common/new-ic/billing-record")
    Call<Result<List<ChargeDetail>>> getChargeDetails(
            @Field("personId") String personId,
            @Field("type") int type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("cardNo") String cardNo
    );

    /**
     * Root-level walletRecord path with no personId key at all; paging and type are ints.
     */
    @FormUrlEncoded
    @POST("walletRecord")
    Call<Result<List<ChargeDetail>>> fetchChargeDetails(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type
    );

    /**
     * The argument named pushId is sent as sourceId; pageSize precedes page in the body because
     * form fields follow parameter order.
     */
    @FormUrlEncoded
    @POST("common/comment/list")
    Call<Result<List<Comment>>> getComments(
            @Field("sourceId") String pushId,
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("schoolId") String schoolId
    );

    /**
     * isLike and type are ints and always sent; sourceId and schoolId are the same keys
     * getComments uses for the article.
     */
    @FormUrlEncoded
    @POST("common/comment/fabulous")
    Call<Result<String>> replyComment(
            @Field("sourceId") String sourceId,
            @Field("schoolId") String schoolId,
            @Field("isLike") int isLike,
            @Field("type") int type
    );

    /**
     * Returns CommonWebIndexDetail for one sourceId, keyed also by personId and schoolId.
     */
    @FormUrlEncoded
    @POST("common/comment/article-info")
    Call<Result<CommonWebIndexDetail>> getCommonWebDetail(
            @Field("personId") String personId,
            @Field("sourceId") String sourceId,
            @Field("schoolId") String schoolId
    );

    /**
     * Parameter names do not match the keys: picUrl is sent as sourceId, itemId as comment and
     * sourceId as schoolId, so callers must pass values by position, not by parameter name.
     */
    @FormUrlEncoded
    @POST("common/comment/apply")
    Call<Result<String>> submitComment(
            @Field("sourceId") String picUrl,
            @Field("comment") String itemId,
            @Field("schoolId") String sourceId
    );

    /**
     * Returns a bare list of Strings; the argument named pid goes out as personId.
     */
    @FormUrlEncoded
    @POST("teachers/file-person-name")
    Call<Result<List<String>>> filePersonName(
            @Field("personId") String pid
    );

    /**
     * Overloaded with getGrades(String), which posts to teacher/common/all-grade-list; five
     * Strings select this root-level result_list endpoint with its snake_case keys.
     */
    @FormUrlEncoded
    @POST("result_list")
    Call<Result<List<Grade>>> getGrades(
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("exam_id") String examId,
            @Field("semester_id") String semesterId,
            @Field("student_id") String studentId
    );

    /**
     * Single id key; returns a list of GradeDetail entries.
     */
    @FormUrlEncoded
    @POST("result_detail")
    Call<Result<List<GradeDetail>>> resultDetail(
            @Field("id") String id
    );

    /**
     * Posts to a parent/ path rather than teacher/; the ints named essay_id and student_id go out
     * as styleId and commentId.
     */
    @FormUrlEncoded
    @POST("parent/student-style/comment-delete")
    Call<Result<Object>> deleteClassName(
            @Field("personId") String personId,
            @Field("styleId") int essay_id,
            @Field("commentId") int student_id
    );

    /**
     * Root-level semesterExamList path with a single leary key.
     */
    @FormUrlEncoded
    @POST("semesterExamList")
    Call<Result<GradeFilter>> getGradeFilter(
            @Field("leary") String leary
    );

    /**
     * Returns ClassName entries from the student-style path; getClassNames and
     * fetchStyleClassNames return the same type from other paths.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/get-class")
    Call<Result<List<ClassName>>> fetchClassNames(@Field("personId") String personId);

    /**
     * Returns the person-group home list, keyed only by personId.
     */
    @FormUrlEncoded
    @POST("teacher/person-group/groups")
    Call<Result<List<GroupHome>>> getGroupHome(
            @Field("personId") String personId
    );

    /**
     * classId is an int here, sent as decimal text; type, classId, page and pageSize are all
     * primitives, so only a null personId can drop a key.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/list")
    Call<Result<List<StyleItem>>> fetchStyleList(
            @Field("personId") String personId,
            @Field("type") int type,
            @Field("classId") int classId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * One-argument overload on class-attend/show-sign-back with an untyped result; the
     * two-argument getEntryIndex posts to teacher/entry/index and returns a typed list.
     */
    @FormUrlEncoded
    @POST("teacher/class-attend/show-sign-back")
    Call<Result<Object>> getEntryIndex(
            @Field("personId") String personId
    );

    /**
     * Lists the article categories. A category id can then be passed as categoryId to getNoticeList.
     */
    @FormUrlEncoded
    @POST("common/common/articles-category")
    Call<Result<List<NoticeCategory>>> getNoticeCategories(
            @Field("personId") String personId
    );

    /**
     * categoryId is a String, so passing null leaves the category filter key out; the
     * three-argument getNoticeList overload posts to teacher/class-notice/lists instead.
     */
    @FormUrlEncoded
    @POST("teacher/notice/list")
    Call<Result<NoticeWrap>> getNoticeList(
            @Field("page") int page,
            @Field("schoolId") String schoolId,
            @Field("type") int type,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("categoryId") String categoryId
    );

    /**
     * Root-level noticeDetail path; informationDetail sends the same id and type pair to
     * informationDetail.
     */
    @FormUrlEncoded
    @POST("noticeDetail")
    Call<Result<String>> noticeDetail(
            @Field("id") String id,
            @Field("type") int type
    );

    /**
     * Paged by page only; no pageSize or personId keys are sent.
     */
    @FormUrlEncoded
    @POST("common/message/index")
    Call<Result<List<NotificationMainIndex>>> getNotificationMainIndex(
            @Field("page") int page
    );

    /**
     * The message type is sent as a string here, while getNewNotifications sends it as an int.
     */
    @FormUrlEncoded
    @POST("common/message/type-list")
    Call<Result<List<MessageCenter>>> messageTypeList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") String type
    );

    /**
     * Both ints are always sent; the payload is a List<NotifyStatus>, the same shape
     * getNotifyStatus returns.
     */
    @FormUrlEncoded
    @POST("common/common/set-push-config")
    Call<Result<List<NotifyStatus>>> syncNotifyStatus(
            @Field("type") int type,
            @Field("status") int status
    );

    /**
     * type, page and pageSize are all ints; the result is a single NewNotification object rather
     * than a list.
     */
    @FormUrlEncoded
    @POST("common/message/list")
    Call<Result<NewNotification>> getNewNotifications(
            @Field("type") int type,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    @POST("isAvoidClosePay")
    Call<Result<String>> getAvoidPayPwdStatus();

    /**
     * Same path and key as getOpenStatus; both return the Open type.
     */
    @FormUrlEncoded
    @POST("common/ic/is-allowed-recharge")
    Call<Result<Open>> openCard(
            @Field("personId") String personId
    );

    /**
     * Identical request to openCard.
     */
    @FormUrlEncoded
    @POST("common/ic/is-allowed-recharge")
    Call<Result<Open>> getOpenStatus(
            @Field("personId") String personId
    );

    /**
     * isInSchool is an int and time a long, so both are always sent; the time value goes out as
     * plain digits, in whatever unit the caller uses.
     */
    @FormUrlEncoded
    @POST("teacher/bluetooth/supplementary-signature")
    Call<Result<Object>> markAttend(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("isInSchool") int isInSchool,
            @Field("time") long time
    );

    /**
     * Keys and parameter names differ: pay_pwd goes as personId, the three limit values as
     * maxMoneyPerDay, maxMoneyPerTime and maxTimesPerDay, and isIncludeWordBoard as cardNo. All
     * are Strings, so a null limit drops its key.
     */
    @FormUrlEncoded
    @POST("common/ic/card-limit")
    Call<Result<Object>> icCardLimit(
            @Field("personId") String pay_pwd,
            @Field("maxMoneyPerDay") String per_day_limit,
            @Field("maxMoneyPerTime") String per_time_limit,
            @Field("maxTimesPerDay") String per_day_count,
            @Field("cardNo") String isIncludeWordBoard
    );

    /**
     * personId is a boxed Integer here, so passing null omits the key; songLuckyCancelLimit has
     * the same shape on its own path.
     */
    @FormUrlEncoded
    @POST("common/ic/cancel-limit")
    Call<Result<Object>> icCancelLimit(
            @Field("personId") Integer data,
            @Field("cardNo") String data1
    );

    /**
     * The argument named pernr goes out as cardNo; queryBalance sends the same request.
     */
    @FormUrlEncoded
    @POST(" common/new-ic/balance")
    Call<Result<Balance>> getCardBalance(
            @Field("personId") String personId,
            @Field("cardNo") String pernr
    );

    /**
     * Identical in path, keys and result to getCardBalance.
     */
    @FormUrlEncoded
    @POST(" common/new-ic/balance")
    Call<Result<Balance>> queryBalance(
            @Field("personId") String personId,
            @Field("cardNo") String pernr
    );

    /**
     * Returns LockersAccessRecord entries for personId in one list, with no paging keys.
     */
    @FormUrlEncoded
    @POST("teacher/lockers/record")
    Call<Result<List<LockersAccessRecord>>> fetchLockerRecords(
            @Field("personId") String personId
    );

    /**
     * The argument named memberType is sent under personId; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("common/common/server-telephone")
    Call<Result<Object>> serverTelephone(
            @Field("personId") String memberType
    );

    /**
     * Single personId key; the payload is untyped, so callers read it without a model class.
     */
    @FormUrlEncoded
    @POST("teacher/yuangaofen/get-url")
    Call<Result<Object>> yuangaofenGetUrl(
            @Field("personId") String personId
    );

    /**
     * privacyProtocolRead posts the same single key to the -read path next to this one.
     */
    @FormUrlEncoded
    @POST("common/common/privacy-protocol")
    Call<Result<Object>> privacyProtocol(
            @Field("personId") String personId
    );


    /**
     * Same single key as privacyProtocol, sent to the privacy-protocol-read path.
     */
    @FormUrlEncoded
    @POST("common/common/privacy-protocol-read")
    Call<Result<Object>> privacyProtocolRead(
            @Field("personId") String personId
    );

    /**
     * Returns StudentLeaveClassListType entries for the teacher's student-leave views.
     */
    @FormUrlEncoded
    @POST("teacher/student-leave/class-list")
    Call<Result<List<StudentLeaveClassListType>>> getStudentLeaveClassList(
            @Field("personId") String personId
    );

    /**
     * classId is a String that may be null to leave it out; isInSchool is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/bluetooth/student-attend-list")
    Call<Result<List<SchoolStatisticsMainAttendListEntity>>> getAttendList(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("isInSchool") int isInSchool
    );

    /**
     * Same personId and classId keys as getAttendList, without isInSchool, returning one
     * statistics object.
     */
    @FormUrlEncoded
    @POST("teacher/bluetooth/attend-statistics")
    Call<Result<SchoolStatisticsMainAttendStatisticsEntity>> getAttendStatistics(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * 假条详细情况
     */
    @FormUrlEncoded
    @POST("teacher/student-leave/detail")
    Call<Result<LeaveDetail>> fetchLeaveDetail(
            @Field("personId") String classId,
            @Field("recordId") int recordId
    );

    /**
     * 假条类型
     */
    @FormUrlEncoded
    @POST("teacher/student-leave/leave-type")
    Call<Result<List<LeaveType>>> getLeaveTypes(
            @Field("personId") String id
    );

    /**
     * 假条审核
     */
    @FormUrlEncoded
    @POST("teacher/student-leave/examine")
    Call<Result<Object>> studentLeaveExamine(
            @Field("personId") String personId,
            @Field("recordId") int recordId,
            @Field("status") int status,
            @Field("reason") String reason
    );

    /**
     * 申请假条
     */
    @POST("teacher/student-leave/apply")
    Call<Result<Object>> commitLeave(@Body RequestBody json);

    /**
     * Overloaded with the form-based fetchLeaveList(int, int, String, String), which posts to
     * teacher/new-leave/apply-list; passing a RequestBody reaches this student-leave examine list.
     */
    @POST("teacher/student-leave/examine-list")
    Call<Result<List<LeaveItem>>> fetchLeaveList(@Body RequestBody json);

    /**
     * The same body-based form as fetchLeaveList, for the full list.
     */
    @POST("teacher/student-leave/all-list")
    Call<Result<List<LeaveItem>>> fetchOtherLeaveList(@Body RequestBody json);

    /**
     * The argument named uid goes out as personId.
     */
    @FormUrlEncoded
    @POST("teacher/common/info")
    Call<Result<teacherInfoEntity>> getTeacherInfo(
            @Field("personId") String uid
    );

    /**
     * Uses teacher/common/all-class-list; fetchUserClasses and its twins use
     * teacher/common/class-list and a different result type.
     */
    @FormUrlEncoded
    @POST("teacher/common/all-class-list")
    Call<Result<List<classListModel>>> getClasses(
            @Field("personId") String personId
    );

    /**
     * One-String overload of getGrades; it reaches teacher/common/all-grade-list, not result_list.
     */
    @FormUrlEncoded
    @POST("teacher/common/all-grade-list")
    Call<Result<List<gradeListModel>>> getGrades(
            @Field("personId") String personId
    );

    /**
     * studentId is an int and always sent; date is text sent as given.
     */
    @FormUrlEncoded
    @POST("teacher/delay-service/receive-list")
    Call<Result<List<ReceiveItem>>> getReceiveItems(
            @Field("personId") String personId,
            @Field("studentId") int studentId,
            @Field("date") String date
    );

    /**
     * Batch examine from a caller-built body; BatchApprovalResponse is also what the feedback
     * reply, delete and transfer calls return.
     */
    @POST("teacher/student-leave/batch-examine")
    Call<Result<BatchApprovalResponse>> batchApproveRecords(@Body RequestBody json);

    /**
     * classroomId, courseId and timeId are ints and always sent, with date as text;
     * getDelayDetails identifies a slot with the same four values.
     */
    @FormUrlEncoded
    @POST("teacher/schedule/sign-record")
    Call<Result<ScheduleSignRecord>> getScheduleSignRecords(
            @Field("personId") String personId,
            @Field("classroomId") int classroomId,
            @Field("date") String date,
            @Field("courseId") int courseId,
            @Field("timeId") int timeId
    );

    /**
     * Returns classEvaluationWeekInfoModel entries from teacher/common/week-list.
     */
    @FormUrlEncoded
    @POST("teacher/common/week-list")
    Call<Result<List<classEvaluationWeekInfoModel>>> getWeekInfo(
            @Field("personId") String personId
    );

    /**
     * The third argument, named type, is sent under date.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/student-list")
    Call<Result<PEHomeDetails>> getHomeSummary(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("date") String type
    );

    /**
     * All three keys are Strings; a null semesterId leaves that key out.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/histogram-statistics")
    Call<Result<List<PEBarGraphBean>>> getBarGraph(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("semesterId") String semesterId
    );

    /**
     * rongId is sent as studentId and token as semesterId.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/student-histogram-statistics")
    Call<Result<List<PEBarGraphBean>>> getBarGraphList(
            @Field("personId") String personId,
            @Field("studentId") String rongId,
            @Field("semesterId") String token
    );

    /**
     * Returns a single PEHomeDetails.ListBean, the nested type getListDetails also returns.
     */
    @POST("teacher/student-evaluation/add-group")
    Call<Result<PEHomeDetails.ListBean>> updateGroupStudents(
            @Body RequestBody body
    );

    /**
     * rongId goes as classId and sm as groupId; page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/group-record-list")
    Call<Result<PERecordListBean>> getRecordSummary(
            @Field("personId") String personId,
            @Field("classId") String rongId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("groupId") String sm
    );

    /**
     * Posts the caller's body to the evaluate path; the payload is a String.
     */
    @POST("teacher/student-evaluation/evaluate")
    Call<Result<String>> submitPeEvaluation(
            @Body RequestBody json
    );

    /**
     * A read that still takes a caller-built body rather than form fields.
     */
    @POST("teacher/student-evaluation/evaluate-page")
    Call<Result<PEAppraisePage>> fetchPeEvaluatePage(
            @Body RequestBody json
    );

    /**
     * Parameter names do not match keys: type goes as personId, stuId as classId and status as
     * showSelf.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/cumulative")
    Call<Result<PECumulativeListBean>> getCumulative(
            @Field("personId") String type,
            @Field("classId") String stuId,
            @Field("showSelf") int status
    );

    /**
     * 问卷列表
     */
    @FormUrlEncoded
    @POST("teacher/questionnaires/list")
    Call<Result<List<questionnaireMainModle>>> getQuestionnaireList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * Shares its result type with fetchClassNames but uses a different endpoint.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/get-class")
    Call<Result<List<ClassName>>> getClassNames(
            @Field("personId") String personId
    );


    /**
     * Returns PESemesterBean entries for one class.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/semester-list")
    Call<Result<List<PESemesterBean>>> getSemesters(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * Overloaded with the class-evaluation getClassStatistics (String, int, int, String, String,
     * String); this (String, String, int, String, String, int) form reaches student-evaluation,
     * and its int named semesterId is sent as type.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/class-statistics")
    Call<Result<PEClassStatisticBean>> getClassStatistics(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("type") int semesterId,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("showSelf") int showSelf
    );

    /**
     * type, page, pageSize and showSelf are ints and always sent; startDate and endDate are
     * Strings, so null drops either.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/score-record-list")
    Call<Result<PERecordListBean>> getRecords(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("type") int type,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("showSelf") int showSelf
    );

    /**
     * maxScore and defaultScore are floats converted with Float.toString, so 5f is sent as 5.0 and
     * 2.5f as 2.5; quotaId is a String here, while submitPeQuota sends it as a long.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/save-point")
    Call<Result<String>> submitPePoints(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("quotaId") String quotaId,
            @Field("name") String name,
            @Field("pointId") int pointId,
            @Field("maxScore") float maxScore,
            @Field("defaultScore") float defaultScore,
            @Field("isApplyClass") int isApplyClass
    );


    /**
     * quotaId is a primitive long, so some number is always sent for it; it cannot be left out.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/save-quota")
    Call<Result<String>> submitPeQuota(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("quotaId") long quotaId,
            @Field("name") String name
    );

    /**
     * Returns PEQuotaBean entries for the class.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/quota-list")
    Call<Result<List<PEQuotaBean>>> getPeQuota(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * quotaId is a long here, the same type deletePeQuota and submitPeQuota send.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/point-list")
    Call<Result<PEPointsBean>> getPePoints(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("quotaId") long quotaId
    );

    /**
     * Same three keys as getPePoints, posted to the delete-quota path.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-quota")
    Call<Result<String>> deletePeQuota(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("quotaId") long quotaId
    );

    /**
     * pointId is an int, matching the int pointId submitPePoints sends.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-point")
    Call<Result<String>> deletePePoints(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("pointId") int pointId
    );

    /**
     * The argument named groupId is sent under search.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/search-student")
    Call<Result<List<PEStudentBean>>> getPeStudents(
            @Field("personId") String personId,
            @Field("search") String groupId
    );

    /**
     * Posts a label to add-label; getQuotaSummary, loginWithToken, loginWithCode and the
     * two-String login all post the same keys to delete-label.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/add-label")
    Call<Result<String>> getQuotaString(
            @Field("personId") String personId,
            @Field("label") String label
    );

    /**
     * Posts to delete-label with personId and label.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-label")
    Call<Result<String>> getQuotaSummary(
            @Field("personId") String personId,
            @Field("label") String label
    );

    /**
     * Same request as getQuotaSummary, to delete-label.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-label")
    Call<Result<String>> loginWithToken(
            @Field("personId") String personId,
            @Field("label") String label
    );

    /**
     * Same request as getQuotaSummary, to delete-label.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-label")
    Call<Result<String>> loginWithCode(
            @Field("personId") String personId,
            @Field("label") String label
    );

    /**
     * Two-String overload of login; it goes to delete-label, unlike the int-first login overloads.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-label")
    Call<Result<String>> login(
            @Field("personId") String personId,
            @Field("label") String label
    );

    /**
     * The argument named status is sent as classId.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/statistics-button")
    Call<Result<PEStatisticsButton>> getStatisticsButton(
            @Field("personId") String personId,
            @Field("classId") String status
    );

    /**
     * The argument named mobiles is sent as questionnairesId; the result is a list of
     * questionnaireDetailModle entries.
     */
    @FormUrlEncoded
    @POST("teacher/questionnaires/detail")
    Call<Result<List<questionnaireDetailModle>>> getQuestionnaireDetail(
            @Field("personId") String personId,
            @Field("questionnairesId") String mobiles
    );

    /**
     * Posts answers as a caller-built body; the payload is untyped.
     */
    @POST("teacher/questionnaires/answer")
    Call<Result<Object>> submitQuestionnaire(
            @Body RequestBody json
    );


    /**
     * classId is an int and the only key; no personId is sent.
     */
    @FormUrlEncoded
    @POST("teacher/contact/new-student-contact")
    Call<Result<List<ClassPersonBean>>> getClassPersons(
            @Field("classId") int classId
    );

    /**
     * The int named classId is sent under page.
     */
    @FormUrlEncoded
    @POST("teacher/contact/new-class-list")
    Call<Result<List<NewPostalGradeItem>>> getPostalGrades(
            @Field("page") int classId
    );

    /**
     * Returns DepartmentEntity entries from teacher/common/department-person.
     */
    @FormUrlEncoded
    @POST("teacher/common/department-person")
    Call<Result<List<DepartmentEntity>>> fetchFunctionDepartments(
            @Field("personId") String personId
    );

    /**
     * The int named classId is sent under schoolId.
     */
    @FormUrlEncoded
    @POST("teacher/opinion/show")
    Call<Result<List<OpinionsInfo>>> getOpinionsInfo(
            @Field("schoolId") int classId,
            @Field("personId") String personId
    );

    /**
     * All Strings with shifted names: id goes as applyId, mobile as status and page as personId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/review")
    Call<Result<String>> auditClassroom(
            @Field("applyId") String id,
            @Field("status") String mobile,
            @Field("personId") String page
    );

    /**
     * data goes as applyId and data1 as status, both ints always sent; data2 is personId.
     */
    @FormUrlEncoded
    @POST("teacher/print/examine")
    Call<Result<String>> submitPrintApply(
            @Field("applyId") int data,
            @Field("status") int data1,
            @Field("personId") String data2
    );

    /**
     * list-of-applier view with a status filter; getPrintPage and getPrintList read the manager
     * and auditor lists.
     */
    @FormUrlEncoded
    @POST("teacher/print/list-of-applier")
    Call<Result<List<PrintEntity>>> getPrintOnce(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status,
            @Field("personId") String personId
    );

    /**
     * list-of-manager view; unlike getPrintOnce and getPrintList it sends no status key.
     */
    @FormUrlEncoded
    @POST("teacher/print/list-of-manager")
    Call<Result<List<PrintEntity>>> getPrintPage(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * paperNum is an int, always sent; data1 is the reason and data2 the personId.
     */
    @FormUrlEncoded
    @POST("teacher/print/apply")
    Call<Result<String>> printApply(
            @Field("paperNum") int data,
            @Field("reason") String data1,
            @Field("personId") String data2
    );

    /**
     * Reads teacher/classroom/all-list; the tab two and three calls below read examine-list and
     * apply-list with the same keys.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/all-list")
    Call<Result<List<FunctionRoomListItem>>> getRoomListForTabOne(
            @Field("personId") String pid,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Overloaded with the one-argument getFloorList, which posts to teacher/classroom/place; two
     * Strings reach group-by-building, sending pid and the argument named token as personId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/group-by-building")
    Call<Result<List<FloorList>>> getFloorList(
            @Field("pid") String pid,
            @Field("personId") String token
    );

    /**
     * One-String overload of getFloorList; the argument named pid is sent as personId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/place")
    Call<Result<List<FloorList>>> getFloorList(
            @Field("personId") String pid
    );

    /**
     * Same keys as getRoomListForTabOne, on the examine-list path.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/examine-list")
    Call<Result<List<FunctionRoomListItem>>> getRoomListForTabTwo(
            @Field("personId") String pid,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same keys as getRoomListForTabOne, on the apply-list path.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/apply-list")
    Call<Result<List<FunctionRoomListItem>>> getRoomListForTabThree(
            @Field("personId") String pid,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Sends both pid and personId, like the two-argument getFloorList.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/examine-persons")
    Call<Result<List<Examine>>> getExamineList(
            @Field("pid") String pid,
            @Field("personId") String personId
    );

    /**
     * Returns FunctionRoomDis entries, keyed only by personId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/distribution")
    Call<Result<List<FunctionRoomDis>>> getFunctionRoomDis(
            @Field("personId") String personId
    );

    /**
     * All four values are Strings, including page and pageSize, so callers pass text such as "1".
     */
    @FormUrlEncoded
    @POST("teacher/classroom/applied")
    Call<Result<List<ClassRoomItem>>> classroomApplied(
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("type") String type,
            @Field("personId") String personId
    );

    /**
     * The argument named id is sent as applyId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/apply-detail")
    Call<Result<ClassroomDetailRep>> getClassroomDetail(
            @Field("applyId") String id,
            @Field("personId") String personId
    );

    /**
     * startTime and endTime are longs. submitClassroomLeave posts to the same path with a body
     * instead of form fields.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/apply")
    Call<Result<List<FunctionRoom>>> getFunctionRooms(
            @Field("personId") String personId,
            @Field("classroomId") int classroomId,
            @Field("reason") String reason,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime
    );

    /**
     * recordId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/detail")
    Call<Result<FunctionRoomDetail>> getFunctionRoomDetail(
            @Field("personId") String personId,
            @Field("recordId") int recordId
    );

    /**
     * The argument named id is sent as personId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/auth")
    Call<Result<FunctionRoomAuth>> getFunctionRoomAuth(
            @Field("personId") String id
    );

    /**
     * Same personId and recordId pair as revokeFunctionRoom, on the finish path.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/finish")
    Call<Result<Object>> endFunctionRoom(
            @Field("personId") String personId,
            @Field("recordId") int recordId
    );

    /**
     * Same keys as endFunctionRoom, on the revoke path.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/revoke")
    Call<Result<Object>> revokeFunctionRoom(
            @Field("personId") String personId,
            @Field("recordId") int recordId
    );

    /**
     * The int named classId is sent as recordId.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/delete")
    Call<Result<Object>> deleteRoom(
            @Field("personId") String personId,
            @Field("recordId") int classId
    );

    /**
     * No personId is sent; classId goes as mobile and type as mark.
     */
    @FormUrlEncoded
    @POST("teacher/contact/edit-contact-mark")
    Call<Result<Object>> updateRemark(
            @Field("mobile") String classId,
            @Field("mark") String type
    );

    /**
     * recordId is an int here, while getReviewDetail sends a String recordId.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/examine-process")
    Call<Result<generalOAApprobalDetailModel>> getApprovalDetail(
            @Field("personId") String personId,
            @Field("recordId") int recordId
    );

    /**
     * date is text sent as given; getSleepWeekData posts the same keys to week-sleep.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/month-sleep")
    Call<Result<SleepMonAndWeekItem>> getSleepMonthData(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * One-String overload of getPersonalDetail; it sends rUserId to teacher/contact/contact-info.
     */
    @FormUrlEncoded
    @POST("teacher/contact/contact-info")
    Call<Result<PersonalDetail>> getPersonalDetail(
            @Field("rUserId") String rUserId
    );

    /**
     * Overloaded with getNoticeDetail(String, long), which posts to teacher/class-notice/info; a
     * String id reaches this common notice-detail path with an untyped result.
     */
    @FormUrlEncoded
    @POST("common/common/notice-detail")
    Call<Result<Object>> getNoticeDetail(
            @Field("personId") String personId,
            @Field("id") String id
    );

    /**
     * Both ids are Strings sent as given.
     */
    @FormUrlEncoded
    @POST("teacher/visit-records/detail")
    Call<Result<applyForVisitorsDetailDataModel>> getVisitorDetail(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * activityId is an int here, while most dstm-activity calls send it as a String.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/delete")
    Call<Result<Object>> dstmActivityDelete(
            @Field("personId") String personId,
            @Field("activityId") int activityId
    );

    /**
     * queryAttendance posts the same keys to class-card-sign/more with the same result type.
     */
    @FormUrlEncoded
    @POST("teacher/class-card-sign/attend-list")
    Call<Result<List<TeacherAttendanceDataModel>>> listAttendance(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * Posts the caller's body to moral-education-evaluation/class-apply; submitClassScores uses
     * class-evaluation/class-apply instead.
     */
    @POST("teacher/moral-education-evaluation/class-apply")
    Call<Result<Object>> submitClassEvaluation(@Body RequestBody body);

    /**
     * activityId is an int here, like dstmActivityDelete.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/apply-detail")
    Call<Result<technologyMuseumEditModel>> getEditDetail(
            @Field("personId") String personId,
            @Field("activityId") int activityId
    );

    /**
     * Same keys and result type as listAttendance, on the more path.
     */
    @FormUrlEncoded
    @POST("teacher/class-card-sign/more")
    Call<Result<List<TeacherAttendanceDataModel>>> queryAttendance(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * Posts to moral-education-evaluation/type-apply; submitItemScores uses
     * class-evaluation/type-apply.
     */
    @POST("teacher/moral-education-evaluation/type-apply")
    Call<Result<Object>> submitTypeEvaluation(@Body RequestBody body);

    /**
     * Single search key with no personId.
     */
    @FormUrlEncoded
    @POST("teacher/contact/new-search")
    Call<Result<List<ParentsBean>>> searchParents(
            @Field("search") String search
    );

    /**
     * Posts the caller's body to teacher/general-oa/apply.
     */
    @POST("teacher/general-oa/apply")
    Call<Result<Object>> submitProcessForm(@Body RequestBody body);

    /**
     * The payload is a Boolean; studentId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/student-albums/check-publish-auth")
    Call<Result<Boolean>> updateStatus(
            @Field("personId") String personId,
            @Field("studentId") int studentId
    );

    /**
     * Posts the caller's body to teacher/general-oa/examine.
     */
    @POST("teacher/general-oa/examine")
    Call<Result<Object>> submitRecordReview(@Body RequestBody body);

    /**
     * Returns an upload token for attachments. getQiniuToken serves pictures.
     */
    @FormUrlEncoded
    @POST("common/qi-niu/upload-attachment")
    Call<Result<QiUpToken>> getQiUpToken(
            @Field("personId") String personId
    );

    /**
     * Same attachment-token request as getQiUpToken.
     */
    @FormUrlEncoded
    @POST("common/qi-niu/upload-attachment")
    Call<Result<QiUpToken>> getQiniuTokenSecondary(
            @Field("personId") String personId
    );

    /**
     * Posts the caller's body to dstm-activity/apply; getEditDetail reads a teacher's saved
     * activity from apply-detail.
     */
    @POST("teacher/dstm-activity/apply")
    Call<Result<Object>> submitMuseumEdit(@Body RequestBody body);

    /**
     * Returns LeaveAuth for personId from the student-leave path.
     */
    @FormUrlEncoded
    @POST("teacher/student-leave/auth")
    Call<Result<LeaveAuth>> getLeaveAuth(
            @Field("personId") String personId
    );

    /**
     * Posts the caller's body to dstm-activity/answer.
     */
    @POST("teacher/dstm-activity/answer")
    Call<Result<Object>> submitMuseumComment(@Body RequestBody body);

    /**
     * Posts the caller's body to dstm-activity/score-apply.
     */
    @POST("teacher/dstm-activity/score-apply")
    Call<Result<Object>> submitMuseumScores(@Body RequestBody body);

    /**
     * Same path and keys as getClassStudentList and getUserClassStudents, so all three give
     * identical requests.
     */
    @FormUrlEncoded
    @POST("teacher/common/student-list")
    Call<Result<List<UserClassStudentListMode>>> fetchStudentList(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * Identical to fetchStudentList.
     */
    @FormUrlEncoded
    @POST("teacher/common/student-list")
    Call<Result<List<UserClassStudentListMode>>> getClassStudentList(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * Identical to fetchStudentList.
     */
    @FormUrlEncoded
    @POST("teacher/common/student-list")
    Call<Result<List<UserClassStudentListMode>>> getUserClassStudents(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * Posts the caller's body to class-evaluation/class-apply.
     */
    @POST("teacher/class-evaluation/class-apply")
    Call<Result<Object>> submitClassScores(@Body RequestBody body);

    /**
     * Returns DetentionClassInfo entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/detention/class")
    Call<Result<List<DetentionClassInfo>>> getDetentionClasses(
            @Field("personId") String personId
    );

    /**
     * Posts the caller's body to class-evaluation/type-apply.
     */
    @POST("teacher/class-evaluation/type-apply")
    Call<Result<Object>> submitItemScores(@Body RequestBody body);

    /**
     * Returns a Reading object from teacher/examination/report.
     */
    @FormUrlEncoded
    @POST("teacher/examination/report")
    Call<Result<Reading>> examinationReport(
            @Field("personId") String personId
    );

    /**
     * Looks up process detail by "processId". getReviewDetail takes a "recordId" instead and
     * returns the same type.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/process-detail")
    Call<Result<generalDeatilModel>> getProcessDetail(
            @Field("personId") String personId,
            @Field("processId") String processId
    );

    /**
     * Teacher-honor counterpart of submitAward's person-honor/apply, also taking a caller-built
     * body.
     */
    @POST("teacher/teacher-honor/apply")
    Call<Result<Object>> submitPlatformApply(@Body RequestBody body);

    /**
     * saveBluetoothPersonalInfo writes to the sibling set-person-info path.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/person-info")
    Call<Result<BluetoothPersonalInfo>> getBluetoothPersonalInfo(
            @Field("personId") String personId
    );

    /**
     * Returns the same generalDeatilModel as getProcessDetail, from general-oa/detail.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/detail")
    Call<Result<generalDeatilModel>> getReviewDetail(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Single personId key; returns BluetoothLastSportsData.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/last-sport")
    Call<Result<BluetoothLastSportsData>> getLastSportsData(
            @Field("personId") String personId
    );

    /**
     * Two-String overload of submitReview; it posts to general-oa/delete, while the four-argument
     * overload goes to func-room/examine.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/delete")
    Call<Result<Object>> submitReview(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Relative path, while submitNoticeContent uses an absolute /teacher/class-notice/edit path.
     */
    @POST("teacher/class-notice/add")
    Call<Result<String>> submitNotice(@Body RequestBody body);

    /**
     * Single personId key; returns BluetoothLastSleepData.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/last-sleep")
    Call<Result<BluetoothLastSleepData>> getLastSleepData(
            @Field("personId") String personId
    );

    /**
     * Same path as getTeacherList but with "name" added. A null name drops the field, which
     * makes the request identical to getTeacherList.
     */
    @FormUrlEncoded
    @POST("teacher/common/teacher-list")
    Call<Result<List<teacherListModel>>> getTeacherList(
            @Field("personId") String personId,
            @Field("name") String name
    );

    /**
     * The leading slash makes this path absolute, so it resolves against the host of the base URL
     * and drops any base path segment, unlike submitNotice.
     */
    @POST("/teacher/class-notice/edit")
    Call<Result<String>> submitNoticeContent(@Body RequestBody body);

    /**
     * Returns the current push settings. syncNotifyStatus changes one of them.
     */
    @FormUrlEncoded
    @POST("common/common/push-config")
    Call<Result<List<NotifyStatus>>> getNotifyStatus(
            @Field("personId") String personId
    );

    /**
     * name may be null to drop the key; the result is a list of studentListModel.
     */
    @FormUrlEncoded
    @POST("teacher/common/search-student")
    Call<Result<List<studentListModel>>> getStudentList(
            @Field("personId") String personId,
            @Field("name") String name
    );

    /**
     * Posts the caller's body to teacher/func-room/apply.
     */
    @POST("teacher/func-room/apply")
    Call<Result<String>> submitRoomApply(@Body RequestBody body);

    /**
     * Posts to dstm-activity/file; removeResource sends the identical request.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/file")
    Call<Result<Object>> likeAnswer(
            @Field("personId") String personId,
            @Field("activityId") String activityId
    );

    /**
     * Same path and keys as likeAnswer.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/file")
    Call<Result<Object>> removeResource(
            @Field("personId") String personId,
            @Field("activityId") String activityId
    );

    /**
     * Posts the caller's body to teacher-assessment/create-apply.
     */
    @POST("teacher/teacher-assessment/create-apply")
    Call<Result<String>> submitDreamDoorAnswers(@Body RequestBody body);

    /**
     * Returns GroupJopPersonsModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/common/job-persons")
    Call<Result<List<GroupJopPersonsModel>>> getGroupJobPersons(
            @Field("personId") String personId
    );

    /**
     * activityId is a String here, unlike dstmActivityDelete and getEditDetail.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/detail")
    Call<Result<technologyMuseumDetailModel>> getDetail(
            @Field("personId") String personId,
            @Field("activityId") String activityId
    );

    /**
     * Posts to special-matters/examine; rejectApply uses the outside-matters/examine path.
     */
    @POST("teacher/special-matters/examine")
    Call<Result<Object>> approveApply(@Body RequestBody body);

    /**
     * Teacher leave types from new-leave, while getLeaveTypes reads student-leave types.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/leave-type")
    Call<Result<List<TeacherLeaveType>>> fetchLeaveTypes(
            @Field("personId") String personId
    );

    /**
     * date is text sent as given; the class and student temperature lists take the same date key.
     */
    @FormUrlEncoded
    @POST("teacher/temperature/list")
    Call<Result<List<temperatureMeasurementListModel>>> getTemperatureMeasurementList(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * Posts the caller's body to outside-matters/examine.
     */
    @POST("teacher/outside-matters/examine")
    Call<Result<Object>> rejectApply(@Body RequestBody body);

    /**
     * Single personId key; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/publish-auth")
    Call<Result<Object>> fetchStyleAuth(
            @Field("personId") String personId
    );

    /**
     * Same keys as getTemperatureMeasurementList, on the class-list path.
     */
    @FormUrlEncoded
    @POST("teacher/temperature/class-list")
    Call<Result<List<temperatureMeasurementClassListModel>>> getTemperatureClassList(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * Posts to student-albums/publish; submitStyleGroupPhotos uses batch-publish.
     */
    @POST("teacher/student-albums/publish")
    Call<Result<Object>> submitStylePhotos(@Body RequestBody body);

    /**
     * Posts to temperature/set-default with personId and classId only.
     */
    @FormUrlEncoded
    @POST("teacher/temperature/set-default")
    Call<Result<Object>> submitTemperatureRecord(
            @Field("personId") String personId,
            @Field("classId") String classId
    );

    /**
     * Posts the caller's body to student-albums/batch-publish.
     */
    @POST("teacher/student-albums/batch-publish")
    Call<Result<Object>> submitStyleGroupPhotos(@Body RequestBody body);

    /**
     * Returns ClassName entries from student-style/publish-class.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/publish-class")
    Call<Result<List<ClassName>>> fetchStyleClassNames(
            @Field("personId") String personId
    );

    /**
     * Same path as fetchBodyExamListByNameGrade.
     */
    @POST("teacher/body-examination/list")
    Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamList(@Body RequestBody body);

    /**
     * Same path as fetchBodyExamListByNameGrade.
     */
    @POST("teacher/body-examination/list")
    Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByName(@Body RequestBody body);

    /**
     * sex, height, weight, stepTarget and sleepTarget are ints and always sent; birth, macId and
     * personId are Strings, so a null one drops its key.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/set-person-info")
    Call<Result<Object>> saveBluetoothPersonalInfo(
            @Field("sex") int sex,
            @Field("height") int height,
            @Field("weight") int weight,
            @Field("stepTarget") int stepTarget,
            @Field("sleepTarget") int sleepTarget,
            @Field("birth") String birth,
            @Field("macId") String macId,
            @Field("personId") String personId
    );

    /**
     * Four-argument getNotices overload; it reaches teacher/class-notice/list and returns a
     * NotificationWrap.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/list")
    Call<Result<NotificationWrap>> getNotices(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId
    );

    /**
     * schoolId, typeId and isAnonymous are ints and always sent, for example isAnonymous 1 goes
     * out as "1".
     */
    @FormUrlEncoded
    @POST("teacher/opinion/apply")
    Call<Result<String>> submitOpinionComment(
            @Field("schoolId") int schoolId,
            @Field("typeId") int typeId,
            @Field("question") String question,
            @Field("isAnonymous") int isAnonymous,
            @Field("personId") String personId
    );

    /**
     * Form-based overload of fetchLeaveList for new-leave/apply-list; search may be null to drop
     * the key.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/apply-list")
    Call<Result<List<LeaveEntity>>> fetchLeaveList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("search") String search
    );

    /**
     * classId, page, pageSize and type are ints and always sent; date is text.
     */
    @FormUrlEncoded
    @POST("teacher/entry/detail")
    Call<Result<List<EntryDetailEntity>>> fetchEntryList(
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId
    );

    /**
     * Same fields as fetchEntryList plus the attendType string.
     */
    @FormUrlEncoded
    @POST("teacher/class-attend/detail")
    Call<Result<List<EntryDetailEntity>>> getEntryDetail(
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId,
            @Field("attendType") String attendType
    );

    /**
     * itemId and recordId are longs sent as decimal text.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/quotas-list")
    Call<Result<List<AssessmentQuotaItem>>> getAssessmentQuotas(
            @Field("itemId") long itemId,
            @Field("recordId") long recordId,
            @Field("personId") String personId
    );

    /**
     * templateId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/achievement/detail")
    Call<Result<AchieveDetail>> getAchieveDetail(
            @Field("templateId") long templateId,
            @Field("personId") String personId
    );

    /**
     * quotaId and recordId are longs, with personId between them in the body.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/questions-list")
    Call<Result<List<DreamDoorFormEntity>>> getDoorForms(
            @Field("quotaId") long quotaId,
            @Field("personId") String personId,
            @Field("recordId") long recordId
    );

    /**
     * Sends no name. See getTeacherList.
     */
    @FormUrlEncoded
    @POST("teacher/common/teacher-list")
    Call<Result<List<teacherListModel>>> getTeacherList(
            @Field("personId") String personId
    );

    /**
     * status, page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/detention/list")
    Call<Result<List<DetentionItem>>> getDetentionList(
            @Field("personId") String personId,
            @Field("status") int status,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same path and keys as getApplyList; applyDate, typeId and cate are Strings, so null drops
     * each filter.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/list")
    Call<Result<List<teacherPlatformApplyListModel>>> getPlatformApplyList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status,
            @Field("applyDate") String applyDate,
            @Field("typeId") String typeId,
            @Field("cate") String cate
    );

    /**
     * Identical request to getPlatformApplyList.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/list")
    Call<Result<List<teacherPlatformApplyListModel>>> getApplyList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status,
            @Field("applyDate") String applyDate,
            @Field("typeId") String typeId,
            @Field("cate") String cate
    );

    /**
     * beginTime and endTime are longs and always sent; search is a String that may be null.
     */
    @FormUrlEncoded
    @POST("teacher/homework/list")
    Call<Result<List<HomeWork>>> homeworkList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("beginTime") long beginTime,
            @Field("endTime") long endTime,
            @Field("search") String search
    );

    /**
     * Class-evaluation overload of getClassStatistics, chosen by the (String, int, int, String,
     * String, String) argument types.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/class-statistics")
    Call<Result<educationEvaluationClassStatisticsModel>> getClassStatistics(
            @Field("personId") String personId,
            @Field("type") int type,
            @Field("groupId") int groupId,
            @Field("classId") String classId,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate
    );

    /**
     * Mixes the snake_case card_user_id key with camelCase orderNo; channel is an int.
     */
    @FormUrlEncoded
    @POST("teacher/card/channel")
    Call<Result<ChargeOrder>> createChargeOrder(
            @Field("card_user_id") String card_user_id,
            @Field("channel") int channel,
            @Field("orderNo") String orderNo
    );

    /**
     * classId is an int, while type is a String here.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/class-detail")
    Call<Result<List<classEvaluationClassDetailListModel>>> fetchClassDetail(
            @Field("personId") String personId,
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("type") String type
    );

    /**
     * groupId is an int and always sent; classId and the dates are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/record-statistics")
    Call<Result<educationEvaluationClassRecordModel>> getClassRecord(
            @Field("personId") String personId,
            @Field("groupId") int groupId,
            @Field("classId") String classId,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate
    );

    /**
     * Posts to student-evaluation/delete-record; recordId is a long.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/delete-record")
    Call<Result<String>> getSummary(
            @Field("personId") String personId,
            @Field("recordId") long recordId
    );

    /**
     * Overload of fetchApplyDetail chosen by (String, long, int); it reaches
     * func-room/apply-detail and sends role as an int.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/apply-detail")
    Call<Result<FunctionV2ApplyDetailModel>> fetchApplyDetail(
            @Field("personId") String personId,
            @Field("applyId") long applyId,
            @Field("role") int role
    );

    /**
     * Four-argument submitReview overload for func-room/examine; applyId is a long and
     * examineResult an int.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/examine")
    Call<Result<String>> submitReview(
            @Field("personId") String personId,
            @Field("applyId") long applyId,
            @Field("examineResult") int examineResult,
            @Field("reason") String reason
    );

    /**
     * startTime and endTime are longs and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/get-leave-hours")
    Call<Result<LeaveHourEntity>> fetchLeaveHours(
            @Field("personId") String personId,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime
    );

    /**
     * roomId is a long; date is text sent as given.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/applied-time-interval")
    Call<Result<FunctionV2UsedModel>> fetchUsedFunction(
            @Field("personId") String personId,
            @Field("roomId") long roomId,
            @Field("date") String date
    );

    /**
     * typeId is a String, days an int.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/examine-person")
    Call<Result<TeacherLeaveExamine>> fetchLeaveExamine(
            @Field("personId") String personId,
            @Field("typeId") String typeId,
            @Field("days") int days
    );

    /**
     * Class-evaluation getHomeList overload (String, String, int, String); cycleType is an int and
     * status a String.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/class-list")
    Call<Result<List<classEvaluationHomeListModel>>> getHomeList(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("cycleType") int cycleType,
            @Field("status") String status
    );

    /**
     * classId is a long; hasLeave, status, page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/attendance/class-students")
    Call<Result<List<ClassStudentAttendanceEntity>>> getClassStudentAttendance(
            @Field("personId") String personId,
            @Field("day") String day,
            @Field("classId") long classId,
            @Field("hasLeave") int hasLeave,
            @Field("status") int status,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * classId is a String; startTime and endTime are longs and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/detention/student")
    Call<Result<List<DetentionStudentInfo>>> getDetentionStudents(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime
    );

    /**
     * page and pageSize are Strings here; typeId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/collect-list")
    Call<Result<List<technologyMuseumResourceListModel>>> getResourceList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("typeId") int typeId
    );

    /**
     * typeId is a String and may be null; isSelf is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/list")
    Call<Result<List<technologyMuseumTypeListModel>>> getTypeList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("typeId") String typeId,
            @Field("isSelf") int isSelf
    );

    /**
     * isConfirm is a boolean, sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("card_user")
    Call<Result<Card>> getCard(
            @Field("id") String id,
            @Field("is_confirm") boolean isConfirm
    );

    /**
     * Posts the caller's body to new-leave/apply.
     */
    @POST("teacher/new-leave/apply")
    Call<Result<String>> submitLeave(@Body RequestBody body);

    /**
     * Returns FunctionV2RoomModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/list")
    Call<Result<List<FunctionV2RoomModel>>> fetchFunctionRooms(
            @Field("personId") String personId
    );

    /**
     * Returns FuncV2Auth for personId.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/auth")
    Call<Result<FuncV2Auth>> fetchFunctionAuth(
            @Field("personId") String personId
    );

    /**
     * Returns RemoteDoorItem entries; openRemoteDoor then sends a devSn.
     */
    @FormUrlEncoded
    @POST("teacher/remote-open-door/devices-list")
    Call<Result<List<RemoteDoorItem>>> getRemoteDoorList(
            @Field("personId") String personId
    );

    /**
     * Returns AccidentTypeEntity entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/accident/get-all-types")
    Call<Result<List<AccidentTypeEntity>>> getAccidentTypes(
            @Field("personId") String personId
    );

    /**
     * Same path as fetchBodyExamListByNameGrade.
     */
    @POST("teacher/body-examination/list")
    Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByGrade(@Body RequestBody body);

    /**
     * Same path and key as fetchClassList and getUserClassList, so all three give identical
     * requests.
     */
    @FormUrlEncoded
    @POST("teacher/common/class-list")
    Call<Result<List<UserClassListMode>>> fetchUserClasses(
            @Field("personId") String personId
    );

    /**
     * Identical to fetchUserClasses.
     */
    @FormUrlEncoded
    @POST("teacher/common/class-list")
    Call<Result<List<UserClassListMode>>> fetchClassList(
            @Field("personId") String personId
    );

    /**
     * Identical to fetchUserClasses.
     */
    @FormUrlEncoded
    @POST("teacher/common/class-list")
    Call<Result<List<UserClassListMode>>> getUserClassList(
            @Field("personId") String personId
    );

    /**
     * devSn comes first in the body, then personId.
     */
    @FormUrlEncoded
    @POST("teacher/remote-open-door/open")
    Call<Result<String>> openRemoteDoor(
            @Field("devSn") String devSn,
            @Field("personId") String personId
    );

    /**
     * Posts to moral-education-evaluation/show; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/show")
    Call<Result<Object>> submitEvaluation(
            @Field("personId") String personId
    );

    /**
     * Posts to student-albums/del-record with personId and recordId.
     */
    @FormUrlEncoded
    @POST("teacher/student-albums/del-record")
    Call<Result<String>> getPictures(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Posts the caller's body to child-activity/create.
     */
    @POST("teacher/child-activity/create")
    Call<Result<String>> submitHealthReport(@Body RequestBody body);

    /**
     * Same result type as getWeekInfo, from a different path.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/week-list")
    Call<Result<List<classEvaluationWeekInfoModel>>> fetchWeekInfo(
            @Field("personId") String personId
    );

    /**
     * Returns ActivityTemplateBean by templateId; fetchActivityTemplateById returns the same type
     * by activityId.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/get-template-detail")
    Call<Result<ActivityTemplateBean>> fetchActivityTemplate(
            @Field("personId") String personId,
            @Field("templateId") String templateId
    );

    /**
     * Posts the caller's body to child-activity/update.
     */
    @POST("teacher/child-activity/update")
    Call<Result<String>> submitActivityCheckin(@Body RequestBody body);

    /**
     * Returns classEvaluationSemesterInfoModel entries from teacher/common/semester-list.
     */
    @FormUrlEncoded
    @POST("teacher/common/semester-list")
    Call<Result<List<classEvaluationSemesterInfoModel>>> fetchSemesterInfo(
            @Field("personId") String personId
    );

    /**
     * Same result type as fetchActivityTemplate, keyed by activityId instead of templateId.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/get-activity-detail")
    Call<Result<ActivityTemplateBean>> fetchActivityTemplateById(
            @Field("personId") String personId,
            @Field("activityId") String activityId
    );

    /**
     * Posts the caller's body to accident/records-list.
     */
    @POST("teacher/accident/records-list")
    Call<Result<List<AccidentListEntity>>> fetchAccidentList(@Body RequestBody body);

    /**
     * The payload is a Boolean; activityId is a String.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/delete")
    Call<Result<Boolean>> deleteActivity(
            @Field("personId") String personId,
            @Field("activityId") String activityId
    );

    /**
     * Posts the caller's body to accident/publish.
     */
    @POST("teacher/accident/publish")
    Call<Result<String>> submitAccidentReport(@Body RequestBody body);

    /**
     * Both ids are Strings sent as given.
     */
    @FormUrlEncoded
    @POST("teacher/accident/record-detail")
    Call<Result<AccidentDetailEntity>> getAccidentDetail(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Posts the caller's body to accident/edit-record.
     */
    @POST("teacher/accident/edit-record")
    Call<Result<String>> updateAccidentReport(@Body RequestBody body);

    /**
     * One-argument getHomeList overload for dstm-activity/type-list.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/type-list")
    Call<Result<List<technologyMuseumHomeListModel>>> getHomeList(
            @Field("personId") String personId
    );

    /**
     * Same personId and recordId keys as getAccidentDetail, posted to del-record.
     */
    @FormUrlEncoded
    @POST("teacher/accident/del-record")
    Call<Result<String>> deleteAccident(
            @Field("personId") String personId,
            @Field("recordId") String recordId
    );

    /**
     * Returns technologyMuseumAllTypesModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/types")
    Call<Result<List<technologyMuseumAllTypesModel>>> getAllTypes(
            @Field("personId") String personId
    );

    /**
     * Returns roleListModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/role")
    Call<Result<List<roleListModel>>> getRoleList(
            @Field("personId") String personId
    );

    /**
     * Posts to dstm-activity/auth; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/auth")
    Call<Result<Object>> submitHome(
            @Field("personId") String personId
    );

    /**
     * Returns educationEvaluationGroupModel entries; groupId values elsewhere here are ints.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/group")
    Call<Result<List<educationEvaluationGroupModel>>> getGroups(
            @Field("personId") String personId
    );

    /**
     * Returns educationEvaluationGroupClassModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/group-class")
    Call<Result<List<educationEvaluationGroupClassModel>>> getGroupClasses(
            @Field("personId") String personId
    );

    /**
     * Returns teacherHonorTypeListModel entries for personId.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-honor/type-list")
    Call<Result<List<teacherHonorTypeListModel>>> getHonorTypes(
            @Field("personId") String personId
    );

    /**
     * Returns ClassNoticeBindClassEntity for personId.
     */
    @FormUrlEncoded
    @POST("teacher/common/has-bind-class")
    Call<Result<ClassNoticeBindClassEntity>> getBindClass(
            @Field("personId") String personId
    );

    /**
     * Returns ClassStudentEntity entries for the class-notice path.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/get-class-and-student")
    Call<Result<List<ClassStudentEntity>>> getClassStudents(
            @Field("personId") String personId
    );

    /**
     * The key default is a reserved word in Java, so the parameter is named isDefault while the
     * body still carries default.
     */
    @FormUrlEncoded
    @POST("teacher/entry/set-default")
    Call<Result<String>> submitEntry(
            @Field("classId") int classId,
            @Field("default") int isDefault,
            @Field("personId") String personId
    );

    /**
     * Same keys as fetchLeaveList's form overload, on the examine-list path.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/examine-list")
    Call<Result<List<LeaveEntity>>> fetchLeaveListType1(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("search") String search
    );

    /**
     * Overload of fetchLeaveDetail chosen by (int, String); it reaches new-leave/detail with
     * leaveId first.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/detail")
    Call<Result<TeacherLeaveDetailInfo>> fetchLeaveDetail(
            @Field("leaveId") int leaveId,
            @Field("personId") String personId
    );

    /**
     * Same fields as fetchEntryList, on the delay-service path.
     */
    @FormUrlEncoded
    @POST("teacher/delay-service/detail")
    Call<Result<List<EntryDetailEntity>>> fetchEntryListB46(
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId
    );

    /**
     * Same shape as getEntryDetail, with a different result type.
     */
    @FormUrlEncoded
    @POST("teacher/person-attend/detail")
    Call<Result<List<gAttendanceStatisticItemEntity>>> getAttendanceStatistics(
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("personId") String personId,
            @Field("attendType") String attendType
    );

    /**
     * itemId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/item-detail")
    Call<Result<AssessmentItem>> getAssessmentItem(
            @Field("itemId") long itemId,
            @Field("personId") String personId
    );

    /**
     * personId is a boxed Integer, so null omits the key, like icCancelLimit.
     */
    @FormUrlEncoded
    @POST("common/song-lucky/cancel-limit")
    Call<Result<Object>> songLuckyCancelLimit(
            @Field("personId") Integer personId,
            @Field("cardNo") String cardNo
    );

    /**
     * Root-level informationDetail path with id text and an int type.
     */
    @FormUrlEncoded
    @POST("informationDetail")
    Call<Result<String>> informationDetail(
            @Field("id") String id,
            @Field("type") int type
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/out-train-records/list")
    Call<Result<List<OutTrainingItem>>> getOutTrainingList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Names one slot by courseId, classroomId, timeId and date, as getScheduleSignRecords does.
     */
    @FormUrlEncoded
    @POST("teacher/delay-service/student-list")
    Call<Result<DelayDetailsInfo>> getDelayDetails(
            @Field("personId") String personId,
            @Field("courseId") int courseId,
            @Field("classroomId") int classroomId,
            @Field("timeId") int timeId,
            @Field("date") String date
    );

    /**
     * styleId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/comment")
    Call<Result<Object>> saveStyleRemark(
            @Field("personId") String personId,
            @Field("styleId") int styleId,
            @Field("comment") String comment
    );

    /**
     * typeId is an int; type is a String here.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/type-detail")
    Call<Result<List<classEvaluationTypeDetailListModel>>> getTypeDetailList(
            @Field("personId") String personId,
            @Field("typeId") int typeId,
            @Field("date") String date,
            @Field("type") String type
    );

    /**
     * Overload of getNoticeDetail chosen by a long id; an int argument also widens to long and
     * lands here.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/info")
    Call<Result<ClassNoticeDetailEntity>> getNoticeDetail(
            @Field("personId") String personId,
            @Field("id") long id
    );

    /**
     * Moral-education getHomeList overload (String, String, int, int); both type and status are
     * ints.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/class-list")
    Call<Result<List<classEvaluationHomeListModel>>> getHomeList(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("type") int type,
            @Field("status") int status
    );

    /**
     * Same shape as the student-evaluation getClassStatistics but keyed by studentId.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/student-statistics")
    Call<Result<PEClassStatisticBean>> getClassStatisticsList(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("type") int type,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("showSelf") int showSelf
    );

    /**
     * Eight-argument getRecordList overload; the three-argument overload posts to
     * teacher-assessment/records-list.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/student-score-record-list")
    Call<Result<PERecordListBean>> getRecordList(
            @Field("personId") String personId,
            @Field("studentId") String studentId,
            @Field("type") int type,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("showSelf") int showSelf,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * departmentId is a long. The result uses the same type as getClassStudentAttendance.
     */
    @FormUrlEncoded
    @POST("teacher/attendance/department-staff-daily")
    Call<Result<List<ClassStudentAttendanceEntity>>> getClassStudentReport(
            @Field("personId") String personId,
            @Field("day") String day,
            @Field("departmentId") long departmentId,
            @Field("hasLeave") int hasLeave,
            @Field("status") int status,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same keys as getResourceList, on the file-list path.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/file-list")
    Call<Result<List<technologyMuseumResourceListModel>>> getResourceSearchList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("typeId") int typeId
    );

    /**
     * page and pageSize are Strings; search may be null.
     */
    @FormUrlEncoded
    @POST("teacher/visit-records/list")
    Call<Result<List<applyForVisitorsListDataModel>>> getVisitorList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize,
            @Field("search") String search
    );

    /**
     * Same path as getFunctionRooms, but sends a body and expects a String result.
     */
    @POST("teacher/classroom/apply")
    Call<Result<String>> submitClassroomLeave(@Body RequestBody body);

    /**
     * page, pageSize and status are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/opinion/list")
    Call<Result<List<OpinionsEntity>>> getOpinions(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status,
            @Field("personId") String personId
    );

    /**
     * Same keys as submitEntry, on the delay-service path; default is again the wire key.
     */
    @FormUrlEncoded
    @POST("teacher/delay-service/set-default")
    Call<Result<String>> submitEntryB46(
            @Field("classId") int classId,
            @Field("default") int isDefault,
            @Field("personId") String personId
    );

    /**
     * Same fields as getExamineList-list, for the copy list.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/copy-list")
    Call<Result<List<LeaveEntity>>> fetchLeaveListType2(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId,
            @Field("search") String search
    );

    /**
     * id is an int, always sent.
     */
    @FormUrlEncoded
    @POST("teacher/opinion/answer")
    Call<Result<String>> changeOpinionStatus(
            @Field("id") int id,
            @Field("answer") String answer,
            @Field("personId") String personId
    );

    /**
     * recordId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/record-detail")
    Call<Result<AssessmentRecordDetail>> getAssessmentRecordDetail(
            @Field("recordId") long recordId,
            @Field("personId") String personId
    );

    /**
     * status is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/examine-list")
    Call<Result<List<technologyMuseumAuditListModel>>> getAuditList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status
    );

    /**
     * recordId and status are ints, always sent.
     */
    @FormUrlEncoded
    @POST("teacher/classroom/examine")
    Call<Result<Object>> commitFunctionRoom(
            @Field("personId") String personId,
            @Field("recordId") int recordId,
            @Field("status") int status,
            @Field("reason") String reason
    );

    /**
     * Posts to class-notice/delete with a long id.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/delete")
    Call<Result<String>> markNoticeRead(
            @Field("personId") String personId,
            @Field("id") long id
    );

    /**
     * selectedPersonId is a long; classId is a String.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/get-types")
    Call<Result<List<DailyType>>> fetchDailyTypes(
            @Field("personId") String personId,
            @Field("selectedPersonId") long selectedPersonId,
            @Field("classId") String classId
    );

    /**
     * search is a String that may be null to drop the key.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/search-list")
    Call<Result<List<technologyMuseumSearchListModel>>> getSearchList(
            @Field("personId") String personId,
            @Field("search") String search,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * viewedPersonId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/attendance/person-daily")
    Call<Result<PersonAttendanceEntity>> getPersonAttendance(
            @Field("personId") String personId,
            @Field("day") String day,
            @Field("viewedPersonId") long viewedPersonId
    );

    /**
     * All four values are Strings, including status.
     */
    @FormUrlEncoded
    @POST("teacher/visit-records/examine")
    Call<Result<Object>> submitVisitor(
            @Field("personId") String personId,
            @Field("recordId") String recordId,
            @Field("reason") String reason,
            @Field("status") String status
    );

    /**
     * Same key set as icCardLimit, on the song-lucky path, with parameter names matching their
     * keys.
     */
    @FormUrlEncoded
    @POST("common/song-lucky/card-limit")
    Call<Result<Object>> songLuckyCardLimit(
            @Field("personId") String personId,
            @Field("maxMoneyPerDay") String maxMoneyPerDay,
            @Field("maxMoneyPerTime") String maxMoneyPerTime,
            @Field("maxTimesPerDay") String maxTimesPerDay,
            @Field("cardNo") String cardNo
    );

    /**
     * Posts the caller's body to homework/new-apply.
     */
    @POST("teacher/homework/new-apply")
    Call<Result<String>> submitHomework(@Body RequestBody body);

    /**
     * Only a page key is sent.
     */
    @FormUrlEncoded
    @POST("teacher/contact/new-teacher-contact")
    Call<Result<List<ParentsBean>>> getContacts(
            @Field("page") int page
    );

    /**
     * itemId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/get-item-types")
    Call<Result<AssessmentItemType>> getAssessmentItemType(
            @Field("itemId") long itemId,
            @Field("personId") String personId
    );

    /**
     * is_need_pwd is an int here, while modPayStatus sends it as a String.
     */
    @FormUrlEncoded
    @POST("payment")
    Call<Result<String>> payment(
            @Field("pay_pwd") String pay_pwd,
            @Field("is_need_pwd") int is_need_pwd
    );

    /**
     * studentId, page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/student-albums/personnel-list")
    Call<Result<List<StudentAlbumsPersonnelListEntity>>> getStudentAlbumsPersonnel(
            @Field("personId") String personId,
            @Field("studentId") int studentId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * leaveId and status are ints and always sent; reason is a String.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/examine")
    Call<Result<Object>> approveLeave(
            @Field("personId") String personId,
            @Field("leaveId") int leaveId,
            @Field("status") int status,
            @Field("reason") String reason
    );

    /**
     * classId is an int; date is text sent as given.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/class-day-show")
    Call<Result<classEvaluationGridtableModel>> fetchClassGrid(
            @Field("personId") String personId,
            @Field("classId") int classId,
            @Field("date") String date
    );

    /**
     * applyId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/cancel-apply")
    Call<Result<String>> cancelApply(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * selectedPersonId is a long; date is text.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/get-today-activities")
    Call<Result<TodayActivitieDetail>> getTodayActivityDetail(
            @Field("personId") String personId,
            @Field("selectedPersonId") long selectedPersonId,
            @Field("date") String date
    );

    /**
     * type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/type-list")
    Call<Result<List<classEvaluationScoreHomeListModel>>> getScoreHomeList(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("type") int type
    );

    /**
     * page and pageSize are ints here, though activityId is a String.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/comment-student-list")
    Call<Result<List<technologyMuseumEvaluateSudentModel>>> getEvaluateStudents(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * All three ids are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/homework/submit-detail")
    Call<Result<HomeworkSubmitDetailData>> homeworkSubmitDetail(
            @Field("studentId") String studentId,
            @Field("homeworkId") String homeworkId,
            @Field("personId") String personId
    );

    /**
     * All four values are Strings, including status.
     */
    @FormUrlEncoded
    @POST("teacher/person-honor/examine")
    Call<Result<Object>> operateHonour(
            @Field("personId") String personId,
            @Field("recordId") String recordId,
            @Field("studentId") String studentId,
            @Field("status") String status
    );

    /**
     * All five values are Strings, including page and pageSize.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/comment-list")
    Call<Result<List<technologyMuseumAnswerListModel>>> getAnswerList(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("type") String type,
            @Field("page") String page,
            @Field("pageSize") String pageSize
    );

    /**
     * list-of-auditor path with the same keys as getPrintOnce.
     */
    @FormUrlEncoded
    @POST("teacher/print/list-of-auditor")
    Call<Result<List<PrintEntity>>> getPrintList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("status") int status,
            @Field("personId") String personId
    );

    /**
     * classId is an int; getUserScoreDetail sends typeId in its place.
     */
    @FormUrlEncoded
    @POST("teacher/new-class-score/detail")
    Call<Result<List<GradeScoreDetailEntity>>> getScoreDetail(
            @Field("classId") int classId,
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * isGeneral is an int and always sent; no personId is sent.
     */
    @FormUrlEncoded
    @POST("teacher/contact/edit-contact-general")
    Call<Result<Object>> savePersonalInfo(
            @Field("mobile") String mobile,
            @Field("isGeneral") int isGeneral
    );

    /**
     * Posts to func-room/close-apply with a long applyId.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/close-apply")
    Call<Result<String>> confirmApply(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * Sends both passwords as form fields; no personId is sent.
     */
    @FormUrlEncoded
    @POST("common/common/modify-password")
    Call<Result<Object>> modifyPassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword
    );

    /**
     * time comes first; page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/achievement/list")
    Call<Result<List<AchieveItem>>> getAchieveList(
            @Field("time") String time,
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * score is a String here.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/activity-comment")
    Call<Result<Object>> saveAnswer(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("score") String score,
            @Field("comment") String comment
    );

    /**
     * Posts the caller's body to new-class-score/mark.
     */
    @POST("teacher/new-class-score/mark")
    Call<Result<String>> submitClassGradeScores(@Body RequestBody body);

    /**
     * typeId is an int, always sent.
     */
    @FormUrlEncoded
    @POST("teacher/new-class-score/type-score-detail")
    Call<Result<List<GradeScoreDetailEntity>>> getUserScoreDetail(
            @Field("typeId") int typeId,
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * messageId is a String, the same key deleteMessages sends.
     */
    @FormUrlEncoded
    @POST("common/common/message-mark")
    Call<Result<Object>> markMessagesRead(
            @Field("messageId") String messageId
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/daily-sport")
    Call<Result<List<SpoDayItem>>> getSportsDayList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Overload of fetchApplyDetail chosen by (String, long); it reaches special-matters/process.
     */
    @FormUrlEncoded
    @POST("teacher/special-matters/process")
    Call<Result<SpecialApprobalDetailModel>> fetchApplyDetail(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * Snake_case keys, matching the root-level payment calls.
     */
    @FormUrlEncoded
    @POST("modifyPayPwd")
    Call<Result<Object>> modifyPayPwd(
            @Field("old_pay_pwd") String old_pay_pwd,
            @Field("new_pay_pwd") String new_pay_pwd
    );

    /**
     * cycleType is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/type-list")
    Call<Result<List<educationEvaluationItemListModel>>> getItemList(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("cycleType") int cycleType
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/attendance/classes-daily-survey")
    Call<Result<List<ClassAttendanceEntity>>> getClassAttendance(
            @Field("personId") String personId,
            @Field("day") String day,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * attendType comes first; all three are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/class-attend/index")
    Call<Result<List<EntryIndexEntity>>> getEntryList(
            @Field("attendType") String attendType,
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * All four values are Strings, including status.
     */
    @FormUrlEncoded
    @POST("teacher/temperature/student-list")
    Call<Result<List<temperatureMeasurementClassStudentListModel>>> getTemperatureClassStudentList(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("classId") String classId,
            @Field("status") String status
    );

    /**
     * Posts the caller's body to new-class-score/type-score.
     */
    @POST("teacher/new-class-score/type-score")
    Call<Result<String>> submitTypeGradeScores(@Body RequestBody body);

    /**
     * default is the wire key, as in submitEntry.
     */
    @FormUrlEncoded
    @POST("teacher/class-attend/set-default")
    Call<Result<String>> submitEntryStatus(
            @Field("classId") int classId,
            @Field("default") int isDefault,
            @Field("personId") String personId
    );

    /**
     * applyId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/print/apply-detail")
    Call<Result<PrintApplyDetailEntity>> getPrintApplyDetail(
            @Field("applyId") int applyId,
            @Field("personId") String personId
    );

    /**
     * Same messageId key as markMessagesRead.
     */
    @FormUrlEncoded
    @POST("common/common/delete-message")
    Call<Result<Object>> deleteMessages(
            @Field("messageId") String messageId
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/daily-sleep")
    Call<Result<List<SleepDayItem>>> getSleepDayList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * applyId is a long, always sent.
     */
    @FormUrlEncoded
    @POST("teacher/special-matters/detail")
    Call<Result<SpecialDetailModel>> fetchSpecialDetail(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * Snake_case new_pay_pwd with a code.
     */
    @FormUrlEncoded
    @POST("modifyPayPwdByCode")
    Call<Result<Object>> modifyPayPwdByCode(
            @Field("code") String code,
            @Field("new_pay_pwd") String new_pay_pwd
    );

    /**
     * groupId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/group-statistics")
    Call<Result<educationEvaluationGradeStatisticsModel>> getGradeStatistics(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("groupId") int groupId
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/attendance/departments-daily-survey")
    Call<Result<List<DepartmentAttendanceEntity>>> getDepartmentAttendance(
            @Field("personId") String personId,
            @Field("day") String day,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * cycleType is a String here.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/class-detail")
    Call<Result<educationEvaluationClassScoreListModel>> getClassScoreList(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("date") String date,
            @Field("cycleType") String cycleType
    );

    /**
     * Posts the caller's body to homework/comment.
     */
    @POST("teacher/homework/comment")
    Call<Result<Object>> submitHomeworkComment(@Body RequestBody body);

    /**
     * sex is an int and always sent.
     */
    @FormUrlEncoded
    @POST("common/common/set-sex")
    Call<Result<String>> setSex(
            @Field("sex") int sex,
            @Field("personId") String personId
    );

    /**
     * Overload of login chosen by (int, String); it sends the same request as setSex.
     */
    @FormUrlEncoded
    @POST("common/common/set-sex")
    Call<Result<String>> login(
            @Field("sex") int sex,
            @Field("personId") String personId
    );

    /**
     * Root-level wallet path with a single aaa key.
     */
    @FormUrlEncoded
    @POST("wallet")
    Call<Result<String>> testRequest(
            @Field("aaa") String aaa
    );

    /**
     * id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/out-train-records/detail")
    Call<Result<OutTrainingDetail>> getOutTrainingDetail(
            @Field("personId") String personId,
            @Field("id") int id
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/heart-beat-list")
    Call<Result<List<BluetoothHeartRateData>>> getHeartRateData(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same shape as fetchApplyDetail.
     */
    @FormUrlEncoded
    @POST("teacher/outside-matters/process")
    Call<Result<SpecialApprobalDetailModel>> getSpecialApprobalDetail(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * homeworkId and classId are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/homework/read-show")
    Call<Result<ReadUnreadPerson>> homeworkReadShow(
            @Field("personId") String personId,
            @Field("homeworkId") String homeworkId,
            @Field("classId") String classId
    );

    /**
     * typeId and cycleType are Strings here.
     */
    @FormUrlEncoded
    @POST("teacher/class-evaluation/type-detail")
    Call<Result<educationEvaluationItemScoreListModel>> getItemScoreList(
            @Field("personId") String personId,
            @Field("typeId") String typeId,
            @Field("date") String date,
            @Field("cycleType") String cycleType
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/process-list")
    Call<Result<List<generalOAAddItemModle>>> getAddItemList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * groupId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/person-group/school-department")
    Call<Result<List<GroupAndMembers>>> getGroupAndMembers(
            @Field("groupId") int groupId,
            @Field("personId") String personId
    );

    /**
     * Single pay_pwd key, with no personId.
     */
    @FormUrlEncoded
    @POST("checkPayPwd")
    Call<Result<Object>> checkPayPwd(
            @Field("pay_pwd") String pay_pwd
    );

    /**
     * Posts to out-train-records/delete.
     */
    @FormUrlEncoded
    @POST("teacher/out-train-records/delete")
    Call<Result<Object>> submitOutTraining(
            @Field("personId") String personId,
            @Field("id") int id
    );

    /**
     * groupId and memberId are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/person-group/del-member")
    Call<Result<Object>> removeGroupMember(
            @Field("personId") String personId,
            @Field("groupId") int groupId,
            @Field("memberId") int memberId
    );

    /**
     * Same shape as fetchSpecialDetail.
     */
    @FormUrlEncoded
    @POST("teacher/outside-matters/detail")
    Call<Result<SpecialDetailModel>> getSpecialDetail(
            @Field("personId") String personId,
            @Field("applyId") long applyId
    );

    /**
     * Same cardNo and activeCode keys as cardCardInfo.
     */
    @FormUrlEncoded
    @POST("teacher/person/bind")
    Call<Result<Card>> personBind(
            @Field("cardNo") String cardNo,
            @Field("activeCode") String activeCode
    );

    /**
     * Same three keys as homeworkReadShow.
     */
    @FormUrlEncoded
    @POST("teacher/homework/send-remind-sms")
    Call<Result<Object>> homeworkSendRemindSms(
            @Field("personId") String personId,
            @Field("homeworkId") String homeworkId,
            @Field("classId") String classId
    );

    /**
     * isWrited is a String.
     */
    @FormUrlEncoded
    @POST("teacher/child-activity/get-persons")
    Call<Result<List<DailyStudentListMode>>> fetchDailyStudents(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("templateId") String templateId,
            @Field("isWrited") String isWrited
    );

    /**
     * default is the wire key, as in submitEntry.
     */
    @FormUrlEncoded
    @POST("teacher/person-attend/set-default")
    Call<Result<String>> submitAttendanceState(
            @Field("classId") int classId,
            @Field("default") int isDefault,
            @Field("personId") String personId
    );

    /**
     * Single code key.
     */
    @FormUrlEncoded
    @POST("checkPayPwdCode")
    Call<Result<Object>> checkVerifyCode(
            @Field("code") String code
    );

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/salary/list")
    Call<Result<List<PayrollInfo>>> getPayrollList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * id and classId are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/read-show")
    Call<Result<ReadUnreadPerson>> getReadUnreadPersons(
            @Field("personId") String personId,
            @Field("id") String id,
            @Field("classId") String classId
    );

    /**
     * Returns a nested StudentFeedbackListResp.DetailBean.
     */
    @POST("teacher/feedback/list")
    Call<Result<StudentFeedbackListResp.DetailBean>> fetchFeedbackList(@Body RequestBody body);

    /**
     * Three-argument getNoticeList overload for class-notice/lists.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/lists")
    Call<Result<List<NoticeV2>>> getNoticeList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * Same three keys as getReadUnreadPersons.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/send-remind-msg")
    Call<Result<Object>> sendReadReminder(
            @Field("personId") String personId,
            @Field("id") String id,
            @Field("classId") String classId
    );

    /**
     * Returns a nested StudentFeedbackDetailsResp.DetailBean.
     */
    @POST("teacher/feedback/detail")
    Call<Result<StudentFeedbackDetailsResp.DetailBean>> fetchFeedbackDetail(@Body RequestBody body);

    /**
     * page and pageSize are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/item-list")
    Call<Result<List<AssessmentItem>>> getAssessmentList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * type and dateType are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/statistics")
    Call<Result<classEvaluationStatisticsModel>> getStatistics(
            @Field("personId") String personId,
            @Field("type") int type,
            @Field("dateType") int dateType
    );

    /**
     * Returns BatchApprovalResponse, like batchApproveRecords.
     */
    @POST("teacher/feedback/reply")
    Call<Result<BatchApprovalResponse>> submitFeedbackContent(@Body RequestBody body);

    /**
     * Three-argument getRecordList overload for teacher-assessment/records-list.
     */
    @FormUrlEncoded
    @POST("teacher/teacher-assessment/records-list")
    Call<Result<List<AssessmentRecordItem>>> getRecordList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("personId") String personId
    );

    /**
     * is_need_pwd is a String here.
     */
    @FormUrlEncoded
    @POST("modPayStatus")
    Call<Result<String>> modPayStatus(
            @Field("is_need_pwd") String is_need_pwd
    );

    /**
     * classId and semesterId are ints and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/class-week-show")
    Call<Result<classEvaluationGridtableModel>> fetchClassGridByWeek(
            @Field("personId") String personId,
            @Field("classId") int classId,
            @Field("semesterId") int semesterId
    );

    /**
     * homeworkId and personId are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/homework/detail")
    Call<Result<HomeworkDetailRep>> homeworkDetail(
            @Field("homeworkId") String homeworkId,
            @Field("personId") String personId
    );

    /**
     * Posts to feedback/delete.
     */
    @POST("teacher/feedback/delete")
    Call<Result<BatchApprovalResponse>> submitFeedbackReply(@Body RequestBody body);

    /**
     * id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/detention/detail")
    Call<Result<DetentionDetail>> getDetentionDetail(
            @Field("personId") String personId,
            @Field("id") int id
    );

    /**
     * Same keys as fetchClassGridByWeek, on class-month-show.
     */
    @FormUrlEncoded
    @POST("teacher/moral-education-evaluation/class-month-show")
    Call<Result<classEvaluationGridtableModel>> fetchClassGridByTerm(
            @Field("personId") String personId,
            @Field("classId") int classId,
            @Field("semesterId") int semesterId
    );

    /**
     * Same keys as homeworkDetail, on the delete path.
     */
    @FormUrlEncoded
    @POST("teacher/homework/delete")
    Call<Result<Object>> homeworkDelete(
            @Field("homeworkId") String homeworkId,
            @Field("personId") String personId
    );

    /**
     * Returns nested DepartmentResp.DetailBean entries.
     */
    @POST("teacher/feedback/get-departs")
    Call<Result<List<DepartmentResp.DetailBean>>> fetchDepartments(@Body RequestBody body);

    /**
     * Single departmentId key; no personId.
     */
    @FormUrlEncoded
    @POST("teacher/contact/department")
    Call<Result<ZuzhiRep>> getOrganization(
            @Field("departmentId") String departmentId
    );

    /**
     * id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/detention/finish")
    Call<Result<Object>> finishDetention(
            @Field("personId") String personId,
            @Field("id") int id
    );

    /**
     * General-OA getHomeList overload (String, int, int).
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/apply-list")
    Call<Result<List<generalOAHomeFragmentListModel>>> getHomeList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Two-argument getEntryIndex overload for teacher/entry/index.
     */
    @FormUrlEncoded
    @POST("teacher/entry/index")
    Call<Result<List<EntryIndexEntity>>> getEntryIndex(
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * Same fields as getHomeSummary, but with date as the wire name.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/group")
    Call<Result<PEHomeDetails>> getHomeDetailsByPeriod(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("date") String date
    );

    /**
     * Posts to feedback/transfer.
     */
    @POST("teacher/feedback/transfer")
    Call<Result<BatchApprovalResponse>> assignDepartment(@Body RequestBody body);

    /**
     * Single personId key.
     */
    @FormUrlEncoded
    @POST("teacher/homework/release-show")
    Call<Result<EditHomeworkRep>> homeworkReleaseShow(
            @Field("personId") String personId
    );

    /**
     * id is an int here, while getNoticeDetail sends a long.
     */
    @FormUrlEncoded
    @POST("teacher/class-notice/detail")
    Call<Result<ClassNotifyDetail>> getClassNoticeDetail(
            @Field("personId") String personId,
            @Field("id") int id
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/examine-list")
    Call<Result<List<generalOAHomeFragmentListModel>>> getPageList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same shape as getEntryIndex.
     */
    @FormUrlEncoded
    @POST("teacher/delay-service/index")
    Call<Result<List<EntryIndexEntity>>> getEntryIndexB46(
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * All three keys are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/un-group-person")
    Call<Result<List<GroupStudentEntity>>> getGroupStudents(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("groupId") String groupId
    );

    /**
     * week is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/schedule/list")
    Call<Result<ScheduleTotalData>> getScheduleTotalData(
            @Field("personId") String personId,
            @Field("week") int week
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/general-oa/view-list")
    Call<Result<List<generalOAHomeFragmentListModel>>> getRefreshList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Single realName and personId.
     */
    @FormUrlEncoded
    @POST("common/common/set-real-name")
    Call<Result<String>> setRealName(
            @Field("realName") String realName,
            @Field("personId") String personId
    );

    /**
     * Posts to dissolute-group.
     */
    @FormUrlEncoded
    @POST("teacher/student-evaluation/dissolute-group")
    Call<Result<PEHomeDetails.ListBean>> getListDetails(
            @Field("personId") String personId,
            @Field("classId") String classId,
            @Field("groupId") String groupId
    );

    /**
     * Single personId key.
     */
    @FormUrlEncoded
    @POST("teacher/home/index")
    Call<Result<List<HomepageCard>>> homeIndex(
            @Field("personId") String personId
    );

    /**
     * groupId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("teacher/person-group/group")
    Call<Result<GroupInfo>> getGroupInfo(
            @Field("personId") String personId,
            @Field("groupId") int groupId
    );

    /**
     * address and personId.
     */
    @FormUrlEncoded
    @POST("common/common/set-address")
    Call<Result<String>> setAddress(
            @Field("address") String address,
            @Field("personId") String personId
    );

    /**
     * All three are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/person-honor/delete")
    Call<Result<Object>> deleteHonour(
            @Field("personId") String personId,
            @Field("recordId") String recordId,
            @Field("studentId") String studentId
    );

    /**
     * Posts the caller's body to out-train-records/apply.
     */
    @POST("teacher/out-train-records/apply")
    Call<Result<Object>> submitTraining(@Body RequestBody body);

    /**
     * Single portrait key; no personId.
     */
    @FormUrlEncoded
    @POST("common/common/new-portrait")
    Call<Result<String>> updatePortrait(
            @Field("portrait") String portrait
    );

    /**
     * groupId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/person-group/del")
    Call<Result<Object>> deleteGroup(
            @Field("personId") String personId,
            @Field("groupId") int groupId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/examine-list")
    Call<Result<List<FunctionV2ListModel>>> fetchFunctionListDone(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * number and personId are Strings.
     */
    @FormUrlEncoded
    @POST("common/common/set-number")
    Call<Result<String>> setNumber(
            @Field("number") String number,
            @Field("personId") String personId
    );

    /**
     * page and pageSize are Strings here.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/draft-list")
    Call<Result<List<technologyMuseumDraftsListModel>>> getDraftsList(
            @Field("personId") String personId,
            @Field("page") String page,
            @Field("pageSize") String pageSize
    );

    /**
     * Posts the caller's body to detention/apply.
     */
    @POST("teacher/detention/apply")
    Call<Result<Object>> modifyDetention(@Body RequestBody body);

    /**
     * salaryId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/salary/detail")
    Call<Result<PayrollDetail>> getPayrollDetail(
            @Field("personId") String personId,
            @Field("salaryId") int salaryId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/view-list")
    Call<Result<List<FunctionV2ListModel>>> fetchFunctionListPending(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same keys as addResource.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/collect-and-like")
    Call<Result<Object>> updateAnswer(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("type") String type
    );

    /**
     * Identical to updateAnswer.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/collect-and-like")
    Call<Result<Object>> addResource(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("type") String type
    );

    /**
     * Posts the caller's body to bracelet-data.
     */
    @POST("common/bracelet-data/sleep-and-sport")
    Call<Result<Object>> uploadSleepSports(@Body RequestBody body);

    /**
     * leaveId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/copy-and-examine")
    Call<Result<TeacherLeaveExamineAndCopy>> fetchLeaveExamineCopy(
            @Field("personId") String personId,
            @Field("leaveId") int leaveId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/func-room/apply-list")
    Call<Result<List<FunctionV2ListModel>>> fetchFunctionListAll(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Two-String submitRecord overload for modify-username.
     */
    @FormUrlEncoded
    @POST("common/common/modify-username")
    Call<Result<Object>> submitRecord(
            @Field("username") String username,
            @Field("code") String code
    );

    /**
     * commentId is a String.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/delete-comment")
    Call<Result<Object>> updateAnswerItem(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("commentId") String commentId
    );

    /**
     * Posts the caller's body to heart-beat.
     */
    @POST("common/bracelet-data/heart-beat")
    Call<Result<Object>> uploadHeartRate(@Body RequestBody body);

    /**
     * Returns LimitCharge.
     */
    @FormUrlEncoded
    @POST("common/song-lucky/card-limit-show")
    Call<Result<LimitCharge>> songLuckyCardLimitShow(
            @Field("personId") String personId
    );

    /**
     * Posts to new-leave/urge.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/urge")
    Call<Result<Object>> fetchLeaveRecords(
            @Field("personId") String personId,
            @Field("leaveId") int leaveId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/special-matters/examine-list")
    Call<Result<List<SpecialMatterItemModle>>> fetchSpecialApprovalList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Posts to dstm-activity/thumb.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/thumb")
    Call<Result<Object>> removeAnswer(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("commentId") String commentId
    );

    /**
     * Posts the caller's body to notice/apply.
     */
    @POST("teacher/notice/apply")
    Call<Result<Object>> releaseNotice(@Body RequestBody body);

    /**
     * Single personId key.
     */
    @FormUrlEncoded
    @POST("teacher/print/identity")
    Call<Result<PrintIdentityEntity>> getPrintIdentity(
            @Field("personId") String personId
    );

    /**
     * leaveId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/new-leave/record")
    Call<Result<TeacherLeaveRecord>> fetchLeaveRecord(
            @Field("personId") String personId,
            @Field("leaveId") int leaveId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/special-matters/view-list")
    Call<Result<List<SpecialMatterItemModle>>> fetchSpecialApplyList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * macId and personId are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/un-bind")
    Call<Result<Object>> braceletUnBind(
            @Field("personId") String personId,
            @Field("macId") String macId
    );

    /**
     * All three are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/dstm-activity/personal-comment-list")
    Call<Result<List<technologyMuseumPensonalCommentListModel>>> getPersonalComments(
            @Field("personId") String personId,
            @Field("activityId") String activityId,
            @Field("studentId") String studentId
    );

    /**
     * Posts the caller's body to person-group/set.
     */
    @POST("teacher/person-group/set")
    Call<Result<Object>> setGroupMembers(@Body RequestBody body);

    /**
     * styleId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/style-delete")
    Call<Result<Object>> deleteStyle(
            @Field("personId") String personId,
            @Field("styleId") int styleId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/outside-matters/examine-list")
    Call<Result<List<SpecialMatterItemModle>>> getApprovalMatterList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * date is text.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/week-sport")
    Call<Result<SpoMonAndWeekItem>> getSportsWeekData(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * All three are Strings.
     */
    @FormUrlEncoded
    @POST("teacher/temperature/appoint-student-list")
    Call<Result<List<temperatureMeasurementStudentDataModel>>> getTemperatureStudentData(
            @Field("personId") String personId,
            @Field("date") String date,
            @Field("studentId") String studentId
    );

    /**
     * Posts the caller's body to student-style/apply.
     */
    @POST("teacher/student-style/apply")
    Call<Result<Object>> submitStyleSettings(@Body RequestBody body);

    /**
     * Single personId key.
     */
    @FormUrlEncoded
    @POST("common/my-card/card-loss")
    Call<Result<String>> cardLoss(
            @Field("personId") String personId
    );

    /**
     * styleId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/thumb")
    Call<Result<Object>> updateStyleStatus(
            @Field("personId") String personId,
            @Field("styleId") int styleId
    );

    /**
     * page and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("teacher/outside-matters/view-list")
    Call<Result<List<SpecialMatterItemModle>>> getMyApplyMatterList(
            @Field("personId") String personId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * date is text.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/month-sport")
    Call<Result<SpoMonAndWeekItem>> getSportsMonthData(
            @Field("personId") String personId,
            @Field("date") String date
    );

    /**
     * Same fields as getEntryList, with a different result type.
     */
    @FormUrlEncoded
    @POST("teacher/person-attend/index")
    Call<Result<List<GeneralAttendanceEntity>>> getGeneralAttendance(
            @Field("attendType") String attendType,
            @Field("date") String date,
            @Field("personId") String personId
    );

    /**
     * Single personId key.
     */
    @FormUrlEncoded
    @POST("common/my-card/card-un-loss")
    Call<Result<String>> cardUnLoss(
            @Field("personId") String personId
    );

    /**
     * styleId is an int.
     */
    @FormUrlEncoded
    @POST("teacher/student-style/detail")
    Call<Result<StyleDetail>> fetchStyleDetail(
            @Field("personId") String personId,
            @Field("styleId") int styleId
    );

    /**
     * date is text.
     */
    @FormUrlEncoded
    @POST("teacher/bracelet/week-sleep")
    Call<Result<SleepMonAndWeekItem>> getSleepWeekData(
            @Field("personId") String personId,
            @Field("date") String date
    );
}
