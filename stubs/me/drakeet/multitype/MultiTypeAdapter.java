// Stand-in for MultiType 2.x (me.drakeet.multitype): a RecyclerView adapter that picks each row's provider by the item's class.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<?> items;
    protected LayoutInflater inflater;
    private final List<Class<?>> contents = new ArrayList<>();
    private final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();

    public MultiTypeAdapter() {
        this(null);
    }

    public MultiTypeAdapter(@Nullable List<?> items) {
        this.items = items;
    }

    /** Registers (or replaces) the provider that shows items of the given class. */
    public void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider<?, ?> provider) {
        provider.adapter = this;
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            contents.add(clazz);
            providers.add(provider);
        }
    }

    public void setItems(@Nullable List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    /** The index of the provider registered for the class, or for its nearest registered supertype. */
    public int indexOf(@NonNull Class<?> clazz) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        // When no registered class matches, this stub throws IllegalStateException, where
        // MultiType 2.x throws its own ProviderNotFoundException.
        throw new IllegalStateException("No ItemViewProvider registered for " + clazz.getName());
    }

    @NonNull
    public ItemViewProvider getProviderByIndex(int index) {
        return providers.get(index);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int indexViewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemViewProvider<?, ?> provider = getProviderByIndex(indexViewType);
        provider.adapter = this;
        return provider.onCreateViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewProvider provider = getProviderByIndex(holder.getItemViewType());
        provider.adapter = this;
        provider.onBindViewHolder(holder, items.get(position));
    }
}
