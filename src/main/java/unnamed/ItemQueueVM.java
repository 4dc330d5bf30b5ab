package unnamed;

import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.ItemQueue;

/**
 * Row model of item_queue: one queued download, whose progress the row's bar shows. A tap on the
 * row runs the action given by the list that builds the row.
 */
public class ItemQueueVM {
    public ObservableField<ItemQueue> queueLiveData = new ObservableField<>();
    public BindingCommand clickCommand;

    public ItemQueueVM(ItemQueue queue, VoidAction onClick) {
        queueLiveData.set(queue);
        clickCommand = new BindingCommand(onClick);
    }

}
