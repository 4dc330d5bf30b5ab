/*
 * Complaint form that shows the reasons from a string-array resource as tappable tags and keeps
 * one chosen at a time. The tag click handler and the submit handler share complaintOptions and
 * selectedIndexes: taps write tag positions into the list, and submit maps them back to option
 * strings. The complaint target arrives as a TopicComplaintUserInfo extra and is handed to the
 * view model. Before submitting, the form requires a reason, and a description when the last
 * reason is chosen. A complaint whose type code is USER goes through a separate view-model method.
 */
package com.garvivan.forum.activity.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicComplaintVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ShapeBuilder;
import unnamed.MainThreadToast;
import unnamed.TitleBar;
import unnamed.TopicComplaintBindingBase;
import unnamed.TopicViewModelFactory;

/**
 * 类描述：话题投诉页面
 */
public class TopicComplaintActivity extends BaseActivity<TopicComplaintBindingBase, TopicComplaintVM> {

    /**
     * Set in initOptions from the resource array, then indexed by submitComplaint using the stored
     * tag positions.
     */
    public List<String> complaintOptions;
    /**
     * Holds no more than one position, because onOptionSelected clears the list before every add;
     * submitComplaint still loops over it as a list.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_complaint;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        initViews();
        loadTopicInfoFromIntent();
    }

    /**
     * 获取数据并返回创建好的选项视图列表
     */
    public final List<View> createOptionViews() {
        List<View> optionViews = new ArrayList<>();
        for (String option : complaintOptions) {
            if (StringUtils.isEmpty(option)) {
                continue;
            }
            // Inflated without attaching to the tag layout, because setChildrenViewList adds the
            // views afterwards. The ShapeTextView cast is what lets updateOptionStyle restyle the
            // tag later.
            TextView child = (ShapeTextView) LayoutInflater.from(this).inflate(R.layout.item_complaint_tag, binding.tagLayout, false);
            child.setText(option);
            optionViews.add(child);
        }
        return optionViews;
    }

    /**
     * 初始化投诉选项
     */
    public final void initOptions() {
        complaintOptions = Arrays.asList(getResources().getStringArray(R.array.complaint_options));
        if (CollectionUtils.isEmpty(complaintOptions)) {
            return;
        }

        binding.tagLayout.removeAllViews();
        List<View> optionViews = createOptionViews();
        binding.tagLayout.setChildrenViewList(optionViews);
        binding.tagLayout.setOnTagClickListener(this::onOptionSelected);
    }

    /**
     * 处理选项选中状态变化
     */
    private void onOptionSelected(View itemView, int position) {
        // Tapping the tag that is already selected deselects it. Integer.valueOf makes remove work
        // by value, so position 2 removes the entry 2 and not the entry at index 2.
        if (selectedIndexes.contains(position)) {
            selectedIndexes.remove(Integer.valueOf(position));
            updateOptionStyle(itemView, false);
            return;
        }

        // Only one tag may be selected, so the previously selected tag, found by its stored
        // position, is reset to the unselected style first.
        if (selectedIndexes.size() > 0) {
            View selectedView = binding.tagLayout.getChildrenViewList().get(selectedIndexes.get(0));
            updateOptionStyle(selectedView, false);
        }

        selectedIndexes.clear();
        selectedIndexes.add(position);
        updateOptionStyle(itemView, true);
    }

    /**
     * 加载话题信息从 Intent
     */
    public final void loadTopicInfoFromIntent() {
        // Returns when there is no intent, no extra, or a null extra; in each case the view
        // model's complaint info stays unset.
        if (getIntent() == null || !getIntent().hasExtra("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO")
                || getIntent().getSerializableExtra("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO") == null) {
            return;
        }
        TopicComplaintUserInfo info = (TopicComplaintUserInfo) getIntent().getSerializableExtra("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO");
        viewModel.setComplaintInfo(info);
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        initOptions();
        binding.submitButton.setOnClickListener(this::submitComplaint);
    }

    @Override
    public TopicComplaintVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(TopicComplaintVM.class);
    }

    /**
     * 提交投诉
     */
    private void submitComplaint(View view) {
        List<String> selectedOptions = new ArrayList<>();
        for (Integer index : selectedIndexes) {
            selectedOptions.add(complaintOptions.get(index));
        }

        if (CollectionUtils.isEmpty(selectedOptions)) {
            MainThreadToast.show(this, getString(R.string.please_chose_complaint_type), 5);
            return;
        }

        // Choosing the last option requires a description. For example, with five options, index 4
        // and an empty description show the reason prompt and stop the submit.
        boolean isEmptyDescription = selectedIndexes.size() > 0 && selectedIndexes.get(0) == complaintOptions.size() - 1
                && StringUtils.isEmpty(viewModel.description.get());
        if (isEmptyDescription) {
            MainThreadToast.show(this, getString(R.string.please_input_complaint_reason), 5);
            return;
        }

        // A complaint type code of "USER" uses submitComplaintAlternate. A null complaint info or
        // any other code uses submitComplaint.
        if (viewModel.complaintInfo.get() != null && viewModel.complaintInfo.get().complaintType.getCode().equals("USER")) {
            viewModel.submitComplaintAlternate(selectedOptions);
        } else {
            viewModel.submitComplaint(selectedOptions);
        }
    }

    /**
     * 更新选项样式
     */
    public final void updateOptionStyle(View view, boolean isSelected) {
        // Views that are not ShapeTextView are left unstyled.
        if (!(view instanceof ShapeTextView)) {
            return;
        }

        ShapeTextView shapeTextView = (ShapeTextView) view;
        shapeTextView.setTextColor(isSelected ? getColor(R.color.theme_primary) : getColor(R.color.unselected_text));

        // Reuses the tag's existing shape builder when there is one, so only the listed attributes
        // change. The fill colour is the same in both states, and only the stroke and text colours
        // mark the selection.
        ShapeBuilder builder = shapeTextView.getShapeBuilder();
        if (builder == null) {
            builder = new ShapeBuilder();
        }
        builder.setCornerRadius(SizeUtils.dp2px(4));
        builder.setStrokeColor(isSelected ? getColor(R.color.theme_primary) : getColor(R.color.light_gray_bg));
        builder.setSolidColor(getColor(R.color.accent_stroke));
        builder.into(shapeTextView);
    }
}
