/*
 * Edits one group within a class. initBundle reads the class and group from the launching intent,
 * and loadData fetches the class's students for that group, listing only those marked selected.
 * Tapping the name or count label opens a picker activity with request code 100 or 101.
 * onActivityResult applies the returned name or membership and then saves it through
 * saveGroupName. Any other bound click asks for confirmation before sending the disband request,
 * and the screen finishes on success. Successful saves and disbands post an empty
 * GroupStudentEntity on EventBus, and finishRequest posts the full students list.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.home.contract.HomeStatusPresenter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.presenter.appraise.GroupStudentPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEGroupMemberRecyclerAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class PeModifyGroupActivity extends BaseRecyclerViewActivity<GroupStudentPresenter, GroupStudentEntity> implements HomeStatusPresenter {
	@BindView(R.id.pe_group_name)
	LabelLayout mGroupNameLabel;
	@BindView(R.id.pe_group_count_name)
	LabelLayout mGroupCountLabel;

	/**
	 * Both come from the intent; loadData sends no request unless both are non-null.
	 */
	ClassName className;
	PEHomeDetails.ListBean group;
	/**
	 * Holds every fetched student, selected or not, while the adapter shows only the selected
	 * ones; this full list is handed to the member picker and posted on EventBus.
	 */
	List<GroupStudentEntity> students = new ArrayList<>();
	private int dialogStyle = R.style.QMUI_Dialog;

	@Override
	protected BaseRecyclerAdapter createAdapter() {
		return new PEGroupMemberRecyclerAdapter(this, false);
	}

	@Override
	protected void initWidget() {
		showDivider = true;
		super.initWidget();
		// Refresh and paging are switched off because the whole list arrives from one request.
		mRefreshLayout.setEnabled(false);
		mRefreshLayout.setCanLoadMore(false);
		mRefreshLayout.setOnLoading(false);
		mRefreshLayout.onComplete();
		mErrorLayout.setOnLayoutClickListener(null);
		mToolbar.showRightNav(1);
		mToolbar.setNormalRightText("");
		mToolbar.setTitleText("编辑小组");
		// For example, a count of 5 is shown as "5人".
		if (group != null) {
			mGroupNameLabel.setLabelValue(group.getName());
			mGroupCountLabel.setLabelValue(group.getCount() + "人");
		}
	}

	@Override
	protected boolean initBundle(Bundle bundle) {
		Intent intent = getIntent();
		if (intent != null) {
			className = (ClassName) intent.getSerializableExtra("className");
			group = intent.getParcelableExtra("result");

		}
		return super.initBundle(bundle);
	}

	@Override
	protected void onClickRight() {
		super.onClickRight();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void loadData() {
		super.loadData();
		if (className != null && group != null) {
			mPresenter.loadGroupStudents(className.getClass_id(), group.getGroupId() + "", this, new ErrorCallback<Result<List<GroupStudentEntity>>>(this) {
				@Override
				public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
					requestCallback.handleTokenExpired(code, response, error);
					return super.handleTokenExpired(code, response, error);
				}

				@Override
				public boolean handleGeneralError(int code, Headers response, Result.Error error) {
					requestCallback.handleGeneralError(code, response, error);
					return super.handleGeneralError(code, response, error);
				}

				@Override
				public boolean onRequestFailed(Throwable throwable, Result.Error error) {
					requestCallback.onRequestFailed(throwable, error);
					return super.onRequestFailed(throwable, error);
				}

				@Override
				public boolean onCancelled() {
					requestCallback.onCancelled();
					return super.onCancelled();
				}

				@Override
				public boolean onResultSuccess(int code, Headers response, Result<List<GroupStudentEntity>> result) {

					// The full result replaces students, but the base callback gets a new Result
					// with only the selected entries. For example, 30 fetched with 6 selected
					// leaves 30 in students and 6 in the adapter.
					students.clear();
					students.addAll(result.getDetail());
					Result detailResult = new Result();
					List<GroupStudentEntity> selectedStudentList = new ArrayList<>();
					for (int i = 0; i < students.size(); i++) {
						if (students.get(i).isSelect()) {
							selectedStudentList.add(students.get(i));
						}
					}

					detailResult.setDetail(selectedStudentList);
					requestCallback.onResultSuccess(code, response, detailResult);
					return super.onResultSuccess(code, response, result);
				}

				@Override
				public void onUnhandled() {
					requestCallback.onUnhandled();
					// Paging is forced off again, since the base handling may have re-enabled it.
					mRefreshLayout.setCanLoadMore(false);
					mRefreshLayout.setOnLoading(false);
					super.onUnhandled();
				}
			});
		}
	}

	@Override
	protected void initInject() {
		mPresenter = new GroupStudentPresenter();
	}

	@Override
	protected void finishRefresh() {
		super.finishRefresh();
	}

	@Override
	protected void finishRequest() {
		super.finishRequest();
		// Sends the full students list, selected and unselected, to EventBus subscribers after
		// each finished request.
		org.greenrobot.eventbus.EventBus.getDefault().post(students);
	}


	@Override
	protected void showErrorState() {
		super.showErrorState();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_pe_modify_group_recycler;
	}

	@OnClick
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pe_group_name) {
			Intent intent = new Intent();
			intent.putExtra("result", group);
			navigateTo(PEGroupNameLabelsActivity.class.getName(), intent, 100);
		} else if (v.getId() == R.id.pe_group_count_name) {
			Intent intent = new Intent();
			intent.putExtra("className", className);
			// The cast holds because students is created as an ArrayList and only cleared and
			// refilled, never reassigned.
			intent.putParcelableArrayListExtra("students", (ArrayList<? extends Parcelable>) students);
			intent.putExtra("result", group);
			navigateTo(PeGroupMembersActivity.class.getName(), intent, 101);
		} else {
			// Reached by any other bound view; the binding class routes pe_points_add here.
			new QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("解散小组分数将被清零，确定解散该小组？").addAction("取消", new QMUIDialogAction.ActionListener() {
				@Override
				public void onClick(QMUIDialog dialog, int index) {
					dialog.dismiss();
				}
			}).addAction("确定", new QMUIDialogAction.ActionListener() {
				@Override
				public void onClick(QMUIDialog dialog, int index) {
					// The server's description is toasted whatever the outcome, and only a
					// successful result posts the event and closes the screen.
					showLoading(getString(R.string.common_loading));
					mPresenter.loadListDetails(className.getClass_id(), group.getGroupId() + "", PeModifyGroupActivity.this, new ErrorCallback<Result<Object>>(PeModifyGroupActivity.this) {
						@Override
						public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
							ToastHelper.getInstance(PeModifyGroupActivity.this.getBaseContext()).showBottomToast(result.getDescription());
							PeModifyGroupActivity.this.hideLoading();
							if (result.isSuccess()) {
								org.greenrobot.eventbus.EventBus.getDefault().post(new GroupStudentEntity());
								PeModifyGroupActivity.this.finish();
							}
							return super.onResultSuccess(code, response, result);
						}

						@Override
						public void onUnhandled() {
							super.onUnhandled();
							PeModifyGroupActivity.this.hideLoading();
						}
					});
					// The confirmation dialog closes as soon as the request is sent, without
					// waiting for the response.
					dialog.dismiss();
				}
			}).create(dialogStyle).show();

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK leave labels, group and list unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				// The new name updates the label and the group model, then is saved together with
				// the members currently in the adapter.
				String name = data.getStringExtra("name");
				mGroupNameLabel.setLabelValue(name);
				group.setName(name);
				saveGroupName(name);
			} else if (requestCode == 101) {

				// The returned list replaces students, and only its selected entries are counted
				// and shown. For example, 12 returned with 4 selected sets the label to "4人" and
				// the group count to 4.
				ArrayList<GroupStudentEntity> result = data.getParcelableArrayListExtra("result");
				students.clear();
				students.addAll(result);
				int count = 0;
				List<GroupStudentEntity> selectedStudentList = new ArrayList<>();

				for (int i = 0; i < result.size(); i++) {
					if (result.get(i).isSelect()) {
						count++;
						selectedStudentList.add(result.get(i));
					}
				}
				mGroupCountLabel.setLabelValue(count + "人");
				group.setCount(count);
				// The adapter must be refreshed before saveGroupName, because that method reads
				// the members to save from adapter.getItems().
				onDataLoaded(selectedStudentList, true);
				// The label value serves as the name, so an unchanged name is resent along with
				// the new membership.
				saveGroupName(mGroupNameLabel.getLabelValue());
			}
		}
	}

	/**
	 * Collects the personId of each selected adapter item and sends it with the name, class id and
	 * group id. With no selected members it only shows a toast and sends nothing.
	 */
	private void saveGroupName(String name) {
		List<GroupStudentEntity> data = adapter.getItems();
		List<String> selectedMembers = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).isSelect()) {
				selectedMembers.add(data.get(i).getPersonId());
			}
		}
		if (selectedMembers.size() > 0) {
			showLoading(getString(R.string.common_loading));
			mPresenter.loadHomeDetails(name, className.getClass_id(), group.getGroupId() + "", selectedMembers, this, new ErrorCallback<Result<Object>>(PeModifyGroupActivity.this) {
				@Override
				public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
					if (result.isSuccess()) {
						ToastHelper.getInstance(PeModifyGroupActivity.this.getBaseContext()).showBottomToast("保存成功");
					} else {
						ToastHelper.getInstance(PeModifyGroupActivity.this.getBaseContext()).showBottomToast(result.getDescription());
					}
					PeModifyGroupActivity.this.hideLoading();
					// Only a successful save notifies EventBus subscribers; failures just show the
					// server's description.
					if (result.isSuccess()) {
						org.greenrobot.eventbus.EventBus.getDefault().post(new GroupStudentEntity());
					}
					return super.onResultSuccess(code, response, result);
				}

				@Override
				public void onUnhandled() {
					super.onUnhandled();
					PeModifyGroupActivity.this.hideLoading();
				}
			});
		} else {
			ToastHelper.getInstance(this).showBottomToast("请选择小组成员");
		}
	}
}
