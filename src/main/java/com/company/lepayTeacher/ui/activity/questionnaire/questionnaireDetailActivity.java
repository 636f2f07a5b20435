/*
 * Shows one questionnaire as a list with a title header and a footer, and submits the answers. The
 * intent supplies the id, title, intro, md5, deadline and list position. The presenter loads the
 * questions into the adapter and later submits them. Image answers run through PhotoUploader: a
 * picked path joins the row's picture adapter, an upload token is fetched, the photos upload, and
 * the first upload id becomes the answer. On success a refresh event carrying the list position is
 * posted so the list screen can mark the item answered, then this screen closes.
 */
package com.company.lepayTeacher.ui.activity.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.questionnaire.Adapter.questionnaireDetailAdapter;
import com.company.lepayTeacher.ui.activity.questionnaire.contract.QuestionnaireDetailContract;
import com.company.lepayTeacher.ui.activity.questionnaire.presenter.QuestionnaireDetailPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class questionnaireDetailActivity extends BaseBackActivity<QuestionnaireDetailPresenter> implements QuestionnaireDetailContract.DetailView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    private Activity activity = this;
    private String questionnaireId = "";
    private String title = "";
    private String info = "";
    private String md5 = "";
    private long deadline;
    /**
     * Defaults to -1 when absent; it is sent back in the refresh event after a successful submit.
     */
    private int position;
    private LinearLayoutManager layoutManager;
    private questionnaireDetailAdapter adapter;
    @BindView(R.id.questionnairedetailactivity_list)
    RecyclerView questionnairedetailactivity_list;

    @Override
    protected void initInject() {
        mPresenter = new QuestionnaireDetailPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        Intent intent = getIntent();

        if (intent != null) {
            // The caller must send the id as a String, since a value of another type reads back as
            // null here.
            questionnaireId = intent.getStringExtra("questionnairesId");
            title = intent.getStringExtra("title");
            info = intent.getStringExtra("info");
            md5 = intent.getStringExtra("md5");
            deadline = intent.getLongExtra("deadline", 0);
            position = intent.getIntExtra("position", -1);
        }

        return super.initBundle(bundle);
    }

    private PhotoUploader imagePicker;
    /**
     * Set together by the image-click handler and read later by the upload callbacks, so they
     * refer to the row whose picture was last tapped.
     */
    private StylePicAdapter picAdapter;
    private questionnaireDetailModle currentModel;

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("问卷详情");

        imagePicker = PhotoUploader.getOrCreateInstance(this);
        imagePicker.setPickListener(this);
        imagePicker.setUploadListener(this);

        // initListener relies on this adapter already existing, so initWidget has to run first.
        adapter = new questionnaireDetailAdapter(activity, title, deadline);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionnairedetailactivity_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Header rows show the title, deadline and intro taken from the intent rather than from
        // the loaded questions.
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.questionnaire_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((questionnaireDetailAdapter.ViewHolderTitle) holder).bind(title, deadline, info);
            }
        });
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(View.inflate(activity, R.layout.questionnaire_detail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((questionnaireDetailAdapter.ViewHolderFooter) holder).bind(title, deadline);
            }
        });

        adapter.setOnImageClickListener(new questionnaireDetailAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(StylePicAdapter mAdapter, int index, questionnaireDetailModle model) {


                picAdapter = mAdapter;
                currentModel = model;
                // Only a tap on the last cell of the picture grid opens the picker. If one photo
                // is already present, a toast refuses; otherwise the picker is asked for at most 1
                // image given the current count.
                if (index == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == 1) {
                        ToastUtils.show("最多只能添加1张图片");
                    } else {
                        imagePicker.showMultiPickDialog(1, picAdapter.getPhotos().size());
                    }
                }

            }
        });

        adapter.setOnSubmitListener(new questionnaireDetailAdapter.OnSubmitListener() {
            @Override
            public void onSubmit() {

                List<questionnaireDetailModle> modList = adapter.getData();

                // adapter positions are shifted by one for the title header
                for (int i = 0; i < modList.size(); i++) {

                    questionnaireDetailModle mod = adapter.getItem(i + 1);
                    // An answer fails if it is empty, or if the question is type 3 and shorter
                    // than 11 characters. Example: with three questions where the second is blank,
                    // i is 1, so item 2 is flagged, the list scrolls to position 2 and the loop
                    // returns. Submission stops at the first failure, and only that row is marked.
                    if (TextUtils.isEmpty(mod.getAnswer()) || (mod.getQuestionType() == 3 && mod.getAnswer().length() < 11)) {
                        mod.setHasredtag(true);
                        adapter.notifyDataSetChanged();

                        LinearLayoutManager layoutManager = (LinearLayoutManager) questionnairedetailactivity_list.getLayoutManager();
                        layoutManager.scrollToPosition(i + 1);

                        // Type 3 failures also get a toast about the phone number; other empty
                        // answers rely on the red marker alone.
                        if (mod.getQuestionType() == 3 && (TextUtils.isEmpty(mod.getAnswer()) || mod.getAnswer().length() < 11)) {
                            ToastUtils.show("手机号码输入不正确");
                        }
                        return;
                    }
                }

                // Only reached when every question passed. The whole list is sent with the current
                // card id and the questionnaire's md5.
                mPresenter.submitAnswers(UserStore.getInstance(activity).getCurrentCardId(), questionnaireId, md5, modList, activity);


            }
        });

        questionnairedetailactivity_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadDetail(UserStore.getInstance(this).getCurrentCardId(), questionnaireId, this);
    }

    @Override
    public void showDetail(List<questionnaireDetailModle> dataList) {
        adapter.setData(dataList);
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onSubmitSuccess() {

        // The position is the one received from the list screen, so the matching row can be marked
        // answered there.
        EventBus.getDefault().post(new EventBusMsg("event_bus_questionnaire_refresh", position));
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void onSubmitError() {

    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // Uploads every photo held by the tapped row's picture adapter, using the fresh token.
        List<String> photos = picAdapter.getPhotos();
        if (photos != null && photos.size() > 0) {
            imagePicker.uploadImages(photos, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Only the first upload id is stored as the answer, matching the one-image limit, and the
        // row's red marker is cleared.
        if (imagePicker.getUploadIds() != null && imagePicker.getUploadIds().size() > 0) {
            currentModel.setAnswer(imagePicker.getUploadIds().get(0));
            currentModel.setHasredtag(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String message) {
        // A failed upload empties the row's pictures, so the user has to pick again.
        List<String> data = new ArrayList<>();
        picAdapter.setPhotos(data);
        Log.i("qiniu", "======上传图片失败：" + message);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // The picker returns comma-separated paths. They are appended to the row's existing
        // photos, and a token fetch then starts the upload chain.
        String[] path = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(path));
        Log.e("imagePath", "imagePath==data===" + data);
        picAdapter.setPhotos(data);
        imagePicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected int getContentView() {
        return R.layout.questionnaire_detailactivity_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activity and permission results are forwarded so PhotoUploader can finish flows it
        // started. The null check covers a result arriving before the picker exists.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the picker instance obtained through getOrCreateInstance.
        if (imagePicker != null) {
            imagePicker.release();
        }
        super.onDestroy();
    }


}
