/*
 * Builds the JSON bodies for the app's POST requests and turns each into a Retrofit Call that has
 * not been sent. Each request method starts from baseParams, which supplies the session uid, a
 * timestamp in seconds, the stored token and a fixed app id and version. The method then adds its
 * own members, arrays and nested objects taken from the caller's arguments and entities. The
 * result becomes an application/json RequestBody for a method on RetrofitClients.publicService,
 * and most builders log the payload through maskToken first. No state is kept between calls, but
 * several score builders write default scores back into the caller's beans.
 */
package com.company.lepayTeacher.model.api;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.entity.BatchApprovalResponse;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.model.entity.BluetoothSportsData;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.model.entity.LeaveItem;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.StyleAuth;
import com.company.lepayTeacher.model.entity.WbOrderInfo;
import com.company.lepayTeacher.model.entity.WbProductItem;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.entity.cn.ClassStudentItemEntity;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.model.entity.feedback.DepartmentResp;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonalDetailBean;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Has no fields and only static methods. Every request method builds a fresh JsonObject and
 * returns a Retrofit Call that has not been executed. The caller chooses when to execute or
 * enqueue it, and can drop it without anything reaching the server. Most list and array arguments
 * are read with size() or a for-each loop without a null check, so they must be non-null. An empty
 * list still produces its key, holding an empty JSON array.
 */
public class ApiRequestFactory {

