/*
 * Screen for choosing a set of students. Students passed in through the intent extra "list" start
 * out as tags in a flow layout. A keyword search, started from the keyboard action or the search
 * icon, asks the presenter for matching students of the current card, and the results come back
 * through showStudents or showEmpty. Adding a result row appends a tag unless a tag with the same
 * personId already exists, and tapping a tag removes it. Submit posts the tagged students on
 * EventBus and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentStudentListAdapter;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentTagAdapter2;
import com.company.lepayTeacher.ui.activity.accidents.b.SelectableItem;
import com.company.lepayTeacher.ui.activity.accidents.a.StudentSelectContract;
import com.company.lepayTeacher.ui.activity.accidents.c.StudentSelectPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccidentAddStudentActivity extends BaseBackActivity<StudentSelectPresenter> implements StudentSelectContract.StudentSelectContractView
{

	@BindView(R.id.tehnologymuseum_studentsearch_searchtext)
	EditText tehnologymuseum_studentsearch_searchtext;

	@BindView(R.id.tehnologymuseum_studentsearch_searchicon)
	ImageView tehnologymuseum_studentsearch_searchicon;


	@BindView(R.id.tehnologymuseum_studentsearch_emptyLayout)
	EmptyLayout tehnologymuseum_studentsearch_emptyLayout;


	@BindView(R.id.tehnologymuseum_studentsearch_list)
	RecyclerView tehnologymuseum_studentsearch_list;

	private int selectedIndex = 0;

	private Activity activity = this;

	private AccidentStudentListAdapter studentListAdapter;

	private ArrayList<studentListModel> checkedStudents = new ArrayList<studentListModel>();
	/**
	 * Holds the trimmed text of the last search and starts empty, so a search before any typing
	 * sends an empty keyword.
	 */
	private String keyword = "";

	@BindView(R.id.checked_student_flowlayout)
	FlowTagLayout checked_student_flowlayout;

	AccidentTagAdapter2 tagAdapter = null;

	@Override
	protected int getContentView()
	{
		return R.layout.accident_studentsearch_layout;
	}


	@Override
	protected void initInject()
	{
		mPresenter = new StudentSelectPresenter(tehnologymuseum_studentsearch_emptyLayout);
	}

	@Override
	protected void initWidget()
	{
		super.initWidget();
		mToolbar.setTitleText("添加学生");
		mToolbar.setRightShowType(2);
		mToolbar.setNormalRightText("");


		//初始化拟选学生信息
		final ArrayList<studentListModel> checkedStudents = new ArrayList<studentListModel>();
		final Intent intent = getIntent();
		if (intent != null)
		{
			// The extra is read as a serializable ArrayList. A missing or empty list leaves
			// nothing preselected.
			final ArrayList<studentListModel> list = (ArrayList<studentListModel>) intent.getSerializableExtra("list");
			if (list != null && list.size() > 0)
			{
				checkedStudents.addAll(list);
			}
		}


		studentListAdapter = new AccidentStudentListAdapter(activity, true);
		tehnologymuseum_studentsearch_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		tehnologymuseum_studentsearch_list.setNestedScrollingEnabled(false);
		studentListAdapter.setOnAddListener(new AccidentStudentListAdapter.OnStudentAddListener()
		{

			@Override
			public void onAdd(studentListModel student, int position)
			{
				// Duplicates are found by comparing personId across the current tags. For example,
				// with tags for ids 7 and 9, adding id 9 only shows the already-added tip and
				// returns before the visibility update.
				if (tagAdapter != null)
				{
					List<SelectableItem> items = tagAdapter.getItems();
					for (int i = 0; i < items.size(); i++)
					{
						Object value = items.get(i).getValue();
						if (value instanceof studentListModel)
						{
							studentListModel studentListModel = (com.company.lepayTeacher.model.entity.studentListModel) value;
							if (studentListModel.getPersonId().equals(student.getPersonId()))
							{
								tips("已添加" + student.getName());
								return;
							}
						}
					}

					tagAdapter.add(new SelectableItem(student.getName(), student, false));
				}

				// The flow layout stays visible only while at least one tag exists.
				if (tagAdapter.isEmpty())
				{
					checked_student_flowlayout.setVisibility(View.GONE);
				}
				else
				{
					checked_student_flowlayout.setVisibility(View.VISIBLE);
				}

			}
		});


		tehnologymuseum_studentsearch_list.setAdapter(studentListAdapter);

		//还有需要反显的学生信息，已选择部分记录
		tagAdapter = new AccidentTagAdapter2(this, 0, new ArrayList<SelectableItem>());
		checked_student_flowlayout.setAdapter(tagAdapter);
		checked_student_flowlayout.setOnTagClickListener(new SelectedTagClickListener(tagAdapter, checked_student_flowlayout));


		if (checkedStudents.size() > 0)
		{
			checked_student_flowlayout.setVisibility(View.VISIBLE);
			List<SelectableItem> all = new ArrayList<>();
			for (int i = 0; i < checkedStudents.size(); i++)
			{
				all.add(new SelectableItem(checkedStudents.get(i).getName(), checkedStudents.get(i), false));
			}
			if (tagAdapter != null)
			{
				tagAdapter.addAll(all);
			}
		}
		else
		{
			checked_student_flowlayout.setVisibility(View.GONE);
		}

	}

	/**
	 * The binding wires only the submit view to this handler, so any other id falls through to the
	 * default case.
	 */
	@OnClick
	public void onClick(View view)
	{
		final int id = view.getId();
		switch (id)
		{
			case R.id.tehnologymuseum_studentsearch_submit:
				// Only tag values that are studentListModel instances are submitted, in tag order.
				List<SelectableItem> chooseItems = tagAdapter.getItems();
				List<studentListModel> choosedStudents = new ArrayList<>();
				if (chooseItems != null)
				{
					for (int i = 0; i < chooseItems.size(); i++)
					{
						if (chooseItems.get(i).getValue() instanceof studentListModel)
						{
							choosedStudents.add((studentListModel) chooseItems.get(i).getValue());
						}
					}
				}

				// Submitting with no tagged students shows a tip and keeps the screen open.
				if (choosedStudents.size() <= 0)
				{
					tips("请选择学生");
				}
				else
				{
					//发送事件
					//发送更新数据事件
					EventBus.getDefault().post(new EventBusMsg("technologymesuemstudent_searchchoose_result", choosedStudents));
					// The screen closes only after the event carrying the chosen students has been
					// posted.
					finish();
				}
				break;
			default:
				break;

		}
	}

	@Override
	protected void initListener()
	{
		super.initListener();
		tehnologymuseum_studentsearch_searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// A repeat inside ClickThrottle's 300 window is ignored. Returning true still
				// consumes the keyboard action.
				if (ClickThrottle.isRepeatWithin(300))
				{
					return true;
				}
				// The keyword is trimmed first. An empty result is still sent as the search
				// keyword.
				keyword = TextValidator.create(v).getTrimmedText();
				loadStudents();
				// The list area switches to the loading state and the keyboard is hidden after the
				// request is started.
				tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				hideInputWindow(v);
				return true;
			}
		});

		tehnologymuseum_studentsearch_searchicon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ClickThrottle.isRepeatWithin(300))
				{
					return;
				}
				// Follows the same steps as the keyboard action, but reads the text field directly
				// instead of the event's view.
				keyword = TextValidator.create(tehnologymuseum_studentsearch_searchtext).getTrimmedText();
				loadStudents();
				tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				hideInputWindow(v);
			}
		});
	}

	private void loadStudents()
	{
		// Each search is scoped to the card currently selected in UserStore.
		mPresenter.loadStudents(this, UserStore.getInstance(activity).getCurrentCardId(), keyword);
	}

	@Override
	protected void initData()
	{
		super.initData();
		// Before any search, the list area shows the no-data state.
		tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NODATA);
	}

	@Override
	public void showStudents(List<studentListModel> studentListModelList)
	{
		// Results are de-duplicated by personId in a LinkedHashMap. A later duplicate replaces the
		// stored value but keeps the first one's position. For example, ids 1, 2, 1 give two rows,
		// and the first row holds the second student with id 1.
		List<studentListModel> list = new ArrayList<>();
		LinkedHashMap<String, studentListModel> linkedHashMap = new LinkedHashMap<>();

		for (studentListModel student : studentListModelList)
		{
			linkedHashMap.put(student.getPersonId(), student);
		}

		// Results whose personId appears in the checkedStudents field are flagged as checked
		// before display.
		for (studentListModel student : checkedStudents)
		{
			studentListModel studentListModel = linkedHashMap.get(student.getPersonId());
			if (studentListModel != null)
			{
				studentListModel.setChecked(true);
			}
		}

		for (Map.Entry<String, studentListModel> item : linkedHashMap.entrySet())
		{
			list.add(item.getValue());
		}

		// The old rows are cleared before the new list is set.
		studentListAdapter.clear();
		studentListAdapter.setItems(list);

		// Emptiness is judged on the raw input list. De-duplication cannot turn a non-empty list
		// into an empty one, so the outcome is the same.
		if (studentListModelList.size() > 0)
			tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		else tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
	}

	@Override
	public void showEmpty()
	{
		// Shows the network error state in place of the result list.
		tehnologymuseum_studentsearch_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
	}

	/**
	 * Removes a tapped tag by its position and hides the flow layout once no tags remain. Being
	 * static, it keeps only the adapter and layout passed to it.
	 */
	private static class SelectedTagClickListener implements FlowTagLayout.OnTagClickListener
	{
		private AccidentTagAdapter2 adapter;
		FlowTagLayout flowLayout;

		public SelectedTagClickListener(AccidentTagAdapter2 adapter, FlowTagLayout flowLayout)
		{
			this.adapter = adapter;
			this.flowLayout = flowLayout;
		}


		@Override
		public void onItemClick(FlowTagLayout parent, View view, int position)
		{
			adapter.remove(adapter.getItem(position));

			if (adapter.isEmpty())
			{
				flowLayout.setVisibility(View.GONE);
			}
			else
			{
				flowLayout.setVisibility(View.VISIBLE);
			}
		}
	}


}
