/*
 * Drives an area picker with three RecyclerView lists: world states, provinces or states, and
 * their cities or districts. Each row is bound through BR.vm to a row view model that holds this
 * VM, so the row can report the tap back. World and province rows are built from AreaRepository's
 * static lists at construction, while child rows appear only when setChildItems is called. Any
 * selection is stored in its field and immediately calls finishWithArea, which returns a
 * space-separated name and code as the activity result and closes the screen.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.ProvinceAreaBean;
import com.garvivan.forum.entity.mine.WorldStateBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AreaRepository;
import unnamed.BaseModel;
import unnamed.ChildItem;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.SelectAreaViewModel;
import unnamed.WorldItem;

public class SelectAreaVM extends BaseViewModel {


    /**************************************
     ****************选择世界及省或州*****************
     **************************************/
    public ObservableInt worldVisibility = new ObservableInt(View.VISIBLE);
    /**
     * The world list starts visible. After either show method runs, exactly one of the three
     * visibility fields is VISIBLE.
     */
    public ObservableInt provinceVisibility = new ObservableInt(View.GONE);
    public ObservableInt childVisibility = new ObservableInt(View.GONE);

    //选中的世界
    public ObservableField<WorldStateBean> selectedWorld = new ObservableField<>();
    //选中的省或州
    public ObservableField<ProvinceAreaBean> selectedProvince = new ObservableField<>();
    //选中的市或区
    public ObservableField<ProvinceAreaBean.Children> selectedChild = new ObservableField<>();

    public ObservableList<WorldItem> worldItems = new ObservableArrayList<>();
    /**
     * Each row layout receives its row view model through the vm binding variable.
     */
    public ItemBinding<WorldItem> worldItemBinding = ItemBinding.of(BR.vm, R.layout.item_mine_select_area);
    public final BindingRecyclerViewAdapter<WorldItem> worldAdapter = new BindingRecyclerViewAdapter<WorldItem>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, WorldItem item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };

    public ObservableList<SelectAreaViewModel> provinceItems = new ObservableArrayList<>();
    public ItemBinding<SelectAreaViewModel> provinceItemBinding = ItemBinding.of(BR.vm, R.layout.item_mine_select_province);
    public final BindingRecyclerViewAdapter<SelectAreaViewModel> provinceAdapter = new BindingRecyclerViewAdapter<SelectAreaViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, SelectAreaViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };

    public ObservableList<ChildItem> childItems = new ObservableArrayList<>();
    public ItemBinding<ChildItem> childItemBinding = ItemBinding.of(BR.vm, R.layout.item_mine_select_city);
    public final BindingRecyclerViewAdapter<ChildItem> childAdapter = new BindingRecyclerViewAdapter<ChildItem>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ChildItem item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };

    /**
     * Reads AreaRepository.worldStates and provinces once, here. Data loaded into them later does
     * not appear until setWorldItems or setProvinceItems is called again.
     */
    public SelectAreaVM(@NonNull Application application, BaseModel model) {
        super(application, model);
        setWorldItems(AreaRepository.worldStates);
        setProvinceItems(AreaRepository.provinces);
    }

    /**
     * Every selection handler finishes the screen at once. Tapping a world returns just that
     * world, with no further level chosen.
     */
    public void onWorldSelected(WorldStateBean worldState) {
        selectedWorld.set(worldState);
        finishWithArea();
    }

    public void onChildSelected(ProvinceAreaBean.Children child) {
        selectedChild.set(child);
        finishWithArea();
    }

    public void onProvinceSelected(ProvinceAreaBean province) {
        selectedProvince.set(province);
        finishWithArea();
    }

    /**
     * Each level replaces the strings built by the level before it. Trace: world name "A" with
     * shortTerm "a" and province "P" with code "p" gives the name "A P" and the code "a p". With
     * no world object, the prefixes come from the R.string.nation and nation_code strings instead.
     * If nothing with a name is selected, both extras are empty strings.
     */
    public void finishWithArea() {
        Intent intent = new Intent();
        String worldName = "";
        String worldCode = "";
        // A world with an empty name is skipped here, but the province and child steps below still
        // use its name and shortTerm whenever the object is non-null.
        if (selectedWorld.get() != null && !TextUtils.isEmpty(selectedWorld.get().name)) {
            worldName = selectedWorld.get().name;
            worldCode = selectedWorld.get().shortTerm;
        }
        if (selectedProvince.get() != null && !TextUtils.isEmpty(selectedProvince.get().name)) {
            if (selectedWorld.get() == null) {
                worldName = StringUtils.getString(R.string.nation) + " " + selectedProvince.get().name;
                worldCode = StringUtils.getString(R.string.nation_code) + " " + selectedProvince.get().code;
            } else {
                worldName = selectedWorld.get().name + " " + selectedProvince.get().name;
                worldCode = selectedWorld.get().shortTerm + " " + selectedProvince.get().code;
            }
        }
        // The child step reads selectedProvince, so a province must already be selected before a
        // child is.
        if (selectedChild.get() != null && !TextUtils.isEmpty(selectedChild.get().name)) {
            if (selectedWorld.get() == null) {
                worldName = StringUtils.getString(R.string.nation) + " " + selectedProvince.get().name + " " + selectedChild.get().name;
                worldCode = StringUtils.getString(R.string.nation_code) + " " + selectedProvince.get().code + " " + selectedChild.get().code;
            } else {
                worldName = selectedWorld.get().name + " " + selectedProvince.get().name + " " + selectedChild.get().name;
                worldCode = selectedWorld.get().shortTerm + " " + selectedProvince.get().code + " " + selectedChild.get().code;
            }
        }
        // The caller reads these two extras from the result intent: the readable name and the
        // matching code string.
        intent.putExtra("TAG_BACK_WITH_AREA", worldName);
        intent.putExtra("TAG_BACK_WITH_AREA_CODE", worldCode);
        setResult(intent);
        finish();
    }

    public void showWorldList() {
        worldVisibility.set(View.GONE);
        provinceVisibility.set(View.GONE);
        childVisibility.set(View.VISIBLE);
    }

    public void showProvinceList() {
        worldVisibility.set(View.GONE);
        provinceVisibility.set(View.VISIBLE);
        childVisibility.set(View.GONE);
    }
    /**
     * Rebuilds the world rows in list order, one WorldItem per entry. Each row holds this VM so
     * its tap can call onWorldSelected.
     */
    public void setWorldItems(List<WorldStateBean> worlds) {
        if (worldItems.size() > 0) {
            worldItems.clear();
        }
        for (WorldStateBean bean : worlds) {
            WorldItem viewModel = new WorldItem(SelectAreaVM.this, bean);
            worldItems.add(viewModel);

        }
    }
    /**
     * Replaces the city or district rows, one ChildItem per entry in list order.
     */
    public void setChildItems(List<ProvinceAreaBean.Children> childrenList) {
        if (childItems.size() > 0) {
            childItems.clear();
        }
        for (ProvinceAreaBean.Children children : childrenList) {
            ChildItem item = new ChildItem(SelectAreaVM.this, children);
            childItems.add(item);
        }
    }
    /**
     * Rebuilds the province rows, one SelectAreaViewModel per entry in list order.
     */
    public void setProvinceItems(List<ProvinceAreaBean> provinces) {
        if (provinceItems.size() > 0) {
            provinceItems.clear();
        }
        for (ProvinceAreaBean bean : provinces) {
            SelectAreaViewModel viewModel = new SelectAreaViewModel(SelectAreaVM.this, bean);
            provinceItems.add(viewModel);

        }
    }
}
