/*
 * Lets a RecyclerView's rows be swiped open on menus by putting a wrapping adapter between the
 * list and the adapter the app supplies. The wrapper reports the inner adapter's count, view types
 * and ids as its own. It builds each holder by asking the inner adapter for the content, then
 * placing that content in a SwipeMenuLayout with menus filled by the creator. While attached, it
 * forwards the inner adapter's change notices to the list. Menu item taps and row taps reach the
 * listeners set here, together with the row's position at the time of the tap.
 */
package com.jaldano.wisetech.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView whose rows can be swiped open on menus that the SwipeMenuCreator fills. The
 * adapter given to setAdapter keeps making and binding the rows' content; each row is wrapped in a
 * SwipeMenuLayout, and the adapter's change notices are passed on.
 */
public class SwipeRecyclerView extends RecyclerView {
    /**
     * Read when each row is created, so a creator set later affects only rows made after it. With
     * no creator, rows get empty menus and cannot be swiped.
     */
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private OnItemClickListener onItemClickListener;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.onItemMenuClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so the list's own adapter is a MenuAdapter and never the one
        // passed in; null clears it.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    static class MenuHolder extends ViewHolder {
        /**
         * The inner adapter's holder for the content view; binding is passed to this holder.
         */
        final ViewHolder content;

        MenuHolder(SwipeMenuLayout row, ViewHolder content) {
            super(row);
            this.content = content;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter inner;
        // Relays the inner adapter's change notices as the wrapper's own, so the list updates even
        // though it observes only the wrapper.
        private final AdapterDataObserver observer;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            // Copied here, before any observer can register, since RecyclerView refuses to change
            // stable ids while an adapter has observers.
            setHasStableIds(inner.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is passed on as a full data change rather than as a move.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The relay is registered only while the wrapper is attached and is removed on detach,
            // so the inner adapter keeps no reference back to a detached wrapper.
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // createViewHolder, unlike a direct onCreateViewHolder call, lets RecyclerView record
            // the view type on the inner holder.
            ViewHolder content = inner.createViewHolder(parent, viewType);
            SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setContentView(content.itemView);
            SwipeMenu left = new SwipeMenu(SwipeMenu.LEFT_DIRECTION);
            SwipeMenu right = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
            // Menus are filled once per holder, by view type, and then stay with every item later
            // bound to that holder.
            if (swipeMenuCreator != null) {
                swipeMenuCreator.onCreateMenu(left, right, viewType);
            }
            final MenuHolder holder = new MenuHolder(row, content);
            row.setMenus(left, right, new SwipeMenuLayout.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(SwipeMenuBridge bridge) {
                    if (onItemMenuClickListener != null) {
                        // The position is read at tap time, so it reflects inserts and removals
                        // made since binding. It can be RecyclerView.NO_POSITION for a row that is
                        // being removed.
                        onItemMenuClickListener.onItemClick(bridge, holder.getBindingAdapterPosition());
                    }
                }
            });
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener gets the inner content view, not the wrapping row.
                        onItemClickListener.onItemClick(holder.content.itemView, holder.getBindingAdapterPosition());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            // Both bind paths go through the payload version, so every bind passes through the
            // close step.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position, List<Object> payloads) {
            // A recycled row comes back closed.
            ((SwipeMenuLayout) holder.itemView).closeMenu();
            // The same position and payloads go to the content holder, so partial updates reach
            // the inner adapter.
            inner.onBindViewHolder(holder.content, position, payloads);
        }
    }
}
