/*
 * Lets the user pick one complaint reason from a tag list built from a string-array resource, then
 * submit it through the view model. initView first builds the tags and the submit handler, then
 * passes the reviewer info from the intent to the view model. Tag taps keep selectedIndexes at
 * zero or one entry and restyle both the old and the new tag. Submit turns those indexes back into
 * option texts. Picking the last option also requires the view model's description text to be
 * non-empty.
 */
package com.garvivan.forum.activity.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.GameEvaluateComplaintUserInfo;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameEvaluateComplaintVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GameEvaluateComplaintBinding;
import unnamed.ShapeBuilder;
import unnamed.TitleBar;
import unnamed.MainThreadToast;
import unnamed.ViewModelFactory;

public class GameEvaluateComplaintActivity extends BaseActivity<GameEvaluateComplaintBinding, GameEvaluateComplaintVM> {

    /**
     * Option texts read from R.array.complaint_options; tag click indexes and submit indexes are
     * looked up in this list.
     */
    public List<String> complaintOptions;
    /**
     * Holds at most one index, as kept by onTagSelected.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_evaluate_complaint;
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
        //配置交互方式
        setupViews();
        //加载评论用户信息
        loadEvaluateInfo();
    }

    @Override
    public GameEvaluateComplaintVM createViewModel() {
        ViewModelFactory mFactory = ViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this,mFactory).get(GameEvaluateComplaintVM.class);
    }

    public final void setupViews(){
        initTags();
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public final void initTags() {
        complaintOptions = Arrays.asList(getResources().getStringArray(R.array.complaint_options));
        // If the array is empty, the tag layout is left untouched and no click listener is set.
        if(CollectionUtils.isEmpty(complaintOptions)){
            return;
        }
        // Old children are removed first so that a repeat call does not stack duplicate tags.
        binding.tagLayout.removeAllViews();
        List<View> childrenViewList = createTagViews();
        binding.tagLayout.setChildrenViewList(childrenViewList);
        binding.tagLayout.setOnTagClickListener(this::onTagSelected);
    }

    public final List<View> createTagViews(){
        List<View> childrenViewList = new ArrayList<>();
        for (String complaintOption : complaintOptions) {
            // Empty strings get no tag view, so they never appear as choices.
            if (StringUtils.isEmpty(complaintOption)) {
                continue;
            }
            ShapeTextView tagView = (ShapeTextView) LayoutInflater.from(this).inflate(R.layout.item_complaint_tag, binding.tagLayout, false);
            tagView.setText(complaintOption);
            childrenViewList.add(tagView);
        }
        return childrenViewList;
    }

    //标签的点击事件，只保留一个选中项
    private void onTagSelected(View view,int index){
        // Tapping the selected tag again unselects it. Integer.valueOf makes remove work by value,
        // because remove(int) would remove by list position. For example, with [2], tapping tag 2
        // removes the value 2 and leaves the list empty, whereas remove(2) would throw on a
        // one-element list.
        if (selectedIndexes.contains(index)) {
            selectedIndexes.remove(Integer.valueOf(index));
            updateTagStyle(view, false);
        } else {
            // The previously selected view is found by its index among the tag layout's children
            // and restored to the unselected style before the new index replaces it.
            if(selectedIndexes.size() > 0) {
                View oldView = binding.tagLayout.getChildrenViewList().get(selectedIndexes.get(0));
                updateTagStyle(oldView, false);
            }
            selectedIndexes.clear();
            selectedIndexes.add(index);
            updateTagStyle(view, true);
        }
    }

    public final void updateTagStyle(View view, boolean selected) {
        // Views that are not ShapeTextView are ignored.
        if(!(view instanceof ShapeTextView)){
            return;
        }
        ShapeTextView tagView = (ShapeTextView) view;
        tagView.setTextColor(selected ? getColor(R.color.accent_stroke) : getColor(R.color.unselected_text));

        // Reuses the view's existing shape builder when it has one; otherwise a new builder is
        // made and then applied to the view.
        ShapeBuilder shapeBuilder = tagView.getShapeBuilder();
        if (shapeBuilder == null) {
            shapeBuilder = new ShapeBuilder();
        }
        // Both states keep a 4dp corner and the same stroke color; only the fill color and the
        // text color change with selected.
        shapeBuilder.setCornerRadius(SizeUtils.dp2px(4));
        shapeBuilder.setSolidColor(selected ? getColor(R.color.theme_primary) : getColor(R.color.light_gray_bg));
        //添加border
        shapeBuilder.setStrokeColor(getColor(R.color.accent_stroke));
        shapeBuilder.applyTo(tagView);
    }

    private void onSubmitClick(View view){
        //提交所选的投诉项
        List<String> choosedOption = new ArrayList<>();
        // Maps each selected index to its option text. With nothing selected the list stays empty,
        // and a toast asks the user to choose a type.
        for (Integer index : selectedIndexes) {
            choosedOption.add(complaintOptions.get(index));
        }
        if(CollectionUtils.isEmpty(choosedOption)){
            MainThreadToast.show(this,getString(R.string.please_chose_complaint_type),5);
            return;
        }
        // The last option needs extra text from the user
        if(selectedIndexes.size() > 0 && selectedIndexes.get(0) == complaintOptions.size() - 1 && StringUtils.isEmpty(viewModel.description.get())){
            MainThreadToast.show(this,getString(R.string.please_input_complaint_reason),5);
            return;
        }
        viewModel.submitComplaint(choosedOption);
    }

    public final void loadEvaluateInfo(){
        // The user info is set only when the extra exists and is non-null; otherwise setUserInfo
        // is not called.
        if(getIntent() != null && getIntent().hasExtra("TAG_TO_EVALUATE_COMPLAINT_WITH_EVALUATE_INFO")
        && getIntent().getSerializableExtra("TAG_TO_EVALUATE_COMPLAINT_WITH_EVALUATE_INFO") != null){
            viewModel.setUserInfo((GameEvaluateComplaintUserInfo) getIntent().getSerializableExtra("TAG_TO_EVALUATE_COMPLAINT_WITH_EVALUATE_INFO"));
        }
    }
}
