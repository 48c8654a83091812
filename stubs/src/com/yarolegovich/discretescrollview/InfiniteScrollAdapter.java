// Stand-in for DiscreteScrollView, written from this app's calls: repeats a wrapped adapter's items endlessly.
package com.yarolegovich.discretescrollview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's items over and over, so positions here are virtual: getRealPosition
 * gives the wrapped one. Whenever the wrapped item count changes, the list jumps to a virtual
 * position in the middle that shows the first item, so it can be scrolled both ways.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> mWrapped;
    private RecyclerView mRecyclerView;
    private int mLastCount;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        mWrapped = wrapped;
        mLastCount = wrapped.getItemCount();
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onWrappedChanged();
            }
        });
    }

    private void onWrappedChanged() {
        notifyDataSetChanged();
        if (mWrapped.getItemCount() != mLastCount) {
            mLastCount = mWrapped.getItemCount();
            centre();
        }
    }

    private void centre() {
        int count = mWrapped.getItemCount();
        if (mRecyclerView != null && count > 0) {
            int middle = Integer.MAX_VALUE / 2;
            mRecyclerView.scrollToPosition(middle - middle % count);
        }
    }

    public int getRealPosition(int position) {
        int count = mWrapped.getItemCount();
        return count == 0 ? position : position % count;
    }

    @Override
    public int getItemCount() {
        // A single wrapped item is repeated endlessly here too, unlike the library, whose adapter
        // stays finite unless the wrapped adapter holds more than one item.
        return mWrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return mWrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mWrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        mWrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any RecyclerView is accepted in this stub, unlike the library, which throws when the
        // adapter is attached to anything but a DiscreteScrollView.
        mRecyclerView = recyclerView;
        mWrapped.onAttachedToRecyclerView(recyclerView);
        centre();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull T holder) {
        mWrapped.onViewAttachedToWindow(holder);
    }
}
