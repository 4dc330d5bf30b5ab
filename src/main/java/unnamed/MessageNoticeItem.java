package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.activity.mine.WebChromeActivity;
import com.garvivan.forum.entity.message.MessageNoticeBean;
import com.garvivan.forum.viewmodel.message.MessageNoticeVM;

/**
 * A system notice row. A notice whose urlType is TOPIC_DETAIL opens the topic named by its
 * businessId on the screen that fits the topic type; MO_STANDARD opens the community norms page;
 * NULL (or none) opens nothing.
 */
public class MessageNoticeItem extends TaggedViewModel<MessageNoticeVM> {

    public ObservableField<MessageNoticeBean> bean = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(() -> onItemClick());

    public MessageNoticeItem(@NonNull MessageNoticeVM viewModel, MessageNoticeBean data) {
        super(viewModel);
        bean.set(data);
    }

    private void onItemClick() {
        MessageNoticeBean data = bean.get();
        if (data == null || data.urlType == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (data.urlType == JumpType.TOPIC_DETAIL && !StringUtils.isEmpty(data.businessId)) {
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", data.businessId);
            viewModel.startActivity(data.getTopicToClass(), bundle);
        } else if (data.urlType == JumpType.MO_STANDARD) {
            bundle.putString(IntentKeys.AGREEMENT_TYPE, AgreementType.COMMUNITY_NORMS.getValue());
            viewModel.startActivity(WebChromeActivity.class, bundle);
        }
    }
}
