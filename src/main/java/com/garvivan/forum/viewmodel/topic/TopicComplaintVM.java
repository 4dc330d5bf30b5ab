/*
 * Backs the complaint form for a reported item. setComplaintInfo stores the item and builds its
 * media preview rows: its video if it has one, otherwise the small sources of its images.
 * submitComplaint and submitComplaintAlternate build the same TopicComplaintBean from the item's
 * id, its complaint type, the chosen category keys and the typed description; they differ only in
 * which TopicApi call they make. On success a toast is shown and the screen finishes; on failure a
 * toast is shown and the screen stays open.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicComplaintBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindableArrayList;
import androidx.databinding.ObservableField;
import unnamed.BindableList;
import unnamed.MediaItemBinding;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicApi;
import unnamed.TopicComplaintModel;

public class TopicComplaintVM extends BaseViewModel<TopicApi> {
    /**
     * Set through setComplaintInfo before buildItems runs, since buildItems reads it without a
     * null check.
     */
    public ObservableField<TopicComplaintUserInfo> complaintInfo = new ObservableField<>();
    public BindableList<TopicComplaintModel> items =
            new BindableArrayList<>();
    public ItemBinding<TopicComplaintModel> itemBinding =
            ItemBinding.of(BR.vm, R.layout.item_complaint_image_layout);
    public ObservableField<String> description = new ObservableField<>();
    /**
     * Created only when buildItems adds media, sized to the number of items; otherwise it stays
     * unset.
     */
    public MediaItemBinding indicator;

    public TopicComplaintVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    /**
     * A video takes priority: when videoSrc is non-empty, only it is added and the images are
     * ignored. Rows are appended to items without clearing them first.
     */
    public void buildItems() {
        if (!StringUtils.isEmpty(complaintInfo.get().videoSrc)) {
            TopicComplaintModel model = new TopicComplaintModel(this, complaintInfo.get().videoSrc);
            items.add(model);
        } else if (!CollectionUtils.isEmpty(complaintInfo.get().images)) {
            for (ImageVo v : complaintInfo.get().images) {
                TopicComplaintModel model = new TopicComplaintModel(this, v.small_src);
                items.add(model);
            }
        } else {
            // With no video and no images, no rows are added and the indicator is not created.
            return;
        }
        indicator = new MediaItemBinding(items.size());
    }

    public void setComplaintInfo(TopicComplaintUserInfo info) {
        complaintInfo.set(info);
        buildItems();
    }

    /**
     * Returns without a request when no info is set; complaintType is read directly, so it must be
     * non-null.
     */
    public void submitComplaint(List<String> complaintTypeKeyList) {
        if (complaintInfo.get() == null) {
            return;
        }
        TopicComplaintBean bean = new TopicComplaintBean();
        bean.businessId = complaintInfo.get().id;
        bean.type = complaintInfo.get().complaintType.getValue();
        bean.category = complaintTypeKeyList;
        bean.description = description.get();
        model.submitComplaint(bean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        ToastUtils.showShort("举报成功");
                        // Closing only on success leaves the form and its input in place when
                        // submission fails.
                        TopicComplaintVM.this.finish();
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {
                        ToastUtils.showShort("举报失败");
                    }
                });
    }

    /**
     * Builds the same bean and handles the result the same way as submitComplaint, but sends it
     * through submitComplaintAlternate.
     */
    public void submitComplaintAlternate(List<String> complaintTypeKeyList) {
        if (complaintInfo.get() == null) {
            return;
        }
        TopicComplaintBean bean = new TopicComplaintBean();
        bean.businessId = complaintInfo.get().id;
        bean.type = complaintInfo.get().complaintType.getValue();
        bean.category = complaintTypeKeyList;
        bean.description = description.get();
        model.submitComplaintAlternate(bean).compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccessResult(String response) {
                        ToastUtils.showShort("举报成功");
                        TopicComplaintVM.this.finish();
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {
                        ToastUtils.showShort("举报失败");
                    }
                });
    }
}
