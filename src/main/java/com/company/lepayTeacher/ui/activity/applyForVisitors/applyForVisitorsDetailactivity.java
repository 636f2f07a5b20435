/*
 * Shows one visitor application fetched by record id and lets the user approve or refuse it.
 * initInject reads the "from", "RecordId" and "position" Intent extras. initData asks the
 * presenter for the detail, which arrives in showDetail and is kept in detailData. Approve goes
 * through a confirm dialog and refuse through a reason dialog limited to 20 characters; both call
 * submitVisitor, with status "1" or "0". On success, showSubmitSuccess posts an EventBus message
 * with the list position and the new status, named after the screen that launched this one, and
 * then closes.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.VisitorsUpdateEntity;
import com.company.lepayTeacher.model.entity.applyForVisitorsDetailDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorDetailContract;
import com.company.lepayTeacher.ui.activity.applyForVisitors.presenter.VisitorDetailPresenterImpl;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.dialog.EditDialogFragment;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class applyForVisitorsDetailactivity
        extends BaseBackActivity<VisitorDetailPresenterImpl> implements VisitorDetailContract.VisitorDetailView {
    @BindView(R.id.visitorsdetail_target)
    TextView visitorsdetail_target;
    @BindView(R.id.visitorsdetail_time)
    TextView visitorsdetail_time;
    @BindView(R.id.visitorsdetail_reason)
    TextView visitorsdetail_reason;
    @BindView(R.id.visitorsdetail_name)
    TextView visitorsdetail_name;
    @BindView(R.id.visitorsdetail_phone)
    TextView visitorsdetail_phone;
    @BindView(R.id.visitorsdetail_walk)
    RadioButton visitorsdetail_walk;
    @BindView(R.id.visitorsdetail_drive)
    RadioButton visitorsdetail_drive;
    @BindView(R.id.visitorsdetail_carnumber_layout)
    LinearLayout visitorsdetail_carnumber_layout;
    @BindView(R.id.visitorsdetail_carnumber)
    TextView visitorsdetail_carnumber;
    @BindView(R.id.visitorsdetail_visitorsnumber)
    TextView visitorsdetail_visitorsnumber;
    @BindView(R.id.visitorsdetail_photo)
    ImageView visitorsdetail_photo;
    @BindView(R.id.visitorsdetail_from)
    TextView visitorsdetail_from;
    @BindView(R.id.visitorsdetail_submit_layout)
    LinearLayout visitorsdetail_submit_layout;

    /**
     * Both default to -1 when the launcher did not put the extra. position is only echoed back in
     * the update message.
     */
    private int recordId, position;//Intent 传来
    /**
     * Class name of the launching activity; it decides which update message name showSubmitSuccess
     * posts.
     */
    private String fromClass;
    private EditDialogFragment inputDialog;
    /**
     * Null until showDetail runs, so the photo click checks it before use.
     */
    private applyForVisitorsDetailDataModel detailData;  //服务器获取的数据
    /**
     * Kept so that the anonymous dialog listeners can pass this activity to the presenter and
     * UserStore.
     */
    private Activity activity = this;

    @Override
    protected void initInject() {
        mPresenter = new VisitorDetailPresenterImpl();
        fromClass = getIntent().getStringExtra("from");
        recordId = getIntent().getIntExtra("RecordId", -1);
        position = getIntent().getIntExtra("position", -1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("申请详情");
        // Built once here and shown each time the refuse button is tapped. The entered text comes
        // back through onInput.
        inputDialog = new EditDialogFragment()
                .setTitle("请输入拒绝原因")
                .setHint("请输入拒绝原因,20字以内")
                .setLimitPrefix("拒绝原因超出字数限制")
                .setMaxLength(20)
                .setListener(new EditDialogFragment.InputListener() {
                    @Override
                    public void onInput(String s) {
                        // Empty or null input only shows a toast and sends no request.
                        if (s != null && s.length() > 0) {
                            // Refusal: the record id goes as a string, with the typed reason and
                            // status "0".
                            mPresenter.submitVisitor(activity,
                                    UserStore.getInstance(activity).getCurrentCardId(),
                                    recordId + "", s, "0");
                        } else ToastHelper.getInstance(activity).showBottomToast("请输入拒绝原因");
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the record named by the RecordId extra for the current card; the result comes
        // back through showDetail.
        mPresenter.loadDetail(this, UserStore.getInstance(this).getCurrentCardId(), recordId + "");
    }


    @Override
    public void showDetail(applyForVisitorsDetailDataModel detail) {
        detailData = detail;
        // Only status 0 shows the approve and refuse buttons; any other status hides them.
        visitorsdetail_submit_layout.setVisibility(detail.getStatus() == 0 ? View.VISIBLE : View.GONE);

        visitorsdetail_target.setText(detail.getTeacherName());// 被访对象
        visitorsdetail_time.setText(detail.getVisitTime()); // 访问时间
        visitorsdetail_reason.setText(detail.getVisitReason()); // 访问原因
        visitorsdetail_name.setText(detail.getVisitorName()); // 访客姓名
        visitorsdetail_phone.setText(detail.getVisitTel()); // 访客电话

        // Both radio buttons are set from the visit type. A value other than 1 or 2 leaves both
        // unchecked and hides the plate row.
        visitorsdetail_walk.setChecked(detail.getVisitType() == 1);//1:步行。 2:车
        visitorsdetail_drive.setChecked(detail.getVisitType() == 2);
        visitorsdetail_carnumber_layout.setVisibility(detail.getVisitType() == 2 ? View.VISIBLE : View.GONE);
        visitorsdetail_carnumber.setText(detail.getPlateNo());// 车牌

        visitorsdetail_visitorsnumber.setText(detail.getVisitorNum());// 随行人数
        // Source 1 shows a fixed label. Any other value shows a label with the source name in
        // parentheses, e.g. source name "A" gives "星园家长(A)".
        visitorsdetail_from.setText(detail.getSource() == 1 ? "二维码" : "星园家长(" + detail.getSourceName() + ")");//1:用二维码进入的
        // 获取图片
        Glide.with(this).load(detail.getVisitorPic()).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(visitorsdetail_photo);
    }


    @Override
    public void showSubmitSuccess(Result<Object> result) {
        // The result detail is typed as Object, so it is turned back into JSON with Gson and
        // parsed to read its "status" field.
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonParser().parse(gson.toJson(result.getDetail())).getAsJsonObject();
        // When launched from the main list the name is "visitors_undate_from_main", which that
        // screen listens for; otherwise the search name is used. The payload carries the row
        // position and the new status.
        EventBus.getDefault().post(new EventBusMsg(fromClass.equals(applyForVisitorsMainactivity.class.getName())
                ? "visitors_undate_from_main" : "visitors_undate_from_search",
                new VisitorsUpdateEntity(position, jsonObject.get("status").getAsInt())));
        // Shows or hides the buttons by the returned status, then the screen closes.
        visitorsdetail_submit_layout.setVisibility(jsonObject.get("status").getAsInt() == 0 ? View.VISIBLE : View.GONE);
        finish();
    }

    @Override
    public void showError() {

    }

    /**
     * One handler for the four clickable ids that the generated binding wires up.
     */
    @OnClick({R.id.visitorsdetail_submit_agree, R.id.visitorsdetail_submit_refuse, R.id.visitorsdetail_photo,
            R.id.visitorsdetail_phone_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitorsdetail_submit_agree: //点击同意时弹出的对话框
                AlertDialogFactory.createAlertBuilder(this)
                        .setMessage("确认同意")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("同意", new DialogClickListener() {
                            @Override
                            protected void onDialogClick(DialogInterface dialog, int which) {
                                // Approval sends an empty reason and status "1".
                                mPresenter.submitVisitor(activity,
                                        UserStore.getInstance(activity).getCurrentCardId(),
                                        recordId + "", "", "1");
                            }
                        })
                        .show();
                break;
            case R.id.visitorsdetail_submit_refuse:
                // Shown with the platform FragmentManager from getFragmentManager.
                inputDialog.showDialog(getFragmentManager());
                break;
            case R.id.visitorsdetail_photo: //显示大图
                // Opens the image viewer only when a non-empty picture URL was loaded, passing a
                // one-item list with position 0.
                if (detailData != null && detailData.getVisitorPic() != null
                        && !TextUtils.isEmpty(detailData.getVisitorPic())) {
                    ArrayList<String> favList = new ArrayList<>();
                    favList.add(detailData.getVisitorPic());
                    Intent intent_images = new Intent(this, SpaceImageDetailActivity.class);
                    intent_images.putExtra("images", favList);
                    intent_images.putExtra("position", 0);
                    startActivity(intent_images);
                }
                break;
            case R.id.visitorsdetail_phone_layout:
                // Dials whatever number the phone TextView currently shows.
                NavigationUtil.callPhone(visitorsdetail_phone.getText().toString(), this);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.applyforvisitorsdetail_activity_layout;
    }
}
