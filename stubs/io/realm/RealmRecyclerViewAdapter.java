// Stand-in for RealmRecyclerViewAdapter of Realm's android-adapters (not served by Maven Central): a RecyclerView
// adapter over an OrderedRealmCollection. The collection is live (RealmResults reads the store again). With autoUpdate,
// while attached to a RecyclerView, it repaints after a commit that changed which objects the collection holds or their
// order, in the main-thread step that shows that commit there; changes of fields alone are left to the app's broadcasts.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {

    private final OrderedRealmCollection<T> adapterData;
    private final boolean autoUpdate;
    private final Runnable committed = this::repaintIfChanged;
    private List<T> shown;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && adapterData instanceof RealmResults) {
            shown = new ArrayList<>(adapterData);
            ((RealmResults<T>) adapterData).store().listeners.add(committed);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (adapterData instanceof RealmResults)
            ((RealmResults<T>) adapterData).store().listeners.remove(committed);
    }

    private void repaintIfChanged() {
        List<T> now = new ArrayList<>(adapterData);
        if (!now.equals(shown)) {
            shown = now;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }
}
