/*
 * Dialog that lists BigEventBean items in a vertical RecyclerView under a SuperText title bar. The
 * constructor inflates the layout and wires only the title bar's left icon to onClick, which
 * dismisses the dialog. setData hands the items to the adapter, attaches a LinearLayoutManager and
 * the adapter, and returns this for chaining.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.entity.game.BigEventBean;
import com.garvivan.forum.view.supertext.SuperText;

import java.util.ArrayList;

public final class BigEventPopup extends BaseDialog.PopupHandle<ShareDialog> {
	
	public final RecyclerView recyclerView;
	public final SuperText superText;
	public final BigEventAdapter adapter;
	
	@SuppressLint("UseCompatLoadingForDrawables")
	public BigEventPopup( Context context) {
		super(context);
		setContentView(R.layout.dialog_big_event);
		recyclerView = (RecyclerView) findViewById(R.id.big_event_recycler_view);
		superText = (SuperText) findViewById(R.id.big_event_title_bar);
		// Starts with no items; the list stays empty until setData is called.
		adapter = new BigEventAdapter(null);
		
		setOnClickListener(superText.getLeftIconIV());
	}
	
	
	@Override
	public void onClick( View v) {
		// Dismisses on any registered click, and the left icon is the only view registered.
		dismiss();
		if (v == superText.getLeftIconIV()) {
		}
	}

	public BigEventPopup setData( ArrayList<BigEventBean> data) {
		adapter.setItems(data);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		return this;
	}
}
