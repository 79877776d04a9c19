/*
 * Shows a searchable, paged list of artworks. The search button or the keyboard's search action
 * reads the trimmed text from serEdt, resets page to 1 and asks ArtLibraryModel.artAll for
 * results, with this activity as the ArtLibraryView callback. onSucArtL, onErArtl and onArtNo then
 * fill, extend or end the SearchAdapter list and adjust page. The adapter's load-more hook
 * increments page and requests the next page through initEvent. A centred TextView wrapped in a
 * white RelativeLayout serves as the adapter's empty view, and setNoOffshop gives it an icon and a
 * message after an error or an empty first page. Tapping an item's rl child opens
 * ArtLibraryDeActivity with that artwork's id.
 */
package com.example.yunhe.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.artlibrary.view.ArtLibraryView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.adapter.SearchAdapter;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, ArtLibraryView {
    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ser)
    ImageView ser;
    @BindView(R.id.ser_edt)
    EditText serEdt;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.search_recy)
    RecyclerView searchRecy;
    /**
     * Search text sent to artAll. It starts as "0", and each search replaces it with the trimmed
     * input, which may be empty.
     */
    private String nameArt="0";
    /**
     * These filter values are never reassigned in this class, so every request sends them as
     * initialised here.
     */
    private String catg_id="0";
    private String dynasty_id="0";//朝代
    private String first_catg_id="0";//分类
    private int price_type=0;
    private ArtLibraryModel artLibraryModel;
    /**
     * 1-based page index passed to artAll. A new search resets it to 1, load-more adds one, and
     * the callbacks step it back when a page fails or comes back empty.
     */
    private int page = 1;
    private SearchAdapter searchAdapter;
    /**
     * Message view inside the empty-view layout; it has no text until setNoOffshop runs.
     */
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        imgCancel.setOnClickListener(this);
        btSearch.setOnClickListener(this);

        searchRecy.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter=new SearchAdapter(0);

        fmsg.setVisibility(View.GONE);
        toolbarTitle.setText("搜索藏品");
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        //缺省页
        textView = new TextView(this);
        // Full width and wrap-content height, centred in the wrapping RelativeLayout so the
        // message sits mid-screen when the list is empty.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        // The page is advanced before initEvent so the request fetches the next page, e.g. page 2
        // after the first search result.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                initEvent();
            }
        });
        // The adapter shows relativeLayout while its data is empty, e.g. after setNewData(null) in
        // onArtNo.
        searchAdapter.setEmptyView(relativeLayout);
        searchAdapter.setEnableLoadMore(true);
        searchRecy.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the artwork at the tapped position; only a click on the child view with
                // id rl opens the detail screen.
                ArtLibraryResult.DataBean.ArtworkBean item = searchAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.rl:
                       Intent intent = new Intent(SearchActivity.this, ArtLibraryDeActivity.class);
                        intent.putExtra("art_id", item.getArtwork_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Same steps as the bt_search branch of onClick: read and trim the text, restart at page
        // 1, request, then hide the keyboard.
        serEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                nameArt=serEdt.getText().toString().trim();
                page = 1;
                artLibraryModel.artAll(nameArt,first_catg_id,catg_id,dynasty_id,price_type,page,"0",this);

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Returns true for every action id, so the EditText treats all editor actions as
            // handled, not only search.
            return true;
        });
    }

    @Override
    protected void initEvent() {
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.artAll(nameArt,first_catg_id,catg_id,dynasty_id,price_type,page,"0",this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.bt_search:
                nameArt=serEdt.getText().toString().trim();
                page = 1;
                artLibraryModel.artAll(nameArt,first_catg_id,catg_id,dynasty_id,price_type,page,"0",this);
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the soft keyboard unless it was shown forced.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    @Override
    public void onSucArtL(ArtLibraryResult artLibraryResult) {
        List<ArtLibraryResult.DataBean.ArtworkBean> datas = artLibraryResult.getData().getArtwork();

        if (page == 1) {
            searchAdapter.setNewData(datas);
            if (null != datas && datas.size() < 10) {
                searchAdapter.loadMoreEnd();
            }
        } else {
            searchAdapter.addData(datas);
            searchAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErArtl(String msg) {
        // Rolls back only a load-more failure, so the retry asks for the same page again: page 3
        // fails, page becomes 2, and the next load-more requests 3. A failed first search keeps
        // page at 1.
        if (page > 1) {
            page = page - 1;
            searchAdapter.loadMoreFail();
        }
        setNoOffshop();
        showToast(msg);
    }

    @Override
    public void onArtNo() {

        // An empty first page clears the list so the empty view shows with its message; an empty
        // later page stops further load-more.
        if (page == 1) {
            searchAdapter.setNewData(null);
            setNoOffshop();
            showToast("暂时没有相关艺术品");
        } else {
            searchAdapter.loadMoreEnd();
            showToast("已无更多数据！");
        }
        // Runs in both branches: an empty page 3 leaves page at 2, and an empty first page leaves
        // it at 0.
        page = page - 1;
    }

    @Override
    public void onLgin()
    {
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so Back from the login
        // screen does not return here.
        Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setNoOffshop() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first. The icon goes above the text, 30 px apart.
        Drawable drawable = getResources().getDrawable(R.drawable.kp_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setCompoundDrawablePadding(30);
        textView.setText("暂时没有相关艺术品");
    }
}
