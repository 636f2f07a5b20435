/*
 * Lets a teacher write a reply of up to 500 characters to one feedback record, attach up to three
 * photos, and submit it through BatchApprovalPresenter. With no local photos the text is sent at
 * once. Otherwise PhotoUploader first fetches an upload token, then uploads every local path, and
 * onAllUploaded sends the text with the uploaded ids joined by commas. The grid adapter holds the
 * paths on screen, while localImages and remoteImages track which entries are local files to
 * upload and which are already remote. A true setFeedbackRefreshing closes the screen.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;
import com.company.lepayTeacher.mvp.presenter.feedback.BatchApprovalPresenter;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.adapter.CardListAdapter;
import com.company.lepayTeacher.ui.adapter.teacher.AddPhotoAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.MyGridView;
import com.company.lepayTeacher.util.TextCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentReplyActivity extends BaseBackActivity<BatchApprovalPresenter> implements FeedbackContract.FeedbackRefreshPresenter {

    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.csi_img_gridview)
    MyGridView csi_img_gridview;
    @BindView(R.id.id_editor_detail)
    EditText editContent;
    @BindView(R.id.id_editor_detail_font_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String title;
    private String recordId;
    private AddPhotoAdapter gridAdapter;
    private PhotoUploader imageUploader;
    /**
     * Local file paths picked on this screen, in pick order; these are the files that get
     * uploaded.
     */
    private List<String> localImages = new ArrayList<>();
    /**
     * Remote image entries: on delete, a value containing http is removed from here, and uploaded
     * ids are added here after an upload.
     */
    private List<String> remoteImages = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_student_reply_layoutu;
    }

    @Override
    protected void initInject() {
        mPresenter = new BatchApprovalPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        recordId = getIntent().getStringExtra("recordId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.student_feedback_details) : title);
        //最大输入数500的回调
        TextCounter.bindTextCounter(500, tvCount, editContent);
        // Uploader obtained through getOrCreateInstance and released in onDestroy.
        imageUploader = PhotoUploader.getOrCreateInstance(StudentReplyActivity.this);
        gridAdapter = new AddPhotoAdapter(StudentReplyActivity.this);
        csi_img_gridview.setAdapter(gridAdapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text blocks submission with a toast; any non-empty text, even spaces only,
                // passes.
                if (editContent.getText().toString().length() > 0) {
                    if (localImages != null && localImages.size() > 0) {
                        // Submission continues asynchronously in onTokenReceived and then
                        // onAllUploaded.
                        imageUploader.fetchUploadToken(UserStore.getInstance(getApplicationContext()).getCurrentCardId());
                    } else {
                        // A text-only reply sends an empty pics string.
                        mPresenter.batchApprove(UserStore.getInstance(getApplicationContext()).getCurrentCardId(),
                                recordId, editContent.getText().toString(), "");
                    }
                } else {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("请输入回复内容");
                }
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        //gridview
        csi_img_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid cell is treated as the add button and every other cell as a photo.
                if (position == gridAdapter.getCount() - 1) {
                    //派发加号事件
                    if (gridAdapter.getCount() >= 4) {
                        // The count includes the add cell, so a count of 4 means three photos are
                        // already shown and the picker is not opened.
                        ToastHelper.getInstance(StudentReplyActivity.this).showBottomToast("图片添加数量已达上限");
                    } else {
                        // Passes the limit 3 and the number already shown, e.g. with 1 photo shown
                        // there is room for 2 more.
                        imageUploader.showMultiPickDialog(3, gridAdapter.getPaths().size());
                    }
                } else {
                    // Copies the paths into an ArrayList so they can go into the intent as an
                    // extra, with the tapped index as the starting position.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(gridAdapter.getPaths());
                    Intent intent = new Intent(StudentReplyActivity.this, SpaceImageDetailActivity.class);
                    intent.putExtra("images", list);
                    intent.putExtra("position", position);
                    StudentReplyActivity.this.startActivity(intent);
                }
            }
        });
        //绑定gridview子项的点击事件（用于删除图片）
        gridAdapter.setOnItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> paths) {
                // Only taps on the delete icon remove a picture; taps on other views in the cell
                // are ignored.
                if (view.getId() == R.id.iv_delete) {
                    //包含http的是远程图片，从远程图片集合中移除
                    if (paths.get(position).contains("http")) {
                        // The entry removed is the text from the last slash onward, slash
                        // included, e.g. a path ending in /p.jpg removes /p.jpg.
                        remoteImages.remove(paths.get(position).substring(paths.get(position).lastIndexOf("/")));
                    } else {
                        // Removes from localImages by grid position, so this relies on each local
                        // path having the same index in both lists.
                        localImages.remove(position); // remove本地文件
                    }
                    gridAdapter.removePath(position);
                }
            }
        });
        imageUploader.setPickListener(new PhotoUploader.PickResultListener() {
            @Override
            public void onSuccess(String imagePath) {
                // The picker returns its paths joined by commas, e.g. two picks arrive as p1,p2
                // and become two entries in both the grid and localImages.
                List<String> imageList = Arrays.asList(imagePath.split(","));
                gridAdapter.addPaths(imageList);  //显示到图片网格
                localImages.addAll(imageList);  //记录本地文件路径用于上传
            }

            @Override
            public void onFail(String error) {
                ToastHelper.getInstance(StudentReplyActivity.this).showBottomToast("获取图面失败：" + error);
            }

            @Override
            public void onCancel() {
            }
        });
        //设置图片上传监听器
        imageUploader.setUploadListener(new PhotoUploader.UploadResultListener() {
            @Override
            public void onTokenReceived(QiUpToken token) {
                // Uploads every path in localImages using the received token.
                imageUploader.uploadImages(localImages, "", token.getToken());
            }

            @Override
            public void onAllUploaded() {
                Log.i("qiniu", "======上传图片成功");
                // 这里可以获取上传成功的图片链接
                List<String> imageUrls = imageUploader.getUploadIds();
                if (imageUrls != null && imageUrls.size() > 0) {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("回复成功");
                    Intent intent = new Intent();
                    Bundle dataSet = new Bundle();
                    // The uploaded ids are merged into remoteImages and deduplicated, but the
                    // string submitted below is built from imageUrls alone.
                    remoteImages.addAll(imageUrls);
                    //去除重复字符串
                    removeDuplicates(remoteImages);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the ids with commas and no trailing comma, e.g. u1, u2 and u3 give
                    // u1,u2,u3.
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (i < imageUrls.size() - 1) {
                            stringBuilder.append(imageUrls.get(i) + ",");
                        } else {
                            stringBuilder.append(imageUrls.get(i));
                        }
                    }
                    mPresenter.batchApprove(UserStore.getInstance(getApplicationContext()).getCurrentCardId(),
                            recordId, editContent.getText().toString(), stringBuilder.toString());
                }
            }

            @Override
            public void onUploadError(String error) {
                Log.i("qiniu", "======上传图片失败：" + error);
                ToastHelper.getInstance(StudentReplyActivity.this).showBottomToast("图片上传失败");
            }
        });
    }

    /**
     * Removes repeats in place, keeping the first of each and the original order, e.g. a, b, a
     * becomes a, b; the same list is cleared and refilled, so callers holding it see the change.
     */
    public void removeDuplicates(List<String> strings) {
        Set<String> set = new HashSet<>();
        List<String> result = new ArrayList<>();
        for (String str : strings) {
            if (set.add(str)) {
                result.add(str);
            }
        }
        strings.clear();
        strings.addAll(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so that the uploader can handle the photo picker's result.
        imageUploader.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because imageUploader is set only in initWidget.
        if (imageUploader != null) imageUploader.release();
    }

    @Override
    public void setFeedbackRefreshing(boolean result) {
        // False does nothing and leaves the screen open for another attempt.
        if (result == true) {
            Log.i("qiniu", "================回复成功");
            ToastHelper.getInstance(StudentReplyActivity.this).showBottomToast("回复成功");
            finish();
        }
    }

    @Override
    public void loadFeedbackDetail() {
        ToastHelper.getInstance(StudentReplyActivity.this).showBottomToast("回复失败");
    }
}
