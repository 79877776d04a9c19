// Stand-in for the BaseRecyclerViewAdapterHelper library (BaseQuickAdapter), written for this app.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Single-layout adapter: an optional header row (before data rows), an optional empty view shown while the
 * data list is empty (below the header when setHeaderAndEmpty(true)), and a load-more footer row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    @SuppressWarnings("rawtypes")
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, EMPTY_VIEW = 0x555;
    private static final int LOAD_READY = 0, LOAD_WAITING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_READY;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemChildClickListener childClickListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId) { this.layoutResId = layoutResId; }

    protected abstract void convert(K helper, T item);

    // ---- data ----
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> more) {
        if (more == null || more.isEmpty()) return;
        int old = data.size();
        data.addAll(more);
        if (old == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(getHeaderLayoutCount() + old, more.size());
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    // ---- header / empty ----
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) emptyLayout = new FrameLayout(emptyView.getContext());
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        int w = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(w, h));
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    // ---- load more ----
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable == loadMoreEnabled) return;
        loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /** The requested page arrived; the listener may be asked again. */
    public void loadMoreComplete() {
        loadState = LOAD_READY;
        refreshFooter();
    }

    /** No more pages: the listener is not asked again until setNewData. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
        refreshFooter();
    }

    /** The requested page failed: the footer says so, and tapping it asks the listener again. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        refreshFooter();
    }

    private int footerCount() {
        return loadMoreEnabled && loadMoreListener != null && !data.isEmpty() ? 1 : 0;
    }

    private void refreshFooter() {
        if (footerCount() > 0) notifyItemChanged(getHeaderLayoutCount() + data.size());
    }

    // ---- child clicks ----
    public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClickListener = listener; }

    void dispatchChildClick(View view, int position) {
        if (childClickListener != null && position >= 0 && position < data.size())
            childClickListener.onItemChildClick(this, view, position);
    }

    // ---- RecyclerView.Adapter ----
    @Override public int getItemCount() {
        if (showEmpty()) return headerAndEmpty ? 1 + getHeaderLayoutCount() : 1;
        return getHeaderLayoutCount() + data.size() + footerCount();
    }

    @Override public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (showEmpty()) return headerAndEmpty && headers > 0 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < headers) return HEADER_VIEW;
        return position - headers < data.size() ? 0 : LOADING_VIEW;
    }

    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HEADER_VIEW: view = headerLayout; detach(view); break;
            case EMPTY_VIEW: view = emptyLayout; detach(view); break;
            case LOADING_VIEW: view = footerView(parent); break;
            default: view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        // This stub always builds a plain BaseViewHolder cast to K, whereas the library creates
        // the adapter's own holder subclass by reflection when K is one.
        @SuppressWarnings("unchecked") K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW: case EMPTY_VIEW: return;
            case LOADING_VIEW:
                ((TextView) holder.itemView).setText(loadState == LOAD_END ? "没有更多了" : loadState == LOAD_FAIL ? "加载失败，点击重试" : "加载中…");
                holder.itemView.setOnClickListener(loadState != LOAD_FAIL ? null : new View.OnClickListener() {
                    @Override public void onClick(View v) { loadMoreComplete(); }
                });
                askLoadMore();
                return;
            default: convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    /** Binding the footer asks the listener (after this layout pass), once until loadMoreComplete or setNewData. */
    private void askLoadMore() {
        if (loadState != LOAD_READY) return;
        loadState = LOAD_WAITING;
        main.post(new Runnable() {
            @Override public void run() { loadMoreListener.onLoadMoreRequested(); }
        });
    }

    /**
     * This stub's footer is a bare TextView with fixed texts, where the library inflates the
     * layout of its LoadMoreView.
     */
    private View footerView(ViewGroup parent) {
        TextView v = new TextView(parent.getContext());
        v.setGravity(Gravity.CENTER);
        v.setTextSize(13);
        v.setTextColor(0xFF999999);
        int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        return v;
    }

    private static void detach(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
    }
}