    /**
     * Returns a new JsonObject on every call, so each builder can add or overwrite members without
     * affecting other requests. uid falls back to "-1" when no user is stored or the user lookup
     * throws. The token is read outside the try, so an exception there reaches the caller.
     * appIdentify and version are sent as JSON strings, not numbers.
     */
    public static JsonObject baseParams() {
        long currentTimeMillis = System.currentTimeMillis();
        String uid = "-1";
        try {
            if (UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser() != null) {
                uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getToken2();
        JsonObject baseObject = new JsonObject();
        baseObject.addProperty("uid", uid);
        // Integer division turns milliseconds into whole seconds, so 12345678 ms is sent as
        // "12345"; the value is a string, not a number.
        baseObject.addProperty("timestamp", String.valueOf(currentTimeMillis / 1000));
        baseObject.addProperty("token", token);
        baseObject.addProperty("appIdentify", String.valueOf(10002));
        baseObject.addProperty("version", String.valueOf("1.6.9"));
        return baseObject;
    }

    // Hides the session token before request parameters are logged
    private static String maskToken(String json) {
        // The pattern only matches the compact form that JsonObject.toString produces, with no
        // space after the colon. For example {"token":"ab12"} becomes {"token":"***"}. The body
        // itself is always built from the unmasked string, so masking changes only what reaches
        // the log.
        return json.replaceAll("\"token\":\"[^\"]*\"", "\"token\":\"***\"");
    }

    /**
     * copyPersonIds is an array iterated with for-each and pics a list read by size(), so both
     * must be non-null; empty ones send empty arrays. days and hours are JSON numbers, while
     * typeId and examinePersonId are passed as strings exactly as given.
     */
    public static Call<Result<String>> submitLeave(String personId, int leaveId, String startTime, String endTime, int days, float hours, String reason, String typeId, String[] copyPersonIds, String examinePersonId, List<String> pics) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("leaveId", leaveId);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("days", days);
        params.addProperty("hours", hours);
        params.addProperty("reason", reason);
        params.addProperty("typeId", typeId);
        params.addProperty("examinePersonId", examinePersonId);
        JsonArray copyPersonArray = new JsonArray();
        for (String copyPersonId : copyPersonIds) {
            copyPersonArray.add(copyPersonId);
        }
        params.add("copyPersonIds", copyPersonArray);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        params.add("pics", picArray);
        // The body and the log each serialize the same finished object, so logging after building
        // cannot change what is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitLeaveInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitLeave(body);
    }

    /**
     * The carbon-copy ids go under the singular key carbonId but still as an array; carbonIds must
     * be non-null. Unlike most builders here, this one does not log its payload before returning
     * the Call.
     */
    public static Call<Result<String>> submitClassroomLeave(String classroomId, String reason, String startTime, String endTime, String examineId, String[] carbonIds, String personId) {
        JsonObject params = baseParams();
        params.addProperty("classroomId", classroomId);
        params.addProperty("examineId", examineId);
        JsonArray carbonArray = new JsonArray();
        for (int i = 0; i < carbonIds.length; i++) {
            carbonArray.add(carbonIds[i]);
        }
        params.add("carbonId", carbonArray);
        params.addProperty("reason", reason);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("personId", personId);
        return RetrofitClients.publicService.submitClassroomLeave(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Sorts the selected media into three arrays by the code PictureMimeType.isPictureType
     * returns. Code 1 contributes only an upload hash to attachments, code 2 becomes a video
     * object and code 3 a voice object. Media with any other code are dropped without notice. All
     * three keys are always present, empty when nothing of that kind was chosen. Class ids go
     * under the singular key classId as an array.
     */
    public static Call<Result<String>> submitHomework(List<String> classIds, String subjectId, String description, List<LocalMedia> medias, String personId, String homeworkId) {
        JsonObject params = baseParams();
        JsonArray classIdArray = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            classIdArray.add(classIds.get(i));
        }
        params.add("classId", classIdArray);
        JsonArray attachmentArray = new JsonArray();
        JsonArray voiceArray = new JsonArray();
        JsonArray videoArray = new JsonArray();
        for (int i2 = 0; i2 < medias.size(); i2++) {
            // The switch works on the int code returned for each item's picture type string. Items
            // are looked up by index on every access, so the list must not change while the body
            // is being built.
            switch (PictureMimeType.isPictureType(medias.get(i2).getPictureType())) {
                case 1:
                    attachmentArray.add(medias.get(i2).getHashId());
                    break;
                case 2:
                    JsonObject video = new JsonObject();
                    video.addProperty("hash", medias.get(i2).getHashId());
                    video.addProperty("cover", medias.get(i2).getCoverPathHashId());
                    // The video duration is divided by 1000 while the voice duration is sent
                    // unchanged. A video lasting 15300 is sent with time 15, and a voice clip of
                    // the same length with time 15300.
                    video.addProperty("time", medias.get(i2).getDuration() / 1000);
                    videoArray.add(video);
                    break;
                case 3:
                    JsonObject voice = new JsonObject();
                    voice.addProperty("hash", medias.get(i2).getHashId());
                    voice.addProperty("time", medias.get(i2).getDuration());
                    voiceArray.add(voice);
                    break;
            }
        }
        params.add("attachments", attachmentArray);
        params.add("voices", voiceArray);
        params.add("videos", videoArray);
        params.addProperty("subjectId", subjectId);
        params.addProperty("description", description);
        params.addProperty("personId", personId);
        params.addProperty("homeworkId", homeworkId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitHomeWorkInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitHomework(body);
    }

    /**
     * Sends one comment for every listed student in a single request. An empty studentIds list
     * still sends the request, with an empty studentIds array.
     */
    public static Call<Result<Object>> submitHomeworkComment(String personId, String homeworkId, String comment, ArrayList<String> studentIds) {
        JsonObject params = baseParams();
        JsonArray studentIdArray = new JsonArray();
        for (int i = 0; i < studentIds.size(); i++) {
            studentIdArray.add(studentIds.get(i));
        }
        params.add("studentIds", studentIdArray);
        params.addProperty("personId", personId);
        params.addProperty("homeworkId", homeworkId);
        params.addProperty("comment", comment);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitHomeWorkInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitHomeworkComment(body);
    }

    /**
     * Picture hashes go under the singular key picture. typeId is an int JSON number, and
     * description, address and personId are strings passed through unchanged.
     */
    public static Call<Result<String>> submitRepairApply(int typeId, String description, String address, List<String> pictures, String personId) {
        JsonObject params = baseParams();
        params.addProperty("typeId", typeId);
        params.addProperty("description", description);
        JsonArray pictureArray = new JsonArray();
        for (int i = 0; i < pictures.size(); i++) {
            pictureArray.add(pictures.get(i));
        }
        params.add("picture", pictureArray);
        params.addProperty("address", address);
        params.addProperty("personId", personId);
        Logger.logError("getRepairApply &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitRepairApply(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * mode picks both the payload shape and the endpoint. With mode 0, classId is top-level, each
     * item names its typeId, the array goes under typeScore and submitClassGradeScores is called.
     * With any other mode, items carry classId and typeId, the array goes under scores and
     * submitTypeGradeScores is called. typeId is written at top level only when mode is exactly 1.
     * personId comes from the activity's UserStore current card id, not from an argument.
     */
    public static Call<Result<String>> submitGradeScores(Activity activity, int classId, String date, List<GradeScoreDetailEntity.ScoreBean> scores, int mode, int typeId) {
        JsonObject params = baseParams();
        if (mode == 0) {
            params.addProperty("classId", classId);
        }
        params.addProperty("date", date);
        params.addProperty("personId", UserStore.getInstance(activity).getCurrentCardId());
        if (mode == 1) {
            params.addProperty("typeId", typeId);
        }
        JsonArray scoreArray = new JsonArray();
        int size = scores.size();
        for (int i = 0; i < size; i++) {
            GradeScoreDetailEntity.ScoreBean scoreBean = scores.get(i);
            JsonObject scoreItem = new JsonObject();
            // Beans that may not be scored are skipped completely. A negative score means not yet
            // scored. If the bean is marked default-full, its total score replaces the negative
            // one, so score -1 with total 10 is sent as 10. Otherwise it stays negative and the
            // item is left out. The replacement is written into the caller's bean and remains
            // after the call.
            if (scoreBean.isCanScore()) {
                if (scoreBean.getScore() < 0.0f && scoreBean.isDefaultFullScore()) {
                    scoreBean.setScore(scoreBean.getTotalScore());
                }
                if (!(scoreBean.getScore() < 0.0f)) {
                    try {
                        if (mode == 0) {
                            scoreItem.addProperty("typeId", scoreBean.getTypeId());
                        } else {
                            scoreItem.addProperty("classId", scoreBean.getClassId());
                            scoreItem.addProperty("typeId", scoreBean.getTypeId());
                        }
                        // Rounds to two decimal places: 8.456 times 100 is 845.6, Math.round gives
                        // 846, and dividing by 100 sends 8.46.
                        scoreItem.addProperty("score", Float.valueOf(((float) Math.round(scoreBean.getScore() * 100.0f)) / 100.0f));
                        scoreItem.addProperty("mark", scoreBean.getMark());
                        JsonArray oldPicArray = new JsonArray();
                        JsonArray newPicArray = new JsonArray();
                        List<GradeScoreDetailEntity.ScoreBean.PicBean> pic = scoreBean.getPic();
                        for (int i2 = 0; i2 < pic.size(); i2++) {
                            // A picture whose id equals "" is treated as new and sent by its
                            // upload hash in newPic. Every other picture is sent by its existing
                            // id in oldPic, so one score item can mix kept and added pictures.
                            if ("".equals(pic.get(i2).getId())) {
                                newPicArray.add(pic.get(i2).getHashCodePic());
                                Logger.logInfo("qiniu_hash" + pic.get(i2).getHashCodePic());
                            } else {
                                oldPicArray.add(pic.get(i2).getId());
                            }
                        }
                        scoreItem.add("oldPic", oldPicArray);
                        scoreItem.add("newPic", newPicArray);
                        scoreArray.add(scoreItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The top-level array key has to match the endpoint chosen below. Both tests use the same
        // mode check, so they stay consistent.
        if (mode == 0) {
            params.add("typeScore", scoreArray);
        } else {
            params.add("scores", scoreArray);
        }
        Logger.logError(maskToken(params.toString()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        if (mode == 0) {
            return RetrofitClients.publicService.submitClassGradeScores(body);
        }
        return RetrofitClients.publicService.submitTypeGradeScores(body);

    }

    /**
     * totalMoney is sent exactly as the caller computed it and is not recalculated from the
     * product prices and quantities sent next to it. Each product object carries id, price and
     * num. This builder does not log its payload.
     */
    public static Call<Result<WbOrderInfo>> createWbOrder(String personId, float totalMoney, List<WbProductItem> products) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("totalMoney", totalMoney);
        JsonArray productArray = new JsonArray();
        for (int i = 0; i < products.size(); i++) {
            JsonObject product = new JsonObject();
            product.addProperty("id", products.get(i).getId());
            product.addProperty("price", products.get(i).getPrice());
            product.addProperty("num", products.get(i).getNum());
            productArray.add(product);
        }
        params.add("products", productArray);
        return RetrofitClients.publicService.createWbOrder(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * recordIds is added as one string, not a JSON array, so several records must already be
     * combined into that string by the caller. status and reason are passed through unchanged.
     */
    public static Call<Result<BatchApprovalResponse>> batchApproveRecords(String personId, String recordIds, String status, String reason) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordIds", recordIds);
        params.addProperty("status", status);
        params.addProperty("reason", reason);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.batchApproveRecords(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * type 0 posts to fetchLeaveList and any other value to fetchOtherLeaveList; the body is the
     * same in both cases. size is sent under pageSize, and beginTime and endTime are sent as
     * given, with no unit conversion.
     */
    public static Call<Result<List<LeaveItem>>> fetchLeaveList(String personId, String name, int status, long beginTime, long endTime, int page, int size, int type) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("name", name);
        params.addProperty("status", status);
        params.addProperty("beginTime", beginTime);
        params.addProperty("endTime", endTime);
        params.addProperty("page", page);
        params.addProperty("pageSize", size);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        if (type == 0) {
            return RetrofitClients.publicService.fetchLeaveList(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        } else {
            return RetrofitClients.publicService.fetchOtherLeaveList(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        }
    }

    /**
     * Uses the same paging members as fetchLeaveList, but the search text goes under kw, the time
     * range under startTime and endTime, and a single feedback endpoint is used.
     */
    public static Call<Result<StudentFeedbackListResp.DetailBean>> fetchFeedbackList(String personId, String kw, int status, long startTime, long endTime, int page, int size, int type) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("kw", kw);
        params.addProperty("status", status);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("page", page);
        params.addProperty("pageSize", size);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.fetchFeedbackList(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * pics is a single string here rather than a list, so it is sent as a JSON string, not an
     * array; any joining of several pictures is done by the caller.
     */
    public static Call<Result<BatchApprovalResponse>> submitRecordContent(String personId, String recordId, String content, String pics) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordId", recordId);
        params.addProperty("content", content);
        params.addProperty("pics", pics);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitFeedbackContent(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Posts the record id and the chosen reply id to the feedback reply endpoint. All ids are
     * strings passed through unchanged.
     */
    public static Call<Result<BatchApprovalResponse>> submitReply(String personId, String recordId, String replyId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordId", recordId);
        params.addProperty("replyId", replyId);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitFeedbackReply(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Requests one feedback record by recordId on behalf of personId. Only the base parameters and
     * these two ids are sent.
     */
    public static Call<Result<StudentFeedbackDetailsResp.DetailBean>> fetchFeedbackDetail(String personId, String recordId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordId", recordId);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.fetchFeedbackDetail(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Only the base parameters and personId are sent. The server response supplies the department
     * list used for assigning feedback records.
     */
    public static Call<Result<List<DepartmentResp.DetailBean>>> fetchDepartments(String personId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.fetchDepartments(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Sends the target department id for one record. All three ids are strings, written without
     * validation.
     */
    public static Call<Result<BatchApprovalResponse>> assignDepartment(String personId, String recordId, String departId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordId", recordId);
        params.addProperty("departId", departId);
        Logger.logError("getStudentLeaveList:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.assignDepartment(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * days is a double, so fractional values pass through unchanged, and startTime is sent as
     * given with no division. recordId and type are written as plain ints in every case, unlike
     * builders that leave out an id of -1. Picture hashes go under the singular key pic.
     */
    public static Call<Result<Object>> submitTraining(String personId, long startTime, int trainLevel, String trainPlace, double days, String trainStyle, String organizer, String feeling, int recordId, List<String> pics, int type, String trainTopic) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("startTime", startTime);
        params.addProperty("trainLevel", trainLevel);
        params.addProperty("trainPlace", trainPlace);
        params.addProperty("days", days);
        params.addProperty("trainStyle", trainStyle);
        params.addProperty("organizer", organizer);
        params.addProperty("feeling", feeling);
        params.addProperty("recordId", recordId);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        params.add("pic", picArray);
        params.addProperty("type", type);
        params.addProperty("trainTopic", trainTopic);
        Logger.logError("submitTrainingInfo====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitTraining(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Student ids are Integers and become JSON numbers, while classId is a string. id is always
     * sent, so whether this creates or edits a record depends only on the value the caller passes.
     */
    public static Call<Result<Object>> modifyDetention(String personId, long startTime, long endTime, String remark, List<Integer> studentIds, int id, String classId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("remark", remark);
        JsonArray studentIdArray = new JsonArray();
        for (int i = 0; i < studentIds.size(); i++) {
            studentIdArray.add(studentIds.get(i));
        }
        params.add("studentIds", studentIdArray);
        params.addProperty("id", id);
        params.addProperty("classId", classId);
        Logger.logError("modifyDetentionData====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.modifyDetention(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Every time value, both the summary durations and each record's timestamps, is divided by
     * 1000 before sending. For example, a deep sleep time of 28800000 is sent as 28800. Step,
     * type, calorie and distance pass unchanged. The summary get-up time goes under the key
     * getUpSleep.
     */
    public static Call<Result<Object>> uploadSleepSports(String personId, long gotoSleepTime, long getUpTime, long deepSleepTime, long lightSleepTime, long wakeupTime, List<BluetoothSleepData> sleepList, List<BluetoothSportsData> sportsList) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("gotoSleepTime", gotoSleepTime / 1000);
        params.addProperty("getUpSleep", getUpTime / 1000);
        params.addProperty("deepSleepTime", deepSleepTime / 1000);
        params.addProperty("lightSleepTime", lightSleepTime / 1000);
        params.addProperty("wakeupTime", wakeupTime / 1000);
        // Sleep records keep the order of sleepList, and each becomes a small {time, state}
        // object. Sport records follow the same pattern with their own fields.
        JsonArray sleepArray = new JsonArray();
        for (int i = 0; i < sleepList.size(); i++) {
            JsonObject sleepRecord = new JsonObject();
            sleepRecord.addProperty("time", sleepList.get(i).getTime() / 1000);
            sleepRecord.addProperty("state", sleepList.get(i).getState());
            sleepArray.add(sleepRecord);
        }
        params.add("sleepRecords", sleepArray);
        JsonArray sportArray = new JsonArray();
        for (int i2 = 0; i2 < sportsList.size(); i2++) {
            JsonObject sportRecord = new JsonObject();
            sportRecord.addProperty("startTime", sportsList.get(i2).getStartTime() / 1000);
            sportRecord.addProperty("endTime", sportsList.get(i2).getEndTime() / 1000);
            sportRecord.addProperty("step", sportsList.get(i2).getStep());
            sportRecord.addProperty("type", sportsList.get(i2).getType());
            sportRecord.addProperty("calorie", sportsList.get(i2).getCalorie());
            sportRecord.addProperty("distance", sportsList.get(i2).getDistance());
            sportArray.add(sportRecord);
        }
        params.add("sportRecords", sportArray);
        Logger.logError("uploadSleepAndSportsData====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.uploadSleepSports(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Each reading becomes {time, heartRate}, with time divided by 1000, so 5000 is sent as 5. An
     * empty list still posts a request with an empty records array.
     */
    public static Call<Result<Object>> uploadHeartRate(String personId, List<BluetoothHeartRateData> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        JsonArray recordArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject record = new JsonObject();
            record.addProperty("time", list.get(i).getTime() / 1000);
            record.addProperty("heartRate", list.get(i).getHeartRate());
            recordArray.add(record);
        }
        params.add("records", recordArray);
        Logger.logError("uploadHeartRateData====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.uploadHeartRate(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * pics, crowd, jobIds and classIds are always sent as arrays, possibly empty. categoryId is
     * the only member that can be missing, and it is left out when null. groupType is written
     * first from the argument and may be replaced further down.
     */
    public static Call<Result<Object>> releaseNotice(String personId, String title, String content, List<String> pics, List<Integer> crowd, int articleId, int groupId, int groupType, List<Integer> jobIds, List<String> classIds, String categoryId) {
        JsonObject params = baseParams();
        params.addProperty("groupType", groupType);
        params.addProperty("personId", personId);
        params.addProperty("title", title);
        params.addProperty("content", content);

        if (categoryId != null) {
            params.addProperty("categoryId", categoryId);
        }

        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        params.add("pic", picArray);
        JsonArray crowdArray = new JsonArray();
        for (int i = 0; i < crowd.size(); i++) {
            crowdArray.add(crowd.get(i));
        }
        params.add("crowd", crowdArray);
        JsonArray jobIdArray = new JsonArray();
        for (int i = 0; i < jobIds.size(); i++) {
            jobIdArray.add(jobIds.get(i));
        }
        params.add("jobIds", jobIdArray);
        params.addProperty("articleId", articleId);
        // addProperty replaces an existing member, so groupType written at the top is overwritten
        // here. Any non-empty classIds forces groupType to 3; otherwise the caller's value is
        // written again. classIds must be non-null.
        if (classIds.size() > 0 && classIds != null) {
            params.addProperty("groupType", 3);
        } else {
            params.addProperty("groupType", groupType);
        }
        params.addProperty("groupId", groupId);
        JsonArray classIdArray = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            classIdArray.add(classIds.get(i));
        }
        params.add("classIds", classIdArray);

        // Besides the masked payload, the picture array is appended to the log on its own, after
        // the separator.
        Logger.logError("releaseNotice====teacher/notice/apply:$$" + maskToken(params.toString()) + "=====" + picArray.toString());
        return RetrofitClients.publicService.releaseNotice(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * members are Integers, sent as JSON numbers under members. groupId and groupName are strings
     * passed through unchanged.
     */
    public static Call<Result<Object>> setGroupMembers(String personId, String groupName, String groupId, List<Integer> members) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("groupName", groupName);
        params.addProperty("groupId", groupId);
        JsonArray memberArray = new JsonArray();
        for (int i = 0; i < members.size(); i++) {
            memberArray.add(members.get(i));
        }
        params.add("members", memberArray);
        Logger.logError("setGroupMembers====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.setGroupMembers(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * auth must be non-null. Its four permission values are added as separate top-level keys
     * rather than a nested object, and the description is sent under desc.
     */
    public static Call<Result<Object>> submitStyleSettings(String personId, List<String> classIds, String description, List<String> pics, StyleAuth auth) {
        JsonObject param = baseParams();
        JsonArray classIdJsonArray = new JsonArray();
        param.addProperty("personId", personId);
        for (int i = 0; i < classIds.size(); i++) {
            classIdJsonArray.add(classIds.get(i));
        }
        param.add("classIds", classIdJsonArray);

        param.addProperty("desc", description);

        JsonArray picList = new JsonArray();
        for (int j = 0; j < pics.size(); j++) {
            picList.add(pics.get(j));
        }
        param.add("pics", picList);

        param.addProperty("commentAuth", auth.getCommentAuth());
        param.addProperty("thumbAuth", auth.getThumbAuth());
        param.addProperty("forwardAuth", auth.getForwardAuth());
        param.addProperty("viewAuth", auth.getViewAuth());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(param.toString()));
        return RetrofitClients.publicService.submitStyleSettings(body);
    }

    /**
     * The caller provides studentIds as a ready JsonArray, attached as it is, so the type and
     * format of its elements are set by the caller. date and type identify the evaluation page to
     * fetch.
     */
    public static Call<Result<PEAppraisePage>> fetchPeEvaluatePage(String personId, JsonArray studentIds, String date, int type) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("date", date);
        params.add("studentIds", studentIds);
        params.addProperty("type", type);
        Logger.logError("peEvaluatePage====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.fetchPeEvaluatePage(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Each point becomes {pointId, score} taken from its currentScore. There is no filtering or
     * rounding, so every point in the list is sent, including zero scores. voicetime goes out
     * under voiceTime unchanged, and the student id array is attached as the caller built it.
     */
    public static Call<Result<String>> submitPeEvaluation(int type, String personId, JsonArray studentIdsArr, String date, String voice, long voicetime, String label, List<PEAppraisePage.PointBean> list, List<String> pics) {
        JsonObject params = baseParams();
        params.addProperty("type", type);
        params.addProperty("personId", personId);
        params.addProperty("date", date);
        params.add("studentIds", studentIdsArr);
        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject scoreItem = new JsonObject();
            scoreItem.addProperty("pointId", list.get(i).getPointId());
            scoreItem.addProperty("score", list.get(i).getCurrentScore());
            scoreArray.add(scoreItem);
        }
        params.add("scores", scoreArray);
        params.addProperty("label", label);
        params.addProperty("voice", voice);
        params.addProperty("voiceTime", voicetime);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        params.add("pics", picArray);
        Logger.logError("peEvaluate====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitPeEvaluation(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Replaces a group's name and student list in one request. Student ids are strings sent under
     * studentIds, and groupId names the group being changed.
     */
    public static Call<Result<PEHomeDetails.ListBean>> updateGroupStudents(String personId, String name, String classId, String groupId, List<String> students) {
        JsonObject param = baseParams();
        param.addProperty("personId", personId);
        param.addProperty("classId", classId);
        param.addProperty("name", name);
        param.addProperty("groupId", groupId);
        JsonArray personIdJsonArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            personIdJsonArray.add(students.get(i));
        }
        param.add("studentIds", personIdJsonArray);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        Logger.logError("setGroupMembers====:$$" + maskToken(param.toString()));
        return RetrofitClients.publicService.updateGroupStudents(body);
    }

    /**
     * Argument names differ from wire keys: awardtypeId goes under typeId, org under awardOrg,
     * date under awardDate, and image hashes under imgs. Student ids are Integers.
     */
    public static Call<Result<Object>> submitAward(String personId, String title, String levelId, int awardtypeId, String org, String date, List<Integer> students, List<String> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("title", title);
        params.addProperty("levelId", levelId);
        params.addProperty("typeId", awardtypeId);
        params.addProperty("awardOrg", org);
        params.addProperty("awardDate", date);
        JsonArray studentIdArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            studentIdArray.add(students.get(i));
        }
        params.add("studentIds", studentIdArray);
        JsonArray imageArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            imageArray.add(list.get(i));
        }
        params.add("imgs", imageArray);
        Logger.logError("getRepairApply &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitAward(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Every question in the list is sent, including those with empty answers, unlike
     * submitProcessForm and submitPlatformApply, which drop blank ones. md5 is passed through
     * untouched.
     */
    public static Call<Result<Object>> submitQuestionnaire(String personId, String questionnairesId, String md5, List<questionnaireDetailModle> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("questionnairesId", questionnairesId);
        params.addProperty("md5", md5);
        JsonArray answerArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", list.get(i).getQuestionId());
            answer.addProperty("answer", list.get(i).getAnswer());
            answerArray.add(answer);
        }
        params.add("answers", answerArray);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitQuestionnaire(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * A recordId of -1 leaves the key out; any other value is sent. examinePersonId and the
     * copy-person array are always sent. Answers for which TextUtils.isEmpty is true, that is null
     * or "", are dropped, so a form with no answers posts an empty answers array.
     */
    public static Call<Result<Object>> submitProcessForm(String personId, String processId, int recordId, String md5, List<generalDeatilModel.ContentsBean> list, int examinePersonId, List<Integer> copyPersonIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("processId", processId);
        if (recordId != -1) {
            params.addProperty("recordId", recordId);
        }
        params.addProperty("md5", md5);
        params.addProperty("examinePersonId", examinePersonId);
        JsonArray copyPersonArray = new JsonArray();
        for (int i = 0; i < copyPersonIds.size(); i++) {
            copyPersonArray.add(copyPersonIds.get(i));
        }
        params.add("copyPersonIds", copyPersonArray);
        JsonArray answerArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getAnswer())) {
                JsonObject answer = new JsonObject();
                answer.addProperty("questionId", list.get(i).getQuestionId());
                answer.addProperty("answer", list.get(i).getAnswer());
                answerArray.add(answer);
            }
        }
        params.add("answers", answerArray);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitProcessForm(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public static Call<Result<Object>> submitRecordReview(String personId, String recordId, String status, String reason, List<String> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("recordId", recordId);
        params.addProperty("status", status);
        params.addProperty("reason", reason);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            picArray.add(list.get(i));
        }
        params.add("pics", picArray);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitRecordReview(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Applies the same can-score, default-full and negative-score rules as submitGradeScores,
     * including writing the total score back into the caller's item. Scores are rounded to two
     * decimals the same way, and the class id is always sent at top level.
     */
    public static Call<Result<Object>> submitClassEvaluation(Activity activity, int classId, String date, List<classEvaluationClassDetailListModel> list, int type) {
        JsonObject params = baseParams();
        params.addProperty("classId", classId);
        params.addProperty("date", date);
        params.addProperty("personId", UserStore.getInstance(activity).getCurrentCardId());
        params.addProperty("type", type);
        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            classEvaluationClassDetailListModel clazz = list.get(i);
            JsonObject scoreItem = new JsonObject();
            if (clazz.isCanScore()) {
                if (clazz.getScore() < 0.0f && clazz.isDefaultFullscore()) {
                    clazz.setScore(clazz.getTotalScore());
                }
                if (!(clazz.getScore() < 0.0f)) {
                    try {
                        scoreItem.addProperty("typeId", clazz.getTypeId());
                        scoreItem.addProperty("score", Float.valueOf(((float) Math.round(clazz.getScore() * 100.0f)) / 100.0f));
                        scoreItem.addProperty("mark", clazz.getMark());
                        JsonArray picArray = new JsonArray();
                        List<classEvaluationClassDetailListModel.PicBean> pic = clazz.getPic();
                        for (int i2 = 0; i2 < pic.size(); i2++) {
                            // Both kinds of picture go into one pic array. The empty-hash test
                            // only decides which field supplies the value: hashCodePic when hash
                            // is "", otherwise hash.
                            if ("".equals(pic.get(i2).getHash())) {
                                picArray.add(pic.get(i2).getHashCodePic());
                                Logger.logInfo("qiniu_hash" + pic.get(i2).getHashCodePic());
                            } else {
                                picArray.add(pic.get(i2).getHash());
                            }
                        }
                        scoreItem.add("pic", picArray);
                        scoreArray.add(scoreItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        params.add("scores", scoreArray);
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitClassEvaluation(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Type-oriented counterpart of submitClassEvaluation: there is no class id at top level, and
     * each score item carries both classId and typeId. Skipping, default-full substitution,
     * rounding and picture handling follow the same rules.
     */
    public static Call<Result<Object>> submitTypeEvaluation(Activity activity, String date, List<classEvaluationTypeDetailListModel.ScoreTypesBean> list, int type) {
        JsonObject params = baseParams();
        params.addProperty("date", date);
        params.addProperty("personId", UserStore.getInstance(activity).getCurrentCardId());
        params.addProperty("type", type);
        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            classEvaluationTypeDetailListModel.ScoreTypesBean scoreTypesBean = list.get(i);
            JsonObject scoreItem = new JsonObject();
            if (scoreTypesBean.isCanScore()) {
                if (scoreTypesBean.getScore() < 0.0f && scoreTypesBean.isDefaultFullScore()) {
                    scoreTypesBean.setScore(scoreTypesBean.getTotalScore());
                }
                if (!(scoreTypesBean.getScore() < 0.0f)) {
                    try {
                        scoreItem.addProperty("classId", scoreTypesBean.getClassId());
                        scoreItem.addProperty("typeId", scoreTypesBean.getTypeId());
                        scoreItem.addProperty("score", Float.valueOf(((float) Math.round(scoreTypesBean.getScore() * 100.0f)) / 100.0f));
                        scoreItem.addProperty("mark", scoreTypesBean.getMark());
                        JsonArray picArray = new JsonArray();
                        List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> pic = scoreTypesBean.getPic();
                        for (int i2 = 0; i2 < pic.size(); i2++) {
                            if ("".equals(pic.get(i2).getHash())) {
                                picArray.add(pic.get(i2).getHashCodePic());
                                Logger.logInfo("qiniu_hash" + pic.get(i2).getHashCodePic());
                            } else {
                                picArray.add(pic.get(i2).getHash());
                            }
                        }
                        scoreItem.add("pic", picArray);
                        scoreArray.add(scoreItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        params.add("scores", scoreArray);
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitTypeEvaluation(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * For each entry of contentsBeanList, collects every item of contentBeanList with the same
     * type into that entry's content array. With entries of types A and B and items typed A, A and
     * B, entry A holds two items and entry B one. An item whose type matches no entry is not sent,
     * and a type listed twice receives the same items twice.
     */
    public static Call<Result<Object>> submitMuseumEdit(String personId, int typeId, int activityId, int saveType, String title, int groupType, List<Integer> leaders, List<technologyMuseumEditModel.contentsBean> contentsBeanList, List<technologyMuseumEditModel.contentsBean.contentBean> contentBeanList, List<technologyMuseumEditModel.groupsBean> groupsBeanList) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("typeId", typeId);
        params.addProperty("activityId", activityId);
        params.addProperty("saveType", saveType);
        params.addProperty("title", title);
        params.addProperty("groupType", groupType);
        JsonArray leaderArray = new JsonArray();
        for (int i = 0; i < leaders.size(); i++) {
            leaderArray.add(leaders.get(i));
        }
        params.add("leaders", leaderArray);
        JsonArray contents = new JsonArray();
        for (int i = 0; i < contentsBeanList.size(); i++) {
            JsonObject contentsItem = new JsonObject();
            contentsItem.addProperty("type", contentsBeanList.get(i).getType());
            JsonArray content = new JsonArray();

            for (int j = 0; j < contentBeanList.size(); j++) {
                if (contentBeanList.get(j).getType() == contentsBeanList.get(i).getType()) {
                    JsonObject contentItem = new JsonObject();
                    contentItem.addProperty("title", contentBeanList.get(j).getTitle());
                    JsonArray images = new JsonArray();
                    for (int k = 0; k < contentBeanList.get(j).getImages().size(); k++) {
                        images.add(contentBeanList.get(j).getImages().get(k));
                    }
                    JsonArray files = new JsonArray();
                    for (int k = 0; k < contentBeanList.get(j).getFiles().size(); k++) {
                        // Files are reduced to their hash, while images are sent as the strings
                        // already held in the list.
                        files.add(contentBeanList.get(j).getFiles().get(k).getHash());
                    }
                    contentItem.add("images", images);
                    contentItem.add("files", files);
                    content.add(contentItem);
                }
            }
            contentsItem.add("content", content);
            contents.add(contentsItem);
        }
        params.add("contents", contents);
        // groupType 2 or 3 sends groups as a plain array of ids. groupType 4 sends objects that
        // pair each id, as personId, with its roleId. Any other value sends no groups key, and
        // groupsBeanList is not read.
        if (groupType == 2 || groupType == 3) {
            JsonArray groupArray = new JsonArray();
            for (int i = 0; i < groupsBeanList.size(); i++) {
                groupArray.add(groupsBeanList.get(i).getId());
            }
            params.add("groups", groupArray);
        } else if (groupType == 4) {
            JsonArray groupArray = new JsonArray();
            for (int i = 0; i < groupsBeanList.size(); i++) {
                JsonObject groupMember = new JsonObject();
                groupMember.addProperty("personId", groupsBeanList.get(i).getId());
                groupMember.addProperty("roleId", groupsBeanList.get(i).getRoleId());
                groupArray.add(groupMember);
            }
            params.add("groups", groupArray);
        }
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitMuseumEdit(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * type is a string here, and comment images go under images. activityId is an int naming the
     * activity being commented on.
     */
    public static Call<Result<Object>> submitMuseumComment(String personId, String type, int activityId, List<String> images, String comment) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("type", type);
        params.addProperty("activityId", activityId);
        params.addProperty("comment", comment);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            picArray.add(images.get(i));
        }
        params.add("images", picArray);
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitMuseumComment(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Students with a negative score count as unscored and are left out. Every other score is sent
     * as it is, without rounding, under commentPersonId and score.
     */
    public static Call<Result<Object>> submitMuseumScores(String personId, List<technologyMuseumEvaluateSudentModel> students, String technologyMuseumId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("activityId", technologyMuseumId);

        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < students.size(); i++) {
            if (!(students.get(i).getScore() < 0.0f)) {
                JsonObject scoreItem = new JsonObject();
                scoreItem.addProperty("commentPersonId", students.get(i).getPersonId());
                scoreItem.addProperty("score", students.get(i).getScore());
                scoreArray.add(scoreItem);
            }
        }
        params.add("scores", scoreArray);

        // When no student has been scored, this returns null instead of a Call, so callers must
        // check for null before executing or enqueuing the result.
        if (scoreArray.size() <= 0) {
            return null;
        }

        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitMuseumScores(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * startTime and endTime are sent as given, without the division by 1000 some builders here
     * apply. days is a double, recordId is always sent, and picture hashes go under the singular
     * key pic.
     */
    public static Call<Result<Object>> commitLeave(String personId, String studentId, int typeId, long startTime, long endTime, String reason, double days, int recordId, List<String> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("studentId", studentId);
        params.addProperty("typeId", typeId);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("reason", reason);
        params.addProperty("days", days);
        params.addProperty("recordId", recordId);

        JsonArray picArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            picArray.add(list.get(i));
        }
        params.add("pic", picArray);

        Logger.logError("commitLeaveInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.commitLeave(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Only items that may be scored are sent. Unlike submitClassEvaluation, there is no
     * negative-score filter and no default-full substitution, so a rounded score is sent whatever
     * its sign. Each picture is sent by its hash only. cycleType is passed as a string.
     */
    public static Call<Result<Object>> submitClassScores(Activity activity, int classId, String date, String cycleType, List<educationEvaluationClassScoreListModel.ListBean.TypesBean> list) {
        JsonObject params = baseParams();
        params.addProperty("classId", classId);
        params.addProperty("date", date);
        params.addProperty("personId", UserStore.getInstance(activity).getCurrentCardId());
        params.addProperty("cycleType", cycleType);

        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            educationEvaluationClassScoreListModel.ListBean.TypesBean bean = list.get(i);
            JsonObject scoreItem = new JsonObject();
            if (bean.isCanScore()) {
                try {
                    scoreItem.addProperty("typeId", bean.getTypeId());
                    scoreItem.addProperty("score", Float.valueOf(((float) Math.round(bean.getScore() * 100.00f)) / 100.00f));
                    scoreItem.addProperty("mark", bean.getMark());
                    JsonArray picArray = new JsonArray();
                    List<educationEvaluationClassScoreListModel.ListBean.TypesBean.PicBean> pic = bean.getPic();
                    for (int j = 0; j < pic.size(); j++) {
                        picArray.add(pic.get(j).getHash());

                    }
                    scoreItem.add("pic", picArray);
                    scoreArray.add(scoreItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        params.add("scores", scoreArray);
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitClassScores(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Sends every item with no can-score check, each carrying classId and typeId with a
     * two-decimal score, mark and picture hashes. A failure while building one item drops only
     * that item.
     */
    public static Call<Result<Object>> submitItemScores(Activity activity, String date, String cycleType, List<educationEvaluationItemScoreListModel.ListBean.TypesBean> list) {
        JsonObject params = baseParams();
        params.addProperty("date", date);
        params.addProperty("personId", UserStore.getInstance(activity).getCurrentCardId());
        params.addProperty("cycleType", cycleType);

        JsonArray scoreArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            educationEvaluationItemScoreListModel.ListBean.TypesBean bean = list.get(i);
            JsonObject scoreItem = new JsonObject();
            try {
                scoreItem.addProperty("classId", bean.getClassId());
                scoreItem.addProperty("typeId", bean.getTypeId());
                scoreItem.addProperty("score", Float.valueOf(((float) Math.round(bean.getScore() * 100.00f)) / 100.00f));
                scoreItem.addProperty("mark", bean.getMark());
                JsonArray picArray = new JsonArray();
                List<educationEvaluationItemScoreListModel.ListBean.TypesBean.PicBean> pic = bean.getPic();
                for (int j = 0; j < pic.size(); j++) {
                    picArray.add(pic.get(j).getHash());
                }
                scoreItem.add("pic", picArray);
                scoreArray.add(scoreItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.add("scores", scoreArray);
        Logger.logError(maskToken(params.toString()));
        return RetrofitClients.publicService.submitItemScores(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * A recordId of -1 leaves the key out. honorLevel and honorGrade are sent only when positive,
     * so 0 or a negative value omits them. Answers that are null or empty are skipped as in
     * submitProcessForm. issueCertDate is always sent.
     */
    public static Call<Result<Object>> submitPlatformApply(String personId, int recordId, int typeId, String issueCertDate, int honorLevel, int honorGrade, List<teacherPlatformDeatilModel.ContentsBean> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        if (recordId != -1) {
            params.addProperty("recordId", recordId);
        }
        params.addProperty("typeId", typeId);
        params.addProperty("issueCertDate", issueCertDate);
        if (honorLevel > 0) {
            params.addProperty("honorLevel", honorLevel);
        }
        if (honorGrade > 0) {
            params.addProperty("honorGrade", honorGrade);
        }

        JsonArray answerArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getAnswer())) {
                JsonObject answer = new JsonObject();
                answer.addProperty("questionId", list.get(i).getQuestionId());
                answer.addProperty("answer", list.get(i).getAnswer());
                answerArray.add(answer);
            }
        }
        params.add("answers", answerArray);

        Logger.logError("SubmitApply====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitPlatformApply(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Writes personId into the caller's entity before serializing it, so the change stays on that
     * object after the call. The Gson instance serializes nulls, so unset entity fields are sent
     * as explicit null rather than left out.
     */
    public static Call<Result<Object>> submitTeacherInfo(String personId, teacherInfoEntity teacherInfo) {
        JsonObject params = baseParams();
        teacherInfo.setPersonId(personId);
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        Gson gson = builder.create();

        ArrayList list = new ArrayList<>();
        list.add(params);
        list.add(teacherInfo);

        // Merges the base parameters and the entity into a single JSON object
        StringBuilder sb = new StringBuilder();
        // Merges the two objects as text. Each object is serialized, its closing brace is removed
        // and a comma is added. For the second object, the opening brace of the newly appended
        // text is also deleted. So {"uid":"1"} and {"name":"a"} become {"uid":"1","name":"a",
        // before the final fix below.
        for (Object o : list) {

            if (o == null) {
                continue;
            }

            String gsonStr = gson.toJson(o);
            // The index is taken after the append, so sb.length() - gsonStr.length() points at the
            // first character of the text just added, its opening brace.
            if (sb.length() > 0) {
                sb.append(gsonStr);
                sb.deleteCharAt(sb.length() - gsonStr.length());
            } else {
                sb.append(gsonStr);
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append(",");

        }
        // Replaces the trailing comma with a closing brace, giving one flat object with the base
        // keys first and the entity's keys after them.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");
        }
        Logger.logError("getTeacherSetinfo====:$$" + maskToken(sb.toString()));
        return RetrofitClients.publicService.submitTeacherInfo(RequestBody.create(MediaType.parse("application/json"), sb.toString()));
    }

    /**
     * The text and picture hashes are nested in a content object rather than sent at top level.
     * isReadingReceipt is an int flag sent as a JSON number.
     */
    public static Call<Result<String>> submitNotice(String personId, String title, int isReadingReceipt, String content, List<String> pics, List<ClassStudentEntity> classStudents) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("title", title);
        params.addProperty("isReadingReceipt", isReadingReceipt);
        JsonObject contentObject = new JsonObject();
        contentObject.addProperty("content", content);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        contentObject.add("pics", picArray);
        params.add("content", contentObject);
        JsonArray classArray = new JsonArray();
        // Only checked students are sent. A class with no checked student is left out completely,
        // so selecting nobody gives an empty classAndStudent array.
        for (int i = 0; i < classStudents.size(); i++) {
            JsonObject classEntry = new JsonObject();
            classEntry.addProperty("classId", classStudents.get(i).getClassId());
            List<ClassStudentItemEntity> students = classStudents.get(i).getStudents();
            JsonArray personIdArray = new JsonArray();
            for (int i1 = 0; i1 < students.size(); i1++) {
                ClassStudentItemEntity classStudentItemEntity = students.get(i1);
                if (classStudentItemEntity.isChecked())
                    personIdArray.add(classStudentItemEntity.getPersonId());
            }
            if (personIdArray.size() > 0) {
                classEntry.add("personIds", personIdArray);
                classArray.add(classEntry);
            }
        }
        params.add("classAndStudent", classArray);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitLeaveInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitNotice(body);
    }

    /**
     * Edits an existing notice by id, using the same nested content shape as submitNotice but
     * without recipients or the reading-receipt flag.
     */
    public static Call<Result<String>> submitNoticeContent(String personId, String title, long id, String content, List<String> pics) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("id", Long.valueOf(id));
        params.addProperty("title", title);
        JsonObject contentObject = new JsonObject();
        contentObject.addProperty("content", content);
        JsonArray picArray = new JsonArray();
        for (int i = 0; i < pics.size(); i++) {
            picArray.add(pics.get(i));
        }
        contentObject.add("pics", picArray);
        params.add("content", contentObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitLeaveInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitNoticeContent(body);
    }

    /**
     * sharePersons may be null, and then an empty sharePersons array is sent; most other list
     * arguments in this class must be non-null. applyId is always sent as a number, and times and
     * date are passed through as strings.
     */
    public static Call<Result<String>> submitRoomApply(long applyId, String personId, String date, String funcRoomId, String startTime, String endTime, String reason, List<Long> sharePersons) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("funcRoomId", funcRoomId);
        params.addProperty("date", date);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);
        params.addProperty("reason", reason);
        params.addProperty("applyId", Long.valueOf(applyId));
        JsonArray sharePersonArray = new JsonArray();
        if (sharePersons != null) {
            for (int i = 0; i < sharePersons.size(); i++) {
                sharePersonArray.add(sharePersons.get(i));
            }
        }
        params.add("sharePersons", sharePersonArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitLeaveInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitRoomApply(body);
    }

    /**
     * Flattens every form entity of every group in formMap into one answers array. The group key
     * itself is not sent, and the order follows the map's key iteration. Each map value must be a
     * non-null list.
     */
    public static Call<Result<String>> submitDreamDoorAnswers(String personId, long itemId, long recordId, String typeOne, String typeTwo, int itemVersion, Map<Long, List<DreamDoorFormEntity>> formMap) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("itemId", Long.valueOf(itemId));
        params.addProperty("recordId", Long.valueOf(recordId));
        params.addProperty("typeOne", typeOne);
        params.addProperty("typeTwo", typeTwo);
        params.addProperty("typeTwo", typeTwo);
        params.addProperty("itemVersion", Integer.valueOf(itemVersion));
        JsonArray answerArray = new JsonArray();
        for (Long groupKey : formMap.keySet()) {
            List<DreamDoorFormEntity> trendsFormBeans = formMap.get(groupKey);
            for (int i2 = 0; i2 < trendsFormBeans.size(); i2++) {
                DreamDoorFormEntity dreamDoorFormEntity = trendsFormBeans.get(i2);
                JsonObject answerItem = new JsonObject();
                answerItem.addProperty("questionId", Long.valueOf(dreamDoorFormEntity.getId()));
                // Each option keeps its item text, score, scoreType and getScore, and its
                // selection becomes 1 or 0 under isSelect. A null options list still sends an
                // empty answer array, so every question appears in the payload.
                List<DreamDoorFormEntity.ContentsBean> options = dreamDoorFormEntity.getOptions();
                JsonArray optionArray = new JsonArray();
                Logger.logError("submitDreamDoorInfo entity&&" + dreamDoorFormEntity);
                if (options != null) {
                    for (int i3 = 0; i3 < options.size(); i3++) {
                        DreamDoorFormEntity.ContentsBean contentsBean = options.get(i3);
                        JsonObject optionItem = new JsonObject();
                        optionItem.addProperty("item", contentsBean.getItem());
                        optionItem.addProperty("score", Float.valueOf(contentsBean.getScore()));
                        optionItem.addProperty("scoreType", Integer.valueOf(contentsBean.getScoreType()));
                        optionItem.addProperty("isSelect", Integer.valueOf(contentsBean.isSelected() ? 1 : 0));
                        optionItem.addProperty("getScore", Float.valueOf(contentsBean.getGetScore()));
                        optionArray.add(optionItem);
                    }
                    answerItem.add("answer", optionArray);
                } else {
                    answerItem.add("answer", optionArray);
                }
                // Related honor materials are sent by id only. A null or empty honors list gives
                // an empty relateMaterials array rather than leaving the key out.
                List<teacherPlatformApplyListModel> beans = dreamDoorFormEntity.getHonors();
                JsonArray materialArray = new JsonArray();
                if (beans != null && beans.size() > 0) {
                    for (int i4 = 0; i4 < beans.size(); i4++) {
                        materialArray.add(beans.get(i4).getId());
                    }
                }

                answerItem.add("relateMaterials", materialArray);
                Logger.logError("aLong========optionArray====" + answerItem.toString());
                answerArray.add(answerItem);
            }
        }
        params.add("answers", answerArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitDreamDoorInfo &&" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitDreamDoorAnswers(body);
    }

    /**
     * Uses the same body layout as rejectApply; only the endpoint differs. examineResult is passed
     * through as given, and reviewer images go under imgs.
     */
    public static Call<Result<Object>> approveApply(String personId, String applyId, String examineResult, String reason, List<String> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("applyId", applyId);
        params.addProperty("examineResult", examineResult);
        params.addProperty("reason", reason);

        JsonArray imageArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            imageArray.add(list.get(i));
        }
        params.add("imgs", imageArray);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.approveApply(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Builds the same body as approveApply and posts it to the reject endpoint, with examineResult
     * and reason exactly as given.
     */
    public static Call<Result<Object>> rejectApply(String personId, String applyId, String examineResult, String reason, List<String> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("applyId", applyId);
        params.addProperty("examineResult", examineResult);
        params.addProperty("reason", reason);

        JsonArray imageArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            imageArray.add(list.get(i));
        }
        params.add("imgs", imageArray);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.rejectApply(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * statusName, typeName and temperature are left out when null or empty. remark is always
     * present, and is sent as "" when empty. A start or end time of 0 means not set and is left
     * out; other times are divided by 1000, so 90000 is sent as 90.
     */
    public static Call<Result<String>> submitHealthReport(String personId, String statusName, long endTime, long startTime, String templateId, String remark, String typeName, String temperature, List<String> picIds, List<String> selectedPersonIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        if (!TextUtils.isEmpty(statusName)) {
            params.addProperty("statusName", statusName);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.addProperty("remark", remark);
        } else {
            params.addProperty("remark", "");
        }
        if (!TextUtils.isEmpty(typeName)) {
            params.addProperty("typeName", typeName);
        }
        if (!TextUtils.isEmpty(temperature)) {
            params.addProperty("temperature", temperature);
        }
        if (startTime != 0L) {
            params.addProperty("startTime", Long.valueOf(startTime / 1000));
        }
        if (endTime != 0L) {
            params.addProperty("endTime", Long.valueOf(endTime / 1000));
        }
        // templateId is written in every case, even when null or empty. Picture ids and selected
        // person ids are always sent as arrays.
        params.addProperty("templateId", templateId);
        JsonArray pictureArr = new JsonArray();
        for (int i = 0; i < picIds.size(); i++) {
            pictureArr.add(picIds.get(i));
        }
        params.add("pic", pictureArr);
        JsonArray jsonArr = new JsonArray();
        for (int i = 0; i < selectedPersonIds.size(); i++) {
            jsonArr.add(selectedPersonIds.get(i));
        }
        params.add("selectedPersonIds", jsonArr);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitHealthReport(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Follows the same optional-field, remark and time rules as submitHealthReport, keyed by
     * activityId instead of templateId. It sends only a single selected person rather than an
     * array.
     */
    public static Call<Result<String>> submitActivityCheckin(String personId, String statusName, long endTime, long startTime, String activityId, String remark, String typeName, String temperature, List<String> picIds, List<String> selectedPersonId) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        if (!TextUtils.isEmpty(statusName)) {
            params.addProperty("statusName", statusName);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.addProperty("remark", remark);
        } else {
            params.addProperty("remark", "");
        }
        if (!TextUtils.isEmpty(typeName)) {
            params.addProperty("typeName", typeName);
        }
        if (!TextUtils.isEmpty(temperature)) {
            params.addProperty("temperature", temperature);
        }
        if (startTime != 0L) {
            params.addProperty("startTime", Long.valueOf(startTime / 1000));
        }
        if (endTime != 0L) {
            params.addProperty("endTime", Long.valueOf(endTime / 1000));
        }
        params.addProperty("activityId", activityId);
        JsonArray picuArr = new JsonArray();
        for (int i = 0; i < picIds.size(); i++) {
            // Full file URLs are reduced to the trailing file key
            if (picIds.get(i).contains("files.media-cdn.example")) {
                // lastIndexOf("/") + 1 starts the substring just after the final slash, so
                // x/y/abc12 gives abc12. Entries without the marker pass through unchanged.
                int lastIndexOf = picIds.get(i).lastIndexOf("/") + 1;
                picuArr.add(picIds.get(i).substring(lastIndexOf));
            } else {
                picuArr.add(picIds.get(i));
            }
        }
        params.add("pic", picuArr);

        // Only the first selected person is sent, as a single value. An empty list sends -1, so
        // the key is always present.
        if (selectedPersonId.size() > 0) {
            params.addProperty("selectedPersonId", selectedPersonId.get(0));
        } else {
            params.addProperty("selectedPersonId", -1);
        }

        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitActivityCheckin(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * happenTime and restDays are sent as given, without division, and remark defaults to "". Each
     * map entry becomes an accidentTypes item whose category is the map key. The item's remark is
     * sent only when isOpenedDesc is 1, and is "" otherwise. Map values must be non-null.
     */
    public static Call<Result<String>> submitAccidentReport(String personId, long happenTime, long restDays, String remark, List<Integer> principaleIds, List<Integer> paricipants, Map<Integer, AccidentTypeEntity.TypesBean> Types) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("happenedTime", Long.valueOf(happenTime));
        params.addProperty("restDays", Long.valueOf(restDays));
        if (!TextUtils.isEmpty(remark)) {
            params.addProperty("remark", remark);
        } else {
            params.addProperty("remark", "");
        }
        JsonArray personIdArr = new JsonArray();
        for (int i = 0; i < principaleIds.size(); i++) {
            personIdArr.add(principaleIds.get(i));
        }

        params.add("principalIds", personIdArr);

        JsonArray pIdArr = new JsonArray();
        for (int i = 0; i < paricipants.size(); i++) {
            pIdArr.add(paricipants.get(i));
        }

        params.add("participantIds", pIdArr);
        JsonArray jsonArr = new JsonArray();
        for (Integer key : Types.keySet()) {
            AccidentTypeEntity.TypesBean bean = Types.get(key);
            JsonObject typeItem = new JsonObject();
            typeItem.addProperty("category", key);
            typeItem.addProperty("id", bean.getId());
            if (bean.getIsOpenedDesc() == 1) {
                typeItem.addProperty("remark", bean.getRemark());
            } else {
                typeItem.addProperty("remark", "");
            }
            jsonArr.add(typeItem);
        }

        params.add("accidentTypes", jsonArr);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.submitAccidentReport(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Uses the same layout and remark rules as submitAccidentReport, plus recordId naming the
     * report to change, and posts to the update endpoint.
     */
    public static Call<Result<String>> updateAccidentReport(String personId, String recordId, long happenTime, long restDay, String remark, List<Integer> principalIds, List<Integer> participantIds, Map<Integer, AccidentTypeEntity.TypesBean> types) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("happenedTime", Long.valueOf(happenTime));
        params.addProperty("restDays", Long.valueOf(restDay));
        params.addProperty("recordId", recordId);
        if (!TextUtils.isEmpty(remark)) {
            params.addProperty("remark", remark);
        } else {
            params.addProperty("remark", "");
        }
        JsonArray principalJsonArr = new JsonArray();
        for (int i = 0; i < principalIds.size(); i++) {
            principalJsonArr.add(principalIds.get(i));
        }
        params.add("principalIds", principalJsonArr);
        JsonArray paJsonArr = new JsonArray();
        for (int i = 0; i < participantIds.size(); i++) {
            paJsonArr.add(participantIds.get(i));
        }
        params.add("participantIds", paJsonArr);
        JsonArray jsonArr = new JsonArray();
        for (Integer key : types.keySet()) {
            AccidentTypeEntity.TypesBean bean = types.get(key);
            JsonObject typeItem = new JsonObject();
            typeItem.addProperty("category", key);
            typeItem.addProperty("id", bean.getId());
            if (bean.getIsOpenedDesc() == 1) {
                typeItem.addProperty("remark", bean.getRemark());
            } else {
                typeItem.addProperty("remark", "");
            }
            jsonArr.add(typeItem);
        }
        params.add("accidentTypes", jsonArr);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.updateAccidentReport(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Each filter id is wrapped in a one-element array under a plural key whatever its value, so
     * every filter array always holds exactly one id. The keyword goes under kw, and page and
     * pageSize are boxed, which yields the same JSON numbers.
     */
    public static Call<Result<List<AccidentListEntity>>> fetchAccidentList(String personId, String kw, int typeId, int addrId, int activityId, int hurtId, int methodId, int statusId, int page, int pageSize) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("kw", kw);
        params.addProperty("page", Integer.valueOf(page));
        params.addProperty("pageSize", Integer.valueOf(pageSize));
        JsonArray typeIdsArr = new JsonArray();
        typeIdsArr.add(typeId);
        params.add("typeIds", typeIdsArr);
        JsonArray addrIdsArr = new JsonArray();
        addrIdsArr.add(addrId);
        params.add("addrIds", addrIdsArr);
        JsonArray activityIdsArr = new JsonArray();
        activityIdsArr.add(activityId);
        params.add("activityIds", activityIdsArr);
        JsonArray hurtIdsArr = new JsonArray();
        hurtIdsArr.add(hurtId);
        params.add("hurtIds", hurtIdsArr);
        JsonArray methodIdsArr = new JsonArray();
        methodIdsArr.add(methodId);
        params.add("methodIds", methodIdsArr);
        JsonArray statusIdsArr = new JsonArray();
        statusIdsArr.add(statusId);
        params.add("statusIds", statusIdsArr);
        Logger.logError("makeOrder====:$$" + maskToken(params.toString()));
        return RetrofitClients.publicService.fetchAccidentList(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    /**
     * Posts photos for one student, identified by an int id. Photo hashes go under photos in list
     * order, and description is passed through unchanged.
     */
    public static Call<Result<Object>> submitStylePhotos(String personId, int studentId, List<String> photos, String description) {
        JsonObject params = baseParams();
        JsonArray picIds = new JsonArray();
        params.addProperty("personId", personId);

        params.addProperty("studentId", studentId);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < photos.size(); i++) {
            pic.add(photos.get(i));
        }
        params.add("photos", pic);
        params.addProperty("description", description);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.submitStylePhotos(requestBody);
    }

    /**
     * Group form of submitStylePhotos. It takes string student ids, sent as an array under
     * studentIds, with the same photos and description members.
     */
    public static Call<Result<Object>> submitStyleGroupPhotos(String personId, List<String> studentIds, List<String> photos, String description) {
        JsonObject params = baseParams();
        JsonArray picIds = new JsonArray();
        params.addProperty("personId", personId);

        JsonArray studentIdArray = new JsonArray();
        for (int i = 0; i < studentIds.size(); i++) {
            studentIdArray.add(studentIds.get(i));
        }
        params.add("studentIds", studentIdArray);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < photos.size(); i++) {
            pic.add(photos.get(i));
        }
        params.add("photos", pic);
        params.addProperty("description", description);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.submitStyleGroupPhotos(requestBody);
    }


    /**
     * The four body-exam list builders share paging members and a classId array, a singular key
     * that holds every class id. They differ only in whether name and gradeId are added and in
     * which endpoint is called.
     */
    public static Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamList(String personId, int page, int pageSize, List<String> classIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            pic.add(classIds.get(i));
        }
        params.add("classId", pic);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.fetchBodyExamList(requestBody);
    }

    /**
     * Adds a name filter to the shared paging and class-id members.
     */
    public static Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByName(String personId, int page, int pageSize, String name, List<String> classIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("name", name);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            pic.add(classIds.get(i));
        }
        params.add("classId", pic);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.fetchBodyExamListByName(requestBody);
    }

    /**
     * Adds gradeId, an int JSON number, to the shared paging and class-id members.
     */
    public static Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByGrade(String personId, int page, int pageSize, int gradeId, List<String> classIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("gradeId", gradeId);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            pic.add(classIds.get(i));
        }
        params.add("classId", pic);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.fetchBodyExamListByGrade(requestBody);
    }

    /**
     * Combines the name and grade filters of the two previous builders in one request.
     */
    public static Call<Result<List<BodyExaminationListEntity>>> fetchBodyExamListByNameGrade(String personId, int page, int pageSize, String name, int gradeId, List<String> classIds) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("name", name);
        params.addProperty("gradeId", gradeId);
        JsonArray pic = new JsonArray();
        for (int i = 0; i < classIds.size(); i++) {
            pic.add(classIds.get(i));
        }
        params.add("classId", pic);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.fetchBodyExamListByNameGrade(requestBody);
    }

    /**
     * Empty or null dates are sent as "" under date and newDate. suggest is forced to "" when
     * bodyStatus is 0 and otherwise carries examSuggests. evaluate carries bodyStatus as a number,
     * and examnote goes under other.
     */
    public static Call<Result<Object>> submitQuotas(String personId, String studId, String bodyExamDate, String nextExamDate, int bodyStatus, String examSuggests, String examnote, List<TeacherBodyExaminationPersonalDetailBean.Quotas> list) {
        JsonObject params = baseParams();
        params.addProperty("personId", personId);

        params.addProperty("studentId", studId);

        if (TextUtils.isEmpty(bodyExamDate)) {
            params.addProperty("date", "");
        } else {
            params.addProperty("date", bodyExamDate);
        }

        if (TextUtils.isEmpty(nextExamDate)) {
            params.addProperty("newDate", "");
        } else {
            params.addProperty("newDate", nextExamDate);
        }

        params.addProperty("evaluate", bodyStatus);

        if (bodyStatus == 0) {
            params.addProperty("suggest", "");
        } else {
            params.addProperty("suggest", examSuggests);
        }

        params.addProperty("other", examnote);


        JsonObject contents = new JsonObject();

        // quotas is an object, not an array: each quota becomes a member named by its key, so
        // quotas with keys h and w give {"h":...,"w":...}. Entries whose key is empty or null are
        // skipped. A repeated key keeps the last value, because addProperty overwrites.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getKey())) {
                contents.addProperty(list.get(i).getKey(), list.get(i).getValue());
            }
        }


        params.add("quotas", contents);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Logger.logError("submitStyleInfo &&" + maskToken(params.toString()));

        return RetrofitClients.publicService.submitBodyExamResult(requestBody);
    }
}
