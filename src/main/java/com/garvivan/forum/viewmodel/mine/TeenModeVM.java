/*
 * Builds the teen-mode screen as a single list: one header row, then one row for each
 * title/content pair read from two string arrays. Each row is a TaggedViewModel whose data holds a
 * string tag, and itemBinding picks the layout from that tag.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.TeenModeItemBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import unnamed.ForumRepository;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.TaggedViewModel;
import unnamed.TeenItem;
import unnamed.TeenModeItem;

public class TeenModeVM extends BaseViewModel<ForumRepository> {
    public BindingCommand closeCommand = new BindingCommand(() -> {
    });

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * A "header" tag selects the title layout and an "item" tag selects the content layout. Any
     * other tag leaves the binding unset. The cast requires the data to be a String.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String tag = (String) item.getData();
        if ("header".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_teen_mode_title_layout);
        } else if ("item".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_teen_mode_content_layout);
        }
    });

    public TeenModeVM(@NonNull Application application, ForumRepository model) {
        super(application, model);

    }

    /**
     * Clearing first means repeated calls rebuild the list instead of appending duplicates. Titles
     * and contents are paired by index. The loop runs over the title count, so the content array
     * needs at least as many entries: 3 titles need at least 3 contents.
     */
    public void loadItems() {
        items.clear();
        TaggedViewModel header = new TeenModeItem(TeenModeVM.this, StringUtils.getString(R.string.my_teens_mode));
        header.setData("header");
        items.add(header);
        List titles = CollectionUtils.newArrayList(StringUtils.getStringArray(R.array.teen_mode_item_title));
        List contents = CollectionUtils.newArrayList(StringUtils.getStringArray(R.array.teen_mode_item_content));
        List<TeenModeItemBean> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            TeenModeItemBean teenModeItemBean = new TeenModeItemBean();
            teenModeItemBean.title = (String) titles.get(i);
            teenModeItemBean.content = (String) contents.get(i);
            list.add(teenModeItemBean);
        }
        // With an empty title array the list holds only the header row.
        if (CollectionUtils.isNotEmpty(list)) {
            for (TeenModeItemBean item : list) {
                TaggedViewModel<TeenModeVM> viewModel = new TeenItem(TeenModeVM.this, item);
                viewModel.setData("item");
                items.add(viewModel);
            }
        }
    }

}
